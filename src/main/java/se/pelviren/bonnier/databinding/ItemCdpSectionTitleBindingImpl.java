/*
 * Keeps the TextView inside the section title layout showing the current TitleItem's title.
 * setTitleItem and observable callbacks set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later snapshots and clears those bits and, when any are set, copies getTitle
 * into the text view. The constructor starts with everything dirty, so the first pass writes the
 * text even when no item was set.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemCdpSectionTitleBindingImpl extends ItemCdpSectionTitleBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    // bit 0x1: titleItem changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemCdpSectionTitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 entries: index 0 is the root RelativeLayout and index 1 is the
        // TextView that shows the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCdpSectionTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is exposed as similarAssetsTitle; the 1 is the number of observed local
        // fields, and slot 0 is the title item.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.similarAssetsTitle.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the text is set, to null if no item is given, right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing; a pending 0x1 is covered because 0x2 already forces
                // the title to be recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 maps to setTitleItem; any other id is ignored and the method returns
        // false.
        if (19 == variableId) {
            setTitleItem((se.pelviren.bonnier.viewmodel.detail.TitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleItem(@Nullable se.pelviren.bonnier.viewmodel.detail.TitleItem TitleItem) {
        // Moves the observer in slot 0 onto the new TitleItem, dropping it from the old one, or
        // removes it on null.
        updateRegistration(0, TitleItem);
        this.mTitleItem = TitleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleItem((se.pelviren.bonnier.viewmodel.detail.TitleItem) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the title dirty only for field id 0; notifications with other field ids return false
     * and cause no rebind.
     */
    private boolean onChangeTitleItem(se.pelviren.bonnier.viewmodel.detail.TitleItem TitleItem, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setTitleItem during this
            // pass sets a bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleItemTitle = null;
        se.pelviren.bonnier.viewmodel.detail.TitleItem titleItem = mTitleItem;

        // For example, after setTitleItem the flags are 0x1 and 0x1 & 0x3 is nonzero, so the text
        // is refreshed; a null item leaves titleItemTitle null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (titleItem != null) {
                    titleItemTitle = titleItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleItemTitle);
        }
    }
}
