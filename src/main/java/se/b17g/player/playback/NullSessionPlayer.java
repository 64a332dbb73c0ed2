/*
 * Implements SessionPlayer with inert members: commands and listener registrations do nothing, and
 * queries return fixed values such as idle state, zero, false or null. It lets callers hold a
 * player reference when no real player exists. The audio, video and text component getters return
 * this instance, while the metadata component getter returns null.
 */
package se.b17g.player.playback;

import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.audio.AuxEffectInfo;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.spherical.CameraMotionListener;

import se.b17g.player.events.PlayerListener;
import se.b17g.player.playback2.PlaybackInfo;

/**
 * No-op player implementation.
 */
public final class NullSessionPlayer implements SessionPlayer {
    /**
     * Listeners are dropped, so a registered listener never gets any callback.
     */
    @Override public final void addAnalyticsListener(AnalyticsListener listener) {}

    @Override public final void addSessionListener(PlayerListener listener) {}

    @Override public final void setSessionEnabled(boolean flag) {}

    /**
     * Delegates to getDuration, so it is always 0.
     */
    @Override public final long getDurationMs2() {
        return getDuration();
    }

    @Override public final void removeAnalyticsListener(AnalyticsListener listener) { }

    @Override public final void removeSessionListener(PlayerListener listener) { }

    @Override public final void endSession() {}

    /**
     * Returns null, so callers reading config.settings from it must check for null first.
     */
    @Override public final PlayerConfig getSessionParams() {
        return null;
    }

    /**
     * Null rather than an empty info object; callers must handle it.
     */
    @Override public final PlaybackInfo getPlaybackInfo() {
        return null;
    }

    @Override public final void setAudioAttributes(AudioAttributes audioAttributes) {}

    @Override public final void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {}

    /**
     * Always 0, whatever audio attributes were set.
     */
    @Override public final int getAudioSessionId() {
        return 0;
    }

    @Override public final void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {}

    @Override public final void clearAuxEffectInfo() {}

    @Override public final void setVolume(float volume) {}

    /**
     * Reports 0 rather than full volume, and setVolume does not change it.
     */
    @Override public final float getVolume() {
        return 0;
    }

    @Override public final AudioAttributes getAudioAttributes() {
        return null;
    }

    @Override public final void addAudioListener(AudioListener listener) {}

    @Override public final void removeAudioListener(AudioListener listener) {}

    /**
     * Never reports an error, even after retry or prepare.
     */
    @Nullable @Override public final ExoPlaybackException getPlaybackError() {
        return null;
    }

    /**
     * Always idle, so callers see a player that was never prepared.
     */
    @Override public final int getPlaybackState() {
        return Player.STATE_IDLE;
    }

    /**
     * No looper is available; code that posts to the application looper must handle null.
     */
    @Override public final Looper getApplicationLooper() {
        return null;
    }

    @Override public final void addListener(EventListener listener) {}

    @Override public final void removeListener(EventListener listener) {}

    @Override public final boolean isLoading() {
        return false;
    }

    /**
     * Seeks are ignored; getCurrentPosition stays 0 afterwards.
     */
    @Override public final void seekToDefaultPosition() {}

    @Override public final void seekToDefaultPosition(int windowIndex) {}

    @Override public final void seekTo(long positionMs) {}

    @Override public final void seekTo(int windowIndex, long positionMs) {}

    @Override public final boolean getPlayWhenReady() {
        return false;
    }

    /**
     * Ignored, so getPlayWhenReady keeps returning false.
     */
    @Override public final void setPlayWhenReady(boolean playWhenReady) {}

    @Override public final boolean isPlayingAd() {
        return false;
    }

    @Override public final void addMetadataOutput(MetadataOutput output) {}

    @Override public final void removeMetadataOutput(MetadataOutput output) {}

    /**
     * Unlike the audio, video and text getters, this returns null rather than this instance.
     */
    @Nullable @Override public final MetadataComponent getMetadataComponent() {
        return null;
    }

    @Override public final Looper getPlaybackLooper() {
        return null;
    }

    /**
     * Returns null rather than default parameters; the setter below does not change it.
     */
    @Override public final PlaybackParameters getPlaybackParameters() {
        return null;
    }

    @Override public final void setPlaybackParameters(@Nullable PlaybackParameters playbackParameters) {}

    /**
     * Null as well; setSeekParameters has no effect.
     */
    @Override public final SeekParameters getSeekParameters() {
        return null;
    }

    @Override public final void setSeekParameters(@Nullable SeekParameters seekParameters) {}

    @Override public final void setShuffleModeEnabled(boolean shuffleModeEnabled) {}

    @Override public final boolean getShuffleModeEnabled() {
        return false;
    }

    /**
     * 0 equals Player.REPEAT_MODE_OFF, and setRepeatMode does not change it.
     */
    @Override public final int getRepeatMode() {
        return 0;
    }

    @Override public final void setRepeatMode(int repeatMode) {}

    @Override public final void prepare(MediaSource mediaSource) {}

    @Override public final void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {}

    /**
     * With no renderers, there is no valid index for getRendererType, which returns 0 for any
     * index.
     */
    @Override public final int getRendererCount() {
        return 0;
    }

    @Override public final int getRendererType(int index) {
        return 0;
    }

    @Override public final void setVideoScalingMode(int videoScalingMode) {}

    /**
     * Always scale-to-fit, whatever mode was set.
     */
    @Override public final int getVideoScalingMode() {
        return C.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    }

    @Override public final void addVideoListener(VideoListener listener) {}

    @Override public final void removeVideoListener(VideoListener listener) {}

    @Override public final void setVideoFrameMetadataListener(VideoFrameMetadataListener listener) {}

    @Override public final void clearVideoFrameMetadataListener(VideoFrameMetadataListener listener) {}

    @Override public final void setCameraMotionListener(CameraMotionListener listener) {}

    @Override public final void clearCameraMotionListener(CameraMotionListener listener) {}

    @Override public final void clearVideoSurface() {}

    @Override public final void clearVideoSurface(Surface surface) {}

    @Override public final void setVideoSurface(@Nullable Surface surface) {}

    @Override public final void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {}

    @Override public final void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder) {}

    @Override public final void setVideoSurfaceView(SurfaceView surfaceView) {}

    @Override public final void clearVideoSurfaceView(SurfaceView surfaceView) {}

    @Override public final void setVideoTextureView(TextureView textureView) {}

    @Override public final void clearVideoTextureView(TextureView textureView) {}

    /**
     * Returns this instance, whose video surface methods all do nothing.
     */
    @Nullable @Override public final VideoComponent getVideoComponent() {
        return this;
    }

    @Override public final void addTextOutput(TextOutput listener) {}

    @Override public final void removeTextOutput(TextOutput listener) {}

    @Nullable @Override public final TextComponent getTextComponent() {
        return this;
    }

    @Override public final int getCurrentPeriodIndex() {
        return 0;
    }

    @Override public final void retry() {}

    @Override public final void next() {}

    @Override public final void previous() {}

    @Override public final void stop() {}

    @Override public final void stop(boolean reset) {}

    @Override public final void release() {}

    /**
     * Returns null, so callers must not call send on the result.
     */
    @Override public final PlayerMessage createMessage(PlayerMessage.Target target) {
        return null;
    }

    @Override @Deprecated public final void blockingSendMessages(ExoPlayerMessage... messages) {}

    @Override @Deprecated public final void sendMessages(ExoPlayerMessage... messages) {}

    /**
     * Positions, durations and buffer values are all 0, not C.TIME_UNSET.
     */
    @Override public final long getCurrentPosition() {
        return 0;
    }

    @Override public final long getContentDuration() {
        return 0;
    }

    @Override public final long getBufferedPosition() {
        return 0;
    }

    @Override public final long getContentPosition() {
        return 0;
    }

    @Override public final int getBufferedPercentage() {
        return 0;
    }

    @Override public final long getContentBufferedPosition() {
        return 0;
    }

    @Override public final int getCurrentAdGroupIndex() {
        return 0;
    }

    @Override public final int getCurrentAdIndexInAdGroup() {
        return 0;
    }

    @Override public final long getDuration() {
        return 0;
    }

    @Override public final boolean isCurrentWindowDynamic() {
        return false;
    }

    @Override public final boolean isCurrentWindowSeekable() {
        return false;
    }

    @Override public final long getTotalBufferedDuration() {
        return 0;
    }

    @Override public final boolean hasPrevious() {
        return false;
    }

    /**
     * Window indices are 0, while hasPrevious and hasNext are false, so callers should check those
     * first.
     */
    @Override public final int getPreviousWindowIndex() {
        return 0;
    }

    @Override public final int getCurrentWindowIndex() {
        return 0;
    }

    @Override public final boolean hasNext() {
        return false;
    }

    @Override public final int getNextWindowIndex() {
        return 0;
    }

    /**
     * Null rather than an empty timeline; timeline readers must check for null.
     */
    @Override public final Timeline getCurrentTimeline() {
        return null;
    }

    @Nullable @Override public final Object getCurrentManifest() {
        return null;
    }

    /**
     * Track groups and selections are null, not empty arrays.
     */
    @Override public final TrackGroupArray getCurrentTrackGroups() {
        return null;
    }

    @Override public final TrackSelectionArray getCurrentTrackSelections() {
        return null;
    }

    @Nullable @Override public final Object getCurrentTag() {
        return null;
    }

    @Nullable @Override public final AudioComponent getAudioComponent() {
        return this;
    }
}
