/*
 * Declares the six view references of the sport upsell dialog, plus static factories that inflate
 * or bind its layout through the data binding library. There is no variable slot, so the public
 * final fields are all the binding exposes. Factories without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which name
 * R.layout.dialog_sport_upsell.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;

public abstract class DialogSportUpsellBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView showBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button upgradeOneBtn;

  @NonNull
  public final Button upgradeTwoBtn;

  /**
   * The views arrive already located, in alphabetical field order. Because the parameters are
   * positional, the two Buttons or the three TextViews could be swapped without a compile error.
   */
  protected DialogSportUpsellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout closeBtn, TextView description, TextView showBtn, TextView title,
      Button upgradeOneBtn, Button upgradeTwoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.description = description;
    this.showBtn = showBtn;
    this.title = title;
    this.upgradeOneBtn = upgradeOneBtn;
    this.upgradeTwoBtn = upgradeTwoBtn;
  }

  @NonNull
  public static DialogSportUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSportUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. Otherwise
    // root only supplies layout params.
    return ViewDataBinding.<DialogSportUpsellBinding>inflateInternal(inflater, R.layout.dialog_sport_upsell, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSportUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSportUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached and has no container layout
    // params.
    return ViewDataBinding.<DialogSportUpsellBinding>inflateInternal(inflater, R.layout.dialog_sport_upsell, null, false, component);
  }

  public static DialogSportUpsellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSportUpsellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated dialog_sport_upsell layout. The result is
    // cast to this binding type.
    return (DialogSportUpsellBinding)bind(component, view, R.layout.dialog_sport_upsell);
  }
}
