/*
 * Common base for carousel rows whose scroll or page position the outer adapter can save and
 * restore.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CarouselBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor is package-private, so only classes in this package can extend it.
     */
    CarouselBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The default has nothing to save and returns null; rows that scroll override this.
     */
    public Parcelable getCurrentState() {
        return null;
    }
}
