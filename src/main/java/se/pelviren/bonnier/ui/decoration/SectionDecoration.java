/*
 * Supplies offsets, spacing and background drawables for a sectioned content-detail list, deciding
 * each case by the layout resource of the section an item belongs to. The class overrides the
 * hooks of a section-aware decoration base class (section offsets, item spacing, item offsets,
 * background offsets and drawable), and that base class decides when each one runs. All dimensions
 * and the shared background drawable are loaded once in the constructor. The device type is read
 * from the application singleton on each spacing call.
 */
package se.pelviren.bonnier.ui.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.ui.recycler.SectionAdapter;
import se.pelviren.bonnier.ui.recycler.SectionItemDecoration;

public class SectionDecoration extends SectionItemDecoration {
    private final int mSectionHorizontalOffset;
    private final int mSectionVerticalOffset;
    private final int mContentOffset;
    private final int mGridItemSpacing;
    private final Drawable mNonPrimaryContentBackgroundColor;
    private final int mSeriesSectionBottomOffset;
    private Context mContext;

    /**
     * getDimensionPixelSize rounds and keeps a nonzero dimension at least one pixel, while
     * getDimensionPixelOffset truncates. So the poster offset and the 32dp bottom offset can come
     * out a pixel smaller than a rounded value would.
     */
    public SectionDecoration(Context context) {
        Resources res = context.getResources();
        mContext = context;
        mSectionHorizontalOffset = res.getDimensionPixelSize(R.dimen.cdp_section_horizontal_margin);
        mSectionVerticalOffset = res.getDimensionPixelSize(R.dimen.cdp_section_vertical_margin);
        mContentOffset = res.getDimensionPixelOffset(R.dimen.cdp_poster_vertical_offset);
        mSeriesSectionBottomOffset = res.getDimensionPixelOffset(R.dimen.margin_32dp);
        mGridItemSpacing = res.getDimensionPixelSize(R.dimen.cdp_grid_item_spacing);
        mNonPrimaryContentBackgroundColor = ContextCompat.getDrawable(context, R.drawable.bg_cdp_non_primary_item);
    }

    @Override
    public void getSectionOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, SectionAdapter.Section section) {
        @LayoutRes int layoutId = section.getLayoutId();
        // The hero image section keeps whatever offsets it already has. Rect.offset moves both top
        // and bottom, so for a movie content section a rect of (0, 0, 0, 0) becomes (0, -p, 0,
        // -p), where p is the poster offset. A section title is reset to all zeros.
        if (layoutId != R.layout.item_cdp_hero_image) {
            if (layoutId == R.layout.item_movie_content) {
                outRect.offset(0, -mContentOffset);
            }
            if (layoutId == R.layout.item_cdp_section_title) {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void getItemSpacing(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, SectionAdapter.Section section) {
        final DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();
        int layoutId = section.getLayoutId();
        // Episode and coming-episode sections get the vertical offset on all four sides on
        // tablets, but only a 32dp bottom gap otherwise. Sport current events follow the same
        // split using grid spacing. Target items get grid spacing on every side regardless of
        // device. Any other layout leaves the rect untouched.
        switch (layoutId) {
            case R.layout.item_cdp_episode_item:
            case R.layout.item_cdp_episode_coming_item:
                if (DeviceInfo.DeviceType.tab.equals(deviceInfo.getDeviceType())) {
                    outRect.set(mSectionVerticalOffset, mSectionVerticalOffset, mSectionVerticalOffset, mSectionVerticalOffset);
                } else {
                    outRect.set(0, 0, 0, mSeriesSectionBottomOffset);
                }
                break;
            case R.layout.item_sport_current_event:
                if (DeviceInfo.DeviceType.tab.equals(deviceInfo.getDeviceType())) {
                    outRect.set(mGridItemSpacing, mGridItemSpacing, mGridItemSpacing, mGridItemSpacing);
                } else {
                    outRect.set(0, 0, 0, mGridItemSpacing);
                }
                break;
            case R.layout.item_cdp_target:
                outRect.set(mGridItemSpacing, mGridItemSpacing, mGridItemSpacing, mGridItemSpacing);
                break;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, SectionAdapter.Section section, SectionAdapter.SectionItemInfo info) {
        // The base result is computed first, so the header rule below replaces only left and right
        // and keeps the inherited top and bottom.
        super.getItemOffsets(outRect, view, parent, state, section, info);
        if (section.getLayoutId() == R.layout.item_cdp_episode_item || section.getLayoutId() == R.layout.item_cdp_episode_coming_item) {
            // Negative side offsets widen an episode section's header outward by the horizontal
            // section margin. With a margin of h pixels, the header gets -h on the left and -h on
            // the right.
            if (info.isHeader()) {
                outRect.left = -mSectionHorizontalOffset;
                outRect.right = -mSectionHorizontalOffset;
            }
        }
    }

    @Override
    public void getSectionBackgroundOffsets(Rect outRect, RecyclerView parent, RecyclerView.State state, SectionAdapter.Section section) {
        // The layout id is read but nothing is written, so outRect stays as passed for every
        // section.
        section.getLayoutId();
    }

    @Override
    public Drawable getDrawable(SectionAdapter.Section section) {
        // Hero image, section title and movie content sections draw no background and return null.
        // Every other section shares the single drawable loaded in the constructor.
        switch (section.getLayoutId()) {
            case R.layout.item_cdp_hero_image:
            case R.layout.item_cdp_section_title:
            case R.layout.item_movie_content:
                return null;
            default:
                return mNonPrimaryContentBackgroundColor;
        }
    }
}
