/*
 * A player page for LocalPlayerActivity: it sets up the toolbar from the root view, takes the host
 * activity as its callback, and re-initializes playback on resume. The host must be a
 * LocalPlayerActivity, since setCallback casts to it.
 */
package se.pelviren.bonnier.fragment.player;

import android.support.v7.widget.Toolbar;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.player.LocalPlayerActivity;

public class PlayerFragment extends BonnierPlayerFragment {

    @Override
    public void setupToolbar() {
        Toolbar mToolbar = mRootView.findViewById(R.id.content_detail_toolbar);
        setupToolbar(mToolbar);
    }

    @Override
    public void setCallback() {
        mCallback = (LocalPlayerActivity) getActivity();
    }

    @Override
    public void showPlayerUI() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-initializes only once both a player and a video id exist.
        if (mBonnierPlayer != null && mVideoId != null) {
            initializePlayer();
        }
    }
}
