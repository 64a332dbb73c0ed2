/*
 * Binds the sport-filters title row, whose TextView is located by id and gets no bound value.
 * setItem only keeps the view model reference, and executeBindings clears the dirty bits without
 * touching any view, so the title text comes from the layout alone. The dirty-bit methods still
 * track 0x1 for item changes and 0x2 for full invalidation, which hasPendingBindings reports.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemSportFiltersTitleBindingImpl extends ItemSportFiltersTitleBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Places the title TextView at index 1 of the bindings array by its view id.
    sViewsWithIds.put(R.id.filter_type_title, 1);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public ItemSportFiltersTitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views: index 0 is the ConstraintLayout root and index 1 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSportFiltersTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        );
    mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x2, so hasPendingBindings reports true until the next executeBindings.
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
      setItem((se.pelviren.bonnier.viewmodel.sport.filter.SportFilterTitleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable se.pelviren.bonnier.viewmodel.sport.filter.SportFilterTitleViewModel Item) {
    // Does not call updateRegistration, so the item's property events do not reach onFieldChange
    // through this method.
    this.mItem = Item;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((se.pelviren.bonnier.viewmodel.sport.filter.SportFilterTitleViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(se.pelviren.bonnier.viewmodel.sport.filter.SportFilterTitleViewModel Item, int fieldId) {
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
      // Clearing the bits makes hasPendingBindings false again, even though no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
