/*
 * Receives events from PlayerEventDispatcher. Every method has an empty default body, so an
 * implementation overrides only the events it needs. The dispatcher calls onProgressChanged
 * directly on its caller's thread and calls the others through its main-thread handler.
 */
package se.b17g.player.events;

import com.google.android.exoplayer2.ExoPlaybackException;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.data.model.MediaResponse;

public interface PlayerListener {
    default void onVideoContentStart() {
    }

    default void onAdChanged(AdBreak adBreak) {
    }

    default void onMediaChanged(MediaResponse response) {
    }

    default void onControllerVisibilityChanged(boolean isShowing) {
    }

    default void onAdsUpdated() {
    }

    default void onInvalidToken() {
    }

    default void onEndCredit(long progressMs) {
    }

    default void onError(ExoPlaybackException e) {
    }

    default void onInit(MediaResponse response) {
    }

    default void onAudioLanguageSelected(String lang) {
    }

    default void onTextLanguageSelected(String lang) {
    }

    default void onStateChanged(int state, boolean playWhenReady, boolean isPlayingAd) {
    }

    default void onProgressChanged(long position, long duration, boolean isPlayingAd) {
    }

    default void onReleased() {
    }
}
