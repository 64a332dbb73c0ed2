/*
 * Rounds a float rect into an integer Rect for Drawable.setBounds.
 */
package se.pelviren.bonnier.ui.progress;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Rect utilities.
 */
public final class RectUtils {
    private RectUtils() {
    }

    public static Rect round(RectF rectF) {
        Rect rect = new Rect();
        rectF.round(rect);
        return rect;
    }
}
