/*
 * Animates a ProgressBar from one value to another. The Animation framework calls
 * applyTransformation on each frame with the interpolator's output, and the bar is set to the
 * in-between value, cut down to an int.
 */
package se.pelviren.bonnier.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class ProgressBarAnimation extends Animation {

    private ProgressBar mProgressBar;
    private float mFrom;
    private float mTo;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        super();
        mProgressBar = progressBar;
        mFrom = from;
        mTo = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear interpolation between the two ends. For example, from 20 to 80 at
        // interpolatedTime 0.5 gives 20 + 60 × 0.5 = 50, and setProgress receives 50.
        float value = mFrom + (mTo - mFrom) * interpolatedTime;
        mProgressBar.setProgress((int) value);
    }

}
