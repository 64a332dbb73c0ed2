package se.pelviren.bonnier.cast;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.common.images.WebImage;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ToolbarUtils;

/**
 * Picks the image the Cast UI shows and rewrites it as a resize URL with resize=WxH,
 * source=original image URL and format=jpg. Returns null when there is no usable image.
 */
public class CastImagePicker extends ImagePicker {

    private final Context appContext;
    private static final String TAG = "se.pelviren.bonnier.cast.c";
    private static final String IMAGE_PARAMETER_RESIZE = "resize";
    private static final String IMAGE_PARAMETER_RESOURCE = "source";
    private static final String IMAGE_PARAMETER_FORMAT = "format";
    private static final String IMAGE_FORMAT_JPG = "jpg";

    public CastImagePicker(Context context) {
        this.appContext = context;
    }

    /**
     * Called when a {@link WebImage} is needed by the caller. This method will be called when the
     * caller needs to pick an image from the particular collection ({@link MediaMetadata#getImages()}) that the app
     * sends to the receiver. That collection should be sized in a way that images are optimized
     * for later use in the app during a session.
     *
     * @param mediaMetadata {@link MediaMetadata} that is needed by the caller to pick an image.
     * @param type An integer indicating the type of the caller for which this method is called.
     *
     * @return {@link WebImage} which represents the picked image by the app among numerous
     * alternative ones that are available in the passed mediaMetadata object.
     */

    @Override
    public WebImage onPickImage(MediaMetadata mediaMetadata, int type) {
        if ((mediaMetadata == null) || !mediaMetadata.hasImages()) {
            return null;
        }

        List<WebImage> images = mediaMetadata.getImages();
        Point screenSize = ToolbarUtils.getScreenSize(appContext);
        // Target size per type. 'size' is the shorter screen side in pixels for type 0 and the
        // default case.
        Point optimalSize = new Point(0, 0);
        int size = 0;
        WebImage result;

        // With one image, that image is used for every type; only the target size changes.
        if (images.size() == 1) {
            result = images.get(0);
            switch (type) {
                case 0:
                    size = Math.min(screenSize.x, screenSize.y);
                    // Height is 10/7 of the width, rounded. Example: 1080 wide gives 1542.86 +
                    // 0.5, so 1543.
                    optimalSize = new Point(size, (int) ((10f * size) / 7f + 0.5f));
                    break;
                case 1:
                    size = appContext.getResources()
                            .getDimensionPixelSize(R.dimen.cast_notification_image_size);
                    optimalSize = new Point(size, size);
                    break;
                case 2:
                    optimalSize.x = appContext.getResources()
                            .getDimensionPixelSize(R.dimen.cast_mini_controller_icon_width);
                    optimalSize.y = appContext.getResources()
                            .getDimensionPixelSize(R.dimen.cast_mini_controller_icon_height);
                    break;
                default:
                    size = Math.min(screenSize.x, screenSize.y);
                    // A 9:16 height, rounded. Example: 1080 wide gives 607.5 + 0.5, so 608.
                    optimalSize = new Point(size, (int) ((9f * size) / 16f + 0.5f));
                    break;
            }
        } else {
            // With two or more images, type 0 takes the second and other types take the first.
            // Compared with the single-image branch, the 10:7 and 9:16 ratios are swapped between
            // type 0 and the default case.
            switch (type) {
                case 0:
                    result = images.get(1);
                    size = Math.min(screenSize.x, screenSize.y);
                    optimalSize = new Point(size, (int) ((9f * size) / 16f + 0.5f));
                    break;
                case 1:
                    result = images.get(0);
                    size = appContext.getResources()
                            .getDimensionPixelSize(R.dimen.cast_notification_image_size);
                    optimalSize = new Point(size, size);
                    break;
                case 2:
                    result = images.get(0);
                    optimalSize.x = appContext.getResources()
                            .getDimensionPixelSize(R.dimen.cast_mini_controller_icon_width);
                    optimalSize.y = appContext.getResources()
                            .getDimensionPixelSize(R.dimen.cast_mini_controller_icon_height);
                    break;
                default:
                    result = images.get(0);
                    size = Math.min(screenSize.x, screenSize.y);
                    optimalSize = new Point(size, (int) ((10f * size) / 7f + 0.5f));
                    break;
            }
        }

        Uri.Builder builder = new Uri.Builder();
        // Uri.Builder percent-encodes each value, so the source URL's own '?', '&' and '=' stay
        // inside the source parameter.
        builder.appendQueryParameter(IMAGE_PARAMETER_RESIZE, optimalSize.x + "x" + optimalSize.y);
        builder.appendQueryParameter(IMAGE_PARAMETER_RESOURCE, result.getUrl().toString());
        builder.appendQueryParameter(IMAGE_PARAMETER_FORMAT, IMAGE_FORMAT_JPG);

        String imageProxyUrl = "https://imageproxy.b17g.services/convert?"
                .concat(String.valueOf(builder.build().getEncodedQuery()));

        if(org.apache.commons.lang3.StringUtils.isEmpty(imageProxyUrl)) {
            return null;
        }

        Uri webImageUri = makeUniqueUri(imageProxyUrl);
        return new WebImage(webImageUri, optimalSize.x, optimalSize.y);
    }

    /**
     * Similar to {@link #onPickImage(MediaMetadata, int)} except that instead of a constant ("type"), a width and height is given.
     *
     * @param mediaMetadata the {@link MediaMetadata}
     * @param imageHints the dimensions needed by the caller to pick the proper image
     * @return {@link WebImage} representing the picked image
     */
    @Override
    public WebImage onPickImage(MediaMetadata mediaMetadata, @NonNull ImageHints imageHints) {

        if (mediaMetadata == null) {
            return null;
        }

        List<WebImage> images = mediaMetadata.getImages();

        // A null or empty list returns null, as does a null first image. Unlike the other
        // overload, the size comes straight from the hints.
        if ((images != null) && (images.size() > 0)) {
            if (images.get(0) == null) {
                return null;
            }

            WebImage result;

            if (images.size() == 1) {
                result = images.get(0);
            } else {

                // Same image choice as the type-based overload: type 0 takes the second image.
                switch (imageHints.getType()) {
                    case 0:
                        result = images.get(1);
                        break;
                    case 1:
                        result = images.get(0);
                        break;
                    case 2:
                        result = images.get(0);
                        break;
                    default:
                        result = images.get(0);
                }
            }

            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter(IMAGE_PARAMETER_RESIZE, imageHints.getWidthInPixels() + "x" + imageHints.getHeightInPixels());
            builder.appendQueryParameter(IMAGE_PARAMETER_RESOURCE, result.getUrl().toString());
            builder.appendQueryParameter(IMAGE_PARAMETER_FORMAT, IMAGE_FORMAT_JPG);

            String imageProxyUrl = "https://imageproxy.b17g.services/convert?"
                    .concat(String.valueOf(builder.build().getEncodedQuery()));

            if(org.apache.commons.lang3.StringUtils.isEmpty(imageProxyUrl)) {
                return null;
            }

            Uri webImageUri = makeUniqueUri(imageProxyUrl);
            return new WebImage(webImageUri, imageHints.getWidthInPixels(), imageHints.getHeightInPixels());
        }

        return null;
    }

    /**
     * Returns a date time stamped Uri with the provided url,
     * to avoid Chromecast image caching.
     */
    private Uri makeUniqueUri(String url) {
        // The timestamp sits after '#', so it is a fragment. The query sent to the proxy is
        // unchanged; only the URI differs between calls.
        return Uri.parse(url + '#' + System.currentTimeMillis());
    }
}
