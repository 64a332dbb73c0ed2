/*
 * Declares the binding type for the kids carousel target layout. It exposes the play button view
 * and holds the item model, and leaves setItem to the concrete binding. Static inflate and bind
 * helpers create a binding for that layout or attach one to an existing view, using either the
 * default component from DataBindingUtil or one supplied by the caller.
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
import se.pelviren.bonnier.ui.view.PlayButton;

public abstract class ItemKidsCarouselTargetBinding extends ViewDataBinding {


    // views
    @NonNull
    public final PlayButton playButton;
    // variables
    protected se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget mItem;

    protected ItemKidsCarouselTargetBinding(Object bindingComponent, View root, int localFieldCount
        , PlayButton playButton
        ) {
        super(bindingComponent, root, localFieldCount);
        // Final, so the same play button view is kept for the binding's whole life.
        this.playButton = playButton;
    }
    public abstract void setItem(@Nullable se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget Item);
    @Nullable
    public se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget getItem() {
        return mItem;
    }
    @NonNull
    public static ItemKidsCarouselTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKidsCarouselTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_kids_carousel_target and returns the binding the library created for it;
        // the view is added to root only when attachToRoot is true.
        return (ItemKidsCarouselTargetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_target, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKidsCarouselTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKidsCarouselTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches the view.
        return (ItemKidsCarouselTargetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_target, null, false, bindingComponent);
    }
    public static ItemKidsCarouselTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemKidsCarouselTargetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ItemKidsCarouselTargetBinding)bind(bindingComponent, view, R.layout.item_kids_carousel_target);
    }
}
