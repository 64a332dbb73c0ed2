/*
 * Declares the public views of the swipe-channel fragment layout: start and end guidelines, start
 * and end time texts, an image, a title and two progress bars (progress and progressBar). It also
 * holds one variable, an EpgListItemViewModel item, that a subclass's setItem stores and observes.
 * Static factories inflate or bind the layout fragment_swipe_channel; each overload without a
 * component passes DataBindingUtil's default component to the overload that takes one. The view
 * fields are final and come from the subclass's slot array through the constructor.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.epg.EpgListItemViewModel;

public abstract class FragmentSwipeChannelBinding extends ViewDataBinding {
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final TextView title;
    // variables
    protected EpgListItemViewModel mItem;

    /**
     * The views arrive already located by the subclass; localFieldCount tells ViewDataBinding how
     * many observed fields to track, one for the item in the implementation.
     */
    protected FragmentSwipeChannelBinding(Object bindingComponent,
                                          View root,
                                          int localFieldCount,
                                          Guideline endGuideline,
                                          TextView endTime,
                                          ImageView image,
                                          ProgressBar progress,
                                          ProgressBar progressBar,
                                          Guideline startGuideline,
                                          TextView startTime,
                                          TextView title
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.endGuideline = endGuideline;
        this.endTime = endTime;
        this.image = image;
        this.progress = progress;
        this.progressBar = progressBar;
        this.startGuideline = startGuideline;
        this.startTime = startTime;
        this.title = title;
    }

    //getters and setters
    @Nullable
    public EpgListItemViewModel getItem() {
        // Returns the stored item, which may be null if none was set or null was set.
        return mItem;
    }

    /**
     * Implementations must store the item in mItem and arrange for the views to be refreshed from
     * it.
     */
    public abstract void setItem(@Nullable EpgListItemViewModel item);
    @NonNull
    public static FragmentSwipeChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSwipeChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout parameters.
        return (FragmentSwipeChannelBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_swipe_channel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSwipeChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSwipeChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root is detached and has no parent layout
        // parameters.
        return (FragmentSwipeChannelBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_swipe_channel, null, false, bindingComponent);
    }
    public static FragmentSwipeChannelBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSwipeChannelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id picks fragment_swipe_channel as the binding to create for the view; the
        // result is cast to this type.
        return (FragmentSwipeChannelBinding)bind(bindingComponent, view, R.layout.fragment_swipe_channel);
    }
}
