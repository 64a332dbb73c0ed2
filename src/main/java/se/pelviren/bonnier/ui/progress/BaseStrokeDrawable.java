/*
 * Holds the paint state shared by the stroke-based drawables: mPaint strokes in the color resolved
 * from mColor, and mBackgroundPaint fills in the color resolved from mBackgroundColor.
 * updateColors resolves both lists against the current drawable state and scales them by the
 * drawable alpha. It runs after every color, alpha or state change and invalidates only when a
 * resolved color differs from what the paint already holds. Subclasses draw with the two paints
 * and read getStrokeWidth when laying out in onBoundsChange.
 */
package se.pelviren.bonnier.ui.progress;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

/** Base class that contains color and stroke drawing state. */
public abstract class BaseStrokeDrawable extends Drawable {
    /**
     * Source colors are kept as state lists and only resolved into the paints by updateColors, so
     * a state change can pick a different color.
     */
    protected ColorStateList mColor;
    protected Paint mPaint;
    protected ColorStateList mBackgroundColor;
    protected Paint mBackgroundPaint;
    /**
     * Drawable alpha from 0 to 255; at 255 the resolved colors keep their own alpha.
     */
    private int mAlpha = 255;

    /**
     * Defaults are a black stroke of width 0 and a transparent fill.
     */
    public BaseStrokeDrawable() {
        mColor = ColorStateList.valueOf(Color.BLACK);
        mPaint = new Paint();
        mBackgroundColor = ColorStateList.valueOf(Color.TRANSPARENT);
        mBackgroundPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(0);
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        // Runs last so both paints hold the resolved defaults, including the transparent
        // background.
        updateColors();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is not written to the paints directly; updateColors folds it into each resolved
        // color.
        mAlpha = alpha;
        updateColors();
    }

    protected int modulateAlpha(int color) {
        // Example: a color with alpha 200 and drawable alpha 128 gives 200 * 128 / 255 = 100 in
        // integer math, and the RGB bits are kept unchanged.
        int alpha = Color.alpha(color) * mAlpha / 255;
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the stroke paint gets the filter; the background fill is drawn unfiltered.
        mPaint.setColorFilter(colorFilter);
    }

    public void setStrokeWidth(float strokeWidth) {
        // Only invalidates; subclasses that use the stroke width in onBoundsChange see the new
        // value only at the next bounds change.
        mPaint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    public float getStrokeWidth() {
        return mPaint.getStrokeWidth();
    }

    public void setColor(@ColorInt int color) {
        setColor(ColorStateList.valueOf(color));
    }

    public void setColor(@NonNull ColorStateList color) {
        mColor = color;
        updateColors();
    }

    public ColorStateList getColors() {
        return mColor;
    }

    public void setBackgroundColor(@ColorInt int color) {
        setBackgroundColor(ColorStateList.valueOf(color));
    }

    public void setBackgroundColor(@NonNull ColorStateList color) {
        mBackgroundColor = color;
        updateColors();
    }

    public ColorStateList getBackgroundColors() {
        return mBackgroundColor;
    }

    /**
     * Returns true if either paint changed, so overriding subclasses can chain on the super
     * result; a state with no match in a list resolves to 0, which is transparent.
     */
    protected boolean updateColors() {
        boolean changed = false;

        // noinspection ConstantConditions
        if (mColor != null) {
            int color = modulateAlpha(mColor.getColorForState(getState(), 0));
            if (color != mPaint.getColor()) {
                mPaint.setColor(color);
                changed = true;
            }
        }

        // noinspection ConstantConditions
        if (mBackgroundColor != null) {
            int color = modulateAlpha(mBackgroundColor.getColorForState(getState(), 0));
            if (color != mBackgroundPaint.getColor()) {
                mBackgroundPaint.setColor(color);
                changed = true;
            }
        }

        // invalidate ourselves here since a color changed
        if (changed) {
            invalidateSelf();
        }

        return changed;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        super.onStateChange(state);
        updateColors();
        // Always reports a change, so the framework redraws after any state change.
        return true;
    }

    @Override
    public boolean isStateful() {
        // Stateful if either color list varies by state, which makes the host pass state changes
        // down to this drawable.
        return (mColor != null && mColor.isStateful()) || (mBackgroundColor != null && mBackgroundColor.isStateful());
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
