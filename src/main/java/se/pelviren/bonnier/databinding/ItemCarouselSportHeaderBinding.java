/*
 * Declares the typed binding for the sport carousel header layout, exposing the header
 * RelativeLayout and the show-more text view and holding the CarouselSportHeader that fills them.
 * The static factories either inflate R.layout.item_carousel_sport_header or bind an existing
 * view. The overloads without a component pass DataBindingUtil's default component on. setItem is
 * left to subclasses, which store the value in mItem for getItem.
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
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.sport.CarouselSportHeader;

public abstract class ItemCarouselSportHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView textShow;

  /**
   * Null until a subclass's setItem runs, so getItem returns null before then.
   */
  protected CarouselSportHeader mItem;

  protected ItemCarouselSportHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout headerLayout, TextView textShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.textShow = textShow;
  }

  public abstract void setItem(@Nullable CarouselSportHeader item);

  @Nullable
  public CarouselSportHeader getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCarouselSportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselSportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemCarouselSportHeaderBinding>inflateInternal(inflater, R.layout.item_carousel_sport_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarouselSportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselSportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemCarouselSportHeaderBinding>inflateInternal(inflater, R.layout.item_carousel_sport_header, null, false, component);
  }

  public static ItemCarouselSportHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemCarouselSportHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of the header layout, identified here by its layout
    // id.
    return (ItemCarouselSportHeaderBinding)bind(component, view, R.layout.item_carousel_sport_header);
  }
}
