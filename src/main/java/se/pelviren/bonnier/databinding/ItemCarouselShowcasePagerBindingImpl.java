/*
 * Concrete binding for the showcase pager layout. It finds the pager and tab layout by id and the
 * root by its binding tag, and passes them to the base class. The item is stored through setItem,
 * but executeBindings only clears the dirty flags, so no view is written from the item. Any setup
 * of the pager or tabs has to be done by code that reads the exposed view fields.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.carousel.CarouselShowcaseViewPager;
import se.pelviren.bonnier.views.PelvirenViewPager;

public class ItemCarouselShowcasePagerBindingImpl extends ItemCarouselShowcasePagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots so mapBindings can place views that carry no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // carousel_pager goes to slot 1 and carousel_tab_layout to slot 2. These indices must
        // match the casts in the private constructor.
        sViewsWithIds.put(R.id.carousel_pager, 1);
        sViewsWithIds.put(R.id.carousel_tab_layout, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemCarouselShowcasePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: 0 for the root, 1 for the pager and 2 for the tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCarouselShowcasePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (PelvirenViewPager) bindings[1]
                , (TabLayout) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        // Only the root carries a binding tag to clear. The other two views were found by id.
        this.pagerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 goes to setItem. Any other id returns false.
        if (16 == variableId) {
            setItem((CarouselShowcaseViewPager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CarouselShowcaseViewPager Item) {
        // Only stores the item. No observer is registered, no dirty bit is set and no rebind is
        // requested.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((CarouselShowcaseViewPager) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(CarouselShowcaseViewPager Item, int fieldId) {
        // A whole-object notice sets the item bit. Even so, a rebind after that writes nothing,
        // because executeBindings ignores the flags.
        if (fieldId == se.pelviren.bonnier.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags so hasPendingBindings reports false after a pass. No view is updated
        // here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
