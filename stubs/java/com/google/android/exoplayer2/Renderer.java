// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): Renderer, a target that takes the selected track of one type.
package com.google.android.exoplayer2;

/**
 * Renders the media of one track type. The stand-in decodes nothing: a renderer is enabled with
 * the format the player selected for it, started and stopped with playback, and keeps the
 * messages it is sent.
 */
public interface Renderer extends PlayerMessage.Target {

    int STATE_DISABLED = 0;
    int STATE_ENABLED = 1;
    int STATE_STARTED = 2;

    /** One of the C.TRACK_TYPE_* constants. */
    int getTrackType();

    RendererCapabilities getCapabilities();

    /** Sets the renderer's index in the player. */
    void setIndex(int index);

    int getState();

    void enable(Format[] formats, long positionUs) throws ExoPlaybackException;

    void start() throws ExoPlaybackException;

    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    void stop() throws ExoPlaybackException;

    void disable();
}
