// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.ads.AdsLoader, loads ads and reports their state.
package com.google.android.exoplayer2.source.ads;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;

import java.io.IOException;

/** Loads ads for an AdsMediaSource and tells it the AdPlaybackState. */
public interface AdsLoader {

    /** Told of the ad playback state. */
    interface EventListener {
        default void onAdPlaybackState(AdPlaybackState adPlaybackState) {}

        default void onAdClicked() {}

        default void onAdTapped() {}
    }

    /** Gives the views ads are shown in. */
    interface AdViewProvider {
        ViewGroup getAdViewGroup();

        View[] getAdOverlayViews();
    }

    void setPlayer(@Nullable Player player);

    void release();

    /** The C.TYPE_* content types the loader may ask to play. */
    void setSupportedContentTypes(int... contentTypes);

    void start(EventListener eventListener, AdViewProvider adViewProvider);

    void stop();

    void handlePrepareError(int adGroupIndex, int adIndexInAdGroup, IOException exception);
}
