/*
 * Sends a single "go to live" message to the receiver over the namespace named in a string
 * resource. The caller passes in the session. If it is missing or not connected, one more attempt
 * runs after DELAY milliseconds through the handler. That delayed attempt sends whenever the
 * stored session is non-null, without checking the connection again and without rescheduling.
 */
package se.pelviren.bonnier.cast;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Keep;
import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import se.pelviren.bonnier.R;

@Keep
public class PelviRenChromecastChannel {

    public static final String TAG = PelviRenChromecastChannel.class.getSimpleName();
    private static final String CAST_MESSAGE_TYPE = "message_type";
    private static final String MESSAGE_GO_LIVE = "catch_up";
    /**
     * This is one retry after 100 ms, not a polling loop.
     */
    private static final int DELAY = 100; //milliseconds
    private CastSession mCastSession;
    /**
     * Created with the object, so delayed runs go to the looper of the thread that constructed
     * this channel.
     */
    private Handler mSendGoLiveMessageHandler = new Handler();
    private Context mContext;

    public PelviRenChromecastChannel(Context context) {
        mContext = context;
    }

    public String getNamespace() {
        return mContext.getString(R.string.chromecast_data_namespace);
    }

    /**
     * The declared JSONException cannot escape, because sendGoToLiveMessage catches it itself.
     */
    public void sendGoToLiveMessageIfConnected(CastSession castSession) throws JSONException {
        mCastSession = castSession;
        if (mCastSession == null || !mCastSession.isConnected()) {
            mSendGoLiveMessageHandler.postDelayed(goToLiveRunnable, DELAY);
        } else {
            sendGoToLiveMessage();
        }
    }

    private final Runnable goToLiveRunnable = () -> sendGoToLiveMessage();

    private void sendGoToLiveMessage() {
        try {
            JSONObject customData = new JSONObject();
            customData.put(CAST_MESSAGE_TYPE, MESSAGE_GO_LIVE);
            PendingResult<Status> pendingResult = null;
            // With a null session nothing is sent and nothing is logged.
            if (mCastSession != null) {
                pendingResult = mCastSession.sendMessage(getNamespace(), customData.toString());
            }
            if (pendingResult != null) {
                // Only failures are logged; a successful send has no side effect here.
                pendingResult.setResultCallback(status -> {
                    if (!status.isSuccess()) {
                        Log.e(TAG, "Sending go live message failed");
                    }
                });
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
