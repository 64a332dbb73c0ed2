/*
 * Wraps the stream player so that content playback and ad playback share one surface and one set
 * of listeners. A managed ads loader, defaulting to AdsLoaderImpl, is attached at construction and
 * calls back onAdsUpdated whenever it is refreshed. That callback switches event forwarding,
 * listener notifications and the surface between content and ad playback, then posts a metadata
 * command to the handler. While isPlayingAd is true, state, position, duration and play-when-ready
 * queries are answered from adState instead of the content player, and content play requests are
 * forced to paused. The switch happens only when endSession has set pendingResume before the next
 * onAdsUpdated.
 */
package se.b17g.player.playback;

import android.content.Context;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;

import java.util.ArrayList;
import java.util.List;

import se.b17g.player.ads.metadata.CoreCommand;
import se.b17g.player.adstate.loader.AdsLoaderImpl;
import se.b17g.player.adstate.loader.ManagedAdsLoader;
import se.b17g.player.playback.ad.AdState;
import se.b17g.player.playback2.PreferredCodecSelector;
import se.b17g.player.playback.source.DataSourceProvider;

public class AdAwareExoPlayer extends StreamPlayer implements ManagedAdsLoader.AdAwarePlayer {

    private static final String TAG2 = "se.b17g.player.d.a";
    /**
     * Never null after construction: it holds either the loader passed in or a fresh
     * AdsLoaderImpl.
     */
    protected final ManagedAdsLoader adsLoader;
    /**
     * Built once in the constructor as one video and one audio renderer; while an ad plays,
     * applySurface sends the surface only to the video one.
     */
    private final Renderer[] adRenderers;
    /**
     * Relays player events to this player's listeners while enabled; onAdsUpdated turns it on for
     * ad playback and off for content.
     */
    private final EventForwarder eventForwarder;
    /**
     * Set by endSession and cleared by the next onAdsUpdated, so one endSession causes exactly one
     * content or ad switch.
     */
    protected boolean pendingResume;
    protected AdState adState;
    /**
     * Backs isPlayingAd; every ad-versus-content branch below reads it through that method.
     */
    private boolean playingAd;
    /**
     * When false, ad-time queries return fixed values (position 0, duration 0, state 2) instead of
     * reading adState.
     */
    private boolean hasAdState;
    private boolean adPending;
    private static final String videoMediaType= null;
    private static final String audioMediaType= null;


    /**
     * Calls the stream player constructor first, then builds the ad renderers on the inherited
     * handler and component listener, so their events arrive through the same handler and listener
     * the content player uses.
     */
    public AdAwareExoPlayer(
            final Context context,
            final DataSourceProvider dataSourceProvider,
            final PlayerConfig playerConfig,
            ManagedAdsLoader adsLoader
    ) {
        super(context, dataSourceProvider, playerConfig);

        this.playingAd = false;
        this.pendingResume = false;
        this.adPending = false;
        this.hasAdState = false;
        List<Renderer> renderers = new ArrayList<>();
        // Video renderer settings: 5000 ms allowed joining time, no DRM session manager, clear
        // samples not played without keys, and dropped frames reported once 500 accumulate.
        renderers.add(new MediaCodecVideoRenderer(
                context,
                new PreferredCodecSelector(videoMediaType),
                5000L,
                null,
                false,
                this.handler,
                this.componentListener,
                500));

        // Audio renderer settings: no DRM session manager, clear samples may play before keys
        // arrive, and audio capabilities read from the context.
        renderers.add(new MediaCodecAudioRenderer(
                context,
                new PreferredCodecSelector(audioMediaType),
                null,
                true,
                this.handler,
                this.componentListener,
                AudioCapabilities.getCapabilities(context)));

        this.adRenderers = renderers.toArray(new Renderer[0]);
        this.eventForwarder = new EventForwarder();
        scheduleAdCheck();
        // A null loader falls back to AdsLoaderImpl, which also makes createMediaSource2 skip the
        // AdsMediaSource wrapper.
        if (adsLoader == null) {
            this.adsLoader = new AdsLoaderImpl();
        } else {
            this.adsLoader = adsLoader;
        }
        // Registers this player so that the loader's refresh calls back onAdsUpdated.
        this.adsLoader.attachPlayer(this);
    }

    /**
     * Does nothing until adState exists; after that it detaches the surface from the video
     * renderers through getMediaSource.
     */
    private void scheduleAdCheck(){
        if (this.adState != null) {
            getMediaSource();
        }
    }

    /**
     * Returns the plain content source when the loader is an AdsLoaderImpl. Any other loader gets
     * the content source wrapped in an AdsMediaSource, which loads ad media through a data source
     * factory built from the context and buffer controller.
     */
    @Override
    protected final MediaSource createMediaSource2(final MediaSourceConfig mediaSourceConfig) {
        MediaSource mediaSource = super.createMediaSource2(mediaSourceConfig);
        if (this.adsLoader instanceof AdsLoaderImpl) {
            return mediaSource;
        } else {
            return new AdsMediaSource(mediaSource, createDataSourceFactory(this.context, this.bufferController), this.adsLoader, null);
        }
    }

    @Override
    protected final void onHandleMessage(final Message message) {
        super.onHandleMessage(message);
    }

    @Override
    public void prepare(final MediaSource mediaSource) {
        // A null source is not passed on; it triggers an ads-loader refresh instead of preparing
        // the content player.
        if (mediaSource == null) {
            this.refreshAdsLoader();
        } else {
            super.prepare(mediaSource);
        }
    }

    /**
     * Resets player state, carries the current position into the playback config when that config
     * still holds position 0, then refreshes the loader. With AdsLoaderImpl, the refresh calls
     * straight back into onAdsUpdated.
     */
    protected void refreshAdsLoader() {
        this.resetState();
        if (this.config != null) {
            if (this.config.playbackConfig != null) {
                // Builder(PlaybackConfig) keeps the same instance, so writing
                // build.config.position changes config.playbackConfig itself. For example, a
                // stored position of 0 and a context position of 12000 leave the config at 12000,
                // while a stored 5000 is left as is.
                if (this.config.playbackConfig.position == 0) {
                    final PlaybackConfig.Builder build = new PlaybackConfig.Builder(this.config.playbackConfig);
                    final int j = this.playerContext.state.position;
                    build.config.position = j;
                }
            }
        }
        this.adsLoader.refresh();
    }

    @Override
    public void prepareWith(final VideoConfig videoConfig, final boolean enabled) {
        // Clears pending before delegating, so an earlier pending flag no longer blocks
        // setSessionEnabled.
        this.pending = false;
        super.prepareWith(videoConfig, enabled);
    }

    @Override
    public void setSessionEnabled(final boolean enabled) {
        // While pending is true the request is dropped, not queued; endSession and prepareWith
        // both clear the flag.
        if (!this.pending) {
            super.setSessionEnabled(enabled);
        }
    }

    @Override
    public void stop() {
        // Detaches the surface from the content video renderers and waits for delivery before the
        // stream player stops.
        this.applyTrackParameters();
        super.stop();
    }

    @Override
    public void stop(final boolean reset) {
        this.applyTrackParameters();
        super.stop(reset);
    }

    @Override
    public void onAdsUpdated() {
        // Only the surface callbacks are cleared here; refreshAdsLoader would refresh the loader
        // again and loop back here.
        super.clearSurfaceCallbacks();
        // Acts only on a switch armed by endSession; the flag is cleared first, so later refreshes
        // without a new endSession skip the switch.
        if (this.pendingResume) {
            if (this.pendingResume) {
                this.pendingResume = false;
                // Switch event forwarding and the surface between content and ad playback
                if (!this.playingAd) {
                    // Content side: the forwarder is silenced, component listener notifications
                    // are restored, the stored surface goes back to the content renderers, then
                    // playback resumes.
                    this.eventForwarder.enabled = false;
                    this.componentListener.notificationsEnabled = true;
                    this.applySurface(this.surface, this.ownsSurface);
                    super.setPlayWhenReady(true);
                } else {
                    // Ad side: content is paused first, its notifications are muted and the
                    // forwarder is enabled. applySurface then routes the stored surface to the ad
                    // renderers, because isPlayingAd is true here.
                    super.setPlayWhenReady(false);
                    this.componentListener.notificationsEnabled = false;
                    this.eventForwarder.enabled = true;
                    this.applySurface(this.surface, this.ownsSurface);

                }
            }
        }
        // Posted on every call, whether or not a switch happened: a Metadata carrying a MEDIA-type
        // CoreCommand under the message code 34697.
        this.handler.sendMessage(this.handler.obtainMessage(34697, new Metadata(new CoreCommand())));
    }

    /**
     * For each video-track renderer, sends a set-surface message with a null payload through
     * adState, then blocks until all are delivered. It is skipped when adState or renderers is
     * null.
     */
    private void getMediaSource() {
        if (this.adState != null && this.renderers != null) {
            final List<PlayerMessage> messages = new ArrayList<>();
            for (final Renderer renderer : this.renderers) {
                if (renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                    final PlayerMessage message = this.adState.createMessage().setType(C.MSG_SET_SURFACE).setPayload(null);
                    messages.add(message.send());
                }
            }
            // Messages are all sent before any wait so they are in flight together; an interrupt
            // restores the thread's flag and abandons the remaining waits.
            try {
                for (final PlayerMessage message2 : messages) {
                    message2.blockUntilDelivered();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Detaches the surface from the content player's video renderers with blocking delivery, and
     * returns at once when no inner player exists.
     */
    private void applyTrackParameters() {
        if (this.player == null) {
            return;
        }
        List<PlayerMessage> messages = new ArrayList<>();
        for (Renderer renderer : this.renderers) {
            if (renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                // Each message targets the renderer itself, so ExoPlayer runs it on the playback
                // thread against that renderer.
                PlayerMessage message = this.player.createMessage(renderer);
                message.setType(C.MSG_SET_SURFACE);
                message.setPayload(null);
                messages.add(message.send());
            }
        }
        try {
            for (PlayerMessage sentMessage : messages) {
                sentMessage.blockUntilDelivered();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * During an ad, returns adState's duration when available and 0 otherwise; for content it uses
     * the stream player's getDuration.
     */
    @Override
    public final long getDurationMs2() {
        if (isPlayingAd()) {
            if (this.hasAdState) {
                final AdState mediaAdState = this.adState;
                if (mediaAdState != null) {
                    return mediaAdState.getDuration();
                }
            }
            return 0L;
        } else {
            return super.getDuration();
        }
    }

    @Override
    public void setPlayWhenReady(final boolean playWhenReady) {
        // Forces content play requests to false while an ad plays, so callers cannot start the
        // content underneath it.
        if (isPlayingAd()) {
            super.setPlayWhenReady(false);
        } else {
            super.setPlayWhenReady(playWhenReady);
        }
    }

    /**
     * Arms the next onAdsUpdated switch and saves the content position before anything is
     * released, so position queries can fall back to it. It then pauses, and finally resets and
     * releases internal state in that order.
     */
    @Override
    public void endSession() {
        this.pendingResume = true;
        this.pending = false;
        this.pendingSeekPositionMs = this.getContentPosition();
        this.setPlayWhenReady(false);
        super.resetState();
        super.releaseInternal();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public int getPlaybackState() {
        // During an ad without adState this reports 2, which is Player.STATE_BUFFERING.
        if (isPlayingAd()) {
            if (this.hasAdState) {
                return this.adState.getPlaybackState();
            }
            return 2;
        } else {
            return super.getPlaybackState();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        if (isPlayingAd()) {
            // During an ad, the ad state's value takes the place of the content player's.
            return this.adState.getPlayWhenReady();
        }
        return super.getPlayWhenReady();
    }

    @Override
    public long getContentPosition() {
        // Content position comes from the inner player when one exists; during an ad or with no
        // inner player, the position saved by endSession is returned.
        if (!isPlayingAd()) {
            if (this.player != null) {
                return super.getContentPosition();
            }
            return this.pendingSeekPositionMs;
        } else {
            return this.pendingSeekPositionMs;
        }
    }

    @Override
    public long getCurrentPosition() {
        // Ad time reads adState, or 0 without it; content time reads the inner player, or the
        // saved position when none exists.
        if (isPlayingAd()) {
            if (this.hasAdState) {
                return this.adState.getCurrentPosition();
            }
            return 0L;
        } else if (this.player != null) {
            return super.getCurrentPosition();
        } else {
            return this.pendingSeekPositionMs;
        }
    }

    @Override
    public int getCurrentAdGroupIndex() {
        // Always -1 (C.INDEX_UNSET), so listeners never see this player inside an ad group, even
        // while isPlayingAd is true.
        return -1;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return -1;
    }

    /**
     * Keeps the surface fields in step with whichever renderers received the surface, releasing a
     * previously owned surface before storing the new one.
     */
    @Override
    protected final void applySurface(Surface surface, final boolean ownsSurface) {
        if (isPlayingAd()) {
            // While an ad plays, the surface goes to the ad player's video renderers
            if (surface != null) {
                // An invalid surface is sent as null, so the ad renderers are detached rather than
                // handed a dead surface.
                if (!surface.isValid()) {
                    surface = null;
                }
            }
            final List<PlayerMessage> messages = new ArrayList<>();
            for (final Renderer renderer : this.adRenderers) {
                if (renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                    final PlayerMessage message = this.adState.createMessage().setType(C.MSG_SET_SURFACE).setPayload(surface);
                    messages.add(message.send());
                }
            }
            // Waiting comes before the old surface is released, so by the time it is freed each ad
            // renderer has already switched away from it.
            try {
                for (final PlayerMessage message2 : messages) {
                    message2.blockUntilDelivered();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Only a surface this player owns is released; the new surface and its ownership flag
            // replace the old ones afterwards.
            if (this.ownsSurface && this.surface != null) {
                this.surface.release();
            }
            this.surface = surface;
            this.ownsSurface = ownsSurface;
        } else {
            super.applySurface(surface, ownsSurface);
        }
    }

    @Override
    public boolean isPlayingAd() {
        return this.playingAd;
    }

    @Override
    protected final void onPlaybackStateUpdated(boolean playWhenReady, final int state) {
        super.onPlaybackStateUpdated(playWhenReady, state);
        // On idle (state 1), ads are rechecked only when the player has event listeners; other
        // states need nothing here.
        switch (state) {
            case 1: {
                if (this.eventListeners.isEmpty()) {
                    break;
                }
                this.scheduleAdCheck();
                break;
            }
            case 4: {
                break;
            }
            case 2:
            case 3: {
                break;
            }
        }
    }

    /**
     * Relays timeline, track, loading and player-state events to every registered listener while
     * enabled, and drops the other callbacks. Because enabled is read per listener, flipping it
     * mid-loop affects the rest of that loop.
     */
    final class EventForwarder implements Player.EventListener {
        boolean enabled;

        EventForwarder() {
            this.enabled = true;
        }

        @Override
        public final void onTimelineChanged(Timeline timeline, @Nullable Object o, int reason) {
            for (EventListener eventListener : AdAwareExoPlayer.this.eventListeners) {
                if (this.enabled) {
                    eventListener.onTimelineChanged(timeline, o, reason);
                }
            }
        }

        @Override
        public final void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {
            for (EventListener eventListener : AdAwareExoPlayer.this.eventListeners) {
                if (this.enabled) {
                    eventListener.onTracksChanged(trackGroupArray, trackSelections);
                }
            }
        }

        @Override
        public final void onLoadingChanged(boolean isLoading) {
            for (Player.EventListener eventListener : AdAwareExoPlayer.this.eventListeners) {
                if (this.enabled) {
                    eventListener.onLoadingChanged(isLoading);
                }
            }
        }

        @Override
        public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            for (EventListener eventListener : AdAwareExoPlayer.this.eventListeners) {
                if (this.enabled) {
                    eventListener.onPlayerStateChanged(playWhenReady, playbackState);
                }
            }
        }

        /**
         * Repeat, shuffle, error, discontinuity, parameter and seek callbacks are not relayed.
         */
        @Override
        public final void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public final void onPlayerError(ExoPlaybackException exoPlaybackException) {
        }

        @Override
        public final void onPositionDiscontinuity(int reason) {
        }

        @Override
        public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public final void onSeekProcessed() {
        }
    }

}
