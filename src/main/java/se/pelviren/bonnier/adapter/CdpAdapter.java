/*
 * Feeds a RecyclerView with a mixed list of detail-page objects and picks each row's layout from
 * the item's runtime class. getItemViewType maps the class to a layout resource id.
 * onCreateViewHolder inflates that same id into the matching holder. onBindViewHolder repeats the
 * class checks to cast the holder and call its setup. The three methods must stay in step, because
 * an item mapped to one layout but bound as another would fail on the cast; the list and fragment
 * manager come in through the constructor, and setData swaps the list and redraws every row.
 */
package se.pelviren.bonnier.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.cdp.ComingEpisodeViewHolder;
import se.pelviren.bonnier.ui.cdp.EmptyViewHolder;
import se.pelviren.bonnier.ui.cdp.EpisodeViewHolder;
import se.pelviren.bonnier.ui.cdp.HeroImageViewHolder;
import se.pelviren.bonnier.ui.cdp.SeasonPickerViewHolder;
import se.pelviren.bonnier.ui.cdp.SeriesDetailViewHolder;
import se.pelviren.bonnier.ui.cdp.SeriesTabsViewHolder;
import se.pelviren.bonnier.viewmodel.detail.EmptyEpisodeHolder;
import se.pelviren.bonnier.viewmodel.detail.EmptySeriesHolder;
import se.pelviren.bonnier.viewmodel.detail.EpisodeOfSeasonViewModel;
import se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel;
import se.pelviren.bonnier.viewmodel.detail.SeasonViewModel;
import se.pelviren.bonnier.viewmodel.detail.SeriesAssetViewModel;
import se.pelviren.bonnier.viewmodel.detail.SeriesViewModel;

public final class CdpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows of several unrelated classes, held exactly as the caller passed them and never copied,
     * so edits the caller makes show up only after a notify call.
     */
    private List<Object> mItems;
    /**
     * Used only when binding the tab row, which receives it through its setup call.
     */
    private FragmentManager mFragmentManager;

    public CdpAdapter(FragmentManager fragmentManager, List<Object> items) {
        mFragmentManager = fragmentManager;
        mItems = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout resource id returned by getItemViewType, so each case inflates
        // the very layout it matched; any other value, including the -1 fallback, leaves the
        // switch and reaches the null return below.
        switch (viewType) {
            case R.layout.item_cdp_hero_image:
                itemView = inflater.inflate(R.layout.item_cdp_hero_image, parent, false);
                return new HeroImageViewHolder(itemView);

            case R.layout.item_cdp_series_detail:
                itemView = inflater.inflate(R.layout.item_cdp_series_detail, parent, false);
                return new SeriesDetailViewHolder(itemView);

            case R.layout.item_cdp_series_tablayout:
                itemView = inflater.inflate(R.layout.item_cdp_series_tablayout, parent, false);
                return new SeriesTabsViewHolder(itemView);

            case R.layout.item_cdp_series_season_picker:
                itemView = inflater.inflate(R.layout.item_cdp_series_season_picker, parent, false);
                return new SeasonPickerViewHolder(itemView);

            case R.layout.item_cdp_series_padding_layout:
                itemView = inflater.inflate(R.layout.item_cdp_series_padding_layout, parent, false);
                return new EmptyViewHolder(itemView);

            case R.layout.item_cdp_episode_coming_item:
                itemView = inflater.inflate(R.layout.item_cdp_episode_coming_item, parent, false);
                return new ComingEpisodeViewHolder(itemView);

            case R.layout.item_cdp_episode_item:
                itemView = inflater.inflate(R.layout.item_cdp_episode_item, parent, false);
                return new EpisodeViewHolder(itemView);

            default:
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Object holderItem = getItem(position);
        // Null entries are left unbound, and so are EmptyEpisodeHolder padding rows, which have no
        // branch here and get only their inflated layout.
        if (holderItem != null) {
            // Checks run in the same order as in getItemViewType; if one of these classes extends
            // another, the first matching check wins in both places, which keeps item and holder
            // paired, so change the two chains together.
            if (holderItem instanceof SeriesAssetViewModel) {
                SeriesAssetViewModel item = (SeriesAssetViewModel) holderItem;
                ((HeroImageViewHolder) holder).setup(item);
            } else if (holderItem instanceof SeriesViewModel) {
                SeriesViewModel item = (SeriesViewModel) holderItem;
                ((SeriesDetailViewHolder) holder).setup(item);
            } else if (holderItem instanceof EmptySeriesHolder) {
                ((SeriesTabsViewHolder) holder).setup(mFragmentManager);
            } else if (holderItem instanceof SeasonViewModel) {
                SeasonViewModel item = (SeasonViewModel) getItem(position);
                ((SeasonPickerViewHolder) holder).setup(item);
            } else if (holderItem instanceof EpisodeOfSeasonViewModel) {
                EpisodeOfSeasonViewModel item = (EpisodeOfSeasonViewModel) getItem(position);
                ((ComingEpisodeViewHolder) holder).setup(item);
            } else if (holderItem instanceof EpisodeViewModel) {
                EpisodeViewModel item = (EpisodeViewModel) getItem(position);
                ((EpisodeViewHolder) holder).setup(item);
            }
        }
    }


    /**
     * Returns null only when no list was ever set; a position outside the list throws from
     * List.get.
     */
    public Object getItem(int position) {
        return mItems != null ? mItems.get(position) : null;
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change animation.
     */
    public void setData(List<Object> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public List<Object> getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // No null check on mItems here: RecyclerView asks for types only at positions below
        // getItemCount, which is 0 while the list is null.
        Object item = mItems.get(position);
        if (item != null) {
            if (item instanceof SeriesAssetViewModel) {
                return R.layout.item_cdp_hero_image;
            } else if (item instanceof SeriesViewModel) {
                return R.layout.item_cdp_series_detail;
            } else if (item instanceof EmptySeriesHolder) {
                return R.layout.item_cdp_series_tablayout;
            } else if (item instanceof SeasonViewModel) {
                return R.layout.item_cdp_series_season_picker;
            } else if (item instanceof EpisodeOfSeasonViewModel) {
                return R.layout.item_cdp_episode_coming_item;
            } else if (item instanceof EpisodeViewModel) {
                return R.layout.item_cdp_episode_item;
            } else if (item instanceof EmptyEpisodeHolder) {
                return R.layout.item_cdp_series_padding_layout;
            }
        }

        // Reached for null entries and for any class not listed above.
        return -1;
    }
}
