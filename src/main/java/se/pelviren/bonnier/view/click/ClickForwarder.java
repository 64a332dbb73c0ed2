/*
 * Click listener that forwards each click to one ClickCallback together with a fixed integer
 * source ID, so a single callback can serve several views and tell them apart.
 */
package se.pelviren.bonnier.view.click;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {

    final ClickCallback mListener;
    final int mSourceId;

    public ClickForwarder(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface ClickCallback {

        void _internalCallbackOnClick(int sourceId, View view);

    }

}
