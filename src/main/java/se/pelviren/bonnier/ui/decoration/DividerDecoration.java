package se.pelviren.bonnier.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;

/**
 * Decoration used for dividing list items with a gap of the list divider height
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public DividerDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom gets the gap, so the last item has one too and the first has none above
        // it.
        int dividerHeight = (int) view.getResources().getDimension(R.dimen.list_divider_height);
        outRect.bottom = dividerHeight;
    }
}
