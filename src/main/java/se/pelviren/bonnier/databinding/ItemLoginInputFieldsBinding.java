/*
 * Declares the binding type for the item_login_input_fields layout: the email and password
 * containers and their EditText fields as final view references, plus a TveOperatorViewModel
 * variable. The static inflate and bind methods create or wrap that layout through the data
 * binding library and cast the result to this type. Two subclasses in this package fill these
 * fields, a default one and an Sw480dp one, and both supply setTveOperator.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel;

public abstract class ItemLoginInputFieldsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout emailContainer;

    @NonNull
    public final EditText emailField;

    @NonNull
    public final RelativeLayout passwordContainer;

    @NonNull
    public final EditText passwordField;

    /**
     * Written by a subclass's setTveOperator and returned unchanged by getTveOperator.
     */
    protected TveOperatorViewModel mTveOperator;

    /**
     * Both subclasses pass the views in this order, email container, email field, password
     * container, password field, so reordering these parameters means changing both subclasses as
     * well.
     */
    protected ItemLoginInputFieldsBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout emailContainer
            , EditText emailField
            , RelativeLayout passwordContainer
            , EditText passwordField
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emailContainer = emailContainer;
        this.emailField = emailField;
        this.passwordContainer = passwordContainer;
        this.passwordField = passwordField;
    }
    /**
     * Implementations store the model in mTveOperator so that getTveOperator returns it.
     */
    public abstract void setTveOperator(@Nullable TveOperatorViewModel TveOperator);

    @Nullable
    public TveOperatorViewModel getTveOperator() {
        return mTveOperator;
    }

    @NonNull
    public static ItemLoginInputFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default DataBindingComponent held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLoginInputFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_login_input_fields under the given parent, attaching it only if
        // attachToRoot is true.
        return (ItemLoginInputFieldsBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_login_input_fields, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLoginInputFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLoginInputFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attach, so the caller must place the returned root
        // view itself.
        return (ItemLoginInputFieldsBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_login_input_fields, null, false, bindingComponent);
    }
    public static ItemLoginInputFieldsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLoginInputFieldsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_login_input_fields rather than inflating a new
        // one.
        return (ItemLoginInputFieldsBinding)bind(bindingComponent, view, se.pelviren.bonnier.R.layout.item_login_input_fields);
    }
}
