/*
 * Sets only the left and right offsets of episode rows. The rule is chosen by the item's
 * ViewHolder class and the device type from the application singleton. Episode and coming-episode
 * holders get 12dp sides on tablets only. Kids episode holders get 12dp on tablets and 8dp on
 * phones. Top and bottom are never touched, and any other holder leaves the rect as RecyclerView
 * passed it.
 */
package se.pelviren.bonnier.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.ui.cdp.ComingEpisodeViewHolder;
import se.pelviren.bonnier.ui.cdp.EpisodeViewHolder;
import se.pelviren.bonnier.ui.kids.EpisodeItemKidsViewHolder;

/**
 * Horizontal margin decoration used for episode items in CDP, CDP coming episodes and kids episodes
 */

public class HorizontalMarginDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;

    public HorizontalMarginDecoration(Context context) {
        mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The holder's class decides which rule applies, so the same view type can get different
        // offsets in different adapters only if the holder class differs.
        final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        final DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();
        final DeviceInfo.DeviceType deviceType = deviceInfo.getDeviceType();
        // On a mob device these two holder types receive no side offset at all.
        if ((viewHolder instanceof EpisodeViewHolder || viewHolder instanceof ComingEpisodeViewHolder)
                && DeviceInfo.DeviceType.tab.equals(deviceType) ) {
                outRect.left = (int) view.getResources().getDimension(R.dimen.margin_12dp);
                outRect.right = (int) view.getResources().getDimension(R.dimen.margin_12dp);
        }
        if (viewHolder instanceof EpisodeItemKidsViewHolder) {
            if (DeviceInfo.DeviceType.tab.equals(deviceType)) {
                outRect.left = (int) view.getResources().getDimension(R.dimen.margin_12dp);
                outRect.right = (int) view.getResources().getDimension(R.dimen.margin_12dp);
            }
            // A device type that is neither tab nor mob leaves kids items with no side offsets.
            if (DeviceInfo.DeviceType.mob.equals(deviceType)){
                outRect.left = (int) view.getResources().getDimension(R.dimen.margin_8dp);
                outRect.right = (int) view.getResources().getDimension(R.dimen.margin_8dp);
            }
        }
    }
}
