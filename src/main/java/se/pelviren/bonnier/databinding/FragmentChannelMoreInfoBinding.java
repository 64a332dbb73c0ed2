/*
 * Abstract binding for the channel more-info layout. Twenty view references are held as final
 * fields, and three variables (a login boolean, a TvChannelViewData channel and its Schedule) sit
 * in protected fields that the getters read back. A concrete subclass passes the views to the
 * constructor and implements the three abstract setters. The static inflate and bind overloads all
 * target fragment_channel_more_info, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData;

public abstract class FragmentChannelMoreInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final ImageView catchupImage;
    @NonNull
    public final TextView channelProgramDescription;
    @NonNull
    public final TextView channelProgramTitle;
    @NonNull
    public final TextView episodeShortText;
    @NonNull
    public final ProgressBar liveProgramProgressBar;
    @NonNull
    public final LinearLayout metadataLayout;
    @NonNull
    public final ImageView movieIcon;
    @NonNull
    public final Button navigateToContentDetailButton;
    @NonNull
    public final Button playCatchupButton;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final Button playLiveButton;
    @NonNull
    public final Button playStartOverButton;
    @NonNull
    public final TextView programCountry;
    @NonNull
    public final ImageView programImage;
    @NonNull
    public final TextView programTime;
    @NonNull
    public final TextView programYear;
    @NonNull
    public final TextView seriesGenre;
    @NonNull
    public final ImageView tvChannelLogo;
    @NonNull
    public final Button upgradeButton;
    /**
     * A primitive, so it reads false until a setter changes it, whereas the two reference
     * variables read null.
     */
    protected boolean mIsLoggedIn;
    /**
     * Returned by getChannel as stored; nothing in this class writes it.
     */
    protected TvChannelViewData mChannel;
    /**
     * Held separately from mChannel, so the schedule and the channel can be set independently of
     * each other.
     */
    protected TvChannelViewData.Schedule mSchedule;

    /**
     * The twenty views must come from the inflated layout in this parameter order; each is stored
     * once into a final field.
     */
    protected FragmentChannelMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttonsLayout
        , ImageView catchupImage
        , TextView channelProgramDescription
        , TextView channelProgramTitle
        , TextView episodeShortText
        , ProgressBar liveProgramProgressBar
        , LinearLayout metadataLayout
        , ImageView movieIcon
        , Button navigateToContentDetailButton
        , Button playCatchupButton
        , ImageView playImage
        , Button playLiveButton
        , Button playStartOverButton
        , TextView programCountry
        , ImageView programImage
        , TextView programTime
        , TextView programYear
        , TextView seriesGenre
        , ImageView tvChannelLogo
        , Button upgradeButton
    ) {
        // The base class receives the observable field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsLayout = buttonsLayout;
        this.catchupImage = catchupImage;
        this.channelProgramDescription = channelProgramDescription;
        this.channelProgramTitle = channelProgramTitle;
        this.episodeShortText = episodeShortText;
        this.liveProgramProgressBar = liveProgramProgressBar;
        this.metadataLayout = metadataLayout;
        this.movieIcon = movieIcon;
        this.navigateToContentDetailButton = navigateToContentDetailButton;
        this.playCatchupButton = playCatchupButton;
        this.playImage = playImage;
        this.playLiveButton = playLiveButton;
        this.playStartOverButton = playStartOverButton;
        this.programCountry = programCountry;
        this.programImage = programImage;
        this.programTime = programTime;
        this.programYear = programYear;
        this.seriesGenre = seriesGenre;
        this.tvChannelLogo = tvChannelLogo;
        this.upgradeButton = upgradeButton;
    }

    /**
     * How the flag affects the views is left to the subclass; this class only returns the stored
     * value.
     */
    public abstract void setIsLoggedIn(boolean isLoggedIn);

    public boolean getIsLoggedIn() {
        return mIsLoggedIn;
    }

    /**
     * The subclass stores the channel in mChannel, which getChannel then returns.
     */
    public abstract void setChannel(@Nullable TvChannelViewData Channel);

    @Nullable
    public TvChannelViewData getChannel() {
        return mChannel;
    }

    /**
     * Schedule is the nested type of TvChannelViewData and is accepted as null.
     */
    public abstract void setSchedule(@Nullable TvChannelViewData.Schedule schedule);

    @Nullable
    public TvChannelViewData.Schedule getSchedule() {
        return mSchedule;
    }

    @NonNull
    public static FragmentChannelMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChannelMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater adds the inflated view to root; when false,
        // root only supplies the layout params.
        return ViewDataBinding.<FragmentChannelMoreInfoBinding>inflateInternal(inflater, R.layout.fragment_channel_more_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChannelMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by way of the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChannelMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the root detached.
        return ViewDataBinding.<FragmentChannelMoreInfoBinding>inflateInternal(inflater, R.layout.fragment_channel_more_info, null, false, component);
    }
    public static FragmentChannelMoreInfoBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChannelMoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the framework choose the binding class; the cast holds only for views
        // inflated from this layout.
        return (FragmentChannelMoreInfoBinding)bind(component, view, R.layout.fragment_channel_more_info);
    }
}
