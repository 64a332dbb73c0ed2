/*
 * Draws a circle from BaseCircleDrawable with a nested CheckIconDrawable placed inside the circle
 * rect. onBoundsChange first sizes the circle, then derives the check bounds from it. Foreground
 * color and stroke width are forwarded to the check mark so that the ring and the mark match. The
 * check mark's invalidations come back through the Callback methods and repaint this drawable.
 */
package se.pelviren.bonnier.ui.progress;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

/**
 * Draws a circle with a check mark inside.
 */
public final class DoneBadgeDrawable extends BaseCircleDrawable implements Drawable.Callback {
    /**
     * The inset and offset ratios are applied to the circle rect, not to the raw bounds; for a
     * 100-wide circle the check is inset 30.8 on each side, about 38.4 wide, and then moved about
     * 2.3 right and down.
     */
    private static final float CHECK_ICON_INSET_RATIO = 0.3080357F;
    private static final float CHECK_ICON_HORIZONTAL_OFFSET_RATIO = 0.023214286F;
    private static final float CHECK_ICON_VERTICAL_OFFSET_RATIO = 0.023214286F;
    private final CheckIconDrawable mCheckIconDrawable;

    public DoneBadgeDrawable() {
        mCheckIconDrawable = new CheckIconDrawable();
        // Routes the check mark's invalidateSelf calls to invalidateDrawable here.
        mCheckIconDrawable.setCallback(this);
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        // Must run first so that mCircleRect is up to date before the check bounds are derived
        // from it.
        super.onBoundsChange(bounds);

        RectF checkIconRect = new RectF(mCircleRect);
        checkIconRect.inset(mCircleRect.width() * CHECK_ICON_INSET_RATIO,
                mCircleRect.height() * CHECK_ICON_INSET_RATIO);
        checkIconRect.offset(mCircleRect.width() * CHECK_ICON_HORIZONTAL_OFFSET_RATIO,
                mCircleRect.height() * CHECK_ICON_VERTICAL_OFFSET_RATIO);
        // Drawable bounds are integer, so the float rect is rounded edge by edge.
        mCheckIconDrawable.setBounds(RectUtils.round(checkIconRect));
    }

    @Override
    public final void draw(Canvas canvas) {
        // The base class draws the background fill and the ring; the check mark is drawn last, on
        // top of them.
        super.draw(canvas);
        mCheckIconDrawable.draw(canvas);
    }

    @Override
    public final void setColor(@ColorInt int color) {
        setColor(ColorStateList.valueOf(color));
    }

    @Override
    public final void setColor(@NonNull ColorStateList color) {
        // Sets the check mark first, so that the invalidate caused by super also repaints with the
        // new check color.
        mCheckIconDrawable.setColor(color);
        super.setColor(color);
    }

    @Override
    public final void setStrokeWidth(float strokeWidth) {
        // Passes the stroke width to both; neither recomputes its layout until the next bounds
        // change.
        mCheckIconDrawable.setStrokeWidth(strokeWidth);
        super.setStrokeWidth(strokeWidth);
    }

    @Override
    public final boolean isStateful() {
        // The null check covers calls made while the child field is not yet assigned.
        return super.isStateful() || (mCheckIconDrawable != null && mCheckIconDrawable.isStateful());
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        // Any change in the check mark repaints the whole badge.
        invalidateSelf();
    }

    /**
     * No animation is used, so scheduling requests are ignored.
     */
    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
