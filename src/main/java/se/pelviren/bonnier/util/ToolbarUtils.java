/*
 * Helpers for the action bar and the screen: colouring the action bar and setting the activity
 * title from a TitleStyleProvider, measuring the default display, comparing dotted version
 * strings, mapping content-rating codes to localized labels, and detecting a web URL in text. All
 * methods are static and share no state except the log tag, and the private constructor prevents
 * instances.
 */
package se.pelviren.bonnier.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.WindowManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.TitleStyleProvider;
import se.pelviren.bonnier.model.ContentRating;

/**
 * Action Bar utilities.
 */

public final class ToolbarUtils {

    private static String TAG = "ab";

    private ToolbarUtils() {

    }

    /**
     * Does nothing when the activity has no action bar; resId is a colour resource resolved
     * through ContextCompat.
     */
    public static void setToolbarColor(@NonNull Activity activity, ActionBar actionBar,
                                       @ColorRes int resId) {

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity,
                    resId)));
        }
    }

    public static void updateToolbar(@NonNull Activity activity,
                                     ActionBar actionBar, TitleStyleProvider styleProvider) {

        // Reads colorPrimary from the provider's style and keeps its resource id rather than the
        // colour value, which setToolbarColor resolves later; 0 is the default when the style
        // lacks the attribute. The array is recycled right after the read, as TypedArray requires.
        TypedArray typedArray = activity.getTheme().obtainStyledAttributes(
                styleProvider.getStyleResId(), new int[]{R.attr.colorPrimary});
        int backgroundColor = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        setToolbarColor(activity, actionBar, backgroundColor);
        // The colour is applied before the title, so a missing title string only logs an error and
        // the new colour stays in place.
        try {
            activity.setTitle(styleProvider.getTitleResId());
        } catch (Resources.NotFoundException e) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append(styleProvider.getClass().getSimpleName()).append(" implements")
                    .append(TitleStyleProvider.class.getSimpleName())
                    .append(" but did not provide title string resource");
            Log.e(TAG, errorMessage.toString());
        }
    }

    /**
     * Returns the size of the default display.
     * @return {@link Point} object
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static Point getScreenSize(Context context) {
        // Size in pixels as reported by Display.getSize, which fills the Point in place after it
        // starts at 0,0.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point pointDisplaySize = new Point(0, 0);
        display.getSize(pointDisplaySize);
        return pointDisplaySize;
    }

    /**
     * Compares two versions
     *
     * @param v1 first version value
     * @param v2 second version value
     * @return 0 if same, 1 if v1 is bigger, and -1 if v2 is bigger
     */
    public static int versionCompare(String v1, String v2) {
        // split takes a regex, so the dot is escaped. Segments are first compared as strings, and
        // only the first differing pair is parsed as numbers, so a non-numeric segment there
        // throws NumberFormatException.
        String[] vals1 = v1.split("\\.");
        String[] vals2 = v2.split("\\.");
        int i = 0;
        // set index to first non-equal ordinal or length of shortest version string
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }
        // compare first non-equal ordinal number
        if (i < vals1.length && i < vals2.length) {
            // Comparing as integers makes 1.10 greater than 1.9, which a string comparison would
            // get wrong.
            int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
            return Integer.signum(diff);
        } else {
            // the strings are equal or one string is a substring of the other
            // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
            return Integer.signum(vals1.length - vals2.length);
        }
    }

    /**
     * Matches the code case-insensitively against each ContentRating value and returns that
     * rating's string resource. An empty code, a null context, the unrated value and any unknown
     * code all give the empty string.
     */
    public static String getParentalGuidanceString(Context context, String code) {

        if (TextUtils.isEmpty(code)) {
            return "";
        }
        if (context == null) {
            return "";
        }

        if (ContentRating.GREEN.getValue().equalsIgnoreCase(code)) {
            return context.getResources().getString(R.string.content_rating_green);
        }

        if (ContentRating.TURQUOISE.getValue().equalsIgnoreCase(code)) {
            return context.getResources().getString(R.string.content_rating_turquoise);
        }
        if (ContentRating.BLUE.getValue().equalsIgnoreCase(code)) {
            return context.getResources().getString(R.string.content_rating_blue);
        }

        if (ContentRating.ORANGE.getValue().equalsIgnoreCase(code)) {
            return context.getResources().getString(R.string.content_rating_orange);
        }

        if (ContentRating.RED.getValue().equalsIgnoreCase(code)) {
            return context.getResources().getString(R.string.content_rating_red);
        }

        if (ContentRating.PURPLE.getValue().equalsIgnoreCase(code)) {
            return context.getResources().getString(R.string.content_rating_purple);
        }

        if (ContentRating.UNRATED.getValue().equalsIgnoreCase(code)) {
            return "";
        }
        return "";
    }

    /**
     * find searches anywhere in the text, so a URL surrounded by other words still counts.
     */
    public static boolean hasLinkInside(String text) {
        Pattern p = Patterns.WEB_URL;
        Matcher m = p.matcher(text);
        return m.find();
    }
}
