/*
 * Declares the thirteen view references and the item accessor for the continue-watch carousel
 * target layout, along with static inflate and bind helpers for
 * R.layout.item_carousel_continue_watch_target. A subclass resolves the views, passes them to the
 * protected constructor and implements setItem. The overloads without a component use
 * DataBindingUtil's default component, and the deprecated overloads accept a component directly.
 * All view fields are final and set once in the constructor.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ItemCarouselContinueWatchTargetBinding extends ViewDataBinding {
    @NonNull
    public final TextView caption;
    @NonNull
    public final Guideline halfWayGuideline;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final TextView nextCaption;
    @NonNull
    public final TextView nextTitle;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final View regularMask;
    @NonNull
    public final Guideline textGuideline;
    @NonNull
    public final RelativeLayout textLayout;
    @NonNull
    public final View textMask;
    @NonNull
    public final TextView title;
    @NonNull
    public final View upcomingMask;
    /**
     * Holds the item last given to setItem. It is null before any call, and getItem returns it as
     * is.
     */
    protected se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget mItem;

    /**
     * The constructor parameters are positional: a subclass must pass the views in this exact
     * order, or the fields would point at the wrong views. _localFieldCount tells the base class
     * how many observable slots to reserve.
     */
    protected ItemCarouselContinueWatchTargetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView caption
        , Guideline halfWayGuideline
        , ImageView image
        , ImageView infoIcon
        , TextView nextCaption
        , TextView nextTitle
        , ProgressBar progress
        , View regularMask
        , Guideline textGuideline
        , RelativeLayout textLayout
        , View textMask
        , TextView title
        , View upcomingMask
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.halfWayGuideline = halfWayGuideline;
        this.image = image;
        this.infoIcon = infoIcon;
        this.nextCaption = nextCaption;
        this.nextTitle = nextTitle;
        this.progress = progress;
        this.regularMask = regularMask;
        this.textGuideline = textGuideline;
        this.textLayout = textLayout;
        this.textMask = textMask;
        this.title = title;
        this.upcomingMask = upcomingMask;
    }
    /**
     * Left to subclasses, which also store the item in mItem and schedule a rebind.
     */
    public abstract void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget Item);
    @Nullable
    public se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCarouselContinueWatchTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselContinueWatchTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the continue-watch target layout into root; attachToRoot controls whether the
        // result is added to root.
        return android.databinding.ViewDataBinding.<ItemCarouselContinueWatchTargetBinding>inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_continue_watch_target, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCarouselContinueWatchTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCarouselContinueWatchTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and false, so the inflated view has no parent and no layout params from
        // one.
        return android.databinding.ViewDataBinding.<ItemCarouselContinueWatchTargetBinding>inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_carousel_continue_watch_target, null, false, component);
    }
    public static ItemCarouselContinueWatchTargetBinding bind(@NonNull View view) {
        // Binds to an existing view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCarouselContinueWatchTargetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_carousel_continue_watch_target.
        return (ItemCarouselContinueWatchTargetBinding)bind(component, view, se.pelviren.bonnier.R.layout.item_carousel_continue_watch_target);
    }
}
