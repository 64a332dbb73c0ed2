/*
 * Binds activity_tve_login to a TveOperatorViewModel: the operator's description fills a text
 * view, its content description goes onto a container, and the operator itself is passed into the
 * included input-fields binding. mapBindings fills ten slots from the include and id tables, and
 * the constructor hands them to ActivityTveLoginBinding with null for all four guidelines before
 * scheduling a first full pass. mDirtyFlags bits record what changed: 0x1 for the operator, 0x2
 * for the included binding and 0x4 for a full invalidation. executeBindings clears them under the
 * lock and applies the operator values when 0x1 or 0x4 is set.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ActivityTveLoginBindingImpl extends ActivityTveLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2, kept as mboundView2, contains the include of item_login_input_fields, whose
        // binding lands in slot 4 of the ten.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"item_login_input_fields"},
            new int[] {4},
            new int[] {R.layout.item_login_input_fields});
        // The back button, title, login button, loading view and progress bar sit at slots 5 to 9
        // and are read back by the same numbers in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.title_textview, 6);
        sViewsWithIds.put(R.id.login_btn, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    /**
     * Receives the operator's content description.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityTveLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTveLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // sViewsWithIds maps no guideline ids, so all four guideline arguments are null; slot 0 is
        // the root ScrollView and slot 3 the description text.
        super(bindingComponent, root, 2
            , null
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding) bindings[4]
            , null
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , null
            , (se.pelviren.bonnier.views.ErrorTextView) bindings[6]
            , null
            , (android.widget.ScrollView) bindings[0]
            );
        // Clears the marker tags on each view that carries a bound expression or an include.
        this.descriptionText.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tveLoginView.setTag(null);
        setRootTag(root);
        // A full invalidation makes the first pass write the texts even if no operator is set,
        // leaving them null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone causes every bound value to be recomputed, and the included binding is
                // invalidated alongside.
                mDirtyFlags = 0x4L;
        }
        inputFieldsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the included binding still has work.
        if (inputFieldsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the operator; other ids report false and change nothing.
        if (10 == variableId) {
            setTveOperator((se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTveOperator(@Nullable se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel tveOperator) {
        // Listening moves to the new operator before it is stored; then bit 0x1 is set, property
        // 10 is announced and a rebind is requested.
        updateRegistration(0, tveOperator);
        this.mTveOperator = tveOperator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner.
        inputFieldsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTveOperator((se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel) object, fieldId);
            case 1 :
                return onChangeInputFieldsContainer((se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTveOperator(se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel TveOperator, int fieldId) {
        // Only id 0, the whole-object change, marks the operator dirty; property-level notices
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputFieldsContainer(se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding InputFieldsContainer, int fieldId) {
        // Bit 0x2 leads only to the included binding being executed at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the bits together, so changes that land mid-pass trigger a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tveOperatorContentDescription = null;
        java.lang.String tveOperatorDescription = null;
        se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel tveOperator = mTveOperator;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null operator leaves both strings null, which empties the text and clears the
                // content description.
                if (tveOperator != null) {
                    // read tveOperator.contentDescription
                    tveOperatorContentDescription = tveOperator.getContentDescription();
                    // read tveOperator.description
                    tveOperatorDescription = tveOperator.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.descriptionText.setText(tveOperatorDescription);
            // Handing the operator down before executeBindingsOn lets the included binding apply
            // it within this same pass.
            this.inputFieldsContainer.setTveOperator(tveOperator);
            // setContentDescription exists from API level 4, so the call is guarded by the build
            // SDK level.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(tveOperatorContentDescription);
            }
        }
        // Runs the included binding's pending work on every pass, whichever bits were set.
        executeBindingsOn(inputFieldsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
