// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.BaseMediaSource, listener and event bookkeeping of sources.
package com.google.android.exoplayer2.source;

import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;

/** Keeps a source's refresh listeners and event listeners; subclasses load and report the timeline. */
public abstract class BaseMediaSource implements MediaSource {

    private final ArrayList<SourceInfoRefreshListener> sourceInfoListeners;
    private final MediaSourceEventListener.EventDispatcher eventDispatcher;

    @Nullable
    private ExoPlayer player;
    @Nullable
    private Timeline timeline;
    @Nullable
    private Object manifest;

    public BaseMediaSource() {
        sourceInfoListeners = new ArrayList<>(1);
        eventDispatcher = new MediaSourceEventListener.EventDispatcher();
    }

    /** Starts loading; called when the first listener prepares the source. */
    protected abstract void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource,
            @Nullable TransferListener mediaTransferListener);

    /** Stops loading and drops what was loaded; called when the last listener releases the source. */
    protected abstract void releaseSourceInternal();

    /** Tells every listener of a new timeline. */
    protected final void refreshSourceInfo(Timeline timeline, @Nullable Object manifest) {
        this.timeline = timeline;
        this.manifest = manifest;
        for (SourceInfoRefreshListener listener : new ArrayList<>(sourceInfoListeners)) {
            listener.onSourceInfoRefreshed(this, timeline, manifest);
        }
    }

    protected final MediaSourceEventListener.EventDispatcher createEventDispatcher(
            @Nullable MediaPeriodId mediaPeriodId) {
        return eventDispatcher.withParameters(0, mediaPeriodId);
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        eventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        eventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void prepareSource(ExoPlayer player, boolean isTopLevelSource, SourceInfoRefreshListener listener,
            @Nullable TransferListener mediaTransferListener) {
        Assertions.checkArgument(this.player == null || this.player == player);
        sourceInfoListeners.add(listener);
        if (this.player == null) {
            this.player = player;
            prepareSourceInternal(player, isTopLevelSource, mediaTransferListener);
        } else if (timeline != null) {
            listener.onSourceInfoRefreshed(this, timeline, manifest);
        }
    }

    @Override
    public final void releaseSource(SourceInfoRefreshListener listener) {
        sourceInfoListeners.remove(listener);
        if (sourceInfoListeners.isEmpty()) {
            player = null;
            timeline = null;
            manifest = null;
            releaseSourceInternal();
        }
    }
}
