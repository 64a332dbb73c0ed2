package se.pelviren.bonnier.ui.recycler;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the toolbar background over the top of one list item (usually the hero image at position
 * 0), as high as the app bar that lies over the list. The background moves with the item, so the
 * toolbar stays readable on the image and the drawing scrolls away together with it.
 */
public class AppBarItemDecoration extends RecyclerView.ItemDecoration {

    private final AppBarLayout mAppBarLayout;
    private final int mPosition;
    private final Drawable mDrawable;

    public AppBarItemDecoration(AppBarLayout appBarLayout, int position, Drawable drawable) {
        mAppBarLayout = appBarLayout;
        mPosition = position;
        mDrawable = drawable;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDrawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == mPosition) {
                final int top = child.getTop() + Math.round(child.getTranslationY());
                mDrawable.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mAppBarLayout.getHeight());
                mDrawable.draw(c);
                return;
            }
        }
    }
}
