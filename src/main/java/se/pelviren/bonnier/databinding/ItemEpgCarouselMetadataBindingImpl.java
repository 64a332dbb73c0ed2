/*
 * Binds one EPG carousel metadata card. A schedule entry, a channel and a logged-in flag decide
 * the program title, time and episode text, the program image, a progress bar, and the visibility
 * of the catch-up, play, movie, more-info and lock icons. Each setter records its input in
 * mDirtyFlags (0x1 schedule, 0x2 isLoggedIn, 0x4 channel, 0x8 full invalidation) and requests a
 * rebind. executeBindings takes and clears those bits. It refreshes the schedule views when 0x1 or
 * 0x8 is set and the lock icon when 0x2, 0x4 or 0x8 is set, and attaches listeners only on a full
 * invalidation. Two click listeners come back through _internalCallbackOnClick, told apart by
 * source id.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.model.tvchannel.TvChannel;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData;

public class ItemEpgCarouselMetadataBindingImpl extends ItemEpgCarouselMetadataBinding implements se.pelviren.bonnier.view.click.ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have no bound expression and are found by id into slots 12 to 14 of
        // the fifteen-slot array. Slots 0 to 11 come from the views with bindings.
        sViewsWithIds.put(R.id.program_image_gradient, 12);
        sViewsWithIds.put(R.id.right_guideline, 13);
        sViewsWithIds.put(R.id.bottom_guideline, 14);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemEpgCarouselMetadataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemEpgCarouselMetadataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot must match its constructor parameter. For example, slot 10 is the lock
        // icon and slot 1 is the program image, so moving a slot on either side would hand the
        // wrong view to a field.
        super(bindingComponent, root, 0
            , (android.support.constraint.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.support.constraint.Guideline) bindings[13]
            );
        this.catchupImage.setTag(null);
        this.channelLockIcon.setTag(null);
        this.channelProgramTime.setTag(null);
        this.channelProgramTitle.setTag(null);
        this.episodeShortText.setTag(null);
        this.liveProgramProgressBar.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This LinearLayout has no public field; it is kept only so it can receive the more-info
        // click listener.
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.moreInfoButton.setTag(null);
        this.movieIcon.setTag(null);
        this.playImage.setTag(null);
        this.programImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new se.pelviren.bonnier.view.click.ClickForwarder(this, 2);
        mCallback3 = new se.pelviren.bonnier.view.click.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both the 0x9 and 0xe masks and is the only bit that attaches
                // listeners, so this single bit forces a complete rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 51, 25 and 2 select schedule, isLoggedIn and channel. An unknown id changes nothing
        // and is reported with false.
        boolean variableSet = true;
        // schedule
        if (51 == variableId) {
            setSchedule((TvChannelViewData.Schedule) variable);
        }
        // isLoggedIn
        else if (25 == variableId) {
            setIsLoggedIn((Boolean) variable);
        }
        // channel
        else if (2 == variableId) {
            setChannel((TvChannelViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable TvChannelViewData.Schedule Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            // A login change only reaches the lock icon (mask 0xe); the schedule views are left as
            // they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable TvChannelViewData Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // A channel change likewise refreshes only the lock icon. Channel data is otherwise
            // read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under one lock keeps any bits set by a concurrent
            // setter for the next pass.
            mDirtyFlags = 0;
        }
        TvChannelViewData.Schedule schedule = mSchedule;
        boolean isLoggedIn = mIsLoggedIn;
        TvChannelViewData channel = mChannel;
        int scheduleCatchUpProgramViewVISIBLEViewGONE = 0;
        TvChannelViewData.Schedule.ProgramSchedule scheduleProgramSchedule = null;
        java.lang.String scheduleTimeAndDayOfTheWeekText = null;
        int scheduleProgramGapViewGONEViewVISIBLE = 0;
        boolean scheduleCatchUpProgram = false;
        int scheduleShowPlayButtonViewVISIBLEViewGONE = 0;
        int scheduleProgress = 0;
        int scheduleShowProgressViewVISIBLEViewGONE = 0;
        boolean scheduleProgramGap = false;
        java.lang.String scheduleProgramScheduleImage = null;
        boolean scheduleShowPlayButton = false;
        boolean safeUnboxScheduleProgramScheduleIsMovie = false;
        java.lang.String scheduleTitle = null;
        java.lang.Boolean scheduleProgramScheduleIsMovie = null;
        int scheduleProgramScheduleIsMovieViewGONEViewVISIBLE = 0;
        boolean scheduleShowProgress = false;
        int scheduleProgramScheduleIsMovieViewVISIBLEViewGONE = 0;
        java.lang.String scheduleProgramScheduleEpisodeShortText = null;
        java.lang.Boolean channelHasAccess = null;
        boolean hasAccessChannelHasAccess = false;
        boolean booleanIsLoggedInBooleanFalseChannelHasAccess = false;
        int channelLockIconAndroidVisibility = 0;

        // The schedule values are recomputed for a schedule change or a full invalidation. With a
        // null schedule, every value keeps its default of false, 0 or null.
        if ((dirtyFlags & 0x9L) != 0) {


                if (schedule != null) {
                    // read schedule.catchUpProgram
                    scheduleCatchUpProgram = schedule.isCatchUpProgram();
                    // read schedule.programSchedule
                    scheduleProgramSchedule = schedule.getProgramSchedule();
                    // read schedule.programGap
                    scheduleProgramGap = schedule.isProgramGap();
                    // read schedule.progress
                    scheduleProgress = schedule.getProgress();
                    // read schedule.showProgress
                    scheduleShowProgress = schedule.showProgress();
                    // read schedule.title
                    scheduleTitle = schedule.getTitle();
                    // read schedule.timeAndDayOfTheWeekText
                    scheduleTimeAndDayOfTheWeekText = schedule.getTimeAndDayOfTheWeekText();
                    // read schedule.showPlayButton
                    scheduleShowPlayButton = schedule.showPlayButton();
                }
            // These pairs of derived bits (0x10/0x20, 0x10000/0x20000, 0x40000/0x80000,
            // 0x100/0x200) record which branch each flag took in this pass and are not read again.
            if((dirtyFlags & 0x9L) != 0) {
                if(scheduleCatchUpProgram) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // programGap works the inverse way from the other flags: a gap hides the more-info
            // button, and a regular program shows it.
            if((dirtyFlags & 0x9L) != 0) {
                if(scheduleProgramGap) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(scheduleShowProgress) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(scheduleShowPlayButton) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read schedule.catchUpProgram ? View.VISIBLE : View.GONE
                scheduleCatchUpProgramViewVISIBLEViewGONE = scheduleCatchUpProgram ? android.view.View.VISIBLE : android.view.View.GONE;
                // read schedule.programGap ? View.GONE : View.VISIBLE
                scheduleProgramGapViewGONEViewVISIBLE = scheduleProgramGap ? android.view.View.GONE : android.view.View.VISIBLE;
                // read schedule.showProgress ? View.VISIBLE : View.GONE
                scheduleShowProgressViewVISIBLEViewGONE = scheduleShowProgress ? android.view.View.VISIBLE : android.view.View.GONE;
                // read schedule.showPlayButton ? View.VISIBLE : View.GONE
                scheduleShowPlayButtonViewVISIBLEViewGONE = scheduleShowPlayButton ? android.view.View.VISIBLE : android.view.View.GONE;


                // A null schedule or program schedule leaves isMovie, image and episode text null.
                // A null isMovie then unboxes to false.
                if (scheduleProgramSchedule != null) {
                    // read schedule.programSchedule.movie
                    scheduleProgramScheduleIsMovie = scheduleProgramSchedule.isMovie();
                    // read schedule.programSchedule.image
                    scheduleProgramScheduleImage = scheduleProgramSchedule.getImage();
                    // read schedule.programSchedule.episodeShortText
                    scheduleProgramScheduleEpisodeShortText = scheduleProgramSchedule.getEpisodeShortText();
                }


                // read safeUnbox(schedule.programSchedule.movie)
                safeUnboxScheduleProgramScheduleIsMovie = android.databinding.ViewDataBinding.safeUnbox(scheduleProgramScheduleIsMovie);
            // Example: isMovie true gives episode text GONE and movie icon VISIBLE. False or null
            // gives the reverse, so exactly one of the two is shown.
            if((dirtyFlags & 0x9L) != 0) {
                if(safeUnboxScheduleProgramScheduleIsMovie) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(schedule.programSchedule.movie) ? View.GONE : View.VISIBLE
                scheduleProgramScheduleIsMovieViewGONEViewVISIBLE = safeUnboxScheduleProgramScheduleIsMovie ? android.view.View.GONE : android.view.View.VISIBLE;
                // read safeUnbox(schedule.programSchedule.movie) ? View.VISIBLE : View.GONE
                scheduleProgramScheduleIsMovieViewVISIBLEViewGONE = safeUnboxScheduleProgramScheduleIsMovie ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Lock visibility is recomputed for a login change, a channel change or a full
        // invalidation, independently of the schedule bits.
        if ((dirtyFlags & 0xeL) != 0) {


                if (channel != null) {
                    // read channel.hasAccess
                    channelHasAccess = channel.getHasAccess();
                }


                // read safeUnbox(channel.hasAccess)
                hasAccessChannelHasAccess = android.databinding.ViewDataBinding.safeUnbox(channelHasAccess);
            if((dirtyFlags & 0xeL) != 0) {
                if(hasAccessChannelHasAccess) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // !isLoggedIn is read only when access is false (bit 0x4000); granted access hides the
        // lock regardless of login.
        if ((dirtyFlags & 0x4000L) != 0) {


                // read !isLoggedIn
                booleanIsLoggedInBooleanFalseChannelHasAccess = !isLoggedIn;
        }
        if ((dirtyFlags & 0xeL) != 0) {



                // Example: logged in without access gives false, so the lock is VISIBLE. Being
                // logged out, or having access, gives GONE.
                if (hasAccessChannelHasAccess) {
                        booleanIsLoggedInBooleanFalseChannelHasAccess = true;
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(booleanIsLoggedInBooleanFalseChannelHasAccess) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read (safeUnbox(channel.hasAccess) || !isLoggedIn) ? GONE : VISIBLE
                channelLockIconAndroidVisibility = booleanIsLoggedInBooleanFalseChannelHasAccess ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // With a null schedule, the title, time and episode texts are set to null, progress is set
        // to 0, and the image loader receives a null URL.
        if ((dirtyFlags & 0x9L) != 0) {

            this.catchupImage.setVisibility(scheduleCatchUpProgramViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.channelProgramTime, scheduleTimeAndDayOfTheWeekText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.channelProgramTitle, scheduleTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.episodeShortText, scheduleProgramScheduleEpisodeShortText);
            this.episodeShortText.setVisibility(scheduleProgramScheduleIsMovieViewGONEViewVISIBLE);
            // The progress value is applied even when showProgress is false and the bar is hidden.
            this.liveProgramProgressBar.setProgress(scheduleProgress);
            this.liveProgramProgressBar.setVisibility(scheduleShowProgressViewVISIBLEViewGONE);
            this.moreInfoButton.setVisibility(scheduleProgramGapViewGONEViewVISIBLE);
            this.movieIcon.setVisibility(scheduleProgramScheduleIsMovieViewVISIBLEViewGONE);
            this.playImage.setVisibility(scheduleShowPlayButtonViewVISIBLEViewGONE);
            ImageLoadHelper.loadRightCornersRoundedImage(this.programImage, scheduleProgramScheduleImage);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.channelLockIcon.setVisibility(channelLockIconAndroidVisibility);
        }
        // Listeners are attached only on a full invalidation and stay in place across later
        // variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView6.setOnClickListener(mCallback4);
            this.programImage.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases read mSchedule and mChannel at click time, so they act on the latest values
        // rather than those from the last rebind.
        switch(sourceId) {
            case 2: {
                // schedule
                TvChannelViewData.Schedule schedule = mSchedule;
                // channel
                TvChannelViewData channel = mChannel;
                // channel != null
                boolean channelJavaLangObjectNull = false;



                channelJavaLangObjectNull = (channel) != (null);
                // Only the channel is checked here, so a null schedule is passed to
                // openMoreInfoBottomSheet as is.
                if (channelJavaLangObjectNull) {




                    channel.openMoreInfoBottomSheet(callbackArg_0, channel, schedule);
                }
                break;
            }
            case 1: {
                // schedule
                TvChannelViewData.Schedule schedule = mSchedule;
                // channel
                TvChannelViewData channel = mChannel;
                // schedule != null
                boolean scheduleJavaLangObjectNull = false;
                // channel != null
                boolean channelJavaLangObjectNull = false;



                scheduleJavaLangObjectNull = (schedule) != (null);
                channelJavaLangObjectNull = (channel) != (null);
                // A program click needs both a schedule and a channel; if either is missing, the
                // click does nothing.
                if ((scheduleJavaLangObjectNull) && (channelJavaLangObjectNull)) {




                    // channel.hasAccess
                    java.lang.Boolean channelHasAccess = channel.getHasAccess();
                    // channel.assetId
                    java.lang.String channelAssetId = channel.getAssetId();
                    // channel.promotedSubscriptions
                    TvChannel.PromotedSubscriptions channelPromotedSubscriptions = channel.getPromotedSubscriptions();

                    schedule.onProgramClick(channelHasAccess, channelAssetId, channelPromotedSubscriptions);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so there is nothing to react
        // to here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
