// Stand-in for the R class of the mediarouter-v7 library (not served). The app declares the media
// route button's attributes itself, so the library ids are the app's.
package android.support.v7.mediarouter;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int mediaRouteButtonStyle = se.pelviren.bonnier.R.attr.mediaRouteButtonStyle;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] MediaRouteButton = se.pelviren.bonnier.R.styleable.MediaRouteButton;
        public static final int MediaRouteButton_android_minWidth = se.pelviren.bonnier.R.styleable.MediaRouteButton_android_minWidth;
        public static final int MediaRouteButton_android_minHeight = se.pelviren.bonnier.R.styleable.MediaRouteButton_android_minHeight;
        public static final int MediaRouteButton_externalRouteEnabledDrawable = se.pelviren.bonnier.R.styleable.MediaRouteButton_externalRouteEnabledDrawable;

        private styleable() {
        }
    }
}
