/*
 * Keeps one process-wide ImageLoader in a static field, which initialize sets to a
 * GlideImageLoader. The constructor is private, so outside code reaches the loader through
 * getLoader. The instance methods forward to the stored loader and do nothing while it is unset.
 */
package se.pelviren.bonnier.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageLoaderHolder implements ImageLoader {

    /**
     * Null until initialize runs; each later call to initialize replaces it with a new
     * GlideImageLoader.
     */
    private static ImageLoader instance;

    private ImageLoaderHolder() {
    }

    public static void initialize(Context context) {
        // The stored loader keeps this Context for as long as the static field refers to it.
        instance = new GlideImageLoader(context);
    }

    /**
     * Returns null if initialize has not been called yet, so callers must initialize first.
     */
    public static ImageLoader getLoader() {
        return instance;
    }

    @Override
    public void load(String url, ImageView toView, int width, int height, int loadingPlaceHolder, int errorPlaceHolder, boolean resize) {
        // The null check turns calls made before initialize into silent no-ops instead of a
        // NullPointerException.
        if (instance != null) {
            instance.load(url, toView, width, height, loadingPlaceHolder, errorPlaceHolder, resize);
        }
    }

    @Override
    public void load(String url, ImageView toView, int width, int height, Drawable loadingPlaceHolder, Drawable errorPlaceHolder, boolean resize) {
        if (instance != null) {
            instance.load(url, toView, width, height, loadingPlaceHolder, errorPlaceHolder, resize);
        }
    }

    @Override
    public void loadAndTransform(String url, ImageView imageView, int width, int height, int loadingPlaceHolder, int errorPlaceHolder, CornerTransform.CornerType type, int radius, boolean resize) {
        if (instance != null) {
            instance.loadAndTransform(url, imageView, width, height, loadingPlaceHolder, errorPlaceHolder, type, radius, resize);
        }
    }

    @Override
    public void loadAndTransform(String url, ImageView imageView, int width, int height, Drawable loadingPlaceHolder, Drawable errorPlaceHolder, CornerTransform.CornerType type, int radius, boolean resize) {
        if (instance != null) {
            instance.loadAndTransform(url, imageView, width, height, loadingPlaceHolder, errorPlaceHolder, type, radius, resize);
        }
    }


}
