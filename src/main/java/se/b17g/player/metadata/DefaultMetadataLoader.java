/*
 * Loads player metadata over HTTP using Android AsyncTasks. An init request fills the shared
 * PlaybackEvent with tracking, ad and environment settings; after that, asset and media requests
 * fill the shared MediaResponse and report back through the Listener. Calls to setAsset and
 * requestCountry that arrive before init has succeeded are recorded in mediaPending and
 * playPending, and InitTask.onPostExecute replays them. Every task reaches the loader through a
 * WeakReference and writes its results into the loader's fields from a worker thread; its
 * onPostExecute then clears the matching in-progress flag on the main thread. stop() sets
 * cancelled, which blocks new tasks and makes MediaDataTask give up between steps, while start()
 * clears it and retries init.
 */
package se.b17g.player.metadata;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import se.b17g.player.api.PlaybackEvent;
import se.b17g.player.api.model.AdSettings;
import se.b17g.player.data.model.MediaResponse;
import se.b17g.player.exceptions.ApiException;
import se.b17g.player.playback.VideoConfig;
import se.b17g.player.util.DebugLog;
import se.b17g.player.util.HttpClientFactory;

/**
 * Handles player metadata
 * 1. load initial configuration data
 * <p>
 * 2. load specific media data on each play
 * 2.1 send json analytics payload data
 * 3. load service and country
 */
public class DefaultMetadataLoader implements MetadataLoader {

    private static final String TAG = "se.b17g.player.a.c.b";

    /**
     * One instance, filled by the init request and later by media loads, and handed to onConfig.
     * It is reused for every asset, so a field keeps its earlier value until a later response
     * overwrites it.
     */
    private final PlaybackEvent playbackEvent = new PlaybackEvent();
    /**
     * One MediaResponse, reused for every asset. Each asset load overwrites it in place, and it is
     * also the source for sendPayload and for the error built when a media load fails.
     */
    private final MediaResponse metadata = new MediaResponse();

    /**
     * Set on the worker thread by fetchConfig only after a successful init response, and reset by
     * stop().
     */
    private boolean initialized = false;
    /**
     * Stops fetchInit from starting a second init while one is in flight. InitTask.onPostExecute
     * clears it after success or failure.
     */
    private boolean initializing = false;
    String domain;
    boolean useProduction;
    /**
     * True while a MediaDataTask runs. setAsset ignores new assets during that time, and stop() or
     * MediaDataTask.onPostExecute clears it.
     */
    private boolean active = false;
    /**
     * true while a country request is running
     */
    public boolean started = false;
    /**
     * Lets the payload be posted at most once per asset. loadMedia resets it.
     */
    private boolean payloadSent = false;
    /**
     * Set when loadMedia is called before init has finished. InitTask checks it after a successful
     * init and then runs loadMedia.
     */
    private boolean mediaPending = false;
    /**
     * Set when requestCountry is called before init has finished. InitTask checks it after a
     * successful init and calls requestCountry again.
     */
    private boolean playPending = false;
    /**
     * Set by stop() and cleared by start(). While set, no init or media task is started, and a
     * finished media task discards its result.
     */
    private boolean cancelled = false;
    private boolean useProgramId = false;
    /**
     * When true and metadata is already valid, MediaDataTask returns at once and reuses the
     * metadata without a new request.
     */
    private boolean live = false;
    private InitTask initTask;
    private MediaDataTask mediaTask;
    private String assetId;
    private String jwt;
    private String authToken;
    private String rememberMe;
    private String programId;
    public Listener listener;

    /**
     * Starts the init request right away, so network work begins at construction. The domain is
     * passed to the backend as the init query parameter.
     */
    public DefaultMetadataLoader(String domain, boolean useProduction) {
        this.domain = domain;
        this.useProduction = useProduction;
        fetchInit();
    }

    /**
     * cancelled must be cleared first, because fetchInit starts no task while it is set. After
     * stop(), initialized and initializing are both false, so init runs again.
     */
    public final void start() {
        cancelled = false;
        fetchInit();
    }

    /**
     * stop loading
     * cancel running requests and reset the loading state
     */
    public final void stop() {
        // Setting cancelled first means a media task that is already finishing drops its result
        // instead of calling onConfig.
        cancelled = true;
        try {
            if (initTask != null) {
                // AsyncTask.cancel(true) may interrupt the worker thread, and a cancelled task
                // gets onCancelled instead of onPostExecute.
                initTask.cancel(true);
            }
            if (mediaTask != null) {
                mediaTask.cancel(true);
            }
        } catch (Exception ex) {
        }
        // These flags are reset here because a cancelled task never reaches the onPostExecute code
        // that would otherwise clear them.
        active = false;
        initializing = false;
        initialized = false;
        started = false;
    }

    public final void setAsset(VideoConfig playbackState) {
        // A new asset is ignored while a media load is running, so the running task is never mixed
        // with new ids or tokens.
        if (!active) {
            live = playbackState.playbackState.live;
            // live survives only when the same asset id is set again. For example, setting live
            // asset 42 the first time forces live to false and fetches; setting 42 again keeps
            // live true, so valid metadata is reused.
            if (assetId == null || !assetId.equals(String.valueOf(playbackState.assetId))) {
                live = false;
            }
            assetId = String.valueOf(playbackState.assetId);
            jwt = playbackState.userId;
            authToken = playbackState.bearerToken;
            rememberMe = playbackState.rememberMeToken;
            // programId always holds the stringified formatIndex, but it is only sent when
            // hasFormatIndex() reports one.
            programId = String.valueOf(playbackState.formatIndex);
            useProgramId = playbackState.hasFormatIndex();
            loadMedia();
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void sendPayload() {
        if (!payloadSent) {
            // A payload needs valid metadata, a playable stream and a log entry. If one is
            // missing, payloadSent stays false, so a later call can still post it.
            if (metadata.isValid() && metadata.stream.isPlayable() && metadata.stream.log != null) {
                new PayloadTask().execute(metadata);
                // The flag is set as soon as the task starts, not when the post succeeds.
                payloadSent = true;
            }
        }
    }

    /**
     * request service and country, or defer it until init has finished
     */
    public final void requestCountry() {
        if (initialized) {
            // started stays true until CountryTask.onPostExecute or stop() clears it.
            started = true;
            new CountryTask(this).execute();
        } else {
            playPending = true;
        }
    }

    /**
     * fetch initial config
     */
    private void fetchInit() {
        if (!initialized && !initializing) {
            // initializing is set before the cancelled check.
            initializing = true;
            if (!cancelled) {
                initTask = new InitTask(this);
                initTask.execute();
            }
        }
    }

    /**
     * fetch media data, or defer it until init has finished
     */
    private void loadMedia() {
        // Reset before the init check, so a new asset can send its own payload even when its load
        // is deferred.
        payloadSent = false;
        if (this.initialized) {
            if (!cancelled) {
                active = true;
                // A new MediaDataTask is created for each load, since an AsyncTask instance can
                // run only once.
                mediaTask = new MediaDataTask(this);
                mediaTask.execute();
            }
        } else {
            mediaPending = true;
        }
    }

    /**
     * Posts final metadata payload to back end
     */
    static final class PayloadTask extends AsyncTask<MediaResponse, Void, Boolean> {

        @Override
        protected final Boolean doInBackground(MediaResponse... params) {
            // Runs on the worker thread. The returned value is not read by any code here.
            return postPayload(params);
        }

        private static Boolean postPayload(MediaResponse... mediaResponse) {
            try {
                // Posts "payload=" plus the stream's log data, form-encoded, to the log URL of the
                // first argument. Any exception is swallowed and TRUE is returned either way.
                String url = mediaResponse[0].stream.log.url;
                String postData = "payload=" + mediaResponse[0].stream.log.data;

                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), postData);
                // post(body) replaces the empty body given to method(), so the request carries the
                // form data.
                Request request = new Request.Builder()
                        .url(url)
                        .method("POST",
                                RequestBody.create(null, new byte[0]))
                        .post(body)
                        .build();

                Call call = HttpClientFactory.getClient().newCall(request);
                Response result = FirebasePerfOkHttpClient.execute(call);
                // Closing the body releases the connection back to the shared client.
                result.body().close();
            } catch (Exception ex) {

            }
            return Boolean.TRUE;
        }
    }

    /**
     * async Init task
     */
    static final class InitTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Holding the loader weakly means a running task does not keep it alive. Each step
         * re-reads the reference and does nothing if it has been cleared.
         */
        private WeakReference<DefaultMetadataLoader> taskRef;
        private Exception error;

        InitTask(DefaultMetadataLoader parent) {
            taskRef = new WeakReference<>(parent);
        }

        @Override
        protected final Boolean doInBackground(Void... voids) {
            return fetchConfig();
        }

        @Override
        protected final void onPostExecute(Boolean success) {
            // Runs on the main thread. On success it replays any work deferred before init; on
            // failure it reports a network error built from the exception that fetchConfig stored.
            DefaultMetadataLoader ctx = taskRef.get();
            if (ctx != null) {
                if (success) {
                    if (ctx.mediaPending) {
                        ctx.loadMedia();
                    }
                    if (ctx.playPending) {
                        ctx.requestCountry();
                    }
                } else {
                    if (ctx.listener != null) {
                        ctx.listener.onError2(ApiException.networkError(error));
                    }
                }
                // Cleared after success and after failure, so start() can retry a failed init.
                ctx.initializing = false;
            }
        }

        /**
         * The base URL comes from the system property b17g.player.url if set, otherwise from
         * useProduction. For example, production with domain "d" on SDK 19 uses the legacy host
         * "init?domain=d", and on SDK 21 it uses base + "init?domain=d". Each opt* call falls back
         * to its default when the key is missing. A response without "config" still marks init as
         * successful, and the settings keep their earlier values.
         */
        private Boolean fetchConfig() {
            // Init request
            try {
                DefaultMetadataLoader ctx = taskRef.get();
                if (ctx != null) {
                    OkHttpClient client = HttpClientFactory.getClient();
                    Request.Builder request = new Request.Builder();
                    final String URL = System.getProperty("b17g.player.url", ctx.useProduction ? "https://player-prod.example/"
                            : "https://player-stage.example/");

                    // older Android versions use a different production host
                    String initUrl = ctx.useProduction && (Build.VERSION.SDK_INT < 21) ? "https://player-prod-legacy.example/init?domain="
                            + ctx.domain : URL + "init?domain=" + ctx.domain;
                    Call call = client.newCall(request.url(initUrl)
                            .build());
                    Response response = FirebasePerfOkHttpClient.execute(call);
                    String bodyContent = response.body().string();
                    JSONObject json = new JSONObject(bodyContent);
                    PlaybackEvent playbackEvent = ctx.playbackEvent;
                    JSONObject config = json.optJSONObject("config");
                    if (config != null) {
                        playbackEvent.tracking.youboraEnabled = config.optBoolean("trackingYouboraEnabled", false);
                        playbackEvent.tracking.youboraAccountCode = config.optString("trackingYouboraAccountCode", "YOUBORA_ACCOUNT_CODE");
                        playbackEvent.tracking.wireEnabled = config.optBoolean("trackingWireEnabled", false);
                        playbackEvent.tracking.wireEndpoint = config.optString("trackingWireEndpoint", "");
                        playbackEvent.tracking.wireInterval = config.optInt("trackingWireInterval", 15000);
                        playbackEvent.tracking.wireService = config.optString("trackingWireService", "");
                        playbackEvent.tracking.vimondEventServiceEnabled = config.optBoolean("trackingVimondEventServiceEnabled", false);
                        playbackEvent.tracking.vimondEventServiceEndpoint = config.optString("trackingVimondEventServiceEndpoint", "");
                        playbackEvent.tracking.vimondEventServiceInterval = config.optInt("trackingVimondEventServiceInterval", 15000);
                        playbackEvent.adSettings.advertisementId = config.optString("envAdvertisementId", "");
                        playbackEvent.adSettings.adBreakBegin = config.optString("adBreakBegin", "");
                        playbackEvent.adSettings.adBreakEnd = config.optString("adBreakEnd", "");
                        playbackEvent.adSettings.adBreakPrerollEnd = config.optString("adBreakPrerollEnd", "");
                        playbackEvent.adSettings.bumperCached = config.optBoolean("adBumperCached", false);
                        playbackEvent.adSettings.userSegmentsEnabled = config.optBoolean("adUserSegmentsEnabled", false);
                        playbackEvent.adSettings.userSegmentsEndpoint = config.optString("adUserSegmentsEndpoint", "");
                        playbackEvent.adSettings.trailersEnabled = config.optBoolean("adTrailersEnabled", true);
                        playbackEvent.adSettings.trailersEndpoint = config.optString("adTrailersEndpoint", "https://trailers.example/api/trailers");
                        playbackEvent.adSettings.maxHeight = config.optInt("adMaxHeight", 0);
                        playbackEvent.environment.playbackApi = config.optString("envPlaybackApi", "");
                        playbackEvent.environment.device = config.optString("envPlaybackDevice", "android");
                        playbackEvent.environment.protocol = config.optString("envPlaybackProtocol", "");
                        playbackEvent.environment.drm = config.optString("envPlaybackDrm", "");
                        playbackEvent.environment.service = config.optString("envPlaybackService", "");
                        playbackEvent.imageProxy = config.optString("imageProxy",
                                "https://imageproxy.example/convert?resize=990x512&source=%1");
                    }
                    response.body().close();
                    // Set on the worker thread before returning, so the replayed loadMedia in
                    // onPostExecute sees init as done.
                    ctx.initialized = true;
                    return Boolean.TRUE;
                }
            } catch (Exception ex) {
                error = ex;
                DebugLog.debug(TAG);
            }
            return Boolean.FALSE;
        }
    }

    /**
     * get country data from back end
     */
    static final class CountryTask extends AsyncTask<Object, String, Boolean> {

        /**
         * Written on the worker thread and read in onPostExecute. service and country stay
         * "unknown" when the response lacks those keys.
         */
        private WeakReference<DefaultMetadataLoader> taskRef;
        // service name
        private String service = "unknown";
        // country
        private String country = "unknown";
        private Exception error;

        CountryTask(DefaultMetadataLoader parent) {
            this.taskRef = new WeakReference<>(parent);
        }

        @Override
        protected final Boolean doInBackground(Object... params) {
            return fetchCountry();
        }

        @Override
        protected final void onPostExecute(Boolean success) {
            // Success passes service and country to the listener, and failure reports a network
            // error. Either way started is cleared while the loader still exists.
            DefaultMetadataLoader ctx = taskRef.get();
            if (ctx != null) {
                if (success) {
                    if (ctx.listener != null) {
                        ctx.listener.onServiceCountry(service, country);
                    }
                } else {
                    if (ctx.listener != null) {
                        ctx.listener.onError2(ApiException.networkError(error));
                    }
                }
                ctx.started = false;
            }
        }

        /**
         * The URL is playbackApi + "/country", with playbackApi taken from the init config. If the
         * config left it empty, the relative URL makes the request builder throw, and that
         * exception becomes the reported error.
         */
        private Boolean fetchCountry() {
            // Country request
            try {
                DefaultMetadataLoader ctx = taskRef.get();
                if (ctx != null) {
                    Uri uri = Uri.parse(ctx.playbackEvent.environment.playbackApi + "/country");
                    Call call = HttpClientFactory.getClient()
                            .newCall(new Request.Builder().url(uri.toString()).build());
                    Response response = FirebasePerfOkHttpClient.execute(call);
                    String bodyContent = response.body().string();
                    DebugLog.debug(TAG);
                    JSONObject json = new JSONObject(bodyContent);
                    service = json.optString("service", "unknown");
                    country = json.optString("country", "unknown");
                    response.body().close();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            } catch (Exception ex) {
                error = ex;
            }
            return Boolean.FALSE;
        }
    }

    /**
     * Fetch media data
     * 1 asset data
     * 2 media data
     * 3 user segments and trailers
     */
    static final class MediaDataTask extends AsyncTask<Void, Void, Boolean> {


        private WeakReference<DefaultMetadataLoader> taskRef;
        private Exception error;

        MediaDataTask(DefaultMetadataLoader parent) {
            this.taskRef = new WeakReference<>(parent);
        }

        @Override
        protected final Boolean doInBackground(Void... params) {
            return fetchMediaData();
        }

        @Override
        protected final void onPostExecute(Boolean success) {
            // A result is dropped once the loader has been cancelled. In that case active is left
            // to stop(), which has already reset it.
            DefaultMetadataLoader parent = taskRef.get();
            if (parent != null && !parent.cancelled) {
                if (success) {
                    if (!parent.cancelled && parent.listener != null) {
                        // The listener receives the shared playbackEvent, whose response field
                        // points at metadata.
                        parent.listener.onConfig(parent.playbackEvent);
                    }
                } else {
                    if (parent.listener != null) {
                        // The error is built from metadata, so it can use the status and error
                        // fields stored from the last response.
                        parent.listener.onError2(ApiException.fromResponse(parent.metadata, error));
                    }
                }
                parent.active = false;
            }
        }

        /**
         * Runs three steps in order: the asset request, the media request, then optional user
         * segments and trailers. It checks cancelled before the first step and again after it, so
         * stop() can end the work between steps.
         */
        private Boolean fetchMediaData() {
            DefaultMetadataLoader ctx = taskRef.get();
            if (ctx == null) {
                return Boolean.FALSE;
            }
            if (ctx.cancelled) {
                return Boolean.FALSE;
            }
            // 1. fetch asset metadata
            if (ctx.live && ctx.metadata.isValid()) {
                return Boolean.TRUE;
            }
            PlaybackEvent playbackEvent = ctx.playbackEvent;
            try {
                Uri uri = Uri.parse(playbackEvent.environment.playbackApi + "/asset/" + ctx.assetId).buildUpon()
                        .appendQueryParameter("service", playbackEvent.environment.service).appendQueryParameter("device", playbackEvent.environment.device)
                        .appendQueryParameter("protocol", playbackEvent.environment.protocol).appendQueryParameter("drm", playbackEvent.environment.drm)
                        .build();
                if (ctx.programId != null && ctx.useProgramId) {
                    uri = uri.buildUpon().appendQueryParameter("programId", ctx.programId).build();
                }
                DebugLog.debug(TAG);
                Call call = HttpClientFactory.getClient().newCall(new Request.Builder().url(uri.toString()).build());
                Response response = FirebasePerfOkHttpClient.execute(call);
                String bodyContent = response.body().string();
                DebugLog.debug(TAG);
                JSONObject json = new JSONObject(bodyContent);
                response.body().close();
                ctx.metadata.parseResponse(json);
                // The asset response's HTTP code. The media step overwrites it with its own code.
                ctx.metadata.status = response.code();
            } catch (Exception ex) {
                // A failed asset request is recorded, but the method continues. Step 2 runs only
                // if metadata holds a non-empty mediaUri; otherwise FALSE is returned with this
                // error.
                error = ex;
                DebugLog.debug(TAG);
            }
            if (ctx.cancelled) {
                return Boolean.FALSE;
            }
            // 2. fetch media data
            if (ctx.metadata.mediaUri != null && ctx.metadata.mediaUri.length() > 0) {
                try {
                    // mediaUri is appended to playbackApi, so it is used as a path on the playback
                    // API.
                    Uri uri = Uri.parse(playbackEvent.environment.playbackApi + ctx.metadata.mediaUri);
                    OkHttpClient client = HttpClientFactory.getClient();
                    Request.Builder request = new Request.Builder();
                    request.url(uri.toString());
                    // Each credential header is added only when its value is non-empty. The bearer
                    // token, remember-me token and JWT each go in their own header.
                    if (ctx.authToken != null && ctx.authToken.length() > 0) {
                        request.addHeader("Authorization", "Bearer " + ctx.authToken);
                    }
                    if (ctx.rememberMe != null && ctx.rememberMe.length() > 0) {
                        request.addHeader("x-remember-me", ctx.rememberMe);
                    }
                    if (ctx.jwt != null && ctx.jwt.length() > 0) {
                        request.addHeader("x-jwt", ctx.jwt);
                    }
                    DebugLog.debug(TAG);
                    DebugLog.debug(TAG);
                    Call call = client.newCall(request.build());
                    Response response = FirebasePerfOkHttpClient.execute(call);
                    String bodyContent = response.body().string();
                    DebugLog.debug(TAG);
                    JSONObject json = new JSONObject(bodyContent);
                    MediaResponse media = ctx.metadata;
                    // The stream, error fields, status, message and details are all replaced from
                    // this response, while the asset fields parsed in step 1 stay in place.
                    media.stream = new MediaResponse.Stream(json.optJSONObject("playbackItem"));
                    media.errorCode = json.optString("errorCode", "");
                    media.errorId = json.optString("errorId", "");
                    media.status = response.code();
                    media.message = json.optString("message", "");
                    media.details = new MediaResponse.Countdown(json.optJSONObject("details"));
                    // fetch user segments
                    ctx = taskRef.get();
                    if (ctx != null) {
                        // Segments are fetched only when the init config enables them, a JWT is
                        // present and the asset's tracking data has a VideoPlaza entry. A failure
                        // is ignored, so the entries simply stay unparsed.
                        if (ctx.playbackEvent.adSettings.userSegmentsEnabled) {
                            if (ctx.jwt != null && ctx.jwt.length() > 0) {
                                MediaResponse.VideoPlaza shares = null;
                                if (ctx.metadata.trackingData != null) {
                                    shares = ctx.metadata.trackingData.videoPlaza;
                                }
                                if (shares != null) {
                                    try {
                                        String s = ctx.playbackEvent.adSettings.userSegmentsEndpoint;
                                        OkHttpClient segmentsClient = HttpClientFactory.getClient();
                                        Request.Builder segmentsRequest = new Request.Builder().url(s);
                                        segmentsRequest.addHeader("Authorization", "Bearer " + ctx.jwt);
                                        Call segmentsCall = segmentsClient.newCall(segmentsRequest.build());
                                        Response segmentsResponse = FirebasePerfOkHttpClient.execute(segmentsCall);
                                        String segmentsBody = segmentsResponse.body().string();
                                        shares.parseEntries(new JSONArray(segmentsBody));
                                        segmentsResponse.body().close();
                                    } catch (Exception ex) {
                                    }
                                }
                            }
                        }
                    }
                    // fetch trailers
                    ctx = taskRef.get();
                    if (ctx != null) {
                        // Trailers are on by default (adTrailersEnabled defaults to true). A
                        // failed fetch or parse is ignored and does not fail the load.
                        if (ctx.playbackEvent.adSettings.trailersEnabled) {
                            try {
                                String s = ctx.playbackEvent.adSettings.trailersEndpoint;
                                Call trailerCall = HttpClientFactory.getClient().newCall(new Request.Builder().url(s).build());
                                Response trailerResponse = FirebasePerfOkHttpClient.execute(trailerCall);
                                String trailerBody = trailerResponse.body().string();
                                // parse array
                                JSONArray adverts = new JSONArray(trailerBody);
                                ctx.metadata.parseAdverts(adverts);
                                trailerResponse.body().close();
                            } catch (Exception ex) {
                            }
                        }
                    }
                    // full produced config object,
                    playbackEvent.response = ctx.metadata;
                    AdSettings adSettings = playbackEvent.adSettings;
                    MediaResponse mediaResponse = playbackEvent.response;
                    // Ad settings are copied from the response only when it is valid. The bumper
                    // values then overwrite the ad break values that init loaded from the config.
                    if (mediaResponse.isValid()) {
                        adSettings.adsEnabled = !mediaResponse.metadata.hideAds;
                        MediaResponse.VideoPlaza videoPlaza = mediaResponse.trackingData.videoPlaza;
                        adSettings.segments = videoPlaza.segments;
                        adSettings.targeting = videoPlaza.targeting;
                        adSettings.category = videoPlaza.category;
                        adSettings.tags = videoPlaza.tags;
                        MediaResponse.Bumpers adBreaks = mediaResponse.bumpers;
                        adSettings.adBreakBegin = adBreaks.start;
                        adSettings.adBreakEnd = adBreaks.end;
                        adSettings.adBreakPrerollEnd = adBreaks.prerollEnd;
                    }
                    // TRUE means the media request succeeded, even if segments or trailers failed.
                    return Boolean.TRUE;
                } catch (Exception ex) {
                    error = ex;
                    DebugLog.debug(TAG);
                }
            }
            return Boolean.FALSE;
        }

    }
}
