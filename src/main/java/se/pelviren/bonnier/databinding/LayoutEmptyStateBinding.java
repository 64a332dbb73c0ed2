/*
 * Gives typed access to the six views of the layout_empty_state layout: the root ConstraintLayout,
 * a title and a text TextView, and three Guideline views. It declares no variables, so nothing is
 * bound into these views. The static inflate and bind methods only create or attach the binding
 * for that layout, filling in DataBindingUtil's default component where none is given.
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
import android.widget.TextView;

import se.pelviren.bonnier.R;

public abstract class LayoutEmptyStateBinding extends ViewDataBinding {

    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final ConstraintLayout emptyLayoutFrame;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView emptyTitle;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Guideline startGuideline;

    /**
     * The subclass passes each view from its mapped array, so the argument order must match the
     * order in which it casts those array slots.
     */
    protected LayoutEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline bottomGuideline
        , ConstraintLayout emptyLayoutFrame
        , TextView emptyText
        , TextView emptyTitle
        , Guideline endGuideline
        , Guideline startGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.emptyLayoutFrame = emptyLayoutFrame;
        this.emptyText = emptyText;
        this.emptyTitle = emptyTitle;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
    }

    @NonNull
    public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root is used as parent only when non-null, and attachToRoot decides whether the new view
        // is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_state, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, so the caller adds the returned root view to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_state, null, false, bindingComponent);
    }
    public static LayoutEmptyStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutEmptyStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated layout_empty_state layout.
        return (LayoutEmptyStateBinding)bind(bindingComponent, view, R.layout.layout_empty_state);
    }
}
