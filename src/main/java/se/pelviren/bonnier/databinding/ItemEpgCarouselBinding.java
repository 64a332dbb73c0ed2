/*
 * Abstract binding for the item_epg_carousel layout: it holds a logo image, a lock icon and a
 * RecyclerView as final fields, plus two variables, a login flag and a TvChannelViewData.
 * Subclasses implement the setters, which store into mIsLoggedIn and mChannel and refresh the
 * views; the getters only read those fields back. Every static inflate and bind method resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_epg_carousel, falling
 * back to DataBindingUtil.getDefaultComponent() when no component is passed.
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
import android.widget.ImageView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData;

public abstract class ItemEpgCarouselBinding extends ViewDataBinding {

    @NonNull
    public final ImageView channelLockIcon;
    @NonNull
    public final RecyclerView recyclerViewChannelEpg;
    @NonNull
    public final ImageView tvChannelLogo;

    /**
     * Defaults to false, and mChannel to null, until the subclass setters run; the getters return
     * these defaults before any setter call.
     */
    protected boolean mIsLoggedIn;
    protected TvChannelViewData mChannel;

    /**
     * The views arrive already located by the caller; _localFieldCount says how many observable
     * objects the binding can watch.
     */
    protected ItemEpgCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView channelLockIcon, RecyclerView recyclerViewChannelEpg, ImageView tvChannelLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelLockIcon = channelLockIcon;
        this.recyclerViewChannelEpg = recyclerViewChannelEpg;
        this.tvChannelLogo = tvChannelLogo;
    }

    public abstract void setIsLoggedIn(boolean isLoggedIn);

    public abstract void setChannel(@Nullable TvChannelViewData channel);

    public boolean getIsLoggedIn() {
        return mIsLoggedIn;
    }

    @Nullable
    public TvChannelViewData getChannel() {
        return mChannel;
    }

    @NonNull
    public static ItemEpgCarouselBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEpgCarouselBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemEpgCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_epg_carousel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEpgCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEpgCarouselBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is passed, so the inflated view is neither attached nor given a container's
        // layout parameters.
        return (ItemEpgCarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_epg_carousel, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemEpgCarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEpgCarouselBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemEpgCarouselBinding)bind(bindingComponent, view, R.layout.item_epg_carousel);
    }
}
