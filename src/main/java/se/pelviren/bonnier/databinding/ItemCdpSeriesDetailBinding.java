/*
 * Declares the typed binding for the item_cdp_series_detail layout. It exposes the root as the
 * plain View itemSeriesDetail and keeps a BaseDetailViewModel in mItem, which a subclass's setItem
 * fills and getItem returns. The inflate overloads build the view from this layout, and bind
 * attaches to one already inflated. The overloads without a component argument fetch
 * DataBindingUtil's default component and defer to the deprecated variants, which pass the layout
 * id to ViewDataBinding.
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

public abstract class ItemCdpSeriesDetailBinding extends ViewDataBinding {
    @NonNull
    public final View itemSeriesDetail;

    /**
     * Set only through a subclass's setItem; it is null until then.
     */
    protected BaseDetailViewModel mItem;

    protected ItemCdpSeriesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View itemSeriesDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSeriesDetail = itemSeriesDetail;
    }
    public abstract void setItem(@Nullable BaseDetailViewModel item);

    @Nullable
    public BaseDetailViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCdpSeriesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCdpSeriesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_cdp_series_detail under root, attaching only when attachToRoot is true,
        // and narrows the returned binding with a cast.
        return (ItemCdpSeriesDetailBinding)ViewDataBinding.<ItemCdpSeriesDetailBinding>inflateInternal(inflater, R.layout.item_cdp_series_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCdpSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCdpSeriesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view whose layout params are not taken from any
        // parent.
        return (ItemCdpSeriesDetailBinding)ViewDataBinding.<ItemCdpSeriesDetailBinding>inflateInternal(inflater, R.layout.item_cdp_series_detail, null, false, component);
    }
    public static ItemCdpSeriesDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCdpSeriesDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding ViewDataBinding creates for the already inflated
        // view.
        return (ItemCdpSeriesDetailBinding)bind(component, view, R.layout.item_cdp_series_detail);
    }
}
