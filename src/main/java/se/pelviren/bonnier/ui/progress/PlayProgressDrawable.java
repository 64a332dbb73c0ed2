/*
 * Composes a progress ring, a play triangle and a top-right done badge, each a child drawable
 * placed by fixed ratios of this drawable's bounds. onBoundsChange lays out every child and the
 * erase rect, draw paints them in order, and the setters pass colors, stroke width and state on to
 * the children. Each child sends its invalidations back through the Callback methods, so a change
 * in any child repaints this drawable. Once progress is complete the ring is drawn in its own
 * layer, so the area under the badge can be cleared before the badge is drawn over it.
 */
package se.pelviren.bonnier.ui.progress;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

/**
 * A circle that shows a circular progress and a play button. When the progress
 * is complete a done badge is shown on the circle.
 */
public final class PlayProgressDrawable extends Drawable implements Drawable.Callback {
    /**
     * The badge ratios are used together in onBoundsChange; with 160-wide bounds the badge is 70
     * wide and moved 13 right and 13 up.
     */
    public static final float DONE_BADGE_SCALE_RATIO = 0.4375F;
    public static final float DONE_BADGE_OFFSET_RATIO = 0.08125F;
    public static final float PLAY_ICON_HORIZONTAL_OFFSET_RATIO = 0.040625F;
    public static final float PLAY_ICON_HORIZONTAL_INSET_RATIO = 0.365625F;
    public static final float PLAY_ICON_VERTICAL_INSET_RATIO = 0.35F;
    /**
     * Padding per side when the badge must fit inside; 100 by 100 bounds become 7, 7, 93, 93 after
     * rounding.
     */
    private static final float DRAW_INSIDE_PADDING_RATIO = 0.06989247F;

    private final BaseCircleDrawable mOuterCircle;
    private final ProgressCircleDrawable mProgress;
    private final PlayIconDrawable mPlayIcon;
    private final DoneBadgeDrawable mDoneBadge;
    /**
     * Erasing paint; with CLEAR it removes the pixels it covers instead of painting over them.
     */
    private final Paint mDoneClearPaint;
    /**
     * Circle area under the badge that is erased from the progress ring.
     */
    private final RectF mDoneClearRect;
    /**
     * Cached only for the getters; the children hold the colors that are actually drawn.
     */
    private ColorStateList mProgressColor;
    private ColorStateList mPrimaryColor;
    private ColorStateList mSecondaryColor;
    private ColorStateList mBackgroundColor;
    /**
     * False by default, which lets the badge extend past the top-right of the bounds.
     */
    private boolean mDrawDoneBadgeInsideBounds;
    /**
     * Last stroke width set; it is read in onBoundsChange to shrink the erase rect.
     */
    private float mStrokeWidth;

    public PlayProgressDrawable() {
        mDoneClearRect = new RectF();
        mDoneClearPaint = new Paint();
        mOuterCircle = new BaseCircleDrawable();

        // progress arc
        mProgress = new ProgressCircleDrawable();
        // Routes the ring's invalidateSelf calls to invalidateDrawable here, as for the icon and
        // badge below.
        mProgress.setCallback(this);

        // play button icon
        mPlayIcon = new PlayIconDrawable();
        mPlayIcon.setCallback(this);

        // done badge
        mDoneBadge = new DoneBadgeDrawable();
        mDoneBadge.setCallback(this);
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        Rect newBounds = bounds;
        if (mDrawDoneBadgeInsideBounds) {
            // make sure the badge fits entirely inside the bounds by adding some
            // padding
            final RectF paddedBounds = new RectF(bounds);
            paddedBounds.inset(bounds.width() * DRAW_INSIDE_PADDING_RATIO, bounds.height() * DRAW_INSIDE_PADDING_RATIO);
            // Every child is laid out from these padded bounds, so the ring shrinks as well to
            // leave room for the badge.
            newBounds = RectUtils.round(paddedBounds);
        }

        // base circle drawable everything else will go inside of it
        mOuterCircle.setBounds(newBounds);
        mProgress.setBounds(newBounds);

        // play icon
        RectF playIconRect = new RectF(newBounds);
        // With 0, 0, 160, 160 the icon is inset 58.5 horizontally and 56 vertically.
        playIconRect.inset(newBounds.width() * PLAY_ICON_HORIZONTAL_INSET_RATIO, newBounds.height() * PLAY_ICON_VERTICAL_INSET_RATIO);
        // It is then moved 6.5 right, giving roughly 65, 56, 108, 104.
        playIconRect.offset(newBounds.width() * PLAY_ICON_HORIZONTAL_OFFSET_RATIO, 0);
        mPlayIcon.setBounds(RectUtils.round(playIconRect));

        // done badge (at the top-right corner)
        RectF doneBadgeRect = new RectF(newBounds);
        // With 160-wide bounds the badge starts as 90, 0, 160, 70.
        doneBadgeRect.left = doneBadgeRect.right - newBounds.width() * DONE_BADGE_SCALE_RATIO;
        doneBadgeRect.bottom = doneBadgeRect.top + newBounds.height() * DONE_BADGE_SCALE_RATIO;
        // Moving it 13 right and 13 up gives 103, -13, 173, 57, which reaches past the bounds
        // unless inside padding is on.
        doneBadgeRect.offset(newBounds.width() * DONE_BADGE_OFFSET_RATIO,
                newBounds.height() * -DONE_BADGE_OFFSET_RATIO);
        mDoneBadge.setBounds(RectUtils.round(doneBadgeRect));

        // clear rect covers the circle underneath the done badge
        mDoneClearRect.set(mDoneBadge.getBounds());
        // The rect is shrunk by half the stroke width on each side, using mStrokeWidth as it is at
        // this moment, so a later setStrokeWidth changes this rect only at the next bounds change.
        mDoneClearRect.inset(mStrokeWidth / 2f, mStrokeWidth / 2f);

        // clear rect paint punches a hole in the progress where
        // the done badge is located
        mDoneClearPaint.setColor(Color.WHITE);
        mDoneClearPaint.setStyle(Paint.Style.FILL);
        // CLEAR sets the covered pixels to transparent; the color set above has no effect with
        // this mode.
        mDoneClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public final void draw(Canvas canvas) {
        // Uses the epsilon test in ProgressCircleDrawable, so a value of 1 after clamping counts
        // as complete.
        if (mProgress.isComplete()) {
            // separate the progress circle from others to also allow removing a part
            // of it for the done badge below
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // The layer keeps CLEAR from erasing what was drawn below this drawable; on API
                // levels before O the overload that takes save flags is used.
                canvas.saveLayer(new RectF(mProgress.getBounds()), null, Canvas.ALL_SAVE_FLAG);
            } else {
                canvas.saveLayer(new RectF(mProgress.getBounds()), null);
            }
            mProgress.draw(canvas); // draw base progress circle

            // subtract the done badge background from the progress circle
            canvas.drawArc(mDoneClearRect, 0, 360, false, mDoneClearPaint);
            // Restore blends the layer, now holed under the badge, back onto the canvas.
            canvas.restore();

            // draw done badge, clipping it if necessary
            if (mDrawDoneBadgeInsideBounds) {
                // done badge fits entirely inside the bounds
                mDoneBadge.draw(canvas);
            } else {
                // otherwise clip to the badge bounds while drawing it
                canvas.save();
                // Below O the clip is replaced by the badge bounds; from O on, clipRect intersects
                // them with the current clip.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    //noinspection deprecation
                    canvas.clipRect(mDoneBadge.getBounds(), Region.Op.REPLACE);
                } else {
                    canvas.clipRect(mDoneBadge.getBounds());
                }
                mDoneBadge.draw(canvas);
                canvas.restore();
            }
        } else {
            // draw incomplete progress
            mProgress.draw(canvas);
        }

        // draw play button icon
        mPlayIcon.draw(canvas);
    }

    public final void setProgress(float value) {
        // The value is clamped to 0 to 1 by ProgressCircleDrawable.
        mProgress.setProgress(value);
    }

    public final float getProgress() {
        return mProgress.getProgress();
    }

    public final void setProgressColor(@ColorInt int progressColor) {
        setProgressColor(ColorStateList.valueOf(progressColor));
    }

    public final void setProgressColor(@NonNull ColorStateList progressColor) {
        mProgressColor = progressColor;
        // The badge receives the same color and passes it on to its check mark, so the ring, the
        // badge ring and the check all match.
        mProgress.setColor(progressColor);
        mDoneBadge.setColor(progressColor);
    }

    public final ColorStateList getProgressColors() {
        return mProgressColor;
    }

    public final void setPrimaryColor(@ColorInt int primaryColor) {
        setPrimaryColor(ColorStateList.valueOf(primaryColor));
    }

    public final void setPrimaryColor(@NonNull ColorStateList primaryColor) {
        mPrimaryColor = primaryColor;
        // The primary color affects only the play icon.
        mPlayIcon.setColor(primaryColor);
    }

    public final ColorStateList getPrimaryColors() {
        return mPrimaryColor;
    }

    public final void setSecondaryColor(@ColorInt int secondaryColor) {
        setSecondaryColor(ColorStateList.valueOf(secondaryColor));
    }

    public final void setSecondaryColor(@NonNull ColorStateList secondaryColor) {
        mSecondaryColor = secondaryColor;
        // Colors the part of the ring not yet filled by progress.
        mProgress.setSecondaryColor(secondaryColor);
    }

    public final ColorStateList getSecondaryColors() {
        return mSecondaryColor;
    }

    public final void setBackgroundColor(@ColorInt int backgroundColor) {
        setBackgroundColor(ColorStateList.valueOf(backgroundColor));
    }

    public final void setBackgroundColor(@NonNull ColorStateList backgroundColor) {
        mBackgroundColor = backgroundColor;
        // The fill behind the ring, the play icon and the badge.
        mProgress.setBackgroundColor(backgroundColor);
        mPlayIcon.setBackgroundColor(backgroundColor);
        mDoneBadge.setBackgroundColor(backgroundColor);
    }

    public final ColorStateList getBackgroundColors() {
        return mBackgroundColor;
    }

    public final void setStrokeWidth(float strokeWidth) {
        // Stored for the erase rect, which picks it up only at the next bounds change.
        mStrokeWidth = strokeWidth;
        mProgress.setStrokeWidth(strokeWidth);
        mPlayIcon.setStrokeWidth(strokeWidth);
        mDoneBadge.setStrokeWidth(strokeWidth);
    }

    public final float getStrokeWidth() {
        return mStrokeWidth;
    }

    public final boolean isDrawDoneBadgeInsideBounds() {
        return mDrawDoneBadgeInsideBounds;
    }

    public final void setDrawDoneBadgeInsideBounds(boolean mDrawDoneBadgeInsideBounds) {
        // Recomputes the layout for the current bounds and requests a redraw.
        if (this.mDrawDoneBadgeInsideBounds != mDrawDoneBadgeInsideBounds) {
            this.mDrawDoneBadgeInsideBounds = mDrawDoneBadgeInsideBounds;
            onBoundsChange(getBounds());
            invalidateSelf();
        }
    }

    @Override
    protected final boolean onStateChange(int[] state) {
        // Only stateful children get the state; each resolves its colors and invalidates itself if
        // one changed.
        if (mProgress.isStateful()) {
            mProgress.setState(state);
        }
        if (mPlayIcon.isStateful()) {
            mPlayIcon.setState(state);
        }
        if (mDoneBadge.isStateful()) {
            mDoneBadge.setState(state);
        }

        return super.onStateChange(state);
    }

    @Override
    public final boolean isStateful() {
        // Stateful if any child is, so that the host view keeps passing state changes down.
        return mProgress.isStateful() || mPlayIcon.isStateful() || mDoneBadge.isStateful();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final void invalidateDrawable(@NonNull Drawable who) {
        // A redraw of any child repaints the whole composite.
        invalidateSelf();
    }

    /**
     * The children do not animate, so scheduling requests are ignored.
     */
    @Override
    public final void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
    }

    @Override
    public final void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
    }
}
