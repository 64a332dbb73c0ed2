/*
 * Binds a LoginViewModel to the activity_login views. The constructor collects views into a
 * 20-slot array, copies them into the inherited fields and calls invalidateAll to schedule a first
 * pass. setItem and change callbacks from the item or the included input-fields binding set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * object lock. When the item or everything is dirty, it reads getShowTVE to set two views'
 * visibility and the root's background colour. The included binding is invalidated, bound, checked
 * for pending work and given the lifecycle owner along with this one.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots in all. The view in slot 2 hosts an include of item_login_input_fields,
        // whose binding is stored in slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, new String[]{"item_login_input_fields"},
                        new int[]{4},
                        new int[]{R.layout.item_login_input_fields});
        // Slots 5 to 19 are found by view id. Slots 0 to 3 (root, mboundView1, mboundView2,
        // tvImage) are not listed and are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.end_guideline, 6);
        sViewsWithIds.put(R.id.tve_title, 7);
        sViewsWithIds.put(R.id.tve_login_btn, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.division_guideline, 11);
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

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and returns the 20-element array that the
        // private constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots for divisionGuideline (11) and endGuideline (6) differ from
        // ActivityLoginBindingLandImpl. leftGuideline and rightGuideline get null because no slot
        // holds them.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding) bindings[4]
            , (android.support.constraint.Guideline) null
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[10]
            , (android.support.constraint.Guideline) null
            , (android.support.constraint.Guideline) bindings[5]
            , (se.pelviren.bonnier.views.ErrorTextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.support.constraint.Guideline) bindings[19]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing these tags removes the markers that mapBindings used to find the views, so
        // later tag lookups don't see them.
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.percentRootLayout.setTag(null);
        this.tvImage.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. The assignment replaces the all-ones initial
                // value instead of OR-ing into it.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding too, so the next pass rebinds it fully.
        inputFieldsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. The nested binding's pending state counts as
            // well.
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
        // 16 is the variable id this binding accepts for the item; setItem signals changes with
        // the same id. Any other id is rejected by returning false.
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
        // Observes the new item under local slot 0, which is why onFieldChange case 0 handles item
        // events. Passing null drops the observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item as changed, which the 0x5 mask in executeBindings picks up.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 16 changed, then schedules a pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes with the same lifecycle.
        inputFieldsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration: 0 is the item and 1 is the
        // input-fields binding. Any other value reports that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.login.LoginViewModel) object, fieldId);
            case 1 :
                return onChangeInputFieldsContainer((se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.login.LoginViewModel Item, int fieldId) {
        // Only fieldId 0, a change of the whole object, dirties the binding. Events for other
        // property ids return false and cause no pass.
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
                    // Bit 0x2 is recorded here but is outside the 0x5 mask, so on its own it
                    // redoes none of this binding's view updates.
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
            // Taking and clearing the flags inside the lock means changes that arrive during the
            // pass set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTvVisibilityVISIBLEViewModelTvVisibilityGONE = 0;
        boolean viewModelShowTVE = false;
        se.pelviren.bonnier.viewmodel.login.LoginViewModel Item = mItem;
        int percentRootLayoutAndroidColorYstadPercentRootLayoutAndroidColorMora = 0;

        // The mask 0x5 combines the item bit 0x1 and the invalidate-all bit 0x4, so either one
        // recomputes the values below.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item, showTVE stays false, so the views are hidden and the ystad
                // colour is used.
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


                // Example: showTVE true gives View.VISIBLE for mboundView1 and tvImage, and false
                // gives View.GONE.
                viewModelTvVisibilityVISIBLEViewModelTvVisibilityGONE = ((viewModelShowTVE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // The colour is read through percentRootLayout's resources: mora when showTVE is
                // true, ystad otherwise.
                percentRootLayoutAndroidColorYstadPercentRootLayoutAndroidColorMora = ((viewModelShowTVE) ? (getColorFromResource(percentRootLayout, R.color.mora)) : (getColorFromResource(percentRootLayout, R.color.ystad)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(viewModelTvVisibilityVISIBLEViewModelTvVisibilityGONE);
            // The colour int is wrapped in a drawable because setBackground takes a Drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.percentRootLayout, android.databinding.adapters.Converters.convertColorToDrawable(percentRootLayoutAndroidColorYstadPercentRootLayoutAndroidColorMora));
            this.tvImage.setVisibility(viewModelTvVisibilityVISIBLEViewModelTvVisibilityGONE);
        }
        // Runs on every pass, even when none of this binding's own bits are set, so the included
        // views stay current.
        executeBindingsOn(inputFieldsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
