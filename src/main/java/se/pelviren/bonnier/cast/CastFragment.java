/*
 * Sends the current Target to a Cast receiver, then opens the expanded controls once the remote
 * player reports its first status. The target comes from the fragment arguments (read in
 * onCreateView) or from initTarget. startCast stores a start position and fetches the current
 * CastSession from the shared CastContext. It then builds MediaMetadata and a custom-data JSON
 * from the target, the stored login data, user settings and device info, and loads them with
 * autoplay. The hosting activity is expected to implement PlayerCallback. The remote media
 * callback is registered at load and removed after its first handled status update, or in
 * onDestroy.
 */
package se.pelviren.bonnier.cast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.images.WebImage;

import org.json.JSONException;
import org.json.JSONObject;

import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.player.ChannelSwipeActivity;
import se.pelviren.bonnier.util.AppRater;

public class CastFragment extends BaseFragment {

    public static final String TAG = CastFragment.class.getSimpleName();

    public static final String ASSET_TITLE = "title";
    private static final String VIDEO_FORMAT = "application/octet-stream";

    /**
     * Must be set before startCast, since createRemoteMediaData and loadMediaToRemotePlayer read
     * it directly.
     */
    private Target mTarget;
    private CastSession mCastSession;
    /**
     * Stays 0 unless initProgramId is called. createCustomDataForReceiver leaves programId out
     * only for -1, so by default 0 is sent.
     */
    private int mChannelProgramId;
    public static final String EPISODE = "episode";
    public static final String SEASON = "season";
    public static final String YEAR = "year";
    public static final String IS_CHANNEL = "is_channel";
    public static final String IS_SPORT = "is_sport";
    public static final String IS_SERIES = "is_series";
    public static final String ASSET_ID = "assetId";
    public static final String USER_ID = "userId";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String JWT = "jwt";

    public static final String NO_SUBTITLE_TEXT = "none";
    public static final String SUBTITLE_LANGUAGE = "subtitleLanguage";
    public static final String AUDIO_LANGUAGE = "audioLanguage";

    public static final String LOG_ON_SCREEN = "logOnScreen";

    public static final String PROGRAM_ID = "programId";
    private static final String BEARER_PREFIX = "Bearer ";

    private LoginTokenStore mUserInfo = new LoginTokenStore();

    private PelvirenApplication mPelvirenApplication;

    public static final String TARGET = "target";
    private Activity mActivity;
    private RemoteMediaClient mRemoteMediaClient;
    private PlayerCallback mCallback;
    /**
     * Passed to MediaLoadOptions.setPlayPosition, which the Cast library reads as milliseconds.
     */
    private long mPosition;
    /**
     * Milliseconds between opening the expanded controls and broadcasting
     * "cast_connected_message", so 10000 is ten seconds.
     */
    public static final int CAST_DELAY = 10000;

    /**
     * An empty Bundle keeps getArguments() non-null for directly created instances. newInstance
     * replaces it with one that holds the target.
     */
    public CastFragment() {
        setArguments(new Bundle());
    }

    public static CastFragment newInstance(Target target) {
        CastFragment fragment = new CastFragment();
        Bundle args = new Bundle();
        args.putParcelable(TARGET, target);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreateView overwrites mTarget whenever the arguments contain TARGET, so a value set here
     * before the view exists is replaced in that case.
     */
    public void initTarget(Target target) {
        mTarget = target;
    }

    public void initProgramId(int progId) {
        mChannelProgramId = progId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mPelvirenApplication = PelvirenApplication.getInstance();

        // The callback is resolved once here. onResume tries again if onDestroy or a failed lookup
        // left it null.
        initCastCallback(mActivity);
    }

    /**
     * initCast runs first so the load uses the session that is current now.
     * loadMediaToRemotePlayer returns without loading when there is no session or remote client.
     */
    public void startCast(long position) {
        mPosition = position;
        initCast();
        loadMediaToRemotePlayer();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().containsKey(TARGET)) {
            Log.e(TAG, "onCreateView - getArguments != null ");
            mTarget = getArguments().getParcelable(TARGET);
        }
        return inflater.inflate(R.layout.fragment_cast, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only inside ChannelSwipeActivity does casting start by itself, from position 0. Other
        // hosts call startCast with their own position.
        if (getActivity() instanceof ChannelSwipeActivity) {
            startCast(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops a destroyed fragment from reacting to later status updates. Clearing
        // mActivity also turns onStatusUpdated into a no-op.
        if (mRemoteMediaClient != null) {
            mRemoteMediaClient.unregisterCallback(remoteMediaCallback);
        }
        mActivity = null;
        mCallback = null;
        mCastSession = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivity == null) {
            mActivity = getActivity();
        }

        // The session is fetched again only when none was found earlier or onDestroy cleared it.
        if (mCastSession == null) {
            initCast();
        }
        if (mCallback == null) {
            initCastCallback(mActivity);
        }
    }

    private void initCastCallback(Activity activity) {
        if (activity instanceof PlayerCallback) {
            mCallback = (PlayerCallback) activity;
        } else {
            // The exception never leaves this method; its only effect is the Crashlytics log. When
            // the host check fails, mCallback stays null.
            try {
                throw (new Exception(
                        "Hosting activity is not a " + PlayerCallback.class.getSimpleName()));
            } catch (Exception exception) {
                Crashlytics.log("Hosting activity is not a CastPlayerCallback");
            }
        }
    }

    private void initCast() {
        SessionManager mSessionManager = CastContext.getSharedInstance(mActivity).getSessionManager();
        // getCurrentCastSession gives null when no Cast session is active, and that null is kept
        // until the next initCast.
        mCastSession = mSessionManager.getCurrentCastSession();
    }

    private MediaMetadata createRemoteMediaData() {

        // Only SERIES maps to MEDIA_TYPE_TV_SHOW. UNSCRIPTED_SERIES gets MEDIA_TYPE_MOVIE here,
        // although IS_SERIES marks it 1 below.
        MediaMetadata metadata = new MediaMetadata(TargetType.SERIES.getValue().equalsIgnoreCase(mTarget.getType()) ? MediaMetadata.MEDIA_TYPE_TV_SHOW : MediaMetadata.MEDIA_TYPE_MOVIE);

        // The flags are stored as ints: 1 when the type matches case-insensitively, otherwise 0.
        metadata.putInt(IS_CHANNEL,
                (TargetType.LINEAR_CHANNEL.getValue().equalsIgnoreCase(mTarget.getType())
                        || TargetType.LIVE_CHANNEL.getValue().equalsIgnoreCase(mTarget.getType())) ? 1 : 0);

        metadata.putInt(IS_SPORT,
                (TargetType.LIVE_EVENT.getValue().equalsIgnoreCase(mTarget.getType())) ? 1 : 0);

        metadata.putInt(IS_SERIES,
                (TargetType.SERIES.getValue().equalsIgnoreCase(mTarget.getType())
                        || TargetType.UNSCRIPTED_SERIES.getValue().equalsIgnoreCase(mTarget.getType())) ? 1 : 0);

        metadata.putString(ASSET_ID, mTarget.getVideoId());

        // A year of 0 counts as unknown, and the key is left out.
        if (mTarget.getYear() != 0) {
            metadata.putString(YEAR, String.valueOf(mTarget.getYear()));
        }

        // Live targets skip the caption and fall back to the description. For example, a live
        // target with description "News" gets subtitle "News", and when both are empty the
        // subtitle is "".
        String subtitle = !mTarget.isLive() ? mTarget.getCaption() : "";
        if (TextUtils.isEmpty(subtitle)) {
            subtitle = mTarget.getDescription();
        }
        metadata.putString(MediaMetadata.KEY_TITLE, mTarget.getTitle());
        if (!TextUtils.isEmpty(subtitle)) {
            metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        } else {
            metadata.putString(MediaMetadata.KEY_SUBTITLE, "");
        }

        // Episode and season are added only for the two series types, matching the IS_SERIES check
        // above.
        if (TargetType.SERIES.getValue().equalsIgnoreCase(mTarget.getType())
                || TargetType.UNSCRIPTED_SERIES.getValue().equalsIgnoreCase(mTarget.getType())) {
            metadata.putInt(EPISODE, mTarget.getEpisode());
            metadata.putInt(SEASON, mTarget.getSeason());
        }

        // Images are added in this order: poster, landscape, category icon. A missing one shifts
        // the later images to lower indices.
        if (!TextUtils.isEmpty(mTarget.getPosterImage())) {
            metadata.addImage(
                    new WebImage(Uri.parse(mTarget.getPosterImage())));
        }

        if (!TextUtils.isEmpty(mTarget.getLandscapeImage())) {
            metadata.addImage(
                    new WebImage(Uri.parse(mTarget.getLandscapeImage())));
        }

        if (!TextUtils.isEmpty(mTarget.getCategoryIcon())) {
            metadata.addImage(
                    new WebImage(Uri.parse(mTarget.getCategoryIcon())));
        }
        return metadata;
    }

    private void loadMediaToRemotePlayer() {

        // start building package to send to chromecast
        MediaMetadata metadata = createRemoteMediaData();

        // No stored email is treated as not logged in: the player page is closed through the
        // callback and nothing is sent.
        String userEmail = mUserInfo.retrieveUserEmail(getActivity());

        if (TextUtils.isEmpty(userEmail)) {
            mCallback.closePlayerPage();
            return;
        }

        String targetType = mTarget.getType();
        // && binds tighter than ||, so the missing-end-time check applies only to LIVE_EVENT.
        // Channels are always LIVE, while a live event with an end time set becomes BUFFERED.
        int streamType =
                TargetType.LINEAR_CHANNEL.getValue().equalsIgnoreCase(targetType)
                        || TargetType.LIVE_CHANNEL.getValue().equalsIgnoreCase(targetType)
                        || TargetType.LIVE_EVENT.getValue().equalsIgnoreCase(targetType)
                        && TextUtils.isEmpty(mTarget.getLiveEventEnd()) ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;

        MediaInfo.Builder mediaInfoBuilder = new MediaInfo.Builder(
                mTarget.getVideoId())
                .setContentType(VIDEO_FORMAT)
                .setStreamType(streamType)
                .setStreamDuration(mTarget.getDuration() * 1000L)
                .setMetadata(metadata);

        // Add custom data for application to read.
        JSONObject customData = createCustomDataForReceiver();
        if (customData != null) {
            mediaInfoBuilder.setCustomData(customData);
        }

        // Metadata and custom data are already built at this point. Without a session or remote
        // client the method returns silently and nothing loads.
        if (mCastSession == null || mCastSession.getRemoteMediaClient() == null) {
            return;
        }

        mRemoteMediaClient = mCastSession.getRemoteMediaClient();
        // The callback is registered before load so that the status update caused by this load
        // reaches it.
        mRemoteMediaClient.registerCallback(remoteMediaCallback);

        MediaLoadOptions.Builder mediaOptionsBuilder = new MediaLoadOptions.Builder();

        MediaInfo mediaInfo = mediaInfoBuilder.build();
        mediaOptionsBuilder.setAutoplay(true);
        mediaOptionsBuilder.setPlayPosition(mPosition);
        MediaLoadOptions mediaOptions = mediaOptionsBuilder.build();

        // The load result only feeds the AppRater counters: one more successful play or one more
        // player failure.
        mRemoteMediaClient.load(mediaInfo, mediaOptions).setResultCallback(new ResultCallbacks<RemoteMediaClient.MediaChannelResult>() {
            @Override
            public void onSuccess(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                AppRater.INSTANCE.increaseNumOfSuccessPlaysByOne(mActivity);
            }

            @Override
            public void onFailure(@NonNull Status status) {
                AppRater.INSTANCE.increaseNumOfPlayerFailuresByOne(mActivity);
            }
        });
    }

    /**
     * onStatusUpdated fires on any status change. The first one seen while mActivity is set opens
     * ExpandedControlsActivity, schedules the broadcast and unregisters, so this runs once per
     * registration.
     */
    private RemoteMediaClient.Callback remoteMediaCallback = new RemoteMediaClient.Callback() {
        // Holds the application context so the delayed broadcast does not depend on mActivity,
        // which onDestroy may clear within those ten seconds.
        private Context mAppContext;

        @Override
        public void onStatusUpdated() {
            if (mActivity != null) {
                mAppContext = mActivity.getApplicationContext();
                Intent intent = new Intent(mActivity, ExpandedControlsActivity.class);
                mActivity.startActivity(intent);

                // The Handler posts to the looper of the thread that runs onStatusUpdated, after
                // CAST_DELAY milliseconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        broadcastCastConnected();
                    }
                }, CAST_DELAY);
                mRemoteMediaClient.unregisterCallback(remoteMediaCallback);
            }
        }

        private void broadcastCastConnected() {
            Intent intent = new Intent("cast_connected_message");
            LocalBroadcastManager.getInstance(mAppContext).sendBroadcast(intent);
        }

        @Override
        public void onMetadataUpdated() {
        }

        @Override
        public void onQueueStatusUpdated() {
        }

        @Override
        public void onPreloadStatusUpdated() {
        }

        @Override
        public void onSendingRemoteMediaRequest() {
        }

        @Override
        public void onAdBreakStatusUpdated() {
        }
    };

    /**
     * Fills the JSON step by step. A JSONException stops the remaining puts but still returns what
     * was added, so the result is never null.
     */
    public JSONObject createCustomDataForReceiver() {

        JSONObject customData = new JSONObject();
        FragmentActivity activity = getActivity();
        try {

            if (getActivity() != null) {
                String token = mUserInfo.retrieveLoginToken(getActivity());
                if (!TextUtils.isEmpty(token)) {
                    // Only the first "Bearer " is removed, so "Bearer abc" becomes "abc".
                    // replaceFirst treats the prefix as a regex, but it has no special characters.
                    customData.put(JWT, token.replaceFirst(BEARER_PREFIX, ""));
                }
            }

            customData.put(USER_ID, mUserInfo.getUserId(activity));
            customData.put(COUNTRY_CODE, mPelvirenApplication.getDeviceInfo().getCountryCodeFromLocale());

            // -1 means no program, and the key is left out.
            if (mChannelProgramId != -1) {
                customData.put(PROGRAM_ID, mChannelProgramId);
            }

            UserSettings userSettings = mPelvirenApplication.getUserSettings();
            String subtitleLanguage = userSettings.getPreferredSubtitlesLanguage();
            // An empty preferred subtitle language is sent as "none".
            customData.put(SUBTITLE_LANGUAGE, TextUtils.isEmpty(subtitleLanguage) ? NO_SUBTITLE_TEXT : subtitleLanguage);

            DeviceInfo deviceInfo = mPelvirenApplication.getDeviceInfo();
            String deviceLocale = deviceInfo.getDeviceLocale();
            // The device locale is turned into an ISO 639-1 code, which is passed to
            // getPreferredAudioLanguage.
            String iso639_1 = deviceInfo.getISO639_1FromLocale(deviceLocale, false);
            String preferredAudioLanguage = userSettings.getPreferredAudioLanguage(iso639_1);
            customData.put(AUDIO_LANGUAGE, preferredAudioLanguage);
            customData.put(ASSET_TITLE, mTarget.getTitle());
            // Always false here.
            customData.put(LOG_ON_SCREEN, false);

        } catch (JSONException e) {
            // ignore
        }

        return customData;
    }
}
