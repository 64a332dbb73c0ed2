/*
 * Declares the typed view references and the view-model slot of the sport filters dialog. It also
 * offers static factories that inflate or bind that layout through the data binding library. Each
 * factory without a component argument fetches DataBindingUtil's default component and delegates
 * to the matching deprecated overload, which passes R.layout.dialog_sport_filters to the library.
 * A concrete subclass fills the fields and implements setItem.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.view.PelvirenSwitch;
import se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel;

public abstract class DialogSportFiltersBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final PelvirenSwitch toggleIcon;

  @NonNull
  public final RelativeLayout toggleRow;

  /**
   * Holds the model last passed to setItem. It stays null until then, and getItem returns it
   * unchanged.
   */
  protected SportDialogViewModel mItem;

  /**
   * The views arrive already located in the inflated tree, and _localFieldCount sizes the
   * superclass's table of observed objects. The arguments are positional, so a caller that swaps
   * two of the TextViews still compiles.
   */
  protected DialogSportFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, Button filterButton, RecyclerView filtersRecyclerView,
      TextView pageTitle, TextView switchTitle, PelvirenSwitch toggleIcon, RelativeLayout toggleRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.filterButton = filterButton;
    this.filtersRecyclerView = filtersRecyclerView;
    this.pageTitle = pageTitle;
    this.switchTitle = switchTitle;
    this.toggleIcon = toggleIcon;
    this.toggleRow = toggleRow;
  }

  public abstract void setItem(@Nullable SportDialogViewModel item);

  @Nullable
  public SportDialogViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static DialogSportFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSportFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. Otherwise
    // root only supplies layout params.
    return ViewDataBinding.<DialogSportFiltersBinding>inflateInternal(inflater, R.layout.dialog_sport_filters, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSportFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSportFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params and is not
    // attached anywhere.
    return ViewDataBinding.<DialogSportFiltersBinding>inflateInternal(inflater, R.layout.dialog_sport_filters, null, false, component);
  }

  public static DialogSportFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSportFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated dialog_sport_filters layout. The result
    // is cast to this binding type.
    return (DialogSportFiltersBinding)bind(component, view, R.layout.dialog_sport_filters);
  }
}
