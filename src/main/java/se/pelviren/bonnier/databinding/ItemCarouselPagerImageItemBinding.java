/*
 * Gives typed access to the showcase pager image tile built from
 * R.layout.item_carousel_pager_image_item. Five views, including a Guideline and two layouts, are
 * final fields, and the bound ShowcaseItemViewModel is kept in mItem. inflate creates the tree,
 * and bind wraps a view already inflated from that layout. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones. setItem is abstract, so the concrete
 * subclass stores the item and updates the views.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel;

public abstract class ItemCarouselPagerImageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView badgeSubtitleText;
    @NonNull
    public final TextView badgeTitleText;
    @NonNull
    public final Guideline gradientGuideline;
    @NonNull
    public final RelativeLayout imageAndBadgeLayout;
    @NonNull
    public final ConstraintLayout percentImageRootLayout;
    /**
     * Returned by getItem; it is null until the subclass's setItem stores an item.
     */
    protected ShowcaseItemViewModel mItem;

    /**
     * The views arrive already located. The subclass passes 1 as _localFieldCount for the observed
     * item, and imageAndBadgeLayout is the tree's root slot.
     */
    protected ItemCarouselPagerImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView badgeSubtitleText
            , TextView badgeTitleText
            , Guideline gradientGuideline
            , RelativeLayout imageAndBadgeLayout
            , ConstraintLayout percentImageRootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeSubtitleText = badgeSubtitleText;
        this.badgeTitleText = badgeTitleText;
        this.gradientGuideline = gradientGuideline;
        this.imageAndBadgeLayout = imageAndBadgeLayout;
        this.percentImageRootLayout = percentImageRootLayout;
    }

    public abstract void setItem(@Nullable ShowcaseItemViewModel item);

    @Nullable
    public ShowcaseItemViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCarouselPagerImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselPagerImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCarouselPagerImageItemBinding>inflateInternal(inflater, R.layout.item_carousel_pager_image_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCarouselPagerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselPagerImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned detached.
        return ViewDataBinding.<ItemCarouselPagerImageItemBinding>inflateInternal(inflater, R.layout.item_carousel_pager_image_item, null, false, component);
    }

    public static ItemCarouselPagerImageItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarouselPagerImageItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for a view inflated from this layout; the cast relies on that.
        return (ItemCarouselPagerImageItemBinding)bind(component, view, R.layout.item_carousel_pager_image_item);
    }
}
