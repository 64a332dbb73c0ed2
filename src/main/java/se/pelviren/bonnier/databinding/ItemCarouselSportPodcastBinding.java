/*
 * Defines the binding type for the sport podcast carousel item layout. It exposes that layout's
 * caption, image container and title views, and keeps the bound SportPodcastItem in mItem. Static
 * factories either inflate the layout or attach to a view already inflated from it. A subclass
 * supplies setItem, which must write mItem so that getItem reflects the last item set. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the same layout resource, which is
 * why each result can be cast to this type.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import se.pelviren.bonnier.viewmodel.sport.SportPodcastItem;

public abstract class ItemCarouselSportPodcastBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setItem, so it stays null until an item is set or after null is
   * set.
   */
  protected SportPodcastItem mItem;

  protected ItemCarouselSportPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, FrameLayout image, TextView title) {
    // The local field count tells the base class how many observable slots the subclass will
    // register through updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.image = image;
    this.title = title;
  }

  public abstract void setItem(@Nullable SportPodcastItem item);

  @Nullable
  public SportPodcastItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCarouselSportPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this gives the same result as the four-argument
    // form called with that component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselSportPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return (ItemCarouselSportPodcastBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_sport_podcast, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarouselSportPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as the three-argument overload, but the view is inflated
    // without a parent.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselSportPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, and no parent layout parameters
    // are applied to it.
    return (ItemCarouselSportPodcastBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_sport_podcast, null, false, component);
  }

  public static ItemCarouselSportPodcastBinding bind(@NonNull View view) {
    // For a view that was inflated from item_carousel_sport_podcast elsewhere, for example by a
    // list adapter.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCarouselSportPodcastBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding against the item_carousel_sport_podcast layout id, so the view passed
    // in must come from that layout.
    return (ItemCarouselSportPodcastBinding)bind(component, view, se.pelviren.bonnier.R.layout.item_carousel_sport_podcast);
  }
}
