/*
 * Draws a red ring arc of a set angle inside a fixed 70dp square, starting at the top and sweeping
 * clockwise. CircleViewAnimation changes the angle over time and triggers the redraw.
 */
package se.pelviren.bonnier.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Circle View that is able to animate a ring from 0 to 100%
 */
public class CircleView extends View {
    private final Paint paint;
    private final RectF rect;
    private float angle = 0;

    private final static String ARC_COLOR = "#FF3334";
    private final static int START_ANGLE_POINT = 270;
    private final static int STROKE_WIDTH = 2;
    private final static int SWEEP_ANGLE = 0;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources res = getResources();
        // Setting up the circle
        final float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH, res.getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor(ARC_COLOR));

        // The bounds are inset by the stroke width to keep the stroke off the top and left edges.
        // At density 2 the stroke is 4px and the rect spans 4 to 144.
        final float diameter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, res.getDisplayMetrics());
        rect = new RectF(strokeWidth, strokeWidth, diameter + strokeWidth, diameter + strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rect, START_ANGLE_POINT, angle, false, paint);
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Only stores the angle in degrees, with 360 giving a full ring. The caller must trigger a
     * redraw.
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }
}
