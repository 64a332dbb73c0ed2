/*
 * Declares the typed binding for the item_cdp_series_season_picker layout. It exposes the
 * CheckedTextView seasonsRadioGroup and keeps a SeasonViewModel in mItem, which a subclass's
 * setItem fills and getItem returns. The inflate overloads create a view from this layout, and
 * bind wraps one that is already inflated. Each overload without a component argument fetches
 * DataBindingUtil's default component and calls its deprecated twin, which gives the layout id to
 * ViewDataBinding.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.SeasonViewModel;

public abstract class ItemCdpSeriesSeasonPickerBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView seasonsRadioGroup;

    /**
     * Written only by a subclass's setItem; until then it is null, and so is getItem's result.
     */
    protected SeasonViewModel mItem;

    protected ItemCdpSeriesSeasonPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView seasonsRadioGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seasonsRadioGroup = seasonsRadioGroup;
    }
    public abstract void setItem(@Nullable SeasonViewModel item);

    @Nullable
    public SeasonViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCdpSeriesSeasonPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCdpSeriesSeasonPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_cdp_series_season_picker under root, attaching only when attachToRoot is
        // true, and casts the returned binding to this type.
        return (ItemCdpSeriesSeasonPickerBinding)ViewDataBinding.<ItemCdpSeriesSeasonPickerBinding>inflateInternal(inflater, R.layout.item_cdp_series_season_picker, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCdpSeriesSeasonPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCdpSeriesSeasonPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the view comes back detached and its
        // layout params are not resolved against a parent.
        return (ItemCdpSeriesSeasonPickerBinding)ViewDataBinding.<ItemCdpSeriesSeasonPickerBinding>inflateInternal(inflater, R.layout.item_cdp_series_season_picker, null, false, component);
    }
    public static ItemCdpSeriesSeasonPickerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCdpSeriesSeasonPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from this layout, keyed by its layout
        // id.
        return (ItemCdpSeriesSeasonPickerBinding)bind(component, view, R.layout.item_cdp_series_season_picker);
    }
}
