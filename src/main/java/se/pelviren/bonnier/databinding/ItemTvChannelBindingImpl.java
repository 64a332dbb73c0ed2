/*
 * Fills one TV channel row: it loads the item's logo, shows or hides the lock icon from the item's
 * access flag and the login flag, and forwards clicks on the row to the item. setItem sets dirty
 * bit 0x1, setIsLoggedIn 0x2 and invalidateAll 0x4. executeBindings snapshots and clears the mask,
 * then updates only the views whose inputs changed. The item is not registered for change
 * callbacks, so changes inside it show only after setItem or invalidateAll.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.view.click.ClickForwarder;
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData;

public class ItemTvChannelBindingImpl extends ItemTvChannelBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits 0x1 to 0x4 mark changed inputs; executeBindings adds 0x8 or 0x10 for the access branch
     * and 0x20 or 0x40 for the lock result to its local copy only.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with this binding as its callback and id 1; executeBindings
     * attaches it to the root layout only when bit 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemTvChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTvChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        this.channelLockIcon.setTag(null);
        this.tvChannelLayout.setTag(null);
        this.tvChannelLogo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id of "item", 25 that of "isLoggedIn"
        if (16 == variableId) {
            setItem((TvChannelViewData) variable);
        }
        else if (25 == variableId) {
            // The variable must be a non-null Boolean, since the cast unboxes it.
            setIsLoggedIn((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TvChannelViewData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TvChannelViewData item = mItem;
        boolean isLoggedIn = mIsLoggedIn;
        java.lang.Boolean itemHasAccess = null;
        boolean itemHasAccessUnbox;
        java.lang.String itemLogoUrl = null;
        int channelLockIconVisibility;

        // Access is read whenever any input changed; a null item or a null hasAccess unboxes to
        // false.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.hasAccess
                    itemHasAccess = item.getHasAccess();
                }

                // read safeUnbox(item.hasAccess)
                itemHasAccessUnbox = ViewDataBinding.safeUnbox(itemHasAccess);
            if((dirtyFlags & 0x7L) != 0) {
                if(itemHasAccessUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // The logo URL is read only for item changes or full refreshes (mask 0x5), so a login
            // change alone does not reload the image.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.logoUrl
                    itemLogoUrl = item.getLogoUrl();
                }
            }
        }
        else {
            itemHasAccessUnbox = false;
        }

        // read !isLoggedIn, needed only when the item has no access
        boolean notLoggedIn = (dirtyFlags & 0x8L) != 0 ? !isLoggedIn : false;

        // Worked cases: hasAccess true gives GONE (8) whatever the login; hasAccess false while
        // logged in gives VISIBLE (0); hasAccess false while logged out gives GONE. A null item
        // counts as no access, so a logged-in row with no item shows the lock.
        if ((dirtyFlags & 0x7L) != 0) {
            // the lock icon is hidden when the item has access or the user is not logged in
            boolean hideLockIcon = true;
            if (!itemHasAccessUnbox) {
                hideLockIcon = notLoggedIn;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= hideLockIcon ? 0x40L : 0x20L;
            }
            channelLockIconVisibility = hideLockIcon ? 0x8 : 0x0;
        }
        else {
            channelLockIconVisibility = 0x0;
        }

        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.channelLockIcon.setVisibility(channelLockIconVisibility);
        }
        // The listener is attached only on a full refresh, not on each item or login change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvChannelLayout.setOnClickListener(mCallback2);
        }
        // itemLogoUrl is null when the item is null, and that null is passed on to the loader.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoadHelper.loadLogo(this.tvChannelLogo, itemLogoUrl);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        TvChannelViewData item = mItem;
        // sourceId is ignored. The item is read once into a local so that a concurrent setItem
        // cannot swap it between the null check and onChannelClick, and a click with no item does
        // nothing.
        boolean itemNotNull = (item) != (null);
        if (itemNotNull) {
            item.onChannelClick();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
