/*
 * Concrete binding for the series tab layout row. It finds the tab layout and the pager by id and
 * keeps the container as the root. It keeps the dirty-flag bookkeeping of a binding, but
 * executeBindings writes nothing to the views, and the model passed in is only stored in mItem.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.view.FontTabLayout;

public class ItemCdpSeriesTablayoutBindingImpl extends ItemCdpSeriesTablayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views are found by id and placed at indices 1 and 2 of the mapBindings array;
        // the container at index 0 is found as the tagged root.
        sViewsWithIds.put(R.id.series_detail_tablayout, 1);
        sViewsWithIds.put(R.id.series_detail_viewpager, 2);
    }

    public ItemCdpSeriesTablayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCdpSeriesTablayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FontTabLayout) bindings[1]
            , (ViewPager) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Only the container carried a binding tag, so it is the only view whose tag is cleared.
        this.tabLayoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings clears it without touching any
                // view.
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
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel Item) {
        // Only stores the model: it neither registers for model changes nor sets a dirty bit, so
        // no rebind follows from this call.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel Item, int fieldId) {
        // Field id 0 signals a whole-object change and sets bit 0x1; any other field returns
        // false.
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
        synchronized(this) {
            // No view depends on the model, so a pass only clears the pending flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
