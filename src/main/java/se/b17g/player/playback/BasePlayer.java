/*
 * Wraps an ExoPlayer behind the SessionPlayer interface. setUpPlayer builds the load control, the
 * renderers, the optional DRM session manager and the inner player from a MediaSourceConfig, and
 * createMediaSource2 builds the matching DASH or HLS source. Most Player methods forward to the
 * inner player only while it exists and released is false; otherwise they return fixed fallbacks
 * such as 0, null or STATE_IDLE. ComponentListener receives surface, renderer, player, token and
 * bandwidth callbacks, fans them out to the listener sets held here, and caches formats, decoder
 * counters and the last error. Surface, play-when-ready and a seek requested before setup are
 * stored and re-applied by setUpPlayer and prepare, so setUpPlayer must run before prepare can
 * start playback.
 */
package se.b17g.player.playback;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AuxEffectInfo;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.spherical.CameraMotionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import se.b17g.player.playback.source.CdnAwareDataSource;
import se.b17g.player.playback.source.DataSourceProvider;
import se.b17g.player.playback.source.DefaultDataSourceProvider;
import se.b17g.player.drm.DrmLicenseCallback;
import se.b17g.player.playback2.BufferedLoadControl;
import se.b17g.player.playback2.HeaderBandwidthMeter;
import se.b17g.player.playback2.LoadErrorPolicy;
import se.b17g.player.playback2.PlaybackInfo;
import se.b17g.player.playback2.PreferredCodecSelector;
import se.b17g.player.playback2.SlidingBandwidthMeter;
import se.b17g.player.events.PlayerEventDispatcher;
import se.b17g.player.events.PlayerListener;
import se.b17g.player.analytics.NetworkListener;
import se.b17g.player.util.DebugLog;
import se.b17g.player.util.TimeUtils;

public class BasePlayer implements SessionPlayer {

    private static final String TAG = "se.b17g.player.d.c";

    /**
     * One shared callback object. It is registered on the bandwidth meter, every renderer, the
     * inner player, surface holders and texture views, and it serves as the DRM token provider.
     * clearSurfaceCallbacks compares listeners against it by identity.
     */
    protected final ComponentListener componentListener;
    /**
     * Listener sets are CopyOnWriteArraySets, so a listener can add or remove itself while
     * ComponentListener iterates, and adding the same listener twice keeps one entry.
     */
    private final CopyOnWriteArraySet<VideoListener> videoListeners;
    protected final CopyOnWriteArraySet<TextOutput> textOutputs;
    protected final CopyOnWriteArraySet<MetadataOutput> metadataOutputs;
    private final CopyOnWriteArraySet<VideoRendererEventListener> videoRendererListeners;
    private final CopyOnWriteArraySet<AudioRendererEventListener> audioRendererListeners;
    private final CopyOnWriteArraySet<NetworkListener> bandwidthListeners;
    private final CopyOnWriteArraySet<AudioListener> audioListeners;
    protected final CopyOnWriteArraySet<Player.EventListener> eventListeners;

    /**
     * Created in the constructor and added to the player-event, video, audio, video-renderer,
     * audio-renderer and metadata sets. prepare also attaches it to each media source, and
     * createDrmSessionManager attaches it to each DRM session manager, so one collector sees every
     * event stream.
     */
    private final AnalyticsCollector analyticsCollector;
    /**
     * Cached audio and video settings, returned by the getters even when no player exists. volume
     * is always kept in the range 0 to 1 by setVolume.
     */
    private float volume;
    private int audioSessionId;
    private AudioAttributes audioAttributes;
    private int videoScalingMode;

    protected final Context context;
    /**
     * Falls back to DefaultDataSourceProvider when the constructor receives null, so the factory
     * methods below never see a null provider.
     */
    protected final DataSourceProvider sourceDataProvider;
    protected final DefaultTrackSelector trackSelector;
    /**
     * Null until the first setUpPlayer. Each later setUpPlayer releases the current instance and
     * replaces it.
     */
    protected ExoPlayer player;
    private MediaSource currentMediaSource;
    /**
     * Filled by setUpPlayer in the order video, audio, text, metadata, and null before that.
     * Callers pick renderers by getTrackType, not by index, and setVolume, setAudioAttributes and
     * setAuxEffectInfo check for null first.
     */
    protected Renderer[] renderers;
    /**
     * Rebuilt on every setUpPlayer and shared with bufferController and with
     * PlaybackInfoProvider.getBufferPercent.
     */
    protected BufferedLoadControl loadControl;
    /**
     * The sliding-window bandwidth meter. Its events reach componentListener on handler, and
     * onVideoInputFormatChanged overwrites its initialBitrateEstimate.
     */
    protected final SlidingBandwidthMeter bufferController;
    /**
     * Bound to the looper given to the constructor, which is the main looper through the public
     * constructor. The inner player, the text renderer and the metadata renderer all use its
     * looper, and renderer and DRM events are posted through it.
     */
    protected final Handler handler;

    /**
     * Assigned by setUpPlayer only when the config carries a DRM scheme UUID. It is passed to both
     * the video and audio renderers.
     */
    @SuppressWarnings("rawtypes")
    protected DrmSessionManager drmSessionManager;

    /**
     * The last surface given to applySurface, stored as received even when it is not valid.
     * ownsSurface is true only for surfaces built here from a SurfaceTexture, and only those are
     * released by this class.
     */
    @Nullable
    protected Surface surface;
    protected boolean ownsSurface;


    /**
     * Set by stop, stop(boolean) and by applySurface calls made before setup, and cleared by
     * setUpPlayer.
     */
    protected boolean stopRequested = Boolean.FALSE;
    /**
     * Gates applySurface. It is true after setUpPlayer and false after release or releaseInternal.
     * While it is false, surfaces are only recorded for a later setUpPlayer to apply.
     */
    protected boolean playerReady = Boolean.FALSE;
    /**
     * A value of -1 means no seek is pending. seekTo records a position here when no live player
     * exists, and endSession stores the content position. prepare applies the value only when it
     * is above 0 and resumePositionEnabled is set. For example, seekTo(30000) before setup stores
     * 30000, and a later prepare seeks to 30000 and resets the value to -1.
     */
    protected long pendingSeekPositionMs = -1;
    @Nullable
    protected SurfaceHolder surfaceHolder;
    @Nullable
    protected TextureView textureView;

    /**
     * Copied from assetConfig.persistent in setUpPlayer. When false, prepare does not apply
     * pendingSeekPositionMs.
     */
    private boolean resumePositionEnabled = true;
    /**
     * Local copy of play-when-ready so the value survives until a player exists. setUpPlayer
     * pushes it into every new player.
     */
    private boolean playWhenReady = true;
    /**
     * Starts true, so every forwarding method returns its fallback until setUpPlayer sets it to
     * false. release and releaseInternal set it back to true.
     */
    protected boolean released = true;
    /**
     * The platform DRM object behind drmSessionManager. It is released when
     * createDrmSessionManager replaces it and again in release.
     */
    protected FrameworkMediaDrm mediaDrm;

    /**
     * Counters and formats are cached from the renderer callbacks in ComponentListener. The three
     * formats are exposed through PlaybackInfoProvider.
     */
    private DecoderCounters videoDecoderCounters;
    private DecoderCounters audioDecoderCounters;
    protected Format videoFormat;
    protected Format audioFormat;
    protected Format textFormat;

    /**
     * Passed only to the CDN manifest data source factory in createMediaSource2. Its onTransferEnd
     * fills cdnToken and cdnLatency.
     */
    private final CdnTransferListener transferListener = new CdnTransferListener();
    /**
     * Holds the first token captured after a manifest transfer. getToken hands it to the DRM
     * license callback. stop, stop(boolean) and release clear it, so the next manifest load can
     * capture a new one.
     */
    private String cdnToken = null;
    protected final PlaybackInfoProvider playbackInfo = new PlaybackInfoProvider();
    /**
     * Server time offset from the last CDN manifest response, 0 before any response.
     * PlaybackInfoProvider.getPositionUs returns it.
     */
    private long cdnLatency = 0;
    /**
     * Copied from assetConfig.adaptiveStreaming. onTimelineChanged checks it before forcing a
     * dynamic window back to position 0.
     */
    private boolean seekToStartOnDynamic = Boolean.FALSE;
    protected final PlayerEventDispatcher playbackNotifier;

    /**
     * Both are null and are passed to the PreferredCodecSelector of the video and audio renderers.
     */
    private static final String licenseMimeType = null;
    private static final String audioLicenseMimeType = null;

    /**
     * Builds every collaborator that can exist without media: the listener sets, the handler, the
     * bandwidth meter, the track selector, the analytics collector and the event dispatcher. The
     * inner player itself is not created until setUpPlayer.
     */
    private BasePlayer(@NonNull Context context, DataSourceProvider dataSourceProvider, Looper playerThread) {
        DebugLog.debug(TAG);
        this.context = context;
        if (dataSourceProvider == null) {
            this.sourceDataProvider = new DefaultDataSourceProvider();
        } else {
            this.sourceDataProvider = dataSourceProvider;
        }

        // House keeping.
        componentListener = new ComponentListener();
        videoListeners = new CopyOnWriteArraySet<>();
        textOutputs = new CopyOnWriteArraySet<>();
        metadataOutputs = new CopyOnWriteArraySet<>();
        videoRendererListeners = new CopyOnWriteArraySet<>();
        audioRendererListeners = new CopyOnWriteArraySet<>();
        bandwidthListeners = new CopyOnWriteArraySet<>();
        audioListeners = new CopyOnWriteArraySet<>();
        eventListeners = new CopyOnWriteArraySet<>();

        volume = 1.0F;
        audioSessionId = C.AUDIO_SESSION_ID_UNSET;
        audioAttributes = AudioAttributes.DEFAULT;
        videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT;

        // Every message on this handler that carries no Runnable is routed to onHandleMessage, so
        // subclasses can post their own message codes here.
        handler = new Handler(playerThread) {
            @Override
            public final void handleMessage(Message msg) {
                BasePlayer.this.onHandleMessage(msg);
            }
        };

        // Create a bandwidth meter
        SlidingBandwidthMeter.Builder builder = new SlidingBandwidthMeter.Builder();
        builder.eventHandler = handler;
        builder.eventListener = componentListener;
        builder.initialBitrateEstimate = 2500000L;
        builder.slidingWindowMaxWeight = 2000;
        builder.clock = Clock.DEFAULT;

        bufferController = new SlidingBandwidthMeter(builder.initialBitrateEstimate, builder.slidingWindowMaxWeight, builder.clock, (byte) 0);
        if (builder.eventHandler != null && builder.eventListener != null) {
            bufferController.addEventListener(builder.eventHandler, builder.eventListener);
        }

        // Create a track selector.
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        // Default selection parameters. Adaptive selection within a track group comes from the
        // AdaptiveTrackSelection.Factory above.
        trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder().build());
        // The collector receives this object as the Player it reads state from, so it sees the
        // fallback values whenever no live inner player exists.
        analyticsCollector = new AnalyticsCollector.Factory().createAnalyticsCollector(this, Clock.DEFAULT);
        // Registers the collector in eventListeners, which ComponentListener fans out. It is not
        // registered on the inner player directly.
        addListener(analyticsCollector);
        videoRendererListeners.add(analyticsCollector);
        videoListeners.add(analyticsCollector);
        audioRendererListeners.add(analyticsCollector);
        audioListeners.add(analyticsCollector);
        this.metadataOutputs.add(analyticsCollector);
        // Built last, after all listener sets and the collector exist, because it receives this
        // fully wired player.
        playbackNotifier = new PlayerEventDispatcher(this);
    }

    /**
     * Uses the main looper, so handler callbacks, listener fan-out and the player's application
     * looper all run on the main thread.
     */
    public BasePlayer(@NonNull Context context, DataSourceProvider dataSourceProvider) {
        this(context, dataSourceProvider, Looper.getMainLooper());
    }

    // Internal.
    protected void onHandleMessage(Message msg) {
    }

    /**
     * Empty hook called from onPlayerStateChanged after the listener fan-out, whether or not
     * notifications are enabled.
     */
    protected void onPlaybackStateUpdated(boolean playWhenReady, int playbackState) {
    }

    /**
     * Builds a new inner player for one asset. The load control comes first because the bandwidth
     * meter and the player both use it. Any old player is released before the new renderers are
     * built, and DRM is created only when a scheme UUID is present. The new player is then built,
     * the released flag is cleared, and the stored play-when-ready and surface are replayed.
     * UnsupportedDrmException from DRM setup propagates before any new player exists.
     */
    protected final void setUpPlayer(@NonNull MediaSourceConfig assetConfig) throws UnsupportedDrmException {
        // Save value
        this.resumePositionEnabled = assetConfig.persistent;

        // Create allocators
        loadControl = new BufferedLoadControl(new DefaultAllocator(true, 131072), (byte) 0);
        loadControl.prioritizeVideo = true;
        // Shares the new load control with the bandwidth meter, replacing the one from any earlier
        // setup.
        bufferController.bufferLoadControl = loadControl;

        // Set seek on start
        this.seekToStartOnDynamic = assetConfig.adaptiveStreaming;

        // Releases the previous inner player so its renderers and loaders stop before the
        // replacements are created.
        if (player != null) {
            player.release();
        }

        if (assetConfig.drmSchemeUuid != null) {
            drmSessionManager = createDrmSessionManager(assetConfig);
        }

        Context context = this.context;
        // Local raw-typed copy. It is null when no config has carried a DRM scheme, and the
        // renderers then play only clear content.
        DrmSessionManager drmSessionManager = this.drmSessionManager;

        ArrayList<Renderer> renderersList = new ArrayList<>();
        // The video renderer gets 5000 ms of allowed joining time, does not play clear samples
        // before keys arrive, and reports dropped frames in batches of 50. The audio renderer, by
        // contrast, plays clear samples without keys and uses the device's current audio
        // capabilities.
        renderersList.add(new MediaCodecVideoRenderer(context, new PreferredCodecSelector(licenseMimeType), 5000L, drmSessionManager, false, handler, componentListener,
                50));
        renderersList.add(new MediaCodecAudioRenderer(context, new PreferredCodecSelector(audioLicenseMimeType), drmSessionManager, true, handler, componentListener,
                AudioCapabilities.getCapabilities(context)));
        renderersList.add(new TextRenderer(componentListener, handler.getLooper()));
        renderersList.add(new MetadataRenderer(componentListener, handler.getLooper(), MetadataDecoderFactory.DEFAULT));
        // The array order is video, audio, text, metadata. Methods that target renderers filter by
        // track type rather than by position.
        renderers = renderersList.toArray(new Renderer[0]);

        // Uses handler's looper as the application looper, so player events arrive on the same
        // thread as the renderer events.
        player = ExoPlayerFactory.newInstance(renderers, trackSelector, loadControl, handler.getLooper());

        // Cleared before setPlayWhenReady, because setPlayWhenReady forwards to the player only
        // when released is false.
        released = Boolean.FALSE;
        player.addListener(componentListener);
        // Re-apply.
        setPlayWhenReady(this.playWhenReady);

        // Set before the surface is replayed, because applySurface only records the surface while
        // playerReady is false.
        playerReady = Boolean.TRUE;
        stopRequested = Boolean.FALSE;

        // A stored surface takes precedence over a holder. Texture view surfaces are stored in
        // surface with ownsSurface true, so they are replayed through the first branch, while a
        // holder is re-registered so its callbacks keep working.
        if (surface != null) {
            applySurface(surface, ownsSurface);
        } else if (surfaceHolder != null) {
            this.setVideoSurfaceHolder(surfaceHolder);
        }
    }

    /**
     * Returns null for any mediaType not listed here. For streamed types, the manifest URI is
     * taken from assetConfig.uri.
     */
    protected MediaSource createMediaSource2(MediaSourceConfig assetConfig) {
        // Every streaming case passes bufferController as the transfer listener of the chunk data
        // source, so segment downloads feed bandwidth samples. Manifest loads are never sampled.
        MediaSource mediaSource = null;
        switch (assetConfig.mediaType) {
        case "dash":
        case "widevine_dash":
        case "castlabs_dash":
            // Chunks load through the provider's data source with bandwidth sampling, and the
            // manifest loads through a plain HTTP factory. The live presentation delay is 20000 ms
            // and does not override a delay the manifest declares.
            DataSource.Factory wvDataSourceFactory = createDataSourceFactory(context, bufferController);
            DefaultDashChunkSource.Factory wvMediaSourceFactory = new DefaultDashChunkSource.Factory(wvDataSourceFactory);
            HttpDataSource.Factory baseDataSourceFactory = createHttpDataSourceFactory();
            mediaSource = new DashMediaSource.Factory(wvMediaSourceFactory, baseDataSourceFactory).setLoadErrorHandlingPolicy(new LoadErrorPolicy())
                                                                                                  .setLivePresentationDelayMs(20000L, Boolean.FALSE)
                                                                                                  .createMediaSource(Uri.parse(assetConfig.uri));
            break;
        // HLS segments load with bandwidth sampling. Chunkless preparation lets the source prepare
        // from the formats declared in the playlist without first loading segments.
        case "hls":
            DataSource.Factory hlsDataSourceFactory = createDataSourceFactory(context, bufferController);
            HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(hlsDataSourceFactory);
            hlsMediaSourceFactory.setLoadErrorHandlingPolicy(new LoadErrorPolicy());
            hlsMediaSourceFactory.setAllowChunklessPreparation(true);
            mediaSource = hlsMediaSourceFactory.createMediaSource(Uri.parse(assetConfig.uri));
            break;
        // Same as the first DASH group, except that the manifest loads through the provider's CDN
        // factory with CdnTransferListener attached. Each manifest response therefore updates
        // cdnLatency and may supply cdnToken for DRM license requests.
        case "vualto_dash":
            DataSource.Factory chunkDataSourceFactory = createDataSourceFactory(context, bufferController);
            DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(chunkDataSourceFactory);
            CdnTransferListener cdnTransferListener = this.transferListener;
            DataSource.Factory manifestDataSourceFactory = sourceDataProvider.getCdnDataSourceFactory(cdnTransferListener);
            mediaSource = new DashMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory).setLoadErrorHandlingPolicy(new LoadErrorPolicy())
                                                                                        .setLivePresentationDelayMs(20000L, Boolean.FALSE)
                                                                                        .createMediaSource(Uri.parse(assetConfig.uri));
            break;
        // Offline playback: both factories get a null transfer listener, so nothing is sampled.
        // The URI and stream keys come from assetConfig.downloadAction rather than
        // assetConfig.uri, and FilteringManifestParser drops every representation not named in
        // those keys.
        case "downloaded_dash":
            DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(createDataSourceFactory(context, null));
            DashMediaSource.Factory factory = new DashMediaSource.Factory(dashChunkSourceFactory, createDataSourceFactory(context, null));
            DashManifestParser parser = new DashManifestParser();
            List<StreamKey> streamKeys = assetConfig.downloadAction.getKeys();

            ParsingLoadable.Parser<DashManifest> manifestParser = new FilteringManifestParser<>(parser, streamKeys);
            mediaSource = factory.setManifestParser(manifestParser).createMediaSource(assetConfig.downloadAction.uri);
            break;
        }
        return mediaSource;
    }

    /**
     * Shared by all media source paths. A null transfer listener means the factory reports no
     * transfers.
     */
    protected final DataSource.Factory createDataSourceFactory(Context context, TransferListener transferListener) {
        return sourceDataProvider.getDataSourceFactory(context, transferListener);
    }

    /**
     * An HTTP factory with no transfer listener, used for DASH manifests and for DRM license and
     * provisioning requests.
     */
    private HttpDataSource.Factory createHttpDataSourceFactory() {
        return sourceDataProvider.getHttpDataSourceFactory(null);
    }

    /**
     * Chooses a license callback by media type and scheme, then replaces the platform DRM object
     * and wraps both in a session manager. The default callback returns empty byte arrays for
     * provisioning and key requests. It is replaced only when the media type is one of three DASH
     * labels and the scheme equals C.WIDEVINE_UUID.
     */
    private DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManager(MediaSourceConfig assetConfig) throws UnsupportedDrmException {
        MediaDrmCallback drmCallback = new MediaDrmCallback() {
            @Override
            public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) {
                return new byte[0];
            }

            @Override
            public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) {
                return new byte[0];
            }
        };
        // The license callback gets componentListener as its token provider, so each request can
        // read the cdnToken captured from the latest manifest transfer.
        if ("vualto_dash".equals(assetConfig.mediaType)) {
            if (assetConfig.drmSchemeUuid.equals(C.WIDEVINE_UUID)) {
                DrmLicenseCallback licenseCallback = new DrmLicenseCallback(assetConfig.drmLicense, createHttpDataSourceFactory());
                licenseCallback.tokenProvider = componentListener;
                drmCallback = licenseCallback;
            }
        }
        if ("widevine_dash".equals(assetConfig.mediaType)) {
            if (assetConfig.drmSchemeUuid.equals(C.WIDEVINE_UUID)) {
                // assetConfig.drmLicense is passed as the default license server URL.
                drmCallback = new HttpMediaDrmCallback(assetConfig.drmLicense, createHttpDataSourceFactory());
            }
        }
        if ("castlabs_dash".equals(assetConfig.mediaType)) {
            if (assetConfig.drmSchemeUuid.equals(C.WIDEVINE_UUID)) {
                HttpMediaDrmCallback castlabsCallback = new HttpMediaDrmCallback(assetConfig.drmLicense, createHttpDataSourceFactory());
                // assetConfig.drmCertificate is sent in the x-dt-auth-token request header on key
                // requests.
                castlabsCallback.setKeyRequestProperty("x-dt-auth-token", assetConfig.drmCertificate);
                drmCallback = castlabsCallback;
            }
        }
        // Created before the old object is released, so an UnsupportedDrmException thrown here
        // leaves the current mediaDrm in place and propagates out of setUpPlayer.
        FrameworkMediaDrm frameworkMediaDrm = FrameworkMediaDrm.newInstance(assetConfig.drmSchemeUuid);
        if (this.mediaDrm != null) {
            this.mediaDrm.release();
        }
        this.mediaDrm = frameworkMediaDrm;
        // Applied only for multi-session configs. setPropertyString goes to the platform MediaDrm,
        // and a rejected value leaves the security level unchanged.
        if (assetConfig.multiSession) {
            try {
                frameworkMediaDrm.setPropertyString("securityLevel", assetConfig.securityLevel);
            } catch (Exception e) {
                // Ignored, the property may not be supported.
            }
        }

        // There are no extra key request parameters. DRM key events are reported to
        // analyticsCollector on handler's thread.
        DefaultDrmSessionManager<FrameworkMediaCrypto> defaultSessionManager = new DefaultDrmSessionManager<>(assetConfig.drmSchemeUuid, this.mediaDrm, drmCallback, null);
        defaultSessionManager.addListener(this.handler, this.analyticsCollector);
        return defaultSessionManager;
    }

    @Override
    public Looper getApplicationLooper() {
        return player != null && !released ? player.getApplicationLooper() : null;
    }

    /**
     * Late listeners catch up on the dispatcher's state. If the dispatcher has already reported a
     * state, its pending info is re-posted through the dispatcher's handler and onStateChanged is
     * called at once with the current state, play-when-ready and ad flag. A null listener is
     * ignored.
     */
    @Override
    public final void addSessionListener(PlayerListener listener) {
        PlayerEventDispatcher dispatcher = playbackNotifier;
        if (listener != null) {
            dispatcher.listeners.add(listener);
            if (dispatcher.stateReported) {
                if (dispatcher.pendingInfo != null) {
                    dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(110, dispatcher.pendingInfo));
                }
                listener.onStateChanged(dispatcher.playerControl.getPlaybackState(), dispatcher.playerControl.getPlayWhenReady(), dispatcher.playerControl.isPlayingAd());
            }
        }
    }

    @Override
    public final void removeSessionListener(PlayerListener listener) {
        // A null listener is ignored. Removal affects only the dispatcher's list, not the
        // player-event listeners.
        PlayerEventDispatcher dispatcher = playbackNotifier;
        if (listener != null) {
            dispatcher.listeners.remove(listener);
        }
    }

    // --- Media state.
    @Override
    public long getDuration() {
        // State getters from here on share one pattern. They forward to the inner player only
        // while it exists and released is false, and otherwise return a neutral value such as 0,
        // false or null.
        return player != null && !released ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return player != null && !released ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getBufferedPosition() {
        return player != null && !released ? player.getBufferedPosition() : 0;
    }

    @Override
    public int getBufferedPercentage() {
        return player != null && !released ? player.getBufferedPercentage() : 0;
    }

    @Override
    public long getTotalBufferedDuration() {
        return player != null && !released ? player.getTotalBufferedDuration() : 0;
    }

    @Override
    public boolean isCurrentWindowDynamic() {
        return player != null && !released ? player.isCurrentWindowDynamic() : Boolean.FALSE;
    }

    @Override
    public boolean isCurrentWindowSeekable() {
        return player != null && !released ? player.isCurrentWindowSeekable() : Boolean.FALSE;
    }

    @Override
    public long getContentPosition() {
        // The fallback is -1 rather than 0. onTimelineChanged depends on this: with no live
        // player, it records a seek to 0 as pending.
        return player != null && !released ? player.getContentPosition() : -1L;
    }

    @Override
    public long getContentBufferedPosition() {
        return player != null && !released ? player.getContentBufferedPosition() : 0;
    }

    /**
     * Unregisters the texture listener only if it is still componentListener. A listener some
     * other code installed is left in place, and the event is only logged. Both references are
     * dropped either way, and the current surface is not touched.
     */
    protected void clearSurfaceCallbacks() {
        if (textureView != null) {
            TextureView.SurfaceTextureListener listener = textureView.getSurfaceTextureListener();
            if (listener != componentListener) {
                DebugLog.debugSimple(TAG);
            } else {
                textureView.setSurfaceTextureListener(null);
            }
            textureView = null;
        }
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(componentListener);
            surfaceHolder = null;
        }
    }

    /**
     * Each component getter returns this object, so audio, metadata, text and video calls land on
     * the methods of this class.
     */
    @Override
    @Nullable
    public Player.AudioComponent getAudioComponent() {
        return this;
    }

    @Override
    @Nullable
    public Player.MetadataComponent getMetadataComponent() {
        return this;
    }

    @Override
    public Player.TextComponent getTextComponent() {
        return this;
    }

    @Override
    public Player.VideoComponent getVideoComponent() {
        return this;
    }

    /**
     * Ads and tags are not modelled. Content duration is 0, both ad indexes are -1, the tag is
     * null and isPlayingAd is false, whatever the inner player holds.
     */
    @Override
    public long getContentDuration() {
        return 0L;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return -1;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return -1;
    }

    @Override
    @Nullable
    public Object getCurrentTag() {
        return null;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    /**
     * Clears the {@link Surface} onto which video is being rendered.
     */
    @Override
    public void clearVideoSurface() {
        // Routes through setVideoSurface, so holder and texture view callbacks are dropped too,
        // and any owned surface is released once the renderers have switched.
        setVideoSurface(null);
    }

    /**
     * Sets the {@link Surface} onto which video will be rendered. The caller is responsible for tracking the lifecycle
     * of the surface, and must clear the surface by calling {@code setVideoSurface(null)} if the surface is destroyed.
     * <p>
     * If the surface is held by a {@link SurfaceView}, {@link TextureView} or {@link SurfaceHolder} then it's recommended
     * to use {@link #setVideoSurfaceView(SurfaceView)}, {@link #setVideoTextureView(TextureView)} or
     * {@link #setVideoSurfaceHolder(SurfaceHolder)} rather than this method, since passing the holder allows the player
     * to track the lifecycle of the surface automatically.
     *
     * @param surface The {@link Surface}.
     */
    @Override
    public void setVideoSurface(@Nullable Surface surface) {
        // Callbacks are dropped first so that no holder or texture view can push a different
        // surface afterwards. false marks the surface as caller-owned, so this class never
        // releases it.
        clearSurfaceCallbacks();
        applySurface(surface, Boolean.FALSE);
    }

    /**
     * Clears the {@link Surface} onto which video is being rendered if it matches the one passed. Else does nothing.
     *
     * @param surface The surface to clear.
     */
    @Override
    public void clearVideoSurface(@Nullable Surface surface) {
        // Matches by identity. A null argument, or a surface other than the current one, does
        // nothing.
        if (surface != null && surface == this.surface) {
            setVideoSurface(null);
        }
    }

    /**
     * Sets the {@link SurfaceHolder} that holds the {@link Surface} onto which video will be rendered.
     * The player will track the lifecycle of the surface automatically.
     *
     * @param surfaceHolder The surface holder.
     */
    @Override
    public void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
        // The holder's surface may not exist yet. applySurface then gives the renderers null while
        // still storing the holder's surface, and surfaceCreated later pushes the real one.
        clearSurfaceCallbacks();
        this.surfaceHolder = surfaceHolder;
        if (surfaceHolder == null) {
            applySurface(null, Boolean.FALSE);
        } else {
            this.surfaceHolder.addCallback(componentListener);
            Surface surface = surfaceHolder.getSurface();
            applySurface(surface, Boolean.FALSE);
        }
    }

    /**
     * Clears the {@link SurfaceHolder} that holds the {@link Surface} onto which video is being rendered if it matches the one passed.
     * Else does nothing.
     *
     * @param surfaceHolder The surface holder to clear.
     */
    @Override
    public void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
        if (surfaceHolder != null && surfaceHolder == this.surfaceHolder) {
            setVideoSurfaceHolder(null);
        }
    }

    /**
     * Sets the {@link SurfaceView} onto which video will be rendered. The player will track the lifecycle of the surface
     * automatically.
     *
     * @param surfaceView The surface view.
     */
    @Override
    public void setVideoSurfaceView(@Nullable SurfaceView surfaceView) {
        // A SurfaceView is handled entirely through its holder, so lifecycle tracking comes from
        // the holder callbacks.
        setVideoSurfaceHolder(surfaceView == null ? null : surfaceView.getHolder());
    }

    /**
     * Clears the {@link SurfaceView} onto which video is being rendered if it matches the one passed. Else does nothing.
     *
     * @param surfaceView The surface view to clear.
     */
    @Override
    public void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) {
        clearVideoSurfaceHolder(surfaceView == null ? null : surfaceView.getHolder());
    }

    /**
     * Sets the {@link TextureView} onto which video will be rendered. The player will track the lifecycle of the surface
     * automatically.
     *
     * @param textureView The texture view to render the surface into.
     */
    @Override
    public void setVideoTextureView(@Nullable TextureView textureView) {
        // The Surface is built here from the view's SurfaceTexture, so it is marked owned and
        // released when replaced. If the texture is not available yet, null is applied and
        // onSurfaceTextureAvailable supplies the surface later.
        clearSurfaceCallbacks();
        this.textureView = textureView;
        Surface surface = null;
        if (textureView != null) {
            TextureView.SurfaceTextureListener surfaceTextureListener = componentListener;
            textureView.setSurfaceTextureListener(surfaceTextureListener);
            SurfaceTexture surfaceTexture = textureView.isAvailable() ? textureView.getSurfaceTexture() : null;
            if (surfaceTexture != null) {
                surface = new Surface(surfaceTexture);
            }
        }
        applySurface(surface, Boolean.TRUE);
    }

    /**
     * Clears the {@link TextureView} onto which video is being rendered if it matches the one passed. Else does nothing.
     *
     * @param textureView The texture view to clear.
     */
    @Override
    public void clearVideoTextureView(@Nullable TextureView textureView) {
        if (textureView != null && textureView == this.textureView) {
            setVideoTextureView(null);
        }
    }

    /**
     * Adds a listener to receive video events.
     *
     * @param listener The listener to register.
     */
    @Override
    public void addVideoListener(com.google.android.exoplayer2.video.VideoListener listener) {
        this.videoListeners.add(listener);
    }

    /**
     * Removes a listener of video events.
     *
     * @param listener The listener to unregister.
     */
    @Override
    public void removeVideoListener(com.google.android.exoplayer2.video.VideoListener listener) {
        this.videoListeners.remove(listener);
    }

    /**
     * Adds a {@link CameraMotionListener} to receive camera motion events.
     *
     * @param listener The listener to register.
     */
    @Override
    public void setCameraMotionListener(CameraMotionListener listener) {
    }

    /**
     * Removes a {@link CameraMotionListener}.
     *
     * @param listener The listener to unregister.
     */
    @Override
    public void clearCameraMotionListener(CameraMotionListener listener) {
    }

    /**
     * Sets a listener to receive video frame metadata events.
     * <p>
     * This method is intended to be called by the same component that sets the {@link Surface} onto which video frames are being rendered.
     *
     * @param listener The listener to register.
     */
    @Override
    public void setVideoFrameMetadataListener(VideoFrameMetadataListener listener) {
    }

    /**
     * Clears a listener of video frame metadata events.
     * <p>
     * This method is intended to be called by the same component that sets the {@link Surface} onto which video frames are being rendered.
     *
     * @param listener The listener to clear.
     */
    @Override
    public void clearVideoFrameMetadataListener(VideoFrameMetadataListener listener) {
    }

    /**
     * Adds a listener to receive text output.
     *
     * @param listener The listener to register.
     */
    @Override
    public void addTextOutput(TextOutput listener) {
        this.textOutputs.add(listener);
    }

    /**
     * Removes a listener of text output.
     *
     * @param listener The listener to unregister.
     */
    @Override
    public void removeTextOutput(TextOutput listener) {
        this.textOutputs.remove(listener);
    }

    /**
     * Adds a bandwidth listener to receive measurements from current media.
     *
     * @param listener The {@link NetworkListener} listener to register.
     */
    public final void addNetworkListener(NetworkListener listener) {
        // A null listener is not rejected here.
        if (!bandwidthListeners.contains(listener)) {
            bandwidthListeners.add(listener);
        }
    }

    /**
     * Removes a bandwidth listener.
     *
     * @param listener The {@link NetworkListener} listener to unregister.
     */
    public final void removeNetworkListener(NetworkListener listener) {
        bandwidthListeners.remove(listener);
    }

    @Override
    public Looper getPlaybackLooper() {
        // Returns null when no live player exists.
        return player != null && !released ? player.getPlaybackLooper() : null;
    }

    @Override
    public void retry() {
        // Has no effect without a live player. The player's own retry re-prepares after a failure.
        if (player != null && !released) {
            player.retry();
        }
    }

    // --- Player control.
    @Override
    public void addListener(Player.EventListener listener) {
        // Listeners go into eventListeners, not onto the inner player. They therefore survive the
        // player being recreated in setUpPlayer and receive events through ComponentListener.
        eventListeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        eventListeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return player != null && !released ? player.getPlaybackState() : Player.STATE_IDLE;
    }

    @Override
    @Nullable
    public ExoPlaybackException getPlaybackError() {
        // Read from ComponentListener's cache. It holds the last error until release or
        // releaseInternal clears it, even after a new player is set up.
        return componentListener.playbackError;
    }

    /**
     * Detaches the session dispatcher first. The analytics collector moves to the new source only
     * when a different source object is passed, and re-preparing the same source keeps the
     * collector's state. A pending seek is applied right after the player is prepared. For
     * example, endSession at 45000 followed by prepare seeks to 45000.
     */
    @Override
    public void prepare(MediaSource mediaSource) {
        if (playbackNotifier != null) {
            playbackNotifier.detach();
        }
        if (currentMediaSource != mediaSource) {
            if (currentMediaSource != null) {
                currentMediaSource.removeEventListener(this.analyticsCollector);
                analyticsCollector.resetForNewMediaSource();
            }
            mediaSource.addEventListener(handler, analyticsCollector);
            currentMediaSource = mediaSource;
        }
        if (player != null && !released) {
            player.prepare(mediaSource);
            if (pendingSeekPositionMs > 0 && resumePositionEnabled) {
                seekTo(pendingSeekPositionMs);
                pendingSeekPositionMs = -1;
            }
        }
    }

    /**
     * Same source switching as prepare(MediaSource), but it leaves playbackNotifier attached, and
     * passes the reset flags to the inner player.
     */
    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (currentMediaSource != mediaSource) {
            if (currentMediaSource != null) {
                currentMediaSource.removeEventListener(this.analyticsCollector);
                analyticsCollector.resetForNewMediaSource();
            }
            mediaSource.addEventListener(handler, analyticsCollector);
            currentMediaSource = mediaSource;
        }
        if (player != null && !released) {
            player.prepare(mediaSource, resetPosition, resetState);
            if (pendingSeekPositionMs > 0 && resumePositionEnabled) {
                seekTo(pendingSeekPositionMs);
                pendingSeekPositionMs = -1;
            }
        }
    }

    /**
     * Stores the value first so that setUpPlayer can replay it to a player that does not exist
     * yet.
     */
    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Keep a local copy in case there is no player yet.
        this.playWhenReady = playWhenReady;
        if (player != null && !released) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        // Refreshes the cache from a live player, so the value returned after release is the last
        // state the player reported.
        if (player != null && !released) {
            playWhenReady = player.getPlayWhenReady();
        }
        return this.playWhenReady;
    }

    @Override
    public int getRepeatMode() {
        return player != null ? player.getRepeatMode() : Player.REPEAT_MODE_OFF;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (player != null && !released) {
            player.setRepeatMode(repeatMode);
        }
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        if (player != null) {
            player.setShuffleModeEnabled(shuffleModeEnabled);
        }
    }

    @Override
    public boolean getShuffleModeEnabled() {
        // Returns false when no live player exists.
        return player != null && !released && player.getShuffleModeEnabled();
    }

    @Override
    public boolean isLoading() {
        // Reports loading as true when there is no player or it has been released.
        return player == null || released || player.isLoading();
    }

    @Override
    public void seekToDefaultPosition() {
        // Each seek first tells the analytics collector that a seek has started, so listener
        // events that follow are grouped under that seek.
        if (player != null && !released) {
            analyticsCollector.notifySeekStarted();
            player.seekToDefaultPosition();
        }
    }

    @Override
    public void seekToDefaultPosition(int windowIndex) {
        if (player != null && !released) {
            analyticsCollector.notifySeekStarted();
            player.seekToDefaultPosition(windowIndex);
        }
    }

    /**
     * With a live player, this seeks now and drops any pending position. Otherwise it records the
     * position for prepare. For example, seekTo(12000) before setup stores 12000, while seekTo(0)
     * stores 0, which prepare never applies because it requires a value above 0.
     */
    @Override
    public void seekTo(long positionMs) {
        if (player != null && !released) {
            analyticsCollector.notifySeekStarted();
            player.seekTo(positionMs);
            pendingSeekPositionMs = -1;
        } else {
            pendingSeekPositionMs = positionMs;
        }
    }

    /**
     * Without a live player, only the position is recorded. The window index is not kept.
     */
    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (player != null && !released) {
            analyticsCollector.notifySeekStarted();
            player.seekTo(windowIndex, positionMs);
        } else {
            pendingSeekPositionMs = positionMs;
        }
    }

    @Override
    public int getNextWindowIndex() {
        return player != null && !released ? player.getNextWindowIndex() : C.INDEX_UNSET;
    }

    /**
     * Window navigation is not offered: hasNext and hasPrevious report false and next and previous
     * do nothing, while the neighbouring index getters still query the player.
     */
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public void next() {
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public void previous() {
    }

    @Override
    public int getPreviousWindowIndex() {
        return player != null && !released ? player.getPreviousWindowIndex() : C.INDEX_UNSET;
    }

    /**
     * The deprecated message methods do nothing. Renderer messages are sent through createMessage
     * instead.
     */
    @Override
    @Deprecated
    public void blockingSendMessages(ExoPlayer.ExoPlayerMessage... messages) {
    }

    @Override
    @Deprecated
    public void sendMessages(ExoPlayer.ExoPlayerMessage... messages) {
    }

    @Override
    public void setPlaybackParameters(@Nullable PlaybackParameters playbackParameters) {
        if (player != null && !released) {
            player.setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return player != null && !released ? player.getPlaybackParameters() : PlaybackParameters.DEFAULT;
    }

    @Override
    public void setSeekParameters(@Nullable SeekParameters seekParameters) {
        // Forwards whenever a player object exists.
        if (player != null) {
            player.setSeekParameters(seekParameters);
        }
    }

    @Override
    public SeekParameters getSeekParameters() {
        return null;
    }

    /**
     * Detaches the analytics collector from the current source and resets it, marks the stop, and
     * drops cdnToken so that the next manifest transfer can capture a new token. The source
     * reference itself is kept.
     */
    @Override
    public void stop() {
        if (currentMediaSource != null) {
            currentMediaSource.removeEventListener(this.analyticsCollector);
            analyticsCollector.resetForNewMediaSource();
        }

        this.stopRequested = Boolean.TRUE;
        cdnToken = null;
        if (player != null && !released) {
            player.stop();
        }
    }

    /**
     * Same teardown as stop(). The reset flag goes to the inner player, which decides whether to
     * clear its position and timeline.
     */
    @Override
    public void stop(boolean reset) {
        if (currentMediaSource != null) {
            currentMediaSource.removeEventListener(this.analyticsCollector);
            analyticsCollector.resetForNewMediaSource();
        }

        this.stopRequested = Boolean.TRUE;
        cdnToken = null;
        if (player != null && !released) {
            player.stop(reset);
        }
    }

    /**
     * Full teardown, dispatcher first. The dispatcher is flagged released and its progress updates
     * are cancelled before listeners hear onReleased. An exception from one listener ends that
     * loop for the remaining listeners but does not stop the release. Then the queued dispatcher
     * messages, its analytics hook and its listeners are cleared before the player, DRM and
     * surfaces are released.
     */
    @Override
    public void release() {
        DebugLog.debug(TAG);
        PlayerEventDispatcher dispatcher = playbackNotifier;
        dispatcher.released = true;
        dispatcher.cancelProgressUpdates();
        try {
            for (PlayerListener listener : dispatcher.listeners) {
                listener.onReleased();
            }
        } catch (Exception ignore) {
        }
        dispatcher.pendingInfo = null;
        // Drops the dispatcher's queued messages with these what codes, so nothing reaches the
        // cleared listeners after release.
        dispatcher.handler.removeMessages(109);
        dispatcher.handler.removeMessages(107);
        dispatcher.handler.removeMessages(108);
        dispatcher.handler.removeMessages(105);
        dispatcher.handler.removeMessages(104);
        dispatcher.handler.removeMessages(103);
        dispatcher.handler.removeMessages(102);
        dispatcher.handler.removeMessages(112);
        if (dispatcher.playerControl != null) {
            dispatcher.playerControl.removeAnalyticsListener(dispatcher);
        }
        dispatcher.listeners.clear();
        if (player != null) {
            player.release();
            // Set only when a player exists. Without one, released is still true from
            // construction.
            released = true;
        }
        cdnToken = null;
        playerReady = Boolean.FALSE;
        if (currentMediaSource != null) {
            currentMediaSource.removeEventListener(this.analyticsCollector);
        }
        if (mediaDrm != null) {
            mediaDrm.release();
        }
        clearSurfaceCallbacks();
        if (surface != null) {
            // Only surfaces built here from a SurfaceTexture are released. Caller-owned surfaces
            // are just dropped.
            if (ownsSurface) {
                surface.release();
            }
            surface = null;
        }

        // Clears the cached error so getPlaybackError returns null after release.
        componentListener.playbackError = null;
    }

    /**
     * Player-side subset of release. The dispatcher, listeners, DRM object and surface are left in
     * place, so a later setUpPlayer can rebuild the player and replay the stored surface.
     * applySurface only records surfaces in the meantime, because playerReady is false.
     */
    protected final void releaseInternal() {
        if (player != null) {
            player.release();
            released = true;
        }
        cdnToken = null;
        playerReady = Boolean.FALSE;
        if (currentMediaSource != null) {
            currentMediaSource.removeEventListener(this.analyticsCollector);
        }
        componentListener.playbackError = null;
    }

    @Override
    public PlayerMessage createMessage(PlayerMessage.Target target) {
        // Returns null when no live player exists.
        return player != null && !released ? player.createMessage(target) : null;
    }

    @Override
    public int getRendererCount() {
        return player != null && !released ? player.getRendererCount() : 0;
    }

    @Override
    public int getRendererType(int index) {
        return player != null && !released ? player.getRendererType(index) : 6;
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        return player != null && !released ? player.getCurrentTrackGroups() : TrackGroupArray.EMPTY;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        // Unlike the other collection getters, the fallback here is null rather than an empty
        // value.
        return player != null && !released ? player.getCurrentTrackSelections() : null;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return player != null && !released ? player.getCurrentTimeline() : Timeline.EMPTY;
    }

    @Override
    public Object getCurrentManifest() {
        return player != null && !released ? player.getCurrentManifest() : null;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return player != null && !released ? player.getCurrentPeriodIndex() : 0;
    }

    @Override
    public int getCurrentWindowIndex() {
        return player != null && !released ? player.getCurrentWindowIndex() : 0;
    }

    /**
     * Returns exactly getDuration(), including its fallback of 0 when no live player exists.
     */
    @Override
    public long getDurationMs2() {
        return getDuration();
    }

    // Listener bridge for surface, renderer, player, DRM token and bandwidth events.
    protected final class ComponentListener implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener, Player.EventListener,
                                                       AudioRendererEventListener, MetadataOutput, TextOutput,
                                                       VideoRendererEventListener, DrmLicenseCallback.TokenProvider, HeaderBandwidthMeter.HeaderListener {

        /**
         * The last error passed to onPlayerError, which getPlaybackError returns.
         */
        @Nullable
        ExoPlaybackException playbackError;
        /**
         * Starts true. It gates most player-event and bandwidth fan-out, but onPlayerError,
         * renderer events, cues and metadata are forwarded regardless.
         */
        boolean notificationsEnabled = true;

        @Override
        public void onVideoDecoderInitialized(
                String decoderName, long initializedTimestampMs,
                long initializationDurationMs) {
            for (VideoRendererEventListener videoRendererListener : videoRendererListeners) {
                videoRendererListener.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
            }
        }

        @Override
        public void onVideoInputFormatChanged(Format format) {
            // The format is cached before the fan-out, so listeners that read PlaybackInfo during
            // the callback see the new format.
            videoFormat = format;
            for (VideoRendererEventListener videoRendererListener : videoRendererListeners) {
                videoRendererListener.onVideoInputFormatChanged(format);
            }
            for (NetworkListener bandwidthListener : bandwidthListeners) {
            }

            // Each new video input format seeds the bandwidth meter's estimate with that format's
            // declared bitrate.
            if (format != null) {
                bufferController.initialBitrateEstimate = format.bitrate;
            }
        }

        @Override
        public void onDroppedFrames(int count, long elapsedMs) {
            for (VideoRendererEventListener videoRendererListener : videoRendererListeners) {
                videoRendererListener.onDroppedFrames(count, elapsedMs);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            for (com.google.android.exoplayer2.video.VideoListener videoListener : videoListeners) {
                videoListener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
            for (VideoRendererEventListener videoRendererListener : videoRendererListeners) {
                videoRendererListener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }

            if (notificationsEnabled) {
                for (NetworkListener bandwidthListener : bandwidthListeners) {
                }
            }
        }

        @Override
        public void onRenderedFirstFrame(Surface surface) {
            // Video listeners are told only when the frame landed on the current surface. Renderer
            // listeners always hear of it, and the subclass hook runs afterwards.
            if (BasePlayer.this.surface == surface) {
                for (com.google.android.exoplayer2.video.VideoListener videoListener : videoListeners) {
                    videoListener.onRenderedFirstFrame();
                }
            }
            for (VideoRendererEventListener videoRendererListener : videoRendererListeners) {
                videoRendererListener.onRenderedFirstFrame(surface);
            }
            BasePlayer.this.onFirstFrameRendered();
        }

        @Override
        public void onVideoDisabled(DecoderCounters counters) {
            for (VideoRendererEventListener videoRendererListener : videoRendererListeners) {
                videoRendererListener.onVideoDisabled(counters);
            }
        }

        @Override
        public void onVideoEnabled(DecoderCounters counters) {
            // Kept for this renderer session.
            videoDecoderCounters = counters;
            for (VideoRendererEventListener videoRendererListener : videoRendererListeners) {
                videoRendererListener.onVideoEnabled(counters);
            }
        }

        @Override
        public void onAudioEnabled(DecoderCounters counters) {
            audioDecoderCounters = counters;
            for (AudioRendererEventListener audioRendererListener : audioRendererListeners) {
                audioRendererListener.onAudioEnabled(counters);
            }
        }

        @Override
        public void onAudioSessionId(int sessionId) {
            // The session id is cached for getAudioSessionId. onAudioDisabled resets it to unset.
            audioSessionId = sessionId;
            for (AudioRendererEventListener audioRendererListener : audioRendererListeners) {
                audioRendererListener.onAudioSessionId(sessionId);
            }
        }

        @Override
        public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            for (AudioRendererEventListener audioRendererListener : audioRendererListeners) {
                audioRendererListener.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
            }
        }

        @Override
        public void onAudioInputFormatChanged(Format format) {
            audioFormat = format;
            for (AudioRendererEventListener audioRendererListener : audioRendererListeners) {
                audioRendererListener.onAudioInputFormatChanged(format);
            }
        }

        @Override
        public void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            for (AudioRendererEventListener audioRendererListener : audioRendererListeners) {
                audioRendererListener.onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
            }
        }

        @Override
        public void onAudioDisabled(DecoderCounters counters) {
            for (AudioRendererEventListener audioRendererListener : audioRendererListeners) {
                audioRendererListener.onAudioDisabled(counters);
            }
            // Cleared after the fan-out, so listeners handling the disable still see the old
            // values.
            audioFormat = null;
            audioDecoderCounters = null;
            audioSessionId = C.AUDIO_SESSION_ID_UNSET;
        }

        // Sends events to renderer listeners.
        @Override
        public void onCues(List<Cue> cues) {
            // Cues go to every registered text output, the analytics collector not among them.
            for (TextOutput listener : textOutputs) {
                listener.onCues(cues);
            }
        }

        @Override
        public void onMetadata(Metadata metadata) {
            for (MetadataOutput metadataOutput : metadataOutputs) {
                metadataOutput.onMetadata(metadata);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Holder surfaces belong to the view, so they are applied as not owned.
            applySurface(holder.getSurface(), Boolean.FALSE);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Renderers are detached before the holder's surface goes away, because applySurface
            // blocks until the renderers have the null surface.
            applySurface(null, Boolean.FALSE);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int j) {
            // A new Surface is wrapped around the texture and marked owned, so it is released when
            // a later surface replaces it.
            applySurface(new Surface(surfaceTexture), Boolean.TRUE);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int j) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            applySurface(null, Boolean.TRUE);
            // Returning true lets the TextureView release the SurfaceTexture itself, after the
            // renderers have been given a null surface.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }

        @Override
        public String getToken() {
            // Returns null until a CdnAwareDataSource has supplied a token at the end of a
            // manifest transfer.
            return cdnToken;
        }

        @Override
        public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
            if (notificationsEnabled) {
                for (NetworkListener bandwidthListener : bandwidthListeners) {
                    bandwidthListener.onBitrateEstimate(bitrateEstimate);
                }
            }
        }

        @Override
        public void onResponseHeaders(Map<String, List<String>> headers) {
            if (notificationsEnabled) {
                for (NetworkListener bandwidthListener : bandwidthListeners) {
                    bandwidthListener.onResponseHeaders(headers);
                }
            }
        }

        // Sends events to player listeners.
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int trigger) {
            // Listeners are notified before the dynamic-window check, so they see the new timeline
            // before any seek it triggers.
            if (notificationsEnabled) {
                for (Player.EventListener playerListener : eventListeners) {
                    playerListener.onTimelineChanged(timeline, manifest, trigger);
                }
            }
            // This rule is turned on by assetConfig.adaptiveStreaming in setUpPlayer. For a dynamic
            // window, a negative content position makes playback jump to 0. getContentPosition also returns
            // -1 when there is no live player, and seekTo then only records 0 as pending, which
            // prepare ignores.
            if (seekToStartOnDynamic) {
                if (isCurrentWindowDynamic()) {
                    long contentPosition = getContentPosition();
                    if (contentPosition < 0) {
                        seekTo(0);
                    }
                }
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            try {
                textFormat = null;
                if(trackSelections != null) {
                    for (int i = 0; i < trackSelections.length; i++) {
                        TrackSelection selection = trackSelections.get(i);
                        if (selection != null) {
                            Format selectedFormat = selection.getSelectedFormat();
                            if (selectedFormat != null && "stpp".equals(selectedFormat.codecs)) {
                                textFormat = selectedFormat;
                            }
                        }
                    }
                }
            } catch(Exception ignore) {
            }

            if(notificationsEnabled) {
                for (Player.EventListener playerListener : eventListeners) {
                    playerListener.onTracksChanged(trackGroups, trackSelections);
                }
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            if (notificationsEnabled) {
                for (Player.EventListener playerListener : eventListeners) {
                    playerListener.onLoadingChanged(isLoading);
                }
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Listeners are notified first, then the subclass hook runs, even when notifications
            // are disabled.
            if (notificationsEnabled) {
                for (Player.EventListener playerListener : eventListeners) {
                    playerListener.onPlayerStateChanged(playWhenReady, playbackState);
                }
            }
            BasePlayer.this.onPlaybackStateUpdated(playWhenReady, playbackState);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            if (notificationsEnabled) {
                for (Player.EventListener playerListener : eventListeners) {
                    playerListener.onRepeatModeChanged(repeatMode);
                }
            }
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            if (notificationsEnabled) {
                for (Player.EventListener playerListener : eventListeners) {
                    playerListener.onShuffleModeEnabledChanged(shuffleModeEnabled);
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // The error is cached even when null. A non-null error is logged and sent to every
            // player listener regardless of notificationsEnabled.
            playbackError = error;
            if (error != null) {
                DebugLog.debug(TAG);
                for (Player.EventListener eventListener : eventListeners) {
                    eventListener.onPlayerError(error);
                }
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            if (notificationsEnabled) {
                for (Player.EventListener playerListener : eventListeners) {
                    playerListener.onPositionDiscontinuity(reason);
                }
            }
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            if (notificationsEnabled) {
                for (Player.EventListener playerListener : eventListeners) {
                    playerListener.onPlaybackParametersChanged(playbackParameters);
                }
            }
        }

        @Override
        public void onSeekProcessed() {
            if (notificationsEnabled) {
                for (Player.EventListener playerListener : eventListeners) {
                    playerListener.onSeekProcessed();
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called after each first-frame callback.
     */
    protected void onFirstFrameRendered() {
    }

    /**
     * Before setup, this only records the surface and its ownership. After setup, it sends the
     * surface to every video renderer, or null if the surface is not valid, and waits until each
     * message is delivered. Only then is a previously owned surface released, so no renderer still
     * draws into it. Example: when owned texture surface A is replaced by B, B is delivered first
     * and A is released afterwards. The surface is stored as received, even when invalid.
     */
    protected void applySurface(Surface surface, boolean backed) {
        // setUpPlayer replays the recorded surface once the renderers exist. Without this early
        // return, player and renderers would be null here.
        if (!playerReady) {
            this.ownsSurface = backed;
            this.surface = surface;
            this.stopRequested = Boolean.TRUE;
            return;
        }
        // Only a valid surface is handed to the renderers.
        Surface validSurface = surface;
        if(validSurface != null) {
            if(validSurface.isValid() == Boolean.FALSE) {
                validSurface = null;
            }
        }

        List<PlayerMessage> messages = new ArrayList<>();
        for (Renderer renderer : renderers) {
            if (renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                PlayerMessage message = player.createMessage(renderer).setType(C.MSG_SET_SURFACE).setPayload(validSurface).send();
                messages.add(message);
            }
        }
        try {
            for (PlayerMessage message : messages) {
                // The renderers run on the playback thread. Blocking here keeps the old surface
                // alive until every video renderer has switched.
                message.blockUntilDelivered();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag. Delivery may then be incomplete, and the code below
            // still updates the fields.
            Thread.currentThread().interrupt();
        }

        if (this.ownsSurface) {
            // An owned surface is released only when the renderers received a different one.
            // Passing the same surface again keeps it.
            if (this.surface != validSurface) {
                if (this.surface != null) {
                    this.surface.release();
                }
            }
        }
        this.surface = surface;
        this.ownsSurface = backed;
    }

    /**
     * Attached only to the CDN manifest factory. Of the four callbacks, only onTransferEnd acts:
     * it reads the response headers once each manifest transfer finishes.
     */
    final class CdnTransferListener implements TransferListener {

        @Override
        public final void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        }

        @Override
        public final void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        }

        @Override
        public final void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        }

        @Override
        public final void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
            // The server time offset is derived from the response headers on every manifest
            // transfer, and later responses overwrite earlier values.
            cdnLatency = TimeUtils.getServerTimeOffset(source.getResponseHeaders());
            TimeUtils.getHeaderValue("x-cdn-forward", source.getResponseHeaders());
            // Only the first token is kept until stop or release clears it. Sources that are not
            // CdnAwareDataSource leave the token null, and a failure while reading it is only
            // logged.
            if (cdnToken == null) {
                try {
                    if (source instanceof CdnAwareDataSource) {
                        CdnAwareDataSource dataSource = (CdnAwareDataSource) source;
                        cdnToken = dataSource.getCdnToken();
                    }
                } catch (Exception e) {
                    DebugLog.debug("BasePlayer");
                }
            }
        }
    }

    /**
     * A live view of the player's fields. Every getter reads the current value at call time, so
     * callers should not hold on to results across track or format changes.
     */
    protected final class PlaybackInfoProvider implements PlaybackInfo {

        PlaybackInfoProvider() {
        }

        @Override
        public final DefaultTrackSelector getTrackSelector() {
            return trackSelector;
        }

        @Override
        public final Format getVideoFormat() {
            return videoFormat;
        }

        @Override
        public final Format getAudioFormat() {
            return audioFormat;
        }

        @Override
        public final Format getTextFormat() {
            return textFormat;
        }

        @Override
        public final int getBufferPercent() {
            // Gives buffered time as a percentage of the playback threshold, capped at 100.
            // setUpPlayer always sets prioritizeVideo, which selects the after-rebuffer threshold.
            // For example, with a 5000000 µs threshold and positionUs of 2500000, the result is
            // 2500000 × (100 / 5000000) = 50. Without a load control, or with positionUs at 0, the
            // result is 0.
            int index = 0;
            if (loadControl != null && loadControl.positionUs > 0) {
                float percentPerUs = 100F / (loadControl.prioritizeVideo ? loadControl.bufferForPlaybackAfterRebufferUs : loadControl.bufferForPlaybackUs);
                index = (int) (loadControl.positionUs * percentPerUs);
                index = index > 100 ? 100 : index;
            }
            return index;
        }

        @Override
        public final long getPositionUs() {
            // Returns cdnLatency, the server time offset from the last CDN manifest response, not
            // a playback position.
            return cdnLatency;
        }
    }

    /**
     * Saves the content position as the pending seek and pauses. A later prepare resumes there
     * when resumePositionEnabled is set and the position is above 0. With no live player, the
     * saved value is -1 and nothing is resumed.
     */
    @Override
    public void endSession() {
        pendingSeekPositionMs = getContentPosition();
        setPlayWhenReady(Boolean.FALSE);
    }

    @Override
    public void setSessionEnabled(boolean enabled) {
        // Enabling the session means playing when ready, and disabling it pauses, through the same
        // stored flag that setUpPlayer replays.
        setPlayWhenReady(enabled);
    }

    @Override
    public PlaybackInfo getPlaybackInfo() {
        return playbackInfo;
    }

    @Override
    public PlayerConfig getSessionParams() {
        return null;
    }

    @Override
    public final void addAnalyticsListener(AnalyticsListener listener) {
        // Removing before adding ensures that a listener registered twice receives each analytics
        // event once.
        this.analyticsCollector.removeListener(listener);
        this.analyticsCollector.addListener(listener);
    }

    @Override
    public final void removeAnalyticsListener(AnalyticsListener listener) {
        this.analyticsCollector.removeListener(listener);
    }

    @Override
    public void addAudioListener(AudioListener listener) {
        this.audioListeners.add(listener);
    }

    @Override
    public void removeAudioListener(AudioListener listener) {
        this.audioListeners.remove(listener);
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes) {
        setAudioAttributes(audioAttributes, false);
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        // Acts only on a change. New attributes are sent to every audio renderer when renderers
        // exist, and audio listeners are told either way. The handleAudioFocus flag does not
        // affect the result.
        if (!Util.areEqual(this.audioAttributes, audioAttributes)) {
            this.audioAttributes = audioAttributes;
            if (renderers != null) {
                for (Renderer renderer : renderers) {
                    if (renderer.getTrackType() == C.TRACK_TYPE_AUDIO) {
                        player.createMessage(renderer).setType(C.MSG_SET_AUDIO_ATTRIBUTES).setPayload(audioAttributes).send();
                    }
                }
            }
            for (AudioListener listener : audioListeners) {
                listener.onAudioAttributesChanged(audioAttributes);
            }
        }
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    @Override
    public int getAudioSessionId() {
        return audioSessionId;
    }

    @Override
    public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {
        // Before setup there are no renderers, and the effect is neither stored nor applied later.
        if (renderers == null) {
            return;
        }
        for (Renderer renderer : renderers) {
            if (renderer.getTrackType() == C.TRACK_TYPE_AUDIO) {
                player.createMessage(renderer).setType(C.MSG_SET_AUX_EFFECT_INFO).setPayload(auxEffectInfo).send();
            }
        }
    }

    @Override
    public void clearAuxEffectInfo() {
        // Clearing sends the no-effect id with a send level of 0 to the audio renderers.
        setAuxEffectInfo(new AuxEffectInfo(AuxEffectInfo.NO_AUX_EFFECT_ID, 0f));
    }

    @Override
    public void setVolume(float volume) {
        // The value is clamped to 0 to 1: 1.5 becomes 1.0 and -0.2 becomes 0.0. An unchanged value
        // returns early, with no renderer messages and no listener events.
        volume = Util.constrainValue(volume, 0.0F, 1.0F);

        if (this.volume == volume) {
            return;
        }
        this.volume = volume;
        if (renderers != null) {
            for (Renderer renderer : renderers) {
                if (renderer.getTrackType() == C.TRACK_TYPE_AUDIO) {
                    player.createMessage(renderer).setType(C.MSG_SET_VOLUME).setPayload(this.volume).send();
                }
            }
        }
        for (AudioListener listener : audioListeners) {
            listener.onVolumeChanged(volume);
        }
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        // The mode is stored for getVideoScalingMode and sent to the video renderers only while a
        // live player exists.
        this.videoScalingMode = scalingMode;
        if (player != null && !released) {
            for (Renderer renderer : renderers) {
                if (renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                    player.createMessage(renderer).setType(C.MSG_SET_SCALING_MODE).setPayload(scalingMode).send();
                }
            }
        }
    }

    @Override
    public int getVideoScalingMode() {
        return this.videoScalingMode;
    }

    @Override
    public void addMetadataOutput(MetadataOutput listener) {
        // Metadata outputs receive onMetadata from ComponentListener. The analytics collector is
        // already in this set from the constructor.
        metadataOutputs.add(listener);
    }

    @Override
    public void removeMetadataOutput(MetadataOutput listener) {
        metadataOutputs.remove(listener);
    }
}
