// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): audio.MediaCodecAudioRenderer, the audio renderer.
package com.google.android.exoplayer2.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Audio renderer. It plays nothing; it takes the selected audio format and the volume,
 * attributes and effect it is sent, and reports to its listener: enabled, audio session,
 * decoder, input format.
 */
public class MediaCodecAudioRenderer extends MediaCodecRenderer {

    private final Context context;
    @Nullable
    private final Handler eventHandler;
    @Nullable
    private final AudioRendererEventListener eventListener;
    @Nullable
    private final AudioCapabilities audioCapabilities;
    private final AudioProcessor[] audioProcessors;

    private float volume;
    private AudioAttributes audioAttributes;
    @Nullable
    private AuxEffectInfo auxEffectInfo;
    private int audioSessionId;
    @Nullable
    private Format format;
    @Nullable
    private DecoderCounters decoderCounters;

    public MediaCodecAudioRenderer(Context context, MediaCodecSelector mediaCodecSelector,
            @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, boolean playClearSamplesWithoutKeys,
            @Nullable Handler eventHandler, @Nullable AudioRendererEventListener eventListener,
            @Nullable AudioCapabilities audioCapabilities, AudioProcessor... audioProcessors) {
        super(C.TRACK_TYPE_AUDIO, mediaCodecSelector, drmSessionManager, playClearSamplesWithoutKeys);
        this.context = context.getApplicationContext();
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.audioCapabilities = audioCapabilities;
        this.audioProcessors = audioProcessors;
        this.volume = 1f;
        this.audioAttributes = AudioAttributes.DEFAULT;
        this.audioSessionId = C.AUDIO_SESSION_ID_UNSET;
    }

    @Override
    public int supportsFormat(Format format) {
        // Any audio MIME type counts as handled in this stub, while ExoPlayer's renderer also
        // checks for a suitable decoder and DRM support and can give a lower support level or add
        // adaptive and tunneling flags.
        return MimeTypes.isAudio(format.sampleMimeType) ? FORMAT_HANDLED : FORMAT_UNSUPPORTED_TYPE;
    }

    @Override
    public void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException {
        // Volume, attributes and aux effect are only stored here for the getters; ExoPlayer's
        // renderer passes each one on to its audio sink.
        switch (messageType) {
            case C.MSG_SET_VOLUME:
                volume = (Float) message;
                break;
            case C.MSG_SET_AUDIO_ATTRIBUTES:
                audioAttributes = (AudioAttributes) message;
                break;
            case C.MSG_SET_AUX_EFFECT_INFO:
                auxEffectInfo = (AuxEffectInfo) message;
                break;
            default:
                super.handleMessage(messageType, message);
                break;
        }
    }

    public final float getVolume() {
        return volume;
    }

    public final AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    @Nullable
    public final AuxEffectInfo getAuxEffectInfo() {
        return auxEffectInfo;
    }

    @Override
    protected void onEnabled(Format[] formats, long positionUs) throws ExoPlaybackException {
        final DecoderCounters counters = new DecoderCounters();
        decoderCounters = counters;
        dispatch(listener -> listener.onAudioEnabled(counters));
        // The session id is generated when the renderer is enabled in this stub, while in
        // ExoPlayer it is reported once the audio sink creates its AudioTrack.
        if (audioSessionId == C.AUDIO_SESSION_ID_UNSET) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            final int sessionId = audioManager == null ? C.AUDIO_SESSION_ID_UNSET
                    : audioManager.generateAudioSessionId();
            if (sessionId != C.AUDIO_SESSION_ID_UNSET && sessionId != AudioManager.ERROR) {
                audioSessionId = sessionId;
                dispatch(listener -> listener.onAudioSessionId(sessionId));
            }
        }
        final Format inputFormat = formats[0];
        format = inputFormat;
        final long initializationDurationMs = initCodecInfo(inputFormat);
        final MediaCodecInfo codecInfo = getCodecInfo();
        if (codecInfo != null) {
            counters.decoderInitCount++;
            final long initializedTimestampMs = SystemClock.elapsedRealtime();
            dispatch(listener -> listener.onAudioDecoderInitialized(codecInfo.name, initializedTimestampMs,
                    initializationDurationMs));
        }
        dispatch(listener -> listener.onAudioInputFormatChanged(inputFormat));
    }

    @Override
    protected void onDisabled() {
        final DecoderCounters counters = decoderCounters;
        if (counters != null) {
            if (getCodecInfo() != null) {
                counters.decoderReleaseCount++;
            }
            dispatch(listener -> listener.onAudioDisabled(counters));
        }
        releaseCodecInfo();
        audioSessionId = C.AUDIO_SESSION_ID_UNSET;
        format = null;
        decoderCounters = null;
    }

    private interface ListenerCall {
        void call(AudioRendererEventListener listener);
    }

    private void dispatch(final ListenerCall call) {
        if (eventHandler != null && eventListener != null) {
            final AudioRendererEventListener listener = eventListener;
            eventHandler.post(() -> call.call(listener));
        }
    }
}
