// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): audio.AudioProcessor, a step that processes decoded audio.
package com.google.android.exoplayer2.audio;

/** Processes decoded audio; the stand-in decodes nothing, so processors are only held. */
public interface AudioProcessor {

    /** Whether the processor changes the audio it is given. */
    boolean isActive();
}
