/*
 * Holds typed references to the views of the activity_login layout, an included
 * ItemLoginInputFieldsBinding, and a nullable LoginViewModel item. Subclasses pass in the views
 * through the protected constructor and implement setItem, which stores the model that getItem
 * returns. Each static inflate and bind overload ends in a ViewDataBinding call keyed on
 * R.layout.activity_login. They use DataBindingUtil's default component unless the caller passes
 * one.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.views.ErrorTextView;

/**
 * Abstract so that a subclass can fill these fields from its own array of bound views.
 * ActivityLoginBindingImpl and ActivityLoginBindingLandImpl number that array differently but fill
 * the same fields.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout closeBtn;
    @NonNull
    public final View pelvirenLoginLayout;
    @NonNull
    public final ImageView pelvirenLogo;
    @NonNull
    public final TextView createAccount;
    @NonNull
    public final Guideline divisionGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView forgotPassword;
    @NonNull
    public final ItemLoginInputFieldsBinding inputFieldsContainer;
    /**
     * Nullable, unlike most fields here: ActivityLoginBindingImpl and ActivityLoginBindingLandImpl
     * both pass null for this field and for rightGuideline, so callers must null-check before use.
     */
    @Nullable
    public final Guideline leftGuideline;
    @NonNull
    public final RelativeLayout loadingView;
    @NonNull
    public final Button loginBtn;
    @NonNull
    public final ConstraintLayout percentRootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public final Guideline rightGuideline;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final ErrorTextView titleTextview;
    @NonNull
    public final ImageView tvImage;
    @NonNull
    public final Guideline tvImageGuideline;
    @NonNull
    public final Button tveLoginBtn;
    @NonNull
    public final TextView tveTitle;
    /**
     * Written by the subclasses' setItem and read by getItem and by their executeBindings. Null is
     * allowed, and executeBindings then falls back to its defaults.
     */
    @Nullable
    protected se.pelviren.bonnier.viewmodel.login.LoginViewModel mItem;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks. Both
     * subclasses pass 2: slot 0 is the item and slot 1 is the included input-fields binding.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout closeBtn, View pelvirenLoginLayout, ImageView pelvirenLogo, TextView createAccount, Guideline divisionGuideline, Guideline endGuideline, TextView forgotPassword, ItemLoginInputFieldsBinding inputFieldsContainer, Guideline leftGuideline, RelativeLayout loadingView, Button loginBtn, ConstraintLayout percentRootLayout, ProgressBar progressBar, Guideline rightGuideline, Guideline startGuideline, ErrorTextView titleTextview, ImageView tvImage, Guideline tvImageGuideline, Button tveLoginBtn, TextView tveTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.pelvirenLoginLayout = pelvirenLoginLayout;
        this.pelvirenLogo = pelvirenLogo;
        this.createAccount = createAccount;
        this.divisionGuideline = divisionGuideline;
        this.endGuideline = endGuideline;
        this.forgotPassword = forgotPassword;
        this.inputFieldsContainer = inputFieldsContainer;
        // Registers this binding as the container of the included one, so the child's rebind
        // requests are routed through this binding instead of being scheduled separately.
        setContainedBinding(this.inputFieldsContainer);
        this.leftGuideline = leftGuideline;
        this.loadingView = loadingView;
        this.loginBtn = loginBtn;
        this.percentRootLayout = percentRootLayout;
        this.progressBar = progressBar;
        this.rightGuideline = rightGuideline;
        this.startGuideline = startGuideline;
        this.titleTextview = titleTextview;
        this.tvImage = tvImage;
        this.tvImageGuideline = tvImageGuideline;
        this.tveLoginBtn = tveLoginBtn;
        this.tveTitle = tveTitle;
    }
    public abstract void setItem(@Nullable se.pelviren.bonnier.viewmodel.login.LoginViewModel item);
    @Nullable
    public se.pelviren.bonnier.viewmodel.login.LoginViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. As with LayoutInflater, a non-null root supplies
        // layout params, and attachToRoot decides whether the new hierarchy is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the library creates an ActivityLoginBinding for
        // R.layout.activity_login; any other binding type would fail here with ClassCastException.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached and the caller must add
        // it to a hierarchy, for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means no parent layout params are applied and nothing is
        // attached.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from activity_login instead of inflating a new
        // one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the base class's bind with the same layout id, so the same cast assumption as
        // inflate applies.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
