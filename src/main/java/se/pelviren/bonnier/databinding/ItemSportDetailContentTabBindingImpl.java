/*
 * Binds a BaseDetailViewModel to the detail-tab views. It resolves the views once, observes the
 * model, and records what changed as bits in one long, mDirtyFlags. Setters and property-change
 * callbacks only set bits and request a rebind. executeBindings later takes the bits under the
 * lock, calls only the getters whose bits are set, and pushes text, visibility, checked state and
 * click listeners to the views. Bit 0x100 forces a full refresh and is the only trigger for the
 * divider setup on metaLayout. Two small listener classes forward clicks from remind and
 * shareLayout to the model.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.List;

import se.pelviren.bonnier.R;

public class ItemSportDetailContentTabBindingImpl extends ItemSportDetailContentTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; these three views get slots 8 to 10 and
        // receive no bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_icon, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.end_guideline, 10);
    }
    @Nullable
    private ItemSportDetailContentTabBindingImpl.RemindClickListener mItemOnRemindAndroidViewViewOnClickListener;
    @Nullable
    private ItemSportDetailContentTabBindingImpl.ShareClickListener mItemOnShareAndroidViewViewOnClickListener;

    public ItemSportDetailContentTabBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Allocates 11 slots because the private constructor reads indices 0 through 10.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private ItemSportDetailContentTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Passes 1 as the local field count because the model is the only observed object, and it
        // is registered at local id 0.
        super(bindingComponent, roots[0]
            , 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag on each of the eight views that take bound values; the three views listed
        // in sViewsWithIds are left alone.
        this.caption.setTag(null);
        this.description.setTag(null);
        this.descriptionLayout.setTag(null);
        this.divider.setTag(null);
        this.metaLayout.setTag(null);
        this.remind.setTag(null);
        this.shareLayout.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding, so a later lookup on that view returns this instance.
        setRootTag(roots);
        // Schedules the first full binding, which also replaces the all-ones starting value of
        // mDirtyFlags with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x100 lies inside every mask that executeBindings
                // tests, so all views refresh, including the divider block, which tests 0x100
                // alone.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the refresh bit, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the item variable
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false, so the caller knows
            // this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel Item) {
        // Moves observation from the old model to the new one at local id 0, which onFieldChange
        // routes to onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new model has all of its getters called
            // again on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists; a true result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit that belongs to the changed property id of the item
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel Item, int fieldId) {
        // Field id 0 means every property changed and sets the whole-item bit. Each other id sets
        // one bit from the flag mapping; for example, id 34 sets 0x2, which is item.title. An
        // unknown id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock. Changes that arrive during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List tabItemsItemMeta = null;
        java.lang.CharSequence itemDescription = null;
        android.view.View.OnClickListener itemOnShareAndroidViewViewOnClickListener = null;
        int itemShowReminderViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener itemOnRemindAndroidViewViewOnClickListener = null;
        boolean itemShowReminder = false;
        boolean itemMetaIsEmpty = false;
        boolean itemIsLoggedIn = false;
        java.lang.CharSequence itemCaption = null;
        int itemIsLoggedInViewVISIBLEViewGONE = 0;
        int itemMetaIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.CharSequence itemTitle = null;
        boolean itemIsReminded = false;
        // Reads the model once, so every getter below runs on the same instance even if setItem
        // runs meanwhile.
        se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel item = mItem;

        // 0x1ff covers bits 0 to 8; if none of them is set, no getter is called and the locals
        // keep their defaults.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the property's own bit plus 0x1 (new model) and 0x100 (refresh).
            // Example: after only a title change, dirtyFlags is 0x2. 0x103 & 0x2 is nonzero, so
            // the title is read and set. 0x105 & 0x2 is zero, so the caption is left as it is.
            if ((dirtyFlags & 0x101L) != 0) {

                    // With a null model both listeners stay null, so the setOnClickListener calls
                    // below clear any earlier click handling.
                    if (item != null) {
                        // read item::onShare
                        itemOnShareAndroidViewViewOnClickListener = (((mItemOnShareAndroidViewViewOnClickListener == null) ? (mItemOnShareAndroidViewViewOnClickListener = new ItemSportDetailContentTabBindingImpl.ShareClickListener()) : mItemOnShareAndroidViewViewOnClickListener).setValue(item));
                        // read item::onRemind
                        itemOnRemindAndroidViewViewOnClickListener = (((mItemOnRemindAndroidViewViewOnClickListener == null) ? (mItemOnRemindAndroidViewViewOnClickListener = new ItemSportDetailContentTabBindingImpl.RemindClickListener()) : mItemOnRemindAndroidViewViewOnClickListener).setValue(item));
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {


                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {


                    if (item != null) {
                        // read item.caption
                        itemCaption = item.getCaption();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {


                    if (item != null) {
                        // read item.description
                        itemDescription = item.getDescription();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (item != null) {
                        // read item.isReminded
                        itemIsReminded = item.getIsReminded();
                    }
            }
            // With a null model itemShowReminder stays false, which makes remind GONE.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (item != null) {
                        // read item.showReminder
                        itemShowReminder = item.getShowReminder();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(itemShowReminder) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read (item.showReminder) ? View.VISIBLE : View.GONE
                    itemShowReminderViewVISIBLEViewGONE = (itemShowReminder) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // With a null model itemIsLoggedIn stays false, which hides shareLayout.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (item != null) {
                        // read item.isLoggedIn
                        itemIsLoggedIn = item.getIsLoggedIn();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(itemIsLoggedIn) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read (item.isLoggedIn) ? View.VISIBLE : View.GONE
                    itemIsLoggedInViewVISIBLEViewGONE = (itemIsLoggedIn) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // With a null model or a null list, itemMetaIsEmpty stays false, so metaLayout is
            // shown and setTabItems receives null.
            if ((dirtyFlags & 0x141L) != 0) {


                    if (item != null) {
                        // read item.meta
                        tabItemsItemMeta = item.getMeta();
                    }


                    // read item.meta.isEmpty(), a missing list counts as not empty
                    if (tabItemsItemMeta != null) {
                        itemMetaIsEmpty = tabItemsItemMeta.isEmpty();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(itemMetaIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (item.meta.isEmpty()) ? View.GONE : View.VISIBLE
                    itemMetaIsEmptyViewGONEViewVISIBLE = (itemMetaIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }


        // Each view is written only when its mask matched, so views whose inputs did not change
        // keep their current state.
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.caption, itemCaption);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.metaLayout.setVisibility(itemMetaIsEmptyViewGONEViewVISIBLE);
            // Sets the row's visibility first, then fills the row from the list through the
            // model's static helper.
            se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel.setTabItems(this.metaLayout, tabItemsItemMeta);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full refresh because the spacing comes from a resource and does not
            // depend on the model.
            se.pelviren.bonnier.databinding.ViewLayoutHelper.setDivider(this.metaLayout, metaLayout.getResources().getDimension(R.dimen.cdp_text_vertical_spacing));
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Checked and selected both follow isReminded, so any selector that keys on either
            // state shows the same result.
            this.remind.setChecked(itemIsReminded);
            this.remind.setSelected(itemIsReminded);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Both listeners come from the same 0x101 mask, so they change only when the model is
            // replaced or everything is refreshed.
            this.remind.setOnClickListener(itemOnRemindAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(itemOnShareAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.remind.setVisibility(itemShowReminderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.shareLayout.setVisibility(itemIsLoggedInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // Listener Stub Implementations
    public static final class RemindClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel value;
        /**
         * Returns null for a null model so the view ends up with no listener; otherwise it returns
         * this cached instance.
         */
        public final ItemSportDetailContentTabBindingImpl.RemindClickListener setValue(se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            // Hands the clicked view to the model's onRemind.
            this.value.onRemind(view); 
        }
    }
    public static final class ShareClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel value;
        public final ItemSportDetailContentTabBindingImpl.ShareClickListener setValue(se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            // Hands the clicked view to the model's onShare.
            this.value.onShare(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.caption
        flag 3 (0x8L): item.isLoggedIn
        flag 4 (0x10L): item.isReminded
        flag 5 (0x20L): item.showReminder
        flag 6 (0x40L): item.meta
        flag 7 (0x80L): item.description
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): item.meta.isEmpty() is false
        flag 10 (0x400L): item.meta.isEmpty() is true
        flag 11 (0x800L): item.isLoggedIn is false
        flag 12 (0x1000L): item.isLoggedIn is true
        flag 13 (0x2000L): item.showReminder is false
        flag 14 (0x4000L): item.showReminder is true
    flag mapping end*/
}
