/*
 * Draws a check mark as a rounded stroke. A fixed template path in a 40 by 40 unit space is scaled
 * into the bounds, with the aspect ratio kept, each time the bounds change. draw then strokes the
 * scaled copy with the shared stroke paint.
 */
package se.pelviren.bonnier.ui.progress;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws a stroked check mark.
 */
public final class CheckIconDrawable extends BaseStrokeDrawable {
    /**
     * Template in 40 by 40 units, from the middle of the left edge down to the bottom and then up
     * to the top-right corner; it is shared by all instances and only ever copied.
     */
    private static final Path sIconPath;

    static {
        sIconPath = new Path();
        sIconPath.moveTo(0, 20);
        sIconPath.lineTo(16, 40);
        sIconPath.lineTo(40, 0);
    }

    private final Path mIconPath = new Path();

    public CheckIconDrawable() {
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // The corner radius is taken from the stroke width at construction, which is 0 by default.
        mPaint.setPathEffect(new CornerPathEffect(mPaint.getStrokeWidth()));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        RectF srcRect = new RectF(0, 0, 40, 40);

        RectF dstRect = new RectF(bounds);
        // Inset by a quarter of the stroke width on each side so the stroke stays inside the
        // bounds.
        dstRect.inset(mPaint.getStrokeWidth() / 4, mPaint.getStrokeWidth() / 4); // make room for the stroke width

        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio: bounds of 100 by 60 with stroke width 0 give a scale of
        // 60 / 40 = 1.5, so the mark is 60 by 60 and centered horizontally.
        matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);

        // Writes into this instance's path, leaving the shared template untouched.
        sIconPath.transform(matrix, mIconPath);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(mIconPath, mPaint);
    }
}
