/*
 * Downloads an image from the URL passed as the first task argument on a background thread,
 * decodes it into a bitmap and, back on the main thread, sets it on the image view if that view
 * still exists. The view is held through a weak reference, so a pending task does not keep it
 * alive. The callback reports success whenever a bitmap was decoded, even if the view was already
 * collected, and calls onError3 when no bitmap was decoded.
 */
package se.b17g.player.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import se.b17g.player.util.DebugLog;

/**
 * Task for loading bitmaps on a background thread.
 */
public final class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

    private final WeakReference<ImageView> imageRef;
    private final LoadCallback callback;

    public BitmapLoadTask(ImageView imageView, LoadCallback callback) {
        this.imageRef = new WeakReference<>(imageView);
        this.callback = callback;
        DebugLog.debug("PauseAd");
    }

    @Override
    protected final Bitmap doInBackground(String... args) {
        return loadBitmap(args);
    }

    @Override
    protected final void onPostExecute(Bitmap result) {
        if (result != null) {
            ImageView imageView = this.imageRef.get();
            if (imageView != null) {
                DebugLog.debug("PauseAd");
                imageView.setImageBitmap(result);
            }
            callback.onLoaded();
        } else {
            callback.onError3();
        }
    }

    /**
     * Only args[0] is read. A failure while parsing the URL, opening the stream or decoding it is
     * caught and leaves the result null. Undecodable data also gives null. onPostExecute turns a
     * null result into the error callback.
     */
    private static Bitmap loadBitmap(String... args) {
        String imageURL = args[0];
        "doInBackground ".concat(String.valueOf(imageURL));
        DebugLog.debug("PauseAd");
        Bitmap b = null;
        try {
            URL url = new URL(imageURL);
            try (InputStream in = FirebasePerfUrlConnection.openStream(url)) {
                b = BitmapFactory.decodeStream(in);
            }
        } catch (Exception exception) {
            // The bitmap stays null when loading fails
        }
        return b;
    }
}
