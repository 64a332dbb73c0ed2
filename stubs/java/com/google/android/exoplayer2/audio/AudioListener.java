// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): audio.AudioListener, told of audio session, attributes and volume.
package com.google.android.exoplayer2.audio;

/** Listener of audio changes; every method has an empty default. */
public interface AudioListener {

    default void onAudioSessionId(int audioSessionId) {}

    default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

    default void onVolumeChanged(float volume) {}
}
