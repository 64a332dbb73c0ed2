package se.pelviren.bonnier.ui.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration for a list backed by a SectionAdapter. Subclasses choose, per section, the
 * offsets of its rows, the spacing around its items and a background drawable that is drawn
 * behind all rows of the section.
 */
public abstract class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private final Rect mSectionBounds = new Rect();
    private final Rect mChildBounds = new Rect();
    private final Rect mBackgroundOffsets = new Rect();

    /**
     * Offsets applied to every row of the section, header included.
     */
    public abstract void getSectionOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, SectionAdapter.Section section);

    /**
     * Spacing around each item of the section; header rows get none.
     */
    public abstract void getItemSpacing(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, SectionAdapter.Section section);

    /**
     * How far the section's background reaches past its rows on each side.
     */
    public abstract void getSectionBackgroundOffsets(Rect outRect, RecyclerView parent, RecyclerView.State state, SectionAdapter.Section section);

    /**
     * The background of the section, or null for none.
     */
    public abstract Drawable getDrawable(SectionAdapter.Section section);

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        final SectionAdapter adapter = getSectionAdapter(parent);
        final int position = parent.getChildAdapterPosition(view);
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        final SectionAdapter.SectionItemInfo info = adapter.getItemInfo(position);
        if (info != null) {
            getItemOffsets(outRect, view, parent, state, info.getSection(), info);
        }
    }

    /**
     * Item spacing first (items only), then the section offsets on top of it.
     */
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, SectionAdapter.Section section, SectionAdapter.SectionItemInfo info) {
        if (!info.isHeader()) {
            getItemSpacing(outRect, view, parent, state, section);
        }
        getSectionOffsets(outRect, view, parent, state, section);
    }

    /**
     * Draws each section's background behind its visible rows, across the whole list width.
     * Rows of one section are laid out next to each other, so they are collected until the
     * section changes.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final SectionAdapter adapter = getSectionAdapter(parent);
        if (adapter == null) {
            return;
        }
        SectionAdapter.Section current = null;
        mSectionBounds.setEmpty();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            final SectionAdapter.Section section = adapter.getSection(position);
            if (section != current) {
                drawSectionBackground(c, parent, state, current);
                current = section;
                mSectionBounds.setEmpty();
            }
            parent.getDecoratedBoundsWithMargins(child, mChildBounds);
            mChildBounds.offset(0, Math.round(child.getTranslationY()));
            mSectionBounds.union(mChildBounds);
        }
        drawSectionBackground(c, parent, state, current);
    }

    private void drawSectionBackground(Canvas c, RecyclerView parent, RecyclerView.State state, SectionAdapter.Section section) {
        if (section == null || mSectionBounds.isEmpty()) {
            return;
        }
        final Drawable drawable = getDrawable(section);
        if (drawable == null) {
            return;
        }
        mBackgroundOffsets.set(0, 0, 0, 0);
        getSectionBackgroundOffsets(mBackgroundOffsets, parent, state, section);
        drawable.setBounds(parent.getPaddingLeft() - mBackgroundOffsets.left,
                mSectionBounds.top - mBackgroundOffsets.top,
                parent.getWidth() - parent.getPaddingRight() + mBackgroundOffsets.right,
                mSectionBounds.bottom + mBackgroundOffsets.bottom);
        drawable.draw(c);
    }

    private static SectionAdapter getSectionAdapter(RecyclerView parent) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter instanceof SectionAdapter ? (SectionAdapter) adapter : null;
    }
}
