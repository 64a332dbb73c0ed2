package se.pelviren.bonnier.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that draws with a given Typeface, e.g. one loaded from a font resource, instead
 * of looking a family up by name. The style of the text it covers (bold, italic) is kept.
 */
public final class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface mTypeface;

    public CustomTypefaceSpan(final String family, final Typeface typeface) {
        super(family);
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(@NonNull final TextPaint textPaint) {
        applyCustomTypeface(textPaint, mTypeface);
    }

    @Override
    public void updateMeasureState(@NonNull final TextPaint paint) {
        applyCustomTypeface(paint, mTypeface);
    }

    /**
     * A null typeface, e.g. a font that failed to load, leaves the paint as it is.
     */
    private static void applyCustomTypeface(final Paint paint, final Typeface typeface) {
        if (typeface == null) {
            return;
        }
        final Typeface oldTypeface = paint.getTypeface();
        final int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
        // Styles the new typeface cannot show itself are faked, as the framework does.
        final int fakeStyle = oldStyle & ~typeface.getStyle();
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
