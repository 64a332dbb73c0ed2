/*
 * Gives typed access to the live sport event carousel tile. The six views from
 * R.layout.item_carousel_live_sport_event are held as final fields, and the bound
 * LiveSportEventItem is kept in mItem. The static inflate overloads create the view tree, and bind
 * wraps a view that was already inflated from that layout. The overloads without a component
 * argument forward to the deprecated ones with DataBindingUtil's default component. setItem is
 * abstract, so storing the item and refreshing the views is left to the concrete subclass.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.sport.LiveSportEventItem;

public abstract class ItemCarouselLiveSportEventBinding extends ViewDataBinding {
    @NonNull
    public final TextView caption;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView liveBadge;
    @NonNull
    public final ImageView premiumLabel;
    @NonNull
    public final ImageView sportLabel;
    @NonNull
    public final TextView title;
    /**
     * Read by getItem and set by the subclass's setItem; it is null until an item is stored.
     */
    protected LiveSportEventItem mItem;

    /**
     * The subclass passes in views it has already located. _localFieldCount sizes the base class's
     * table of observed objects, and the subclass passes 1 for the item.
     */
    protected ItemCarouselLiveSportEventBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView caption
            , ImageView image
            , ImageView liveBadge
            , ImageView premiumLabel
            , ImageView sportLabel
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.image = image;
        this.liveBadge = liveBadge;
        this.premiumLabel = premiumLabel;
        this.sportLabel = sportLabel;
        this.title = title;
    }

    public abstract void setItem(@Nullable LiveSportEventItem item);

    @Nullable
    public LiveSportEventItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCarouselLiveSportEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new view is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselLiveSportEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCarouselLiveSportEventBinding>inflateInternal(inflater, R.layout.item_carousel_live_sport_event, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCarouselLiveSportEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselLiveSportEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<ItemCarouselLiveSportEventBinding>inflateInternal(inflater, R.layout.item_carousel_live_sport_event, null, false, component);
    }

    public static ItemCarouselLiveSportEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarouselLiveSportEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ItemCarouselLiveSportEventBinding)bind(component, view, R.layout.item_carousel_live_sport_event);
    }
}
