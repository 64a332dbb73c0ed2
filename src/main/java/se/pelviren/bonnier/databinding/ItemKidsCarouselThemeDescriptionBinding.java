/*
 * Declares the binding type for the kids carousel theme description layout. It holds the
 * description model but exposes no views, because the concrete binding keeps its views private.
 * Static inflate and bind helpers create a binding for that layout or attach one to an existing
 * view, using the default DataBindingUtil component or one supplied by the caller.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;

public abstract class ItemKidsCarouselThemeDescriptionBinding extends ViewDataBinding {


    // variables
    protected se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeDescription mItem;

    protected ItemKidsCarouselThemeDescriptionBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        // There are no view fields, because the subclass receives the bound views itself.
        // localFieldCount is the number of observed slots, and the subclass passes 1.
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(@Nullable se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeDescription Item);
    @Nullable
    public se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeDescription getItem() {
        return mItem;
    }
    @NonNull
    public static ItemKidsCarouselThemeDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKidsCarouselThemeDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_kids_carousel_theme_description and casts the binding the library created.
        // attachToRoot decides whether the view is added to root.
        return (ItemKidsCarouselThemeDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_theme_description, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKidsCarouselThemeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKidsCarouselThemeDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach the view.
        return (ItemKidsCarouselThemeDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_theme_description, null, false, bindingComponent);
    }
    public static ItemKidsCarouselThemeDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemKidsCarouselThemeDescriptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout.
        return (ItemKidsCarouselThemeDescriptionBinding)bind(bindingComponent, view, R.layout.item_kids_carousel_theme_description);
    }
}
