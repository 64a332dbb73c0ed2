/*
 * Models one selectable sport in the filter list: a type, a value that is passed to the listener
 * on click, a displayed title and a checked flag bound through data binding. A click updates the
 * flag, then reports it together with the value to a CheckboxClickListener, which must be set
 * first. Type, value, title and flag are written to and read from a Parcel in the same order. The
 * listener is not carried over.
 */
package se.pelviren.bonnier.viewmodel.sport.filter;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;

import se.pelviren.bonnier.viewmodel.sport.filter.listener.CheckboxClickListener;

public class IndividualSportFilter extends BaseObservable implements Parcelable, SportFilterItem {

    String type;
    String value;
    String title;

    boolean isChecked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(34);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyPropertyChanged(12);
    }

    /**
     * isChecked must not be null, since it is unboxed for setChecked. The title is assigned
     * directly, without notifying observers.
     */
    public IndividualSportFilter(String type, String value, String title, Boolean isChecked) {
        this.type = type;
        this.value = value;
        this.title = title;
        setChecked(isChecked);
    }

    CheckboxClickListener mOnCheckboxClickListener;

    public void setOnCheckboxClickListener(CheckboxClickListener checkboxClickListener){
        this.mOnCheckboxClickListener = checkboxClickListener;
    }

    /**
     * Reads the CheckBox state after the toggle and stores it. It then hands the listener this
     * entry's value, so the listener can tell sports apart.
     */
    public void onCheckBoxClick(View view) {
        boolean checked = ((CheckBox)view).isChecked();
        setChecked(checked);
        mOnCheckboxClickListener.onCheckboxClick(view, checked, this.value);
    }

    public String getType() {
        return type;
    }

    /**
     * Unlike the title and checked setters, these do not notify observers.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.value);
        dest.writeString(this.title);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected IndividualSportFilter(Parcel in) {
        this.type = in.readString();
        this.value = in.readString();
        this.title = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<IndividualSportFilter> CREATOR = new Parcelable.Creator<IndividualSportFilter>() {
        @Override
        public IndividualSportFilter createFromParcel(Parcel source) {
            return new IndividualSportFilter(source);
        }

        @Override
        public IndividualSportFilter[] newArray(int size) {
            return new IndividualSportFilter[size];
        }
    };
}
