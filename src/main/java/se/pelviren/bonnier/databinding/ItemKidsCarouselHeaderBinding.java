/*
 * Declares the binding type for the kids carousel header layout: it holds a KidsCarouselHeader
 * item and offers static factories. The inflate overloads build R.layout.item_kids_carousel_header
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component.
 * The concrete subclass provides setItem and writes the views.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselHeader;

public abstract class ItemKidsCarouselHeaderBinding extends ViewDataBinding {

    // variables
    protected KidsCarouselHeader mItem;

    // getters and setters
    @Nullable
    public KidsCarouselHeader getItem() {
        return mItem;
    }

    /**
     * Abstract because setting the item must also register it for change notifications and
     * schedule a rebind. Assigning mItem alone never updates the views.
     */
    public abstract void setItem(@Nullable KidsCarouselHeader Item);

    /**
     * _localFieldCount is the number of observable values the subclass tracks. The header
     * implementation passes 1, for the item.
     */
    protected ItemKidsCarouselHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    @NonNull
    public static ItemKidsCarouselHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component to DataBindingUtil's default and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemKidsCarouselHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemKidsCarouselHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemKidsCarouselHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemKidsCarouselHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and with attachToRoot false, so the caller must add the returned
        // root view to a container itself.
        return (ItemKidsCarouselHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_header, null, false, bindingComponent);
    }

    public static ItemKidsCarouselHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemKidsCarouselHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the header layout by its id and wraps the given, already inflated view instead
        // of inflating a new one.
        return (ItemKidsCarouselHeaderBinding) bind(bindingComponent, view, R.layout.item_kids_carousel_header);
    }


}
