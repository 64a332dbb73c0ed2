/*
 * Declares the typed binding for the all-sports filter row: it exposes the row's title TextView
 * and CheckBox, holds the bound AllSportsFilter for the implementation to set, and offers static
 * factories. Each inflate overload ends in inflateInternal with the item_sport_filters_all_sport
 * layout, and bind wraps a view that already holds that layout. The overloads without a component
 * argument pass the default component from DataBindingUtil.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter;

public abstract class ItemSportFiltersAllSportBinding extends ViewDataBinding {
    @NonNull
    public final TextView allSportsFilterTitle;
    @NonNull
    public final CheckBox filterSelectionButtonAll;
    /**
     * Written by setItem in the implementation class; getItem returns it as is, and it is null
     * until an item is bound.
     */
    protected AllSportsFilter mItem;

    /**
     * The view references come from the implementing constructor, which pulls them out of its
     * bindings array; _localFieldCount is the number of observed objects.
     */
    protected ItemSportFiltersAllSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView allSportsFilterTitle, CheckBox filterSelectionButtonAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allSportsFilterTitle = allSportsFilterTitle;
        this.filterSelectionButtonAll = filterSelectionButtonAll;
    }

    public abstract void setItem(@Nullable AllSportsFilter item);

    @Nullable
    public AllSportsFilter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSportFiltersAllSportBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSportFiltersAllSportBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        return (ItemSportFiltersAllSportBinding)ViewDataBinding.<ItemSportFiltersAllSportBinding>inflateInternal(
                inflater, R.layout.item_sport_filters_all_sport, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSportFiltersAllSportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the row is not attached and takes no
        // layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSportFiltersAllSportBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return (ItemSportFiltersAllSportBinding)ViewDataBinding.<ItemSportFiltersAllSportBinding>inflateInternal(
                inflater, R.layout.item_sport_filters_all_sport, null, false, component);
    }

    public static ItemSportFiltersAllSportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSportFiltersAllSportBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the view to be the root of item_sport_filters_all_sport; the cast assumes the
        // returned binding is of this type.
        return (ItemSportFiltersAllSportBinding)bind(component, view, R.layout.item_sport_filters_all_sport);
    }
}
