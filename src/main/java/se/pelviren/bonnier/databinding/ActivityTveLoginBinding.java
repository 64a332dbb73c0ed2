/*
 * Declares the views, the nullable guidelines and the operator variable that bindings of
 * activity_tve_login expose, plus static factories that inflate or bind that layout through the
 * data binding runtime. A subclass fills the fields through the constructor and implements
 * setTveOperator. getTveOperator returns whatever mTveOperator holds. Overloads without a
 * component argument delegate with DataBindingUtil's default component.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;

public abstract class ActivityTveLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.RelativeLayout btnBack;
    @NonNull
    public final android.widget.RelativeLayout loadingView;
    @NonNull
    public final se.pelviren.bonnier.views.ErrorTextView titleTextview;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.Button loginBtn;
    @Nullable
    public final android.support.constraint.Guideline topGuideline;
    @Nullable
    public final android.support.constraint.Guideline leftGuideline;
    @Nullable
    public final android.support.constraint.Guideline rightGuideline;
    /**
     * Binding of the included input-fields layout, linked to this binding in the constructor.
     */
    @NonNull
    public final se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding inputFieldsContainer;
    @NonNull
    public final android.widget.ScrollView tveLoginView;
    @Nullable
    public final android.support.constraint.Guideline bottomGuideline;
    /**
     * Written by the subclass setter and read when bindings execute.
     */
    protected se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel mTveOperator;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable slots that the
     * subclass registers and handles in onFieldChange.
     */
    protected ActivityTveLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.Guideline bottomGuideline
        , android.widget.RelativeLayout btnBack
        , android.widget.TextView descriptionText
        , se.pelviren.bonnier.databinding.ItemLoginInputFieldsBinding inputFieldsContainer
        , android.support.constraint.Guideline leftGuideline
        , android.widget.RelativeLayout loadingView
        , android.widget.Button loginBtn
        , android.widget.ProgressBar progressBar
        , android.support.constraint.Guideline rightGuideline
        , se.pelviren.bonnier.views.ErrorTextView titleTextview
        , android.support.constraint.Guideline topGuideline
        , android.widget.ScrollView tveLoginView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.btnBack = btnBack;
        this.descriptionText = descriptionText;
        this.inputFieldsContainer = inputFieldsContainer;
        // Registers this binding as the container of the included one, so rebind requests from the
        // included binding go through this binding.
        setContainedBinding(this.inputFieldsContainer);
        this.leftGuideline = leftGuideline;
        this.loadingView = loadingView;
        this.loginBtn = loginBtn;
        this.progressBar = progressBar;
        this.rightGuideline = rightGuideline;
        this.titleTextview = titleTextview;
        this.topGuideline = topGuideline;
        this.tveLoginView = tveLoginView;
    }
    public abstract void setTveOperator(@Nullable se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel tveOperator);
    @Nullable
    public se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel getTveOperator() {
        return mTveOperator;
    }

    @NonNull
    public static ActivityTveLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Following LayoutInflater, with attachToRoot false the parent only supplies layout
        // parameters for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTveLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes activity_tve_login inflates to this binding class; inflateInternal is
        // given the layout id directly.
        return (ActivityTveLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tve_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTveLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTveLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityTveLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tve_login, null, false, bindingComponent);
    }
    public static ActivityTveLoginBinding bind(@NonNull View view) {
        // Binds an already inflated view of activity_tve_login instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTveLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the runtime choose the binding class for the view.
        return (ActivityTveLoginBinding)bind(bindingComponent, view, R.layout.activity_tve_login);
    }
}
