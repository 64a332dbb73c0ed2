/*
 * Declares the typed view holder for the item_sport_detail_content_tab layout. It keeps final
 * references to eleven views and a BaseDetailViewModel variable, and subclasses supply setItem and
 * the binding work. The static inflate overloads build a new view tree from that layout, and the
 * bind overloads wrap a tree that already exists. Both routes go through the ViewDataBinding base
 * class and use the default component when none is passed. Callers then hand a model to setItem
 * and reach views through the public fields.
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
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

public abstract class ItemSportDetailContentTabBinding extends ViewDataBinding {
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView description;
    @NonNull
    public final ConstraintLayout descriptionLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final LinearLayout metaLayout;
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
     * Holds the current model; it stays null until setItem stores one, so getItem can return null.
     */
    protected BaseDetailViewModel mItem;

    /**
     * Receives views the subclass has already resolved and stores each one; _localFieldCount tells
     * the base class how many observable slots to track.
     */
    protected ItemSportDetailContentTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView caption, TextView description, ConstraintLayout descriptionLayout, View divider, Guideline endGuideline, LinearLayout metaLayout, CheckedTextView remind, TextView share, ImageView shareIcon, RelativeLayout shareLayout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.description = description;
        this.descriptionLayout = descriptionLayout;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.metaLayout = metaLayout;
        this.remind = remind;
        this.share = share;
        this.shareIcon = shareIcon;
        this.shareLayout = shareLayout;
        this.title = title;
    }

    /**
     * An implementation must store the model in mItem, observe it and schedule a rebind, since
     * getItem only reads mItem.
     */
    public abstract void setItem(@Nullable BaseDetailViewModel item);

    @Nullable
    public BaseDetailViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSportDetailContentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSportDetailContentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, the root
        // only supplies layout params and the view is not added to it.
        return (ItemSportDetailContentTabBinding)ViewDataBinding.<ItemSportDetailContentTabBinding>inflateInternal(inflater, R.layout.item_sport_detail_content_tab, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSportDetailContentTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSportDetailContentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no layout params from
        // a parent.
        return (ItemSportDetailContentTabBinding)ViewDataBinding.<ItemSportDetailContentTabBinding>inflateInternal(inflater, R.layout.item_sport_detail_content_tab, null, false, component);
    }
    public static ItemSportDetailContentTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSportDetailContentTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the layout id selects which binding is created
        // for that view.
        return (ItemSportDetailContentTabBinding)bind(component, view, R.layout.item_sport_detail_content_tab);
    }
}
