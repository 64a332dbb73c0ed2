/*
 * Adjusts layout params at runtime, either collapsing a view to zero height with no margins or
 * giving it margins from dimension resources, and gives a LinearLayout a blank spacer as its
 * divider. Each margin method changes the view's current params in place and passes them back
 * through setLayoutParams.
 */
package se.pelviren.bonnier.databinding;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;

public final class ViewLayoutHelper {

    private ViewLayoutHelper() {

    }

    public static void setLayoutMarginsForSportCDPDescription(final View view, final boolean hide) {
        // The cast needs the view's parent to be a LinearLayout; a view inside another layout type
        // fails here with a ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if(hide) {
            params.setMargins(0,0,0,0);
            params.height=0;
        } else {
            params.setMargins(
                    0,
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_16dp),
                    0,
                    0);
        }
        // Passing the params back requests a new layout pass; changing the object alone would not
        // remeasure the view.
        view.setLayoutParams(params);
    }

    public static void setTextValueHeight(final View view, final boolean hide) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // When hide is false, the params are passed back unchanged.
        if(hide) {
            params.height = 0;
            params.setMargins(
                    0,
                    0,
                    0,
                    0);
        }
        view.setLayoutParams(params);
    }

    public static void setLayoutMarginsForItemCdpList(final View view, final boolean addMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // A true flag collapses the view; false gives 16dp side margins and a 12dp top margin,
        // converted to whole pixels by getDimensionPixelSize.
        if(addMargin) {
            params.setMargins(0,0,0,0);
            params.height = 0;
        } else {
            params.setMargins(
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_16dp),
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_12dp),
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_16dp),
                    0);
        }
        view.setLayoutParams(params);
    }

    public static void setBottomMarginForItemCdpList(final View view, final boolean first) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Only the bottom margin differs: the first item gets none, and every other item gets a
        // 12dp bottom margin.
        if(first) {
            params.setMargins(
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_16dp),
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_12dp),
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_16dp),
                    0);
        } else {
            params.setMargins(
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_16dp),
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_12dp),
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_16dp),
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.margin_12dp));
        }
        view.setLayoutParams(params);
    }

    public static void setDivider(final LinearLayout layout, final float width) {
        Resources res = layout.getContext().getResources();

        DisplayMetrics metrics = res.getDisplayMetrics();
        // Casting truncates, so a width of 8.7 gives an 8 by 8 bitmap; a width below 1 truncates
        // to 0 or less, which Bitmap.createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(metrics, (int) width,
                (int) width, Bitmap.Config.ALPHA_8);
        layout.setDividerDrawable(new BitmapDrawable(res, bitmap));
        // The spacer is drawn only between children, not before the first child or after the last.
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

}
