// Stands in for the Android data-binding runtime's adapters (com.android.databinding:adapters 3.x), which no
// registry serves: the CompoundButton binding methods the generated bindings call.
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Sets the checked state only when it differs, so no change listener fires for a rebind. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
