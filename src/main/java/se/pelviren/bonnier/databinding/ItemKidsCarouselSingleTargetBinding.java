/*
 * Declares the binding for the kids carousel single-target layout: it holds a
 * KidsCarouselSingleTarget item and exposes five views as final fields that the constructor fills
 * once. The inflate overloads build R.layout.item_kids_carousel_single_target via
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The forms without a component use DataBindingUtil's default one. Views change only through the
 * concrete subclass's setItem.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget;

public abstract class ItemKidsCarouselSingleTargetBinding extends ViewDataBinding {

    protected KidsCarouselSingleTarget mItem;
    /**
     * Both guidelines are exposed for layout access only. The implementation binds no values to
     * them.
     */
    @NonNull
    public final android.support.constraint.Guideline gradientGuideline;
    /**
     * Typed as a plain View because the implementation passes the layout's root view here. The
     * picture itself sits in a separate ImageView that this type does not expose.
     */
    @NonNull
    public final View image;
    @NonNull
    public final se.pelviren.bonnier.ui.view.PlayButton playButton;
    @NonNull
    public final android.support.constraint.Guideline textGuideline;
    @NonNull
    public final TextView title;

    // getters and setters
    @Nullable
    public KidsCarouselSingleTarget getItem() {
        return mItem;
    }

    /**
     * Abstract so the implementation can register the item for change notifications, mark it dirty
     * and request a rebind. Writing mItem directly skips all of that.
     */
    public abstract void setItem(@Nullable KidsCarouselSingleTarget Item);

    /**
     * The subclass passes each view already cast, in this order, taken from its bindings array.
     */
    protected ItemKidsCarouselSingleTargetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.support.constraint.Guideline gradientGuideline
            , View image
            , se.pelviren.bonnier.ui.view.PlayButton playButton
            , android.support.constraint.Guideline textGuideline
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // These fields are final, so each view reference is fixed for the life of the binding.
        this.gradientGuideline = gradientGuideline;
        this.image = image;
        this.playButton = playButton;
        this.textGuideline = textGuideline;
        this.title = title;
    }

    @NonNull
    public static ItemKidsCarouselSingleTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemKidsCarouselSingleTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The root argument is the parent. With attachToRoot false the new view only takes layout
        // params from it and is not added to it.
        return (ItemKidsCarouselSingleTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_single_target, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemKidsCarouselSingleTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemKidsCarouselSingleTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemKidsCarouselSingleTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_single_target, null, false, bindingComponent);
    }

    public static ItemKidsCarouselSingleTargetBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemKidsCarouselSingleTargetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view by looking up the single-target layout by its id.
        return (ItemKidsCarouselSingleTargetBinding) bind(bindingComponent, view, R.layout.item_kids_carousel_single_target);
    }


}
