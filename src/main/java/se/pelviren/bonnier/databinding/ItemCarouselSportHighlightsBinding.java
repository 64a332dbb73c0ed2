/*
 * Declares the typed binding for the sport highlights carousel layout. It exposes the caption,
 * description, header views, two guidelines, play button and show-more text, and holds the
 * SportHighlights item that subclasses bind through setItem. The static factories either inflate
 * R.layout.item_carousel_sport_highlights, using DataBindingUtil's default component when none is
 * given, or bind an existing view of that layout and cast the result.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.view.PlayButton;
import se.pelviren.bonnier.viewmodel.sport.SportHighlights;

public abstract class ItemCarouselSportHighlightsBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  /**
   * Marked nullable, unlike caption, so code using description, headerText and the two guidelines
   * must check for null first.
   */
  @Nullable
  public final TextView description;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View headerLayout;

  @Nullable
  public final TextView headerText;

  @Nullable
  public final Guideline middleGuideline;

  @NonNull
  public final PlayButton playButton;

  @Nullable
  public final Guideline textGuideline;

  @NonNull
  public final TextView textShow;

  /**
   * Set by subclasses in setItem; null before that, which getItem passes on.
   */
  protected SportHighlights mItem;

  /**
   * Arguments map one to one onto the final fields; the nullable ones may arrive as null.
   */
  protected ItemCarouselSportHighlightsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView caption, TextView description, View headerLayout,
      TextView headerText, Guideline middleGuideline, PlayButton playButton,
      Guideline textGuideline, TextView textShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.description = description;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.middleGuideline = middleGuideline;
    this.playButton = playButton;
    this.textGuideline = textGuideline;
    this.textShow = textShow;
  }

  public abstract void setItem(@Nullable SportHighlights item);

  @Nullable
  public SportHighlights getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCarouselSportHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the caller must add the returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselSportHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCarouselSportHighlightsBinding>inflateInternal(inflater, R.layout.item_carousel_sport_highlights, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarouselSportHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCarouselSportHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ItemCarouselSportHighlightsBinding>inflateInternal(inflater, R.layout.item_carousel_sport_highlights, null, false, component);
  }

  public static ItemCarouselSportHighlightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemCarouselSportHighlightsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of the highlights layout.
    return (ItemCarouselSportHighlightsBinding)bind(component, view, R.layout.item_carousel_sport_highlights);
  }
}
