package se.b17g.player.playback;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import se.b17g.player.events.PlayerListener;
import se.b17g.player.playback2.PlaybackInfo;

/**
 * Unified player interface for audio and video.
 */
public interface SessionPlayer extends ExoPlayer,
                                       Player.AudioComponent,
                                       Player.MetadataComponent,
                                       Player.TextComponent,
                                       Player.VideoComponent {
    /**
     * Registers a {@link AnalyticsListener} to receive detailed events.
     *
     * @param listener The listener to register.
     */
    void addAnalyticsListener(AnalyticsListener listener);

    // Registers a session listener
    void addSessionListener(PlayerListener listener);

    /**
     * The default prepareWith calls this with its flag and does nothing else, so implementations
     * that prepare media must override it.
     */
    void setSessionEnabled(boolean flag);

    /**
     * Removes a {@link AnalyticsListener}.
     *
     * @param listener The listener to unregister.
     */
    void removeAnalyticsListener(AnalyticsListener listener);

    void removeSessionListener(PlayerListener listener);

    /**
     * Session listeners can also be added under the player's listener name.
     */
    default void addListener(PlayerListener listener) {
        addSessionListener(listener);
    }

    default void removeListener(PlayerListener listener) {
        removeSessionListener(listener);
    }

    /**
     * NullSessionPlayer returns getDuration here, which is 0.
     */
    long getDurationMs2();

    void endSession();

    /**
     * May return null, as NullSessionPlayer does.
     */
    PlayerConfig getSessionParams();

    PlaybackInfo getPlaybackInfo();

    /**
     * Prepares the player with the given configuration.
     *
     * @param config How to prepare the player.
     * @param on Whether sessions are enabled.
     */
    default void prepareWith(VideoConfig config, boolean on) {
        // Turn sessions on or off before prepare
        setSessionEnabled(on);
    }
}
