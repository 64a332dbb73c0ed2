/*
 * Defines the binding type for the theme target carousel item layout. It exposes that layout's
 * image view and keeps the bound CarouselThemeTarget in mItem. Static factories either inflate the
 * layout or attach to an existing view of it. A subclass implements setItem, which must write
 * mItem for getItem to return it. Each factory resolves the binding with the
 * item_carousel_theme_target layout resource and casts it to this type.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import se.pelviren.bonnier.viewmodel.carousel.CarouselThemeTarget;

public abstract class ItemCarouselThemeTargetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Assigned only by the subclass's setItem. It is null while no item is bound.
   */
  protected CarouselThemeTarget mItem;

  protected ItemCarouselThemeTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    // The local field count tells the base class how many observable slots the subclass will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItem(@Nullable CarouselThemeTarget item);

  @Nullable
  public CarouselThemeTarget getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCarouselThemeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselThemeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return (ItemCarouselThemeTargetBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_theme_target, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarouselThemeTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselThemeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters applied.
    return (ItemCarouselThemeTargetBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_theme_target, null, false, component);
  }

  public static ItemCarouselThemeTargetBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_carousel_theme_target, using the default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCarouselThemeTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from the item_carousel_theme_target layout for this lookup to match.
    return (ItemCarouselThemeTargetBinding)bind(component, view, se.pelviren.bonnier.R.layout.item_carousel_theme_target);
  }
}
