/*
 * Runs a full-screen player where the user swipes between live channels. onCreate takes the start
 * channel from the intent, or a fixed default, and gets the program id and start-over flag from a
 * PlaybackPresenter. onResume needs a logged-in user: a logged-in user triggers a connection check
 * and a single channel-list fetch, and anyone else is sent to AuthenticatorActivity, whose result
 * either starts the fetch or closes the screen. When the list arrives, onDataSuccess adds the
 * swipe fragment only if the user's package includes the start channel. Playback failures become
 * error toasts, and a local "close_message" broadcast closes the screen.
 */
package se.pelviren.bonnier.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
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
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.activity.AuthenticatorActivity;
import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.base.BaseActivity;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.AssetDetailCallbacks;
import se.pelviren.bonnier.callbacks.ChannelContract;
import se.pelviren.bonnier.cast.CastCallbacks;
import se.pelviren.bonnier.cast.CastFragment;
import se.pelviren.bonnier.cast.PlayerCallback;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.auth.UserAccountRepository;
import se.pelviren.bonnier.listener.PlayerEventListener;
import se.pelviren.bonnier.fragment.swipe.ChannelSwipeFragment;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.playback.PlaybackResult;
import se.pelviren.bonnier.presenter.ChannelListPresenter;
import se.pelviren.bonnier.presenter.PlaybackPresenter;
import se.pelviren.bonnier.presenter.UserOrdersPresenter;
import se.pelviren.bonnier.util.AppRater;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.util.ProductGroupChecker;
import se.pelviren.bonnier.views.Toasts;

public class ChannelSwipeActivity extends BaseActivity implements CastCallbacks, PlayerCallback, PlayerEventListener, ChannelContract.SwipeChannelListCallback, AssetDetailCallbacks.AssetDetailListener {

    private static final String TAG = ChannelSwipeActivity.class.getCanonicalName();
    /**
     * Start channel used when the launching intent has no swipe_start_channel extra.
     */
    private static final String SVT1_DEFAULT_CHANNEL = "3351495";

    /**
     * Passed to the swipe fragment and checked against the user's allowed channels in
     * onDataSuccess.
     */
    private String mChannelId = SVT1_DEFAULT_CHANNEL;
    /**
     * Decides in onResume whether the user must log in first.
     */
    private final LoginTokenStore mUserInfo = new LoginTokenStore();
    /**
     * Stays null until the first fetch starts, so the null check in onResume fetches only once;
     * onDestroy uses it to cancel a pending request.
     */
    private ChannelListPresenter mPresenter;
    /**
     * Read from the intent by PlaybackPresenter and handed to the fragment together with the
     * start-over flag.
     */
    private int mChannelProgramId;
    private boolean mIsStartOver = false;
    private PlaybackPresenter mPlayerPresenter;
    /**
     * Set only in initViews after the channel list arrives, so callbacks that reach it must handle
     * null first.
     */
    private ChannelSwipeFragment swipingChannelsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_channel_swipe);

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("swipe_start_channel")) {
            mChannelId = getIntent().getExtras().getString("swipe_start_channel");
        }
        AppConfig appConfig = PelvirenApplication.getInstance().getAppConfiguration();
        // This activity is passed twice, as the context and as the callback, and the presenter
        // reads the program id and start-over flag from the intent.
        mPlayerPresenter = new PlaybackPresenter(this, appConfig, this, getIntent());
        mChannelProgramId = mPlayerPresenter.getChannelProgramId();
        mIsStartOver = mPlayerPresenter.isStartOver();
        // Unregistered in onDestroy; any local broadcast with this action finishes the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeActivityMessageReceiver, new IntentFilter("close_message"));

    }

    /**
     * Builds the presenter chain and asks for the swipe channel list with the stored login token;
     * the answer comes back through onDataSuccess or onDataFailure.
     */
    private void fetchChannelSwipeData() {

        PelvirenApplication application = PelvirenApplication.getInstance();
        AppConfig appConfig = application.getAppConfiguration();
        UserSettings userSettings = application.getUserSettings();
        UserAccountRepository userAccountRepo = application.getAccountRepository();
        LocalBroadcastManager localBroadcaster = LocalBroadcastManager.getInstance(this);
        ReminderRepository reminderRepository = application.getReminderRepository();
        UserOrdersPresenter userOrdersPresenter = new UserOrdersPresenter(userAccountRepo, appConfig, userSettings, localBroadcaster, reminderRepository);

        // Assigning mPresenter here also marks the fetch as started for onResume.
        mPresenter = new ChannelListPresenter(userOrdersPresenter, userSettings);
        String userToken = new LoginTokenStore().retrieveLoginToken(this);
        mPresenter.getSwipeChannelList(PelvirenApplication.getInstance().getPelvirenGraphClient(), userToken, this);
    }

    private void initViews() {
        // The fragment is created only here, once the channel list has loaded and the channel
        // passes the package check.
        swipingChannelsFragment = ChannelSwipeFragment.newInstance(mChannelId, mChannelProgramId, mIsStartOver);
        pushFragment(R.id.content_frame, swipingChannelsFragment, ChannelSwipeFragment.TAG, false, false, true);
        enableImmersiveMode();
        setFullScreen();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Full-screen and immersive flags are set again on every resume, not just when the
        // fragment is first shown.
        enableImmersiveMode();
        setFullScreen();

        // Both the connection check and the channel fetch need a logged-in user. Request code SHOW_LOGIN_RC
        // must match the check in onActivityResult.
        if (mUserInfo.isLoggedIn(this)) {
            mPlayerPresenter.checkConnection();
            if (mPresenter == null) {
                fetchChannelSwipeData();
            }
        } else {
            // not logged in, open login page
            Intent intent = new Intent(this, AuthenticatorActivity.class);
            intent.putExtra("through_app", true);
            intent.putExtra("isLogin", true);
            startActivityForResult(intent, SHOW_LOGIN_RC);
        }
    }

    /**
     * The toolbar comes from the fragment through onRequestInitActionBar; if no support action bar
     * results, the toolbar is left unconfigured.
     */
    private void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            invalidateOptionsMenu();
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_player);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    @Override
    public void onRequestActionBarToggle(boolean isVisible) {
        toggleActionBar(isVisible);
    }

    @Override
    public void onRequestImmersiveMode() {
        enableImmersiveMode();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onVideoPlayedToEnd(Fragment fragmentTobeRemoved) {
        finish();
    }

    @Override
    public void onRequestInitActionBar(Toolbar toolbar) {
        initToolbar(toolbar);
    }

    private void enableImmersiveMode() {
        // Sticky immersive mode hides the status and navigation bars; an edge swipe shows them
        // only for a short time.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void toggleActionBar(boolean isVisible) {
        if (isVisible) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }
    }

    private void setFullScreen() {
        // The keyguard flag is added only on API 26 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        // Keeps the display awake during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_content_details_options;
    }

    @Override
    public int getMediaRouteMenuItemId() {
        return R.id.media_route_menu_item;
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void updatePlayback(boolean lowBuffering) {
        // Buffering updates that arrive before the fragment exists are dropped.
        if (swipingChannelsFragment != null) {
            swipingChannelsFragment.updatePlayback(lowBuffering);
        }
    }


    @Override
    public void onEnteredPipMode() {

    }

    @Override
    public void onExitedPipMode() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the login screen returns a result other than OK or CANCELED, the activity stays open
        // and nothing is fetched.
        if (requestCode == SHOW_LOGIN_RC) {
            if (resultCode == RESULT_OK) {
                fetchChannelSwipeData();
                // Passes the login outcome on to whoever started this activity.
                setResult(RESULT_OK);
            } else if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Stops the channel-list request so its callbacks do not reach a destroyed activity.
            mPresenter.cancelGettingSwipeChannelList();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeActivityMessageReceiver);
    }

    public void addCastFragment(Target target) {
        // Looking up the fragment by tag first means at most one CastFragment is added.
        Fragment castFragment = getSupportFragmentManager().findFragmentByTag(CastFragment.TAG);
        if (castFragment == null) {
            castFragment = CastFragment.newInstance(target);
            pushFragment(R.id.content_frame, castFragment, CastFragment.TAG, false, false, true);
        }
    }

    @Override
    public void onProgressPosition(int progressMillis) {

    }

    @Override
    public void closePlayerPage() {
        // Unlike showError, this always toasts, counts the failure and finishes, even if the
        // activity is already finishing.
        Toasts.createErrorToast(this, getString(R.string.error_general_playback_error)).show();
        AppRater.INSTANCE.increaseNumOfPlayerFailuresByOne(this);
        finish();
    }


    @Override
    public boolean showErrorWithPlaybackIfAny(int statusCode, PlaybackResult playbackObject) {
        if (playbackObject == null) {
            showError(getString(R.string.error_general_playback_error));
            return true;
        }

        // The analytics event is sent before the 404 check, so an errored result is still reported
        // when the status is 404.
        if (playbackObject.isErrored() && playbackObject.getErrorCode() != null) {
            GtmPlayerAnalytics.sendPlayerError(PelvirenApplication.getDataLayer(), playbackObject.getErrorCode().getCode(), playbackObject.getErrorDescription(), playbackObject.getAssetId(), GtmAnalytics.getVideoQualityGTM());
        }

        if (statusCode == 404) {
            showError(getString(R.string.error_player_404));
            return true;
        }
        if (playbackObject.isErrored() && playbackObject.getErrorCode() != null) {
            String errorCode = playbackObject.getErrorCode().getId();
            if (!TextUtils.isEmpty(errorCode)) {
                // Each known error id maps to a message; any other non-empty id gets the general
                // playback error.
                switch (errorCode) {
                    case "1008":
                    case "1060":
                    case "1044":
                        showError(getString(R.string.error_player_401));
                        break;
                    case "1004":
                    case "1049":
                        showError(getString(R.string.error_player_403));
                        break;
                    case "1055":
                        showError(getString(R.string.error_media_not_found));
                        break;
                    case "1061":
                        showError(getString(R.string.error_no_playable_media));
                        break;
                    case "1059":
                        showError(getString(R.string.error_geo_blocked));
                        break;
                    default:
                        showError(getString(R.string.error_general_playback_error));
                        break;
                }
            } else {
                // error code returned but no error id.
                showError(getString(R.string.error_general_playback_error));
            }

            return true;
        } else if (playbackObject.getItems() == null || playbackObject.getItems().isEmpty()) {
            showError(getString(R.string.error_media_not_found));

            return true;
        }
        return false;
    }

    /**
     * When the activity is finishing, neither the failure counter nor the toast is updated.
     */
    private void showError(String errorMessage) {
        if (!isFinishing()) {
            AppRater.INSTANCE.increaseNumOfPlayerFailuresByOne(this);
            Toasts.createErrorToast(this, errorMessage).show();
        }
    }

    @Override
    public void onDataSuccess() {
        if (!isFinishing()) {
            // The start channel must appear in the user's comma-separated list of allowed channel
            // ids, or the screen closes with a subscription error.
            String programGroups = PelvirenApplication.getInstance().getUserSettings().getUserCommaSeparatedStringOfAllowedChannelVideoIds();
            if (ProductGroupChecker.isChannelIncludedInThePackage(mChannelId, programGroups)) {
                initViews();
            } else {
                Toasts.createErrorToast(this, getString(R.string.error_keepalive_subscription)).show();
                finish();
            }
        }
    }

    @Override
    public void onDataFailure() {
        if (!isFinishing()) {
            // Logs the failed fetch to Crashlytics, then shows the toast before closing, because
            // showError does nothing once finish has run.
            Crashlytics.log("Failed to fetch swipe channels");
            showError(getString(R.string.error_general_playback_error));
            finish();
        }
    }

    @Override
    public void onClose() {
        finish();
    }


    /**
     * Created with the activity instance, so it exists before onCreate registers it.
     */
    private final BroadcastReceiver closeActivityMessageReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onAssetDetailDataSuccess(Target assetDetail) {

    }

    @Override
    public void onEndCredit(Fragment currentFragment) {
        // do nothing;
    }
}
