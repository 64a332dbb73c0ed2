/*
 * Gives typed access to the promoted sport carousel tile from
 * R.layout.item_carousel_promoted_sport. The caption, headline, image and title views are final
 * fields, and the bound SportPromoItem is kept in mItem. The inflate overloads build the tree, and
 * bind wraps an already inflated view. The overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated ones. setItem is abstract, so a subclass
 * must store the item and update the views.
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
import se.pelviren.bonnier.viewmodel.sport.SportPromoItem;

public abstract class ItemCarouselPromotedSportBinding extends ViewDataBinding {
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView headline;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    /**
     * Returned by getItem. This class never assigns it, so it stays null until a subclass does.
     */
    protected SportPromoItem mItem;

    /**
     * _localFieldCount sizes the base class's table of observed objects.
     */
    protected ItemCarouselPromotedSportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView caption
            , TextView headline
            , ImageView image
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.headline = headline;
        this.image = image;
        this.title = title;
    }

    public abstract void setItem(@Nullable SportPromoItem item);

    @Nullable
    public SportPromoItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCarouselPromotedSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselPromotedSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCarouselPromotedSportBinding>inflateInternal(inflater, R.layout.item_carousel_promoted_sport, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCarouselPromotedSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselPromotedSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ItemCarouselPromotedSportBinding>inflateInternal(inflater, R.layout.item_carousel_promoted_sport, null, false, component);
    }

    public static ItemCarouselPromotedSportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarouselPromotedSportBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ItemCarouselPromotedSportBinding)bind(component, view, R.layout.item_carousel_promoted_sport);
    }
}
