package se.b17g.player.playback.ad;

import com.google.android.exoplayer2.PlayerMessage;

/**
 * The state of the player that plays an ad, read while the ad replaces the content.
 */
public interface AdState {
    /**
     * A message to the ad player's renderers; the caller sets its type and payload.
     */
    PlayerMessage createMessage();

    long getDuration();

    int getPlaybackState();

    boolean getPlayWhenReady();

    long getCurrentPosition();
}
