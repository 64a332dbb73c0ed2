/*
 * Chooses where playback starts: from the beginning or from a given position.
 */
package se.pelviren.bonnier.listener;

public interface PlaybackStartListener {

    void onStartFromBeginning();
    void onContinueFromPosition(long pos);

}
