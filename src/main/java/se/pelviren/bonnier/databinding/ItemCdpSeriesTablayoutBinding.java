/*
 * Declares the view fields and the model slot for a series tab layout row: a FontTabLayout, a
 * ViewPager and their LinearLayout container, with a BaseDetailViewModel kept in mItem. The static
 * inflate and bind methods obtain an instance through ViewDataBinding for
 * R.layout.item_cdp_series_tablayout, and subclasses supply setItem.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

public abstract class ItemCdpSeriesTablayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final se.pelviren.bonnier.ui.view.FontTabLayout seriesDetailTablayout;
    @NonNull
    public final ViewPager seriesDetailViewpager;
    @NonNull
    public final android.widget.LinearLayout tabLayoutContainer;
    // variables
    protected BaseDetailViewModel mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the three views are
     * passed in by the subclass after it has located them in the inflated tree.
     */
    protected ItemCdpSeriesTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , se.pelviren.bonnier.ui.view.FontTabLayout seriesDetailTablayout
        , ViewPager seriesDetailViewpager
        , android.widget.LinearLayout tabLayoutContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seriesDetailTablayout = seriesDetailTablayout;
        this.seriesDetailViewpager = seriesDetailViewpager;
        this.tabLayoutContainer = tabLayoutContainer;
    }
    /**
     * Each implementation decides whether setting the model also registers for changes or requests
     * a rebind.
     */
    public abstract void setItem(@Nullable se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel Item);
    @Nullable
    public BaseDetailViewModel getItem() {
        return mItem;
    }
    @NonNull
    public static ItemCdpSeriesTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCdpSeriesTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, and the returned
        // binding's root view is not added to it.
        return (ItemCdpSeriesTablayoutBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.item_cdp_series_tablayout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCdpSeriesTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCdpSeriesTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemCdpSeriesTablayoutBinding)ViewDataBinding
            .inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_cdp_series_tablayout, null, false, bindingComponent);
    }

    public static ItemCdpSeriesTablayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCdpSeriesTablayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ItemCdpSeriesTablayoutBinding)bind(bindingComponent, view, R.layout.item_cdp_series_tablayout);
    }

}
