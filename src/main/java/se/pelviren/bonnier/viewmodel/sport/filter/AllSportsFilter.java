/*
 * Holds the checked state of the entry that stands for all sports and exposes it to data binding.
 * Each checkbox click is reported to a CheckboxClickListener with a null value. The checked flag
 * survives a Parcel, but the listener does not and must be set again on a restored instance.
 */
package se.pelviren.bonnier.viewmodel.sport.filter;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;

import se.pelviren.bonnier.viewmodel.sport.filter.listener.CheckboxClickListener;

public class AllSportsFilter extends BaseObservable implements Parcelable, SportFilterItem {

    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Notifies data-binding observers after the field changes, so a bound checkbox refreshes. The
     * constructor goes through here too.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyPropertyChanged(12);
    }

    public AllSportsFilter(boolean isChecked) {
        setChecked(isChecked);
    }

    CheckboxClickListener mOnCheckboxClickListener;

    public void setOnCheckboxClickListener(CheckboxClickListener onCheckboxClickListener){
        this.mOnCheckboxClickListener = onCheckboxClickListener;
    }

    /**
     * The view must be a CheckBox, and its state is read after the toggle. The listener must be
     * set before the first click.
     */
    public void onCheckBoxClick(View view) {
        boolean checked = ((CheckBox)view).isChecked();
        setChecked(checked);
        mOnCheckboxClickListener.onCheckboxClick(view, checked, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected AllSportsFilter(Parcel in) {
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AllSportsFilter> CREATOR = new Parcelable.Creator<AllSportsFilter>() {
        @Override
        public AllSportsFilter createFromParcel(Parcel source) {
            return new AllSportsFilter(source);
        }

        @Override
        public AllSportsFilter[] newArray(int size) {
            return new AllSportsFilter[size];
        }
    };
}
