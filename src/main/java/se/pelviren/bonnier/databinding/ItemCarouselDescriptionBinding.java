/*
 * Gives typed access to the views and the bound CarouselDescription of the
 * item_carousel_description layout. Static inflate and bind methods create a binding or attach one
 * to an existing view. Each short overload passes DataBindingUtil's default component to its
 * deprecated twin, which does the work through ViewDataBinding. A subclass supplies setItem and
 * the rebinding logic.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.viewmodel.carousel.CarouselDescription;

public abstract class ItemCarouselDescriptionBinding extends ViewDataBinding {

    /**
     * Last item given to setItem; subclasses assign it and getItem returns it, so it is null until
     * an item is set.
     */
    protected CarouselDescription mItem;

    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Guideline startGuideline;

    /**
     * Keeps the two guideline views that the subclass located in the inflated layout;
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
     * listeners.
     */
    protected ItemCarouselDescriptionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline endGuideline, Guideline startGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
    }

    /**
     * Both implementations here store the item, watch it for changes and schedule a rebind; a null
     * item leaves the description text null.
     */
    public abstract void setItem(@Nullable CarouselDescription item);

    @Nullable
    public CarouselDescription getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCarouselDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemCarouselDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates item_carousel_description under root, attaching it only when attachToRoot is
        // true, and casts the binding made for that layout to this type.
        return (ItemCarouselDescriptionBinding) ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_description, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemCarouselDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemCarouselDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Passes a null parent and false, so the view comes back unattached and the caller must
        // add it to a container.
        return (ItemCarouselDescriptionBinding) ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_description, null, false, _bindingComponent);
    }

    public static ItemCarouselDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemCarouselDescriptionBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // For a view already inflated from item_carousel_description; the layout id is passed so
        // the binding for that layout can be looked up.
        return (ItemCarouselDescriptionBinding)bind(_bindingComponent, view, se.pelviren.bonnier.R.layout.item_carousel_description);
    }
}
