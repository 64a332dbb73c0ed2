/*
 * Adds an equal 8dp inset on all four sides of list target items, identified by their ViewHolder
 * class. Every other item keeps the offsets RecyclerView passed in.
 */
package se.pelviren.bonnier.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.viewholder.theme.ListTargetViewHolder;

/**
 * Decoration used for adding insets for list target items
 */

public class InsetDecoration extends RecyclerView.ItemDecoration  {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Read before the holder check on every call, in pixels from the view's resources, with
        // the fraction truncated.
        final int insetDimension = (int) view.getResources().getDimension(R.dimen.margin_8dp);
        final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        if (viewHolder instanceof ListTargetViewHolder) {
            outRect.bottom = insetDimension;
            outRect.top = insetDimension;
            outRect.left = insetDimension;
            outRect.right = insetDimension;
        }
    }
}
