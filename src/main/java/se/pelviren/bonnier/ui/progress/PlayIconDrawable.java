/*
 * Draws a play triangle that is both filled and stroked, with corners rounded by a
 * CornerPathEffect whose radius is 1.2 times the stroke width. A template triangle in a 40 by 45
 * unit space is scaled into the bounds, with the aspect ratio kept, whenever the bounds change.
 * The corner radius is rebuilt in setStrokeWidth.
 */
package se.pelviren.bonnier.ui.progress;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/** Draws a triangular play icon. */
public final class PlayIconDrawable extends BaseStrokeDrawable {
    /** Ratio of the corner path effect radius to the stroke width. */
    public static final float CORNER_PATH_EFFECT_RATIO = 1.2F;
    /**
     * Template triangle with its tip pointing right at (40, 22.5); shared and only copied.
     */
    private static final Path sIconPath = new Path();

    static {
        sIconPath.moveTo(0, 0);
        sIconPath.lineTo(40, 22.5F);
        sIconPath.lineTo(0, 45);
        sIconPath.close();
    }

    private final Path mIconPath = new Path();

    public PlayIconDrawable() {
        // The stroke width is 0 at construction, so the corners start sharp until setStrokeWidth
        // runs.
        mPaint.setPathEffect(new CornerPathEffect(mPaint.getStrokeWidth() * CORNER_PATH_EFFECT_RATIO));
        mPaint.setColor(Color.WHITE);
        // FILL_AND_STROKE makes the stroke widen the filled triangle and lets the corner effect
        // round its tips.
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Example: 80 by 80 bounds with stroke width 0 scale by min(80/40, 80/45) = 1.78, giving a
        // triangle about 71 by 80 centered horizontally.
        RectF srcRect = new RectF(0, 0, 40, 45);

        RectF dstRect = new RectF(bounds);
        dstRect.inset(mPaint.getStrokeWidth() / 4, mPaint.getStrokeWidth() / 4); // make room for the stroke width

        Matrix matrix = new Matrix();
        matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);

        sIconPath.transform(matrix, mIconPath);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(mIconPath, mPaint);
    }

    @Override
    public final void setStrokeWidth(float strokeWidth) {
        // The path effect is replaced before super invalidates, so the next draw uses the new
        // radius.
        mPaint.setPathEffect(new CornerPathEffect(strokeWidth * CORNER_PATH_EFFECT_RATIO));
        super.setStrokeWidth(strokeWidth);
    }
}
