/*
 * Animates a view's translation and scale together toward a target offset, scaled from its
 * top-left corner, with ease-in-out timing over the given duration.
 */
package se.pelviren.bonnier.helpers;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class ViewAnimator {
    public static void animateViewToLocation(View view, int x, int y, float scale, float scaleY, long duration, AnimatorListenerAdapter animatorListener) {
        // Cancelling first stops any running animation on the view, so the new target values
        // replace the old ones instead of competing with them.
        view.animate().cancel();
        // A pivot of (0,0) makes scaling grow from the top-left corner, so that corner ends
        // exactly at the translation offset whatever the scale.
        view.setPivotX(0f);
        view.setPivotY(0f);
        view.animate()
                .translationX(x)
                .translationY(y)
                .scaleX(scale)
                .scaleY(scaleY)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .setListener(animatorListener)
                .start();
    }
}
