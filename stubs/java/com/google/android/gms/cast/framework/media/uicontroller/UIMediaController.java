// Stand-in for the Cast framework's UIMediaController (the Cast framework is not on the build):
// binds views to the current cast session's media client.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class UIMediaController {

    private final Activity mActivity;

    public UIMediaController(Activity activity) {
        mActivity = activity;
    }

    /** The media client of the connected session, or null. */
    public RemoteMediaClient getRemoteMediaClient() {
        CastSession session = CastContext.getSharedInstance(mActivity).getSessionManager().getCurrentCastSession();
        return session != null ? session.getRemoteMediaClient() : null;
    }

    /** A click on the view seeks back by skipStepMs. */
    public void bindViewToRewind(View view, final long skipStepMs) {
        view.setOnClickListener(v -> seekBy(-skipStepMs));
    }

    /** A click on the view seeks forward by skipStepMs. */
    public void bindViewToForward(View view, final long skipStepMs) {
        view.setOnClickListener(v -> seekBy(skipStepMs));
    }

    private void seekBy(long deltaMs) {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null && client.hasMediaSession()) {
            client.seek(client.getApproximateStreamPosition() + deltaMs);
        }
    }
}
