/*
 * Abstract binding for the item_carousel_single_target layout. It exposes a description TextView,
 * a ConstraintLayout named image and a title TextView, and holds a CarouselSingleTarget item. A
 * subclass implements setItem, and the static inflate and bind methods return the concrete binding
 * for this layout.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget;

public abstract class ItemCarouselSingleTargetBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;
    /**
     * Despite its name, this field is a ConstraintLayout, so code that uses it must treat it as a
     * container and not as an ImageView.
     */
    @NonNull
    public final ConstraintLayout image;
    @NonNull
    public final TextView title;
    protected CarouselSingleTarget mItem;

    /**
     * The subclass passes description, image and title in this order, after the local field count.
     */
    protected ItemCarouselSingleTargetBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final TextView description
            , final ConstraintLayout image
            , final TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Nullable
    public CarouselSingleTarget getItem() {
        // Returns null until a subclass has set an item.
        return mItem;
    }

    public abstract void setItem(@Nullable CarouselSingleTarget item);

    @NonNull
    public static ItemCarouselSingleTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselSingleTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is returned unattached and its root
        // layout params are not resolved.
        return (ItemCarouselSingleTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_single_target, null, false, component);
    }

    @NonNull
    public static ItemCarouselSingleTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselSingleTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, root must be non-null so the inflated view can be added to it.
        return (ItemCarouselSingleTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_single_target, root, attachToRoot, component);
    }

    public static ItemCarouselSingleTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarouselSingleTargetBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view whose root came from item_carousel_single_target.
        return (ItemCarouselSingleTargetBinding) bind(component, view, R.layout.item_carousel_single_target);
    }
}
