/*
 * Declares the public view fields and the item variable for the item_detail_content layout,
 * leaving setItem to a subclass that pushes a BaseDetailViewModel into those views. Callers get an
 * instance through the static inflate or bind methods. Every one of these routes to
 * ViewDataBinding with this layout's resource id and casts the result back to this type. After
 * that, callers hand in the view model through setItem, and the subclass decides how the views
 * change.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

/**
 * Abstract: the instance that inflate or bind returns is a subclass that implements setItem and
 * the binding work.
 */
public abstract class ItemDetailContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView arrowButton;
    @NonNull
    public final TextView broadcastingInfo;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView description;
    @NonNull
    public final View dynamicPadding;
    @NonNull
    public final CheckedTextView favorite;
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
    // variables
    protected BaseDetailViewModel mItem;

    // region Getters
    @Nullable
    public BaseDetailViewModel getItem() {
        // Returns whatever the subclass stored in mItem; it is null until one is stored.
        return mItem;
    }
    // endregion

    // region Setters
    public abstract void setItem(@Nullable BaseDetailViewModel Item);
    // endregion




    protected ItemDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowButton
        , TextView broadcastingInfo
        , TextView caption
        , TextView description
        , View dynamicPadding
        , CheckedTextView favorite
        , ImageView imdbImage
        , RelativeLayout imdbLayout
        , TextView imdbNumberOfRates
        , TextView imdbRating
        , TextView metaAvailability
        , LinearLayout metaLayout
        , LinearLayout metaLayoutSecondRow
        , RelativeLayout percentageLayout
        , TextView percentageMeta
        , ProgressBar progress
        , TextView share
        , ImageView shareIcon
        , RelativeLayout shareLayout
        , RelativeLayout socialLayout
        , TextView timeLeft
        , TextView title
        ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
        // layout's variables.
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes in views it has already located; keeping them in final fields lets
        // callers use them directly without further lookups.
        this.arrowButton = arrowButton;
        this.broadcastingInfo = broadcastingInfo;
        this.caption = caption;
        this.description = description;
        this.dynamicPadding = dynamicPadding;
        this.favorite = favorite;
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

    // region Inflate
    @NonNull
    public static ItemDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false, the root only supplies
        // layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_detail_content and returns the binding registered for it;
        // the cast depends on that layout mapping to this class.
        return (ItemDetailContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below, which passes a null parent and false, so the view comes
        // back detached and without parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemDetailContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_content, null, false, bindingComponent);
    }
    public static ItemDetailContentBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, using the default component,
        // without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding class ViewDataBinding builds for the view; the
        // component goes first to match that static signature.
        return (ItemDetailContentBinding)bind(bindingComponent, view, R.layout.item_detail_content);
    }
    // endregion Inflate



}
