/*
 * Row holder with no binding and no setup, so the row shows only its inflated layout.
 */
package se.pelviren.bonnier.ui.cdp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

}
