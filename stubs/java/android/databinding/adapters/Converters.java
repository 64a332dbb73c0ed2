// Stands in for the Android data-binding runtime's adapters (com.android.databinding:adapters 3.x), which no
// registry serves: the conversions the generated bindings call.
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
