/*
 * Reports playback analytics as JSON events sent by HTTP POST. Player callbacks arrive through
 * onProgressChanged and onStateChanged, and both are ignored unless isActive is set. Progress
 * events are also dropped until sessionOpen is true. createEvent builds each event with the shared
 * sessionId and a rising sequenceNumber, and postEvent hands it to an AsyncTask that sends one
 * request through OkHttp. A session ends at most once: STATE_ENDED and endSession both go through
 * sendSessionEnd.
 */
package se.b17g.player.analytics;

import android.os.AsyncTask;

import com.google.android.exoplayer2.Player;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import se.b17g.player.events.PlayerListener;
import se.b17g.player.util.DebugLog;
import se.b17g.player.util.HttpClientFactory;

public final class EventTracker implements PlayerListener {
    /**
     * Values for platform, which createEvent copies into every event; the constructor picks
     * MOBILE.
     */
    public static String MOBILE = "mobile";
    public static String TABLET = "tablet";
    public static String BIGSCREEN = "bigscreen";
    private static String COMPUTER = "computer";
    public String url;
    public String videoId;
    public String service;
    public boolean sessionOpen;
    /**
     * Last reported playhead; it is -1 until the first unbuffered progress update.
     */
    public long position;
    public boolean isLive;
    public boolean isActive;
    public String authToken;

    private long duration;
    /**
     * Minimum gap in milliseconds between throttled progress events. The default -1 makes
     * onProgressChanged send on every unbuffered update, because now + 1 exceeds any earlier
     * lastProgressTime.
     */
    public int progressIntervalMs;

    public String platform;

    public String sessionId;
    public int sequenceNumber;
    private boolean started;
    private boolean playing;
    /**
     * Wall-clock milliseconds of the last progress event, and the end point for
     * getElapsedPosition.
     */
    public long lastProgressTime;
    /**
     * Baseline subtracted from lastProgressTime to give the elapsed position that is used for live
     * content.
     */
    public long seekOrigin;
    private String apiKey;
    private boolean sendingProgress;
    private int eventCount;


    public EventTracker() {
        isActive = false;
        progressIntervalMs = -1;
        platform = MOBILE;
        // One random id per tracker instance, shared by every event this object sends.
        sessionId = UUID.randomUUID().toString();
        sequenceNumber = 0;
        apiKey = "";
        sessionOpen = false;
        sendingProgress = false;
        position = -1;
        duration = -1;
        eventCount = 1;
        started = false;
        playing = false;
        lastProgressTime = 0;
        seekOrigin = 0;

    }

    /**
     * The order matters: sendSessionEnd returns early once isActive is false, so the flag is
     * cleared only after the end event has been posted.
     */
    public final void endSession() {
        sendSessionEnd();
        isActive = false;
    }

    @Override
    public final void onProgressChanged(long position, long duration, boolean buffered) {
        if (isActive && !buffered) {
            this.position = position;
            this.duration = duration;
            long now = System.currentTimeMillis();
            // Throttle example: with progressIntervalMs 10000 and lastProgressTime 1000, an update
            // at 11000 gives 1000, which is not above 1000, so it is skipped; an update at 11001
            // sends.
            if (now - progressIntervalMs > lastProgressTime) {
                lastProgressTime = now;
                sendProgress();
            }
        }
    }

    @Override
    public final void onStateChanged(int state, boolean playWhenReady, boolean isPlayingAd) {
        // Ad state changes are ignored, so ads produce no progress or end events.
        if (isActive && !isPlayingAd) {
            long now = System.currentTimeMillis();

            switch (state) {
                case Player.STATE_IDLE:
                    return;

                case Player.STATE_BUFFERING:
                    return;

                case Player.STATE_READY:
                    if (playWhenReady) {
                        playing = true;
                        // Both READY branches reset the throttle window, so the next
                        // onProgressChanged waits a full interval after this forced event.
                        lastProgressTime = now;
                        sendProgress();
                    } else {
                        playing = false;
                        lastProgressTime = now;
                        sendProgress();
                    }
                    break;

                case Player.STATE_ENDED:
                    // The position becomes the last duration from onProgressChanged. If none
                    // arrived it is -1, which takes the elapsed-time branch of sendSessionEnd.
                    position = this.duration;
                    sendSessionEnd();
                    break;

                default:
                    break;
            }
        }
    }

    public final void sendSessionEnd() {
        if (!isActive) {
            return;
        }

        // sessionOpen is cleared before posting, so at most one sessionEnd goes out per open
        // session, even when endSession() follows STATE_ENDED. Progress events also stop from here
        // on.
        if (sessionOpen) {
            sessionOpen = false;
            try {
                JSONObject sessionEndEvent = createEvent("sessionEnd");
                // Live streams, and any position not above 0, report elapsed time instead. For
                // example, seekOrigin 5000 and lastProgressTime 65000 give 60000.
                if (isLive || position <= 0) {
                    sessionEndEvent.put("position", getElapsedPosition());
                } else {
                    sessionEndEvent.put("position", position);
                }
                postEvent(sessionEndEvent);
            } catch (Exception exception) {}
        }
    }

    private void sendProgress() {
        if (!isActive) {
            return;
        }

        if (!sessionOpen) {
            return;
        }

        // Guards against re-entry while an event is built. The flag is reset after the try whether
        // or not an exception was caught.
        if (!sendingProgress) {
            sendingProgress = true;
            try {
                if (isLive) {
                    JSONObject event = createEvent("progress");
                    event.put("position", getElapsedPosition());
                    postEvent(event);
                }
                // Non-live progress needs a positive position, so the initial -1 and a 0 playhead
                // send nothing.
                if (!isLive && position > 0) {
                    JSONObject event = createEvent("progress");
                    event.put("position", position);
                    postEvent(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendingProgress = false;
        }
    }

    // Time between the seek origin and the last progress update, never negative
    private long getElapsedPosition() {
        long pos = 0;
        // Returns 0 when seekOrigin is at or after lastProgressTime, as with the constructor's 0
        // and 0.
        if (lastProgressTime > seekOrigin) {
            pos = lastProgressTime - seekOrigin;
        }
        return pos;
    }

    /**
     * Event request
     */
    final class EventRequest {

        /**
         * The fields are final and are filled from the tracker's url, authToken and apiKey when
         * postEvent runs, so later changes to those fields do not alter a queued request.
         */
        public final String url;
        public final String authorization;
        public final String apiKey;
        public final JSONObject body;

        /**
         * Create a new instance
         *
         * @param url           The url to send the request to
         * @param authorization The value of the Authorization header
         * @param apiKey        The api key
         * @param body          The body of the event request
         */
        public EventRequest(String url, String authorization, String apiKey, JSONObject body) {
            this.url = url;
            this.authorization = authorization;
            this.apiKey = apiKey;
            this.body = body;
        }

    }

    /**
     * Sends one EventRequest off the main thread. postEvent always passes an EventRequest array,
     * which is what lets the Object[] cast in doInBackground succeed.
     */
    static final class PostEventTask extends AsyncTask {

        private PostEventTask() {
        }

        @Override
        protected final Object doInBackground(Object[] objects) {
            return sendRequest((EventRequest[]) objects);
        }

        private static Boolean sendRequest(EventRequest... requests) {

            // Only the first request is used; postEvent passes exactly one.
            EventRequest request = requests[0];
            if (request.body == null) {
                return Boolean.FALSE;
            }

            String body = request.body.toString();

            try {
                RequestBody emptyBody = RequestBody.create(null, new byte[0]);
                RequestBody payload = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

                Request.Builder builder = new Request.Builder();
                builder.url(request.url)
                        .method("POST", emptyBody)
                        .post(payload)
                        .addHeader("Authorization", request.authorization);

                // The header is sent only for a non-empty key, and the constructor starts apiKey
                // as an empty string.
                if (request.apiKey != null && request.apiKey.length() > 0) {
                    builder.addHeader("x-api-key", request.apiKey);
                }

                Request r = builder.build();

                Response response = FirebasePerfOkHttpClient.execute(HttpClientFactory.getClient().newCall(r));
                // Closing the response body returns the connection to the client.
                response.body().close();

            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder("Got an exception ").append(e.getMessage());
                DebugLog.debug("Wire");
            }

            return null;
        }
    }


    /**
     * Post an event
     *
     * @param event Event
     */
    public final void postEvent(JSONObject event) {

        // The task runs asynchronously and its result is never read.
        EventRequest e = new EventRequest(url, authToken, apiKey, event);

        new PostEventTask().execute(new EventRequest[]{e});
    }

    /**
     * Create an event structure
     *
     * @param type Event type
     * @return event
     * @throws JSONException JSON
     */
    public final JSONObject createEvent(String type) throws JSONException {
        JSONObject event = new JSONObject();
        // Post-increment: the first event carries 0 and the next carries 1. The counter is shared
        // by progress and sessionEnd events.
        event.put("sequenceNumber", sequenceNumber++);
        event.put("sessionId", sessionId);
        event.put("os", "android");
        event.put("platform", platform);
        event.put("player", "BonnierPlayer 2.9.6.1924.126");
        // With Android's org.json, a null videoId or service leaves that key out of the event.
        event.put("videoId", videoId);
        event.put("service", service);
        event.put("eventType", type);
        return event;
    }


}
