/*
 * A FrameLayout that measures itself to a set width-to-height ratio. onMeasure first measures
 * normally. When the result differs from aspectRatio by more than 1 percent, it changes the width
 * or the height according to the resize mode and measures again with exact sizes. Each measure
 * pass also stores the wanted and measured ratios in AspectLayoutRunner, which posts itself to the
 * view's message queue at most once until it runs.
 */
package se.b17g.player.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import se.b17g.player.ui.AppResources;

/* FrameLayout that resizes itself to a given aspect ratio. */
public final class AspectRatioFrameLayout extends FrameLayout {

    /* Listener for aspect ratio updates */
    public interface AspectRatioListener {
    }

    /**
     * At 0 or below no ratio is enforced and the normal FrameLayout measurement stands. A new
     * float field starts at 0.
     */
    public float aspectRatio;

    /**
     * This field starts from the resize_mode styled attribute, which defaults to 0. The mode
     * values are 0 to fit, 1 to keep the width, 2 to keep the height and 4 to cover. Any other
     * value leaves the measured size as it is.
     */
    private int resizeMode = 0;
    private AspectRatioListener listener;

    private final AspectLayoutRunner layoutRunner = new AspectLayoutRunner();

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            // The TypedArray is recycled in the finally block, even if reading the attribute
            // throws.
            TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, AppResources.Styleable.AspectRatioFrameLayout, 0, 0);

            try {
                resizeMode = a.getInt(AppResources.Styleable.AspectRatioFrameLayout_resize_mode, 0);
            } finally {
                a.recycle();
            }
        }
    }

    /* Sets the resize mode and requests a new layout when it changes. */
    public final void setResizeMode(final int resizeMode) {
        // Setting the same mode again does not request a new layout.
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    /* Posts the latest measured ratios at most once until it has run */
    final class AspectLayoutRunner implements Runnable {

        private float targetRatio;
        private float currentRatio;
        private boolean force;
        private boolean scheduled;

        public final void schedule(float targetRatio, float currentRatio, boolean force) {
            this.targetRatio = targetRatio;
            this.currentRatio = currentRatio;
            this.force = force;

            // Further calls before run only replace the three stored values. This way a burst of
            // measure passes produces one posted run that carries the latest values.
            if (!scheduled) {
                scheduled = true;
                AspectRatioFrameLayout.this.post(this);
            }
        }

        @Override
        public final void run() {
            // Clearing the flag first lets the next schedule post again.
            scheduled = false;

            if (listener == null) {
                return;
            }

            final AspectRatioListener listener = AspectRatioFrameLayout.this.listener;
        }
    }
    //--------------------------------------------------
    // View
    //--------------------------------------------------

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio <= 0) {
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // For example, with a measured size of 1000x1000 the native ratio is 1.0. A wanted ratio
        // of 16/9, about 1.778, then gives a deformation of about 0.778.
        float nativeAspectRatio = (float) width / height;
        // Relative difference between the wanted and the measured ratio
        float aspectDeformation = aspectRatio / nativeAspectRatio - 1;

        // A difference within 1 percent keeps the normal measurement, and the runner is scheduled
        // with force false.
        if (Math.abs(aspectDeformation) <= 0.01f) {
            layoutRunner.schedule(aspectRatio, nativeAspectRatio, false);
            return;
        }

        // With the 1000x1000 and 16/9 example, modes 0 and 1 set the height to 562, while modes 2
        // and 4 set the width to 1777. A positive deformation means the measured box is narrower
        // than the wanted ratio.
        switch (resizeMode) {
            case 1:
                // Keep the width
                height = (int) (width / aspectRatio);
                break;
            case 2:
                // Keep the height
                width = (int) (height * aspectRatio);
                break;
            case 4:
                // Cover the measured bounds
                if (aspectDeformation > 0) {
                    width = (int) (height * aspectRatio);
                } else {
                    height = (int) (width / aspectRatio);
                }
                break;
            case 0:
                // Fit inside the measured bounds
                if (aspectDeformation > 0) {
                    height = (int) (width / aspectRatio);
                } else {
                    width = (int) (height * aspectRatio);
                }
                break;
            // An unknown mode keeps the first measured size, and the view still remeasures it with
            // EXACTLY below.
            default:
                break;
        }

        layoutRunner.schedule(aspectRatio, nativeAspectRatio, true);
        // The second measure pass fixes both sizes with EXACTLY, so the children are laid out in
        // the corrected bounds.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
