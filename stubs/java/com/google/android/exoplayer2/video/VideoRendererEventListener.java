// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): video.VideoRendererEventListener, events of the video renderer.
package com.google.android.exoplayer2.video;

import android.support.annotation.Nullable;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/** Listener of video renderer events; every method has an empty default. */
public interface VideoRendererEventListener {

    default void onVideoEnabled(DecoderCounters counters) {}

    default void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs,
            long initializationDurationMs) {}

    default void onVideoInputFormatChanged(Format format) {}

    default void onDroppedFrames(int count, long elapsedMs) {}

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {}

    default void onRenderedFirstFrame(@Nullable Surface surface) {}

    default void onVideoDisabled(DecoderCounters counters) {}
}
