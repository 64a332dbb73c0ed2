/*
 * Provides a binding for the item_search_result layout: a ConstraintLayout row with title and
 * caption texts, team and tournament logos, an image container and two guidelines, all driven by
 * one SearchResultViewModel. The static inflate and bind overloads create an instance from
 * R.layout.item_search_result, either with a supplied component or with
 * DataBindingUtil.getDefaultComponent(). The subclass hands the located views to the constructor.
 * It also implements setItem, which stores the model in mItem.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.SearchResultViewModel;

public abstract class ItemSearchResultBinding extends ViewDataBinding {
  /**
   * Holds the model most recently set through a subclass's setItem, and is null before that.
   */
  protected SearchResultViewModel mItem;

  // views
  @NonNull
  public final TextView caption;
  @NonNull
  public final Guideline halfGuideline;
  @NonNull
  public final ConstraintLayout image;
  @NonNull
  public final Guideline rightGuideline;
  @NonNull
  public final ConstraintLayout searchResultLayout;
  @NonNull
  public final ImageView teamAwayLogo;
  @NonNull
  public final ImageView teamHomeLogo;
  @NonNull
  public final TextView title;
  @NonNull
  public final ImageView tournamentLogo;

  /**
   * Subclasses pass in views already found in the inflated layout. ItemSearchResultBindingImpl
   * gives data to all of them except halfGuideline, rightGuideline and image, which are only
   * located so callers can reach them.
   */
  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView caption, Guideline halfGuideline, ConstraintLayout image, Guideline rightGuideline, ConstraintLayout searchResultLayout, ImageView teamAwayLogo, ImageView teamHomeLogo, TextView title, ImageView tournamentLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    //Initialize Views
    this.caption = caption;
    this.halfGuideline = halfGuideline;
    this.image = image;
    this.rightGuideline = rightGuideline;
    this.searchResultLayout = searchResultLayout;
    this.teamAwayLogo = teamAwayLogo;
    this.teamHomeLogo = teamHomeLogo;
    this.title = title;
    this.tournamentLogo = tournamentLogo;
  }

  public abstract void setItem(@Nullable SearchResultViewModel item);

  @Nullable
  public SearchResultViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout parameters, and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any container.
    return (ItemSearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result, null, false, component);
  }

  public static ItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which class to create for this view.
    return (ItemSearchResultBinding)bind(component, view, R.layout.item_search_result);
  }
}
