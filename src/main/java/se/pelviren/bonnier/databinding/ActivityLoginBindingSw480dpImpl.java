/*
 * Binds a login layout to a LoginViewModel and keeps its views in step with the model's showTVE
 * value. Static tables tell mapBindings which of 22 view slots hold id-tagged views and which slot
 * hosts the included input-fields layout. The constructor passes those views to
 * ActivityLoginBinding and schedules a first full pass. Changes are recorded as bits in
 * mDirtyFlags: 0x1 from setItem or a whole-object change on the model, 0x2 from the included
 * binding, and 0x4 from invalidateAll. executeBindings takes and clears those bits under the
 * object lock, applies visibility and background colour when 0x1 or 0x4 is set, and then runs the
 * included binding.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ActivityLoginBindingSw480dpImpl extends ActivityLoginBinding {

    /**
     * Slot 2, the RelativeLayout kept as mboundView2, contains an include of
     * item_login_input_fields whose binding is stored at slot 4 of the 22-entry array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts views that have ids but no bound expressions at fixed slots 5 to 21; the private
     * constructor casts by these same numbers, so a slot changed here must change there too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2, 
            new String[] {"item_login_input_fields"},
            new int[] {4},
            new int[] {R.layout.item_login_input_fields});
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
        sViewsWithIds.put(R.id.left_guideline, 14);
        sViewsWithIds.put(R.id.right_guideline, 15);
        sViewsWithIds.put(R.id.pelviren_logo, 16);
        sViewsWithIds.put(R.id.title_textview, 17);
        sViewsWithIds.put(R.id.login_btn, 18);
        sViewsWithIds.put(R.id.forgot_password, 19);
        sViewsWithIds.put(R.id.create_account, 20);
        sViewsWithIds.put(R.id.tv_image_guideline, 21);
    }
    /**
     * Held privately because executeBindings sets its visibility from showTVE.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    /**
     * mapBindings walks the view tree under root once and fills a 22-element array that the
     * private constructor hands out by index.
     */
    public ActivityLoginBindingSw480dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingSw480dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: field 0 is the view model registered in
        // setItem, and field 1 is the included binding, matching the cases of onFieldChange. Slot
        // 0 is the root ConstraintLayout and slot 3 is the image that is later shown or hidden.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding) bindings[4]
            , (android.support.constraint.Guideline) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[10]
            , (android.support.constraint.Guideline) bindings[15]
            , (android.support.constraint.Guideline) bindings[5]
            , (se.pelviren.bonnier.views.ErrorTextView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.support.constraint.Guideline) bindings[21]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        // Clears the marker tags that mapBindings used to find the bound views.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.percentRootLayout.setTag(null);
        this.tvImage.setTag(null);
        // Stores this binding on the root view so later lookups of the root's binding find this
        // object.
        setRootTag(root);
        // Sets the dirty bits for an initial pass, so the first executeBindings applies showTVE
        // even before any model is set; with no model the value reads as false.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them: 0x4 lies inside the 0x5 mask that
     * executeBindings tests, so every bound value is recomputed. The included binding is
     * invalidated too before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        inputFieldsContainer.invalidateAll();
        requestRebind();
    }

    /**
     * The own flags are read under the lock; the included binding is asked only when this binding
     * has nothing pending.
     */
    @Override
    public boolean hasPendingBindings() {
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
     * Only variable id 16, the item, is accepted, and any other id returns false. An object of the
     * wrong type for id 16 fails the cast with ClassCastException.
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

    /**
     * updateRegistration comes first so change listening moves to the new model before it is
     * stored. Bit 0x1 then marks it for the next pass, observers of this binding hear of property
     * 16, and a rebind is scheduled.
     */
    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.login.LoginViewModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so both follow one lifecycle.
        inputFieldsContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only when a dirty bit was set, which makes the base class request a rebind;
     * unknown local field ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.login.LoginViewModel) object, fieldId);
            case 1 :
                return onChangeInputFieldsContainer((se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.login.LoginViewModel Item, int fieldId) {
        // Field id 0 is data binding's whole-object change id; a notification for a single named
        // property returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputFieldsContainer(se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding InputFieldsContainer, int fieldId) {
        // Bit 0x2 lies outside the 0x5 mask, so this change alone makes executeBindings skip the
        // model work and only run the included binding.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemShowTVE = false;
        int itemShowTVEViewVISIBLEViewGoneItemShowTVE = 0;
        se.pelviren.bonnier.viewmodel.login.LoginViewModel item = mItem;
        int itemShowTVEColorMoraColorYstad = 0;

        // 0x5 is model bit 0x1 plus invalidate bit 0x4. For example, showTVE true gives
        // View.VISIBLE and colour mora, while false or a null item gives View.GONE and colour
        // ystad.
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

            // Both views get the same visibility value, so they appear or vanish together.
            this.mboundView1.setVisibility(itemShowTVEViewVISIBLEViewGoneItemShowTVE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.percentRootLayout, android.databinding.adapters.Converters.convertColorToDrawable(itemShowTVEColorMoraColorYstad));
            this.tvImage.setVisibility(itemShowTVEViewVISIBLEViewGoneItemShowTVE);
        }
        // Runs whatever the included binding has pending in the same pass, whichever bits were
        // set.
        executeBindingsOn(inputFieldsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
