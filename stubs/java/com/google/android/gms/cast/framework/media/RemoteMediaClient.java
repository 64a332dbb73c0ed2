// Stand-in for the Cast framework's RemoteMediaClient (the Cast framework is not on the build): the
// player of the stand-in receiver. A load keeps the MediaInfo and its custom data and reports a
// playing (or, without autoplay, paused) status whose position advances with the clock; play,
// pause, seek and stop change that status. Callbacks and progress reports arrive on the main looper.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing here checks the calling thread, unlike the library's RemoteMediaClient, most of whose
 * methods throw IllegalStateException when called off the main thread. Requests also take effect
 * locally at once, where the library waits for the receiver's status message before its state,
 * callbacks and results change.
 */
public class RemoteMediaClient {

    private final CastSession mSession;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Callback> mCallbacks = new ArrayList<>();
    private final Map<ProgressListener, Runnable> mProgressListeners = new LinkedHashMap<>();

    private MediaInfo mMediaInfo;
    private JSONObject mCustomData;
    private int mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
    /** Position in ms at mPositionTime (elapsed realtime). */
    private long mPosition;
    private long mPositionTime;

    public RemoteMediaClient(CastSession session) {
        mSession = session;
    }

    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, MediaLoadOptions loadOptions) {
        if (mediaInfo == null) {
            throw new IllegalArgumentException("mediaInfo cannot be null");
        }
        if (!mSession.isConnected()) {
            return result(new Status(Status.INTERNAL_ERROR, "not connected"));
        }
        notifySendingRequest();
        mMediaInfo = mediaInfo;
        mCustomData = mediaInfo.getCustomData();
        mPlayerState = loadOptions.getAutoplay() ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
        setPosition(Math.max(0, loadOptions.getPlayPosition()));
        notifyMetadataUpdated();
        notifyStatusUpdated();
        for (Map.Entry<ProgressListener, Runnable> entry : mProgressListeners.entrySet()) {
            mHandler.removeCallbacks(entry.getValue());
            mHandler.post(entry.getValue());
        }
        return result(Status.RESULT_SUCCESS);
    }

    public PendingResult<MediaChannelResult> play() {
        return changeState(MediaStatus.PLAYER_STATE_PLAYING);
    }

    public PendingResult<MediaChannelResult> pause() {
        return changeState(MediaStatus.PLAYER_STATE_PAUSED);
    }

    public void togglePlayback() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /** Moves to the position in ms, not before 0 and, for media with a duration, not past it. */
    public PendingResult<MediaChannelResult> seek(long position) {
        if (!hasMediaSession()) {
            return result(new Status(Status.INTERNAL_ERROR, "no media loaded"));
        }
        notifySendingRequest();
        long duration = getStreamDuration();
        long target = Math.max(0, position);
        if (!isLiveStream() && duration > 0) {
            target = Math.min(target, duration);
        }
        setPosition(target);
        notifyStatusUpdated();
        return result(Status.RESULT_SUCCESS);
    }

    /** Ends the media on the receiver; the player goes idle and the media is dropped. */
    public PendingResult<MediaChannelResult> stop() {
        if (!hasMediaSession()) {
            return result(new Status(Status.INTERNAL_ERROR, "no media loaded"));
        }
        notifySendingRequest();
        mMediaInfo = null;
        mCustomData = null;
        mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
        setPosition(0);
        for (Runnable tick : mProgressListeners.values()) {
            mHandler.removeCallbacks(tick);
        }
        notifyStatusUpdated();
        return result(Status.RESULT_SUCCESS);
    }

    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    /** The receiver's status, or null when no media is loaded. */
    public MediaStatus getMediaStatus() {
        if (mMediaInfo == null) {
            return null;
        }
        return new MediaStatus(mMediaInfo, mPlayerState, getApproximateStreamPosition(), new long[0], mCustomData);
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public boolean hasMediaSession() {
        return mMediaInfo != null;
    }

    public boolean isPlaying() {
        return mPlayerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return mPlayerState == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public boolean isLiveStream() {
        return mMediaInfo != null && mMediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    /** The position in ms, advanced by the time played since the last change. */
    public long getApproximateStreamPosition() {
        if (mPlayerState != MediaStatus.PLAYER_STATE_PLAYING) {
            return mPosition;
        }
        return mPosition + (SystemClock.elapsedRealtime() - mPositionTime);
    }

    public long getStreamDuration() {
        return mMediaInfo != null ? mMediaInfo.getStreamDuration() : 0;
    }

    public void registerCallback(Callback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    /** Reports the position and duration every periodMs while media is loaded. */
    public boolean addProgressListener(final ProgressListener listener, final long periodMs) {
        if (listener == null || mProgressListeners.containsKey(listener)) {
            return false;
        }
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!hasMediaSession() || !mProgressListeners.containsKey(listener)) {
                    return;
                }
                listener.onProgressUpdated(getApproximateStreamPosition(), getStreamDuration());
                mHandler.postDelayed(this, periodMs);
            }
        };
        mProgressListeners.put(listener, tick);
        if (hasMediaSession()) {
            mHandler.postDelayed(tick, periodMs);
        }
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        Runnable tick = mProgressListeners.remove(listener);
        if (tick != null) {
            mHandler.removeCallbacks(tick);
        }
    }

    /**
     * The state switches at once and the returned result is already a success; the library's play
     * and pause only send a request, and both the new state and the result follow the receiver's
     * reply.
     */
    private PendingResult<MediaChannelResult> changeState(int playerState) {
        if (!hasMediaSession()) {
            return result(new Status(Status.INTERNAL_ERROR, "no media loaded"));
        }
        notifySendingRequest();
        long position = getApproximateStreamPosition();
        mPlayerState = playerState;
        setPosition(position);
        notifyStatusUpdated();
        return result(Status.RESULT_SUCCESS);
    }

    private void setPosition(long position) {
        mPosition = position;
        mPositionTime = SystemClock.elapsedRealtime();
    }

    /**
     * Success results carry the loaded item's custom data here, while the library's results carry
     * the custom data the receiver sent back.
     */
    private PendingResult<MediaChannelResult> result(Status status) {
        MediaChannelPendingResult pending = new MediaChannelPendingResult();
        pending.setResult(new MediaChannelResultImpl(status, status.isSuccess() ? mCustomData : null));
        return pending;
    }

    private void notifySendingRequest() {
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onSendingRemoteMediaRequest();
        }
    }

    private void notifyMetadataUpdated() {
        mHandler.post(() -> {
            for (Callback callback : new ArrayList<>(mCallbacks)) {
                callback.onMetadataUpdated();
            }
        });
    }

    private void notifyStatusUpdated() {
        mHandler.post(() -> {
            for (Callback callback : new ArrayList<>(mCallbacks)) {
                callback.onStatusUpdated();
            }
        });
    }

    public interface ProgressListener {

        void onProgressUpdated(long progressMs, long durationMs);
    }

    public interface MediaChannelResult extends Result {

        JSONObject getCustomData();
    }

    public static class Callback {

        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        public void onPreloadStatusUpdated() {
        }

        public void onSendingRemoteMediaRequest() {
        }

        public void onAdBreakStatusUpdated() {
        }
    }

    private static final class MediaChannelResultImpl implements MediaChannelResult {

        private final Status mStatus;
        private final JSONObject mCustomData;

        MediaChannelResultImpl(Status status, JSONObject customData) {
            mStatus = status;
            mCustomData = customData;
        }

        @Override
        public Status getStatus() {
            return mStatus;
        }

        @Override
        public JSONObject getCustomData() {
            return mCustomData;
        }
    }

    private static final class MediaChannelPendingResult extends BasePendingResult<MediaChannelResult> {

        @Override
        protected MediaChannelResult createFailedResult(Status status) {
            return new MediaChannelResultImpl(status, null);
        }
    }
}
