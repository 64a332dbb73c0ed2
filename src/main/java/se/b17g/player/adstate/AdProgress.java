/*
 * Read-only view of ad playback: its state, position and playing flag.
 */
package se.b17g.player.adstate;

public interface AdProgress {

  int  getState();
  long getPosition();
  boolean isPlaying();
}
