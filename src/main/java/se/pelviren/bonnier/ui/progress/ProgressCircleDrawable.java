package se.pelviren.bonnier.ui.progress;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

/**
 * Draws a progress arc with a secondary arc for the remaining part.
 */
public final class ProgressCircleDrawable extends BaseCircleDrawable {
    /**
     * Tolerance for treating float progress as complete.
     */
    private static final float COMPLETE_EPSILON = 0.000001f;
    private float mProgress;
    private ColorStateList mSecondaryColor;
    private final Paint mSecondaryPaint;

    public ProgressCircleDrawable() {
        mSecondaryColor = ColorStateList.valueOf(Color.TRANSPARENT);

        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // Copied after the cap is set, so the secondary arc shares the stroke style, round cap and
        // anti-aliasing. The width must be kept in sync separately.
        mSecondaryPaint = new Paint(mPaint);
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        canvas.drawArc(mCircleRect, 0, 360, false, mBackgroundPaint);

        // draw secondary paint behind the main one
        if (mProgress < 1f) {
            // there's progress leftover, also draw a secondary arc
            canvas.drawArc(mCircleRect, 270, 360f * mProgress - 360f, false, mSecondaryPaint);
        }

        // Starts at 270° (top) and runs clockwise. For 0.25 the sweep is 90°.
        canvas.drawArc(mCircleRect, 270, 360f * mProgress, false, mPaint);
    }

    /**
     * Sets the current progress value as a float in range 0.0 ~ 1.0.
     */
    public final void setProgress(float value) {
        // Clamps out-of-range input: −0.5 becomes 0 and 1.2 becomes 1.
        mProgress = Math.min(1f, Math.max(0f, value));
        invalidateSelf();
    }

    public final float getProgress() {
        return mProgress;
    }

    /**
     * True if the progress is at 100%, false otherwise.
     */
    public final boolean isComplete() {
        // Because progress is clamped, this is true only for values within 1e-6 of 1.
        return (1f - mProgress) < COMPLETE_EPSILON;
    }

    /**
     * Sets the secondary (behind) progress arc color.
     *
     * @see #setSecondaryColor(ColorStateList)
     */
    public final void setSecondaryColor(@ColorInt int color) {
        setSecondaryColor(ColorStateList.valueOf(color));
    }

    /**
     * Sets the secondary (behind) progress bar color.
     *
     * @see #setColor(ColorStateList)
     * @see #setBackgroundColor(ColorStateList)
     */
    public final void setSecondaryColor(@NonNull ColorStateList color) {
        mSecondaryColor = color;
        updateColors();
    }

    public final ColorStateList getSecondaryColors() {
        return mSecondaryColor;
    }

    @Override
    protected final boolean updateColors() {
        boolean changed = super.updateColors();

        // noinspection ConstantConditions
        if (mSecondaryColor != null) {
            int color = modulateAlpha(mSecondaryColor.getColorForState(getState(), 0));
            if (color != mSecondaryPaint.getColor()) {
                mSecondaryPaint.setColor(color);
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
    public final void setStrokeWidth(float strokeWidth) {
        // The secondary paint is a separate copy and does not follow mPaint's width.
        mSecondaryPaint.setStrokeWidth(strokeWidth);
        super.setStrokeWidth(strokeWidth);
    }

    @Override
    public final boolean isStateful() {
        // Also stateful when only the secondary color list varies by state.
        return super.isStateful() || (mSecondaryColor != null && mSecondaryColor.isStateful());
    }
}
