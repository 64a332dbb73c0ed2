// Stand-in for the maker's helper library se.bonnier.broadcasting (absent): soft keyboard helper
// under its other name.
package se.bonnier.broadcasting.android.util;

import android.view.View;

public final class KeyboardUtility {

    private KeyboardUtility() {
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view);
    }
}
