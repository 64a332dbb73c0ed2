/*
 * Binds a channel details view to three inputs: a login flag, a TvChannelViewData channel and its
 * selected Schedule. It also routes clicks on the program image and the action buttons back to the
 * channel. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose inputs changed. Bit 0x1 marks the login flag, 0x2 the channel, 0x4 the schedule and
 * 0x8 a full refresh, so every mask tested in executeBindings includes 0x8. The click listeners
 * read the current channel and schedule fields when they fire, not the values from the last bind.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.generated.callback.OnClickListener;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData;

/**
 * Implementing OnClickListener.Listener lets the five numbered click listeners built in the
 * constructor all funnel into _internalCallbackOnClick, told apart by their source id.
 */
public class FragmentChannelMoreInfoBindingImpl extends FragmentChannelMoreInfoBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @SuppressWarnings("ALL")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots in the binding array to views that have ids but no binding expressions.
     */
    @SuppressWarnings("ALL")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two plain layouts take slots 19 and 20 of the 21-slot array, after the bound views
        // in slots 0 to 18; the constructor casts from these same slot numbers.
        sViewsWithIds.put(R.id.metadata_layout, 19);
        sViewsWithIds.put(R.id.buttons_layout, 20);
    }
    /**
     * Root scroll view from slot 0; it is held only so its tag can be cleared.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * The numeric suffixes of the callback fields do not match their source ids: mCallback5
     * carries id 1, mCallback6 id 2, and so on up to mCallback9 with id 5, as set in the
     * constructor.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * One upsell listener instance reused across rebinds; it is created lazily the first time a
     * bind sees a non-null channel.
     */
    private UpsellClickListener mChannelOnBottomSheetActionOpenUpsellAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentChannelMoreInfoBindingImpl(@SuppressWarnings("ALL") DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 21-element array whose slots the private
        // constructor then casts to the expected widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentChannelMoreInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then the views in slot order; a slot whose view has a
        // different widget type fails the cast with ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[20]
                , (ImageView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (ProgressBar) bindings[3]
                , (LinearLayout) bindings[19]
                , (ImageView) bindings[8]
                , (Button) bindings[17]
                , (Button) bindings[15]
                , (ImageView) bindings[4]
                , (Button) bindings[14]
                , (Button) bindings[16]
                , (TextView) bindings[11]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (ImageView) bindings[1]
                , (Button) bindings[18]
        );
        // Clearing the tags that mapBindings used to locate each bound view leaves the views' tags
        // free for other code.
        this.catchupImage.setTag(null);
        this.channelProgramDescription.setTag(null);
        this.channelProgramTitle.setTag(null);
        this.episodeShortText.setTag(null);
        this.liveProgramProgressBar.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.movieIcon.setTag(null);
        this.navigateToContentDetailButton.setTag(null);
        this.playCatchupButton.setTag(null);
        this.playImage.setTag(null);
        this.playLiveButton.setTag(null);
        this.playStartOverButton.setTag(null);
        this.programCountry.setTag(null);
        this.programImage.setTag(null);
        this.programTime.setTag(null);
        this.programYear.setTag(null);
        this.seriesGenre.setTag(null);
        this.tvChannelLogo.setTag(null);
        this.upgradeButton.setTag(null);
        // Associates this binding with the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 3);
        // Runs last so the first executeBindings does a full refresh, including the click
        // listeners that are attached only under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; since 0x8 falls in every mask, any other pending bits it
            // overwrites are still covered.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending whenever any bit is set, i.e. between a setter or invalidateAll
            // and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its setter and returns false for any other id so callers know it
        // was not handled; the value for id 25 is unboxed, so a null Boolean throws
        // NullPointerException.
        boolean variableSet = true;
        if (25 == variableId) {
            setIsLoggedIn((Boolean) variable);
        } else if (2 == variableId) {
            setChannel((TvChannelViewData) variable);
        } else if (51 == variableId) {
            setSchedule((TvChannelViewData.Schedule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoggedIn(boolean IsLoggedIn) {
        // Each setter stores the field before setting its dirty bit, so the bind that
        // requestRebind schedules reads the new value; notifyPropertyChanged then reports the
        // change under the same id setVariable uses.
        this.mIsLoggedIn = IsLoggedIn;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setChannel(@Nullable TvChannelViewData Channel) {
        this.mChannel = Channel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSchedule(@Nullable TvChannelViewData.Schedule Schedule) {
        this.mSchedule = Schedule;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setter called while this bind runs
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // isLoggedIn
        boolean isLoggedIn = mIsLoggedIn;
        // channel
        TvChannelViewData channel = mChannel;
        // schedule
        TvChannelViewData.Schedule schedule = mSchedule;

        // Records which branch the login flag took as extra local bits; only 0x200000 is read
        // later, to decide whether channel access is checked. For example, pending flags 0x1 with
        // isLoggedIn true become 0x200001.
        if ((dirtyFlags & 0xbL) != 0) {
            if (isLoggedIn) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
        }

        String channelChannelLogoUrl = null;
        UpsellClickListener channelOnBottomSheetActionOpenUpsellAndroidViewViewOnClickListener = null;
        // When the channel is null, both locals stay null, so the upgrade button loses its
        // listener and loadLogo receives a null URL; this runs only when the channel changed or on
        // a full refresh.
        if ((dirtyFlags & 0xaL) != 0 && channel != null) {
            // read new UpsellClickListener(channel)
            channelOnBottomSheetActionOpenUpsellAndroidViewViewOnClickListener = (((mChannelOnBottomSheetActionOpenUpsellAndroidViewViewOnClickListener == null) ? (mChannelOnBottomSheetActionOpenUpsellAndroidViewViewOnClickListener = new UpsellClickListener()) : mChannelOnBottomSheetActionOpenUpsellAndroidViewViewOnClickListener).setValue(channel));
            // read channel.logoUrl
            channelChannelLogoUrl = channel.getLogoUrl();
        }

        String scheduleTimeAndDayOfTheWeekText = null;
        String scheduleTitle = null;
        String scheduleProgramInfoMetaInfoImage = null;
        String scheduleProgramInfoMetaInfoSeriesInfoText = null;
        String scheduleProgramInfoMetaInfoDescriptionExtended = null;
        String metaInfoSeriesEpisodeInfoText = null;
        String metaInfoMovieInfoText = null;
        String metaInfoCountryInfoText = null;
        int scheduleProgress = 0;
        int scheduleCatchUpProgramVISIBLEViewGONE = 0;
        int scheduleLiveProgramVISIBLEViewGONE = 0;
        int scheduleShowStartOverVisibleViewGone = 0;
        int scheduleShowProgressVisibleViewGone = 0;
        int scheduleShowPlayButtonVisibleViewGone = 0;
        int schedulePassedSelectedProgramEpisodeIsMovieViewGONEVISIBLE = 0;
        int scheduleBooleanIsMovieEpisodeAndDateViewVISIBLEViewGONE = 0;
        int scheduleBooleanIsSeriesViewVISIBLEViewGONE = 0;

        // With a null schedule, every flag below stays false and the strings stay null, so all
        // schedule-driven views become GONE, the texts are cleared and progress is set to 0.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean scheduleCatchUpProgram = false;
            TvChannelViewData.Schedule.ProgramSchedule schedulePassedSelectedProgramEpisode = null;
            boolean scheduleLiveProgram = false;
            boolean scheduleShowStartOver = false;
            boolean scheduleShowProgress = false;
            boolean scheduleShowPlayButton = false;

            if (schedule != null) {
                // read schedule.catchUpProgram
                scheduleCatchUpProgram = schedule.isCatchUpProgram();
                // read schedule.programSchedule
                schedulePassedSelectedProgramEpisode = schedule.getProgramSchedule();
                // read schedule.liveProgram
                scheduleLiveProgram = schedule.isLiveProgram();
                // read schedule.progress
                scheduleProgress = schedule.getProgress();
                // read schedule.showStartOver
                scheduleShowStartOver = schedule.showStartOver();
                // read schedule.showProgress
                scheduleShowProgress = schedule.showProgress();
                // read schedule.image
                scheduleProgramInfoMetaInfoImage = schedule.getImage();
                // read schedule.title
                scheduleTitle = schedule.getTitle();
                // read schedule.timeAndDayOfTheWeekText
                scheduleTimeAndDayOfTheWeekText = schedule.getTimeAndDayOfTheWeekText();
                // read schedule.showPlayButton
                scheduleShowPlayButton = schedule.showPlayButton();
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (scheduleCatchUpProgram) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (scheduleLiveProgram) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (scheduleShowStartOver) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (scheduleShowProgress) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (scheduleShowPlayButton) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read scheduleCatchUpProgram ? View.VISIBLE : View.GONE
            scheduleCatchUpProgramVISIBLEViewGONE = (scheduleCatchUpProgram) ? View.VISIBLE : View.GONE;
            // read scheduleLiveProgram ? View.VISIBLE : View.GONE
            scheduleLiveProgramVISIBLEViewGONE = (scheduleLiveProgram) ? View.VISIBLE : View.GONE;
            // read scheduleShowStartOver ? View.VISIBLE : View.GONE
            scheduleShowStartOverVisibleViewGone = (scheduleShowStartOver) ? View.VISIBLE : View.GONE;
            // read scheduleShowProgress ? View.VISIBLE : View.GONE
            scheduleShowProgressVisibleViewGone = (scheduleShowProgress) ? View.VISIBLE : View.GONE;
            // read scheduleShowPlayButton ? View.VISIBLE : View.GONE
            scheduleShowPlayButtonVisibleViewGone = (scheduleShowPlayButton) ? View.VISIBLE : View.GONE;

            // A null program schedule leaves these as null Booleans; safeUnbox below turns them
            // into false.
            Boolean schedulePassedSelectedProgramEpisodeIsMovie = null;
            Boolean schedulePassedSelectedProgramEpisodeIsSeries = null;
            if (schedulePassedSelectedProgramEpisode != null) {
                // read schedulePassedSelectedProgramEpisode.genre
                scheduleProgramInfoMetaInfoSeriesInfoText = schedulePassedSelectedProgramEpisode.getGenre();
                // read schedulePassedSelectedProgramEpisode.descriptionExtended
                scheduleProgramInfoMetaInfoDescriptionExtended = schedulePassedSelectedProgramEpisode.getDescriptionExtended();
                // read schedulePassedSelectedProgramEpisode.episodeShortText
                metaInfoSeriesEpisodeInfoText = schedulePassedSelectedProgramEpisode.getEpisodeShortText();
                // read schedulePassedSelectedProgramEpisode.isMovie
                schedulePassedSelectedProgramEpisodeIsMovie = schedulePassedSelectedProgramEpisode.isMovie();
                // read schedulePassedSelectedProgramEpisode.year
                metaInfoMovieInfoText = schedulePassedSelectedProgramEpisode.getYear();
                // read schedulePassedSelectedProgramEpisode.countriesInString
                metaInfoCountryInfoText = schedulePassedSelectedProgramEpisode.getCountriesInString();
                // read schedulePassedSelectedProgramEpisode.isSeries
                schedulePassedSelectedProgramEpisodeIsSeries = schedulePassedSelectedProgramEpisode.isSeries();
            }

            // Because of the unboxing, a missing program schedule counts as neither movie nor
            // series: the episode short text stays visible, while the movie icon and the
            // content-detail button are GONE.
            boolean scheduleBooleanIsMovie = ViewDataBinding.safeUnbox(schedulePassedSelectedProgramEpisodeIsMovie);
            boolean scheduleBooleanIsSeries = ViewDataBinding.safeUnbox(schedulePassedSelectedProgramEpisodeIsSeries);

            if ((dirtyFlags & 0xcL) != 0) {
                if (scheduleBooleanIsMovie) {
                    dirtyFlags |= 0x200L | 0x20000L;
                } else {
                    dirtyFlags |= 0x100L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (scheduleBooleanIsSeries) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // read scheduleBooleanIsMovie ? View.GONE : View.VISIBLE
            schedulePassedSelectedProgramEpisodeIsMovieViewGONEVISIBLE = (scheduleBooleanIsMovie) ? View.GONE : View.VISIBLE;
            // read scheduleBooleanIsMovie ? View.VISIBLE : View.GONE
            scheduleBooleanIsMovieEpisodeAndDateViewVISIBLEViewGONE = (scheduleBooleanIsMovie) ? View.VISIBLE : View.GONE;
            // read scheduleBooleanIsSeries ? View.VISIBLE : View.GONE
            scheduleBooleanIsSeriesViewVISIBLEViewGONE = (scheduleBooleanIsSeries) ? View.VISIBLE : View.GONE;
        }

        boolean channelHasAccessNot = false;
        // This is evaluated only when bit 0x200000 marked the user as logged in; a null channel or
        // a null hasAccess unboxes to false and so counts as no access.
        if ((dirtyFlags & 0x200000L) != 0) {
            // read !ViewDataBinding.safeUnbox(channel.hasAccess)
            channelHasAccessNot = !ViewDataBinding.safeUnbox(channel != null ? channel.getHasAccess() : null);
        }

        int isLoggedInChannelHasAccessNotViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0xbL) != 0) {
            // the upgrade button is shown to logged-in users without access to the channel
            if (!isLoggedIn) {
                channelHasAccessNot = false;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (channelHasAccessNot) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Example: logged in with hasAccess false gives true here, so VISIBLE; logged out
            // forces false, so GONE whatever the access.
            isLoggedInChannelHasAccessNotViewVISIBLEViewGONE = (channelHasAccessNot) ? View.VISIBLE : View.GONE;
        }

        // Schedule-driven views are touched only when the schedule changed or on a full refresh;
        // the program image is reloaded through ImageLoadHelper with rounded corners on every such
        // pass.
        if ((dirtyFlags & 0xcL) != 0) {
            // The catch-up image and the catch-up button share one visibility value.
            this.catchupImage.setVisibility(scheduleCatchUpProgramVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.channelProgramDescription, scheduleProgramInfoMetaInfoDescriptionExtended);
            TextViewBindingAdapter.setText(this.channelProgramTitle, scheduleTitle);
            TextViewBindingAdapter.setText(this.episodeShortText, metaInfoSeriesEpisodeInfoText);
            this.episodeShortText.setVisibility(schedulePassedSelectedProgramEpisodeIsMovieViewGONEVISIBLE);
            this.liveProgramProgressBar.setProgress(scheduleProgress);
            this.liveProgramProgressBar.setVisibility(scheduleShowProgressVisibleViewGone);
            this.movieIcon.setVisibility(scheduleBooleanIsMovieEpisodeAndDateViewVISIBLEViewGONE);
            this.navigateToContentDetailButton.setVisibility(scheduleBooleanIsSeriesViewVISIBLEViewGONE);
            this.playCatchupButton.setVisibility(scheduleCatchUpProgramVISIBLEViewGONE);
            this.playImage.setVisibility(scheduleShowPlayButtonVisibleViewGone);
            this.playLiveButton.setVisibility(scheduleLiveProgramVISIBLEViewGONE);
            this.playStartOverButton.setVisibility(scheduleShowStartOverVisibleViewGone);
            TextViewBindingAdapter.setText(this.programCountry, metaInfoCountryInfoText);
            ImageLoadHelper.loadAllCornersRoundedImage(this.programImage, scheduleProgramInfoMetaInfoImage);
            TextViewBindingAdapter.setText(this.programTime, scheduleTimeAndDayOfTheWeekText);
            TextViewBindingAdapter.setText(this.programYear, metaInfoMovieInfoText);
            TextViewBindingAdapter.setText(this.seriesGenre, scheduleProgramInfoMetaInfoSeriesInfoText);
        }
        // Click listeners are attached only on a full refresh because they never change; they read
        // mChannel and mSchedule at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.navigateToContentDetailButton.setOnClickListener(mCallback9);
            this.playCatchupButton.setOnClickListener(mCallback7);
            this.playLiveButton.setOnClickListener(mCallback6);
            this.playStartOverButton.setOnClickListener(mCallback8);
            this.programImage.setOnClickListener(mCallback5);
        }
        // The logo and the upsell listener depend only on the channel, while the upgrade button's
        // visibility below also depends on the login flag, hence mask 0xb there.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageLoadHelper.loadLogo(this.tvChannelLogo, channelChannelLogoUrl);
            this.upgradeButton.setOnClickListener(channelOnBottomSheetActionOpenUpsellAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.upgradeButton.setVisibility(isLoggedInChannelHasAccessNotViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 1 to 3 (program image, live button, catch-up button) open the player with the
        // program id, id 4 starts the program over, and id 5 opens the content detail page with
        // the series id. Each needs a non-null channel, schedule and program schedule; otherwise
        // the click is ignored.
        switch (sourceId) {
            case 1: {
                // schedule != null && channel != null
                TvChannelViewData.Schedule schedule = mSchedule;
                TvChannelViewData channel = mChannel;

                boolean schedulePassedschedulePassedSelectedProgramEpisode = (channel != null) && (schedule != null);
                if (schedulePassedschedulePassedSelectedProgramEpisode) {
                    // schedule.programSchedule != null
                    TvChannelViewData.Schedule.ProgramSchedule schedulePassedSelectedProgramEpisode = schedule.getProgramSchedule();
                    boolean schedulePassedSelectedProgramEpisodeNotschedulePassedSelectedProgramEpisode = (schedulePassedSelectedProgramEpisode != null);
                    if (schedulePassedSelectedProgramEpisodeNotschedulePassedSelectedProgramEpisode) {
                        channel.onBottomSheetActionOpenPlayer(callbackArg_0, schedulePassedSelectedProgramEpisode.getId());
                    }
                }
                break;
            }
            case 2: {
                // schedule != null && channel != null
                TvChannelViewData.Schedule schedule = mSchedule;
                TvChannelViewData channel = mChannel;

                boolean schedulePassedSchedulePassedSelectedProgramEpisode = (channel != null) && (schedule != null);
                if (schedulePassedSchedulePassedSelectedProgramEpisode) {
                    // schedule.programSchedule != null
                    TvChannelViewData.Schedule.ProgramSchedule schedulePassedSelectedProgramEpisode = schedule.getProgramSchedule();
                    boolean schedulePassedSelectedProgramEpisodeNotSchedulePassedSelectedProgramEpisode = (schedulePassedSelectedProgramEpisode != null);
                    if (schedulePassedSelectedProgramEpisodeNotSchedulePassedSelectedProgramEpisode) {
                        channel.onBottomSheetActionOpenPlayer(callbackArg_0, schedulePassedSelectedProgramEpisode.getId());
                    }
                }
                break;
            }
            case 3: {
                // schedule != null && channel != null
                TvChannelViewData.Schedule schedule = mSchedule;
                TvChannelViewData channel = mChannel;

                boolean scheduleAndchannelschedulePassedSelectedProgramEpisode = (channel != null) && (schedule != null);
                if (scheduleAndchannelschedulePassedSelectedProgramEpisode) {
                    // schedule.programSchedule != null
                    TvChannelViewData.Schedule.ProgramSchedule schedulePassedSelectedProgramEpisode = schedule.getProgramSchedule();
                    boolean schedulePassedSelectedProgramEpisodeNotScheduleAndchannelschedulePassedSelectedProgramEpisode = (schedulePassedSelectedProgramEpisode != null);
                    if (schedulePassedSelectedProgramEpisodeNotScheduleAndchannelschedulePassedSelectedProgramEpisode) {
                        channel.onBottomSheetActionOpenPlayer(callbackArg_0, schedulePassedSelectedProgramEpisode.getId());
                    }
                }
                break;
            }
            case 4: {
                // schedule != null && channel != null
                TvChannelViewData.Schedule schedule = mSchedule;
                TvChannelViewData channel = mChannel;

                boolean scheduleAndchannelPassedSelectedProgramEpisode = (channel != null) && (schedule != null);
                if (scheduleAndchannelPassedSelectedProgramEpisode) {
                    // schedule.programSchedule != null
                    TvChannelViewData.Schedule.ProgramSchedule schedulePassedSelectedProgramEpisode = schedule.getProgramSchedule();
                    boolean schedulePassedSelectedProgramEpisodeNotScheduleAndchannelPassedSelectedProgramEpisode = (schedulePassedSelectedProgramEpisode != null);
                    if (schedulePassedSelectedProgramEpisodeNotScheduleAndchannelPassedSelectedProgramEpisode) {
                        channel.onBottomSheetActionPlayStartOver(callbackArg_0, schedulePassedSelectedProgramEpisode.getId());
                    }
                }
                break;
            }
            case 5: {
                // schedule != null && channel != null
                TvChannelViewData.Schedule schedule = mSchedule;
                TvChannelViewData channel = mChannel;

                boolean schedulePassedSelectedProgramEpisodeAndchannel = (channel != null) && (schedule != null);
                if (schedulePassedSelectedProgramEpisodeAndchannel) {
                    // schedule.programSchedule != null
                    TvChannelViewData.Schedule.ProgramSchedule schedulePassedSelectedProgramEpisode = schedule.getProgramSchedule();
                    boolean schedulePassedSelectedProgramEpisodeNotSchedulePassedSelectedProgramEpisodeAndchannel = (schedulePassedSelectedProgramEpisode != null);
                    if (schedulePassedSelectedProgramEpisodeNotSchedulePassedSelectedProgramEpisodeAndchannel) {
                        // Passes the series id rather than the program id used by the other four
                        // actions.
                        channel.onBottomSheetActionOpenCdpPage(callbackArg_0, schedulePassedSelectedProgramEpisode.getSeriesId());
                    }
                }
                break;
            }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static final class UpsellClickListener implements View.OnClickListener {
        /**
         * Channel set by the latest bind that saw a non-null channel.
         */
        private TvChannelViewData value;

        /**
         * Returning null for a null channel makes setOnClickListener clear the upgrade button's
         * listener instead of installing one with nothing to call.
         */
        public final UpsellClickListener setValue(TvChannelViewData value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View arg0) {
            // Reached only when the button holds this listener, which setValue hands out only with
            // a non-null value.
            this.value.onBottomSheetActionOpenUpsell(arg0);
        }
    }
}
