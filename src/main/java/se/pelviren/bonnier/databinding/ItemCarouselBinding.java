/*
 * Declares the public views of the carousel item layout, a RelativeLayout container and a
 * horizontal-list RecyclerView inside it, plus one variable, a Carousel item. A subclass supplies
 * the views through the constructor and implements setItem to store and bind the item. The static
 * inflate and bind overloads without a component pass DataBindingUtil's default component on. The
 * overloads that take one call ViewDataBinding with R.layout.item_carousel and cast the result to
 * this type.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.carousel.Carousel;

public abstract class ItemCarouselBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView carouselRecyclerView;
    @NonNull
    public final RelativeLayout layout;
    // variables
    protected Carousel mItem;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; both views come already located from the
     * subclass.
     */
    protected ItemCarouselBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  RecyclerView carouselRecyclerView,
                                  RelativeLayout layout
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.carouselRecyclerView = carouselRecyclerView;
        this.layout = layout;
    }

    //getters and setters
    @Nullable
    public Carousel getItem() {
        // May return null when no item has been set.
        return mItem;
    }

    /**
     * Implementations are expected to store the item in mItem and refresh the views from it.
     */
    public abstract void setItem(@Nullable Carousel item);
    @NonNull
    public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; false only uses root for layout
        // parameters.
        return (ItemCarouselBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the returned root is detached.
        return (ItemCarouselBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel, null, false, bindingComponent);
    }
    public static ItemCarouselBinding bind(@NonNull View view) {
        // Creates a binding over a view that is already inflated, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarouselBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id item_carousel picks which binding is created for the view, and the result
        // is cast to this type.
        return (ItemCarouselBinding)bind(bindingComponent, view, R.layout.item_carousel);
    }
}
