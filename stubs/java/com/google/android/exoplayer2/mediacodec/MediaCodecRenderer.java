// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): mediacodec.MediaCodecRenderer, base of the decoder-backed renderers.
package com.google.android.exoplayer2.mediacodec;

import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;

import java.util.List;

/**
 * A renderer backed by a platform decoder. The stand-in decodes nothing: on enabling it looks up
 * the decoder its MediaCodecSelector would use, and holds the format it was given.
 */
public abstract class MediaCodecRenderer extends BaseRenderer {

    /** Thrown when a decoder cannot be set up. */
    public static class DecoderInitializationException extends Exception {

        /** The MIME type the decoder was for. */
        public final String mimeType;
        /** Whether a secure decoder was needed. */
        public final boolean secureDecoderRequired;
        /** The decoder that failed, or null if none was found. */
        @Nullable
        public final String decoderName;
        /** Diagnostic information from the platform, or null. */
        @Nullable
        public final String diagnosticInfo;

        public DecoderInitializationException(Format format, @Nullable Throwable cause,
                boolean secureDecoderRequired, @Nullable String decoderName) {
            super("Decoder init failed: " + decoderName + ", " + format, cause);
            this.mimeType = format.sampleMimeType;
            this.secureDecoderRequired = secureDecoderRequired;
            this.decoderName = decoderName;
            this.diagnosticInfo = cause instanceof android.media.MediaCodec.CodecException
                    ? ((android.media.MediaCodec.CodecException) cause).getDiagnosticInfo() : null;
        }
    }

    protected final MediaCodecSelector mediaCodecSelector;
    @Nullable
    protected final DrmSessionManager<FrameworkMediaCrypto> drmSessionManager;
    protected final boolean playClearSamplesWithoutKeys;

    @Nullable
    private MediaCodecInfo codecInfo;

    public MediaCodecRenderer(int trackType, MediaCodecSelector mediaCodecSelector,
            @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, boolean playClearSamplesWithoutKeys) {
        super(trackType);
        this.mediaCodecSelector = mediaCodecSelector;
        this.drmSessionManager = drmSessionManager;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
    }

    /** The decoder found for the current format, or null. */
    @Nullable
    protected final MediaCodecInfo getCodecInfo() {
        return codecInfo;
    }

    /**
     * Looks up the first decoder for the format; returns the time the lookup took in ms, or -1 if
     * the device lists no decoder for it.
     */
    protected final long initCodecInfo(Format format) throws ExoPlaybackException {
        long startMs = SystemClock.elapsedRealtime();
        codecInfo = null;
        if (format.sampleMimeType == null) {
            return -1;
        }
        try {
            List<MediaCodecInfo> decoderInfos = mediaCodecSelector.getDecoderInfos(format.sampleMimeType, false);
            if (!decoderInfos.isEmpty()) {
                codecInfo = decoderInfos.get(0);
            }
        } catch (MediaCodecUtil.DecoderQueryException e) {
            throw ExoPlaybackException.createForRenderer(
                    new DecoderInitializationException(format, e, false, null), getIndex());
        }
        return codecInfo == null ? -1 : SystemClock.elapsedRealtime() - startMs;
    }

    protected final void releaseCodecInfo() {
        codecInfo = null;
    }
}
