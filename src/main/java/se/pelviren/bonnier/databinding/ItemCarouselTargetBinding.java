/*
 * Defines the binding type for the carousel target item layout. It exposes that layout's root
 * LinearLayout as carouselTargetLayout and keeps the bound CarouselTarget in mTargetItem. Static
 * factories either inflate the layout or attach to a view already inflated from it. A subclass
 * supplies setTargetItem, which must write mTargetItem so that getTargetItem returns the last
 * target set. Each factory goes through ViewDataBinding with the item_carousel_target layout
 * resource and casts the result to this type.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import se.pelviren.bonnier.viewmodel.carousel.CarouselTarget;

public abstract class ItemCarouselTargetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout carouselTargetLayout;

  /**
   * Set only through the subclass's setTargetItem. It stays null until a target is bound.
   */
  protected CarouselTarget mTargetItem;

  protected ItemCarouselTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carouselTargetLayout) {
    // The local field count sizes the observable slots the subclass registers for its target.
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselTargetLayout = carouselTargetLayout;
  }

  public abstract void setTargetItem(@Nullable CarouselTarget targetItem);

  @Nullable
  public CarouselTarget getTargetItem() {
    return mTargetItem;
  }

  @NonNull
  public static ItemCarouselTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so both overloads inflate the same way.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated layout becomes a child of root. Otherwise root only
    // supplies layout parameters.
    return (ItemCarouselTargetBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_target, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarouselTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached and without parent layout
    // parameters.
    return (ItemCarouselTargetBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_target, null, false, component);
  }

  public static ItemCarouselTargetBinding bind(@NonNull View view) {
    // For a view inflated from item_carousel_target elsewhere. The default component is used.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCarouselTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view was inflated from.
    return (ItemCarouselTargetBinding)bind(component, view, se.pelviren.bonnier.R.layout.item_carousel_target);
  }
}
