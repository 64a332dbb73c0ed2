/*
 * Binds the login input layout for the Sw480dp variant, with the same logic as the default
 * implementation. The email and password containers and fields are found by id into slots 1 to 4,
 * the root RelativeLayout is kept in slot 0, and a TveOperatorViewModel can be set under variable
 * id 10. setTveOperator only stores the model, and executeBindings resets the dirty bits without
 * writing to any view.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel;

public class ItemLoginInputFieldsBindingSw480dpImpl extends ItemLoginInputFieldsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 4, which must agree with the constructor's casts. The root in slot
        // 0 is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_container, 1);
        sViewsWithIds.put(R.id.email_field, 2);
        sViewsWithIds.put(R.id.password_container, 3);
        sViewsWithIds.put(R.id.password_field, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemLoginInputFieldsBindingSw480dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemLoginInputFieldsBindingSw480dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.EditText) bindings[4]
        );
        // The root has no field in the superclass, so it is held here; clearing its tag comes
        // before setRootTag records this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all flags with the full-refresh bit and schedules a pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the tveOperator variable id; other ids leave the binding unchanged and return
        // false.
        if (10 == variableId) {
            setTveOperator((TveOperatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTveOperator(@Nullable TveOperatorViewModel TveOperator) {
        // Stores the model without registering for its changes or marking anything dirty, so
        // setting it schedules no rebind.
        this.mTveOperator = TveOperator;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists here; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTveOperator((TveOperatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTveOperator(TveOperatorViewModel TveOperator, int fieldId) {
        // Reacts only to a whole-object change (fieldId 0) by setting bit 0x1.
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
        // Reads and zeroes the flags in one locked step; after this, hasPendingBindings returns
        // false until something marks the binding dirty again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
