package se.b17g.player.ui;

/**
 * Receives the user's actions on the player controls. The controller passes every action to its
 * added ControlsViews and then performs it. Each callback has an empty default, so a view
 * overrides only the actions it handles.
 */
public interface ControlsView {
    default void dispatchPlay() {
    }

    default void dispatchPause() {
    }

    default void dispatchStop() {
    }

    /** Scrubbing started at the given position */
    default void dispatchSeekStart(long position) {
    }

    /** Scrubbing moved to the given position */
    default void dispatchSeek(long position) {
    }

    /** Scrubbing ended; playback seeks to the given position */
    default void dispatchSeekEnd(long position) {
    }

    default void dispatchFastForward() {
    }

    default void dispatchRewind() {
    }

    /** Restart the program from its beginning */
    default void dispatchRestart() {
    }

    /** Play again from the given position */
    default void dispatchRetry(long position) {
    }

    /** Go to the live point, or start the live program over */
    default void dispatchPlayLive(boolean startOver) {
    }

    default void dispatchLanguageMenu() {
    }

    default void dispatchOrigin(String origin) {
    }

    default void dispatchUri(String uri) {
    }

    /** A touch on the video surface */
    default void dispatchSurfaceTouch() {
    }

    /** A touch on the player */
    default void dispatchTouch() {
    }

    /** The controls were shown or hidden */
    default void dispatchVisibility(boolean visible) {
    }

    default void dispatchReadMore(String url) {
    }

    default void dispatchFullscreen() {
    }

    default void dispatchMore() {
    }

    default void dispatchClose() {
    }

    /** An audio language was chosen */
    default void setAudioLanguage(String language) {
    }

    /** A subtitle language was chosen, empty for none */
    default void setSubtitleLanguage(String language) {
    }

    default void onStartoverPromptShown() {
    }

    default void onStartoverAccepted() {
    }

    default void onStartoverDeclined() {
    }
}
