package se.pelviren.bonnier.viewmodel.sport.filter;

import android.databinding.BaseObservable;
import android.view.View;

import se.pelviren.bonnier.ui.view.PelvirenSwitch;
import se.pelviren.bonnier.viewmodel.sport.filter.listener.SportDialogClickListener;

/**
 * Forwards the sport dialog's button and switch clicks to the listener given at construction. That
 * listener must be non-null.
 */
public final class SportDialogViewModel extends BaseObservable {

    private SportDialogClickListener mOnSportDialogClickListener;

    public SportDialogViewModel(SportDialogClickListener mOnSportDialogClickListener) {
        this.mOnSportDialogClickListener = mOnSportDialogClickListener;
    }

    public final void onCancelClick(View view) {
        mOnSportDialogClickListener.onCancelClick();
    }

    public final void onFilterButtonClick(View view) {
        mOnSportDialogClickListener.onFilterButtonClick();
    }

    public final void onSwitchClick(View view) {
        // The view must be a PelvirenSwitch. Its state is read after the click, so the listener gets
        // the new position.
        boolean checked = ((PelvirenSwitch)view).isChecked();
        mOnSportDialogClickListener.onSwitchClick(checked);
    }
}
