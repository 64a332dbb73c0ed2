// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): audio.AudioSink, where decoded audio goes, and its init failure.
package com.google.android.exoplayer2.audio;

/** The output of decoded audio (the stand-in plays none); holds the error of a failed AudioTrack setup. */
public interface AudioSink {

    /** Thrown when the AudioTrack cannot be initialized. */
    final class InitializationException extends Exception {

        /** The state of the AudioTrack that failed. */
        public final int audioTrackState;

        public InitializationException(int audioTrackState, int sampleRate, int channelConfig, int bufferSize) {
            super("AudioTrack init failed: " + audioTrackState + ", Config(" + sampleRate + ", "
                    + channelConfig + ", " + bufferSize + ")");
            this.audioTrackState = audioTrackState;
        }
    }

    long CURRENT_POSITION_NOT_SET = Long.MIN_VALUE;
}
