/*
 * Builds and immediately shows a cancelable, untitled dialog that offers to resume playback at a
 * stored position or to start over, and reports the choice to a PlaybackStartListener. The title
 * joins a localized prefix with the position formatted by Commons Lang. The hours pattern is used
 * only when the position reaches one full hour. Each option calls the listener and then dismisses
 * the dialog. Cancelling the dialog calls neither listener method.
 */
package se.pelviren.bonnier.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.listener.PlaybackStartListener;

public class ResumePlayDialog {

    private static final String POSITION_STRING_FORMAT_HOURS = "HH:mm:ss";
    private static final String POSITION_STRING_FORMAT_MINUTES = "mm:ss";

    /**
     * Shows the dialog right away and returns nothing. seconds (the position in milliseconds, as
     * the detail pages keep it) is passed back unchanged to onContinueFromPosition.
     */
    public static void createResumePlayDialog(@NonNull final Context context,
                                              final long seconds,
                                              final PlaybackStartListener playbackStartListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_resume_play);
        // getWindow can return null, so the default window background is replaced with a
        // transparent one only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // For example, 5,400,000 ms is 1 hour, so the pattern becomes HH:mm:ss and the title shows
        // 01:30:00. By contrast, 90,000 ms gives 0 hours, keeps mm:ss and shows 01:30.
        final int hours = (int)TimeUnit.MILLISECONDS.toHours(seconds);
        String positionPattern = POSITION_STRING_FORMAT_MINUTES;
        if (hours > 0) {
            positionPattern = POSITION_STRING_FORMAT_HOURS;
        }
        final TextView title = dialog.findViewById(R.id.title_resume);
        title.setText(context.getString(R.string.player_continue_watching_from) + " "
                + org.apache.commons.lang3.time.DurationFormatUtils.formatDuration(seconds, positionPattern));
        final RelativeLayout resumePLayout = dialog.findViewById(R.id.layout_resume);
        // The raw position value is passed back, not the formatted text, and the listener runs
        // before the dialog closes.
        resumePLayout.setOnClickListener(v -> {
            playbackStartListener.onContinueFromPosition(seconds);
            dialog.dismiss();
        });
        final RelativeLayout startOverLayout = dialog.findViewById(R.id.layout_play);
        startOverLayout.setOnClickListener(v ->  {
            playbackStartListener.onStartFromBeginning();
            dialog.dismiss();
        });
        dialog.show();
    }
}
