/*
 * Receives checkbox toggles; value is null for the all-sports entry.
 */
package se.pelviren.bonnier.viewmodel.sport.filter.listener;

import android.support.annotation.Nullable;
import android.view.View;

public interface CheckboxClickListener {
    void onCheckboxClick(View view, boolean checked, @Nullable String value);
}
