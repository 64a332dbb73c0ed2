/*
 * Base for bindings of the item_carousel_header layout: it holds the header layout and textShow
 * views, the bound CarouselHeader, and static factories that inflate that layout or bind a view
 * already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, and each casts
 * the ViewDataBinding it gets back. getItem returns mItem, so it shows only what a subclass's
 * setItem stores there.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;

public abstract class ItemCarouselHeaderBinding extends ViewDataBinding {



     @NonNull
    public final android.widget.RelativeLayout headerLayout;
     @NonNull
    public final android.widget.TextView textShow;
     /**
      * Protected so that subclasses can store it in setItem and read it while binding.
      */
     protected se.pelviren.bonnier.viewmodel.carousel.CarouselHeader mItem;

    /**
     * _localFieldCount is the number of observed fields a subclass registers; both subclasses in
     * this document pass 1, for the item.
     */
    protected ItemCarouselHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout headerLayout
        , android.widget.TextView textShow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.textShow = textShow;
    }
    public abstract void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselHeader Item);


    @Nullable
    public se.pelviren.bonnier.viewmodel.carousel.CarouselHeader getItem() {
        return mItem;
    }



    @NonNull
    public static ItemCarouselHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCarouselHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_header, root, attachToRoot, bindingComponent);
    }



    @NonNull
    public static ItemCarouselHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return (ItemCarouselHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_header, null, false, bindingComponent);
    }



    public static  ItemCarouselHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static  ItemCarouselHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from item_carousel_header, since that
        // layout id selects the binding class.
        return (ItemCarouselHeaderBinding)bind(bindingComponent, view, R.layout.item_carousel_header);
    }


}
