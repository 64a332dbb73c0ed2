/*
 * Copies values from a BaseDetailViewModel into the sport detail views and wires the share and
 * remind clicks to that model. setItem registers the model as observable field 0 and marks bit 0x1
 * dirty; later property changes arrive through onFieldChange, which sets one bit per property.
 * executeBindings takes and clears the collected mask under the object lock, reads only the
 * properties whose bits are set, and writes only the affected views. Most masks checked there
 * combine 0x200 (full refresh), 0x1 (whole item changed) and one property bit, for example 0x203
 * for the title.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

public class ItemDetailSportContentBindingImpl extends ItemDetailSportContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the share icon and share text view ids to slots 7 and 8 of the array filled by
     * mapBindings; the constructor reads those slots back as shareIcon and share.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_icon, 7);
        sViewsWithIds.put(R.id.share, 8);
    }
    /**
     * Its visibility follows item.getIsLoggedIn(); it is private because the abstract binding
     * exposes no field for it.
     */
    @NonNull
    private final RelativeLayout loggedInContainer;
    @NonNull
    private final LinearLayout metaList;
    /**
     * Each listener is created on the first pass with a non-null item and then reused; later
     * passes only change the model it forwards to.
     */
    private ItemDetailSportContentBindingImpl.ShareClickListener shareListener;
    private ItemDetailSportContentBindingImpl.RemindClickListener remindListener;

    /**
     * The layout may have several root views; mapBindings walks them and returns nine slots,
     * indexed as the private constructor expects.
     */
    public ItemDetailSportContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ItemDetailSportContentBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // One local field, the item, is watched at index 0. Slot 0 is the title and slot 1 the
        // caption, in the parameter order of the abstract constructor.
        super(bindingComponent, roots[0], 1
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (CheckedTextView) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[0]
            );
        this.caption.setTag(null);
        this.description.setTag(null);
        this.loggedInContainer = (RelativeLayout) bindings[2];
        this.loggedInContainer.setTag(null);
        this.metaList = (LinearLayout) bindings[6];
        this.metaList.setTag(null);
        this.remind.setTag(null);
        this.shareLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(roots);
        // Marks everything dirty, so the first executeBindings fills every view even before
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit. It matches every mask in executeBindings, and it
                // is the only bit that reaches the one-time divider setup.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unflushed bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is recognised; returning false for any other id tells the caller this layout
        // has no such variable.
        if (16 == variableId) {
            setItem((BaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BaseDetailViewModel Item) {
        // Moves the observer at local field 0 to the new item, so property changes on the new
        // model mark this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 matches every mask in executeBindings except the divider's 0x200 alone, so a
            // new item refreshes all views that depend on it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that variable 16 changed, then schedules executeBindings instead of
        // running it here.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; its changes go to onChangeItem, and any other index is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BaseDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id sets one bit read by one group in executeBindings: 34 title (0x2),
     * 4 caption (0x4), 25 login visibility (0x8), 45 checked state (0x10), 22 remind text (0x20),
     * 29 reminder visibility (0x40), 33 description (0x80), 23 meta list (0x100). Id 0 sets 0x1,
     * the same bit as setItem. Unknown ids return false and leave the mask unchanged.
     */
    private boolean onChangeItem(BaseDetailViewModel Item, int fieldId) {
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
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) {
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
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence itemTitle = null;
        int metaVisibility = 0;
        CharSequence itemDescription = null;
        CharSequence itemCaption = null;
        BaseDetailViewModel item = mItem;
        int reminderVisibility = 0;
        String itemRemindText = null;
        int loginVisibility = 0;
        boolean isDescriptionEmpty = false;
        boolean isMetaEmpty = false;
        boolean itemIsReminded = false;
        List itemMeta = null;
        boolean itemShowReminder = false;
        boolean itemIsLoggedIn = false;
        ShareClickListener itemItemShareViewShareLayoutAndroidViewViewOnClickListener = null;
        RemindClickListener itemItemRemindRemindAndroidViewViewOnClickListener = null;

        // Listeners are prepared only for a non-null item; with a null item both stay null, and
        // the click handlers are removed further down.
        if ((dirtyFlags & 0x201L) != 0) {
            if (item != null) {
                // read item::share
                itemItemShareViewShareLayoutAndroidViewViewOnClickListener = this.shareListener;
                if (itemItemShareViewShareLayoutAndroidViewViewOnClickListener == null) {
                    itemItemShareViewShareLayoutAndroidViewViewOnClickListener = new ShareClickListener();
                    this.shareListener = itemItemShareViewShareLayoutAndroidViewViewOnClickListener;
                }
                // setValue points the reused listener at the current item and returns it, or
                // returns null when the item is null.
                itemItemShareViewShareLayoutAndroidViewViewOnClickListener = itemItemShareViewShareLayoutAndroidViewViewOnClickListener.setValue(item);
                // read item::remind
                itemItemRemindRemindAndroidViewViewOnClickListener = this.remindListener;
                if (itemItemRemindRemindAndroidViewViewOnClickListener == null) {
                    itemItemRemindRemindAndroidViewViewOnClickListener = new RemindClickListener();
                    this.remindListener = itemItemRemindRemindAndroidViewViewOnClickListener;
                }
                itemItemRemindRemindAndroidViewViewOnClickListener = itemItemRemindRemindAndroidViewViewOnClickListener.setValue(item);
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x205L) != 0) {
                if (item != null) {
                    // read item.caption
                    itemCaption = item.getCaption();
                }
        }
        if ((dirtyFlags & 0x281L) != 0) {
                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                }

                // a missing description counts as empty
                isDescriptionEmpty = ((itemDescription != null) ? itemDescription.length() : 0) == 0;
        }
        // Example: a null list leaves isMetaEmpty false, so the meta list stays VISIBLE; an empty
        // list gives true and GONE.
        if ((dirtyFlags & 0x301L) != 0) {
                if (item != null) {
                    // read item.meta
                    itemMeta = item.getMeta();
                }

                // a missing meta list is not treated as empty
                isMetaEmpty = (itemMeta != null) ? itemMeta.isEmpty() : false;

            if((dirtyFlags & 0x301L) != 0) {
                if(isMetaEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
                // read item.meta.isEmpty() ? GONE : VISIBLE
                metaVisibility = (isMetaEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        // A null item leaves itemIsLoggedIn false, so loggedInContainer is hidden with GONE; true
        // shows it.
        if ((dirtyFlags & 0x209L) != 0) {
                if (item != null) {
                    // read item.isLoggedIn
                    itemIsLoggedIn = item.getIsLoggedIn();
                }

            if((dirtyFlags & 0x209L) != 0) {
                if(itemIsLoggedIn) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
                // read item.isLoggedIn ? VISIBLE : GONE
                loginVisibility = (itemIsLoggedIn) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x221L) != 0) {
                if (item != null) {
                    // read item.remindText
                    itemRemindText = item.getRemindText();
                }
        }
        if ((dirtyFlags & 0x211L) != 0) {
                if (item != null) {
                    // read item.isReminded
                    itemIsReminded = item.getIsReminded();
                }
        }
        // A null item leaves showReminder false, so the remind view is hidden with GONE.
        if ((dirtyFlags & 0x241L) != 0) {
                if (item != null) {
                    // read item.showReminder
                    itemShowReminder = item.getShowReminder();
                }

            if((dirtyFlags & 0x241L) != 0) {
                if(itemShowReminder) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
                // read item.showReminder ? VISIBLE : GONE
                reminderVisibility = (itemShowReminder) ? (View.VISIBLE) : (View.GONE);
        }

        // The emptiness flag comes from the description group above. A null description and ""
        // both give true, and "Live" gives false.
        if ((dirtyFlags & 0x281L) != 0) {
            ViewLayoutHelper.setLayoutMarginsForSportCDPDescription(this.description, isDescriptionEmpty);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.metaList.setVisibility(metaVisibility);
            // Visibility is set first; setItems then receives the list, or null when the item or
            // its meta is null.
            BaseDetailViewModel.setItems(this.metaList, itemMeta);
        }
        // Only the full-refresh bit reaches this step. The divider spacing from
        // R.dimen.cdp_text_vertical_spacing is applied on the first pass and after invalidateAll,
        // never on an item or property change.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewLayoutHelper.setDivider(this.metaList, this.metaList.getResources().getDimension(R.dimen.cdp_text_vertical_spacing));
        }
        // Checked and selected state both follow isReminded, so a null item leaves the remind view
        // unchecked and unselected.
        if ((dirtyFlags & 0x211L) != 0) {
            this.remind.setChecked(itemIsReminded);
            this.remind.setSelected(itemIsReminded);
        }
        // Null listeners from a null item clear both click handlers.
        if ((dirtyFlags & 0x201L) != 0) {
            this.remind.setOnClickListener(itemItemRemindRemindAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(itemItemShareViewShareLayoutAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.remind.setVisibility(reminderVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.remind, itemRemindText);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.caption, itemCaption);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.description, itemDescription);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.loggedInContainer.setVisibility(loginVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // Listener Stub Implementations
    public static final class ShareClickListener implements android.view.View.OnClickListener{
        private BaseDetailViewModel value;
        /**
         * Returning null for a null model lets executeBindings pass null to setOnClickListener
         * instead of attaching a listener with nothing to forward to.
         */
        public final ShareClickListener setValue(BaseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model that was stored by the setValue call
            // preceding attachment.
            this.value.onShare(arg0); 
        }
    }
    public static final class RemindClickListener implements android.view.View.OnClickListener{
        private BaseDetailViewModel value;
        /**
         * Same pattern as ShareClickListener, but clicks are forwarded to onRemind.
         */
        public final RemindClickListener setValue(BaseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onRemind(arg0); 
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
}
