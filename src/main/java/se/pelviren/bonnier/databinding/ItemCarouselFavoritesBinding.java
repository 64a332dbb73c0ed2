/*
 * Gives typed access to the item_carousel_favorites layout's RecyclerView, header and outer
 * RelativeLayouts, and the textShow TextView, plus the bound CarouselFavorites. Bindings are
 * created through the static inflate and bind methods. The short overloads pass DataBindingUtil's
 * default component to deprecated twins that call ViewDataBinding. A subclass implements setItem
 * and the rebinding.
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

import se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites;

public abstract class ItemCarouselFavoritesBinding extends ViewDataBinding {

    /**
     * Item last given to setItem; it is null until one is set and is returned by getItem.
     */
    protected CarouselFavorites mItem;

    @NonNull
    public final RecyclerView carouselRecyclerView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView textShow;

    /**
     * Stores the four views that the subclass located in the inflated layout; _localFieldCount is
     * the number of observable slots that ViewDataBinding reserves.
     */
    protected ItemCarouselFavoritesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView carouselRecyclerView,
            RelativeLayout headerLayout, RelativeLayout layout, TextView textShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselRecyclerView = carouselRecyclerView;
        this.headerLayout = headerLayout;
        this.layout = layout;
        this.textShow = textShow;
    }

    /**
     * Implemented by a subclass, which keeps mItem in step with what it binds.
     */
    public abstract void setItem(@Nullable CarouselFavorites item);

    @Nullable
    public CarouselFavorites getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCarouselFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so no explicit binding component is needed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemCarouselFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates item_carousel_favorites under root, attaching only when attachToRoot is true,
        // and casts the resulting binding to this type.
        return (ItemCarouselFavoritesBinding) ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_favorites, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemCarouselFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemCarouselFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return (ItemCarouselFavoritesBinding) ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_favorites, null, false, _bindingComponent);
    }

    /**
     * Expects a view already inflated from item_carousel_favorites.
     */
    public static ItemCarouselFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemCarouselFavoritesBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Looks up the binding for item_carousel_favorites and casts it to this type.
        return (ItemCarouselFavoritesBinding)bind(_bindingComponent, view, se.pelviren.bonnier.R.layout.item_carousel_favorites);
    }
}
