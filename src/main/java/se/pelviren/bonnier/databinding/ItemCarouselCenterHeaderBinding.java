/*
 * Declares the view fields and the item accessor for the centered carousel header layout, plus
 * static inflate and bind helpers that return a binding for that layout. Subclasses implement
 * setItem and store the item in mItem. The inflate and bind overloads without a component argument
 * pass the default component from DataBindingUtil, while the deprecated overloads take it
 * explicitly.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ItemCarouselCenterHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView title;
    /**
     * Holds the last item passed to setItem. It is null until an item is set, and getItem returns
     * it unchanged.
     */
    protected se.pelviren.bonnier.viewmodel.carousel.CarouselCenterHeader mItem;

    /**
     * The subclass passes the views in already resolved. _localFieldCount is the number of
     * observable slots the base class reserves.
     */
    protected ItemCarouselCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline endGuideline
        , Guideline startGuideline
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.title = title;
    }
    public abstract void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselCenterHeader Item);
    @Nullable
    public se.pelviren.bonnier.viewmodel.carousel.CarouselCenterHeader getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCarouselCenterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselCenterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_carousel_center_header under root; attachToRoot decides whether
        // the inflated view is added to root.
        return android.databinding.ViewDataBinding.<ItemCarouselCenterHeaderBinding>inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_center_header, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCarouselCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselCenterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the view is inflated unattached and without layout
        // params from a parent.
        return android.databinding.ViewDataBinding.<ItemCarouselCenterHeaderBinding>inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_center_header, null, false, component);
    }
    public static ItemCarouselCenterHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCarouselCenterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated. The cast assumes the view came from
        // item_carousel_center_header.
        return (ItemCarouselCenterHeaderBinding)bind(component, view, se.pelviren.bonnier.R.layout.item_carousel_center_header);
    }
}
