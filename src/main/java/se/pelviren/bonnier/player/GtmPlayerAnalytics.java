/*
 * Turns player callbacks into Google Tag Manager data layer pushes for one video target.
 * onStateChanged and onProgressChanged store the latest play request, position, duration and
 * percentage in fields. The private senders read those fields and hand the values to static
 * helpers, which build nested maps and push them to the application's DataLayer. A stream-start
 * event is pushed once, at the first ready state. A stream-end event is pushed at most once and
 * only after that start, either at the ended state or on release. Quartile events are pushed once
 * each for on-demand video, and error and watch-again events are pushed on direct calls.
 */
package se.pelviren.bonnier.player;

import com.google.android.gms.tagmanager.DataLayer;

import java.util.Map;

import se.b17g.player.events.PlayerListener;
import se.pelviren.bonnier.analytics.VideoDescription;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.util.DateTimeUtils;
import se.pelviren.bonnier.util.GtmAnalytics;

public final class GtmPlayerAnalytics implements PlayerListener {

    /**
     * Used as the segment0started value for live targets instead of "true" or "false".
     */
    private static final String VIDEO_SEGMENT_START_FROM_0_LIVE = "live";
    private static final String KEY_VIDEO_SEGMENT_0_STARTED = "segment0started";
    private static final String KEY_VIDEO_STREAM_TYPE_LIVE = "Live";
    private static final String KEY_VIDEO_STREAM_TYPE_VOD = "VOD";

    private static final String EVENT_STREAM_START = "gaStreamStart";
    private static final String EVENT_STREAM_END = "gaStreamEnd";
    private static final String EVENT_VIDEO_PROGRESS = "videoProgress";
    private static final String EVENT_VALUE_VIDEO_PAUSE = "videoPause";
    private static final String EVENT_VALUE_VIDEO_PLAY = "videoPlay";
    private static final String EVENT_VIDEO_ERROR = "videoError";
    private static final String KEY_VIDEO_TYPE = "videoType";
    private static final String KEY_VIDEO_STREAMING_QUALITY_PLAYER = "activeStreamingQuality";
    private static final String KEY_VIDEO_PROGRESS = "videoProgress";
    private static final String KEY_PERCENT_PLAY = "percentPlay";
    private static final String KEY_MILLI_SECOND_PLAY = "millisecondsPlay";
    private static final String KEY_PERCENT_PAUSE = "percentPause";
    private static final String KEY_MILLI_SECOND_PAUSE = "millisecondsPause";
    private static final String KEY_PERCENT_WATCHED = "percentWatched";
    private static final String KEY_MILLI_SECOND_WATCHED = "millisecondsWatched";
    private static final String KEY_EVENT_VIDEO_PROGRESS = "videoProgress";
    private static final String KEY_ERROR = "error";
    private static final String KEY_ERROR_CODE = "code";
    private static final String KEY_ERROR_REASON = "reason";
    private static final String KEY_TIMESTAMP = "timestamp";

    private static final String TAG = "TagManagerPlugin";
    private boolean mLogEnabled = true;

    private Target mTarget;
    private String mVideoQualityGTMTag;
    /**
     * The resume position and percentage are set only in the constructor and go unchanged into
     * every play and pause event.
     */
    private long mResumePosition = 0;
    private long mResumePercentage = 0;
    private boolean mEnabled = false;
    /**
     * Holds the last play or pause that was reported. Starting at true means the first ready state
     * with playback requested sends no play event; a play event is sent only after a pause event
     * has been sent.
     */
    private boolean isPlayingState = true;
    private String mVideoId = "";
    /**
     * None of the quartile flags is ever reset, so each quartile is reported at most once for the
     * life of this instance.
     */
    private boolean mQuartile25Sent = false;
    private boolean mQuartile50Sent = false;
    private boolean mQuartile75Sent = false;
    private boolean mQuartile100Sent = false;
    /**
     * Together these two flags make the start and end events one-shot, and they make the end event
     * depend on the start.
     */
    private boolean mHasSentStartStream = false;
    private boolean mHasSentEndStream = false;
    private boolean mIsLive = false;
    private long mPosition = 0;
    private long mDuration = 0;
    /**
     * The last computed percentage. It is kept as it was when a progress callback reports a zero
     * position or duration.
     */
    private int mPercentage = 0;
    /**
     * Holds the playWhenReady value from the last state change. It gates quartile, play and pause
     * events.
     */
    private boolean mIsPlaying = false;

    /**
     * The target must not be null. Its video id and live flag are read once here and are not
     * refreshed later.
     */
    public GtmPlayerAnalytics(Target target, String videoQualityGtmTag, long resumePosition,
            long resumePercentage) {
        mTarget = target;
        mVideoQualityGTMTag = videoQualityGtmTag;
        mResumePosition = resumePosition;
        mResumePercentage = resumePercentage;
        mVideoId = mTarget.getVideoId();
        mIsLive = mTarget.isLive();
    }

    @Override
    public final void onProgressChanged(long position, long duration, boolean skip) {
        // Skipped callbacks leave every field untouched.
        if (skip) {
            return;
        }
        mPosition = position;
        mDuration = duration;
        // The guard avoids division by zero before the duration is known.
        if (mPosition > 0 && mDuration > 0) {
            // Integer division truncates. For example, position 30000 with duration 120000 gives
            // 25, while position 29999 gives 24.
            mPercentage = (int) ((mPosition * 100) / mDuration);
        }
        // Live targets never get quartile events, but their position is still stored for the start
        // and pause events.
        if (mIsPlaying && !mIsLive) {
            sendQuartileProgressToAnalytics(mPercentage, (int) mDuration);
        }
    }

    @Override
    public final void onStateChanged(int state, boolean playWhenReady, boolean skip) {
        if (skip) {
            return;
        }
        // The flag is stored before the switch so that sendPlayEvent and sendPauseEvent check the
        // new value.
        mIsPlaying = playWhenReady;
        switch (state) {
            // ready
            case 3:
                // This is called on every ready state, but only the first call pushes.
                // segment0started depends on mPosition at that moment, which comes from whichever
                // progress callback arrived before.
                sendStartStreamEvent();
                if (playWhenReady) {
                    // Play and pause events are pushed only when the reported state flips, so
                    // repeated ready callbacks with the same play request push nothing.
                    if (!isPlayingState) {
                        isPlayingState = true;
                        sendPlayEvent();
                    }
                } else {
                    if (isPlayingState) {
                        isPlayingState = false;
                        sendPauseEvent();
                    }
                }
                break;

            // ended
            case 4:
                sendEndStreamEvent();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onReleased() {
        // The end event is not pushed here if the start was never pushed or the end was already
        // pushed at the ended state.
        mEnabled = false;
        sendEndStreamEvent();
    }

    private void sendStartStreamEvent() {
        if (!mHasSentStartStream) {
            int playerPosition = (int) mPosition;
            String segment0Started;
            if (mIsLive) {
                segment0Started = VIDEO_SEGMENT_START_FROM_0_LIVE;
            } else {
                // A VOD target counts as started from zero only if the last stored position is
                // exactly 0. A resumed playback whose first progress arrived before the ready
                // state gives "false".
                segment0Started = (playerPosition == 0 ? "true" : "false");
            }
            String videoType = mIsLive ? KEY_VIDEO_STREAM_TYPE_LIVE : KEY_VIDEO_STREAM_TYPE_VOD;
            String timestamp = DateTimeUtils.formatCurrentTimeToHoursMinutes();
            log("sendStartStreamEvent " + VideoDescription.Companion.createVideoDescription(mTarget, segment0Started)
                            + " season:" + mTarget.getSeason() + " timestamp: " + timestamp);
            // A null season becomes 0. The description is built once for the log call and again
            // for the push.
            sendStartStreamEvent(mVideoQualityGTMTag, videoType, PelvirenApplication.getDataLayer(),
                                 VideoDescription.Companion.createVideoDescription(mTarget, segment0Started),
                                 mTarget.getSeason() != null ? mTarget.getSeason() : 0, timestamp);
            mHasSentStartStream = true;
        }
    }

    private void sendEndStreamEvent() {
        // Requiring the start flag keeps an end event from being pushed for a stream whose start
        // was never reported.
        if (!mHasSentEndStream && mHasSentStartStream) {
            int playerPosition = (int) mPosition;
            String segment0Started;
            if (mIsLive) {
                segment0Started = VIDEO_SEGMENT_START_FROM_0_LIVE;
            } else {
                segment0Started = (playerPosition == 0 ? "true" : "false");
            }
            String videoType = mIsLive ? KEY_VIDEO_STREAM_TYPE_LIVE : KEY_VIDEO_STREAM_TYPE_VOD;
            log("sendEndStreamEvent " + VideoDescription.Companion.createVideoDescription(mTarget, segment0Started)
                            + " season:" + mTarget.getSeason());
            sendEndStreamEvent(mVideoQualityGTMTag, videoType, PelvirenApplication.getDataLayer(),
                               VideoDescription.Companion.createVideoDescription(mTarget, segment0Started),
                               mTarget.getSeason() != null ? mTarget.getSeason() : 0);
            mHasSentEndStream = true;
        }
    }

    /**
     * Pushes one map with a nested video map holding id, name, category and variant. castType is
     * always the empty string.
     */
    private static void sendStartStreamEvent(String videoStreamQuality, String videoType, DataLayer dataLayer, VideoDescription videoDescription, int season, String timestamp) {
        Map<String, Object> videoProperties = DataLayer.mapOf("id", videoDescription.getId(),
                "name", videoDescription.getName(),
                "category", videoDescription.getCategory(),
                "variant", videoDescription.getVariant());

        dataLayer.push(DataLayer.mapOf("event", EVENT_STREAM_START,
                "programAssetSeason", season,
                KEY_VIDEO_STREAMING_QUALITY_PLAYER, videoStreamQuality,
                KEY_VIDEO_TYPE, videoType,
                KEY_VIDEO_SEGMENT_0_STARTED, videoDescription.getSegment0started(),
                "castType", "",
                KEY_TIMESTAMP, timestamp,
                "video", videoProperties));
    }

    /**
     * Unlike the start event, this map carries no segment0started or timestamp key.
     */
    private static void sendEndStreamEvent(String videoStreamQuality, String videoType, DataLayer dataLayer, VideoDescription videoDescription, int season) {
        Map<String, Object> videoProperties = DataLayer.mapOf("id", videoDescription.getId(),
                "name", videoDescription.getName(),
                "category", videoDescription.getCategory(),
                "variant", videoDescription.getVariant());

        dataLayer.push(DataLayer.mapOf("event", EVENT_STREAM_END,
                "programAssetSeason", season,
                KEY_VIDEO_STREAMING_QUALITY_PLAYER, videoStreamQuality,
                "castType", "",
                KEY_VIDEO_TYPE, videoType,
                "video", videoProperties));
    }

    /**
     * Uses the video id captured in the constructor, so it works even before any state or progress
     * callback.
     */
    public final void sendError(String errorCode, String errorMsg) {
        log("sendError ");
        sendPlayerError(PelvirenApplication.getDataLayer(), errorCode, errorMsg, mVideoId,
                        mVideoQualityGTMTag);
    }

    public final void sendClickOnWatchAgain() {
        log("sendClickOnWatchAgain");
        GtmAnalytics.sendClickOnWatchAgain(PelvirenApplication.getDataLayer());
    }

    /**
     * Each threshold is checked independently in ascending order. A jump to 80 percent in one
     * callback therefore pushes the 25, 50 and 75 events in that order during the same call.
     */
    private void sendQuartileProgressToAnalytics(long percentage, long duration) {
        if (percentage >= 25 && !mQuartile25Sent) {
            log("Sending 25 quartile " + VideoDescription.Companion.createVideoDescription(mTarget));
            sendPlayerPassingQuartileEvents(PelvirenApplication.getDataLayer(), VideoDescription.Companion.createVideoDescription(mTarget), 0.25, duration, mVideoQualityGTMTag);
            mQuartile25Sent = true;
        }
        if (percentage >= 50 && !mQuartile50Sent) {
            log("Sending 50 quartile " + VideoDescription.Companion.createVideoDescription(mTarget));
            sendPlayerPassingQuartileEvents(PelvirenApplication.getDataLayer(), VideoDescription.Companion.createVideoDescription(mTarget), 0.5, duration, mVideoQualityGTMTag);
            mQuartile50Sent = true;
        }
        if (percentage >= 75 && !mQuartile75Sent) {
            log("Sending 75 quartile " + VideoDescription.Companion.createVideoDescription(mTarget));
            sendPlayerPassingQuartileEvents(PelvirenApplication.getDataLayer(), VideoDescription.Companion.createVideoDescription(mTarget), 0.75, duration, mVideoQualityGTMTag);
            mQuartile75Sent = true;
        }
        // The last event fires at 99 rather than 100, because truncation can keep the computed
        // percentage below 100 near the end. For example, position 9995 with duration 10000 gives
        // 99.
        if (percentage >= 99 && !mQuartile100Sent) {
            log("Sending 100 quartile " + VideoDescription.Companion.createVideoDescription(mTarget));
            // The int 1 is widened to the double 1.0 to match the other quartile values.
            sendPlayerPassingQuartileEvents(PelvirenApplication.getDataLayer(), VideoDescription.Companion.createVideoDescription(mTarget), 1, duration, mVideoQualityGTMTag);
            mQuartile100Sent = true;
        }
    }

    private void sendPlayEvent() {
        // Play events are sent only while playback is requested, pause events only while it is
        // not. The resume percentage
        // and position are the constructor values and never change.
        if (mIsPlaying) {
            // The stored duration is narrowed to int before it is reported as the video length.
            int mDurationInSec = (int) mDuration;
            log("sendPlayEvent " + VideoDescription.Companion.createVideoDescription(mTarget) + ", " + mResumePercentage + ", " + mResumePosition + ", " + mDurationInSec);
            sendVideoPlayEvent(PelvirenApplication.getDataLayer(), VideoDescription.Companion.createVideoDescription(mTarget), mResumePercentage, mResumePosition, mDurationInSec, mVideoQualityGTMTag);
        }
    }

    private void sendPauseEvent() {
        if (!mIsPlaying) {
            int pausePositionInSecond = (int) mPosition;
            int durationInSec = (int) mDuration;
            // This is the percentage from the last progress callback with nonzero values, so it
            // can trail the current position.
            int watchedPercentage = mPercentage;
            log("sendPauseEvent " + VideoDescription.Companion.createVideoDescription(mTarget) + ", " + mResumePercentage + ", " + mResumePosition + ", " + watchedPercentage + ", " + pausePositionInSecond + ", " + durationInSec + ", " + mVideoQualityGTMTag);
            sendVideoPauseEvent(PelvirenApplication.getDataLayer(), VideoDescription.Companion.createVideoDescription(mTarget), mResumePercentage, mResumePosition, watchedPercentage, pausePositionInSecond, durationInSec, mVideoQualityGTMTag);
        }
    }

    /**
     * The video map here also carries brand, length and streaming quality, none of which the
     * stream events include.
     */
    private static void sendVideoPlayEvent(DataLayer dataLayer, VideoDescription videoDescription, long playFromPercent,
            long playFromSeconds, int videoTotalDuration, String videoStreamQuality) {
        Map<String, Object> videoProperties = DataLayer.mapOf("id", videoDescription.getId(),
                "name", videoDescription.getName(),
                "category", videoDescription.getCategory(),
                "brand", videoDescription.getBrand(),
                "variant", videoDescription.getVariant(),
                "length", videoTotalDuration,
                KEY_VIDEO_STREAMING_QUALITY_PLAYER, videoStreamQuality);

        dataLayer.push(DataLayer.mapOf("event", EVENT_VALUE_VIDEO_PLAY,
                KEY_PERCENT_PLAY, playFromPercent,
                KEY_MILLI_SECOND_PLAY, playFromSeconds,
                "video", videoProperties));
    }

    /**
     * The arguments map to keys in order: playFromPercent to percentPause, playFromSeconds to
     * millisecondsPause, pausedAtPercent to percentWatched, and watchedUpToSeconds to
     * millisecondsWatched.
     */
    private static void sendVideoPauseEvent(DataLayer dataLayer, VideoDescription videoDescription, long playFromPercent,
            long playFromSeconds, long pausedAtPercent, long watchedUpToSeconds, int videoTotalDuration,
            String videoStreamQuality) {
        Map<String, Object> videoProperties = DataLayer.mapOf("id", videoDescription.getId(),
                "name", videoDescription.getName(),
                "category", videoDescription.getCategory(),
                "brand", videoDescription.getBrand(),
                "variant", videoDescription.getVariant(),
                "length", videoTotalDuration,
                KEY_VIDEO_STREAMING_QUALITY_PLAYER, videoStreamQuality);
        dataLayer.push(DataLayer.mapOf("event", EVENT_VALUE_VIDEO_PAUSE,
                KEY_PERCENT_PAUSE, playFromPercent,
                KEY_MILLI_SECOND_PAUSE, playFromSeconds,
                KEY_PERCENT_WATCHED, pausedAtPercent,
                KEY_MILLI_SECOND_WATCHED, watchedUpToSeconds, "video", videoProperties));
    }

    /**
     * Progress is sent as a fraction between 0.25 and 1, under a key that shares its string with
     * the event name.
     */
    private static void sendPlayerPassingQuartileEvents(DataLayer dataLayer, VideoDescription videoDescription,
            double videoProgressPercentage, long videoTotalDuration, String videoStreamQuality) {
        Map<String, Object> videoProperties = DataLayer.mapOf("id", videoDescription.getId(),
                "name", videoDescription.getName(),
                "category", videoDescription.getCategory(),
                "brand", videoDescription.getBrand(),
                "variant", videoDescription.getVariant(),
                "length", videoTotalDuration,
                KEY_VIDEO_STREAMING_QUALITY_PLAYER, videoStreamQuality);

        dataLayer.push(DataLayer.mapOf("event", EVENT_VIDEO_PROGRESS,
                KEY_EVENT_VIDEO_PROGRESS, videoProgressPercentage,
                "video", videoProperties));
    }

    /**
     * The error details sit in a nested map under the error key, not at the top level. The method
     * is public and static, so it can be called without an instance.
     */
    public static void sendPlayerError(DataLayer dataLayer, String errorCode, String errorReasonCode,
            String videoId, String videoStreamQuality) {
        dataLayer.push(DataLayer.mapOf("event", EVENT_VIDEO_ERROR, KEY_ERROR,
                DataLayer.mapOf(KEY_ERROR_CODE, errorCode,
                        KEY_ERROR_REASON, errorReasonCode,
                        "videoId", videoId,
                        KEY_VIDEO_STREAMING_QUALITY_PLAYER, videoStreamQuality)));
    }

    /**
     * The body is empty, so the messages the senders build are not written anywhere. Their
     * arguments, including the VideoDescription calls, are still evaluated.
     */
    private void log(String message) {
    }
}
