/*
 * Gives typed access to the three views of the item_tv_channel layout: the channel logo, its lock
 * icon and the enclosing ConstraintLayout. It also carries two inputs for them, a
 * TvChannelViewData item and a logged-in flag. The static inflate and bind methods create or
 * attach the binding for that layout, filling in DataBindingUtil's default component where none is
 * given. A subclass implements both setters and turns the inputs into the logo image, the lock
 * icon's visibility and click handling.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData;

public abstract class ItemTvChannelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView channelLockIcon;
    @NonNull
    public final ConstraintLayout tvChannelLayout;
    @NonNull
    public final ImageView tvChannelLogo;

    /**
     * False until setIsLoggedIn is called; the subclass combines it with the item's access flag to
     * decide the lock icon.
     */
    protected boolean mIsLoggedIn;
    protected TvChannelViewData mItem;

    protected ItemTvChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView channelLockIcon
        , ConstraintLayout tvChannelLayout
        , ImageView tvChannelLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelLockIcon = channelLockIcon;
        this.tvChannelLayout = tvChannelLayout;
        this.tvChannelLogo = tvChannelLogo;
    }

    public abstract void setIsLoggedIn(boolean isLoggedIn);

    public boolean getIsLoggedIn() {
        return mIsLoggedIn;
    }

    public abstract void setItem(@Nullable TvChannelViewData item);

    @Nullable
    public TvChannelViewData getItem() {
        return mItem;
    }

    @NonNull
    public static ItemTvChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTvChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root serves as parent only when it is non-null, and the new view is added to it only
        // when attachToRoot is also true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_tv_channel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTvChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTvChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, so the caller must add the returned root view to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_tv_channel, null, false, bindingComponent);
    }
    public static ItemTvChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTvChannelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated item_tv_channel layout.
        return (ItemTvChannelBinding)bind(bindingComponent, view, R.layout.item_tv_channel);
    }
}
