/*
 * Hosts a video player in a retained fragment. onCreate builds an AnalyticsPlayer from a
 * flag-checked configuration, and onCreateView binds that player's controller to a PlayerView and
 * moves the metadata overlay into it. startPlayer and startSwipingPlayer pass a Target to
 * initializePlayer, which builds a VideoConfig, attaches two analytics listeners and prepares
 * playback. Between onResume and onPause the fragment and a nested NetworkReceiver listen for
 * events: they drive toolbar slides, kids close-button fades, picture-in-picture animation, saved
 * language choices, stream quality and a sticky no-connection message. Fatal paths call
 * closeWithError, which posts to a main-looper handler that shows an error toast and finishes the
 * activity.
 */
package se.pelviren.bonnier.fragment.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;

import se.b17g.player.adstate.loader.AdsLoaderImpl;
import se.b17g.player.metadata.DefaultMetadataLoader;
import se.b17g.player.data.model.MediaResponse;
import se.b17g.player.events.PlayerListener;
import se.b17g.player.exceptions.ApiException;
import se.b17g.player.exceptions.ConfigurationException;
import se.b17g.player.playback.AnalyticsPlayer;
import se.b17g.player.playback.PlayerConfig;
import se.b17g.player.playback.VideoConfig;
import se.b17g.player.playback.source.DefaultDataSourceProvider;
import se.b17g.player.ui.AppResources;
import se.b17g.player.ui.ControlsView;
import se.b17g.player.ui.PlayerView;
import se.b17g.player.ui.control.PlaybackControl;
import se.b17g.player.ui.control.view.PlayerController;
import se.b17g.player.util.DebugLog;
import se.pelviren.bonnier.BuildConfig;
import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.analytics.AnalyticsTracker;
import se.pelviren.bonnier.analytics.TrackedMetadata;
import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.auth.UserAccountRepository;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.cast.PlayerCallback;
import se.pelviren.bonnier.listener.PlayerEventListener;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.fragment.TveOperatorSelectionFragment;
import se.pelviren.bonnier.helpers.ConnectivityHelper;
import se.pelviren.bonnier.helpers.ViewAnimator;
import se.pelviren.bonnier.image.ImageLoaderHolder;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.model.playback.PlaybackResult;
import se.pelviren.bonnier.player.GtmPlayerAnalytics;
import se.pelviren.bonnier.presenter.LogoutPresenter;
import se.pelviren.bonnier.util.AppRater;
import se.pelviren.bonnier.util.PelvirenException;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.util.ToolbarUtils;
import se.pelviren.bonnier.views.Toasts;

/**
 * Base Player fragment, holds all common functionality for Bonnier player
 */
public abstract class BonnierPlayerFragment extends BaseFragment implements PlayerListener, ControlsView {

    public static final String TAG = PlayerFragment.class.getName();

    public static final int SHOW_PLAYER_UI_DELAY = 2000;
    public static final int INTRO_LAYOUT_SHOW_TIME = 5000;

    public static final String BUNDLE_CHANNEL_PROGRAM_ID = "bundle_program_id";
    public static final String BUNDLE_CHANNEL = "bundle_channel";
    public static final String BUNDLE_CHANNEL_IS_START_OVER = "bundle_is_start_over";

    /**
     * Resume position used when startOver is true. It reaches setStartPositionMs in
     * initializePlayer, so start-over playback begins at 1 ms instead of any saved resume point.
     */
    public static final long START_OVER_POSITION = 1L;

    /**
     * Controller modes passed to setMode: PLAYER_PIP while in picture-in-picture, PLAYER_KIDS for
     * kid profiles and PLAYER_STD otherwise.
     */
    private static final int PLAYER_PIP = 17;
    private static final int PLAYER_STD = 88;
    private static final int PLAYER_KIDS = 92;

    /**
     * Strings copied into the player configuration as short app name, app name and transaction
     * code in setupBonnierPlayer.
     */
    private static final String YOUBORA_SHORT_APPNAME = "PelviRen";
    private static final String YOUBORA_APP_IDENTIFIER = "C More Android";
    private static final String YOUBORA_TRANSACTION_CODE = "SVOD";

    private final static int INITIAL_BITRATE = 800000;
    private static final int END_CREDIT_TIME_MS = 10 * 1000;

    /**
     * Duration in milliseconds used by enterPipMode for both the shrink (doPip) and the restore
     * (undoPip) animation.
     */
    private static final int PIP_ANIMATION_SPEED_MS = 500;

    /**
     * Asset id taken from mTarget. initializePlayer parses it as an int and returns early while it
     * is null; releasePlayer clears it, so playback cannot restart until a target is set again.
     */
    protected String mVideoId;

    private UserSettings mUserSettings;
    /**
     * Source of the stored user email, user id and login token that initializePlayer reads before
     * each playback.
     */
    private LoginTokenStore mUserInfo = new LoginTokenStore();

    /**
     * Created once in onCreate through setupBonnierPlayer. Its controller is the one attached to
     * mPlayerView and switched between modes.
     */
    protected AnalyticsPlayer mBonnierPlayer;

    protected PlayerView mPlayerView;

    /**
     * Host listener assigned by the subclass in setCallback; every use in this class checks it for
     * null first.
     */
    protected PlayerEventListener mCallback;
    private ConnectivityHelper mConnectivityHelper;

    private Toolbar mToolbar;

    private TextView mAssetTitleView;
    private TextView mAssetCaptionView;
    private TextView mAssetDescriptionView;
    private ImageView mAssetIcon; // Live channel icon

    private ImageView mKidsCloseButton;

    /**
     * mPipMode becomes true only when the doPip animation ends and false when undoPip ends.
     * mIsAnimatingPip is true while either animation runs and makes enterPipMode ignore new
     * requests.
     */
    private boolean mPipMode = false;
    private boolean mIsAnimatingPip = false;
    /**
     * Scale computed in doPip from the PiP size over the full view size. undoPip reuses it as the
     * starting scale, so the restore animation begins from the same small look.
     */
    private float pipViewScaleX = 1f;
    private float pipViewScaleY = 1f;

    /**
     * Read once in onCreate from the kid-profile setting; it selects kids controller mode, the
     * close button and the kids metadata layout.
     */
    private boolean mIsKidsContent;

    /**
     * Built in setupToolbar. Slide-up hides the toolbar when it ends, and slide-down shows it when
     * it starts.
     */
    private Animation mToolbarSlideUpAnim;
    private Animation mToolbarSlideDownAnim;

    private AnalyticsTracker mEventTracker;
    /**
     * startPlayer clears this and startSwipingPlayer sets it, so it is non-null only for swipe
     * starts.
     */
    private TrackedMetadata mChannelTrackedMetadata; //If started from channel swipe then this data should be send to analytics instead of mTarget data

    /**
     * Filled with their animators and listeners in setupToolbar only for kids content. Visibility
     * changes cancel one set and start the other.
     */
    private AnimatorSet mKidsCloseFadeInAnim = new AnimatorSet();
    private AnimatorSet mKidsCloseFadeOutAnim = new AnimatorSet();

    protected View mRootView;
    /**
     * Shown alternately by setChannelInfoUiVisibility: when one is visible, the other is gone.
     */
    protected View mRootFrameLayout = null;
    protected View mChannelSwipeLayout = null;

    protected Target mTarget;
    private View mStickyTopMessage;

    /**
     * Start position in milliseconds for the next prepare. onProgressChanged overwrites it with
     * each content (non-ad) position, so a later initializePlayer resumes where playback last
     * reported.
     */
    protected long mResumePosition;
    /**
     * Passed unchanged to GtmPlayerAnalytics when a new analytics listener is built.
     */
    protected long mResumePercentage;
    /**
     * Values above zero are sent to the video config as given; the default -1, zero or any
     * negative value is sent as -1.
     */
    protected int mChannelProgramId = -1;

    /**
     * Both analytics listeners are replaced on every initializePlayer. onResume and onPause add
     * and remove whichever instances are current.
     */
    private PlayerListener mStreamTrackingPlugin;
    private GtmPlayerAnalytics mTagManagerBonnierPlugin;
    /**
     * Exists only between registerReceivers in onResume and unregisterReceivers; otherwise null.
     */
    private NetworkReceiver mNetworkReceiver;

    private PelvirenApplication mPelvirenApplication;

    /**
     * Quality level 1 to 4, default 3. setupStreamQualityBasedOnSettings recomputes it before each
     * prepare and on each connectivity broadcast.
     */
    private int mDefaultVideoQuality = 3;
    /**
     * Set by the receiver from the bitrate selection: true when the selection is 0.
     */
    private boolean onlyPlayOnWiFi = false;

    /**
     * Bound to the main looper, so close and sticky-message work posted from any thread runs on
     * the UI thread.
     */
    private UIHandler mUIHandler = new UIHandler(Looper.getMainLooper());

    /**
     * ISO 639-1 code of the device locale, set in setupBonnierPlayer and given as the fallback
     * when the preferred audio language is read.
     */
    private String mPhoneLocale;

    /**
     * Start player with custom Args
     *
     * @param target
     * @param channelProgramId
     * @param resumeMs
     * @param resumePercentage
     * @param startOver
     */
    public void startPlayer(Target target, int channelProgramId, long resumeMs, long resumePercentage, boolean startOver) {
        // Clearing the swipe metadata makes the stream tracking listener use the target's own
        // title and type.
        DebugLog.debug(TAG);
        mChannelTrackedMetadata = null;
        startPlayerInternal(target, channelProgramId, resumeMs, resumePercentage, startOver);
    }

    /**
     * Start swiping player with custom args
     *
     * @param target
     * @param channelProgramId
     * @param trackedMetadata
     * @param startOver
     */
    public void startSwipingPlayer(@NonNull Target target, int channelProgramId, @NonNull TrackedMetadata trackedMetadata, boolean startOver) {
        DebugLog.debug(TAG);
        // Swipe starts always pass 0 as resume position and percentage, so they start from the
        // beginning, or from 1 ms when startOver is true.
        mChannelTrackedMetadata = trackedMetadata;
        startPlayerInternal(target, channelProgramId, 0, 0, startOver);
    }

    /**
     * Start player internal
     *
     * @param target
     * @param channelProgramId
     * @param resumeMs
     * @param resumePercentage
     * @param startOver
     */
    public void startPlayerInternal(Target target, int channelProgramId, long resumeMs, long resumePercentage, boolean startOver) {
        // Does nothing while the activity is missing or finishing. The target, program id and
        // resume values are stored before initializePlayer reads them.
        DebugLog.debug(TAG);
        if (isActivityValid()) {
            this.mTarget = target;
            if (mTarget != null) {
                mVideoId = mTarget.getVideoId();
                // Fills the title, caption and description views, which exist only after
                // onCreateView has run.
                setMetadata();
            }
            this.mChannelProgramId = channelProgramId;
            // Example: startOver true with resumeMs 90000 stores 1; startOver false stores 90000.
            this.mResumePosition = startOver ? START_OVER_POSITION : resumeMs;
            this.mResumePercentage = resumePercentage;

            DebugLog.debug(TAG);

            if (mTarget != null) {
                initializePlayer();
            }
        }
    }

    /**
     * Stores a target and its video id without touching metadata or playback; nothing plays until
     * initializePlayer runs.
     */
    public void setTarget(Target target) {
        this.mTarget = target;
        if (mTarget != null) {
            mVideoId = mTarget.getVideoId();
        }
    }

    /**
     * Lifecycle onCreate
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.debug(TAG);

        mPelvirenApplication = PelvirenApplication.getInstance();
        mConnectivityHelper = mPelvirenApplication.getConnectivityHelper();
        mUserSettings = mPelvirenApplication.getUserSettings();
        // Taken once here, so a profile change during the fragment's lifetime does not switch
        // modes.
        mIsKidsContent = mUserSettings.isKidProfile();
        mEventTracker = mPelvirenApplication.getEventTracker();

        // A retained instance keeps its fields, including the player built below, when the
        // activity is recreated for a configuration change.
        setRetainInstance(true);

        try {
            // A configuration failure is reported to Crashlytics and closes the player with the
            // general content error.
            setupBonnierPlayer();
        } catch (ConfigurationException configurationException) {
            PelvirenException ex = new PelvirenException("Invalid player configuration onCreate " + configurationException.getMessage());
            Crashlytics.logException(ex);
            closeWithError(R.string.error_general_content);
        }
    }

    /**
     * create Player configuration and create player with configuration
     *
     * @throws ConfigurationException
     */
    protected void setupBonnierPlayer() throws ConfigurationException {
        DebugLog.debug(TAG);

        DeviceInfo deviceInfo = mPelvirenApplication.getDeviceInfo();

        String domain = deviceInfo.getSite();
        mPhoneLocale = deviceInfo.getISO639_1FromLocale(deviceInfo.getDeviceLocale(), false);

        int videoQuality;
        // Tablets get quality 2 in the base player config and other devices 1. Per-video quality
        // is set separately in initializePlayer.
        if (DeviceInfo.DeviceType.tab.equals(deviceInfo.getDeviceType())) {
            videoQuality = 2;
        } else {
            videoQuality = 1;
        }

        // Turns the player's debug logging on for every build type.
        DebugLog.enabled = true;

        DebugLog.debug(TAG);

        PlayerConfig.ConfigFlags configFlags = new PlayerConfig.ConfigFlags();

        // Each required setting marks its bit in the flags
        configFlags.config.production = BuildConfig.BBR_PLAYER_PROD;
        configFlags.flags |= 1;
        configFlags.config.domain = domain;
        configFlags.flags |= 4;
        configFlags.config.appName = YOUBORA_APP_IDENTIFIER;
        configFlags.flags |= 0x10;
        // A failed package lookup is ignored and leaves appVersion at whatever value it already
        // held.
        try {
            configFlags.config.appVersion = mPelvirenApplication.getPackageManager()
                    .getPackageInfo(mPelvirenApplication.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        configFlags.flags |= 0x20;
        configFlags.config.shortAppName = YOUBORA_SHORT_APPNAME;
        configFlags.config.transactionCode = YOUBORA_TRANSACTION_CODE;
        configFlags.config.quality = videoQuality;

        // The checks use decimal forms of the same bits: 16 is 0x10 and 32 is 0x20. A missing bit
        // throws ConfigurationException, which onCreate catches.
        if (!configFlags.isSet(1)) {
            throw new ConfigurationException("PlayerConfiguration. Prod or stage is not set");
        }
        if (!configFlags.isSet(4)) {
            throw new ConfigurationException("PlayerConfiguration. Domain is not set");
        }
        if (!configFlags.isSet(16)) {
            throw new ConfigurationException("PlayerConfiguration. Application name is not set");
        }
        if (!configFlags.isSet(32)) {
            throw new ConfigurationException("PlayerConfiguration. Application version is not set");
        }
        // A metadata loader built from the domain and the production flag is used when none is
        // configured.
        if (configFlags.config.sessionManager == null) {
            configFlags.config.sessionManager =
                    new DefaultMetadataLoader(configFlags.config.domain, configFlags.config.production);
        }

        PlayerConfig playerConfig = configFlags.config;

        AnalyticsPlayer.Settings settings = new AnalyticsPlayer.Settings(mPelvirenApplication);
        settings.config = playerConfig;
        // Each component left null in the settings is replaced by its default implementation
        // before the player is constructed.
        mBonnierPlayer = new AnalyticsPlayer(settings.context,
                settings.dataSourceProvider == null ? new DefaultDataSourceProvider() : settings.dataSourceProvider,
                settings.config,
                settings.adsLoader == null ? new AdsLoaderImpl() : settings.adsLoader,
                settings.playbackControl == null ? new PlaybackControl() : settings.playbackControl,
                (byte) 0);

        // The controller mode chosen here is restored by enterPipMode and undoPip when
        // picture-in-picture ends.
        if (mIsKidsContent) {
            mBonnierPlayer.controller.setMode(PLAYER_KIDS);
        } else {
            mBonnierPlayer.controller.setMode(PLAYER_STD);
        }
    }

    /**
     * Lifecycle on createView
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        DebugLog.debug(TAG);

        // Must come before setupToolbar, because setupToolbar(Toolbar) passes the toolbar to
        // mCallback for action bar setup.
        setCallback();

        mRootView = inflater.inflate(R.layout.fragment_bonnierplayer, container, false);

        mRootFrameLayout = mRootView.findViewById(R.id.root);

        if (mIsKidsContent) {
            // The close button is looked up only for kids content; other uses either check it for
            // null or run only when mIsKidsContent is true.
            mKidsCloseButton = (ImageView) mRootView.findViewById(R.id.kids_close_button);

            // Any touch event, starting with the first down event, finishes the activity and is
            // consumed; when the activity is already gone the event passes on.
            mKidsCloseButton.setOnTouchListener((v, event) -> {
                if (isActivityValid()) {
                    getActivity().finish();
                    return true;
                }
                return false;
            });

            // Raised above the player view so touches on it reach this listener.
            mKidsCloseButton.bringToFront();
        }

        setupToolbar();

        getActivity().setTitle("");

        mStickyTopMessage = mRootView.findViewById(R.id.top_message_container);

        mPlayerView = (PlayerView) mRootView.findViewById(R.id.bonnier_player_view);
        // Binds the player's controller to the view. releasePlayer detaches it, and
        // initializePlayer attaches it again before prepare.
        mPlayerView.setController(mBonnierPlayer.controller);

        RelativeLayout metadataLayout = (RelativeLayout) mRootView.findViewById(R.id.player_metadata_layout);
        mAssetTitleView = (TextView) mRootView.findViewById(R.id.player_asset_title);
        mAssetCaptionView = (TextView) mRootView.findViewById(R.id.player_asset_caption);
        mAssetDescriptionView = (TextView) mRootView.findViewById(R.id.player_asset_description);
        mAssetIcon = (ImageView) mRootView.findViewById(R.id.player_icon_image);

        // Move the metadata layout into the player view's overlay
        ViewGroup parent = (ViewGroup) metadataLayout.getParent();
        if (parent != null) {
            parent.removeView(metadataLayout);
            if (mPlayerView.overlayLayout != null && metadataLayout != null) {
                mPlayerView.overlayLayout.addView(metadataLayout);
            }
        }
        return mRootView;
    }

    /**
     * Example: season 2, episode 5, title "X" gives "<season acronym> 2 · <episode acronym> 5: X ·
     * " followed by the parental guidance text.
     */
    private String composeKidsCaption(Target target) {
        return getString(R.string.player_season_acronym) + ' ' + target.getSeason() +
                " \u00b7 " +
                getString(R.string.player_episode_acronym) + ' ' + target.getEpisode() +
                ": " + target.getTitle() + " \u00b7 " +
                ToolbarUtils.getParentalGuidanceString(getActivity(), target.getParentalGuidance());
    }

    private String composeSeriesCaption(Target target) {
        // Prefers the episode title, then the title, then the empty string.
        String media = target.getEpisodeTitle() == null ?
                (target.getTitle() == null ? "" : target.getTitle()) :
                target.getEpisodeTitle();



        // The trailing-colon test uses trimmed text, but the cut is made at the last colon of the
        // original; "Part 1: " becomes "Part 1".
        if(media != null && media.trim().endsWith(":")) {
            media = media.substring(0, media.lastIndexOf(":"));
        }

        // A media title equal to the series title, ignoring case, is dropped so the caption does
        // not repeat the title shown above it.
        if(media != null && media.equalsIgnoreCase(target.getSeriesTitle())) {
            media = "";
        }

        // Example: season 3, episode 4 and no media gives "<season acronym> 3 · <episode acronym>
        // 4"; with media "Finale" it ends in ": Finale".
        if (TextUtils.isEmpty(media)) {
            return getString(R.string.player_season_acronym) + ' ' + target.getSeason() +
                    " \u00b7 " +
                    getString(R.string.player_episode_acronym) + ' ' + target.getEpisode();
        } else {
            return getString(R.string.player_season_acronym) + ' ' + target.getSeason() +
                    " \u00b7 " +
                    getString(R.string.player_episode_acronym) + ' ' + target.getEpisode() +
                    ": " + media;
        }
    }

    private void setMetadata() {
        // Types are compared with TargetType values ignoring case. A type matching no branch
        // leaves the views as they are.
        if (!mIsKidsContent) {
            if (TargetType.MOVIE.getValue().equalsIgnoreCase(mTarget.getType()) ||
                    TargetType.CLIP.getValue().equalsIgnoreCase(mTarget.getType())) {
                setMetaTitle(mTarget.getTitle());
            } else if (TargetType.LIVE_EVENT.getValue().equalsIgnoreCase(mTarget.getType()) ||
                    TargetType.SPORT.getValue().equalsIgnoreCase(mTarget.getType())) {
                // A live event or sport with an end time shows a plain title; without one it goes
                // through setLiveData, which loads no icon here because the icon URL is null.
                if (!TextUtils.isEmpty(mTarget.getLiveEventEnd())) {
                    setMetaTitle(mTarget.getTitle());
                } else {
                    setLiveData(mTarget.getTitle(), null);
                }
            } else if (TargetType.LINEAR_CHANNEL.getValue().equalsIgnoreCase(mTarget.getType())) {
                // Linear channels show only the category icon; the empty title leaves the current
                // title text in place.
                setLiveData("", mTarget.getCategoryIcon());
            } else if (TargetType.UNSCRIPTED_SERIES.getValue().equalsIgnoreCase(mTarget.getType()) ||
                    TargetType.SERIES.getValue().equalsIgnoreCase(mTarget.getType()) ||
                    TargetType.EPISODE.getValue().equalsIgnoreCase(mTarget.getType()) ||
                    TargetType.UNSCRIPTED_EPISODE.getValue().equalsIgnoreCase(mTarget.getType())) {
                setMetaTitle(mTarget.getSeriesTitle());
                setMetaCaption(composeSeriesCaption(mTarget));
            }
        } else {
            // For kids, only movies show parental guidance and description; every other type uses
            // the series title with the kids caption.
            if (TargetType.MOVIE.getValue().equalsIgnoreCase(mTarget.getType())) {
                setMetaTitle(mTarget.getTitle());
                setMetaCaption(ToolbarUtils.getParentalGuidanceString(getActivity(), mTarget.getParentalGuidance()));
                setMetaDescription(mTarget.getDescription());
            } else {
                setMetaTitle(mTarget.getSeriesTitle());
                setMetaCaption(composeKidsCaption(mTarget));
            }
        }
    }

    /**
     * Empty text and unbound views are skipped, so the previous text stays.
     */
    private void setMetaTitle(String text) {
        if (!TextUtils.isEmpty(text) && mAssetTitleView != null) {
            mAssetTitleView.setText(text);
        }
    }

    /**
     * The caption is only ever made visible here, never hidden, so it stays shown once any caption
     * has been set.
     */
    private void setMetaCaption(String text) {
        if (!TextUtils.isEmpty(text) && mAssetCaptionView != null) {
            mAssetCaptionView.setText(text);
            mAssetCaptionView.setVisibility(View.VISIBLE);
        }
    }

    private void setMetaDescription(String text) {
        if (!TextUtils.isEmpty(text) && mAssetDescriptionView != null) {
            mAssetDescriptionView.setText(text);
            mAssetDescriptionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Update player with new live data
     *
     * @param titleTextToShow
     * @param liveAssetIconUrl
     */
    public void setLiveData(String titleTextToShow, final String liveAssetIconUrl) {
        // An empty title leaves the current title unchanged.
        if (!TextUtils.isEmpty(titleTextToShow)) {
            mAssetTitleView.setText(titleTextToShow);
        }

        if (!TextUtils.isEmpty(liveAssetIconUrl)) {
            mAssetIcon.setVisibility(View.VISIBLE);

            // A measured icon is loaded with -1 for width and height; an unmeasured icon waits for
            // the next pre-draw pass to get real dimensions.
            if (mAssetIcon.getWidth() > 0 && mAssetIcon.getHeight() > 0) {
                ImageLoaderHolder.getLoader().load(liveAssetIconUrl, mAssetIcon, -1, -1, null, null, true);
            } else {
                mAssetIcon.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing itself first makes the load run once. Returning true lets the
                        // current draw go ahead.
                        mAssetIcon.getViewTreeObserver().removeOnPreDrawListener(this);
                        int width = mAssetIcon.getWidth();
                        int height = mAssetIcon.getHeight();
                        ImageLoaderHolder.getLoader().load(liveAssetIconUrl, mAssetIcon, width, height, null, null, true);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Create and setup toolbar
     */
    public abstract void setupToolbar();

    /**
     * Create and setup toolbar
     *
     * @param toolbar
     */
    protected void setupToolbar(Toolbar toolbar) {
        // Only runs while the activity is valid and a toolbar is given; otherwise the slide
        // animations stay null.
        DebugLog.debug(TAG);

        if (toolbar != null && isActivityValid()) {
            mToolbar = toolbar;
            if (mCallback != null) {
                mCallback.onRequestInitActionBar(mToolbar);
            }
            mToolbar.bringToFront();
            // Starting invisible and then playing slide-up, whose end sets INVISIBLE again, leaves
            // the toolbar hidden until the controller becomes visible.
            mToolbar.setVisibility(View.INVISIBLE);

            Animation slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), AppResources.Animations.slideUp);
            slideUpAnimation.setDuration(400L);
            mToolbarSlideUpAnim = slideUpAnimation;

            mToolbarSlideUpAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mToolbar.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            Animation slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), AppResources.Animations.slideDown);
            slideDownAnimation.setDuration(400L);
            mToolbarSlideDownAnim = slideDownAnimation;

            mToolbarSlideDownAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mToolbar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            mToolbar.startAnimation(mToolbarSlideUpAnim);

            if (mIsKidsContent) {
                // The kids close button starts hidden, and the fade-out started below keeps it
                // hidden at the end.
                mKidsCloseButton.setVisibility(View.INVISIBLE);

                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mKidsCloseButton, "alpha", 0f, 1f);
                fadeIn.setDuration(400);
                mKidsCloseFadeInAnim.play(fadeIn);
                // The fade-in forces VISIBLE at start and end so the button can be seen from its
                // first frame.
                mKidsCloseFadeInAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mKidsCloseButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mKidsCloseButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mKidsCloseButton, "alpha", 1f, 0f);
                fadeOut.setDuration(400);
                mKidsCloseFadeOutAnim.play(fadeOut);
                // The fade-out keeps the button visible while fading and sets INVISIBLE only when
                // the animation ends.
                mKidsCloseFadeOutAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mKidsCloseButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mKidsCloseButton.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                mKidsCloseFadeOutAnim.start();
            }
        }
    }

    /**
     * Detaches the controller from the view before releasing the player. Clearing mVideoId makes
     * initializePlayer return until a new target supplies an id.
     */
    private void releasePlayer() {
        DebugLog.debug(TAG);

        if (mBonnierPlayer != null) {
            if (mPlayerView != null) {
                mPlayerView.setController((PlayerController) null);
            }

            mBonnierPlayer.release();
            mVideoId = null;
        }
    }

    /**
     * Lifecyle onResume
     */
    @Override
    public void onResume() {
        // Listeners added here are removed in onPause, so the two lists must stay symmetric.
        super.onResume();
        DebugLog.debug(TAG);
        if (mBonnierPlayer != null) {
            DebugLog.debug(TAG);
            // The fragment registers both with the player, for playback, progress and error
            // events, and with its controller, for visibility and language events.
            mBonnierPlayer.addListener(this);
            mBonnierPlayer.controller.addListener(this);
            if (mTagManagerBonnierPlugin != null) {
                mBonnierPlayer.addListener(mTagManagerBonnierPlugin);
            }
            if (mStreamTrackingPlugin != null) {
                mBonnierPlayer.addListener(mStreamTrackingPlugin);
            }
        }

        // A new NetworkReceiver is created on every resume; the previous one was dropped in
        // onPause.
        registerReceivers();
    }

    /**
     * Lifecyle onPause
     */
    @Override
    public void onPause() {
        super.onPause();
        DebugLog.debug(TAG);
        if (mBonnierPlayer != null) {
            mBonnierPlayer.removeListener(this);
            mBonnierPlayer.controller.removeListener(this);
            if (mTagManagerBonnierPlugin != null) {
                mBonnierPlayer.removeListener(mTagManagerBonnierPlugin);
            }
            if (mStreamTrackingPlugin != null) {
                mBonnierPlayer.removeListener(mStreamTrackingPlugin);
            }
        }

        // Playback is released on every pause, so it does not continue in the background, and the
        // video id is cleared.
        releasePlayer();
        unregisterReceivers();
    }

    /**
     * Lifecyle onStop
     */
    @Override
    public void onStop() {
        // onStop and onDestroy repeat release and unregister. unregisterReceivers skips the
        // receiver once mNetworkReceiver is null.
        super.onStop();
        DebugLog.debug(TAG);
        releasePlayer();
        unregisterReceivers();
    }

    /**
     * Lifecycle onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.debug(TAG);
        releasePlayer();
        unregisterReceivers();
    }

    //-- Listeners start from here ...

    private void registerReceivers() {
        // No receiver is created while the fragment has no activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mNetworkReceiver = new NetworkReceiver();
            BonnierPlayerFragment.this.registerToConnectivityChanges(activity, mNetworkReceiver);
        }
    }

    private void unregisterReceivers() {
        FragmentActivity activity = getActivity();
        if (activity != null && mNetworkReceiver != null) {
            BonnierPlayerFragment.this.unRegisterToConnectivityChanges(activity, mNetworkReceiver);
        }
        // Cleared even when there was no activity to unregister from, so the next resume starts
        // with a fresh receiver.
        mNetworkReceiver = null;
    }

    @Override
    public void onInit(MediaResponse mediaResponse) {
        // On new media, a visible toolbar (for example one showing the begins-shortly title) has
        // its title cleared and slides away.
        if (mToolbar != null) {
            if (mToolbar.getVisibility() == View.VISIBLE) {
                mToolbar.setTitle("");
                mToolbar.startAnimation(mToolbarSlideUpAnim);
            }
        }
    }

    @Override
    public void onProgressChanged(long position, long duration, boolean infoAboutAds) {
        DebugLog.debug(TAG);
        // Ad progress is ignored, so the resume position and host updates reflect only content
        // time. The position is cast to int for the host.
        if (!infoAboutAds) {
            mResumePosition = position;
            if (mCallback != null) {
                mCallback.onProgressPosition((int) mResumePosition);
            }
        }
    }

    @Override
    public void onEndCredit(long endCreditStartTime) {
        DebugLog.debug(TAG);
        if (mCallback != null) {
            mCallback.onEndCredit(BonnierPlayerFragment.this);
        }
    }

    @Override
    public void onInvalidToken() {
        DebugLog.debug(TAG);
        handleInvalidToken();
    }

    @Override
    public void onError(ExoPlaybackException error) {
        DebugLog.debug(TAG);

        if (error != null) {
            // Source errors are split: ApiException answers from the playback API are handled by
            // error code, and all other source exceptions are treated as network failures.
            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                Exception exception = error.getSourceException();

                if (exception instanceof ApiException) {
                    // Content has not started yet
                    if (((ApiException) exception).errorCode == 8) {
                        // The toolbar shows the begins-shortly title and slides in; the player
                        // stays open.
                        if (mToolbar != null) {
                            mToolbar.setTitle(R.string.player_toolbar_title_begins_shortly);
                            mToolbar.startAnimation(mToolbarSlideDownAnim);
                        }
                    } else if (((ApiException) exception).errorCode != ApiException.INVALID_TOKEN_ERROR) {
                        // Other answers of the playback API (none after a network failure) are shown as the
                        // host maps them, then the player closes
                        MediaResponse response = ((ApiException) exception).response;
                        // A PlaybackResult is built only when the exception carries a response. An
                        // empty error code gives a null ErrorCode; the status falls back to 0
                        // without a response.
                        PlaybackResult result = response == null ? null : new PlaybackResult(response.errorCode.isEmpty() ? null
                                : new PlaybackResult.ErrorCode(response.errorId, response.errorCode),
                                response.message, null, mVideoId, null, false, false, null, false, null);
                        // The activity must implement PlayerCallback. It decides how to show the
                        // error and finishes only when the call returns true.
                        if (((PlayerCallback) getActivity()).showErrorWithPlaybackIfAny(response == null ? 0 : response.status, result)) {
                            getActivity().finish();
                        }
                    }
                } else {
                    // The receiver is marked as having seen an error. When the device is online
                    // the player closes at once; when offline it stays open so reportIdleState can
                    // show the no-connection message.
                    mNetworkReceiver.reportError(error);
                    //Check if we are online
                    boolean connected = mNetworkReceiver.getIsConnected();

                    if (connected) {
                        closeWithError(R.string.error_general_content);
                    }
                }
            }

            // Decoder initialisation failed: request a garbage collection and swallow the error
            if (error.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception exception = error.getRendererException();
                if (exception instanceof MediaCodecRenderer.DecoderInitializationException) {
                    try {
                        System.gc();
                    } catch (Exception ex) {
                    }
                }
            }
        }
    }

    /**
     * Update preferred audio language
     *
     * @param language
     */
    @Override
    public void onAudioLanguageSelected(String language) {
        DebugLog.debug(TAG);

        // Choices are saved only while the activity is valid; the next initializePlayer reads them
        // back as preferred languages.
        if (isActivityValid()) {
            mUserSettings.setPreferredAudioLanguage(language);
        }
    }

    /**
     * Update preferred subtitle language
     *
     * @param language
     */
    @Override
    public void onTextLanguageSelected(String language) {
        DebugLog.debug(TAG);

        if (isActivityValid()) {
            mUserSettings.setPreferredSubtitlesLanguage(language);
        }
    }

    /**
     * Hide and show UI
     *
     * @param visible
     */
    @Override
    public void onControllerVisibilityChanged(final boolean visible) {
        DebugLog.debug(TAG);

        // Showing clears the toolbar title, slides it down and fades the kids button in. Hiding
        // reverses both and asks the host for immersive mode after one second.
        if (visible) {
            if (mToolbar != null) {
                mToolbar.setTitle("");
                mToolbar.startAnimation(mToolbarSlideDownAnim);
            }
            if (mIsKidsContent && mKidsCloseButton != null) {
                mKidsCloseFadeOutAnim.cancel();
                mKidsCloseFadeInAnim.start();
            }
        } else {
            if (mToolbar != null) {
                mToolbar.startAnimation(mToolbarSlideUpAnim);
            }
            if (mIsKidsContent && mKidsCloseButton != null) {
                mKidsCloseFadeInAnim.cancel();
                mKidsCloseFadeOutAnim.start();
            }

            if (mCallback != null) {
                // The lambda reads mCallback when it runs, one second later, not when it is
                // posted.
                mUIHandler.postDelayed(() -> mCallback.onRequestImmersiveMode(), 1000L);
            }
        }
    }

    /**
     * Check and report network idle state
     *
     * @param playbackState
     */
    @Override
    public void onStateChanged(int playbackState, boolean playWhenReady, boolean isPlayingAd) {
        DebugLog.debug(TAG);

        // Ad playback states are ignored, so idle or ended during an ad neither reports to the
        // receiver nor tells the host the video ended.
        if (isPlayingAd) return;

        switch (playbackState) {
            case ExoPlayer.STATE_IDLE:
                // Idle is reported so the receiver can show the no-connection message once an
                // error has already been seen.
                if (mNetworkReceiver != null) {
                    mNetworkReceiver.reportIdleState();
                }
                break;
            case ExoPlayer.STATE_ENDED:
                // Reaching the end is not reported while in picture-in-picture.
                if (!mPipMode && isActivityValid() && mCallback != null) {
                    mCallback.onVideoPlayedToEnd(BonnierPlayerFragment.this);
                }
                break;
        }
    }

    /**
     * Exit PIP if enabled
     */
    @Override
    public void dispatchTouch() {
        // Any touch on the controls while in picture-in-picture restores full size.
        DebugLog.debug(TAG);
        if (mPipMode) enterPipMode(false);
    }

    /**
     * Exit PIP if enabled
     */
    @Override
    public void dispatchRestart() {
        DebugLog.debug(TAG);
        if (mPipMode) enterPipMode(false);
    }

    /**
     * Preparing player
     */
    protected void initializePlayer() {
        // Preconditions, in order: a valid activity and a video id, not resting in PiP, and a
        // stored user email. A missing email is logged and closes the player.
        DebugLog.debug(TAG);

        if (!isActivityValid() || mVideoId == null) {
            return;
        }

        // While PiP is settled nothing starts; during a PiP animation preparation goes ahead.
        if (mPipMode && !mIsAnimatingPip) {
            return;
        }

        if (TextUtils.isEmpty(mUserInfo.retrieveUserEmail(getActivity()))) {
            PelvirenException ex = new PelvirenException("playinlocalplayer no Username, videoId: " + mVideoId);
            Crashlytics.logException(ex);
            closeWithError(R.string.error_general_content);
            return;
        }

        if (mBonnierPlayer != null) {
            DebugLog.debug(TAG);
            // Set before prepareWith so playback starts as soon as the media is ready.
            mBonnierPlayer.setPlayWhenReady(true);

            DebugLog.debug(TAG);

            try {
                int assetId = Integer.parseInt(mVideoId);

                int customerId = mUserInfo.getUserId(getActivity());

                // Updates mDefaultVideoQuality from the current network and user settings before
                // it is put into the config.
                setupStreamQualityBasedOnSettings();

                VideoConfig.Builder configBuilder = new VideoConfig.Builder()
                        .setAssetId(assetId)
                        .setCustomerId(customerId);
                VideoConfig.setLoginToken(configBuilder.config, mUserInfo.retrieveLoginToken(getActivity()));
                configBuilder.flags = configBuilder.flags | 4 | 8;

                configBuilder = configBuilder
                        .setPreferredTextLanguage(mUserSettings.getPreferredSubtitlesLanguage())
                        .setPreferredAudioLanguage(mUserSettings.getPreferredAudioLanguage(mPhoneLocale))
                        .setStartPositionMs(mResumePosition);
                VideoConfig.setDefaultPollInterval(configBuilder.config);
                VideoConfig.enableLive(configBuilder.config);
                configBuilder = configBuilder.setQuality(mDefaultVideoQuality);

                // Example: program id 0 or -5 is sent as -1; 1234 is sent as 1234.
                if (mChannelProgramId > 0) {
                    VideoConfig.setChannelProgramId(configBuilder.config, mChannelProgramId);
                } else {
                    VideoConfig.setChannelProgramId(configBuilder.config, -1);
                }

                VideoConfig.useMinBitrate(configBuilder.config);

                VideoConfig videoConfig = configBuilder.build();


                // The previous analytics listeners are removed before new ones are built, so only
                // one pair receives events. On the first call both fields are still null.
                mBonnierPlayer.removeListener(mTagManagerBonnierPlugin);
                mBonnierPlayer.removeListener(mStreamTrackingPlugin);
                mTagManagerBonnierPlugin = new GtmPlayerAnalytics(
                        mTarget,
                        GtmAnalytics.getVideoQualityGTM(),
                        mResumePosition,
                        mResumePercentage);

                // Swipe starts report the channel's tracked title and type instead of the
                // target's; a null asset type gives a null type string.
                Target target = mTarget;
                if (mChannelTrackedMetadata != null) {
                    TargetType metadataTargetType = mChannelTrackedMetadata.getAssetType();
                    String targetTypeString = metadataTargetType == null ? null : metadataTargetType.getValue();
                    target = target.copyWithTitle(mChannelTrackedMetadata.getAssetTitle()).copyWithType(targetTypeString);
                }

                mStreamTrackingPlugin = new StreamTrackingPlugin(target, mResumePosition, false, mEventTracker);
                mBonnierPlayer.addListener(mTagManagerBonnierPlugin);
                mBonnierPlayer.addListener(mStreamTrackingPlugin);

                if (mPlayerView != null) {
                    // Needed because releasePlayer detached the controller from the view.
                    mPlayerView.setController(mBonnierPlayer.controller);
                }

                mBonnierPlayer.prepareWith(videoConfig, true);

                showPlayerUI();
            } catch (ConfigurationException eConfig) {
                PelvirenException ex = new PelvirenException("Invalid player configuration " + mVideoId);
                Crashlytics.logException(ex);
                closeWithError(R.string.error_general_content);
            }
        } else {
            // This branch runs when no player exists, for example after the configuration failed
            // in onCreate.
            PelvirenException ex = new PelvirenException("No valid token, videoId: " + mVideoId);
            Crashlytics.logException(ex);
            closeWithError(R.string.error_general_content);
        }
    }

    /**
     * Show the player UI
     */
    public abstract void showPlayerUI();

    /**
     * User has an invalid token
     */
    private void handleInvalidToken() {
        if (!isActivityValid()) {
            return;
        }

        // Users flagged by isTveUser get the operator selection dialog; all others are logged out.
        if (mUserSettings.isTveUser()) {
            onShowLoginView();
        } else {
            logoutUser();
        }

    }

    /**
     * Kill user and close the player, start the NavigationActivity.
     */
    private void logoutUser() {
        // closeWithError only posts a message, so the navigation start, logout and sign-out event
        // all complete before the handler finishes the activity.
        Intent intent = new Intent(getActivity(), NavigationActivity.class);
        startActivity(intent);
        closeWithError(R.string.error_general_content);

        UserSettings userSettings = mPelvirenApplication.getUserSettings();
        ReminderRepository reminderRepository = mPelvirenApplication.getReminderRepository();
        UserAccountRepository accountRepository = mPelvirenApplication.getAccountRepository();
        AppConfig appConfig = mPelvirenApplication.getAppConfiguration();

        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
        LogoutPresenter logoutPresenter = new LogoutPresenter(
                accountRepository, appConfig, userSettings, lbm, reminderRepository);

        logoutPresenter.logout();

        GtmAnalytics.sendSignOutEvent(PelvirenApplication.getDataLayer());
    }

    /**
     * Show Channel info UI update
     *
     * @param visible
     */
    protected void setChannelInfoUiVisibility(boolean visible) {
        // Both views must already be assigned; swipe info visible means the player frame is gone,
        // and the reverse.
        mChannelSwipeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRootFrameLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Enter or exit PIP mode
     *
     * @param active
     */
    public void enterPipMode(boolean active) {
        DebugLog.debug(TAG);

        // Requests are ignored while a PiP animation runs. Entering sets PiP mode and notifies the
        // host at the start; the kids button fades out if it was visible.
        if (active && !mIsAnimatingPip) {
            mBonnierPlayer.controller.setMode(PLAYER_PIP);
            doPip(PIP_ANIMATION_SPEED_MS);
            if (isActivityValid() && mCallback != null) {
                mCallback.onEnteredPipMode();
            }
            if (mIsKidsContent && mKidsCloseButton.getVisibility() == View.VISIBLE) {
                mKidsCloseFadeInAnim.cancel();
                mKidsCloseFadeOutAnim.start();
            }
        } else if (!active && !mIsAnimatingPip) {
            // Exiting sets the normal mode right away, and undoPip sets it again when its
            // animation ends.
            undoPip(PIP_ANIMATION_SPEED_MS);
            mBonnierPlayer.controller.setMode(mIsKidsContent ? PLAYER_KIDS : PLAYER_STD);
            if (isActivityValid() && mCallback != null) {
                mCallback.onExitedPipMode();
            }
        }
    }

    private void undoPip(final long duration) {
        DebugLog.debug(TAG);
        if (isActivityValid()) {
            mIsAnimatingPip = true;
            final Resources res = getResources();

            final float pipLeft = res.getDimension(R.dimen.endscreen_pip_left);
            final float pipTop = res.getDimension(R.dimen.endscreen_pip_top);

            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The view is reset to full size but placed and scaled like the PiP window, so the
            // restore animation starts from the small picture. Example: scaleX 0.25 grows back to
            // 1 at position 0,0.
            mRootView.setLayoutParams(layout);
            mRootView.setX(pipLeft);
            mRootView.setY(pipTop);
            mRootView.setScaleX(pipViewScaleX);
            mRootView.setScaleY(pipViewScaleY);
            ViewAnimator.animateViewToLocation(mRootView, 0, 0, 1f, 1f, duration, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Flags are cleared only when the animation ends, so enterPipMode ignores
                    // requests until then.
                    mPipMode = false;
                    mBonnierPlayer.controller.setMode(mIsKidsContent ? PLAYER_KIDS : PLAYER_STD);
                    mIsAnimatingPip = false;
                }
            });
        }
    }

    private void doPip(final long duration) {
        DebugLog.debug(TAG);
        if (isActivityValid()) {
            mIsAnimatingPip = true;
            final Resources res = getResources();

            final float pipLeft = res.getDimension(R.dimen.endscreen_pip_left);
            final float pipTop = res.getDimension(R.dimen.endscreen_pip_top);
            final float pipHeight = res.getDimension(R.dimen.endscreen_pip_height);
            final float pipWidth = res.getDimension(R.dimen.endscreen_pip_width);

            // Scale is the PiP size over the current view size. Example: PiP height 180 px and
            // view height 720 px give scaleY 0.25.
            pipViewScaleY = pipHeight / mRootView.getHeight();
            pipViewScaleX = pipWidth / mRootView.getWidth();
            ViewAnimator.animateViewToLocation(mRootView, (int) pipLeft, (int) pipTop, pipViewScaleX, pipViewScaleY, duration, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the animation, the scale is replaced by a real layout of the PiP size
                    // at scale 1, so layout and touch bounds match what is drawn.
                    FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams((int) pipWidth, (int) pipHeight, Gravity.TOP | Gravity.START);
                    mRootView.setLayoutParams(layout);
                    mRootView.setX(pipLeft);
                    mRootView.setY(pipTop);
                    mRootView.setScaleX(1f);
                    mRootView.setScaleY(1f);

                    mToolbar.setVisibility(View.INVISIBLE);

                    mPipMode = true;
                    mIsAnimatingPip = false;

                    if (mCallback != null) {
                        // Asks the host to toggle the action bar once the view has settled into
                        // PiP.
                        mCallback.onRequestActionBarToggle(true);
                    }
                }
            });
        }
    }

    /**
     * Show error and exit player
     *
     * @param resourceId
     */
    public void closeWithError(int resourceId) {
        // The string is resolved now; the toast and finish run later on the main thread. Nothing
        // is sent while the activity is missing or finishing.
        if (isActivityValid()) {
            mUIHandler.sendMessage(mUIHandler.obtainMessage(CLOSE_WITH_ERROR_MESSAGE, getString(resourceId)));
        }
    }

    /**
     * User has cancelled re-login
     */
    public void onReloginCancelled() {
        // Finishes only while the fragment is still attached and not being removed.
        if (!isRemoving() && !isDetached() && getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onShowLoginView() {
        if (!isRemoving() && !isDetached()) {
            // The operator selection dialog is shown with the app's dialog style; nothing happens
            // without a fragment manager.
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                DialogFragment tveOperatorFragment = TveOperatorSelectionFragment.newInstance();
                tveOperatorFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Pelviren);
                tveOperatorFragment.show(fragmentManager, TveOperatorSelectionFragment.TAG);
            }
        }
    }

    /**
     * Necessary for subclasses to setup listeners for player controls UI
     */
    public abstract void setCallback();

    /**
     * Check if the back button was pressed.
     *
     * @return true if back button is handled, otherwise false.
     */
    public boolean handleOnBackPressed() {
        // Default: back presses are not handled here.
        return false;
    }

    /**
     * False when the fragment has no activity or that activity is finishing. Most UI work in this
     * class is gated on it.
     */
    private boolean isActivityValid() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * Inner receiver that reads and writes the fragment's fields (quality, wifi-only flag, sticky
     * message) on each connectivity broadcast.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        /**
         * isConnected holds the last status passed to handleConnectionStatus. The two report flags
         * record an error followed by an idle state, and are cleared together when the connection
         * returns.
         */
        private boolean isConnected = false;
        private boolean hasReportedIdleState = false;
        private boolean hasReportedError = false;

        public boolean getIsConnected() {
            return isConnected;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            DebugLog.debug(TAG);
            // Bitrate selection 0 means playback is allowed on wifi only.
            int bitrateSelection = mUserSettings.getUserMaxStreamBitrateSelection();

            if (bitrateSelection == 0) {
                onlyPlayOnWiFi = true;
            } else {
                onlyPlayOnWiFi = false;
            }

            setupStreamQualityBasedOnSettings();

            // On wifi, or on cellular when allowed, the connection counts as up and the recomputed
            // quality is written to the live session settings.
            if (mConnectivityHelper.isWifiConnected()) {
                handleConnectionStatus(true);
                DebugLog.debug(TAG);

                if (mBonnierPlayer != null && mBonnierPlayer.getSession().settings != null) {
                    mBonnierPlayer.getSession().settings.edit().setQuality(mDefaultVideoQuality).apply();
                }
            } else if (mConnectivityHelper.isCellularConnected() && !onlyPlayOnWiFi) {
                handleConnectionStatus(true);
                DebugLog.debug(TAG);

                if (mBonnierPlayer != null && mBonnierPlayer.getSession().settings != null) {
                    mBonnierPlayer.getSession().settings.edit().setQuality(mDefaultVideoQuality).apply();
                }
            } else if (mConnectivityHelper.isCellularConnected() && onlyPlayOnWiFi) {
                DebugLog.debug(TAG);
                handleConnectionStatus(true);
            } else {
                handleConnectionStatus(false);
            }
        }

        private void handleConnectionStatus(boolean connected) {
            DebugLog.debug(TAG);
            // Order matters: the wifi-only rule is checked first. A reconnect after being offline
            // hides the message and resets both report flags only if both were set; an unchanged
            // connection only hides the message; offline posts the no-connection message.
            if (connected && isOnCellularNetwork() && onlyPlayOnWiFi) {
                closeWithError(R.string.player_mobile_data_message);
            } else if (connected && !isConnected) {
                hideStickyMessage();
                if (hasReportedError && hasReportedIdleState) {
                    hasReportedError = false;
                    hasReportedIdleState = false;
                }
            } else if (connected) {
                hideStickyMessage();
            } else {
                postNoConnectivityMessage();
            }

            isConnected = connected;
        }

        /**
         * Logs the exception and marks an error, which reportIdleState requires before it acts.
         */
        public void reportError(Exception ex) {
            DebugLog.error(TAG, "NetworkReceiver exeption", ex);
            hasReportedError = true;
        }

        /**
         * An idle state without an earlier error is ignored. After an error it is recorded, and
         * the message is shown if the last known status is offline.
         */
        public void reportIdleState() {
            if (hasReportedError) {
                hasReportedIdleState = true;

                if (!isConnected) {
                    postNoConnectivityMessage();
                }
            }
        }

        private boolean isOnCellularNetwork() {
            // Cellular counts only while Wifi is disabled
            return mConnectivityHelper.isCellularConnected() && !mConnectivityHelper.isWifiEnabled();
        }

        /**
         * The checks run again inside the posted task, because the fragment may be removed or
         * detached before the main thread gets to it.
         */
        private void postNoConnectivityMessage() {
            if (isActivityValid()) {
                mUIHandler.post(() -> {
                    if (!isRemoving() && isActivityValid() && !isDetached() && mStickyTopMessage != null) {
                        mStickyTopMessage.setVisibility(View.VISIBLE);
                        TextView messageTextView = (TextView) mStickyTopMessage.findViewById(R.id.message_txt);
                        messageTextView.setText(getString(R.string.sticky_no_connection));
                    }
                });
            }
        }

        /**
         * The same checks as the show path guard the hide task when it runs.
         */
        private void hideStickyMessage() {
            if (isActivityValid()) {
                mUIHandler.post(() -> {
                    if (!isRemoving() && isActivityValid() && !isDetached() && mStickyTopMessage != null) {
                        mStickyTopMessage.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    private void setupStreamQualityBasedOnSettings() {
        // On wifi, unless the user applies the same quality on wifi, the quality from setting 1 is
        // used, which is 1; otherwise the user's bitrate selection is converted.
        if (mConnectivityHelper.isWifiConnected() && !mUserSettings.getStreamQualityAlsoWifi()) {
            //Wifi connected and is not allowed to use the same quality settings on Wifi as we use on 3G
            mDefaultVideoQuality = convertQualityFromUserSettings(1);
        } else {
            mDefaultVideoQuality = convertQualityFromUserSettings(mUserSettings.getUserMaxStreamBitrateSelection());
        }
    }

    /**
     * Settings 1, 2 and 4 map to themselves; every other value, including 0 and 3, gives the
     * default 3. Example: wifi-only selection 0 on cellular gives quality 3.
     */
    private int convertQualityFromUserSettings(int userSetting) {
        int quality = 3;
        switch (userSetting) {
            case 1:
                quality = 1;
                break;
            case 2:
                quality = 2;
                break;
            case 4:
                quality = 4;
                break;
        }
        return quality;
    }

    // Helper functions and classes

    private static final int CLOSE_WITH_ERROR_MESSAGE = 1;

    /**
     * Handles only the close-with-error message. Because it runs on the main looper, toast and
     * finish happen on the UI thread.
     */
    private class UIHandler extends Handler {
        /**
         * Creates a new instance of UIHandler.
         *
         * @param looper
         */
        public UIHandler(Looper looper) {
            super(looper);
        }

        /**
         * Process given Message and take actions accordingly.
         *
         * @param msg message to process.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CLOSE_WITH_ERROR_MESSAGE) {
                // The activity is checked again when the message runs. A player failure is counted
                // for the app rater before the toast is shown and the activity finishes.
                if (isActivityValid()) {
                    AppRater.INSTANCE.increaseNumOfPlayerFailuresByOne(getActivity());

                    String info = (String) msg.obj;
                    Toast errorToast = Toasts.createErrorToast(getActivity(), info);
                    // The toast factory can return null, in which case no toast is shown but the
                    // activity still finishes.
                    if (errorToast != null) {
                        errorToast.show();
                    }
                    getActivity().finish();
                }
            }
        }
    }
}
