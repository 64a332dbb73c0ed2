package se.pelviren.bonnier.ui.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The vertical grid of the kids detail page. The page sets the span of each row through
 * setSpanSizeLookup and scrolls to the next episode with startSmoothScroll.
 */
public class KidsLayoutManager extends GridLayoutManager {

    public KidsLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
