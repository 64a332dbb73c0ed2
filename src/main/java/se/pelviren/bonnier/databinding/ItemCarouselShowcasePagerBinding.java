/*
 * Abstract binding for the item_carousel_showcase_pager layout. It exposes the layout's
 * PelvirenViewPager, TabLayout and RelativeLayout root as final fields and holds a
 * CarouselShowcaseViewPager item. A subclass supplies setItem, and the static inflate and bind
 * methods return the concrete binding for this layout.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.carousel.CarouselShowcaseViewPager;
import se.pelviren.bonnier.views.PelvirenViewPager;

public abstract class ItemCarouselShowcasePagerBinding extends ViewDataBinding {

    /**
     * Receives the view from binding slot 1, which comes from the carousel_pager id.
     */
    @NonNull
    public final PelvirenViewPager carouselPager;
    /**
     * Receives the view from binding slot 2, which comes from the carousel_tab_layout id.
     */
    @NonNull
    public final TabLayout carouselTabLayout;
    /**
     * Receives the layout's root view, which is binding slot 0.
     */
    @NonNull
    public final RelativeLayout pagerLayout;
    protected CarouselShowcaseViewPager mItem;

    /**
     * The subclass passes the views in this order: pager, tab layout, then root.
     */
    protected ItemCarouselShowcasePagerBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final PelvirenViewPager carouselPager
            , final TabLayout carouselTabLayout
            , final RelativeLayout pagerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselPager = carouselPager;
        this.carouselTabLayout = carouselTabLayout;
        this.pagerLayout = pagerLayout;
    }

    @Nullable
    public CarouselShowcaseViewPager getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable CarouselShowcaseViewPager item);

    @NonNull
    public static ItemCarouselShowcasePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselShowcasePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result. Use the overload with a root so
        // the root's layout params are applied.
        return (ItemCarouselShowcasePagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_showcase_pager, null, false, component);
    }

    @NonNull
    public static ItemCarouselShowcasePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarouselShowcasePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root, and root must then be
        // non-null.
        return (ItemCarouselShowcasePagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_showcase_pager, root, attachToRoot, component);
    }

    public static ItemCarouselShowcasePagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarouselShowcasePagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must be the root of item_carousel_showcase_pager for this cast to hold.
        return (ItemCarouselShowcasePagerBinding) bind(component, view, R.layout.item_carousel_showcase_pager);
    }
}
