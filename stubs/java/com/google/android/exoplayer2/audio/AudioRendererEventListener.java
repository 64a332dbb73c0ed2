// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): audio.AudioRendererEventListener, events of the audio renderer.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/** Listener of audio renderer events; every method has an empty default. */
public interface AudioRendererEventListener {

    default void onAudioEnabled(DecoderCounters counters) {}

    default void onAudioSessionId(int audioSessionId) {}

    default void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs,
            long initializationDurationMs) {}

    default void onAudioInputFormatChanged(Format format) {}

    default void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}

    default void onAudioDisabled(DecoderCounters counters) {}
}
