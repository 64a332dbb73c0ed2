/*
 * Loads remote images into ImageView instances through Glide, with loading and error placeholders
 * and a 400 ms cross-fade. When resizing is requested and both dimensions are positive, the source
 * URL is rewritten into an image proxy URL carrying the target size; otherwise the URL is used as
 * given. The two loadAndTransform variants also apply a CornerTransform built from the radius and
 * corner type. Each public method builds one Glide request chain, and the only shared state is the
 * Context given at construction.
 */
package se.pelviren.bonnier.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class GlideImageLoader implements ImageLoader {

    /**
     * Cross-fade length in milliseconds, used by every request.
     */
    private static final int ANIMATING_DURATION = 400;

    /**
     * Passed to Glide.with on every request; the kind of Context given decides which lifecycle
     * Glide ties these requests to.
     */
    private final Context mContext;

    public GlideImageLoader(Context context) {
        mContext = context;
    }

    @Override
    public void load(String url, ImageView toView, int width, int height, int loadingPlaceHolder, int errorPlaceHolder, boolean resize) {
        // Resizing needs both dimensions to be positive. For example, resize true with 300 x 200
        // gives a proxy URL with resize=300x200, while resize true with width 0 loads the original
        // url unchanged.
        String loadURL = (resize && width > 0 && height > 0) ? createUrlWithParameters(url, width, height) : url;
        // The placeholder and error options are applied as separate RequestOptions; Glide merges
        // applied options, so both take effect.
        Glide.with(mContext)
                .load(loadURL)
                .apply(new RequestOptions().placeholder(loadingPlaceHolder))
                .apply(new RequestOptions().error(errorPlaceHolder))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(ANIMATING_DURATION))
                .into(toView);
    }

    @Override
    public void load(String url, ImageView toView, int width, int height, Drawable loadingPlaceHolder, Drawable errorPlaceHolder, boolean resize) {
        // Same request as the overload above, but the placeholders are Drawable objects instead of
        // resource IDs.
        String loadURL = (resize && width > 0 && height > 0) ? createUrlWithParameters(url, width, height) : url;
        Glide.with(mContext)
                .load(loadURL)
                .apply(new RequestOptions().placeholder(loadingPlaceHolder))
                .apply(new RequestOptions().error(errorPlaceHolder))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(ANIMATING_DURATION))
                .into(toView);
    }

    @Override
    public void loadAndTransform(String url, ImageView toView, int width, int height, int loadingPlaceHolder, int errorPlaceHolder, CornerTransform.CornerType cornerType, int radius, boolean resize) {
        String loadURL = (resize && width > 0 && height > 0) ? createUrlWithParameters(url, width, height) : url;
        // The corner rounding is one more merged RequestOptions: a CornerTransform built from the
        // radius, a fixed 0 as its second argument, and the corner type.
        Glide.with(mContext)
                .load(loadURL)
                .apply(new RequestOptions().placeholder(loadingPlaceHolder))
                .apply(new RequestOptions().error(errorPlaceHolder))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(ANIMATING_DURATION))
                .apply(new RequestOptions().transform(new CornerTransform(radius, 0, cornerType)))
                .into(toView);
    }

    @Override
    public void loadAndTransform(String url, ImageView toView, int width, int height, Drawable loadingPlaceHolder, Drawable errorPlaceHolder, CornerTransform.CornerType cornerType, int radius, boolean resize) {
        // Drawable-placeholder twin of the method above, with the same resize rule and corner
        // transform.
        String loadURL = (resize && width > 0 && height > 0) ? createUrlWithParameters(url, width, height) : url;
        Glide.with(mContext)
                .load(loadURL)
                .apply(new RequestOptions().placeholder(loadingPlaceHolder))
                .apply(new RequestOptions().error(errorPlaceHolder))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(ANIMATING_DURATION))
                .apply(new RequestOptions().transform(new CornerTransform(radius, 0, cornerType)))
                .into(toView);
    }

    // Builds an image proxy URL that serves the source image resized to width x height.
    private String createUrlWithParameters(String url, int width, int height) {
        // An empty Uri.Builder is used only to encode the query, so reserved characters in the
        // source URL, such as ? and &, are percent-escaped and cannot split the proxy's own
        // parameters.
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("resize", String.valueOf(width) + "x" + String.valueOf(height));
        builder.appendQueryParameter("source", url);
        // getEncodedQuery joins the two parameters with &, giving for example
        // resize=300x200&source=<percent-encoded url>, appended after the fixed proxy path.
        return "https://imageproxy.streaming.example/convert?" + builder.build().getEncodedQuery();
    }
}
