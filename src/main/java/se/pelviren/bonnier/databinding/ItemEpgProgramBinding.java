/*
 * Declares the binding for the EPG program item layout. It holds public final handles to seven of
 * the layout's views and a single EpgProgramViewModel variable named item. The setter is abstract
 * and left to the concrete subclass, while the getter returns the stored value. Static inflate and
 * bind methods build an instance for R.layout.item_epg_program, and the overloads without a
 * component use DataBindingUtil's default one.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.EpgProgramViewModel;

public abstract class ItemEpgProgramBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout channelLayout;
    @NonNull
    public final android.support.constraint.Guideline endGuideline;
    @NonNull
    public final android.widget.FrameLayout logoLayout;
    @NonNull
    public final android.widget.ImageView programImage;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.TextView timeLeft;
    @NonNull
    public final android.widget.TextView title;
    // variables
    protected EpgProgramViewModel mItem;

    /**
     * Each view arrives already cast. The base class receives the root and the number of
     * observable fields the subclass tracks.
     */
    protected ItemEpgProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout channelLayout
        , android.support.constraint.Guideline endGuideline
        , android.widget.FrameLayout logoLayout
        , android.widget.ImageView programImage
        , android.widget.ProgressBar progress
        , android.widget.TextView timeLeft
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelLayout = channelLayout;
        this.endGuideline = endGuideline;
        this.logoLayout = logoLayout;
        this.programImage = programImage;
        this.progress = progress;
        this.timeLeft = timeLeft;
        this.title = title;
    }
    /**
     * Only the getter is implemented here; storing a new item and refreshing the views is left to
     * the subclass.
     */
    public abstract void setItem(@Nullable EpgProgramViewModel Item);
    @Nullable
    public EpgProgramViewModel getItem() {
        return mItem;
    }
    @NonNull
    public static ItemEpgProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEpgProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemEpgProgramBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_epg_program, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEpgProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEpgProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller has to attach the returned root view itself.
        return (ItemEpgProgramBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_epg_program, null, false, bindingComponent);
    }
    public static ItemEpgProgramBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_epg_program, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEpgProgramBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Deprecated overload that passes the given component to the base bind and casts the
        // result to this type.
        return (ItemEpgProgramBinding)bind(bindingComponent, view, R.layout.item_epg_program);
    }
}
