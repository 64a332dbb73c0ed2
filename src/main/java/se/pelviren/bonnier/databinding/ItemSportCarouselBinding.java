/*
 * Provides a binding for the item_sport_carousel layout: a RelativeLayout that holds a
 * RecyclerView, tied to a SportCarousel item. The static inflate overloads build it from
 * R.layout.item_sport_carousel, either with a given component or with
 * DataBindingUtil.getDefaultComponent(). The bind overloads attach to a view already inflated from
 * that layout. A subclass supplies both located views to the constructor and implements setItem.
 * getItem returns whatever that subclass stored in mItem.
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
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.sport.SportCarousel;

public abstract class ItemSportCarouselBinding extends ViewDataBinding {
  /**
   * Holds the carousel most recently set through a subclass's setItem, and is null before any
   * call.
   */
  protected SportCarousel mItem;

  // views
  @NonNull
  public final RecyclerView carouselRecyclerView;
  @NonNull
  public final RelativeLayout layout;

  /**
   * The RecyclerView and RelativeLayout arrive already found in the inflated layout and are
   * exposed as final public fields for direct access.
   */
  protected ItemSportCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView carouselRecyclerView, RelativeLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    //Initialize Views
    this.carouselRecyclerView = carouselRecyclerView;
    this.layout = layout;
  }

  public abstract void setItem(@Nullable SportCarousel item);

  @Nullable
  public SportCarousel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSportCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false lets root supply layout parameters while the caller decides when
    // to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSportCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSportCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root in a container itself.
    return (ItemSportCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_carousel, null, false, component);
  }

  public static ItemSportCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSportCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must come from item_sport_carousel.
    return (ItemSportCarouselBinding)bind(component, view, R.layout.item_sport_carousel);
  }
}
