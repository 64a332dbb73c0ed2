/*
 * Gives typed access to the caption, image and title views of the item_carousel_favorite_target
 * layout, plus the bound CarouselFavoriteTarget. The inflate and bind overloads pass
 * DataBindingUtil's default component to deprecated twins that work through ViewDataBinding, and a
 * subclass implements setItem.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget;

public abstract class ItemCarouselFavoriteTargetBinding extends ViewDataBinding {

    /**
     * Item last passed to setItem; it stays null until one is bound and is read back through
     * getItem.
     */
    protected CarouselFavoriteTarget mItem;

    @NonNull
    public final TextView caption;
    @NonNull
    public final FrameLayout image;
    @NonNull
    public final TextView title;

    /**
     * Stores the views that the subclass pulled from the inflated layout; image is a FrameLayout
     * container rather than the ImageView that receives the picture.
     */
    protected ItemCarouselFavoriteTargetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView caption, FrameLayout image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.image = image;
        this.title = title;
    }

    /**
     * The implementation below registers the item for change notifications and queues a rebind of
     * all four views.
     */
    public abstract void setItem(@Nullable CarouselFavoriteTarget item);

    @Nullable
    public CarouselFavoriteTarget getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCarouselFavoriteTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemCarouselFavoriteTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates item_carousel_favorite_target under root; root can be null, and attachToRoot
        // decides whether the view is added to it.
        return (ItemCarouselFavoriteTargetBinding) ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_favorite_target, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemCarouselFavoriteTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemCarouselFavoriteTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent and false mean the returned view is not attached to any container.
        return (ItemCarouselFavoriteTargetBinding) ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_favorite_target, null, false, _bindingComponent);
    }

    /**
     * Expects a view inflated from item_carousel_favorite_target.
     */
    public static ItemCarouselFavoriteTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemCarouselFavoriteTargetBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The layout id lets ViewDataBinding look up the binding for that layout before the cast.
        return (ItemCarouselFavoriteTargetBinding)bind(_bindingComponent, view, se.pelviren.bonnier.R.layout.item_carousel_favorite_target);
    }
}
