/*
 * Declares the typed binding for the item_cdp_kids_header_title layout. It exposes the kidsTitle
 * TextView and keeps a KidsDetailHeaderViewModel in mItem, which a subclass's setItem fills and
 * getItem reads back. Instances come from the static factories, not the protected constructor. The
 * inflate overloads create the view from this layout, and bind wraps a view that already exists.
 * Each overload without a component argument fetches DataBindingUtil's default component and
 * delegates to its deprecated counterpart, which passes the layout id to ViewDataBinding.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderViewModel;

public abstract class ItemCdpKidsHeaderTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView kidsTitle;

    /**
     * Written only by the subclass's setItem, so it stays null until a model is supplied, and
     * getItem can return null.
     */
    protected KidsDetailHeaderViewModel mItem;

    protected ItemCdpKidsHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView kidsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kidsTitle = kidsTitle;
    }
    public abstract void setItem(@Nullable KidsDetailHeaderViewModel item);

    @Nullable
    public KidsDetailHeaderViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCdpKidsHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCdpKidsHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns its binding narrowed by the cast.
        return (ItemCdpKidsHeaderTitleBinding)ViewDataBinding.<ItemCdpKidsHeaderTitleBinding>inflateInternal(inflater, R.layout.item_cdp_kids_header_title, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCdpKidsHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCdpKidsHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the view is inflated unattached, and its layout params
        // are not resolved against any parent.
        return (ItemCdpKidsHeaderTitleBinding)ViewDataBinding.<ItemCdpKidsHeaderTitleBinding>inflateInternal(inflater, R.layout.item_cdp_kids_header_title, null, false, component);
    }
    public static ItemCdpKidsHeaderTitleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCdpKidsHeaderTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for a view already inflated
        // from item_cdp_kids_header_title.
        return (ItemCdpKidsHeaderTitleBinding)bind(component, view, R.layout.item_cdp_kids_header_title);
    }
}
