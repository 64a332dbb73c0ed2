package se.b17g.player.ui.common;

/**
 * Interface for UI elements that can be "scrubbed" by the user to select a time position.
 */
public interface ScrubControl {

    /**
     * Listener interface for reporting scrub position change.
     */
    interface ScrubListener {

        /**
         * Called when scrubbing starts.
         *
         * @param position The scrubber position in milliseconds.
         */
        void onScrubStart(long position);

        /**
         * Called as the scrubber is moved.
         *
         * @param position The new time position in milliseconds for the scrubber.
         */
        void onScrubMove(long position);

        /**
         * Called when scrubbing ends.
         *
         * @param scrubControl The scrubber.
         * @param position The final time position in milliseconds.
         * @param canceled Whether the scrub action was canceled.
         */
        void onScrubStop(ScrubControl scrubControl, long position, boolean canceled);
    }

    /**
     * Sets the position.
     *
     * @param position The position in milliseconds for the scrubber.
     */
    void setPosition(long position);
}
