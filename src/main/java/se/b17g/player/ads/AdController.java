/*
 * Minimal ad playback control: play and pause, plus an empty callback type.
 */
package se.b17g.player.ads;

public interface AdController {
    interface AdCallback {

    }
    void play();
    void pause();
}
