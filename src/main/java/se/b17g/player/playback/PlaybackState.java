/*
 * Holds the started and ended flags, the live flag, and the position and duration in milliseconds
 * for one playback, all starting false or zero.
 */
package se.b17g.player.playback;

public class PlaybackState {

    private static final String TAG = "se.b17g.player.d.j";

    public boolean started = false;
    public boolean ended = false;
    public long positionMs = 0L;
    public long durationMs = 0L;
    public boolean live = false;

    public PlaybackState() {
        started = false;
        ended = false;
        positionMs = 0L;
        durationMs = 0L;
    }
}
