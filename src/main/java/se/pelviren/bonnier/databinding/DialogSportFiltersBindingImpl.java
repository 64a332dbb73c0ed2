/*
 * Connects a SportDialogViewModel to the sport filters dialog. setItem stores the model, registers
 * it for change notifications and marks the binding dirty. executeBindings later turns the model
 * into three click listeners, on the cancel button, the filter button and the toggle icon. Two
 * dirty bits drive this: 0x1 for an item change and 0x2 for a full invalidation. Model changes
 * arrive through onFieldChange and set the same bit as setItem.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;

public class DialogSportFiltersBindingImpl extends DialogSportFiltersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.CancelClickListener mItemOnCancelClickAndroidViewViewOnClickListener;
    /**
     * Like the cancel listener above, this is created on the first bind with a non-null item and
     * then reused; only its model reference is replaced.
     */
    @Nullable
    private se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.FilterButtonClickListener mItemOnFilterButtonClickAndroidViewViewOnClickListener;
    @Nullable
    private se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.SwitchClickListener mItemOnSwitchClickAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are missing here because the cancel button, toggle icon and filter button
        // are located by their view tags instead. The constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.page_title, 4);
        sViewsWithIds.put(R.id.toggle_row, 5);
        sViewsWithIds.put(R.id.switch_title, 6);
        sViewsWithIds.put(R.id.filters_recycler_view, 7);
    }

    public DialogSportFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSportFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which setItem uses through
        // updateRegistration(0, ...). The views are passed in the superclass's parameter order,
        // not in slot order.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (Button) bindings[3]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (se.pelviren.bonnier.ui.view.PelvirenSwitch) bindings[2]
            , (RelativeLayout) bindings[5]
            );
        this.cancelButton.setTag(null);
        this.filterButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggleIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and falls inside the 0x3 mask in
                // executeBindings. So all three listeners are reassigned on the next pass even if
                // no item has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id this binding answers to, the same id setItem notifies. Any other
        // id returns false and changes nothing. The cast throws ClassCastException if an object
        // that is not a SportDialogViewModel is passed for id 16.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel Item) {
        // Moves the change subscription from the old item to the new one, or drops it for null,
        // before storing the item. As a result, onFieldChange only hears from the current model.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // ORed rather than assigned so that a pending 0x2 invalidation survives; for example,
            // 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 16 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel Item, int fieldId) {
        // Only field id 0, the id the data binding library uses for a change to all properties,
        // marks the item dirty. Returning true makes the library request a rebind. Other ids
        // return false because executeBindings reads no single property of the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change arriving while the pass
            // runs sets fresh bits. That change is then handled by a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel item = mItem;
        se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.CancelClickListener javaUtilFunctionFunctionItemOnCancelClickAndroidViewViewOnClickListener = null;
        se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.FilterButtonClickListener javaUtilFunctionFunctionItemOnFilterButtonClickAndroidViewViewOnClickListener = null;
        se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.SwitchClickListener javaUtilFunctionFunctionItemOnSwitchClickAndroidViewViewOnClickListener = null;

        // For example, right after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and
        // this branch runs. With a null item the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each listener is created on first use and kept in its field. setValue points it
                // at the current item and returns it, so the same object serves every later model.
                if (item != null) {
                    // read item::onCancelClick
                    javaUtilFunctionFunctionItemOnCancelClickAndroidViewViewOnClickListener = ((mItemOnCancelClickAndroidViewViewOnClickListener == null) ? (mItemOnCancelClickAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.CancelClickListener()) : mItemOnCancelClickAndroidViewViewOnClickListener).setValue(item);
                    // read item::onSwitchClick
                    javaUtilFunctionFunctionItemOnSwitchClickAndroidViewViewOnClickListener = ((mItemOnSwitchClickAndroidViewViewOnClickListener == null) ? (mItemOnSwitchClickAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.SwitchClickListener()) : mItemOnSwitchClickAndroidViewViewOnClickListener).setValue(item);
                    // read item::onFilterButtonClick
                    javaUtilFunctionFunctionItemOnFilterButtonClickAndroidViewViewOnClickListener = ((mItemOnFilterButtonClickAndroidViewViewOnClickListener == null) ? (mItemOnFilterButtonClickAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.FilterButtonClickListener()) : mItemOnFilterButtonClickAndroidViewViewOnClickListener).setValue(item);
                }
        }
        // Uses the same bits as above. When item is null this passes null to each view, which
        // removes any click listeners set by an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelButton.setOnClickListener(javaUtilFunctionFunctionItemOnCancelClickAndroidViewViewOnClickListener);
            this.filterButton.setOnClickListener(javaUtilFunctionFunctionItemOnFilterButtonClickAndroidViewViewOnClickListener);
            this.toggleIcon.setOnClickListener(javaUtilFunctionFunctionItemOnSwitchClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static final class CancelClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }

        public final se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.CancelClickListener setValue(se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // whose onClick has no model to call.
            return value == null ? null : this;
        }
    }
    /**
     * Follows the same pattern as CancelClickListener, forwarding clicks on the toggle icon to
     * onSwitchClick.
     */
    public static final class SwitchClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onSwitchClick(arg0); 
        }

        public final se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.SwitchClickListener setValue(se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Follows the same pattern, forwarding filter button clicks to onFilterButtonClick.
     */
    public static final class FilterButtonClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onFilterButtonClick(arg0); 
        }

        public final se.pelviren.bonnier.databinding.DialogSportFiltersBindingImpl.FilterButtonClickListener setValue(se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
