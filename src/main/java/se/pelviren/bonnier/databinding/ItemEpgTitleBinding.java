/*
 * Declares the typed binding for the EPG date-title layout. It holds the root FrameLayout and the
 * current ChannelEpgTitleItem, and leaves setItem to the concrete subclass. Every static inflate
 * and bind method resolves to R.layout.item_epg_title. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.viewmodel.epg.ChannelEpgTitleItem;

public abstract class ItemEpgTitleBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout titleLayout;
    // variables
    protected ChannelEpgTitleItem mItem;

    /**
     * The view arrives already located from the subclass's slot array; the local field count is
     * passed on so the base class can size its observer slots.
     */
    protected ItemEpgTitleBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout titleLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
    }
    /**
     * ItemEpgTitleBindingImpl stores the item, observes it and schedules a rebind.
     */
    public abstract void setItem(@Nullable ChannelEpgTitleItem Item);
    @Nullable
    public ChannelEpgTitleItem getItem() {
        // Returns the last item passed to setItem, or null before the first call.
        return mItem;
    }

    @NonNull
    public static ItemEpgTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEpgTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return (ItemEpgTitleBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_epg_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEpgTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEpgTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return (ItemEpgTitleBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_epg_title, null, false, bindingComponent);
    }
    public static ItemEpgTitleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEpgTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view already inflated from item_epg_title; the cast relies on that layout.
        return (ItemEpgTitleBinding)bind(bindingComponent, view, se.pelviren.bonnier.R.layout.item_epg_title);
    }
}
