// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): video.MediaCodecVideoRenderer, the video renderer.
package com.google.android.exoplayer2.video;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.Surface;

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
 * Video renderer. It decodes nothing; it takes the selected video format and the surface it is
 * sent, and reports to its listener what a video renderer reports: enabled, decoder, input
 * format, video size, and the first frame once it renders with a surface.
 */
public class MediaCodecVideoRenderer extends MediaCodecRenderer {

    private final Context context;
    /**
     * Never read in this stub; the library uses these for joining and for dropped-frame reports.
     */
    private final long allowedJoiningTimeMs;
    private final int maxDroppedFramesToNotify;
    @Nullable
    private final Handler eventHandler;
    @Nullable
    private final VideoRendererEventListener eventListener;

    @Nullable
    private Surface surface;
    private int scalingMode;
    @Nullable
    private VideoFrameMetadataListener frameMetadataListener;
    @Nullable
    private Format format;
    @Nullable
    private DecoderCounters decoderCounters;
    private boolean renderedFirstFrame;

    public MediaCodecVideoRenderer(Context context, MediaCodecSelector mediaCodecSelector,
            long allowedJoiningTimeMs, @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager,
            boolean playClearSamplesWithoutKeys, @Nullable Handler eventHandler,
            @Nullable VideoRendererEventListener eventListener, int maxDroppedFramesToNotify) {
        super(C.TRACK_TYPE_VIDEO, mediaCodecSelector, drmSessionManager, playClearSamplesWithoutKeys);
        this.context = context.getApplicationContext();
        this.allowedJoiningTimeMs = allowedJoiningTimeMs;
        this.maxDroppedFramesToNotify = maxDroppedFramesToNotify;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.scalingMode = C.VIDEO_SCALING_MODE_DEFAULT;
    }

    @Override
    public int supportsFormat(Format format) {
        // Any video MIME type is handled here, unlike the library, which also checks for a decoder
        // and DRM support.
        return MimeTypes.isVideo(format.sampleMimeType) ? FORMAT_HANDLED : FORMAT_UNSUPPORTED_TYPE;
    }

    @Override
    public void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException {
        switch (messageType) {
            case C.MSG_SET_SURFACE:
                Surface newSurface = (Surface) message;
                if (surface != newSurface) {
                    surface = newSurface;
                    // A new surface shows its first frame again.
                    renderedFirstFrame = false;
                }
                break;
            case C.MSG_SET_SCALING_MODE:
                // Only stored here; the library also applies the mode to its codec.
                scalingMode = (Integer) message;
                break;
            case C.MSG_SET_VIDEO_FRAME_METADATA_LISTENER:
                frameMetadataListener = (VideoFrameMetadataListener) message;
                break;
            default:
                super.handleMessage(messageType, message);
                break;
        }
    }

    /** The surface video is rendered to, or null. */
    @Nullable
    public final Surface getSurface() {
        return surface;
    }

    public final int getScalingMode() {
        return scalingMode;
    }

    @Override
    protected void onEnabled(Format[] formats, long positionUs) throws ExoPlaybackException {
        final DecoderCounters counters = new DecoderCounters();
        decoderCounters = counters;
        dispatch(listener -> listener.onVideoEnabled(counters));
        // Here decoder, input format and size are all reported at enable from formats[0]; the
        // library reports them later as the codec is set up.
        final Format inputFormat = formats[0];
        format = inputFormat;
        renderedFirstFrame = false;
        final long initializationDurationMs = initCodecInfo(inputFormat);
        final MediaCodecInfo codecInfo = getCodecInfo();
        if (codecInfo != null) {
            counters.decoderInitCount++;
            final long initializedTimestampMs = SystemClock.elapsedRealtime();
            dispatch(listener -> listener.onVideoDecoderInitialized(codecInfo.name, initializedTimestampMs,
                    initializationDurationMs));
        }
        dispatch(listener -> listener.onVideoInputFormatChanged(inputFormat));
        if (inputFormat.width != Format.NO_VALUE && inputFormat.height != Format.NO_VALUE) {
            dispatch(listener -> listener.onVideoSizeChanged(inputFormat.width, inputFormat.height,
                    inputFormat.rotationDegrees, inputFormat.pixelWidthHeightRatio));
        }
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        final Surface target = surface;
        if (!renderedFirstFrame && format != null && target != null) {
            renderedFirstFrame = true;
            dispatch(listener -> listener.onRenderedFirstFrame(target));
        }
    }

    @Override
    protected void onDisabled() {
        final DecoderCounters counters = decoderCounters;
        if (counters != null) {
            if (getCodecInfo() != null) {
                counters.decoderReleaseCount++;
            }
            dispatch(listener -> listener.onVideoDisabled(counters));
        }
        releaseCodecInfo();
        format = null;
        decoderCounters = null;
        renderedFirstFrame = false;
    }

    private interface ListenerCall {
        void call(VideoRendererEventListener listener);
    }

    private void dispatch(final ListenerCall call) {
        // Events are dropped when the handler or listener is null; the library's dispatcher
        // instead throws when given a listener without a handler.
        if (eventHandler != null && eventListener != null) {
            final VideoRendererEventListener listener = eventListener;
            eventHandler.post(() -> call.call(listener));
        }
    }
}
