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
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.view.PlayButton;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeTarget;

/**
 * This class holds all bindable variables, does the binding and inflates the layout for R.layout.item_kids_carousel_theme_target.
 *
 * @see ItemKidsCarouselThemeTargetBindingImpl
 */
public abstract class ItemKidsCarouselThemeTargetBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Guideline gradientGuideline;
    /** The clickable container of the display image. */
    @NonNull
    public final ConstraintLayout image;
    /** The play button. */
    @NonNull
    public final PlayButton playButton;
    /**
     * A layout-only view. This binding neither reads nor writes anything on it.
     */
    @NonNull
    public final Guideline playGuideline;
    @NonNull
    public final Guideline textGuideline;
    /** The view title. */
    @NonNull
    public final TextView title;
    // variables
    protected KidsCarouselThemeTarget mItem;

    /**
     * @param bindingComponent Reference to DataBindingComponent
     * @param root The root view for this layout to apply DataBinding on.
     * @param localFieldCount The number of binding object.
     * @param gradientGuideline Bind the gradient guideline.
     * @param image Bind the clickable container of the display image.
     * @param playButton Bind the view play button.
     * @param playGuideline Bind the play button guideline.
     * @param textGuideline Bind the text guideline.
     * @param title Bind the view title.
     */
    protected ItemKidsCarouselThemeTargetBinding(Object bindingComponent
                                                    , View root
                                                    , int localFieldCount
                                                    , Guideline gradientGuideline
                                                    , ConstraintLayout image
                                                    , PlayButton playButton
                                                    , Guideline playGuideline
                                                    , Guideline textGuideline
                                                    , TextView title
                                                    ) {
        // localFieldCount is the number of observable slots. The implementation passes 1, for
        // item.
        super(bindingComponent, root, localFieldCount);
        this.gradientGuideline = gradientGuideline;
        this.image = image;
        this.playButton = playButton;
        this.playGuideline = playGuideline;
        this.textGuideline = textGuideline;
        this.title = title;
    }
    /**
     * This method will return bound {@code item}.
     */
    @Nullable
    public KidsCarouselThemeTarget getItem() {
        // Returns the value last passed to setItem, or null before the first call.
        return mItem;
    }
    /**
     * This method will set {@code item} to view.
     *
     * @param Item The value of {@code item} object.
     */
    public abstract void setItem(@Nullable KidsCarouselThemeTarget Item);

    @NonNull
    public static ItemKidsCarouselThemeTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, so callers never pass one to the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemKidsCarouselThemeTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id is fixed to item_kids_carousel_theme_target.
        return (ItemKidsCarouselThemeTargetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_theme_target, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemKidsCarouselThemeTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemKidsCarouselThemeTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated without a parent and not attached, so the caller must add the
        // returned root to a container.
        return (ItemKidsCarouselThemeTargetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_kids_carousel_theme_target, null, false, bindingComponent);
    }
    public static ItemKidsCarouselThemeTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemKidsCarouselThemeTargetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view is the root of item_kids_carousel_theme_target. A view
        // bound under another layout yields a different binding type.
        return (ItemKidsCarouselThemeTargetBinding)bind(bindingComponent, view, R.layout.item_kids_carousel_theme_target);
    }

}
