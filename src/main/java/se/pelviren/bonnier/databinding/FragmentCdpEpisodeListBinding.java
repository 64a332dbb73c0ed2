/*
 * Abstract binding for the episode-list layout. It exposes the layout's recycler view and a
 * checked text view as final fields, plus one SeasonViewModel variable named item. A subclass
 * fills the fields through the constructor and implements setItem. The static inflate and bind
 * overloads all resolve to fragment_cdp_episode_list, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.SeasonViewModel;

public abstract class FragmentCdpEpisodeListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView episodeListRecyclerView;
    @NonNull
    public final CheckedTextView seasonsRadioGroup;
    /**
     * Written by the subclass's setItem and returned unchanged by getItem, so it may be null.
     */
    protected SeasonViewModel mItem;

    /**
     * The two views must come from the inflated layout; they become final fields and cannot be
     * replaced afterwards.
     */
    protected FragmentCdpEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView episodeListRecyclerView
        , CheckedTextView seasonsRadioGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeListRecyclerView = episodeListRecyclerView;
        this.seasonsRadioGroup = seasonsRadioGroup;
    }

    public abstract void setItem(@Nullable SeasonViewModel item);

    @Nullable
    public SeasonViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentCdpEpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCdpEpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether LayoutInflater adds the new view to root or only takes
        // layout params from it.
        return ViewDataBinding.<FragmentCdpEpisodeListBinding>inflateInternal(inflater, R.layout.fragment_cdp_episode_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCdpEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCdpEpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the root is detached and has no parent layout params.
        return ViewDataBinding.<FragmentCdpEpisodeListBinding>inflateInternal(inflater, R.layout.fragment_cdp_episode_list, null, false, component);
    }
    public static FragmentCdpEpisodeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCdpEpisodeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The resource id selects the binding class; the cast assumes the view came from this
        // layout.
        return (FragmentCdpEpisodeListBinding)bind(component, view, R.layout.fragment_cdp_episode_list);
    }
}
