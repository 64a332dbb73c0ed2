// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.ads.AdsMediaSource, content with ads from an AdsLoader.
package com.google.android.exoplayer2.source.ads;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;

/**
 * Hands on to its content source, and places the ad groups the AdsLoader reports into the
 * content's timeline. The stand-in plays no ad media: ad loads go through the given data source
 * factory only in a real player.
 */
public final class AdsMediaSource extends BaseMediaSource implements MediaSource.SourceInfoRefreshListener {

    private final MediaSource contentMediaSource;
    private final DataSource.Factory dataSourceFactory;
    private final AdsLoader adsLoader;
    @Nullable
    private final AdsLoader.AdViewProvider adViewProvider;
    private final Handler mainHandler;

    @Nullable
    private ComponentListener componentListener;
    @Nullable
    private Timeline contentTimeline;
    @Nullable
    private Object contentManifest;
    @Nullable
    private AdPlaybackState adPlaybackState;

    public AdsMediaSource(MediaSource contentMediaSource, DataSource.Factory dataSourceFactory, AdsLoader adsLoader,
            @Nullable AdsLoader.AdViewProvider adViewProvider) {
        this.contentMediaSource = contentMediaSource;
        this.dataSourceFactory = dataSourceFactory;
        this.adsLoader = adsLoader;
        this.adViewProvider = adViewProvider;
        this.mainHandler = new Handler(Looper.getMainLooper());
        adsLoader.setSupportedContentTypes(C.TYPE_OTHER);
    }

    @Override
    protected void prepareSourceInternal(final ExoPlayer player, boolean isTopLevelSource,
            @Nullable TransferListener mediaTransferListener) {
        Assertions.checkArgument(isTopLevelSource);
        final ComponentListener listener = new ComponentListener(new Handler());
        this.componentListener = listener;
        contentMediaSource.prepareSource(player, false, this, mediaTransferListener);
        mainHandler.post(() -> {
            adsLoader.setPlayer(player);
            adsLoader.start(listener, adViewProvider);
        });
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        contentMediaSource.maybeThrowSourceInfoRefreshError();
    }

    /**
     * Every period id, including ad ids, is passed to the content source here, so ad groups play
     * the content; the ExoPlayer class instead builds a separate media source for each ad from the
     * data source factory.
     */
    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator) {
        return contentMediaSource.createPeriod(id, allocator);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        contentMediaSource.releasePeriod(mediaPeriod);
    }

    @Override
    protected void releaseSourceInternal() {
        if (componentListener != null) {
            componentListener.release();
            componentListener = null;
        }
        contentMediaSource.releaseSource(this);
        contentTimeline = null;
        contentManifest = null;
        adPlaybackState = null;
        mainHandler.post(adsLoader::stop);
    }

    @Override
    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline, @Nullable Object manifest) {
        contentTimeline = timeline;
        contentManifest = manifest;
        maybeUpdateSourceInfo();
    }

    private void onAdPlaybackState(AdPlaybackState adPlaybackState) {
        this.adPlaybackState = adPlaybackState;
        maybeUpdateSourceInfo();
    }

    private void maybeUpdateSourceInfo() {
        if (contentTimeline == null) {
            return;
        }
        // This stub reports the content timeline before the loader's first ad playback state
        // arrives. ExoPlayer waits until it has both the timeline and the state, and first fills
        // in the ad durations.
        Timeline timeline = adPlaybackState == null || adPlaybackState.adGroupCount == 0
                ? contentTimeline : new SinglePeriodAdTimeline(contentTimeline, adPlaybackState);
        refreshSourceInfo(timeline, contentManifest);
    }

    /** Receives the loader's events on the main thread and hands them to the player's thread. */
    private final class ComponentListener implements AdsLoader.EventListener {

        private final Handler playerHandler;
        private volatile boolean released;

        ComponentListener(Handler playerHandler) {
            this.playerHandler = playerHandler;
        }

        void release() {
            released = true;
            playerHandler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onAdPlaybackState(final AdPlaybackState adPlaybackState) {
            if (released) {
                return;
            }
            playerHandler.post(() -> {
                if (!released) {
                    AdsMediaSource.this.onAdPlaybackState(adPlaybackState);
                }
            });
        }
    }
}
