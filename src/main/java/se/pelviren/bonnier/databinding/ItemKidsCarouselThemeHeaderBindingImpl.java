/*
 * Binds the title of a KidsCarouselThemeHeader into a TextView that sits inside a RelativeLayout
 * root, using the data binding dirty-flag scheme. setItem, or a field change on the item, sets bit
 * 0x1, and invalidateAll sets bit 0x2; each of these then requests a rebind. executeBindings later
 * takes and clears the flags under the lock and, if either bit is set, writes the title, which is
 * null when the item is null. The constructor maps both views from the root and forces a first
 * full bind.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemKidsCarouselThemeHeaderBindingImpl extends ItemKidsCarouselThemeHeaderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout boundRoot;

    public ItemKidsCarouselThemeHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 2 views, with no included layouts and no views mapped by id; index
        // 0 is the root layout and index 1 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemKidsCarouselThemeHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observable slot, slot 0, which setItem registers the
        // item in.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the title is written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so pending flags are replaced by 0x2; it
                // still passes the 0x3 mask in executeBindings, so the title is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the binding id of "item"
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeHeader) variable);
        }
        else {
            // Any other id is rejected with false, which tells the caller that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeHeader Item) {
        // Moves observation of slot 0 to the new item, so later property changes on it arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeHeader) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeHeader Item, int fieldId) {
        // Only fieldId 0 marks the item dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // not a property id of Item
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String itemTitle = null;
        se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeHeader Item = mItem;
        // executing the main body
        if ((dirtyFlags & 0x3L) != 0) {

            if (Item != null) {
                // read item.title
                itemTitle = Item.getTitle();
            }
        }
        // For example, after setItem(null) the flags are 0x1, and 0x1 & 0x3 is nonzero; itemTitle
        // stays null, so setText is called with null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
