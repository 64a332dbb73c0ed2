package se.b17g.player.ui.common;

/**
 * Callback function to notify caller when bitmap is loaded.
 * Or if the bitmap was not possible to load.
 */
public interface LoadCallback {
    /**
     * BitmapLoadTask calls this on the UI thread, even if the target view is gone.
     */
    void onLoaded();

    void onError3();
}
