/*
 * Sends image URLs to the loader returned by ImageLoaderHolder.getLoader(), choosing target size,
 * placeholder, error value, corner shape and corner radius for each screen use. A null or empty
 * URL makes every method return without loading. Most methods that pass the view's size load at
 * once when the view already has a non-zero width and height. Otherwise they attach a one-shot
 * pre-draw listener that removes itself and loads with the size measured by then. Corner radii are
 * read from dimension resources in pixels and cast to int, so a fractional 10.5 becomes 10.
 */
package se.pelviren.bonnier.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.image.ImageLoaderHolder;
import se.pelviren.bonnier.image.CornerTransform.CornerType;

public final class ImageLoadHelper {

    /**
     * Public key whose text equals the name of the int placeholder parameter of
     * loadImageRoundCorners.
     */
    public static final String BIND_PLACEHOLDER_IMAGE_RESOURCEID = "placeholderImageResourceId";

    /**
     * Private constructor, so the class is only used through its static methods.
     */
    private ImageLoadHelper() {
    }

    /**
     * Rounds the corners that cornerType selects, using the rounded_corner_radius dimension. The
     * int placeholder is a resource id, and -1 fills the resource slot after it.
     */
    public static void loadImageRoundCorners(final ImageView view, final String imageUrl, final int placeholderImageResourceId, final CornerType cornerType) {
        if (!TextUtils.isEmpty(imageUrl)) {
            final float corners = view.getContext().getResources().getDimension(R.dimen.rounded_corner_radius);

            // Both sides must be positive, because a view not yet laid out reports 0; in that case
            // the request waits for the pre-draw pass instead of passing zeros to the loader.
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                ImageLoaderHolder.getLoader().loadAndTransform(imageUrl, view, view.getWidth(), view.getHeight(), placeholderImageResourceId, -1, cornerType, (int)corners, true);
                return;
            }

            // Pre-draw runs after measure and layout, so getWidth and getHeight inside the
            // callback hold the laid-out size.
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the load run once; left attached, it would
                    // start a new load before every frame. Returning true lets this frame draw.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    ImageLoaderHolder.getLoader().loadAndTransform(imageUrl, view, view.getWidth(), view.getHeight(), placeholderImageResourceId, -1, cornerType, (int)corners, true);
                    return true;
                }
            });
        }
    }

    /**
     * Same flow as the int overload, but the placeholder is a Drawable and null takes the place of
     * -1 in the following slot.
     */
    public static void loadImageRoundCorners(final ImageView view, final String imageUrl, final Drawable placeholderImageResourceId, final CornerType cornerType) {
        if (!TextUtils.isEmpty(imageUrl)) {
            final float corners = view.getContext().getResources().getDimension(R.dimen.rounded_corner_radius);

            if (view.getWidth() > 0 && view.getHeight() > 0) {
                ImageLoaderHolder.getLoader().loadAndTransform(imageUrl, view, view.getWidth(), view.getHeight(), placeholderImageResourceId, null, cornerType, (int)corners, true);
                return;
            }

            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    ImageLoaderHolder.getLoader().loadAndTransform(imageUrl, view, view.getWidth(), view.getHeight(), placeholderImageResourceId, null, cornerType, (int)corners, true);
                    return true;
                }
            });
        }
    }

    /**
     * Loads without waiting for layout, with -1 for both size values and both resource slots. Its
     * last flag is false, the only call in this class that passes false.
     */
    public static void loadIcon(final ImageView view, final String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderHolder.getLoader().load(url, view, -1, -1, -1, -1, false);
        }
    }

    /**
     * Same call as loadIcon except that the last flag is true.
     */
    public static void loadLogoIcon(final ImageView view, final String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderHolder.getLoader().load(url, view, -1, -1, -1, -1, true);
        }
    }

    /**
     * Waits for layout like the rounded loaders but applies no transform, and passes null for both
     * the placeholder and the error value.
     */
    public static void loadLogo(final ImageView view, final String url) {
        if (!TextUtils.isEmpty(url)) {
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                ImageLoaderHolder.getLoader().load(url, view, view.getWidth(), view.getHeight(), null, null, true);
                return;
            }

            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);

                    // Read after the listener is removed, at pre-draw time, so these values are
                    // the laid-out size.
                    final int width = view.getWidth();
                    final int height = view.getHeight();

                    ImageLoaderHolder.getLoader().load(url, view, width, height, null, null, true);
                    return true;
                }
            });
        }
    }

    /**
     * The size comes from the caller, so there is no layout wait; for example, 48 and 48 are
     * passed as the size whatever the view's own dimensions are.
     */
    public static void loadLogoIcon(final ImageView view, final String url, int resWidth, int resHeight) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderHolder.getLoader().load(url, view, resWidth, resHeight, -1, -1, true);
        }
    }

    /**
     * Delegates with a null placeholder; the delegate repeats the URL check.
     */
    public static void loadNoRoundedImage(final ImageView view, final String url) {
        if (!TextUtils.isEmpty(url)) {
            loadNoRoundedImage(view, url, null);
        }
    }

    /**
     * Rounds only the corners selected by CornerType.RIGHT, using rounded_corners_radius_8 (a
     * different dimension from rounded_corner_radius), with -1 in both resource slots.
     */
    public static void loadRightCornersRoundedImage(final ImageView view, final String url) {
        if (!TextUtils.isEmpty(url)) {
            final float corners = view.getContext().getResources().getDimension(R.dimen.rounded_corners_radius_8);

            if (view.getWidth() > 0 && view.getHeight() > 0) {
                ImageLoaderHolder.getLoader().loadAndTransform(url, view, view.getWidth(), view.getHeight(), -1, -1, CornerType.RIGHT, (int)corners, true);
                return;
            }

            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    ImageLoaderHolder.getLoader().loadAndTransform(url, view, view.getWidth(), view.getHeight(), -1, -1, CornerType.RIGHT, (int)corners, true);
                    return true;
                }
            });
        }
    }

    /**
     * Same as loadRightCornersRoundedImage but with CornerType.ALL.
     */
    public static void loadAllCornersRoundedImage(final ImageView view, final String url) {
        if (!TextUtils.isEmpty(url)) {
            final float corners = view.getContext().getResources().getDimension(R.dimen.rounded_corners_radius_8);

            if (view.getWidth() > 0 && view.getHeight() > 0) {
                ImageLoaderHolder.getLoader().loadAndTransform(url, view, view.getWidth(), view.getHeight(), -1, -1, CornerType.ALL, (int)corners, true);
                return;
            }

            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    ImageLoaderHolder.getLoader().loadAndTransform(url, view, view.getWidth(), view.getHeight(), -1, -1, CornerType.ALL, (int)corners, true);
                    return true;
                }
            });
        }
    }

    /**
     * Sized load without transform, taking a caller Drawable as placeholder; the two-argument
     * overload passes null here.
     */
    public static void loadNoRoundedImage(final ImageView view, final String url, final Drawable placeholder) {
        if (!TextUtils.isEmpty(url)) {
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                ImageLoaderHolder.getLoader().load(url, view, view.getWidth(), view.getHeight(), placeholder, null, true);
                return;
            }

            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);

                    final int width = view.getWidth();
                    final int height = view.getHeight();

                    ImageLoaderHolder.getLoader().load(url, view, width, height, placeholder, null, true);
                    return true;
                }
            });
        }
    }

    /**
     * The radius is read before the URL check, so the resource lookup runs even when the URL is
     * empty and nothing is loaded.
     */
    public static void loadRoundedImage(final ImageView view, final String url, final Drawable placeholder) {
        final float corners = view.getContext().getResources().getDimension(R.dimen.rounded_corner_radius);
        if (!TextUtils.isEmpty(url)) {
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                ImageLoaderHolder.getLoader().loadAndTransform(url, view, view.getWidth(), view.getHeight(), placeholder, null, CornerType.ALL, (int)corners, true);
                return;
            }

            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);

                    final int width = view.getWidth();
                    // Width and height are captured once layout has run, while url, placeholder
                    // and corners are the final values captured from the outer call.
                    final int height = view.getHeight();
                    ImageLoaderHolder.getLoader().loadAndTransform(url, view, width, height, placeholder, null, CornerType.ALL, (int)corners, true);
                    return true;
                }
            });
        }
    }

    /**
     * Sized load without transform, taking the placeholder as a resource id with -1 in the error
     * slot.
     */
    public static void loadNoRoundedCroppedImage(final ImageView view, final String url, final int placeholderImageResourceId) {
        if (!TextUtils.isEmpty(url)) {
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                ImageLoaderHolder.getLoader().load(url, view, view.getWidth(), view.getHeight(), placeholderImageResourceId, -1, true);
                return;
            }

            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);

                    final int width = view.getWidth();
                    final int height = view.getHeight();

                    ImageLoaderHolder.getLoader().load(url, view, width, height, placeholderImageResourceId, -1, true);
                    return true;
                }
            });
        }
    }

    /**
     * Does not wait for layout: it passes the view's size at call time, which is 0 by 0 if the
     * view has not been laid out yet.
     */
    public static void loadRoundedContentDetailPosterImage(final ImageView view, final String url) {
        if (!TextUtils.isEmpty(url)) {
            final float corners = view.getContext().getResources().getDimension(R.dimen.rounded_corner_radius);
            ImageLoaderHolder.getLoader().loadAndTransform(url, view, view.getWidth(), view.getHeight(), -1, -1, CornerType.ALL, (int)corners, true);
        }
    }

    /**
     * Rounds all corners with the kids_rounded_corner_radius dimension and a Drawable placeholder.
     * The flow matches loadRoundedImage except that here the radius is read inside the URL check.
     */
    public static void loadKidsCarouselImage(final ImageView view, final String url, final Drawable placeholder) {
        if (!TextUtils.isEmpty(url)) {
            final float corners = view.getContext().getResources().getDimension(R.dimen.kids_rounded_corner_radius);
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                ImageLoaderHolder.getLoader().loadAndTransform(url, view, view.getWidth(), view.getHeight(), placeholder, null, CornerType.ALL, (int)corners, true);
                return;
            }

            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);

                    final int width = view.getWidth();
                    final int height = view.getHeight();
                    ImageLoaderHolder.getLoader().loadAndTransform(url, view, width, height, placeholder, null, CornerType.ALL, (int)corners, true);
                    return true;
                }
            });
        }
    }

    /**
     * Rounds only the top corners, using the dialog_rounded_corners_radius dimension.
     */
    public static void loadTopRoundedImage(final ImageView view, final String url, final Drawable placeholder) {
        if (!TextUtils.isEmpty(url)) {
            final float corners = view.getContext().getResources().getDimension(R.dimen.dialog_rounded_corners_radius);
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                ImageLoaderHolder.getLoader().loadAndTransform(url, view, view.getWidth(), view.getHeight(), placeholder, null, CornerType.TOP, (int)corners, true);
                return;
            }

            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);

                    final int width = view.getWidth();
                    final int height = view.getHeight();
                    ImageLoaderHolder.getLoader().loadAndTransform(url, view, width, height, placeholder, null, CornerType.TOP, (int)corners, true);
                    return true;
                }
            });
        }
    }
}
