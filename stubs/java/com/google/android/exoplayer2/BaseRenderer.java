// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): BaseRenderer, the state machine shared by the renderers.
package com.google.android.exoplayer2;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

/** Keeps a renderer's state (disabled, enabled, started) and the formats it was enabled with. */
public abstract class BaseRenderer implements Renderer, RendererCapabilities {

    private final int trackType;
    private int index;
    private int state;
    private Format[] streamFormats;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    @Override
    public final RendererCapabilities getCapabilities() {
        return this;
    }

    @Override
    public final void setIndex(int index) {
        this.index = index;
    }

    /** The renderer's index in the player. */
    protected final int getIndex() {
        return index;
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final void enable(Format[] formats, long positionUs) throws ExoPlaybackException {
        Assertions.checkState(state == STATE_DISABLED);
        state = STATE_ENABLED;
        streamFormats = formats;
        // This stub passes the formats and position straight to onEnabled, whereas ExoPlayer's
        // enable also takes a sample stream and an offset and calls onStreamChanged and
        // onPositionReset.
        onEnabled(formats, positionUs);
    }

    @Override
    public final void start() throws ExoPlaybackException {
        Assertions.checkState(state == STATE_ENABLED);
        state = STATE_STARTED;
        onStarted();
    }

    @Override
    public final void stop() throws ExoPlaybackException {
        Assertions.checkState(state == STATE_STARTED);
        state = STATE_ENABLED;
        onStopped();
    }

    @Override
    public final void disable() {
        Assertions.checkState(state == STATE_ENABLED);
        state = STATE_DISABLED;
        onDisabled();
        streamFormats = null;
    }

    /**
     * In this stub render does nothing, whereas ExoPlayer's BaseRenderer leaves render for each
     * subclass to implement.
     */
    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
    }

    @Override
    public void handleMessage(int what, @Nullable Object object) throws ExoPlaybackException {
    }

    /** The formats the renderer was enabled with, or null while disabled. */
    @Nullable
    protected final Format[] getStreamFormats() {
        return streamFormats;
    }

    protected void onEnabled(Format[] formats, long positionUs) throws ExoPlaybackException {
    }

    protected void onStarted() throws ExoPlaybackException {
    }

    protected void onStopped() throws ExoPlaybackException {
    }

    protected void onDisabled() {
    }
}
