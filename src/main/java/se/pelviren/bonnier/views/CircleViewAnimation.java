/*
 * Animates a CircleView's arc from its angle at construction time to a target angle, updating it
 * each frame.
 */
package se.pelviren.bonnier.views;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * CircleView animation
 */
public final class CircleViewAnimation extends Animation {
    private CircleView circle;
    private float oldAngle;
    private float newAngle;

    public CircleViewAnimation(CircleView circle, int newAngle) {
        this.oldAngle = circle.getAngle();
        this.newAngle = newAngle;
        this.circle = circle;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear blend: going from 0 to 360, an interpolated time of 0.25 gives 90.
        final float angle = oldAngle + ((newAngle - oldAngle) * interpolatedTime);
        circle.setAngle(angle);
        circle.requestLayout();
    }

}
