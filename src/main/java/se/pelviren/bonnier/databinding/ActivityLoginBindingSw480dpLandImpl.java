/*
 * Keeps a 20-slot login layout in step with a LoginViewModel's showTVE flag. mapBindings fills the
 * slots using the include table and the id table, and the private constructor passes the views to
 * ActivityLoginBinding before scheduling a full pass. setItem, whole-object model changes, changes
 * in the included input-fields binding and invalidateAll each set a bit in mDirtyFlags.
 * executeBindings clears those bits under the lock, updates visibility and background when the
 * model or a full invalidation is involved, and then runs the included binding.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ActivityLoginBindingSw480dpLandImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Here the include lives in slot 1, the RelativeLayout kept as mboundView1, and its
        // binding goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"item_login_input_fields"},
            new int[] {4},
            new int[] {R.layout.item_login_input_fields});
        // Id-only views take slots 5 to 19; each number must agree with the cast that reads it in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.division_guideline, 5);
        sViewsWithIds.put(R.id.pelviren_login_layout, 6);
        sViewsWithIds.put(R.id.close_btn, 7);
        sViewsWithIds.put(R.id.pelviren_logo, 8);
        sViewsWithIds.put(R.id.title_textview, 9);
        sViewsWithIds.put(R.id.login_btn, 10);
        sViewsWithIds.put(R.id.forgot_password, 11);
        sViewsWithIds.put(R.id.create_account, 12);
        sViewsWithIds.put(R.id.tv_image_guideline, 13);
        sViewsWithIds.put(R.id.start_guideline, 14);
        sViewsWithIds.put(R.id.end_guideline, 15);
        sViewsWithIds.put(R.id.tve_title, 16);
        sViewsWithIds.put(R.id.tve_login_btn, 17);
        sViewsWithIds.put(R.id.loading_view, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * This ConstraintLayout in slot 3 is the view whose visibility follows showTVE.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView3;

    public ActivityLoginBindingSw480dpLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 20 must match the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingSw480dpLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No left_guideline or right_guideline appears in sViewsWithIds, so the two arguments at
        // those positions are null and the matching inherited fields stay null for this layout.
        // Slot 2 is the image that is toggled together with mboundView3.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.constraint.Guideline) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding) bindings[4]
            , null
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.Button) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[19]
            , null
            , (android.support.constraint.Guideline) bindings[14]
            , (se.pelviren.bonnier.views.ErrorTextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.Guideline) bindings[13]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.support.constraint.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.percentRootLayout.setTag(null);
        this.tvImage.setTag(null);
        // Registers this binding on the root so the root's binding can be looked up later.
        setRootTag(root);
        // Starts from a full invalidation, so the first pass hides the toggled views unless a
        // model with showTVE true has been set.
        invalidateAll();
    }

    /**
     * Setting the flags to exactly 0x4 drops other pending bits; 0x4 alone already makes
     * executeBindings recompute every bound value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        inputFieldsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in the included binding both count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputFieldsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts variable id 16 only and casts it to LoginViewModel; any other id is left unset and
     * reported with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.login.LoginViewModel Item) {
        // Moves change listening to the new model, which may be null, before storing it and
        // marking bit 0x1.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 16 changed, then asks for a rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputFieldsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the registered model and field 1 the included binding; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.login.LoginViewModel) object, fieldId);
            case 1 :
                return onChangeInputFieldsContainer((se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.login.LoginViewModel Item, int fieldId) {
        // Only the whole-object id 0 dirties the model bit; a property-specific notification is
        // not acted on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputFieldsContainer(se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding InputFieldsContainer, int fieldId) {
        // Marks 0x2, which neither 0x5 test in executeBindings matches, so only the final
        // executeBindingsOn call reacts to it.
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
        // Snapshot and reset happen together under the lock, so no bit set concurrently is cleared
        // unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemShowTVE = false;
        int itemShowTVEViewVISIBLEViewGoneItemShowTVE = 0;
        se.pelviren.bonnier.viewmodel.login.LoginViewModel item = mItem;
        int itemShowTVEColorMoraColorYstad = 0;

        // Only bits 0x1 or 0x4 lead to reading the model; a null model leaves showTVE false.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.showTVE
                    itemShowTVE = item.getShowTVE();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemShowTVE) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.showTVE ? View.VISIBLE : View.GONE
                itemShowTVEViewVISIBLEViewGoneItemShowTVE = ((itemShowTVE) ? (View.VISIBLE) : (View.GONE));
                // read ViewDataBinding.getColorFromResource(item.showTVE ? @color/mora : @color/ystad)
                itemShowTVEColorMoraColorYstad = ViewDataBinding.getColorFromResource(percentRootLayout, itemShowTVE ? R.color.mora : R.color.ystad);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setVisibility(itemShowTVEViewVISIBLEViewGoneItemShowTVE);
            // The colour is wrapped as a drawable before it becomes the root background;
            // mboundView3 and tvImage share one visibility value.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.percentRootLayout, android.databinding.adapters.Converters.convertColorToDrawable(itemShowTVEColorMoraColorYstad));
            this.tvImage.setVisibility(itemShowTVEViewVISIBLEViewGoneItemShowTVE);
        }
        // The included binding is executed last, on every pass.
        executeBindingsOn(inputFieldsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
