/*
 * Declares the typed binding for the kids carousel layout. It exposes the root RelativeLayout and
 * the RecyclerView inside it, holds the current KidsCarousel item, and leaves setItem to the
 * subclass. Every inflate and bind overload ends in R.layout.item_kids_carousel. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones that take
 * it.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.viewmodel.kids.KidsCarousel;

public abstract class ItemKidsCarouselBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView carouselRecyclerView;
    @NonNull
    public final android.widget.RelativeLayout layout;
    // variables
    protected KidsCarousel mItem;

    /**
     * Both views arrive already located by the subclass; the field count goes to the base class,
     * which uses it to size its observer slots.
     */
    protected ItemKidsCarouselBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView carouselRecyclerView
        , android.widget.RelativeLayout layout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.carouselRecyclerView = carouselRecyclerView;
        this.layout = layout;
    }
    /**
     * ItemKidsCarouselBindingImpl observes the item and schedules a rebind that applies its
     * content description.
     */
    public abstract void setItem(@Nullable KidsCarousel Item);
    @Nullable
    public KidsCarousel getItem() {
        // Returns the last item passed to setItem, or null before the first call.
        return mItem;
    }

    @NonNull
    public static ItemKidsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKidsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return (ItemKidsCarouselBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_kids_carousel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKidsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKidsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent, so no parent layout params are applied to the root.
        return (ItemKidsCarouselBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_kids_carousel, null, false, bindingComponent);
    }
    public static ItemKidsCarouselBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemKidsCarouselBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_kids_carousel, because the result is cast to this binding
        // type.
        return (ItemKidsCarouselBinding)bind(bindingComponent, view, se.pelviren.bonnier.R.layout.item_kids_carousel);
    }
}
