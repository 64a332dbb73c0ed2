/*
 * Drives a playback screen. It reads start parameters from the launching intent, loads the
 * target's details through its own asset-detail presenter, and turns playback failures into error
 * toasts. Each intent getter falls back to null, -1 or false when the intent or the extra is
 * absent. Detail loads report back through this class, which patches the loaded target with intent
 * data before forwarding it to the listener. A failed load still forwards a placeholder target
 * rather than an error. A missing video id and disallowed mobile playback both end the screen
 * through the listener's onClose.
 */
package se.pelviren.bonnier.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.AssetDetailCallbacks;
import se.pelviren.bonnier.callbacks.AssetDetailContract;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.model.playback.PlaybackResult;
import se.pelviren.bonnier.player.GtmPlayerAnalytics;
import se.pelviren.bonnier.util.AppRater;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.views.Toasts;

public class PlaybackPresenter implements AssetDetailContract.AssetDetailCallback {
    public static final String TAG = "o";
    public static final int HTTP_NOT_FOUND = 404;

    public static final String INTENT_EXTRA_TARGET_TYPE = "intent_asset_type";
    public static final String INTENT_EXTRA_TARGET_ID = "intent_asset_series_id";
    public static final String INTENT_EXTRA_TARGET_TITLE = "intent_asset_title";
    public static final String INTENT_EXTRA_TARGET_VIDEO_ID = "intent_asset_video_id";
    public static final String INTENT_EXTRA_START_TIME = "intent_start_time";
    public static final String INTENT_EXTRA_IS_START_OVER = "intent_channel_is_start_over";
    public static final String INTENT_EXTRA_IS_CHANNEL = "intent_is_channel";
    public static final String INTENT_EXTRA_VIDEO_POSITION = "intent_extra_video_position";
    public static final String INTENT_EXTRA_VIDEO_ICON = "intent_extra_video_icon";
    public static final String INTENT_EXTRA_CHANNEL_PROGRAM_ID = "intent_channel_program_id";
    public static final String INTENT_EXTRA_CHANNEL_LANDSCAPE_IMAGE = "intent_extra_channel_landscape_image";
    public static final String INTENT_EXTRA_LIVE_EVENT_END = "intent_live_event_end";

    private Context mContext;
    private Intent mIntent;

    private AssetDetailCallbacks.AssetDetailListener mCallBack;
    private AssetDetailPresenter mAssetDetailPresenter;

    private AppConfig mAppConfiguration;

    public PlaybackPresenter (@NonNull final Context context,
                              AppConfig appConfiguration,
                              final AssetDetailCallbacks.AssetDetailListener callBack,
                              final Intent intent) {
        mCallBack = callBack;
        this.mContext = context;
        this.mAppConfiguration = appConfiguration;
        this.mIntent = intent;

        // Each playback presenter builds its own asset-detail presenter from the application's
        // graph client and passes itself as the callback on every load.
        mAssetDetailPresenter = new AssetDetailPresenter(PelvirenApplication.getInstance().getPelvirenGraphClient());
    }

    public String getType () {
        if (mIntent != null && mIntent.getExtras() != null &&
                mIntent.hasExtra(INTENT_EXTRA_TARGET_TYPE)) {
            return mIntent.getExtras().getString(INTENT_EXTRA_TARGET_TYPE);
        }
        return null;
    }

    public String getVideoId () {
        if (mIntent != null && mIntent.getExtras() != null &&
                mIntent.hasExtra(INTENT_EXTRA_TARGET_VIDEO_ID)) {
            return mIntent.getExtras().getString(INTENT_EXTRA_TARGET_VIDEO_ID);
        }
        return null;
    }

    /**
     * Returns -1 when the intent or the program id extra is absent, so a stored 0 is still
     * returned as 0.
     */
    public int getChannelProgramId () {
        if (mIntent != null && mIntent.hasExtra(INTENT_EXTRA_CHANNEL_PROGRAM_ID)) {
            return mIntent.getExtras().getInt(INTENT_EXTRA_CHANNEL_PROGRAM_ID);
        }
        return -1;
    }

    public boolean isStartOver () {
        if (mIntent != null && mIntent.hasExtra(INTENT_EXTRA_IS_START_OVER)) {
            return mIntent.getExtras().getBoolean(INTENT_EXTRA_IS_START_OVER);
        }
        return false;
    }


    /**
     * Returns -1 when no position extra is present, which keeps an absent position distinct from a
     * stored position of 0.
     */
    public int getPositionIfExists() {
        if (mIntent != null && mIntent.getExtras() != null &&
                mIntent.hasExtra(INTENT_EXTRA_VIDEO_POSITION)) {
            return mIntent.getExtras().getInt(INTENT_EXTRA_VIDEO_POSITION);
        }
        return -1;
    }

    /**
     * A null or empty id closes the screen with the general content error and sends no request.
     * Otherwise the result arrives later in onAssetDetailDataSuccess or onAssetDetailDataFailure.
     */
    public void getAssetDetails (final String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            closeWithError();
            return;
        }
        // Load more details about this stuff
        fetchTarget(videoId);
    }

    private void fetchTarget(final String videoId) {
        mAssetDetailPresenter.getAssetDetail(videoId, this);
    }


    /**
     * Gives how far into the target the position is, in whole percent, using integer division:
     * position 30000 with duration 120000 gives 3000000 / 120000 = 25. A zero position is checked
     * first and returns 0, even when the duration is also 0. A non-zero position with a zero
     * duration returns -1 instead of dividing by zero.
     */
    public long calculatePercentage (final Target target, final long position) {
        return (position != 0) ? target.getDuration() != 0 ? (position * 100 / target.getDuration()) : -1 : 0;
    }

    /**
     * Playback is blocked only when the configured maximum stream bitrate is 0 and the device is
     * not on Wi-Fi. The toast needs a context, but onClose is reported whether or not a context
     * exists.
     */
    public void checkConnection () {
        if (mAppConfiguration.getMaxStreamBitrate() == 0 &&
                !PelvirenApplication.getInstance().getConnectivityHelper().isWifiConnected()) {
            // User does not have Wifi (so cannot use mobile data) - so do not play
            if (mContext != null) {
                Toasts.createErrorToast(mContext,
                        mContext.getString(R.string.player_mobile_data_message)).show();
            }
            mCallBack.onClose();
        }
    }


    @Override
    public void onAssetDetailDataSuccess(@NonNull final Target target) {
        final String intentTitle = mIntent != null ? mIntent.getStringExtra(INTENT_EXTRA_TARGET_TITLE) : "";
        Target newTarget = target.clone();
        if (TextUtils.isEmpty(newTarget.getTitle())) {
            newTarget = newTarget.copyWithTitle(intentTitle);
        }

        // TextUtils.isEmpty is also true for null, so a null category icon is replaced by an empty
        // string here.
        if (TextUtils.isEmpty(newTarget.getCategoryIcon())) {
            newTarget = newTarget.copyWithCategoryIcon("");
        }
        
        mCallBack.onAssetDetailDataSuccess(newTarget);
    }

    @Override
    public void onAssetDetailDataFailure() {
        mCallBack.onAssetDetailDataSuccess(new Target(TargetType.UNKNOWN.getValue(),
                null, null, null, null, null, "", "", false, false));
    }

    /**
     * Returns true whenever an error message is attempted, and false only when the result has no
     * error code and at least one item. The order of checks matters. A null result is handled
     * before any of its fields are read. The analytics event is sent before the 404 check, so
     * errored results are recorded even when the 404 message wins. An HTTP 404 overrides the
     * result's own error id.
     */
    public boolean showErrorWithPlaybackIfAny(final Target target, final int httpErrorCode, final PlaybackResult playbackResult) {
        if (playbackResult == null) {
            showError(mContext.getString(R.string.error_general_playback_error));
            return true;
        }

        if (playbackResult.isErrored() && playbackResult.getErrorCode() != null) {
            GtmPlayerAnalytics.sendPlayerError(PelvirenApplication.getDataLayer(),
                    playbackResult.getErrorCode().getCode(), playbackResult.getErrorDescription(),
                    target.getVideoId(), GtmAnalytics.getVideoQualityGTM());
        }

        if (httpErrorCode == HTTP_NOT_FOUND) {
            showError(mContext.getString(R.string.error_player_404));
            return true;
        }

        // Error ids are compared as strings. Several ids share one message, and any id not listed
        // falls back to the general playback error.
        if (playbackResult.isErrored() && playbackResult.getErrorCode() != null) {
            switch (playbackResult.getErrorCode().getId()) {
                case "1055":
                    showError(mContext.getString(R.string.error_media_not_found));
                    break;
                case "1061":
                    showError(mContext.getString(R.string.error_no_playable_media));
                    break;
                case "1059":
                    showError(mContext.getString(R.string.error_geo_blocked));
                    break;
                case "1008":
                case "1060":
                case "1044":
                    showError(mContext.getString(R.string.error_player_401));
                    break;
                case "1004":
                case "1049":
                    showError(mContext.getString(R.string.error_player_403));
                    break;
                default:
                    showError(mContext.getString(R.string.error_general_playback_error));
                    break;
            }
            return true;

        } else if (playbackResult.getItems() == null || playbackResult.getItems().isEmpty()) {
            showError(mContext.getString(R.string.error_media_not_found));
            return true;
        }

        return false;
    }

    public String getLiveEventEnd() {
        if (mIntent != null && mIntent.getExtras() != null &&
                mIntent.hasExtra(INTENT_EXTRA_LIVE_EVENT_END)) {
            return mIntent.getExtras().getString(INTENT_EXTRA_LIVE_EVENT_END);
        }
        return null;
    }

    public String getStartTime() {
        if (mIntent != null && mIntent.getExtras() != null &&
                mIntent.hasExtra(INTENT_EXTRA_START_TIME)) {
            return mIntent.getExtras().getString(INTENT_EXTRA_START_TIME);
        }
        return null;
    }

    /**
     * Unlike showError, this path does not count a player failure. It shows the content error when
     * a context exists and always closes.
     */
    public void closeWithError() {
        if (mContext != null) {
            Toasts.createErrorToast(mContext, mContext.getString(R.string.error_general_content)).show();
        }
        mCallBack.onClose();
    }

    /**
     * Without a context nothing is counted or shown. Otherwise each call adds one to the app
     * rater's player-failure count before showing the toast.
     */
    private void showError(final String message) {
        if (mContext == null) {
            return;
        }

        AppRater.INSTANCE.increaseNumOfPlayerFailuresByOne(mContext);
        Toasts.createErrorToast(mContext, message).show();
    }
}
