/*
 * Declares the single ImageView of a list target row and the ListTarget model kept in mTargetItem.
 * Static inflate and bind factories for R.layout.item_cdp_target return the binding, and
 * setTargetItem is left to the subclass.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.ListTarget;

public abstract class ItemCdpTargetBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView image;
    // variables
    protected ListTarget mTargetItem;

    /**
     * The subclass passes in the image view after it has located it in the inflated tree.
     */
    protected ItemCdpTargetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setTargetItem(@Nullable ListTarget TargetItem);
    /**
     * Returns mTargetItem as last assigned, which is null until a subclass stores a target.
     */
    @Nullable
    public ListTarget getTargetItem() {
        return mTargetItem;
    }
    @NonNull
    public static ItemCdpTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the binding component to the one registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCdpTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates into root only when attachToRoot is true; otherwise root only supplies layout
        // parameters.
        return (ItemCdpTargetBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.item_cdp_target, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCdpTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCdpTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root view is detached.
        return (ItemCdpTargetBinding)ViewDataBinding
            .inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_cdp_target, null, false, bindingComponent);
    }

    public static ItemCdpTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCdpTargetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view from this layout rather than inflating a new one.
        return (ItemCdpTargetBinding)bind(bindingComponent, view, R.layout.item_cdp_target);
    }

}
