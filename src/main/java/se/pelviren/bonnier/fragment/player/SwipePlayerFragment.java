/*
 * A pager page that plays one live channel. newInstance packs the target, channel EPG, program id
 * and start-over flag into the arguments, and onCreateView unpacks them into tracking metadata and
 * fills the channel info overlay. The start channel plays as soon as its view is created; other
 * pages play when they become visible and release the player when hidden. play picks local
 * playback or a Cast fragment in the host activity, then logs a stream-start event. A main-thread
 * handler schedules the overlay hide and the intro fade-out, and onDestroyView drops its pending
 * callbacks.
 */
package se.pelviren.bonnier.fragment.player;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.analytics.AnalyticsTracker;
import se.pelviren.bonnier.analytics.InitPlayerState;
import se.pelviren.bonnier.analytics.StreamStartClientInit;
import se.pelviren.bonnier.analytics.TrackedMetadata;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.fragment.swipe.ChannelSwipeFragment;
import se.pelviren.bonnier.image.ImageLoaderHolder;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.channel.CurrentChannelEPG;
import se.pelviren.bonnier.player.ChannelSwipeActivity;
import se.pelviren.bonnier.viewmodel.epg.EpgListItem;
import se.pelviren.bonnier.viewmodel.epg.EpgListItemViewModel;

public class SwipePlayerFragment extends BonnierPlayerFragment {

    private static final String TAG = "b";
    /**
     * Argument key shared by newInstance and onCreateView; the other keys are literals written in
     * newInstance and read back as the same literals in onCreateView and startLocalPlayer.
     */
    private static final String BUNDLE_TARGET = "bundle_target";
    /**
     * Main-thread handler for the delayed overlay hide and intro fade-out; onDestroyView clears
     * every callback it holds.
     */
    private Handler mShowPlayerUIHandler;
    private String mChannelName;
    /**
     * Set true by the parent pager only for the start channel, and set back to false by the
     * parent's RESET_FIRST_CHANNEL receiver; onCreateView uses it to decide whether to start
     * playback at once.
     */
    private boolean mIsFirstChannelToLoad = false;
    private AnalyticsTracker mEventTracker;
    /**
     * Built in onCreateView from the channel EPG and sent with the stream-start event in
     * updatePlayback.
     */
    private TrackedMetadata mTrackedMetadata;

    public SwipePlayerFragment() {
    }

    /**
     * Packs everything that onCreateView and startLocalPlayer read back into the arguments bundle,
     * so the values survive fragment recreation.
     */
    public static SwipePlayerFragment newInstance(@NonNull Target target, @NonNull CurrentChannelEPG currentChannelEPG,
                                                  int programId, boolean isStartOver) {
        SwipePlayerFragment fragment = new SwipePlayerFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_TARGET, target);
        args.putParcelable("bundle_channel", currentChannelEPG);
        args.putInt("bundle_program_id", programId);
        args.putBoolean("bundle_is_start_over", isStartOver);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Bound to the main looper so the posted lambdas touch views on the UI thread.
        mShowPlayerUIHandler = new Handler(Looper.getMainLooper());
        super.onCreate(savedInstanceState);
        mEventTracker = PelvirenApplication.getInstance().getEventTracker();
    }

    @Override
    public void setCallback() {
        // The host must be a ChannelSwipeActivity, or this cast fails.
        mCallback = (ChannelSwipeActivity) getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        CurrentChannelEPG currentChannelEPG = null;
        if (arguments != null) {
            // Assumes newInstance stored both parcelables, because the channel is dereferenced at
            // once. The metadata keeps the video id, the channel title, the live flag from the
            // target and the channel type, and leaves the other slots null.
            mTarget = arguments.getParcelable(BUNDLE_TARGET);
            currentChannelEPG = arguments.getParcelable("bundle_channel");
            mTrackedMetadata = new TrackedMetadata(currentChannelEPG.getVideoId(),
                    currentChannelEPG.getChannelTitle(),
                    null,
                    mTarget.isLive(),
                    null,
                    null,
                    currentChannelEPG.getChannelType(),
                    null,
                    null,
                    null,
                    null);
            // The target and the zeroed resume values are set before super.onCreateView runs, so a
            // live page starts with no stored offset.
            setTarget(mTarget);
            mResumePosition = 0;
            mResumePercentage = 0;
        } else {
            Log.e(TAG, "missing arguments, did you instantiate it without calling newInstance(Target, CurrentChannelEPG)?");
        }
        Log.d(TAG, "onCreateView - (" + mTrackedMetadata.getAssetTitle() + ")");
        // Everything below finds views through mRootView, so it has to come after this call.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (currentChannelEPG != null) {
            mChannelSwipeLayout = mRootView.findViewById(R.id.swipe_channel_layout);
            AppConfig appConfig = PelvirenApplication.getInstance().getAppConfiguration();
            EpgListItemViewModel epgListItemViewModel = new EpgListItemViewModel(
                    EpgListItem.Companion.from(appConfig, currentChannelEPG));
            setUpChannelUi(epgListItemViewModel);
            // The start channel plays as soon as its view exists, shows the intro, and broadcasts
            // so the parent clears its flag. A later recreation of this view then takes the else
            // branch and waits for visibility instead.
            if (mIsFirstChannelToLoad) {
                if (mVideoId != null) {
                    play();
                    showIntroLayoutForFewSeconds();
                    broadcastResetFirstChannel();
                }
            } else {
                // Other pages only show the channel overlay; they start playing from
                // setUserVisibleHint.
                setChannelInfoUiVisibility(true);
            }
        }
        return rootView;
    }

    @Override
    public void setupToolbar() {
        Log.d(TAG, "SetupToolbar - (" + mTrackedMetadata.getAssetTitle() + ")");
    }

    @Override
    public void onPause() {
        if (mShowPlayerUIHandler != null) {
            mShowPlayerUIHandler.removeCallbacksAndMessages(true);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mShowPlayerUIHandler != null) {
            // A null token removes every pending callback, so the hide and fade lambdas never run
            // against a destroyed view.
            mShowPlayerUIHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void showPlayerUI() {
        // Hides the overlay 2000 ms after the player UI is shown, posting through the handler so
        // onDestroyView can cancel it.
        mShowPlayerUIHandler.postDelayed(() -> setChannelInfoUiVisibility(false), 2000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The overlay is shown again on every visibility change, but only once the activity and
        // both layouts exist, because the pager can call this before onCreateView.
        if (getActivity() != null && mRootFrameLayout != null && mChannelSwipeLayout != null) {
            setChannelInfoUiVisibility(true);
        }
        // Leaving the page releases the player and returning plays it again, so a neighbouring
        // page the pager keeps alive stops streaming once it is swiped away.
        if (!isVisibleToUser) {
            if (mBonnierPlayer != null) {
                mBonnierPlayer.release();
            }
        } else {
            if (mBonnierPlayer != null && mVideoId != null) {
                play();
            }
        }
    }

    private void setUpChannelUi(EpgListItemViewModel epgListItemViewModel) {
        if (epgListItemViewModel != null) {
            mChannelName = epgListItemViewModel.getChannelName();
            TextView channelEndTime = mChannelSwipeLayout.findViewById(R.id.end_time);
            channelEndTime.setText(epgListItemViewModel.getEndTime());
            TextView channelStartTime = mChannelSwipeLayout.findViewById(R.id.start_time);
            channelStartTime.setText(epgListItemViewModel.getStartTime());
            TextView channelTitle = mChannelSwipeLayout.findViewById(R.id.title);
            channelTitle.setText(epgListItemViewModel.getTitle());
            ProgressBar progress = mChannelSwipeLayout.findViewById(R.id.progress);
            // The bar is hidden at exactly 0 or 100 and shown otherwise: a value of 45 shows a bar
            // filled to 45, while 0 and 100 show no bar.
            if (epgListItemViewModel.getProgress() == 0 || epgListItemViewModel.getProgress() == 100) {
                progress.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(epgListItemViewModel.getProgress());
            }
            ImageView imageView = mChannelSwipeLayout.findViewById(R.id.image);
            // The channel logo is loaded into the overlay image at the view's current size.
            ImageLoaderHolder.getLoader().load(epgListItemViewModel.getChannelLogoUrl(), imageView,
                    imageView.getWidth(), imageView.getHeight(), -1, -1, true);
        }
    }

    /**
     * Called by the parent pager from its onResume for the current page; it does nothing until a
     * video id is known.
     */
    public void resumePlayerForChannelSwipe() {
        if (mVideoId != null) {
            initializePlayer();
        }
    }

    /**
     * Null until setUpChannelUi has run; the parent reads it for the swipe analytics event.
     */
    public String getChannelName() {
        return mChannelName;
    }

    public void setIsFirstChannelToLoad(boolean isFirstChannelToLoad) {
        this.mIsFirstChannelToLoad = isFirstChannelToLoad;
    }

    /**
     * Tells ChannelSwipeFragment's receiver to clear the first-channel flag on the start page.
     */
    private void broadcastResetFirstChannel() {
        Intent localIntent = new Intent(ChannelSwipeFragment.RESET_FIRST_CHANNEL);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(localIntent);
    }

    /**
     * The intro appears at once, starts a 1000 ms fade after 5000 ms and is set GONE when the fade
     * ends, so it disappears about 6 seconds after play.
     */
    private void showIntroLayoutForFewSeconds() {
        final View introLayout = mRootView.findViewById(R.id.intro_layout_channel_swipe);
        introLayout.setVisibility(View.VISIBLE);
        mShowPlayerUIHandler.postDelayed(() -> {
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setInterpolator(new DecelerateInterpolator());
            fadeOut.setDuration(1000);
            introLayout.startAnimation(fadeOut);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    introLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }, 5000);
    }

    /**
     * Called from play, and from the parent when playback should switch between local and Cast; it
     * does nothing without a target. The stream-start event is sent after the start call, and its
     * second InitPlayerState flag is true for Cast playback.
     */
    public void updatePlayback(boolean shouldUseLocalPlayer) {
        if (mTarget != null) {
            if (shouldUseLocalPlayer) {
                startLocalPlayer(mTrackedMetadata);
            } else {
                startCastPlayer();
            }
            if (mTrackedMetadata != null) {
                InitPlayerState initPlayerState = new InitPlayerState(
                        false, !shouldUseLocalPlayer);
                StreamStartClientInit streamStartClientInit = new StreamStartClientInit(
                        mTrackedMetadata,
                        initPlayerState);
                mEventTracker.trackStreamingEvent(streamStartClientInit);
            }
        }
    }

    private void startLocalPlayer(TrackedMetadata trackedMetadata) {
        if (getActivity() != null) {
            // The defaults of -1 and false apply when the arguments are missing or lack the keys.
            int programId = -1;
            boolean isStartOver = false;
            Bundle arguments = getArguments();
            if (arguments != null) {
                programId = getArguments().getInt("bundle_program_id", -1);
                isStartOver = getArguments().getBoolean("bundle_is_start_over");
            }
            startSwipingPlayer(mTarget, programId, trackedMetadata, isStartOver);
        }
    }

    private void play() {
        // The toolbar is wired through the inherited overload before playback starts.
        Toolbar toolbar = mRootView.findViewById(R.id.content_detail_toolbar);
        setupToolbar(toolbar);
        // Cast is used whenever a connected session exists; otherwise the local player starts.
        if (isCastConnected()) {
            updatePlayback(false);
        } else {
            updatePlayback(true);
        }
    }

    /**
     * Cast playback is handed to the host activity, which adds a Cast fragment for the target.
     */
    private void startCastPlayer() {
        if (getActivity() != null) {
            ((ChannelSwipeActivity) getActivity()).addCastFragment(mTarget);
        }
    }

    /**
     * True only when there is an activity, an available Cast context and a current session that
     * reports connected.
     */
    private boolean isCastConnected() {
        if (getActivity() == null) {
            return false;
        }
        CastSession castSession = CastContext.getSharedInstance(getActivity()).getSessionManager().getCurrentCastSession();
        if (castSession == null) {
            castSession = CastContext.getSharedInstance(getActivity()).getSessionManager().getCurrentCastSession();
        }
        return isCastContextAvailable() && castSession != null && castSession.isConnected();
    }

    private boolean isCastContextAvailable() {
        if (getActivity() == null) {
            return false;
        }
        // CastContext.getSharedInstance() may throw when Cast is not initialized.
        try {
            if (CastContext.getSharedInstance(getActivity()) != null) {
                return true;
            }
        } catch (Exception e) {
            // Cast not initialized; treated as unavailable.
        }
        return false;
    }
}
