/*
 * Declares the binding type for the dialog_continue_watching layout. It holds final references to
 * ten views and a nullable ContinueWatchDialogItem variable, which a subclass sets through
 * setItem. Static inflate and bind overloads produce or attach an instance; the overloads without
 * a component use DataBindingUtil's default component.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.view.PlayButton;
import se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem;

public abstract class DialogContinueWatchingBinding extends ViewDataBinding {
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView deleteContinueWatch;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout imageLayout;
    @NonNull
    public final TextView markAsSeen;
    @NonNull
    public final TextView moreInfo;
    @NonNull
    public final PlayButton playButton;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final View regularMask;
    @NonNull
    public final TextView title;
    /**
     * Written by the subclass's setItem and returned by getItem; null until an item is set.
     */
    @Nullable
    protected ContinueWatchDialogItem mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The views arrive
     * already cast, in this parameter order.
     */
    protected DialogContinueWatchingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView caption, TextView deleteContinueWatch, ImageView image, ConstraintLayout imageLayout, TextView markAsSeen, TextView moreInfo, PlayButton playButton, ProgressBar progress, View regularMask, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.deleteContinueWatch = deleteContinueWatch;
        this.image = image;
        this.imageLayout = imageLayout;
        this.markAsSeen = markAsSeen;
        this.moreInfo = moreInfo;
        this.playButton = playButton;
        this.progress = progress;
        this.regularMask = regularMask;
        this.title = title;
    }

    /**
     * Implementations store the item, observe it and schedule a rebind.
     */
    public abstract void setItem(@Nullable ContinueWatchDialogItem item);

    @Nullable
    public ContinueWatchDialogItem getItem() {
        return mItem;
    }

    @NonNull
    public static DialogContinueWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogContinueWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Follows LayoutInflater's rules for root and attachToRoot: root may be null, and with
        // attachToRoot false the view is returned unattached.
        return (DialogContinueWatchingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_continue_watching, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogContinueWatchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogContinueWatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned view is not attached to anything.
        return (DialogContinueWatchingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_continue_watching, null, false, bindingComponent);
    }

    public static DialogContinueWatchingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogContinueWatchingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the already inflated view, passing the dialog_continue_watching layout id to check
        // it against.
        return (DialogContinueWatchingBinding) bind(bindingComponent, view, R.layout.dialog_continue_watching);
    }
}
