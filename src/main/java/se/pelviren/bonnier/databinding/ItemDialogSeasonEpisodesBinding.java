/*
 * Abstract binding for the item_dialog_season_episodes layout: it holds two text views and a radio
 * button as final fields and declares no variables, so callers fill the views directly. Every
 * static inflate and bind method resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_dialog_season_episodes, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import se.pelviren.bonnier.R;

public abstract class ItemDialogSeasonEpisodesBinding extends ViewDataBinding {

    @NonNull
    public final TextView episodesState;
    @NonNull
    public final TextView seasonState;
    @NonNull
    public final RadioButton selectionButton;

    /**
     * The views arrive already located by the caller; _localFieldCount is the number of observable
     * objects the binding may watch, and the subclass passes 0.
     */
    protected ItemDialogSeasonEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView episodesState, TextView seasonState,
                                              RadioButton selectionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodesState = episodesState;
        this.seasonState = seasonState;
        this.selectionButton = selectionButton;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only lends its
     * layout parameters.
     */
    @NonNull
    public static ItemDialogSeasonEpisodesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogSeasonEpisodesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemDialogSeasonEpisodesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_season_episodes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDialogSeasonEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogSeasonEpisodesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is neither attached nor given a container's layout
        // parameters.
        return (ItemDialogSeasonEpisodesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_season_episodes, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemDialogSeasonEpisodesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDialogSeasonEpisodesBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemDialogSeasonEpisodesBinding)bind(bindingComponent, view, R.layout.item_dialog_season_episodes);
    }
}
