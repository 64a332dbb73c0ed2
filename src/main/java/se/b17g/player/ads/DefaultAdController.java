/*
 * Records play and pause as flags. Play marks the ad as started and not stopped, and pause marks
 * it stopped and zeroes the elapsed time.
 */
package se.b17g.player.ads;

public final class DefaultAdController implements AdController {
  private boolean stopped = false;
  private boolean started = false;
  private long elapsedMs = 0;
  private final AdCallback listener = null;

  @Override
  public final void play() {
    this.stopped = false;
    this.started = true;
  }

  @Override
  public final void pause() {
    this.stopped = true;
    this.elapsedMs = 0;
  }
}
