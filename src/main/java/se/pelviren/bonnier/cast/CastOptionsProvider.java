/*
 * Gives the Cast framework its configuration. It sets the receiver app id from a string resource,
 * points both the notification and the expanded controller at ExpandedControlsActivity, uses
 * CastImagePicker for artwork and enables the reconnection service. The framework finds
 * OptionsProvider implementations by class name, which is why @Keep protects this class from
 * shrinking and renaming.
 */
package se.pelviren.bonnier.cast;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.Arrays;
import java.util.List;

import se.pelviren.bonnier.R;

@Keep
public class CastOptionsProvider implements OptionsProvider {

    // 15 seconds to skip ahead or back.
    private static final int VIDEO_STEP_MS = 15000;
    public static final String GOOGLE_SAMPLE_APP_RECEIVER_APP_ID = "YOUR_RECEIVER_APP_ID";

    /**
     * {@inheritDoc}
     */
    @Override
    public CastOptions getCastOptions(Context context) {

        List<String> buttonActions = Arrays.asList(
                MediaIntentReceiver.ACTION_REWIND,
                MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                MediaIntentReceiver.ACTION_STOP_CASTING);
        // These are zero-based indices into buttonActions, so the compact notification shows
        // TOGGLE_PLAYBACK (1) and STOP_CASTING (2), but not REWIND.
        int[] compatButtonActionsIndices = new int[]{1, 2};

        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, compatButtonActionsIndices)
                .setSkipStepMs(VIDEO_STEP_MS)
                .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setImagePicker(new CastImagePicker(context))
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .setNotificationOptions(notificationOptions)
                .build();

        String chromecastReceiver = context.getString(R.string.chromecast_receiver_id_prod);

        return new CastOptions.Builder()
                .setReceiverApplicationId(chromecastReceiver)
                .setCastMediaOptions(mediaOptions)
                .setEnableReconnectionService(true)
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null means no session providers beyond the default Cast one.
        return null;
    }

}
