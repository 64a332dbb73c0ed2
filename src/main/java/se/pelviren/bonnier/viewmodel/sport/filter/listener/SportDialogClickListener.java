/*
 * Receives the sport dialog's cancel, filter and switch events.
 */
package se.pelviren.bonnier.viewmodel.sport.filter.listener;

public interface SportDialogClickListener {
    void onCancelClick();
    void onFilterButtonClick();
    void onSwitchClick(boolean checked);
}
