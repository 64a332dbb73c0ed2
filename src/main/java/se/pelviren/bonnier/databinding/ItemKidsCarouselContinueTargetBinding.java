/*
 * Declares the typed binding for the kids carousel continue-target layout. It holds seven view
 * fields: an image ConstraintLayout, a PlayButton, a ProgressBar, a title TextView and three
 * constraint Guidelines. It also holds the current KidsCarouselContinueTarget item, with setItem
 * left abstract. The inflate and bind overloads all resolve to
 * R.layout.item_kids_carousel_continue_target. Those without a component supply DataBindingUtil's
 * default component and delegate to the deprecated ones that take it.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import se.pelviren.bonnier.ui.view.PlayButton;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget;

public abstract class ItemKidsCarouselContinueTargetBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.support.constraint.Guideline gradientGuideline;
    @NonNull
    public final ConstraintLayout image;
    @NonNull
    public final PlayButton playButton;
    @NonNull
    public final android.support.constraint.Guideline playGuideline;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final android.support.constraint.Guideline progressGuideline;
    @NonNull
    public final android.widget.TextView title;
    // variables
    protected KidsCarouselContinueTarget mItem;

    /**
     * Each view is stored exactly as passed, so callers must keep this argument order. Three
     * arguments share the Guideline type, so swapping them would still compile.
     */
    protected ItemKidsCarouselContinueTargetBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.constraint.Guideline gradientGuideline
        , ConstraintLayout image
        , PlayButton playButton
        , android.support.constraint.Guideline playGuideline
        , ProgressBar progress
        , android.support.constraint.Guideline progressGuideline
        , android.widget.TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.gradientGuideline = gradientGuideline;
        this.image = image;
        this.playButton = playButton;
        this.playGuideline = playGuideline;
        this.progress = progress;
        this.progressGuideline = progressGuideline;
        this.title = title;
    }
    /**
     * Left to the concrete subclass, which decides how the item is observed and bound.
     */
    public abstract void setItem(@Nullable KidsCarouselContinueTarget Item);
    @Nullable
    public KidsCarouselContinueTarget getItem() {
        // Returns the last item passed to setItem, or null before the first call.
        return mItem;
    }

    @NonNull
    public static ItemKidsCarouselContinueTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKidsCarouselContinueTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return (ItemKidsCarouselContinueTargetBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_kids_carousel_continue_target, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKidsCarouselContinueTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKidsCarouselContinueTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent, so no parent layout params are applied to the root.
        return (ItemKidsCarouselContinueTargetBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_kids_carousel_continue_target, null, false, bindingComponent);
    }
    public static ItemKidsCarouselContinueTargetBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemKidsCarouselContinueTargetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_kids_carousel_continue_target, because the result is cast
        // to this binding type.
        return (ItemKidsCarouselContinueTargetBinding)bind(bindingComponent, view, se.pelviren.bonnier.R.layout.item_kids_carousel_continue_target);
    }
}
