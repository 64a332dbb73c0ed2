/*
 * Wraps a String in a SpannableString carrying one or two character styles (underline, foreground
 * color, bold or a font-resource typeface), applied over the whole text or over a range the caller
 * gives. It also converts HTML to styled text with the API suited to the running SDK level.
 */
package se.pelviren.bonnier.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.FontRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

public final class SpanStrings {

    /**
     * Span flag 0 is used here and in the other whole-text and ranged methods; only getFontString
     * sets an explicit flag.
     */
    public static SpannableString getUnderlineString(final String link) {
        SpannableString spanned = new SpannableString(link);
        spanned.setSpan(new UnderlineSpan(), 0, spanned.length(), 0);
        return spanned;
    }

    /**
     * Underline and color share the range from start to end. The range must satisfy 0 ≤ start ≤
     * end ≤ length, or setSpan throws IndexOutOfBoundsException. The color id is resolved through
     * ContextCompat with the given context.
     */
    public static SpannableString getUnderlineColorString(final Context context, @ColorRes final int colorId, final String link, final int start, final int end) {
        SpannableString spanned = new SpannableString(link);
        spanned.setSpan(new UnderlineSpan(), start, end, 0);
        spanned.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end, 0);
        return spanned;
    }

    public static SpannableString getBoldString(String givenString) {
        SpannableString spanned = new SpannableString(givenString);
        spanned.setSpan(new StyleSpan(Typeface.BOLD), 0, givenString.length(), 0);
        return spanned;
    }

    /**
     * The same range rule as in getUnderlineColorString applies to start and end.
     */
    public static SpannableString getBoldString(String givenString, int start, int end) {
        SpannableString spanned = new SpannableString(givenString);
        spanned.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
        return spanned;
    }

    public static SpannableString getColoredString(@NonNull final Context context, final String givenString, @ColorRes final int color) {
        SpannableString spanned = new SpannableString(givenString);
        spanned.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, spanned.length(), 0);
        return spanned;
    }

    public static SpannableString getColoredString(@NonNull final Context context, final String givenString, @ColorRes final int color, int start, int end) {
        SpannableString spanned = new SpannableString(givenString);
        spanned.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, 0);
        return spanned;
    }

    /**
     * SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either edge take the font too.
     * ResourcesCompat.getFont loads the typeface synchronously and throws
     * Resources.NotFoundException if the id is not a font resource.
     */
    public static SpannableString getFontString(@NonNull final Context context, final String givenString, @FontRes final int fontResId) {
        Typeface fontTypeface = ResourcesCompat.getFont(context, fontResId);
        SpannableString spanned = new SpannableString(givenString);
        spanned.setSpan(new CustomTypefaceSpan("", fontTypeface), 0, spanned.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanned;
    }

    /**
     * Android N added the flags argument, and FROM_HTML_MODE_LEGACY keeps the same parsing as the
     * older single-argument call used below that level.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        //noinspection deprecation
        return Html.fromHtml(html);
    }
}
