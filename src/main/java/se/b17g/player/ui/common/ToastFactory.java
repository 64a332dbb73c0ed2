package se.b17g.player.ui.common;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import se.b17g.player.ui.AppResources;

/**
 * A factory for Toast messages.
 */
public final class ToastFactory {
    private static int layoutId = AppResources.Layout2.toast;
    private static int textId = AppResources.Id.toastText;

    /**
     * Make a {@link Toast} that just contains a text view.
     * <p>
     * The layout must contain a text view with the identifier held in {@code textId}.
     * </p>
     *
     * @param context The context to use. Usually your {@link android.app.Application}
     * or {@link android.app.Activity} object.
     * @param messageId The resource id of the string resource to use. Can be formatted text.
     */
    public static Toast makeToast(Context context, @StringRes int messageId) throws NullPointerException {
        // Inflated without a parent because the Toast owns the view. Layout params on the layout's
        // root are therefore ignored.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(layoutId, null);
        // The layout must contain a TextView under textId. Otherwise the next line throws
        // NullPointerException.
        TextView messageView = (TextView) v.findViewById(textId);
        messageView.setText(messageId);
        // Uses the inflated view's context, which comes from the caller's context.
        Toast toast = new Toast(v.getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);
        return toast;
    }
}
