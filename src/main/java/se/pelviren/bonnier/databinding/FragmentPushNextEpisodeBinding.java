/*
 * Holds references to the views of the fragment_push_next_episode layout, together with the
 * NextContentAssetViewModel item variable, and offers static factories to inflate or bind that
 * layout. The inflate and bind methods return an instance of a concrete subclass, which implements
 * setItem and fills the view fields through the protected constructor. The fields marked @Nullable
 * may be null when the inflated layout variant lacks that view, so callers must check them before
 * use.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.NextContentAssetViewModel;
import se.pelviren.bonnier.views.CircleView;

/**
 * Concrete subclasses implement setItem, which stores the item and applies it to the views.
 */
abstract public class FragmentPushNextEpisodeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout cancelCountdownTextContainer;
    @NonNull
    public final TextView cancelCountdownTextView;
    @NonNull
    public final FrameLayout castContainer;
    @NonNull
    public final CircleView circleView;
    @NonNull
    public final AppBarLayout contentDetailAppBar;
    @NonNull
    public final Toolbar contentDetailToolbar;
    @Nullable
    public final Guideline endGuideline;
    @NonNull
    public final View gradient;
    @Nullable
    public final Guideline leftGuideline;
    @NonNull
    public final ImageView nextEpisodeBgImage;
    @Nullable
    public final TextView nextEpisodeCaption;
    @Nullable
    public final TextView nextEpisodeDescription;
    @NonNull
    public final ConstraintLayout nextEpisodeLayout;
    @NonNull
    public final TextView nextEpisodeTimeInfoText;
    @NonNull
    public final TextView nextEpisodeTitle;
    @NonNull
    public final FrameLayout nextPlayView;
    @Nullable
    public final RelativeLayout playNextEpisodeLayout;
    @Nullable
    public final ConstraintLayout playNextSuggestedContentLayout;
    @Nullable
    public final Guideline rightGuideline;
    @Nullable
    public final Guideline startGuideline;
    @NonNull
    public final Guideline textTopGuideline;
    /**
     * Last item passed to setItem, read back by getItem; it is null until one is set.
     */
    protected NextContentAssetViewModel mItem;

    /**
     * Receives the views already cast to their widget types and the number of observable fields
     * the subclass tracks; it only stores them.
     */
    protected FragmentPushNextEpisodeBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout cancelCountdownTextContainer, TextView cancelCountdownTextView, FrameLayout castContainer,
            CircleView circleView, AppBarLayout contentDetailAppBar, Toolbar contentDetailToolbar, Guideline endGuideline,
            View gradient, Guideline leftGuideline, ImageView nextEpisodeBgImage, TextView nextEpisodeCaption,
            TextView nextEpisodeDescription, ConstraintLayout nextEpisodeLayout, TextView nextEpisodeTimeInfoText,
            TextView nextEpisodeTitle, FrameLayout nextPlayView, RelativeLayout playNextEpisodeLayout,
            ConstraintLayout playNextSuggestedContentLayout, Guideline rightGuideline, Guideline startGuideline,
            Guideline textTopGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.cancelCountdownTextContainer = cancelCountdownTextContainer;
        this.cancelCountdownTextView = cancelCountdownTextView;
        this.castContainer = castContainer;
        this.circleView = circleView;
        this.contentDetailAppBar = contentDetailAppBar;
        this.contentDetailToolbar = contentDetailToolbar;
        this.endGuideline = endGuideline;
        this.gradient = gradient;
        this.leftGuideline = leftGuideline;
        this.nextEpisodeBgImage = nextEpisodeBgImage;
        this.nextEpisodeCaption = nextEpisodeCaption;
        this.nextEpisodeDescription = nextEpisodeDescription;
        this.nextEpisodeLayout = nextEpisodeLayout;
        this.nextEpisodeTimeInfoText = nextEpisodeTimeInfoText;
        this.nextEpisodeTitle = nextEpisodeTitle;
        this.nextPlayView = nextPlayView;
        this.playNextEpisodeLayout = playNextEpisodeLayout;
        this.playNextSuggestedContentLayout = playNextSuggestedContentLayout;
        this.rightGuideline = rightGuideline;
        this.startGuideline = startGuideline;
        this.textTopGuideline = textTopGuideline;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated layout is added to
     * root.
     */
    @NonNull
    public static FragmentPushNextEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPushNextEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Fails with ClassCastException if the binding created for the layout is not of this type.
        return (FragmentPushNextEpisodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_push_next_episode,
                root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static FragmentPushNextEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPushNextEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPushNextEpisodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_push_next_episode,
                null, false, component);
    }

    /**
     * The view must be the root of a fragment_push_next_episode layout for the cast in the
     * overload below to succeed.
     */
    public static FragmentPushNextEpisodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPushNextEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPushNextEpisodeBinding) bind(component, view, R.layout.fragment_push_next_episode);
    }

    @Nullable
    public NextContentAssetViewModel getItem() {
        return mItem;
    }

    /**
     * Implemented by the concrete subclass; getItem returns whatever value it stores in mItem.
     */
    public abstract void setItem(@Nullable NextContentAssetViewModel item);
}
