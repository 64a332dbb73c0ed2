/*
 * Declares the typed binding for the sport digest carousel item: it exposes the caption, image
 * frame and title views and holds the SportDigestItem that fills them. Each factory either
 * inflates R.layout.item_carousel_sport_digest or binds an already inflated view. The overloads
 * without a component argument pass DataBindingUtil's default component on. Subclasses implement
 * setItem and store the value in mItem, which getItem only reads back.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.sport.SportDigestItem;

public abstract class ItemCarouselSportDigestBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final TextView title;

  /**
   * Null until a subclass's setItem runs, so getItem returns null before any item is bound.
   */
  protected SportDigestItem mItem;

  protected ItemCarouselSportDigestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView caption, FrameLayout image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.image = image;
    this.title = title;
  }

  public abstract void setItem(@Nullable SportDigestItem item);

  @Nullable
  public SportDigestItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCarouselSportDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselSportDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCarouselSportDigestBinding>inflateInternal(inflater, R.layout.item_carousel_sport_digest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarouselSportDigestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselSportDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemCarouselSportDigestBinding>inflateInternal(inflater, R.layout.item_carousel_sport_digest, null, false, component);
  }

  public static ItemCarouselSportDigestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemCarouselSportDigestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of R.layout.item_carousel_sport_digest, whose id
    // selects the binding class built for it.
    return (ItemCarouselSportDigestBinding)bind(component, view, R.layout.item_carousel_sport_digest);
  }
}
