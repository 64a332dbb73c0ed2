/*
 * Holds typed references to every view of the item detail content tab layout, plus the detail view
 * model shown in them, so callers reach widgets without looking them up by id. The static inflate
 * methods build a new view tree from that layout, and bind wraps a tree that already exists. Both
 * go through the Android data binding base class, using either a binding component passed in by
 * the caller or the default one from DataBindingUtil. getItem only reads the protected mItem
 * field; assigning it is left to subclasses through setItem.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

public abstract class ItemDetailContentTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowButton;
    @NonNull
    public final TextView broadcastingInfo;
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
    public final CheckedTextView favorite;
    @NonNull
    public final View imdbDivider;
    @NonNull
    public final ImageView imdbImage;
    @NonNull
    public final RelativeLayout imdbLayout;
    @NonNull
    public final TextView imdbNumberOfRates;
    @NonNull
    public final TextView imdbRating;
    @NonNull
    public final TextView metaAvailability;
    @NonNull
    public final LinearLayout metaLayout;
    @NonNull
    public final LinearLayout metaLayoutSecondRow;
    @NonNull
    public final RelativeLayout percentageLayout;
    @NonNull
    public final TextView percentageMeta;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView share;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final RelativeLayout shareLayout;
    @NonNull
    public final RelativeLayout socialLayout;
    @NonNull
    public final TextView timeLeft;
    @NonNull
    public final TextView title;
    /**
     * Model behind the bound views; it stays null until a subclass assigns it, because the
     * constructor never sets it.
     */
    protected BaseDetailViewModel mItem;

    /**
     * Receives each view already resolved from the root, in a fixed parameter order; a subclass
     * must pass them in this same order or fields will point at the wrong widgets.
     */
    protected ItemDetailContentTabBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView arrowButton, TextView broadcastingInfo, TextView caption, TextView description,
            ConstraintLayout descriptionLayout, View divider, Guideline endGuideline, CheckedTextView favorite,
            View imdbDivider, ImageView imdbImage, RelativeLayout imdbLayout, TextView imdbNumberOfRates,
            TextView imdbRating, TextView metaAvailability, LinearLayout metaLayout, LinearLayout metaLayoutSecondRow,
            RelativeLayout percentageLayout, TextView percentageMeta, ProgressBar progress, TextView share,
            ImageView shareIcon, RelativeLayout shareLayout, RelativeLayout socialLayout, TextView timeLeft,
            TextView title) {
        // The base class keeps the root and the count of observable local fields it must track,
        // and Java requires this call before any field assignment.
        super(bindingComponent, root, localFieldCount);
        this.arrowButton = arrowButton;
        this.broadcastingInfo = broadcastingInfo;
        this.caption = caption;
        this.description = description;
        this.descriptionLayout = descriptionLayout;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.favorite = favorite;
        this.imdbDivider = imdbDivider;
        this.imdbImage = imdbImage;
        this.imdbLayout = imdbLayout;
        this.imdbNumberOfRates = imdbNumberOfRates;
        this.imdbRating = imdbRating;
        this.metaAvailability = metaAvailability;
        this.metaLayout = metaLayout;
        this.metaLayoutSecondRow = metaLayoutSecondRow;
        this.percentageLayout = percentageLayout;
        this.percentageMeta = percentageMeta;
        this.progress = progress;
        this.share = share;
        this.shareIcon = shareIcon;
        this.shareLayout = shareLayout;
        this.socialLayout = socialLayout;
        this.timeLeft = timeLeft;
        this.title = title;
    }

    /**
     * Null is accepted, so subclasses have to handle clearing the model as well as setting one.
     */
    public abstract void setItem(@Nullable BaseDetailViewModel item);

    @Nullable
    public BaseDetailViewModel getItem() {
        // Returns whatever a subclass last stored, which may be null.
        return mItem;
    }

    @NonNull
    public static ItemDetailContentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true, the inflated tree is added
        // to root as well as returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailContentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_detail_content_tab and returns the binding for it. The root is also used
        // for layout parameters when attachToRoot is false.
        return ViewDataBinding.<ItemDetailContentTabBinding>inflateInternal(inflater, R.layout.item_detail_content_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDetailContentTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailContentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Because the root is null, the layout parameters declared on the layout's top view are
        // not resolved against any parent.
        return ViewDataBinding.<ItemDetailContentTabBinding>inflateInternal(inflater, R.layout.item_detail_content_tab, null, false, bindingComponent);
    }

    public static ItemDetailContentTabBinding bind(@NonNull View view) {
        // Wraps an existing view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailContentTabBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls the base class's static bind helper with this layout's id. The cast relies on the
        // view having been inflated from item_detail_content_tab.
        return (ItemDetailContentTabBinding)bind(bindingComponent, view, R.layout.item_detail_content_tab);
    }
}
