/*
 * Declares the binding for the kids header description layout: it holds the bound kidsDescription
 * TextView and the KidsDetailHeaderDescriptionViewModel item, and leaves setItem to a subclass.
 * The static inflate and bind methods create or attach a binding for
 * item_cdp_kids_header_description through ViewDataBinding, using the default DataBindingComponent
 * when none is given, and cast the result to this type.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemCdpKidsHeaderDescriptionBinding extends ViewDataBinding {
    // variables
    protected se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderDescriptionViewModel mItem;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches.
     */
    protected ItemCdpKidsHeaderDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView kidsDescription
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kidsDescription = kidsDescription;
    }

    /**
     * The implementation stores the item in mItem, observes it and schedules a rebind; getItem
     * returns whatever was last stored.
     */
    public abstract void setItem(@Nullable se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderDescriptionViewModel item);
    @Nullable
    public se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderDescriptionViewModel getItem() {
        return mItem;
    }
    // views
    @NonNull
    public final android.widget.TextView kidsDescription;

    /**
     * Delegates with the default component; root and attachToRoot keep their LayoutInflater
     * meaning.
     */
    @NonNull
    public static ItemCdpKidsHeaderDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCdpKidsHeaderDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCdpKidsHeaderDescriptionBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_cdp_kids_header_description, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCdpKidsHeaderDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCdpKidsHeaderDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ItemCdpKidsHeaderDescriptionBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_cdp_kids_header_description, null, false, component);
    }
    public static ItemCdpKidsHeaderDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCdpKidsHeaderDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes that view came from this layout.
        return (ItemCdpKidsHeaderDescriptionBinding)bind(component, view, se.pelviren.bonnier.R.layout.item_cdp_kids_header_description);
    }
}
