/*
 * Abstract binding for the item_carousel_promoted_target layout that holds the bound
 * CarouselPromotedTarget. Its static inflate and bind methods return the concrete binding for that
 * layout, using the default DataBindingComponent unless one is given. A subclass implements
 * setItem and is the only writer of mItem.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.carousel.CarouselPromotedTarget;

public abstract class ItemCarouselPromotedTargetBinding extends ViewDataBinding {

    protected CarouselPromotedTarget mItem;

    /**
     * No view fields are exposed. A subclass keeps its views privately.
     */
    protected ItemCarouselPromotedTargetBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public CarouselPromotedTarget getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable CarouselPromotedTarget item);

    @NonNull
    public static ItemCarouselPromotedTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component that DataBindingUtil holds.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselPromotedTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view is returned unattached, and the
        // root's layout params are not resolved against any parent.
        return (ItemCarouselPromotedTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_promoted_target, null, false, component);
    }

    @NonNull
    public static ItemCarouselPromotedTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselPromotedTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCarouselPromotedTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_promoted_target, root, attachToRoot, component);
    }

    public static ItemCarouselPromotedTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarouselPromotedTargetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_carousel_promoted_target, or the binding returned will
        // not be of this type.
        return (ItemCarouselPromotedTargetBinding) bind(component, view, R.layout.item_carousel_promoted_target);
    }
}
