/*
 * Declares the six view references of the dialog_tv4_upsell layout: two Buttons, three TextViews
 * and a close area held as a RelativeLayout. It also provides static factories that inflate or
 * bind that layout through the data binding library. With no variable slot, these fields are the
 * binding's whole surface. Overloads without a component fetch DataBindingUtil's default component
 * and delegate to the deprecated ones.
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

public abstract class DialogTv4UpsellBinding extends ViewDataBinding {
  @NonNull
  public final Button buyBtn;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView showBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tv4Btn;

  /**
   * Parameters are positional and follow the alphabetical order of the fields. A subclass must
   * keep that order, because swapping buyBtn and tv4Btn, or any two TextViews, still compiles.
   */
  protected DialogTv4UpsellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyBtn, RelativeLayout closeBtn, TextView description, TextView showBtn,
      TextView title, Button tv4Btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyBtn = buyBtn;
    this.closeBtn = closeBtn;
    this.description = description;
    this.showBtn = showBtn;
    this.title = title;
    this.tv4Btn = tv4Btn;
  }

  @NonNull
  public static DialogTv4UpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTv4UpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the inflated view is returned unattached.
    return ViewDataBinding.<DialogTv4UpsellBinding>inflateInternal(inflater, R.layout.dialog_tv4_upsell, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTv4UpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTv4UpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTv4UpsellBinding>inflateInternal(inflater, R.layout.dialog_tv4_upsell, null, false, component);
  }

  public static DialogTv4UpsellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTv4UpsellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated dialog_tv4_upsell layout. The result is
    // cast to this binding type.
    return (DialogTv4UpsellBinding)bind(component, view, R.layout.dialog_tv4_upsell);
  }
}
