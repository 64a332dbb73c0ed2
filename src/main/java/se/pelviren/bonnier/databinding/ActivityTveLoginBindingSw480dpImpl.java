/*
 * Binds a TveOperatorViewModel to the wide-screen TVE login layout. It shows the operator's
 * description text and content description, and hands the operator to the included input-fields
 * binding. The constructor maps 14 views into a slot array and passes the slots to the superclass
 * in its parameter order. setTveOperator and the change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, writes the views,
 * and then runs the included binding. Bit 0x1 means the operator changed, 0x2 means the included
 * binding changed, and 0x4 means everything is invalid.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;

public class ActivityTveLoginBindingSw480dpImpl extends ActivityTveLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout table has 14 slots; slot 2 (the RelativeLayout kept as mboundView2) holds the
        // item_login_input_fields layout, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, new String[] {"item_login_input_fields"}, new int[] {4}, new int[] {R.layout.item_login_input_fields});
        // Views found by id go into slots 5 to 13; the constructor reads each of them back by
        // these same slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.left_guideline, 6);
        sViewsWithIds.put(R.id.right_guideline, 7);
        sViewsWithIds.put(R.id.top_guideline, 8);
        sViewsWithIds.put(R.id.bottom_guideline, 9);
        sViewsWithIds.put(R.id.title_textview, 10);
        sViewsWithIds.put(R.id.login_btn, 11);
        sViewsWithIds.put(R.id.loading_view, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityTveLoginBindingSw480dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must equal the highest slot used (13) plus one, or the slot reads in the next
        // constructor go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTveLoginBindingSw480dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 is the operator and slot 1 is the included
        // binding, matching the ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.support.constraint.Guideline) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding) bindings[4]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.support.constraint.Guideline) bindings[7]
            , (se.pelviren.bonnier.views.ErrorTextView) bindings[10]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            );
        // Tags on the bound views are set to null once the views have been mapped into slots.
        this.descriptionText.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tveLoginView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes the initial operator
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone still passes the 0x5 test in
                // executeBindings, so the operator values are rewritten.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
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
        // Work pending in the included binding also counts as pending here.
        if (inputFieldsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id for the tveOperator variable, the same one passed to notifyPropertyChanged;
        // any other id returns false.
        if (10 == variableId) {
            setTveOperator((se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTveOperator(@Nullable se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel TveOperator) {
        // Observes the new operator in slot 0, so its change events come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, TveOperator);
        this.mTveOperator = TveOperator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0, a change of the whole object, marks the operator dirty; any other field
        // id returns false and sets no bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputFieldsContainer(se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding InputFieldsContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 marks the included binding as changed; executeBindings always runs
                    // that binding through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change that arrives
            // during binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tveOperatorDescription = null;
        se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel tveOperator = mTveOperator;
        java.lang.String tveOperatorContentDescription = null;

        // 0x5 covers an operator change (0x1) or a full invalidation (0x4). With a null operator
        // both strings stay null, which clears the text.
        if ((dirtyFlags & 0x5L) != 0) {
                if (tveOperator != null) {
                    // read tveOperator.contentDescription
                    tveOperatorContentDescription = tveOperator.getContentDescription();
                    // read tveOperator.description
                    tveOperatorDescription = tveOperator.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.descriptionText.setText(tveOperatorDescription);
            // The same operator, possibly null, is passed to the input-fields binding before that
            // binding is run below.
            this.inputFieldsContainer.setTveOperator(tveOperator);
            // setContentDescription is called only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(tveOperatorContentDescription);
            }
        }
        // Runs the included binding last, after it has received the operator.
        executeBindingsOn(inputFieldsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tveOperator
        flag 1 (0x2L): inputFieldsContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
