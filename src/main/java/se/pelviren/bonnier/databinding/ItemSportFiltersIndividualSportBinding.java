/*
 * Declares the typed binding for one individual-sport filter row: it exposes the row's CheckBox
 * and title TextView, holds the bound IndividualSportFilter for the implementation to set, and
 * provides static factories. Every inflate overload reaches inflateInternal with
 * item_sport_filters_individual_sport, and bind wraps an existing view of that layout. Overloads
 * with no component argument supply DataBindingUtil's default component.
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
import se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter;

public abstract class ItemSportFiltersIndividualSportBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox filterSelectionButtonIndividual;
    @NonNull
    public final TextView filterTypeTitle;
    /**
     * Written by setItem in the implementing class; getItem returns it as is, and it is null
     * before any item is bound.
     */
    protected IndividualSportFilter mItem;

    /**
     * The implementing constructor passes the views pulled from its bindings array, with the
     * CheckBox at index 2 and the title at index 1.
     */
    protected ItemSportFiltersIndividualSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     CheckBox filterSelectionButtonIndividual, TextView filterTypeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterSelectionButtonIndividual = filterSelectionButtonIndividual;
        this.filterTypeTitle = filterTypeTitle;
    }

    /**
     * The implementation stores the filter, observes it and schedules a rebind.
     */
    public abstract void setItem(@Nullable IndividualSportFilter item);

    @Nullable
    public IndividualSportFilter getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSportFiltersIndividualSportBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root; when it is false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSportFiltersIndividualSportBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object component) {
        return (ItemSportFiltersIndividualSportBinding)ViewDataBinding.<ItemSportFiltersIndividualSportBinding>inflateInternal(
                inflater, R.layout.item_sport_filters_individual_sport, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSportFiltersIndividualSportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSportFiltersIndividualSportBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        return (ItemSportFiltersIndividualSportBinding)ViewDataBinding.<ItemSportFiltersIndividualSportBinding>inflateInternal(
                inflater, R.layout.item_sport_filters_individual_sport, null, false, component);
    }

    public static ItemSportFiltersIndividualSportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSportFiltersIndividualSportBinding bind(@NonNull View view,
                                                              @Nullable Object component) {
        // The view must be the root of item_sport_filters_individual_sport for the cast to hold.
        return (ItemSportFiltersIndividualSportBinding)bind(component, view, R.layout.item_sport_filters_individual_sport);
    }
}
