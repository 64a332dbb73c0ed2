/*
 * Copies SportSubtitleItem.getSubtitle into epgItemSubtitle. setSportSubtitleItem, or a field id 0
 * notification from the observed item, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and writes the text. The
 * constructor's invalidateAll sets bit 0x2 so the first pass runs before any item is set.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSportEventSubtitleBindingImpl extends ItemSportEventSubtitleBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSportEventSubtitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: slot 0 holds the RelativeLayout root and slot 1 the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSportEventSubtitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.epgItemSubtitle.setTag(null);
        this.subtitleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone, which is enough for executeBindings to
                // rewrite the text.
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
        // 7 is the only accepted variable id; other ids return false, and a value of another type
        // fails the cast with ClassCastException.
        if (7 == variableId) {
            setSportSubtitleItem((se.pelviren.bonnier.viewmodel.sport.SportSubtitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSportSubtitleItem(@Nullable se.pelviren.bonnier.viewmodel.sport.SportSubtitleItem SportSubtitleItem) {
        // Registers slot 0 on the new item before storing it, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, SportSubtitleItem);
        this.mSportSubtitleItem = SportSubtitleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSportSubtitleItem((se.pelviren.bonnier.viewmodel.sport.SportSubtitleItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSportSubtitleItem(se.pelviren.bonnier.viewmodel.sport.SportSubtitleItem SportSubtitleItem, int fieldId) {
        // Only field id 0 marks the text dirty; other field ids return false and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made while binding leaves its bit set for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.sport.SportSubtitleItem sportSubtitleItem = mSportSubtitleItem;
        java.lang.String itemSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (sportSubtitleItem != null) {
                    // read sportSubtitleItem.subtitle
                    itemSubtitle = sportSubtitleItem.getSubtitle();
                }
        }
        // Either bit 0x1 or 0x2 rewrites the text; with a null item itemSubtitle stays null and
        // that null is what the TextView receives.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.epgItemSubtitle, itemSubtitle);
        }
    }
    // dirty flag: 0x1 sportSubtitleItem changed, 0x2 full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
