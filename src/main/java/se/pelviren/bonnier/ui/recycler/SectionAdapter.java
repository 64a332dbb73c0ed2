package se.pelviren.bonnier.ui.recycler;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists data-bound sections one after another. Each section has one layout for all its items and
 * the binding variable id that its items are set into. A section with a header item gets one extra
 * row in front of its items, inflated from the header layout and bound to the header variable.
 * <p/>
 * The view type of a row is its layout id.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.BindingViewHolder> {

    private final LayoutInflater mInflater;
    private final List<Section> mSections = new ArrayList<>();
    @LayoutRes
    private int mHeaderLayoutId;
    private int mHeaderVariableId;

    public SectionAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Sets the layout of the header rows and the binding variable that gets the section's header
     * item.
     */
    public void setHeaderLayout(@LayoutRes int layoutId, int variableId) {
        mHeaderLayoutId = layoutId;
        mHeaderVariableId = variableId;
        notifyDataSetChanged();
    }

    /**
     * Replaces all sections; the list is copied, so later changes to it are not seen.
     */
    public void setSections(List<Section> sections) {
        mSections.clear();
        if (sections != null) {
            mSections.addAll(sections);
        }
        notifyDataSetChanged();
    }

    public boolean isPositionHeader(int position) {
        final SectionItemInfo info = getItemInfo(position);
        return info != null && info.isHeader();
    }

    /**
     * The section that the row at the position belongs to, or null outside the list.
     */
    @Nullable
    public Section getSection(int position) {
        final SectionItemInfo info = getItemInfo(position);
        return info != null ? info.getSection() : null;
    }

    /**
     * Where the row at the position sits in its section, or null outside the list.
     */
    @Nullable
    public SectionItemInfo getItemInfo(int position) {
        if (position < 0) {
            return null;
        }
        int start = 0;
        for (int i = 0; i < mSections.size(); i++) {
            final Section section = mSections.get(i);
            final int rows = section.getRowCount();
            if (position < start + rows) {
                final int row = position - start;
                // With a header, row 0 is the header and the items follow it.
                final int itemPosition = section.hasHeader() ? row - 1 : row;
                return new SectionItemInfo(section, itemPosition);
            }
            start += rows;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : mSections) {
            count += section.getRowCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        final SectionItemInfo info = getItemInfo(position);
        return info.isHeader() ? mHeaderLayoutId : info.getSection().getLayoutId();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewDataBinding binding = DataBindingUtil.inflate(mInflater, viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        final SectionItemInfo info = getItemInfo(position);
        final Section section = info.getSection();
        if (info.isHeader()) {
            holder.getBinding().setVariable(mHeaderVariableId, section.getHeader());
        } else {
            holder.getBinding().setVariable(section.getVariableId(), section.getItem(info.getItemPosition()));
        }
        // Bound now rather than on the next frame, so the row is measured with its content.
        holder.getBinding().executePendingBindings();
    }

    /**
     * One group of rows: an optional header item and the items, all shown with the same layout.
     */
    public static class Section<H, T> {
        private final H mHeader;
        @LayoutRes
        private final int mLayoutId;
        private final int mVariableId;
        private final T[] mItems;

        @SafeVarargs
        public Section(H header, @LayoutRes int layoutId, int variableId, T... items) {
            mHeader = header;
            mLayoutId = layoutId;
            mVariableId = variableId;
            mItems = items;
        }

        public H getHeader() {
            return mHeader;
        }

        public boolean hasHeader() {
            return mHeader != null;
        }

        @LayoutRes
        public int getLayoutId() {
            return mLayoutId;
        }

        public int getVariableId() {
            return mVariableId;
        }

        public T getItem(int position) {
            return mItems[position];
        }

        public int getItemCount() {
            return mItems != null ? mItems.length : 0;
        }

        int getRowCount() {
            return getItemCount() + (hasHeader() ? 1 : 0);
        }
    }

    /**
     * The place of one row in its section. The header row has item position -1.
     */
    public static final class SectionItemInfo {
        private final Section mSection;
        private final int mItemPosition;

        SectionItemInfo(Section section, int itemPosition) {
            mSection = section;
            mItemPosition = itemPosition;
        }

        public Section getSection() {
            return mSection;
        }

        public int getItemPosition() {
            return mItemPosition;
        }

        public boolean isHeader() {
            return mItemPosition < 0;
        }
    }

    public static final class BindingViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding mBinding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        ViewDataBinding getBinding() {
            return mBinding;
        }
    }
}
