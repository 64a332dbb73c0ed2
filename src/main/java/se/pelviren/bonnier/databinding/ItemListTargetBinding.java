/*
 * Declares the binding type for the item_list_target layout: the row's image and its root
 * ConstraintLayout as final view references, plus the bound ListTarget item. The static inflate
 * and bind methods create or wrap the layout through the data binding library and cast the result
 * to this type. A subclass supplies setItem and the code that pushes the item into the views.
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

import se.pelviren.bonnier.viewmodel.ListTarget;

public abstract class ItemListTargetBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * Written by the subclass's setItem and read back by getItem and by the subclass's
     * executeBindings.
     */
    protected ListTarget mItem;

    /**
     * localFieldCount tells the base class how many observable fields the subclass tracks; the
     * subclass in this package passes 1.
     */
    protected ItemListTargetBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView image
            , ConstraintLayout layout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.layout = layout;
    }
    /**
     * Implementations must store the item in mItem so that getItem returns it.
     */
    public abstract void setItem(@Nullable ListTarget Item);

    @Nullable
    public ListTarget getItem() {
        return mItem;
    }

    @NonNull
    public static ItemListTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default DataBindingComponent held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_list_target under the given parent and returns the binding
        // created for it.
        return (ItemListTargetBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_list_target, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a hierarchy itself.
        return (ItemListTargetBinding)ViewDataBinding.inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_list_target, null, false, bindingComponent);
    }
    public static ItemListTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemListTargetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from item_list_target instead of inflating a new
        // one.
        return (ItemListTargetBinding)bind(bindingComponent, view, se.pelviren.bonnier.R.layout.item_list_target);
    }
}
