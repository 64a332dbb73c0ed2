/*
 * Abstract binding for the item_cdp_hero_image layout that holds final references to its eleven
 * views and the detail view model in mItem. A subclass locates the views, passes them to the
 * constructor and implements setItem. The static inflate and bind factories call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.ui.view.CountDownTimerView;
import se.pelviren.bonnier.ui.view.PlayButton;

public abstract class ItemCdpHeroImageBinding extends android.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setItem; getItem returns whatever was stored last, which is null
     * until setItem runs.
     */
    protected se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel mItem;

    /**
     * The view arguments are already found by the subclass, and localFieldCount tells the base
     * class how many observable slots to reserve.
     */
    protected ItemCdpHeroImageBinding(Object bindingComponent, View root, int localFieldCount
        , Button buyPpvButton
        , CountDownTimerView countDownTimerView
        , View gradient
        , ConstraintLayout heroLayout
        , ImageView image
        , TextView nextEpisodeDate
        , TextView nextEpisodeTitle
        , PlayButton playButton
        , RelativeLayout playButtonLayout
        , Button upgradeSubscriptionButton
        , RelativeLayout upsellButtonsLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buyPpvButton = buyPpvButton;
        this.countDownTimerView = countDownTimerView;
        this.gradient = gradient;
        this.heroLayout = heroLayout;
        this.image = image;
        this.nextEpisodeDate = nextEpisodeDate;
        this.nextEpisodeTitle = nextEpisodeTitle;
        this.playButton = playButton;
        this.playButtonLayout = playButtonLayout;
        this.upgradeSubscriptionButton = upgradeSubscriptionButton;
        this.upsellButtonsLayout = upsellButtonsLayout;
    }

    /**
     * Implementations store the model in mItem and schedule a rebind of the views it drives.
     */
    public abstract void setItem(@Nullable se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel Item);

    @Nullable
    public se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel getItem() {
        return mItem;
    }

    @NonNull
    public final Button buyPpvButton;
    @NonNull
    public final CountDownTimerView countDownTimerView;
    @NonNull
    public final View gradient;
    @NonNull
    public final ConstraintLayout heroLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nextEpisodeDate;
    @NonNull
    public final TextView nextEpisodeTitle;
    @NonNull
    public final PlayButton playButton;
    @NonNull
    public final RelativeLayout playButtonLayout;
    @NonNull
    public final Button upgradeSubscriptionButton;
    @NonNull
    public final RelativeLayout upsellButtonsLayout;
    @NonNull
    public static ItemCdpHeroImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated.
     * Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemCdpHeroImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast works because inflateInternal builds the binding registered for
        // item_cdp_hero_image, which must be a subclass of this type.
        return (ItemCdpHeroImageBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_cdp_hero_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCdpHeroImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated.
     * Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemCdpHeroImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to a view hierarchy itself.
        return (ItemCdpHeroImageBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_cdp_hero_image, null, false, bindingComponent);
    }
    public static ItemCdpHeroImageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated.
     * Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemCdpHeroImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of an inflated item_cdp_hero_image layout so that a
        // binding of this type is created for it.
        return (ItemCdpHeroImageBinding)bind(bindingComponent, view, se.pelviren.bonnier.R.layout.item_cdp_hero_image);
    }
}
