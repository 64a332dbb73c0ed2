/*
 * Declares the view fields and the single bindable item for the item_list_continue_watch_asset
 * layout, along with static factories that inflate or bind that layout. A concrete subclass passes
 * every view to the protected constructor, which only stores them, and implements setItem; getItem
 * returns whatever mItem holds. Each factory without a component argument calls its overload with
 * DataBindingUtil's default component, and every factory casts the library's result to this type.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem;

public abstract class ItemListContinueWatchAssetBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView caption;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final RelativeLayout checkboxLayout;
    /**
     * Unlike most views here, the three guidelines are marked nullable, so callers must check them
     * before use.
     */
    @Nullable
    public final Guideline guidelineUsedForImageEnd;
    @Nullable
    public final Guideline guidelineUsedForImageStart;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout imageConstraintLayout;
    @Nullable
    public final Guideline imageGuideline;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final ConstraintLayout itemListContinueWatch;
    @NonNull
    public final RelativeLayout moreInfoLayout;
    @NonNull
    public final TextView nextCaption;
    @NonNull
    public final TextView nextEpisodeText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout textConstraintsLayout;
    @NonNull
    public final Guideline textGuideline;
    @NonNull
    public final TextView title;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View upcomingMask;
    // variables
    protected PersonalizedContinueTargetItem mItem;

    /**
     * Arguments must come in exactly this order. Several share a type (four TextViews, four
     * Guidelines, three ConstraintLayouts, two ImageViews, two RelativeLayouts), so a swap still
     * compiles but binds the wrong view.
     */
    protected ItemListContinueWatchAssetBinding(Object bindingComponent
                                                    , View root
                                                    , int localFieldCount
                                                    , TextView caption
                                                    , CheckBox checkbox
                                                    , RelativeLayout checkboxLayout
                                                    , Guideline guidelineUsedForImageEnd
                                                    , Guideline guidelineUsedForImageStart
                                                    , ImageView image
                                                    , ConstraintLayout imageConstraintLayout
                                                    , Guideline imageGuideline
                                                    , ImageView infoIcon
                                                    , ConstraintLayout itemListContinueWatch
                                                    , RelativeLayout moreInfoLayout
                                                    , TextView nextCaption
                                                    , TextView nextEpisodeText
                                                    , ProgressBar progressBar
                                                    , ConstraintLayout textConstraintsLayout
                                                    , Guideline textGuideline
                                                    , TextView title
                                                    , View upcomingMask
                                                    ) {
        // localFieldCount sets how many observable slots the library keeps for the subclass's
        // registrations.
        super(bindingComponent, root, localFieldCount);
        this.caption = caption;
        this.checkbox = checkbox;
        this.checkboxLayout = checkboxLayout;
        this.guidelineUsedForImageEnd = guidelineUsedForImageEnd;
        this.guidelineUsedForImageStart = guidelineUsedForImageStart;
        this.image = image;
        this.imageConstraintLayout = imageConstraintLayout;
        this.imageGuideline = imageGuideline;
        this.infoIcon = infoIcon;
        this.itemListContinueWatch = itemListContinueWatch;
        this.moreInfoLayout = moreInfoLayout;
        this.nextCaption = nextCaption;
        this.nextEpisodeText = nextEpisodeText;
        this.progressBar = progressBar;
        this.textConstraintsLayout = textConstraintsLayout;
        this.textGuideline = textGuideline;
        this.title = title;
        this.upcomingMask = upcomingMask;
    }
    /**
     * Implemented by the concrete subclass; getItem reads only mItem, so it reflects the item only
     * if that implementation stores it there.
     */
    public abstract void setItem(@Nullable PersonalizedContinueTargetItem Item);
    @Nullable
    public PersonalizedContinueTargetItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemListContinueWatchAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListContinueWatchAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the library maps this layout id to a subclass of this type.
        return (ItemListContinueWatchAssetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_continue_watch_asset, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListContinueWatchAssetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListContinueWatchAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and no attachment, so the inflated view has no parent and no parent
        // layout parameters.
        return (ItemListContinueWatchAssetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_continue_watch_asset, null, false, bindingComponent);
    }
    /**
     * For a view that is already inflated from this layout, such as one a list adapter reuses.
     */
    public static ItemListContinueWatchAssetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemListContinueWatchAssetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls the inherited static ViewDataBinding.bind with this layout id and casts the result
        // to this type.
        return (ItemListContinueWatchAssetBinding)bind(bindingComponent, view, R.layout.item_list_continue_watch_asset);
    }

}
