/*
 * Gives every RecyclerView item an 8dp top and bottom offset and a side offset chosen by the
 * device type held by the application singleton: 8dp when the type is mob and 24dp for any other
 * type. The device type is looked up again each time RecyclerView asks for offsets.
 */
package se.pelviren.bonnier.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.PelvirenApplication;

/**
 *      Margin decoration based on device type
 */

public final class DeviceMarginDecoration extends RecyclerView.ItemDecoration {

    private final Context mContext;

    public DeviceMarginDecoration(Context home) {
        mContext = home;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Dimensions come from the item view's resources in pixels, and the int cast truncates any
        // fraction.
        outRect.bottom = (int) view.getResources().getDimension(R.dimen.margin_8dp);
        outRect.top = (int) view.getResources().getDimension(R.dimen.margin_8dp);

        DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();
        // Only mob takes the 8dp branch. A tab or any other device type falls through to the 24dp
        // else branch.
        if (DeviceInfo.DeviceType.mob.equals(deviceInfo.getDeviceType())) {
            outRect.right = (int) view.getResources().getDimension(R.dimen.margin_8dp);
            outRect.left = (int) view.getResources().getDimension(R.dimen.margin_8dp);
        } else {
            outRect.right = (int) view.getResources().getDimension(R.dimen.margin_24dp);
            outRect.left = (int) view.getResources().getDimension(R.dimen.margin_24dp);
        }
    }
}
