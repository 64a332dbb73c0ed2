/*
 * Gives typed access to the views of the item_theme_title layout and carries the ListTitle shown
 * in it. Callers get an instance in one of two ways: inflating the layout through a static inflate
 * method, or attaching to an already inflated root view with bind. The overloads without a
 * component argument fill in DataBindingUtil's default component, so every path reaches
 * ViewDataBinding with the same layout id. A subclass implements setItem and writes the title into
 * itemTitle.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.f.ListTitle;

public abstract class ItemThemeTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final LinearLayout layout;

    /**
     * Current item, null until a subclass's setItem stores one; getItem returns it unchanged.
     */
    protected ListTitle mItem;

    protected ItemThemeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemTitle
        , LinearLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTitle = itemTitle;
        this.layout = layout;
    }

    public abstract void setItem(@Nullable ListTitle item);

    @Nullable
    public ListTitle getItem() {
        return mItem;
    }

    @NonNull
    public static ItemThemeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemThemeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root serves as parent only when it is non-null, and the new view is added to it only
        // when attachToRoot is also true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_theme_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemThemeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemThemeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_theme_title, null, false, bindingComponent);
    }
    public static ItemThemeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemThemeTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemThemeTitleBinding)bind(bindingComponent, view, R.layout.item_theme_title);
    }
}
