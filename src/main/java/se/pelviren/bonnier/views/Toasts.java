package se.pelviren.bonnier.views;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import se.pelviren.bonnier.R;

/**
 * Utility class for creating Toasts (Toast) which are basically a view that floats over the app
 */
public final class Toasts {
    private Toasts() {/*Not called*/}

    /**
     * Used in {@link #createToast(Context, String, ToastType, int)} to display different type of toasts
     */
    public enum ToastType {
        REMOVE,
        CHECK,
        EMAIL,
        CLOCK,
        REMOVE_CLOCK
    }

    /**
     * A resource of -1 means no icon. A null msg hides the text view, so the toast can end up
     * icon-only or empty.
     */
    private static Toast createToast(@NonNull Context context, String msg, @DrawableRes int resource, boolean isHeader, int duration) {
        final View toastLayout = View.inflate(context, R.layout.layout_custom_toast, null);
        final LinearLayout background = (LinearLayout) toastLayout.findViewById(R.id.toastLayout);
        final TextView tv = (TextView) toastLayout.findViewById(R.id.toast_message);
        final ImageView toastImage = (ImageView) toastLayout.findViewById(R.id.toast_pic);
        toastImage.setVisibility(View.VISIBLE);
        if (msg == null) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(msg);
        }
        // The description is set on the image even when msg is null, leaving it without one.
        toastImage.setContentDescription(msg);
        toastImage.requestFocus();

        if (resource != -1) {
            toastImage.setBackgroundResource(resource);
        } else {
            toastImage.setVisibility(View.GONE);
        }

        Toast toast = new Toast(context);
        // A header toast fills the screen behind a dimmed background; otherwise the toast is
        // centered with the layout's own background.
        if (isHeader) {
            toast.setGravity(Gravity.FILL, 0, 0);
            background.setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        // duration goes straight to Toast.setDuration, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast.setDuration(duration);
        toast.setView(toastLayout);

        return toast;
    }

    public static Toast createToast(@NonNull Context context, String msg, ToastType type, int duration) {
        @DrawableRes final int resource;
        // A null type throws here, because switching on a null enum fails.
        switch (type) {
            case REMOVE:
                resource = R.drawable.remove_icon;
                break;
            case CHECK:
                resource = R.drawable.checkmark_icon;
                break;
            case EMAIL:
                resource = R.drawable.mail_icon;
                break;
            case CLOCK:
                resource = R.drawable.clock_icon;
                break;
            case REMOVE_CLOCK:
                resource = R.drawable.remove_reminder_icon;
                break;
            // Every current constant has its own case, so this branch is reached only if a new
            // ToastType is added without a matching case.
            default:
                //Unknown toast type. Default to only text
                resource = -1;
        }

        // Typed toasts are always centered, never shown as a header.
        return createToast(context, msg, resource, false, duration);
    }

    /**
     * Creates an error toast
     * @param context      app context
     * @param errorMessage error message displayed to the user
     * @param isHeader     If the toast fills the screen with a dimmed background or is centered
     * @return a toast
     */
    public static Toast createErrorToast(@NonNull Context context, String errorMessage, boolean isHeader) {

        // Uses its own error layout with no image, and errorMessage is not checked for null.
        final View toastLayout = View.inflate(context, R.layout.layout_error_toast, null);
        final LinearLayout background = (LinearLayout) toastLayout.findViewById(R.id.toastLayout);
        final TextView tv = (TextView) toastLayout.findViewById(R.id.toast_message);

        tv.setText(errorMessage);
        Toast toast = new Toast(context);
        if (isHeader) {
            toast.setGravity(Gravity.FILL, 0, 0);
            background.setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        // Error toasts always last LENGTH_LONG; the caller cannot choose the duration.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);

        return toast;
    }

    /**
     * Creates a centered error toast with duration of {@link Toast#LENGTH_LONG}
     * @param context          app context
     * @param errorMessage     the message to show
     * @return a toast
     */
    public static Toast createErrorToast(@NonNull Context context, String errorMessage) {
        return createErrorToast(context, errorMessage, false);
    }

    /**
     * Creates a customized toast
     * @param context      app context
     * @param message      toast message
     * @param isHeader     If the toast fills the screen with a dimmed background or is centered
     * @return a toast
     */
    public static Toast createToast(@NonNull Context context, String message, boolean isHeader) {

        final View toastLayout = View.inflate(context, R.layout.layout_custom_toast, null);
        final LinearLayout background = (LinearLayout) toastLayout.findViewById(R.id.toastLayout);
        final TextView tv = (TextView) toastLayout.findViewById(R.id.toast_message);
        final ImageView toastImage = (ImageView) toastLayout.findViewById(R.id.toast_pic);
        // This variant never shows an icon, is always LENGTH_LONG, and reads the message from the
        // text view itself.
        toastImage.setVisibility(View.GONE);
        if (message == null) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(message);
        }
        tv.setContentDescription(message);
        tv.requestFocus();

        Toast toast = new Toast(context);
        if (isHeader) {
            toast.setGravity(Gravity.FILL, 0, 0);
            background.setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);

        return toast;
    }
}
