/*
 * Declares the binding for the carousel metadata layout. It holds public final handles to thirteen
 * of the layout's views and the three bound variables (login flag, schedule and channel), each
 * with a getter. The setters are abstract, and the concrete subclass implements them to store the
 * value and flag the affected views for rebinding. Static inflate and bind methods create an
 * instance for R.layout.item_epg_carousel_metadata, either by inflating the layout or by wrapping
 * a view that is already inflated. The overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData;

public abstract class ItemEpgCarouselMetadataBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.constraint.Guideline bottomGuideline;
    @NonNull
    public final android.widget.ImageView catchupImage;
    @NonNull
    public final android.widget.ImageView channelLockIcon;
    @NonNull
    public final android.widget.TextView channelProgramTime;
    @NonNull
    public final android.widget.TextView channelProgramTitle;
    @NonNull
    public final android.widget.TextView episodeShortText;
    @NonNull
    public final android.widget.ProgressBar liveProgramProgressBar;
    @NonNull
    public final android.widget.ImageView moreInfoButton;
    @NonNull
    public final android.widget.ImageView movieIcon;
    @NonNull
    public final android.widget.ImageView playImage;
    @NonNull
    public final android.widget.ImageView programImage;
    @NonNull
    public final android.widget.FrameLayout programImageGradient;
    @NonNull
    public final android.support.constraint.Guideline rightGuideline;
    // variables
    protected boolean mIsLoggedIn;
    /**
     * These fields are protected so the subclass's setters write them directly and its
     * executeBindings reads them; the getters here only return them.
     */
    protected TvChannelViewData.Schedule mSchedule;
    protected TvChannelViewData mChannel;

    /**
     * Each view arrives already cast from the mapped array. _localFieldCount tells the base class
     * how many observable fields the subclass tracks.
     */
    protected ItemEpgCarouselMetadataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.Guideline bottomGuideline
        , android.widget.ImageView catchupImage
        , android.widget.ImageView channelLockIcon
        , android.widget.TextView channelProgramTime
        , android.widget.TextView channelProgramTitle
        , android.widget.TextView episodeShortText
        , android.widget.ProgressBar liveProgramProgressBar
        , android.widget.ImageView moreInfoButton
        , android.widget.ImageView movieIcon
        , android.widget.ImageView playImage
        , android.widget.ImageView programImage
        , android.widget.FrameLayout programImageGradient
        , android.support.constraint.Guideline rightGuideline
    ) {
        // The base constructor must run first, and the view fields are final, so they are assigned
        // exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.catchupImage = catchupImage;
        this.channelLockIcon = channelLockIcon;
        this.channelProgramTime = channelProgramTime;
        this.channelProgramTitle = channelProgramTitle;
        this.episodeShortText = episodeShortText;
        this.liveProgramProgressBar = liveProgramProgressBar;
        this.moreInfoButton = moreInfoButton;
        this.movieIcon = movieIcon;
        this.playImage = playImage;
        this.programImage = programImage;
        this.programImageGradient = programImageGradient;
        this.rightGuideline = rightGuideline;
    }
    /**
     * Only the getter is implemented here; storing a new value and scheduling the views' refresh
     * is left to the subclass.
     */
    public abstract void setIsLoggedIn(boolean IsLoggedIn);
    public boolean getIsLoggedIn() {
        return mIsLoggedIn;
    }
    public abstract void setSchedule(@Nullable TvChannelViewData.Schedule Schedule);
    @Nullable
    public TvChannelViewData.Schedule getSchedule() {
        return mSchedule;
    }
    public abstract void setChannel(@Nullable TvChannelViewData Channel);
    @Nullable
    public TvChannelViewData getChannel() {
        return mChannel;
    }
    @NonNull
    public static ItemEpgCarouselMetadataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEpgCarouselMetadataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemEpgCarouselMetadataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_epg_carousel_metadata, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEpgCarouselMetadataBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and delegates to the parentless overload below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEpgCarouselMetadataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (ItemEpgCarouselMetadataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_epg_carousel_metadata, null, false, bindingComponent);
    }
    public static ItemEpgCarouselMetadataBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_epg_carousel_metadata, using the default
        // component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEpgCarouselMetadataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemEpgCarouselMetadataBinding)bind(bindingComponent, view, R.layout.item_epg_carousel_metadata);
    }
}
