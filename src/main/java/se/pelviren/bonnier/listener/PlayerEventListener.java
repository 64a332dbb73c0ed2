/*
 * Callbacks from a player to its host for playback end, end credits, the action bar, immersive
 * mode, progress and picture-in-picture changes.
 */
package se.pelviren.bonnier.listener;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

public interface PlayerEventListener {

    void onVideoPlayedToEnd(final Fragment fragment);
    void onEndCredit(final Fragment fragment);
    void onRequestInitActionBar(final Toolbar toolbar);
    void onRequestImmersiveMode();
    void onRequestActionBarToggle(boolean hide);
    void onProgressPosition(int progressPosition);
    void onEnteredPipMode();
    void onExitedPipMode();

}
