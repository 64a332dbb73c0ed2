/*
 * Abstract data binding for the item_list_personalized_title layout. It exposes the root
 * RelativeLayout and the bound PersonalizedTitleItem. The static inflate and bind overloads either
 * forward to a sibling with DataBindingUtil.getDefaultComponent() or call the data binding library
 * with the layout id and cast the result to this type. setItem is left to the concrete binding.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedTitleItem;

public abstract class ItemListPersonalizedTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Item last passed to setItem. It is null until then, and getItem returns it unchanged.
   */
  protected PersonalizedTitleItem mItem;

  protected ItemListPersonalizedTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleLayout is the only view kept here. The layout's TextView is held privately by the
    // concrete binding.
    this.titleLayout = titleLayout;
  }

  public abstract void setItem(@Nullable PersonalizedTitleItem item);

  @Nullable
  public PersonalizedTitleItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListPersonalizedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListPersonalizedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemListPersonalizedTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_personalized_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListPersonalizedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListPersonalizedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so no layout params derived from a parent are
    // applied.
    return (ItemListPersonalizedTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_personalized_title, null, false, component);
  }

  public static ItemListPersonalizedTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListPersonalizedTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view. The cast assumes the view was inflated from
    // item_list_personalized_title.
    return (ItemListPersonalizedTitleBinding)bind(component, view, R.layout.item_list_personalized_title);
  }
}
