/*
 * Tracks playback sessions for an ad-aware player along two paths: an analytics session with an
 * ExoPlayerTracker reporter, and the internal EventTracker. onConfig is the entry point. With no
 * valid response it reports an error session only for certain recorded playback errors. With a
 * valid response it works out the content type and DRM label, calls reportSession, then resets the
 * tracker and sends a sessionStart event. reportSession and scheduleAdCheck share the
 * sessionActive, reporter and analyticsSession fields, and endSession, stop and release call
 * scheduleAdCheck before ending the tracker session.
 */
package se.b17g.player.playback;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.UUID;

import org.json.JSONObject;

import se.b17g.player.adstate.loader.ManagedAdsLoader;
import se.b17g.player.analytics.EventTracker;
import se.b17g.player.analytics.ExoPlayerTracker;
import se.b17g.player.api.PlaybackEvent;
import se.b17g.player.data.model.MediaResponse;
import se.b17g.player.exceptions.ApiException;
import se.b17g.player.playback.source.DataSourceProvider;
import se.b17g.player.ui.ControlsView;
import se.b17g.player.ui.control.view.PlayerController;
import se.b17g.player.util.DebugLog;

/**
 * Player that reports its playback sessions to an analytics session and to
 * the internal {@link EventTracker}.
 */
public final class AnalyticsPlayer extends AdAwareExoPlayer {

    /**
     * Set once in the constructor, which binds it to this player and gives it playbackNotifier;
     * prepareWith binds it again before each prepare.
     */
    public final PlayerController controller;

    /**
     * Replaced whenever reportSession runs with analytics enabled, and never set back to null, so
     * scheduleAdCheck uses sessionActive to tell whether it is still open.
     */
    private com.d.a.a.e.b_2 analyticsSession;

    /**
     * Reporter of the latest analytics session; reportSession detaches the old one and calls its
     * b() before building another.
     */
    private ExoPlayerTracker reporter;

    /**
     * When set, the next reportSession without showError passes pendingSeekFlag to the new
     * reporter's setSeeking and clears it; scheduleAdCheck clears both fields.
     */
    private boolean hasPendingSeek = false;
    private boolean pendingSeekFlag = false;

    // Internal tracking session listener
    private final EventTracker tracker = new EventTracker();
    /**
     * True from a reportSession that opened an analytics session until scheduleAdCheck closes it;
     * onConfig clears it at its start.
     */
    private boolean sessionActive = false;
    /**
     * Set by an ApiException with code 8; nothing in this class clears it, so every later
     * analytics session bundle carries countdown=true.
     */
    private boolean countdownShown = false;

    /**
     * One shared instance: reportSession writes the account code into it and hands it to each new
     * analytics session and reporter.
     */
    private final com.d.a.a.e.a_2 sessionConfig =
            new com.d.a.a.e.a_2();

    /**
     * The Settings holder below gathers the same arguments. The last one is not used.
     */
    public AnalyticsPlayer(Context context,
                            DataSourceProvider mediaItem,
                            PlayerConfig params,
                            ManagedAdsLoader source,
                            PlayerController listener,
                            byte unused) {
        super(context, mediaItem, params, source);
        this.controller = listener;

        // Update the listener and session
        controller.setPlayer(this);
        controller.addListener(playbackNotifier);

        // The ads loader gets controller events only when it is also a ControlsView.
        if (source instanceof ControlsView) {
            controller.addListener((ControlsView) source);
        }

        // Register the tracker for internal session events
        addSessionListener(tracker);
    }


    // Configure this media session and its wrapped tracking
    @Override public final void onConfig(PlaybackEvent lastEvent) {
        super.onConfig(lastEvent);

        // If super leaves the player stopped, no tracking is set up for this event.
        if (stopped) return;

        // Cleared before either branch runs; only reportSession sets it again, so a failed or
        // skipped report leaves it false.
        sessionActive = false;

        // Missing or invalid response
        if (lastEvent == null
                || lastEvent.response == null
                || !lastEvent.response.isValid()) {
            DebugLog.debug("AcmePlayer");

            // Report the session so that the error is forwarded
            final ExoPlaybackException error = componentListener.playbackError;
            // With no recorded playback error the invalid response is dropped without any report.
            if (error != null) {
                if (error.type == ExoPlaybackException.TYPE_SOURCE
                        && error.getSourceException() instanceof ApiException) {
                    final ApiException api =
                            (ApiException) error.getSourceException();
                    // These ApiException codes end the method without a report, and code 8 also
                    // sets countdownShown; any other code, or an error that is not a source
                    // ApiException, falls through to the error report.
                    switch (api.errorCode) {
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 9:
                        case 19:
                        case 1121: return;
                        case 8: countdownShown = true; return;
                    }
                }

                // Example: settings with assetId 42 give id "42", which serves as both content id
                // and name; with no settings it is "unknown".
                final String id = config.settings != null
                        ? String.valueOf(config.settings.assetId) : "unknown";
                // playerContext supplies the settings because lastEvent may be null here. showError
                // forwards the source error to the new reporter.
                reportSession(playerContext, id, "", false, "", id, null, null, true);
            }
            return;
        }

        // The response passed isValid, and these reads assume trackingData, youbora, stream and
        // metadata are all present.
        final MediaResponse.Youbora api = lastEvent.response.trackingData.youbora;
        final MediaResponse.Stream stream = lastEvent.response.stream;
        final MediaResponse.Metadata2 meta = lastEvent.response.metadata;
        final String id = api.id;
        final String category = api.category;
        final boolean isLive = api.live;
        final String url = stream.manifestUrl;
        final String name = api.title;

        final VideoConfig videoConfig = config.settings;

        // Compute content type from meta data and event state
        final String type;
        // Live: a live_channel type gives channel, or channel-startover with a format index;
        // otherwise event, or event-startover when playbackState is live. Not live: archive wins,
        // then catchup with a format index, else vod. Example: not live, archive false,
        // hasFormatIndex true gives catchup.
        if (isLive) {
            type = meta != null && "live_channel".equals(meta.type)
                    ? videoConfig.hasFormatIndex() ? "channel-startover" : "channel"
                    : videoConfig != null && videoConfig.playbackState.live ? "event-startover" : "event";
        } else {
            type = meta.archive
                    ? "archive"
                    : videoConfig != null && videoConfig.hasFormatIndex()
                    ? "catchup"
                    : "vod";
        }

        // Only a valid license gets a label: isCastlabs picks the first, a type of vualto-widevine
        // the second, any other valid license the third; an invalid license leaves drm null, so
        // reportSession adds no drm tag.
        final String drm = stream.license.isValid()
                ? stream.license.isCastlabs()
                ? "Castlabs" : stream.license.type.equals("vualto-widevine")
                ? "Vualto" : "Widevine" : null;

        // Hook in session to tracking service
        reportSession(lastEvent, id, category, isLive, url, name, drm, type, false);

        // Reset the tracker and start a new tracking session
        final EventTracker tracker = this.tracker;
        final PlayerConfig current = getSessionParams();

        // The previous tracker session is ended before its fields are reassigned for the new one.
        tracker.sendSessionEnd();

        final PlaybackEvent.Tracking settings = lastEvent.tracking;
        final VideoConfig resolved = current.settings;

        tracker.url = settings.wireEndpoint;
        tracker.isActive = settings.wireEnabled;
        tracker.progressIntervalMs = settings.wireInterval;
        tracker.service = settings.wireService;

        // Here isLive comes from the response metadata, not the tracking-data live flag that
        // reportSession received.
        tracker.isLive = lastEvent.response.metadata.live;
        tracker.videoId = String.valueOf(resolved.assetId);
        tracker.authToken = resolved.userId;

        // Platform from the configured device type
        switch (current.quality) {
            // Values 1, 2 and 3 map to mobile, tablet and big screen; any other value keeps the
            // platform already set.
            case 1: {
                tracker.platform = EventTracker.MOBILE;
            } break;
            case 2: {
                tracker.platform = EventTracker.TABLET;
            } break;
            case 3: {
                tracker.platform = EventTracker.BIGSCREEN;
            } break;
        }

        tracker.seekOrigin = System.currentTimeMillis();

        // With tracking disabled, the tracker fields are updated but no sessionStart is sent.
        if (!tracker.isActive) {
            DebugLog.debug("Wire");
            return;
        }

        DebugLog.debug("Wire");
        if (tracker.isActive && !tracker.sessionOpen) {
            // Each new tracker session restarts its sequence at 0 and gets a fresh random id.
            tracker.sequenceNumber = 0;
            tracker.sessionId = UUID.randomUUID().toString();
            try {
                JSONObject v = tracker.createEvent("sessionStart");

                // A non-live start carries its position only when it is above 0; for example,
                // position 120000 is sent as is and 0 is left out.
                if (!tracker.isLive && tracker.position > 0) {
                    v.put("position", tracker.position);
                }

                // Live sessions always start at position 0
                if (tracker.isLive) {
                    v.put("position", 0);
                }

                tracker.lastProgressTime = System.currentTimeMillis();
                tracker.postEvent(v);
                // Set only after postEvent returns; if building or posting throws, the trace is
                // printed and sessionOpen stays false, so the next active onConfig tries again.
                tracker.sessionOpen = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    } // onConfig

    // Sets up the analytics session and reporter for the given event
    private void reportSession(PlaybackEvent lastEvent,
                               final String id,
                               final String category,
                               final boolean isLive,
                               final String url,
                               final String name,
                               final String drm,
                               final String type,
                               final boolean showError) {

        // tracking is read without a null check, so the error path must pass a non-null event
        // (playerContext).
        final PlaybackEvent.Tracking settings = lastEvent.tracking;

        // Always remove existing listeners
        ExoPlayerTracker previous = this.reporter;
        // The old reporter is detached whether or not this event enables analytics; if it does
        // not, the field still points to the detached reporter.
        if (previous != null) {
            removeListener(previous);
            previous.b();
        }

        // Start the analytics session
        if (settings.youboraEnabled) {
            // The account code goes into the shared config before the session is built from it.
            sessionConfig.d = settings.youboraAccountCode;

            analyticsSession = new com.d.a.a.e.b_2(sessionConfig);
            // B and D are cleared at creation and set again below once the reporter is attached.
            analyticsSession.f.D = null;
            analyticsSession.f.B = null;
            analyticsSession.o = context;

            sessionActive = true;

            final VideoConfig videoConfig = config.settings;
            // "-1" stands in for the customer id when there is no video config.
            final String abonent = videoConfig != null
                    ? String.valueOf(videoConfig.customerId)
                    : "-1";

            final String adsAdapter = settings.youboraAccountCode;
            final String assetId = config.assetId;
            final String adMode = config.adMode;
            final String quality = videoConfig != null
                    ? videoConfig.qualityLabel
                    : null;
            final String device = config.platform;

            // Create and register a new reporter
            reporter = new ExoPlayerTracker(this, sessionConfig, config);
            addListener(reporter);
            reporter.setBandwidthMeter(bufferController);
            // applyPositionInfo reads analyticsSession without a null check; that holds because
            // the callback is only installed after the session exists.
            reporter.setWindowListener(this::applyPositionInfo);

            analyticsSession.a(reporter);

            analyticsSession.f.d = adsAdapter;
            analyticsSession.f.e = abonent;
            analyticsSession.f.V = assetId;
            // The error path passes a null type, which leaves W as the new session sets it.
            if (type != null) analyticsSession.f.W = type;
            analyticsSession.f.G = adMode;
            analyticsSession.f.O = device;
            analyticsSession.f.B = url;
            analyticsSession.f.D = name;
            analyticsSession.f.C = isLive;
            analyticsSession.f.w = Build.BRAND;
            analyticsSession.f.v = Build.MODEL;
            analyticsSession.f.y = "Android";
            analyticsSession.f.z = Build.VERSION.RELEASE;

            // Tag needed properties: id and DRM
            final Bundle bundle = new Bundle();
            // content_id, category and quality are always put, quality possibly null; drm and
            // countdown are added only when present.
            bundle.putString("content_id", id);
            bundle.putString("category", category);
            bundle.putString("quality", quality);
            if (drm != null) {
                bundle.putString("drm", drm);
            }

            if (countdownShown) {
                bundle.putBoolean("countdown", countdownShown);
            }

            analyticsSession.f.P = bundle;

            // Only the error path sets showError; it hands the source ApiException to the new
            // reporter instead of replaying a pending seek.
            if (showError) {
                final ExoPlaybackException error = componentListener.playbackError;
                if (error != null) {
                    if (error.type == ExoPlaybackException.TYPE_SOURCE
                            && error.getSourceException() instanceof ApiException) {
                        reporter.handlePlaybackError(error);
                    }
                }
            } else if (hasPendingSeek) {
                reporter.setSeeking(pendingSeekFlag);
                hasPendingSeek = false;
            }
        } // autoplay
    } // reportSession

    /**
     * Runs only for a valid response, and overwrites the B and D values set in reportSession
     * with the current stream URL and title.
     */
    private void applyPositionInfo(ExoPlayerTracker sender, int window) {
        if (source != null && source.isValid()) {
            analyticsSession.f.B =
                    source.stream.manifestUrl;
            analyticsSession.f.D =
                    source.metadata.title;
        }
    }

    @Override public final void onAdsUpdated() {
        super.onAdsUpdated();

        // reporter is null until the first analytics session; after an ads update it is told
        // seeking has ended.
        if (reporter != null) {
            reporter.setSeeking(false);
        }
    }

    /**
     * The session parameters, with the current video config as settings.
     */
    public final PlayerConfig getSession() {
        return getSessionParams();
    }

    @Override public final void setPlayWhenReady(boolean playWhenReady) {
        super.setPlayWhenReady(playWhenReady);
    }

    @Override public final void endSession() {
        super.endSession();

        // The analytics session is closed before the tracker session ends, the same order stop and
        // release use.
        scheduleAdCheck();

        tracker.endSession();
    }

    @Override public final void setSessionEnabled(boolean flag) {
        super.setSessionEnabled(flag);
    }

    @Override
    public final void prepareWith(VideoConfig newConfig, boolean autoplay) {
        // Rebinds the controller before super prepares, so it points at this player and has its
        // listeners for the new config.
        final PlayerController listener = controller;
        if (listener != null) {
            listener.setPlayer(this);
            controller.addListener(playbackNotifier);

            if (adsLoader instanceof ControlsView) {
                controller.addListener((ControlsView) adsLoader);
            }
        }

        super.prepareWith(newConfig, autoplay);
    }

    @Override public final void stop() {
        super.stop();

        scheduleAdCheck();

        tracker.endSession();
    }

    @Override public final void stop(boolean reset) {
        super.stop(reset);

        scheduleAdCheck();

        tracker.endSession();
    }

    @Override public final void release() {
        super.release();

        scheduleAdCheck();

        tracker.endSession();
    }

    // Called from endSession(), stop() and release()
    // Closes a possibly active session
    private void scheduleAdCheck() {
        // Does nothing unless a session is open, so several teardown calls in a row close it only
        // once.
        if (sessionActive && analyticsSession != null) {
            // Always remove existing listeners
            removeListener(reporter);

            if (reporter != null) {
                reporter.stop();
            }

            // Reset orphaned playback flags
            hasPendingSeek = false;
            pendingSeekFlag = false;

            // Once h() and a(true) have run, sessionActive is cleared so later teardown calls skip
            // this block.
            analyticsSession.h();
            analyticsSession.a(true);
            sessionActive = false;
        }
    }

    // Static setup requirements
    public static final class Settings {
        /**
         * Only context is set by the constructor; the other fields start null until the caller
         * fills them.
         */
        public Context context;
        public PlayerConfig config;
        public PlayerController playbackControl;
        public ManagedAdsLoader adsLoader;
        public DataSourceProvider dataSourceProvider;

        public Settings(Context context) {
            this.context = context;
        }
    }
}
