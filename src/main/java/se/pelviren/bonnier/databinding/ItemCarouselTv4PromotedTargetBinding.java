/*
 * Defines the binding type for the promoted target carousel item layout. It exposes that layout's
 * image view and keeps the bound CarouselTV4PromotedTarget in mItem. Static factories either
 * inflate the layout or attach to a view already inflated from it. A subclass must implement
 * setItem and store the item in mItem so that getItem returns it. Every factory passes the
 * item_carousel_tv4_promoted_target layout resource to ViewDataBinding and casts the result to
 * this type.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import se.pelviren.bonnier.viewmodel.carousel.CarouselTV4PromotedTarget;

public abstract class ItemCarouselTv4PromotedTargetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Written only through a subclass's setItem. It is null until an item is bound.
   */
  protected CarouselTV4PromotedTarget mItem;

  protected ItemCarouselTv4PromotedTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    // The local field count tells the base class how many observable slots a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * An implementation has to assign mItem, because getItem reads that field directly.
   */
  public abstract void setItem(@Nullable CarouselTV4PromotedTarget item);

  @Nullable
  public CarouselTV4PromotedTarget getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCarouselTv4PromotedTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the result matches the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselTv4PromotedTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated layout joins root. Otherwise root only supplies layout
    // parameters.
    return (ItemCarouselTv4PromotedTargetBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_tv4_promoted_target, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarouselTv4PromotedTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselTv4PromotedTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view with no parent layout parameters applied.
    return (ItemCarouselTv4PromotedTargetBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_tv4_promoted_target, null, false, component);
  }

  public static ItemCarouselTv4PromotedTargetBinding bind(@NonNull View view) {
    // For views already inflated from this layout. The default component is used.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCarouselTv4PromotedTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_carousel_tv4_promoted_target for this binding
    // lookup to fit.
    return (ItemCarouselTv4PromotedTargetBinding)bind(component, view, se.pelviren.bonnier.R.layout.item_carousel_tv4_promoted_target);
  }
}
