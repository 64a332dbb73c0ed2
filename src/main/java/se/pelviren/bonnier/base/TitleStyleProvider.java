package se.pelviren.bonnier.base;

import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;

/**
 * Interface for classes providing title style information.
 *
 */

public interface TitleStyleProvider {
    /**
     * Gets the resource id of the text to use for the title.
     * @return The resource id of the title string.
     */
    @StringRes
    int getTitleResId();

    /**
     * Gets the style to use for the title view.
     * @return The resource id of the title style.
     */
    @StyleRes
    int getStyleResId();
}
