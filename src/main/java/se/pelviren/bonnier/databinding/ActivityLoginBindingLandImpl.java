/*
 * Binds a LoginViewModel to the activity_login views with the same behaviour as
 * ActivityLoginBindingImpl, differing only in how slots in the bound-view array are numbered.
 * Setting the item or receiving a change callback sets dirty bits and requests a rebind.
 * executeBindings then clears the bits under the lock and recomputes visibility and background
 * from getShowTVE. The included ItemLoginInputFieldsBinding is invalidated, checked, given the
 * lifecycle owner and bound alongside this binding.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ActivityLoginBindingLandImpl extends ActivityLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots. The include of item_login_input_fields sits inside the view at slot 2, and
        // its binding goes into slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, new String[]{"item_login_input_fields"},
                        new int[]{4},
                        new int[]{R.layout.item_login_input_fields});
        // In this class divisionGuideline takes slot 5, which shifts startGuideline through
        // progressBar to slots 6 to 11. Slots 0 to 3 are found by tag, not id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.division_guideline, 5);
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.tve_title, 8);
        sViewsWithIds.put(R.id.tve_login_btn, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.pelviren_login_layout, 12);
        sViewsWithIds.put(R.id.close_btn, 13);
        sViewsWithIds.put(R.id.pelviren_logo, 14);
        sViewsWithIds.put(R.id.title_textview, 15);
        sViewsWithIds.put(R.id.login_btn, 16);
        sViewsWithIds.put(R.id.forgot_password, 17);
        sViewsWithIds.put(R.id.create_account, 18);
        sViewsWithIds.put(R.id.tv_image_guideline, 19);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityLoginBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root's hierarchy into the 20-entry array read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers the item and the included binding. leftGuideline and rightGuideline receive
        // null, as in ActivityLoginBindingImpl.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding) bindings[4]
            , (android.support.constraint.Guideline) null
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Button) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[11]
            , (android.support.constraint.Guideline) null
            , (android.support.constraint.Guideline) bindings[6]
            , (se.pelviren.bonnier.views.ErrorTextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.support.constraint.Guideline) bindings[19]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Each view that takes part in binding has the tag used for discovery cleared after
        // mapping.
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.percentRootLayout.setTag(null);
        this.tvImage.setTag(null);
        // Ties this binding to the root view so later lookups on it find this instance.
        setRootTag(root);
        // Triggers the initial full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the invalidate-all bit overwrites the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        // Forces the nested binding to rebind everything on its next pass as well.
        inputFieldsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any dirty bit is set here or the nested binding reports its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputFieldsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted, matching the id used in notifyPropertyChanged. Other ids return
        // false and leave the item untouched.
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
        // Moves the observation in slot 0 to the new item, or removes it when the item is null.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records the item change for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Schedules a pass after observers hear about variable 16.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner.
        inputFieldsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 events come from the item and slot 1 events from the input-fields binding.
        // Anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.login.LoginViewModel) object, fieldId);
            case 1 :
                return onChangeInputFieldsContainer((se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.login.LoginViewModel Item, int fieldId) {
        // A fieldId of 0 means the whole object changed and dirties the binding. Specific property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputFieldsContainer(se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding InputFieldsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 alone does not match the 0x5 mask, so only the nested pass at the end of
                    // executeBindings reacts to it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and reset atomically, so a change raised mid-pass survives for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTvVisibilityVISIBLEViewModelTvVisibilityGONE = 0;
        boolean viewModelShowTVE = false;
        se.pelviren.bonnier.viewmodel.login.LoginViewModel Item = mItem;
        int percentRootLayoutAndroidColorYstadPercentRootLayoutAndroidColorMora = 0;

        // True when the item changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


                // A missing item leaves showTVE false, which hides both views and selects ystad.
                if (Item != null) {
                    viewModelShowTVE = Item.getShowTVE();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelShowTVE) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // showTVE true yields View.VISIBLE; false yields View.GONE. The result is applied
                // to mboundView1 and tvImage.
                viewModelTvVisibilityVISIBLEViewModelTvVisibilityGONE = ((viewModelShowTVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // mora is chosen when showTVE is true and ystad otherwise, each resolved against
                // percentRootLayout.
                percentRootLayoutAndroidColorYstadPercentRootLayoutAndroidColorMora = ((viewModelShowTVE) ? (getColorFromResource(percentRootLayout, R.color.mora)) : (getColorFromResource(percentRootLayout, R.color.ystad)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(viewModelTvVisibilityVISIBLEViewModelTvVisibilityGONE);
            // Converters.convertColorToDrawable turns the colour int into the Drawable that
            // setBackground expects.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.percentRootLayout, android.databinding.adapters.Converters.convertColorToDrawable(percentRootLayoutAndroidColorYstadPercentRootLayoutAndroidColorMora));
            this.tvImage.setVisibility(viewModelTvVisibilityVISIBLEViewModelTvVisibilityGONE);
        }
        // Always runs the included binding's pass, whichever bits were set.
        executeBindingsOn(inputFieldsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
