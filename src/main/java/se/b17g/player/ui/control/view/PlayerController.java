package se.b17g.player.ui.control.view;

import se.b17g.player.ui.control.Playback;

/**
 * The playback controller as a player hands it to the app and to its PlayerView.
 */
public interface PlayerController extends Playback.PlaybackController {
}
