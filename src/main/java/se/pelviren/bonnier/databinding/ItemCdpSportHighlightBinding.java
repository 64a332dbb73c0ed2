/*
 * Holds the views of a sport highlight row (title and description texts, an image inside a
 * ConstraintLayout, a PlayButton and a Guideline) and the SportHighlightViewModel in mItem. The
 * static inflate and bind methods create an instance for R.layout.item_cdp_sport_highlight through
 * ViewDataBinding, and the subclass passes in the views and implements setItem.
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
import android.widget.ImageView;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.view.PlayButton;
import se.pelviren.bonnier.viewmodel.sport.SportHighlightViewModel;

public abstract class ItemCdpSportHighlightBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout imageLayout;
    @NonNull
    public final PlayButton playButton;
    /**
     * A Guideline is a ConstraintLayout helper that only positions other views and has no content
     * to bind.
     */
    @NonNull
    public final Guideline separatingGuideline;
    @NonNull
    public final TextView title;
    // variables
    protected SportHighlightViewModel mItem;

    /**
     * The subclass passes the view references in the order declared here; they are final, so they
     * stay fixed for the life of the binding.
     */
    protected ItemCdpSportHighlightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , ImageView image
        , ConstraintLayout imageLayout
        , PlayButton playButton
        , Guideline separatingGuideline
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.image = image;
        this.imageLayout = imageLayout;
        this.playButton = playButton;
        this.separatingGuideline = separatingGuideline;
        this.title = title;
    }
    public abstract void setItem(@Nullable se.pelviren.bonnier.viewmodel.sport.SportHighlightViewModel Item);
    /**
     * Returns the model last stored in mItem, or null if none has been set.
     */
    @Nullable
    public SportHighlightViewModel getItem() {
        return mItem;
    }
    @NonNull
    public static ItemCdpSportHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults to the DataBindingComponent registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCdpSportHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater: when attachToRoot is true, the inflated row
        // is added to root.
        return (ItemCdpSportHighlightBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.item_cdp_sport_highlight, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCdpSportHighlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCdpSportHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the row stays detached until the caller adds it.
        return (ItemCdpSportHighlightBinding)ViewDataBinding
            .inflateInternal(inflater, se.pelviren.bonnier.R.layout.item_cdp_sport_highlight, null, false, bindingComponent);
    }

    public static ItemCdpSportHighlightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCdpSportHighlightBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (ItemCdpSportHighlightBinding)bind(bindingComponent, view, R.layout.item_cdp_sport_highlight);
    }

}
