/*
 * Contract for loading an image URL into an ImageView, with optional resizing to width x height
 * and loading and error placeholders given as resource IDs or Drawables; the loadAndTransform
 * methods also round corners by type and radius.
 */
package se.pelviren.bonnier.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {

    void load(String url, ImageView toView, int width, int height, int loadingPlaceHolder, int errorPlaceHolder, boolean resize);

    void load(String url, ImageView toView, int width, int height, Drawable loadingPlaceHolder, Drawable errorPlaceHolder, boolean resize);

    void loadAndTransform(String url, ImageView imageView, int width, int height, int loadingPlaceHolder, int errorPlaceHolder, CornerTransform.CornerType type, int radius, boolean resize);

    void loadAndTransform(String url, ImageView imageView, int width, int height, Drawable loadingPlaceHolder, Drawable errorPlaceHolder, CornerTransform.CornerType type, int radius, boolean resize);
}
