/*
 * Declares the shared binding type for the item_sport_content layout, holding a
 * BaseDetailViewModel and offering static factories that inflate or bind that layout. Each inflate
 * and bind overload without a component forwards to its deprecated twin with DataBindingUtil's
 * default component, and those call ViewDataBinding with R.layout.item_sport_content and cast the
 * result to this type. Two implementations are shown, one whose root is a LinearLayout and one
 * named for sw480dp with a RelativeLayout root.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

public abstract class ItemSportContentBinding extends ViewDataBinding {
    @NonNull
    public static ItemSportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSportContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_content, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSportContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view is returned detached and gets
        // no layout params from a parent.
        return (ItemSportContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_content, null, false, component);
    }
    public static ItemSportContentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSportContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSportContentBinding)bind(component, view, R.layout.item_sport_content);
    }

    /**
     * Both implementations shown pass a local field count of 1, for the item.
     */
    protected ItemSportContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    /**
     * Implementations store the value in mItem, register it for change notifications and request a
     * rebind.
     */
    public abstract void setItem(@Nullable BaseDetailViewModel Item);
    @Nullable
    public BaseDetailViewModel getItem() { return mItem; }

    /**
     * Written only through setItem; getItem returns it as is, so it is null until an item is set.
     */
    protected BaseDetailViewModel mItem;
}
