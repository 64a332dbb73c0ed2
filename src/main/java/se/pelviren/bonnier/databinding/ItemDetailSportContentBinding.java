/*
 * Abstract binding for the item_detail_sport_content layout: it holds seven views of that layout
 * as final fields and the BaseDetailViewModel shown in them. Subclasses supply setItem, which
 * stores into mItem and drives the view refresh, while getItem only reads that field back. Every
 * static inflate and bind method resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_detail_sport_content, using
 * DataBindingUtil.getDefaultComponent() when no binding component is given.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

public abstract class ItemDetailSportContentBinding extends ViewDataBinding {
    /**
     * Written only by a subclass's setItem; it stays null until then, so getItem may return null.
     */
    protected BaseDetailViewModel mItem;

    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView description;
    @NonNull
    public final CheckedTextView remind;
    @NonNull
    public final TextView share;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final RelativeLayout shareLayout;
    @NonNull
    public final TextView title;

    /**
     * The views arrive already located by the caller; _localFieldCount tells ViewDataBinding how
     * many observable objects this binding can watch.
     */
    protected ItemDetailSportContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView caption, TextView description, CheckedTextView remind, TextView share,
        ImageView shareIcon, RelativeLayout shareLayout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.description = description;
        this.remind = remind;
        this.share = share;
        this.shareIcon = shareIcon;
        this.shareLayout = shareLayout;
        this.title = title;
    }

    public abstract void setItem(@Nullable BaseDetailViewModel item);

    @Nullable
    public BaseDetailViewModel getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static ItemDetailSportContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailSportContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemDetailSportContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_sport_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDetailSportContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailSportContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is passed, so the inflated view is not attached and gets no layout parameters
        // from a container.
        return (ItemDetailSportContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_sport_content, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemDetailSportContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailSportContentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemDetailSportContentBinding)bind(bindingComponent, view, R.layout.item_detail_sport_content);
    }
}
