/*
 * Runs one playback session on top of BasePlayer by passing the VideoConfig to the metadata loader
 * and turning its answer into a prepared media source. setSessionEnabled resets the session and
 * hands the asset to the loader, and the loader reports back through onConfig. A valid response
 * builds the cue tracker, informs the event dispatcher and posts prepareSource, which maps the
 * stream description and track limits into the player. An invalid response becomes a player error,
 * and error code 8 can schedule a timed retry. Ad cues, metadata delivery, config changes and
 * retries all run as messages on the player handler, and these messages are dropped while stopped
 * is true.
 */
package se.b17g.player.playback;

import android.content.Context;
import android.os.Message;

import java.io.IOException;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import se.b17g.player.api.PlaybackEvent;
import se.b17g.player.metadata.MetadataLoader;
import se.b17g.player.data.model.DrmCapabilities;
import se.b17g.player.data.model.MediaResponse;
import se.b17g.player.adstate.AdProgress;
import se.b17g.player.ads.metadata.CoreCommand;
import se.b17g.player.events.PlayerEventDispatcher;
import se.b17g.player.exceptions.ApiException;
import se.b17g.player.playback2.PlaybackInfo;
import se.b17g.player.playback.source.DataSourceProvider;
import se.b17g.player.util.CueTracker;
import se.b17g.player.util.DebugLog;

public class StreamPlayer extends BasePlayer
        implements MetadataLoader.Listener, VideoConfig.ConfigListener {
    private static final String TAG = "se.b17g.player.d.h";
    /**
     * Taken from the config, so it is the same loader that PlayerConfig exposes.
     */
    private final MetadataLoader sessionManager;
    /**
     * Returned by getPlaybackInfo; it reads through to the base class's playbackInfo on every
     * call.
     */
    private final PlayerInfoAdapter infoProvider = new PlayerInfoAdapter();
    /**
     * Starts true and is cleared only in onConfig after setSessionEnabled has set stopRequested2.
     * While it is true, onConfig returns early, prepareSource does not prepare, and this class's
     * handler messages are ignored.
     */
    protected boolean stopped = true;
    /**
     * True after prepare succeeded or while a retry is waiting. It is cleared by prepareWith,
     * stop, and the retry message.
     */
    protected boolean pending = false;
    /**
     * Set by setSessionEnabled so that the next onConfig may clear stopped, and set back to false
     * by resetState.
     */
    protected boolean stopRequested2 = false;
    protected final PlayerConfig config;
    protected PlaybackEvent playerContext = new PlaybackEvent();
    /**
     * Response from the latest onConfig. prepareSource and applyTrackParameters read its stream
     * and DRM capabilities.
     */
    protected MediaResponse source;
    /**
     * Rebuilt from the response items on every valid onConfig.
     */
    protected CueTracker adSchedule;
    /**
     * Built at most once per session by prepareSource and reused afterwards. Setting it to null,
     * as setSessionEnabled and resetState do, forces a rebuild.
     */
    private MediaSource mediaSource;
    /**
     * Kept so setUpPlayer gets the same settings when a cached mediaSource is reused.
     */
    private MediaSourceConfig sourceConfig;
    /**
     * Set by initialize on the first session start.
     */
    private boolean initialized = false;

    protected StreamPlayer(Context context,
                           DataSourceProvider sourceProvider,
                           PlayerConfig config) {
        // The loader is registered and started right away, so it may report before any session is
        // enabled. onConfig ignores such reports while stopped.
        super(context, sourceProvider);
        this.config = config;
        this.sessionManager = config.sessionManager;
        this.sessionManager.setListener(this);
        this.sessionManager.start();
    }

    @Override
    protected void onHandleMessage(Message message) {
        // The base class handles its own messages first, even while stopped.
        super.onHandleMessage(message);
        if (stopped)
            return;
        switch (message.what) {
            case 34687: // ad cue check
                scheduleAdCheck();
                break;

            case 34698: // video config changed
                applyTrackParameters();
                break;

            case 34699: // retry after API error
                pending = false;
                setSessionEnabled(getPlayWhenReady());
                // The retry restarts the whole session with the current play-when-ready value.
                break;

            case 34697: // metadata to deliver
                Metadata metadata = (Metadata) message.obj;
                // Runs on the handler thread, and each registered metadata output gets the same
                // Metadata object.
                for (MetadataOutput output : metadataOutputs)
                    output.onMetadata(metadata);
                break;

            default:
                break;
        }
    }

    private void cancelAdCheck() {
        handler.removeMessages(34687);
    }

    private void scheduleAdCheck() {
        // Removing any queued check first keeps at most one cue check waiting.
        cancelAdCheck();

        if (!adSchedule.hasAdBreak && config.settings.pollIntervalMs > 0L) {
            long duration = super.getDuration();
            if (duration > 0L) {
                // When no break is listed, one is added pollIntervalMs before the end. For
                // example, a duration of 3,600,000 ms with the default 30,000 ms gives a break at
                // 3,570,000 ms. With an unknown or zero duration, no break is added.
                long policyBreakPositionMs = duration - config.settings.pollIntervalMs;
                adSchedule.addAdBreak(policyBreakPositionMs);
            }
        }
        if (adSchedule == null || !adSchedule.hasCues())
            return;

        long position = getContentPosition();
        // A cue active at the current content position is wrapped in a CoreCommand and sent as a
        // metadata message, so outputs receive it through the handler rather than inside this
        // call.
        AdProgress cue = adSchedule.getActiveCue(position);
        if (cue != null) {
            Metadata metadata = new Metadata(new CoreCommand(cue));
            handler.sendMessage(
                    handler.obtainMessage(34697, metadata));
        }
        // The next check is queued for the moment the next cue begins. A non-positive interval
        // means nothing further is scheduled until playback becomes ready again.
        long interval = adSchedule.getTimeUntilNextCue(position);
        if (interval > 0L) {
            handler.sendMessageDelayed(
                    handler.obtainMessage(34687), interval);
        }

    }

    @Override
    protected void onPlaybackStateUpdated(boolean isReady, int playbackState) {
        // schedule ad check
        if (playbackState == Player.STATE_READY && isReady) {
            // Cue polling starts only in STATE_READY with isReady true. Other transitions leave
            // any queued check as it is.
            scheduleAdCheck();
        }
    }

    @Override
    public void prepareWith(VideoConfig config, boolean persist) {
        // The new settings replace the old ones before the session restarts, so prepareSource and
        // applyTrackParameters see them.
        this.config.settings = config;
        pending = false;
        if (playbackNotifier != null) {
            playbackNotifier.cancelProgressUpdates();
        }
        // persist is passed on as the play-when-ready value.
        setSessionEnabled(persist);
    }

    @Override
    public void setSessionEnabled(boolean playWhenReady) {
        if (!this.initialized) {
            // The listener is registered again on the first session start, in case the loader's
            // listener was changed after construction.
            initialize();
        }
        super.setSessionEnabled(playWhenReady);
        // Clears any error left from the previous attempt before the new one starts.
        componentListener.playbackError = null;
        sessionManager.start();
        // Allows the coming onConfig to leave the stopped state.
        stopRequested2 = true;
        // Dropping the cached source makes prepareSource build a new one from the next response.
        mediaSource = null;
        if (drmSessionManager != null) {
            drmSessionManager.release();
        }
        PlayerEventDispatcher dispatcher = playbackNotifier;
        if (!dispatcher.released) {
            dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(114));
        }
        // The asset goes to the loader last, after all per-session state above has been reset.
        sessionManager.setAsset(config.settings);
    }

    /**
     * First session start: makes sure the loader reports to this player.
     */
    private void initialize() {
        sessionManager.setListener(this);
        initialized = true;
    }

    protected void prepareSource() {

        // Without a response there is nothing to build; only a debug line is logged.
        if (source == null) {
            DebugLog.debug(TAG);
            return;
        }
        if (mediaSource == null) {

            MediaResponse.Stream media = source.stream;
            sourceConfig = new MediaSourceConfig();
            // Stitched streams are marked not persistent. When metadata is enabled, the next check
            // overrides this: persistent becomes true only if the settings carry a format index.
            // For example, a stitched stream with metadata enabled and formatIndex 5 ends up
            // persistent.
            if (media.stitched)
                sourceConfig.persistent = false;
            if (source.metadata.enabled) {
                if (config != null && config.settings != null && config.settings.hasFormatIndex()) {
                    sourceConfig.persistent = true;
                } else {
                    sourceConfig.persistent = false;
                }
            }
            if (media.type.equals("dash")) {
                // In the first DRM branch, the licence token is also passed as the DRM
                // certificate. Both licensed DASH branches use the Widevine scheme.
                if (media.license.isCastlabs()) {
                    sourceConfig.uri = media.manifestUrl;
                    sourceConfig.drmLicense = media.license.castlabsServer;
                    sourceConfig.drmCertificate = media.license.castlabsToken;
                    sourceConfig.drmSchemeUuid = C.WIDEVINE_UUID;
                    sourceConfig.setStreamType("castlabs_dash");
                    sourceConfig.adaptiveStreaming = true;
                } else if (media.license.isVualto()) {
                    sourceConfig.uri = media.manifestUrl;
                    sourceConfig.drmLicense = media.license.url;
                    sourceConfig.drmSchemeUuid = C.WIDEVINE_UUID;
                    sourceConfig.setStreamType("vualto_dash");
                    sourceConfig.adaptiveStreaming = true;
                } else {
                    sourceConfig.uri = media.manifestUrl;
                    sourceConfig.setStreamType("dash");
                    sourceConfig.adaptiveStreaming = true;
                }
            }
            if (media.type.equals("hls")) {
                // A ready HLS stream is marked non-adaptive, while one that is not ready is marked
                // adaptive.
                if (media.ready) {
                    sourceConfig.uri = media.manifestUrl;
                    sourceConfig.setStreamType("hls");
                    sourceConfig.adaptiveStreaming = false;
                } else {
                    sourceConfig.uri = media.manifestUrl;
                    sourceConfig.setStreamType("hls");
                    sourceConfig.adaptiveStreaming = true;
                }
            }

            DrmCapabilities capabilities = source.getCapabilities();
            // Supported DRM capabilities allow multiple DRM sessions and pass on the reported
            // security level.
            if (capabilities.isSupported()) {
                sourceConfig.multiSession = true;
                sourceConfig.securityLevel = source.getCapabilities().getSecurityLevel();
            }

            // Track limits are applied before the source is created, so the first track selection
            // already respects them.
            applyTrackParameters();

            mediaSource = createMediaSource2(sourceConfig);
        }
        // The source is built even while stopped, but it is only handed to the player once the
        // session is running and the response is valid.
        if (source.isValid() && !stopped) {
            try {
                super.setUpPlayer(sourceConfig);
                prepare(mediaSource);
                pending = true;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while setting up or preparing is reported as a source error wrapped
                // in an IOException, the same path the base listener uses for playback errors.
                componentListener.onPlayerError(ExoPlaybackException.createForSource(new IOException(e)));
            }
        }

    }

    @Override
    public void prepare(MediaSource source) {
        super.prepare(source);
    }

    @Override
    public final PlayerConfig getSessionParams() {
        return config;
    }

    @Override
    public void endSession() {
        super.endSession();
        // Ending the session also drops the queued retry and cue checks.
        stopAdCheck();
    }

    @Override
    public void stop() {
        super.stop();
        pending = false;
        stopAdCheck();
    }

    @Override
    public void stop(boolean reset) {
        super.stop(reset);
        pending = false;
        stopAdCheck();
    }

    @Override
    public final PlaybackInfo getPlaybackInfo() {
        return infoProvider;
    }

    /**
     * Returns to the stopped state. Later loader reports are then ignored until setSessionEnabled
     * arms stopRequested2 again.
     */
    protected final void resetState() {
        stopped = true;
        stopRequested2 = false;
        sessionManager.stop();
        stopAdCheck();
        mediaSource = null;
    }

    @Override
    public void release() {
        resetState();
        // A negative value lets the next applyTrackParameters take the start position from the
        // settings again.
        pendingSeekPositionMs = -1L;
        super.release();
    }

    @Override
    public void onConfig(PlaybackEvent playerContext) {

        this.playerContext = playerContext;

        // A null or invalid response goes to the error path below.
        source = this.playerContext.response;

        if (stopRequested2) {
            stopped = false;
        }

        if (stopped)
            return;

        if (source != null && source.isValid()) {
            // A fresh cue tracker per response means cues from an earlier asset are never checked
            // against the new one.
            adSchedule = new CueTracker(source.getItems());

            PlayerEventDispatcher dispatcher = playbackNotifier;
            // The dispatcher listener is told first. Message 110 with the response is then queued
            // unless the dispatcher has been released.
            dispatcher.pendingInfo = source;
            if (dispatcher.listener != null) {
                dispatcher.listener.onDispatcherUpdated(dispatcher);
            }
            if (dispatcher.pendingInfo != null && !dispatcher.released) {
                dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(110, dispatcher.pendingInfo));
            }

            // Preparation is posted rather than called, so it runs later on the handler thread,
            // after this callback returns.
            handler.post(this::prepareSource);
            return;
        }

        // config was invalid - abort playback init flow
        ApiException exception = ApiException.fromResponse(source, null);

        stopAdCheck();
        // Error code 8 with a positive extraNumber schedules a session restart after that many
        // seconds. For example, 15 gives a 15,000 ms delay, and pending stays true while the retry
        // waits. The error is reported in every case.
        if (exception.errorCode == 8) {
            int numSeconds = exception.extraNumber;
            if (numSeconds > 0) {
                pending = true;
                handler.sendMessageDelayed(
                        handler.obtainMessage(34699),
                        numSeconds * 1000);
            }
        }
        componentListener.onPlayerError(ExoPlaybackException.createForSource(exception));
    }

    @Override
    protected final void onFirstFrameRendered() {
        // Once a frame is on screen, the loader is asked to send its payload.
        if (sessionManager != null)
            sessionManager.sendPayload();
    }

    @Override
    public final void onError2(ApiException exception) {
        // Loader errors reach the app the same way as playback errors, as source errors.
        componentListener.onPlayerError(ExoPlaybackException.createForSource(exception));
    }

    private void stopAdCheck() {
        // Cancels both the timed retry and any queued cue check.
        handler.removeMessages(34699);
        cancelAdCheck();
    }

    private void applyTrackParameters() {
        VideoConfig videoConfig = config.settings;
        // Without settings, the track selector is left unchanged.
        if (videoConfig == null)
            return;

        // Registering as listener makes a later edit().apply() on these settings post message
        // 34698, which runs this method again.
        videoConfig.listener = this;
        // The settings' start position is used only when no seek position is pending, meaning the
        // value is negative.
        if (pendingSeekPositionMs < 0L)
            pendingSeekPositionMs = videoConfig.startPositionMs;

        DefaultTrackSelector.ParametersBuilder parametersBuilder =
                trackSelector.buildUponParameters();

        // Size limits come from the quality setting, for example 1280 by 720 for quality 2.
        // Exceeding the constraints is allowed, so playback continues when no track fits.
        parametersBuilder
                .setMaxVideoSize(
                        videoConfig.maxVideoWidth, videoConfig.maxVideoHeight)
                .setExceedVideoConstraintsIfNecessary(true)
                .setMaxVideoFrameRate(videoConfig.maxVideoFrameRate)

                .setPreferredAudioLanguage(videoConfig.preferredAudioLanguage)
                .setPreferredTextLanguage(videoConfig.preferredTextLanguage);

        // The default cap is 5,000,000 bits per second. The DRM limits below can replace this cap
        // and the frame rate set above.
        parametersBuilder.setMaxVideoBitrate(5000000);

        // configure according to DRM capabilities
        if (source != null) {
            DrmCapabilities capabilities = source.getCapabilities();
            if (capabilities.isBitrateLimited()) {
                parametersBuilder.setMaxVideoBitrate(capabilities.getBitrateLimit());
            }
            if (capabilities.isFrameLimited()) {
                parametersBuilder.setMaxVideoFrameRate(capabilities.getFrameRateLimit());
            }
        }
        trackSelector.setParameters(parametersBuilder);
    }

    @Override // callback from video config
    public final void onConfigChanged() {
        // Posting the change moves the work onto the handler thread. The change is also dropped
        // while the player is stopped.
        handler.sendMessage(handler.obtainMessage(34698));
    }

    /**
     * Exposes the base player's playback info through this player without handing out the base
     * object itself.
     */
    final class PlayerInfoAdapter implements PlaybackInfo {

        public final DefaultTrackSelector getTrackSelector() {
            return StreamPlayer.this.playbackInfo.getTrackSelector();
        }

        public final Format getVideoFormat() {
            return StreamPlayer.this.playbackInfo.getVideoFormat();
        }

        public final Format getAudioFormat() {
            return StreamPlayer.this.playbackInfo.getAudioFormat();
        }

        public final Format getTextFormat() {
            return StreamPlayer.this.playbackInfo.getTextFormat();
        }

        public final int getBufferPercent() {
            return StreamPlayer.this.playbackInfo.getBufferPercent();
        }

        public final long getPositionUs() {
            return StreamPlayer.this.playbackInfo.getPositionUs();
        }
    }


}
