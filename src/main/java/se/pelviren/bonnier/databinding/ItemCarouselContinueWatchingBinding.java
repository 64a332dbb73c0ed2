/*
 * Declares the typed binding for the continue-watching carousel layout: public fields for its
 * recycler view, header, root layout and show-more text, the item variable, and static factories.
 * inflate creates the views from R.layout.item_carousel_continue_watching and bind attaches to
 * views that already exist. setItem is abstract and is implemented by
 * ItemCarouselContinueWatchingBindingImpl.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching;

public abstract class ItemCarouselContinueWatchingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView carouselRecyclerView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView textShow;
    protected CarouselContinueWatching mItem;

    /**
     * Stores the views that the subclass takes from its bindings array. _localFieldCount is the
     * number of observables the subclass watches.
     */
    protected ItemCarouselContinueWatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView carouselRecyclerView, RelativeLayout headerLayout, RelativeLayout layout,
            TextView textShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselRecyclerView = carouselRecyclerView;
        this.headerLayout = headerLayout;
        this.layout = layout;
        this.textShow = textShow;
    }
    /**
     * Implementations store the item, observe it and schedule a rebind.
     */
    public abstract void setItem(@Nullable CarouselContinueWatching Item);
    @Nullable
    public CarouselContinueWatching getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCarouselContinueWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselContinueWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCarouselContinueWatchingBinding)ViewDataBinding.<ItemCarouselContinueWatchingBinding>inflateInternal(inflater, R.layout.item_carousel_continue_watching, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCarouselContinueWatchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselContinueWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCarouselContinueWatchingBinding)ViewDataBinding.<ItemCarouselContinueWatchingBinding>inflateInternal(inflater, R.layout.item_carousel_continue_watching, null, false, component);
    }
    /**
     * The view must be the root inflated from item_carousel_continue_watching, because the lookup
     * is keyed on that layout id.
     */
    public static  ItemCarouselContinueWatchingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCarouselContinueWatchingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCarouselContinueWatchingBinding)bind(component, view, R.layout.item_carousel_continue_watching);
    }

}
