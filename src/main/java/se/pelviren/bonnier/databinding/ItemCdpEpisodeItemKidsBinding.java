/*
 * Declares the binding for the kids variant of the episode row. It gives typed public access to
 * the row's views and to the bound EpisodeViewModel. The static inflate and bind methods create or
 * attach an instance for layout item_cdp_episode_item_kids. Because this class is abstract, the
 * instance they return is a subclass that implements setItem and the view updates.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel;

public abstract class ItemCdpEpisodeItemKidsBinding extends ViewDataBinding {

    @NonNull
    public final Guideline divisionGuideline;
    @NonNull
    public final TextView duration;
    @NonNull
    public final LinearLayout episodeItemLayout;
    @NonNull
    public final ConstraintLayout images;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout titleLayout;
    protected EpisodeViewModel mItem;

    /**
     * The subclass passes in the views it has already located. _localFieldCount is the number of
     * observable registrations that subclass uses.
     */
    protected ItemCdpEpisodeItemKidsBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline divisionGuideline, TextView duration, LinearLayout episodeItemLayout, ConstraintLayout images, ProgressBar progress, TextView title, ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divisionGuideline = divisionGuideline;
        this.duration = duration;
        this.episodeItemLayout = episodeItemLayout;
        this.images = images;
        this.progress = progress;
        this.title = title;
        this.titleLayout = titleLayout;
    }
    /**
     * Implementations store the item in mItem, which getItem returns. It stays null until an item
     * is set.
     */
    public abstract void setItem(@Nullable EpisodeViewModel Item);
    @Nullable
    public EpisodeViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCdpEpisodeItemKidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCdpEpisodeItemKidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the kids layout and casts the result. The cast holds only while that layout is
        // bound to this class.
        return (ItemCdpEpisodeItemKidsBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_cdp_episode_item_kids, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCdpEpisodeItemKidsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCdpEpisodeItemKidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return (ItemCdpEpisodeItemKidsBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_cdp_episode_item_kids, null, false, bindingComponent);
    }
    public static ItemCdpEpisodeItemKidsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCdpEpisodeItemKidsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an already inflated view of this layout instead of inflating a new one.
        return (ItemCdpEpisodeItemKidsBinding)bind(bindingComponent, view, se.pelviren.bonnier.R.layout.item_cdp_episode_item_kids);
    }
}
