/*
 * Declares the typed binding for the sport-filters title row: it exposes a single filterTypeTitle
 * TextView, holds a SportFilterTitleViewModel for the implementation to set, and supplies static
 * factories. Inflate overloads end in inflateInternal with item_sport_filters_title, and bind
 * wraps an existing view of that layout. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.sport.filter.SportFilterTitleViewModel;

public abstract class ItemSportFiltersTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterTypeTitle;

  /**
   * Assigned by setItem in the implementation; getItem returns it unchanged, and it is null before
   * any item is set.
   */
  protected SportFilterTitleViewModel mItem;

  /**
   * Receives the title view from the implementation's bindings array at index 1.
   */
  protected ItemSportFiltersTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTypeTitle = filterTypeTitle;
  }

  public abstract void setItem(@Nullable SportFilterTitleViewModel item);

  @Nullable
  public SportFilterTitleViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSportFiltersTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSportFiltersTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSportFiltersTitleBinding)ViewDataBinding.<ItemSportFiltersTitleBinding>inflateInternal(
        inflater, R.layout.item_sport_filters_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSportFiltersTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSportFiltersTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSportFiltersTitleBinding)ViewDataBinding.<ItemSportFiltersTitleBinding>inflateInternal(
        inflater, R.layout.item_sport_filters_title, null, false, component);
  }

  public static ItemSportFiltersTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSportFiltersTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of item_sport_filters_title.
    return (ItemSportFiltersTitleBinding)bind(component, view, R.layout.item_sport_filters_title);
  }
}
