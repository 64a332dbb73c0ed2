/*
 * Shows a kids detail page from a list of plain Objects: getItemViewType maps each item's class
 * (EpisodeViewModel, KidsDetailHeaderViewModel or KidsDetailHeaderDescriptionViewModel) to a
 * layout id, onCreateViewHolder inflates that layout with its holder, and onBindViewHolder checks
 * the class again to call the right setup. The three methods must stay in step, since a class
 * added to one but not the others would get a -1 type and a null holder. The list comes from the
 * constructor or setData, is held by reference, and setData redraws the whole list.
 */
package se.pelviren.bonnier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.kids.EpisodeItemKidsViewHolder;
import se.pelviren.bonnier.ui.kids.HeaderDescriptionViewHolder;
import se.pelviren.bonnier.ui.kids.HeaderTitleViewHolder;
import se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel;
import se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderDescriptionViewModel;
import se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderViewModel;

/**
 * Adapter that provides header and episode view holders for the kids detail page.
 */
public final class KidsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May hold any object; items of classes not handled below get view type -1.
     */
    private List<Object> mItems;

    public KidsDetailAdapter(List<Object> items) {
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;

        RecyclerView.ViewHolder holder;
        // viewType is the layout id chosen in getItemViewType; unknown ids, including -1, produce
        // a null holder.
        switch (viewType) {
            case R.layout.item_cdp_kids_header_title:
                view = inflater.inflate(R.layout.item_cdp_kids_header_title, parent, false);
                holder = new HeaderTitleViewHolder(view);
                break;

            case R.layout.item_cdp_kids_header_description:
                view = inflater.inflate(R.layout.item_cdp_kids_header_description, parent, false);
                holder = new HeaderDescriptionViewHolder(view);
                break;

            case R.layout.item_cdp_episode_item_kids:
                view = inflater.inflate(R.layout.item_cdp_episode_item_kids, parent, false);
                holder = new EpisodeItemKidsViewHolder(view);
                break;

            default:
                holder = null;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Object episode = getItem(position);
        // A null item binds nothing.
        if (episode != null) {
            if (episode instanceof KidsDetailHeaderDescriptionViewModel) {
                // getItem is called again here, but it returns the same object already checked
                // with instanceof.
                final KidsDetailHeaderDescriptionViewModel viewModel = (KidsDetailHeaderDescriptionViewModel) getItem(position);
                ((HeaderDescriptionViewHolder) holder).setup(viewModel);
            } else if (episode instanceof KidsDetailHeaderViewModel) {
                final KidsDetailHeaderViewModel viewModel = (KidsDetailHeaderViewModel) getItem(position);
                ((HeaderTitleViewHolder) holder).setup(viewModel);
            } else if (episode instanceof EpisodeViewModel) {
                final EpisodeViewModel viewModel = (EpisodeViewModel) getItem(position);
                ((EpisodeItemKidsViewHolder) holder).setup(viewModel);
            }
        }
    }

    // Public methods

    public Object getItem(final int position) {
        return mItems != null ? mItems.get(position) : null;
    }

    public List<Object> getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    public void setData(List<Object> items) {
        mItems = items;

        // Redraws every row, since the new list may differ entirely from the old one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(final int position) {
        final Object item = mItems.get(position);

        // Null items and items of any other class fall through to -1.
        if (item != null) {
            if (item instanceof EpisodeViewModel) {
                return R.layout.item_cdp_episode_item_kids;
            } else if (item instanceof KidsDetailHeaderViewModel) {
                return R.layout.item_cdp_kids_header_title;
            } else if (item instanceof KidsDetailHeaderDescriptionViewModel) {
                return R.layout.item_cdp_kids_header_description;
            }
        }

        return -1;
    }

}
