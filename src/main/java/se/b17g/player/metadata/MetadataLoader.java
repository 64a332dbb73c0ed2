package se.b17g.player.metadata;

import se.b17g.player.api.PlaybackEvent;
import se.b17g.player.exceptions.ApiException;
import se.b17g.player.playback.VideoConfig;

/**
 * Implementations load init config, then per-asset media data, and report results through
 * Listener.
 */
public interface MetadataLoader {
    /**
     * called to get running. Does the initial loading of config
     */
    void start();

    /**
     * to set the listener which handles the return events
     */
    void setListener(Listener listener);

    /**
     * set the playback asset which is to be played
     */
    void setAsset(VideoConfig playbackState);

    /**
     * cancel running requests and reset the loading state
     */
    void stop();

    /**
     * send tracking payload.
     */
    void sendPayload();

    /**
     * Every method has an empty default, so an implementation overrides only the callbacks it
     * needs. A callback that is not overridden drops that result silently.
     */
    interface Listener {
        /**
         * only called when play requested
         *
         * @param service the product
         * @param country the country
         */
        default void onServiceCountry(String service, String country) {

        }

        /**
         * called when the media data for an asset has been loaded
         *
         * @param playbackEvent the loaded config
         */
        default void onConfig(PlaybackEvent playbackEvent) {

        }

        /**
         * called on init, country and media data errors
         */
        default void onError2(ApiException apiError) {

        }
    }
}
