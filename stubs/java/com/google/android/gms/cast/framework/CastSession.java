// Stand-in for the Cast framework's CastSession (the Cast framework is not on the build): a session
// with the stand-in receiver. Messages sent to it are kept, not delivered anywhere.
package com.google.android.gms.cast.framework;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;

public class CastSession extends Session {

    private static final String TAG = "CastSession";

    private final String mReceiverName;
    private final RemoteMediaClient mRemoteMediaClient;
    private final List<Pair<String, String>> mSentMessages = new ArrayList<>();

    CastSession(String sessionId, String receiverName) {
        super(sessionId);
        mReceiverName = receiverName;
        mRemoteMediaClient = new RemoteMediaClient(this);
    }

    /** The name of the receiver this session is connected to. */
    public String getReceiverName() {
        return mReceiverName;
    }

    /** The media client, or null when the session is not connected. */
    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? mRemoteMediaClient : null;
    }

    /** Sends a message on the namespace; it fails when the session is not connected. */
    public PendingResult<Status> sendMessage(String namespace, String message) {
        StatusPendingResult result = new StatusPendingResult();
        if (isConnected()) {
            mSentMessages.add(Pair.create(namespace, message));
            Log.d(TAG, "message on " + namespace + ": " + message);
            result.setResult(Status.RESULT_SUCCESS);
        } else {
            result.setResult(new Status(Status.INTERNAL_ERROR, "not connected"));
        }
        return result;
    }

    void end() {
        mRemoteMediaClient.stop();
        setConnected(false);
    }

    private static final class StatusPendingResult extends BasePendingResult<Status> {

        @Override
        protected Status createFailedResult(Status status) {
            return status;
        }
    }
}
