/*
 * Abstract data binding for the item_list_reminder layout. It keeps final references to twelve
 * views and to the bound PersonalizedReminderItem. The views include three logo ImageViews, the
 * caption and title TextViews, a remove RelativeLayout, three guidelines and three
 * ConstraintLayouts. The static inflate and bind overloads choose a binding component, defaulting
 * to DataBindingUtil.getDefaultComponent(), and cast the library's result for the
 * item_list_reminder layout to this type. Subclasses supply setItem, which is how data reaches
 * these views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem;

public abstract class ItemListReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline halfGuideline;

  /**
   * Despite its name, image is typed as a ConstraintLayout. Code that treats it as an ImageView
   * will not compile against this field.
   */
  @NonNull
  public final ConstraintLayout image;

  @NonNull
  public final Guideline leftRemoveGuideline;

  @NonNull
  public final ConstraintLayout reminderLayout;

  @NonNull
  public final RelativeLayout remove;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageView teamAwayLogo;

  @NonNull
  public final ImageView teamHomeLogo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tournamentLogo;

  /**
   * Item last passed to setItem. getItem returns it, and it is null before the first call.
   */
  protected PersonalizedReminderItem mItem;

  protected ItemListReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, ConstraintLayout constraintLayout, Guideline halfGuideline,
      ConstraintLayout image, Guideline leftRemoveGuideline, ConstraintLayout reminderLayout,
      RelativeLayout remove, Guideline rightGuideline, ImageView teamAwayLogo,
      ImageView teamHomeLogo, TextView title, ImageView tournamentLogo) {
    // Each view argument is stored unchanged in the field of the same name. Parameters are in
    // alphabetical order, so callers must pass views in that order. Swapping adjacent views of the
    // same type, such as teamAwayLogo and teamHomeLogo, would compile but bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.constraintLayout = constraintLayout;
    this.halfGuideline = halfGuideline;
    this.image = image;
    this.leftRemoveGuideline = leftRemoveGuideline;
    this.reminderLayout = reminderLayout;
    this.remove = remove;
    this.rightGuideline = rightGuideline;
    this.teamAwayLogo = teamAwayLogo;
    this.teamHomeLogo = teamHomeLogo;
    this.title = title;
    this.tournamentLogo = tournamentLogo;
  }

  public abstract void setItem(@Nullable PersonalizedReminderItem item);

  @Nullable
  public PersonalizedReminderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemListReminderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so no layout params derived from a parent are applied to the new
    // view.
    return (ItemListReminderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_reminder, null, false, component);
  }

  public static ItemListReminderBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_reminder.
    return (ItemListReminderBinding)bind(component, view, R.layout.item_list_reminder);
  }
}
