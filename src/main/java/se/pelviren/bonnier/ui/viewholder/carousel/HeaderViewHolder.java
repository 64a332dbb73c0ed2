/*
 * Binds a carousel header and sets its margins in code. The dimensions are read once in the
 * constructor, turned into whole pixels, and applied again on every setup, so a recycled row
 * always gets the same margins.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.databinding.ItemCarouselHeaderBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselHeader;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private ItemCarouselHeaderBinding mDataBinding;
    private int leftMargin;
    private int topMarginOtherCarousel;
    private int rightMargin;
    private int margin8dp;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselHeaderBinding.bind(itemView);
        Context context = itemView.getContext();
        // getDimension returns pixels as a float and the int cast truncates, for example 16.5 px
        // becomes 16.
        leftMargin = (int) context.getResources().getDimension(R.dimen.carousel_header_margin_start);
        topMarginOtherCarousel = (int) context.getResources().getDimension(R.dimen.carousel_margin);
        // The right and bottom margins both come from the same 8dp dimension.
        rightMargin = (int) context.getResources().getDimension(R.dimen.margin_8dp);
        margin8dp = (int) context.getResources().getDimension(R.dimen.margin_8dp);
    }

    public final void setup(CarouselHeader item) {
        mDataBinding.setItem(item);
        // The cast assumes headerLayout sits inside a RelativeLayout; params from any other parent
        // would throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDataBinding.headerLayout.getLayoutParams();
        params.setMargins(leftMargin, topMarginOtherCarousel, rightMargin, margin8dp);
        // Setting the params back makes the view request a new layout with the changed margins.
        mDataBinding.headerLayout.setLayoutParams(params);
    }
}
