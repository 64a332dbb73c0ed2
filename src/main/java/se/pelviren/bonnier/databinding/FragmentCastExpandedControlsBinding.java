/*
 * Abstract binding for the cast expanded-controls layout. It holds final references to fourteen
 * views plus one item variable, and its static factories inflate or bind that layout through
 * ViewDataBinding. A concrete subclass supplies the view instances through the constructor and
 * implements setItem, while getItem returns whatever mItem holds. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the ones that take it, so every path
 * ends in inflateInternal or bind with the same layout resource.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.target.TargetViewModel;

public abstract class FragmentCastExpandedControlsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonForward;
    @NonNull
    public final ImageButton buttonRewind;
    @NonNull
    public final ImageButton buttonSubtitle;
    @NonNull
    public final ImageButton buttonVoiceLanguage;
    @NonNull
    public final RelativeLayout controllers;
    @NonNull
    public final TextView endText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final ImageButton playPauseButton;
    @NonNull
    public final RelativeLayout playbackControls;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final RelativeLayout seekbarControls;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView subtitleTextview;
    /**
     * Written by the subclass's setItem and read back by getItem; it may be null because setItem
     * accepts null.
     */
    protected TargetViewModel mItem;

    /**
     * _localFieldCount tells the base class how many observable objects this binding tracks. The
     * views must be ones already found in the inflated layout, since every field is marked NonNull
     * and final and cannot be reassigned later.
     */
    protected FragmentCastExpandedControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton buttonForward
        , ImageButton buttonRewind
        , ImageButton buttonSubtitle
        , ImageButton buttonVoiceLanguage
        , RelativeLayout controllers
        , TextView endText
        , ImageView image
        , ProgressBar loadingIndicator
        , ImageButton playPauseButton
        , RelativeLayout playbackControls
        , SeekBar seekbar
        , RelativeLayout seekbarControls
        , TextView startText
        , TextView subtitleTextview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonForward = buttonForward;
        this.buttonRewind = buttonRewind;
        this.buttonSubtitle = buttonSubtitle;
        this.buttonVoiceLanguage = buttonVoiceLanguage;
        this.controllers = controllers;
        this.endText = endText;
        this.image = image;
        this.loadingIndicator = loadingIndicator;
        this.playPauseButton = playPauseButton;
        this.playbackControls = playbackControls;
        this.seekbar = seekbar;
        this.seekbarControls = seekbarControls;
        this.startText = startText;
        this.subtitleTextview = subtitleTextview;
    }

    /**
     * The subclass decides what storing the item involves beyond setting mItem.
     */
    public abstract void setItem(@Nullable TargetViewModel item);

    @Nullable
    public TargetViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentCastExpandedControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCastExpandedControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater adds the inflated view to root; when false,
        // root only supplies the layout params.
        return ViewDataBinding.<FragmentCastExpandedControlsBinding>inflateInternal(inflater, R.layout.fragment_cast_expanded_controls, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCastExpandedControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by way of the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCastExpandedControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated root detached and without
        // parent layout params.
        return ViewDataBinding.<FragmentCastExpandedControlsBinding>inflateInternal(inflater, R.layout.fragment_cast_expanded_controls, null, false, component);
    }
    public static FragmentCastExpandedControlsBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCastExpandedControlsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the framework pick the binding class for that layout; the cast holds
        // only if the view was inflated from fragment_cast_expanded_controls.
        return (FragmentCastExpandedControlsBinding)bind(component, view, R.layout.fragment_cast_expanded_controls);
    }
}
