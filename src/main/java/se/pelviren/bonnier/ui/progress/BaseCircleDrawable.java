package se.pelviren.bonnier.ui.progress;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Base class for circular drawables.
 */
public class BaseCircleDrawable extends BaseStrokeDrawable {
    protected RectF mCircleRect = new RectF();

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // update the rect used for the arc, also taking the stroke width into account
        mCircleRect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        // Half the stroke is inset so a stroke centred on the edge stays inside the bounds.
        final float offset = getStrokeWidth() / 2f;
        mCircleRect.inset(offset, offset);

        // adjust arc rect to circle, based on its smallest dimension
        if (mCircleRect.width() > mCircleRect.height()) {
            // Example: 100x60 bounds with stroke 4 become 96x56, then 20 px per side horizontally,
            // giving a 56x56 square.
            float xOffset = (mCircleRect.width() - mCircleRect.height()) / 2f;
            mCircleRect.inset(xOffset, 0);
        } else {
            float yOffset = (mCircleRect.height() - mCircleRect.width()) / 2f;
            mCircleRect.inset(0, yOffset);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill is drawn first so the stroke lies on top of it.
        canvas.drawArc(mCircleRect, 0, 360, false, mBackgroundPaint);
        canvas.drawArc(mCircleRect, 0, 360, false, mPaint);
    }
}
