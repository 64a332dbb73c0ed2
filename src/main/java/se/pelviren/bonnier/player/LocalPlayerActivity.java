/*
 * Plays one asset, either on this device or by casting. On creation it checks the login. A user
 * who is not logged in is sent to the authenticator first. Otherwise initViews reads the request
 * values through the playback presenter and asks for asset details. Asset details, or a
 * placeholder target when the request fails, go through initStreaming, which builds mTarget.
 * play() then starts either the local player fragment or the cast fragment and records a
 * stream-start analytics event. For episodes and series a next-episode lookup is also started; its
 * answer may come before or after playback ends, and both paths meet in showNextEpisodeOrClose.
 * The activity finishes on a local "close_message" broadcast, on back, on the home button, or when
 * the player asks to close.
 */
package se.pelviren.bonnier.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.activity.AuthenticatorActivity;
import se.pelviren.bonnier.analytics.AnalyticsTracker;
import se.pelviren.bonnier.analytics.InitPlayerState;
import se.pelviren.bonnier.analytics.StreamStartClientInit;
import se.pelviren.bonnier.analytics.TrackedMetadata;
import se.pelviren.bonnier.base.BaseActivity;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.cast.CastCallbacks;
import se.pelviren.bonnier.cast.CastFragment;
import se.pelviren.bonnier.cast.PlayerCallback;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.listener.PlayerEventListener;
import se.pelviren.bonnier.fragment.player.PlayerFragment;
import se.pelviren.bonnier.fragment.pnc.PushNextEpisodeFragment;
import se.pelviren.bonnier.callbacks.AssetDetailContract;
import se.pelviren.bonnier.callbacks.NextEpisodeContract;
import se.pelviren.bonnier.callbacks.AssetDetailCallbacks;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.model.playback.PlaybackResult;
import se.pelviren.bonnier.model.pushnext.AutoPlay;
import se.pelviren.bonnier.presenter.AssetDetailPresenter;
import se.pelviren.bonnier.presenter.NextEpisodePresenter;
import se.pelviren.bonnier.presenter.PlaybackPresenter;
import se.pelviren.bonnier.util.AppRater;
import se.pelviren.bonnier.util.PelvirenException;
import se.pelviren.bonnier.views.Toasts;

/**
 * Receives callbacks from the player fragment, the cast fragment and the asset-detail and
 * next-episode presenters. Most state is filled in by initViews and initStreaming and then read by
 * those callbacks.
 */
@Keep
public class LocalPlayerActivity
        extends BaseActivity
        implements CastCallbacks, PlayerCallback, PlayerEventListener,
                AssetDetailContract.AssetDetailCallback, AssetDetailCallbacks.AssetDetailListener, NextEpisodeContract.NextEpisodeCallback {

    private static final String TAG = "LocalPlayerActivity";

    /**
     * Target actually streamed, built in initStreaming. It is null until asset details succeed or
     * fail, which is why updatePlayback and onResume check it.
     */
    private Target mTarget;
    private int mChannelProgramId;
    /**
     * -1 means no known position. It is read from the presenter in onCreate when the user is
     * already logged in, and it is overwritten on every progress callback.
     */
    private long mPosition = -1;
    /**
     * Whole-number percentage watched, derived from mPosition and the duration in initStreaming
     * and passed to the player fragment.
     */
    private long mPercentage = 0;

    /**
     * Set to true once the next-episode lookup has answered, whether it succeeded or failed.
     * onEndCredit does nothing until then.
     */
    private boolean mNextPushAssetIsFetched = false;

    /**
     * Remembers that playback finished, so a next-episode answer that arrives later can still show
     * push-next.
     */
    private boolean mAssetReachedToEnd = false;

    private PushNextEpisodeFragment mPushNextEpisodeFragment;
    private PlayerFragment mPlayerFragment;
    private CastFragment mCastFragment;
    private PlaybackPresenter mPlayerPresenter;
    private NextEpisodePresenter mPushNextPresenter;

    private Target mNextAsset;
    private AutoPlay mAutoPlay;

    /**
     * Kept in step by the pip callbacks. While it is true, reaching the end of the video neither
     * rates, shows push-next nor closes.
     */
    private boolean isPlayerInPipMode = false;
    private Intent mInitIntent;

    private PelvirenApplication mPelvirenApplication;
    private AnalyticsTracker mEventTracker;

    private String mLiveEventEnd;
    private String mStartTime;

    private boolean mIsStartOver = false;
    private String mVideoId;

    @Override
    public void onVideoPlayedToEnd(Fragment fragment) {
        // Set before the pip check so that onNextEpisodeSuccess and onNextEpisodeFailure can act
        // on a late answer even when pip suppressed the handling here.
        mAssetReachedToEnd = true;
        if (!isPlayerInPipMode) {
            // The rating dialog takes priority only for movies or series with no next episode and
            // an eligible user. In that branch the activity is not finished here.
            if (AppRater.INSTANCE.isFeatureOn() && AppRater.INSTANCE.isUserEligible(this)
                    && !hasPushNext() && !mTarget.isTv4Material()
                    && mTarget.isMovieOrSeries()
                    && !isFinishing()) {
                AppRater.INSTANCE.createRatingBarDialog(this).show();
            } else {
                // close is true here: with no next episode, playing to the end closes the player.
                showNextEpisodeOrClose(fragment, true);
            }
        }
    }

    @Override
    public void onEndCredit(Fragment fragment) {
        // End credits pass close as false, so with no next episode the video keeps playing to its
        // real end, where onVideoPlayedToEnd decides.
        if (mNextPushAssetIsFetched) {
            showNextEpisodeOrClose(fragment, false);
        }
    }

    @Override
    public void onProgressPosition(int position) {
        mPosition = position;
    }

    @Override
    public void onEnteredPipMode() {
        isPlayerInPipMode = true;
    }

    @Override
    public void onExitedPipMode() {
        isPlayerInPipMode = false;
        if (mPushNextEpisodeFragment != null) {
            mPushNextEpisodeFragment.stopCountdown();
        }
    }

    @Override
    public void onRequestActionBarToggle(boolean show) {
        toggleActionBarVisibility(show);
    }

    @Override
    public void onRequestInitActionBar(Toolbar toolbar) {
        initToolbar(toolbar);
    }

    @Override
    public void onRequestImmersiveMode() {
        enableImmersiveMode();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // We will only show push next if the stream has an episode or a series id
    // and we have acquired the next asset to play. Otherwise if close is passed
    // as true we will close this Activity.
    private void showNextEpisodeOrClose(Fragment fragment, boolean close) {
        if (!isFinishing()) {
            if (hasPushNext()) {
                showPushNextFragment();
                // fragment is null when this is reached from the next-episode callbacks, so no pip
                // request is made in that case. A non-null value is cast to PlayerFragment.
                if (fragment != null) {
                    ((PlayerFragment) fragment).enterPipMode(true);
                }
            } else if (close) {
                finish();
            }
        }
    }

    private boolean hasPushNext() {
        // Needs mTarget to be set. Both the content kind and a fetched next asset are required, so
        // a failed lookup leaves this false.
        return (mTarget.isEpisode() || mTarget.isSeries()) && mNextAsset != null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SHOW_LOGIN_RC is the request code used for the login screen started in onCreate.
        if (requestCode == SHOW_LOGIN_RC) {
            // Result codes other than OK and CANCELED are ignored, leaving the activity with its
            // views uninitialised.
            switch (resultCode) {
                case RESULT_OK:
                    // Views are only initialised after a successful login. The saved position is
                    // not re-read on this path, so mPosition stays -1.
                    initViews();
                    setResult(RESULT_OK);
                    break;
                case RESULT_CANCELED:
                    setResult(RESULT_CANCELED);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPelvirenApplication = PelvirenApplication.getInstance();
        mEventTracker = mPelvirenApplication.getEventTracker();
        LoginTokenStore loginTokenStore = new LoginTokenStore();
        mInitIntent = getIntent();

        mPushNextPresenter = new NextEpisodePresenter(
                new AssetDetailPresenter(mPelvirenApplication.getPelvirenGraphClient())
        );

        AppConfig appConfig = mPelvirenApplication.getAppConfiguration();

        // The presenter receives the launching intent and supplies the video id, type, program id
        // and times that initViews reads.
        mPlayerPresenter = new PlaybackPresenter(this, appConfig, this, mInitIntent);

        // The layout must be set before initViews, because initViews looks up the three fragments
        // by id in it.
        setContentView(R.layout.activity_player);

        if (loginTokenStore.isLoggedIn(this)) {
            initViews();
            mPosition = mPlayerPresenter.getPositionIfExists();
        } else {
            Intent intent = new Intent(this, AuthenticatorActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing authenticator instance above this one
            // instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("through_app", true);
            intent.putExtra("isLogin", true);
            startActivityForResult(intent, SHOW_LOGIN_RC);
        }

    }

    /**
     * Reads the request values, hides every fragment until play() picks one, starts the
     * asset-details request and, for episode or series content, the next-episode lookup. An empty
     * video id shows an error and finishes before anything is requested.
     */
    private void initViews() {
        mPlayerPresenter.checkConnection();
        String contentType = mPlayerPresenter.getType();
        mVideoId = mPlayerPresenter.getVideoId();
        mChannelProgramId = mPlayerPresenter.getChannelProgramId();
        mIsStartOver = mPlayerPresenter.isStartOver();
        mLiveEventEnd = mPlayerPresenter.getLiveEventEnd();
        mStartTime = mPlayerPresenter.getStartTime();

        mPlayerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentById(R.id.player_fragment);
        mCastFragment = (CastFragment) getSupportFragmentManager().findFragmentById(R.id.cast_fragment);
        mPushNextEpisodeFragment = (PushNextEpisodeFragment) getSupportFragmentManager().findFragmentById(R.id.push_next_fragment);

        // All three fragments start hidden. startLocalPlayer, startCastPlayer and
        // showPushNextFragment each make only their own fragment visible.
        if (mPlayerFragment.getView() != null) {
            mPlayerFragment.getView().setVisibility(View.GONE);
        }

        if (mCastFragment.getView() != null) {
            mCastFragment.getView().setVisibility(View.GONE);
        }

        if (mPushNextEpisodeFragment.getView() != null) {
            mPushNextEpisodeFragment.getView().setVisibility(View.GONE);
        }

        enableImmersiveMode();
        initCast();

        if (!TextUtils.isEmpty(mVideoId)) {
            // Unscripted kinds are folded into series and episode, so they also get a next-episode
            // lookup at the check below.
            if (TargetType.UNSCRIPTED_SERIES.getValue().equalsIgnoreCase(contentType)) {
                contentType = TargetType.SERIES.getValue();
            }
            if (TargetType.UNSCRIPTED_EPISODE.getValue().equalsIgnoreCase(contentType)) {
                contentType = TargetType.EPISODE.getValue();
            }
            // The answer arrives through onAssetDetailDataSuccess or onAssetDetailDataFailure, and
            // either one leads to initStreaming and playback.
            mPlayerPresenter.getAssetDetails(mVideoId);
        } else {
            closeWithError();
            return;
        }
        if (TargetType.EPISODE.getValue().equalsIgnoreCase(contentType) || TargetType.SERIES.getValue().equalsIgnoreCase(contentType)) {
            fetchNextAssetToPlay(mVideoId);
        }

        // The receiver is registered only when a video id exists. onDestroy unregisters it in
        // every case.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeActivityMessageReceiver,
                new IntentFilter("close_message"));
    }

    private void enableImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        // FLAG_LAYOUT_NO_LIMITS lets the window draw under the system bars, and it is set only
        // from KitKat on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    private void fetchNextAssetToPlay(String videoId) {
        DeviceInfo deviceInfo = mPelvirenApplication.getDeviceInfo();
        // The site and language from the device info scope the lookup. The answer comes back
        // through onNextEpisodeSuccess or onNextEpisodeFailure on this activity.
        mPushNextPresenter.getNextEpisodeId(deviceInfo.getSite(), deviceInfo.getLanguage(),
                videoId, this);
    }

    @Override
    public void onNextEpisodeSuccess(@NonNull Target nextAsset, @NonNull AutoPlay autoPlay) {
        // Marks the lookup as answered. If the video already ended, push-next is shown now without
        // closing.
        mNextPushAssetIsFetched = true;
        mNextAsset = nextAsset;
        mAutoPlay = autoPlay;
        if (mAssetReachedToEnd) {
            showNextEpisodeOrClose(null, false);
        }
    }

    @Override
    public void onNextEpisodeFailure() {
        // A failure also counts as answered, so end credits stop waiting. With no next asset, the
        // later call neither shows push-next nor closes.
        mNextPushAssetIsFetched = true;
        if (mAssetReachedToEnd) {
            showNextEpisodeOrClose(null, false);
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeActivityMessageReceiver);
        // Cancels a pending lookup so that its callback cannot reach a destroyed activity.
        mPushNextPresenter.cancelNextEpisodeIdCall();
        super.onDestroy();
    }

    private void closeWithError() {
        Toasts.createErrorToast(this, getString(R.string.error_general_content)).show();
        finish();
    }

    @Override
    public boolean showErrorWithPlaybackIfAny(int errorCode, PlaybackResult playbackResult) {
        return mPlayerPresenter.showErrorWithPlaybackIfAny(mTarget, errorCode, playbackResult);
    }

    private void initCast() {
        if (isCastConnected()) {
            setFullScreen();
        }
    }

    @Override
    public void onAssetDetailDataSuccess(@NonNull Target target) {
        if (!isFinishing()) {
            initStreaming(target);
        }
    }

    /**
     * Builds the target to stream from the fetched asset. It overlays the intent's video id, live
     * end and start time, and fills a blank title, icon or live background from intent extras. It
     * then stores the result, computes mPercentage and starts playback.
     */
    private void initStreaming(Target target) {
        String title = "";
        String bgImage = "";
        String icon = "";
        boolean isChannel = false;

        if (mInitIntent != null) {
            // getStringExtra gives null when the extra is absent, and that null then replaces the
            // empty default.
            title = mInitIntent.getStringExtra("intent_asset_title");
            if (mInitIntent.getExtras() != null) {
                bgImage = mInitIntent.getExtras().getString("intent_extra_channel_landscape_image");
                isChannel = mInitIntent.getExtras().getBoolean("intent_is_channel", false);
                icon = mInitIntent.getExtras().getString("intent_extra_video_icon");
            }
        }

        Target clonedTarget = target.clone();
        // For channels the copy is retyped as a linear channel. Otherwise a plain clone is used,
        // so the received target is never reassigned.
        Target streamTarget = isChannel ? target.copyWithType(TargetType.LINEAR_CHANNEL.getValue()) : clonedTarget;

        streamTarget = streamTarget.copyWithVideoId(mVideoId);
        streamTarget = streamTarget.copyWithLiveEventEnd(mLiveEventEnd);
        streamTarget = streamTarget.copyWithStartTime(mStartTime);

        // Values from the intent only fill gaps. A title or icon on the fetched asset always wins.
        if (TextUtils.isEmpty(streamTarget.getTitle())) {
            streamTarget = streamTarget.copyWithTitle(title);
        }

        if (TextUtils.isEmpty(streamTarget.getCategoryIcon())) {
            streamTarget = streamTarget.copyWithCategoryIcon(icon);
        }

        // Liveness is taken from the asset as it was received
        if (!TextUtils.isEmpty(bgImage) && target.isLive() && TextUtils.isEmpty(streamTarget.getLandscapeImage()) &&
                TextUtils.isEmpty(streamTarget.getPosterImage())) {
            streamTarget = streamTarget.copyWithLandscapeImage(bgImage);
        }

        // mTarget must be set before the cast fragment is initialised and before play(), because
        // both read it.
        mTarget = streamTarget;
        mCastFragment.initTarget(mTarget);

        // -1 means no channel program. Any other id is passed on to the cast fragment.
        if (mChannelProgramId != -1) {
            mCastFragment.initProgramId(mChannelProgramId);
        }
        // The formula treats mPosition as milliseconds and the duration as seconds. For example,
        // position 30000 with duration 600 gives 3000000 / 600000 = 5. An unknown position of -1
        // gives -100 / 600000, which integer division truncates to 0.
        if (mPosition == 0) {
            mPercentage = 0;
        } else if (mTarget.getDuration() != 0) {
            mPercentage = (mPosition * 100) / (mTarget.getDuration() * 1000);
            new StringBuilder("Percentage:  ").append(mPercentage);
        }
        play();
    }

    @Override
    public void onAssetDetailDataFailure() {
        // The failure is logged. Playback then goes ahead with an UNKNOWN placeholder target, so
        // the intent extras and presenter values still drive the stream.
        String msg = "playinlocalplayer onAssetDetailDataFailure. videoId: " + mVideoId;
        Crashlytics.logException(new PelvirenException(msg));
        if (!isFinishing()) {
            initStreaming(
                    new Target(TargetType.UNKNOWN.getValue(), null ,
                            null, null, null, null,
                            "", "", false, false
                    )
            );
        }
    }

    private void play() {
        // Plays locally unless a cast session is connected.
        updatePlayback(!isCastConnected());
    }

    @Override
    public void updatePlayback(boolean local) {
        if (mTarget != null) {
            if (local) {
                startLocalPlayer();
            } else {
                startCastPlayer();
            }

            // The second argument is true when the stream starts on the cast device.
            InitPlayerState initPlayerState = new InitPlayerState(false, !local);
            // A missing type is tracked as null instead of being parsed.
            TargetType type = mTarget.getType() == null ? null : TargetType.from(mTarget.getType());
            // The episode title is preferred, and the series or asset title is used when it is
            // empty.
            String title = org.apache.commons.lang3.StringUtils.isNotEmpty(mTarget.getEpisodeTitle()) ? mTarget.getEpisodeTitle() : mTarget.getTitle();
            TrackedMetadata trackedMetadata = new TrackedMetadata(mTarget.getVideoId(), title,
                    mTarget.getDuration(), mTarget.isLive(), mTarget.getSeason(), mTarget.getEpisode(),
                    type, mTarget.getSeriesID(), mTarget.getSeriesTitle(), mTarget.isAnyKindOfFavorite(),
                    mTarget.getMainCategory());
            StreamStartClientInit streamStartClientInit = new StreamStartClientInit(trackedMetadata, initPlayerState);
            mEventTracker.trackStreamingEvent(streamStartClientInit);
        }
    }


    private void startLocalPlayer() {
        // Each guard skips the start when the activity is finishing or destroyed, or when the
        // fragment or its view is missing, for example when an answer arrives late.
        if (!isFinishing() && mPlayerFragment != null && !isDestroyed()
                && mPlayerFragment.getView() != null) {
            mPlayerFragment.getView().setVisibility(View.VISIBLE);
            mPlayerFragment.startPlayer(mTarget, mChannelProgramId, mPosition, mPercentage, mIsStartOver);
        }
    }

    private void startCastPlayer() {
        if (!isFinishing() && mCastFragment != null && !isDestroyed()
                && mCastFragment.getView() != null) {
            mPlayerFragment.getView().setVisibility(View.GONE);
            mCastFragment.getView().setVisibility(View.VISIBLE);
            mCastFragment.startCast(mPosition);
        }
    }

    private void showPushNextFragment() {
        if (!isFinishing() && mPushNextEpisodeFragment != null && !isDestroyed()
                && mPushNextEpisodeFragment.getView() != null) {
            mPushNextEpisodeFragment.getView().setVisibility(View.VISIBLE);
            // mTarget is passed together with the next asset, so the fragment knows what has just
            // played.
            mPushNextEpisodeFragment.showNextEpisode(mNextAsset, mAutoPlay, mTarget);
        }
    }

    private void setFullScreen() {
        // FLAG_DISMISS_KEYGUARD is added only up to API level 26. The keep-screen-on flag is added
        // on every version.
        if (Build.VERSION.SDK_INT <= 26) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the current target to the player fragment on return, and immersive mode is
        // re-enabled every time because system UI visibility can be reset while paused.
        boolean hasView = mPlayerFragment != null;
        boolean hasTarget = mTarget != null;
        if (hasView & hasTarget) {
            mPlayerFragment.setTarget(mTarget);
        }

        enableImmersiveMode();
    }

    @Override
    public void invalidateActivityOptionMenu() {

    }

    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            invalidateOptionsMenu();
            // Kids profiles get no up or home affordance, so the back arrow icon is set only for
            // other profiles.
            boolean isKidsProfile = mPelvirenApplication.getUserSettings().isKidProfile();
            getSupportActionBar().setDisplayHomeAsUpEnabled(!isKidsProfile);
            getSupportActionBar().setDisplayShowHomeEnabled(!isKidsProfile);
            if (!isKidsProfile) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_player);
            }
        }
    }

    private void toggleActionBarVisibility(boolean show) {
        if (show) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }
    }

    public void showRegularBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_player);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The player fragment may consume back, for example to leave a state of its own. Otherwise
        // back closes the player.
        if (mPlayerFragment != null && mPlayerFragment.handleOnBackPressed()) {
            return;
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the player. Every item reports itself as handled, so no selection is passed
        // on.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    /**
     * Finishes the player when any component sends the local "close_message" broadcast registered
     * in initViews.
     */
    private final BroadcastReceiver closeActivityMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public int getMediaRouteMenuItemId() {
        return R.id.media_route_menu_item;
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_new_cast_cdp;
    }

    @Override
    public void closePlayerPage() {
        Toasts.createErrorToast(this, getString(R.string.error_general_playback_error)).show();
        // Playback failures are counted for the app rater before the player closes with an error
        // toast.
        AppRater.INSTANCE.increaseNumOfPlayerFailuresByOne(this);
        finish();
    }
}
