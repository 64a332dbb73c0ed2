/*
 * Gives typed access to the two views of the layout_retry_state_light layout, the root
 * RelativeLayout and its retry Button, and declares no bound variables. The static inflate and
 * bind methods create or attach the binding for that layout, filling in DataBindingUtil's default
 * component where none is given.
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

import se.pelviren.bonnier.R;

public abstract class LayoutRetryStateLightBinding extends ViewDataBinding {

    @NonNull
    public final Button retryButton;
    @NonNull
    public final RelativeLayout retryFrame;

    protected LayoutRetryStateLightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button retryButton
        , RelativeLayout retryFrame
    ) {
        // The subclass supplies both views from its mapped array, so the argument order must match
        // its casts.
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.retryFrame = retryFrame;
    }

    @NonNull
    public static LayoutRetryStateLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRetryStateLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot true the new view is added to root; otherwise it
        // is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_retry_state_light, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutRetryStateLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRetryStateLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root view still has to be added to a
        // hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_retry_state_light, null, false, bindingComponent);
    }
    public static LayoutRetryStateLightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRetryStateLightBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated layout_retry_state_light layout.
        return (LayoutRetryStateLightBinding)bind(bindingComponent, view, R.layout.layout_retry_state_light);
    }
}
