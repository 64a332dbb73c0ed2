/*
 * Host hooks to close the player page and possibly show playback errors.
 */
package se.pelviren.bonnier.cast;

import se.pelviren.bonnier.model.playback.PlaybackResult;

public interface PlayerCallback {
    void closePlayerPage();
    boolean showErrorWithPlaybackIfAny(int errorCode, PlaybackResult playbackResult);
}
