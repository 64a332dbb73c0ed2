/*
 * Declares the views of the sport channel carousel item, the item field and the inflate and bind
 * factories for R.layout.item_carousel_sport_channel. The constructor only stores the views that a
 * subclass has already pulled out of the inflated tree; the subclass supplies setItem and the code
 * that moves SportChannelItem values into the views. Every factory ends in the data binding
 * library's inflateInternal or bind, and the result is cast to this type.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.sport.SportChannelItem;

/**
 * Callers reach the views through the public final fields and set data through setItem.
 */
public abstract class ItemCarouselSportChannelBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ConstraintLayout imageLayout;
    @NonNull
    public final ImageView logo;
    /**
     * The item most recently passed to setItem; getItem returns it and the subclass reads it while
     * binding.
     */
    protected SportChannelItem mItem;
    @NonNull
    public final LinearLayout programOne;
    @NonNull
    public final TextView programOneTime;
    @NonNull
    public final TextView programOneTitle;
    @NonNull
    public final LinearLayout programThree;
    @NonNull
    public final TextView programThreeTime;
    @NonNull
    public final TextView programThreeTitle;
    @NonNull
    public final LinearLayout programTwo;
    @NonNull
    public final TextView programTwoTime;
    @NonNull
    public final TextView programTwoTitle;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline topGuideline;

    /**
     * The implementation in ItemCarouselSportChannelBindingImpl stores the item, observes it and
     * requests a rebind; it accepts null.
     */
    public abstract void setItem(@Nullable SportChannelItem sportChannelItem);

    /**
     * Each view argument must already be taken from the inflated layout; _localFieldCount is the
     * number of observable slots the subclass tracks.
     */
    protected ItemCarouselSportChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, Guideline bottomGuideline, Guideline endGuideline, ConstraintLayout imageLayout, ImageView logo, LinearLayout programOne, TextView programOneTime, TextView programOneTitle, LinearLayout programThree, TextView programThreeTime, TextView programThreeTitle, LinearLayout programTwo, TextView programTwoTime, TextView programTwoTitle, ProgressBar progress, Guideline startGuideline, Guideline topGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.imageLayout = imageLayout;
        this.logo = logo;
        this.programOne = programOne;
        this.programOneTime = programOneTime;
        this.programOneTitle = programOneTitle;
        this.programThree = programThree;
        this.programThreeTime = programThreeTime;
        this.programThreeTitle = programThreeTitle;
        this.programTwo = programTwo;
        this.programTwoTime = programTwoTime;
        this.programTwoTitle = programTwoTitle;
        this.progress = progress;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
    }

    @Nullable
    public SportChannelItem getItem() {
        // Returns null until an item has been set.
        return this.mItem;
    }

    @NonNull
    public static ItemCarouselSportChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the library's default component and delegate to
        // the deprecated ones that take it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselSportChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // As with LayoutInflater, attachToRoot true adds the new views to root, and root may be
        // null.
        return (ItemCarouselSportChannelBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_sport_channel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCarouselSportChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselSportChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attaches nothing, so the caller must add the root view
        // itself.
        return (ItemCarouselSportChannelBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_sport_channel, null, false, bindingComponent);
    }

    public static ItemCarouselSportChannelBinding bind(@NonNull View view) {
        // Meant for a view already inflated from this layout, since the result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarouselSportChannelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to create for the view.
        return (ItemCarouselSportChannelBinding) bind(bindingComponent, view, R.layout.item_carousel_sport_channel);
    }
}
