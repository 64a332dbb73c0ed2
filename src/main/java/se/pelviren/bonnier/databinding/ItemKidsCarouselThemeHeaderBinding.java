/*
 * Declares the binding type for the kids carousel theme header layout. It exposes the layout's
 * title text view, holds the header model, and leaves setItem to the concrete binding. Static
 * inflate and bind helpers create a binding for that layout or attach one to an existing view,
 * using either the default DataBindingUtil component or one supplied by the caller.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.pelviren.bonnier.R;

public abstract class ItemKidsCarouselThemeHeaderBinding extends ViewDataBinding {


    // views
    @NonNull
    public final TextView title;
    // variables
    protected se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeHeader mItem;

    protected ItemKidsCarouselThemeHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        // The subclass passes in the title view, and it stays fixed for the binding's life because
        // the field is final.
        this.title = title;
    }
    public abstract void setItem(@Nullable se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeHeader Item);
    @Nullable
    public se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeHeader getItem() {
        return mItem;
    }
    @NonNull
    public static ItemKidsCarouselThemeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, otherwise the same as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKidsCarouselThemeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_kids_carousel_theme_header and casts the binding the library built; the
        // view joins root only when attachToRoot is true.
        return (ItemKidsCarouselThemeHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_theme_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKidsCarouselThemeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemKidsCarouselThemeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach the view.
        return (ItemKidsCarouselThemeHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_theme_header, null, false, bindingComponent);
    }
    public static ItemKidsCarouselThemeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemKidsCarouselThemeHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view that was already inflated from this layout.
        return (ItemKidsCarouselThemeHeaderBinding)bind(bindingComponent, view, R.layout.item_kids_carousel_theme_header);
    }
}
