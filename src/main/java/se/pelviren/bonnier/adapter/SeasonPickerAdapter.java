/*
 * Lists a series' seasons as selectable rows, each showing its season number followed by either an
 * ongoing label or an episode count. A single selected index drives the checked button and the
 * text colour of every row. Clicking a row stores its position, rebinds all rows so only that one
 * is highlighted, and then reports the position to the listener. The season list, selected index
 * and listener each come through their own setter, and the listener must be set before any click,
 * since the click handler calls it directly.
 */
package se.pelviren.bonnier.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.databinding.ItemDialogSeasonEpisodesBinding;
import se.pelviren.bonnier.model.DetailSeason;

public final class SeasonPickerAdapter extends RecyclerView.Adapter<SeasonPickerAdapter.SeasonViewHolder> {
    /**
     * -1 matches no position, so no row starts selected.
     */
    private int mSelectedItemIndex = -1;
    private Context mContext;
    private int mSelectedColor;
    private int mUnselectedColor;
    private OnSeasonSelectedListener mOnSeasonSelectedListener;
    private List<DetailSeason> mData;

    public SeasonPickerAdapter(Context context) {
        mContext = context;
        // Both colours are resolved once here, so binding only assigns ints.
        mSelectedColor = ContextCompat.getColor(mContext, R.color.white);
        mUnselectedColor = ContextCompat.getColor(mContext, R.color.karlstad);
    }

    @NonNull
    @Override
    public SeasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_season_episodes, parent, false);

        return new SeasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonViewHolder holder, int position) {
        final boolean isSelected = mSelectedItemIndex == position;
        setSelected(holder, isSelected);

        DetailSeason season = mData.get(position);
        String title = mContext.getString(R.string.cdp_title_season);
        int seasonNumber = season.getSeasonNumber();
        // Joins the title string, a space, the season number and " - "; for season 3 the part
        // after the title reads " 3 - ".
        holder.getBinding().seasonState.setText(title + " " + seasonNumber + " - ");
        if (season.isOngoing()) {
            holder.getBinding().episodesState.
                    setText(mContext.getResources().
                            getString(R.string.cdp_season_ongoing));
        } else {
            // Quantity and format argument are both the episode count, so a count of 5 picks the
            // plural form for 5 and also prints 5.
            holder.getBinding().episodesState.
                    setText(mContext.getResources().
                            getQuantityString(R.plurals.episodes,
                                    season.getNumberOfEpisodes(), season.getNumberOfEpisodes()));
        }
        // position and isSelected are captured at bind time; the full rebind started by
        // setSelectedItemIndex redraws the new selection and refreshes these captured values.
        holder.itemView.setOnClickListener(v -> {
            setSelected(holder, isSelected);
            setSelectedItemIndex(position);
            mOnSeasonSelectedListener.onSeasonSelected(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setSeasonList(List<DetailSeason> seasonList) {
        mData = seasonList;
        notifyDataSetChanged();
    }

    /**
     * Also usable to preselect a row before the list is shown; every call triggers a full rebind.
     */
    public void setSelectedItemIndex(int selectedItemIndex) {
        mSelectedItemIndex = selectedItemIndex;
        notifyDataSetChanged();
    }

    /**
     * Both branches set the same three views, so a recycled holder never keeps another row's
     * checked state or colours.
     */
    private void setSelected(SeasonViewHolder holder, boolean isSelected) {
        if (isSelected) {
            holder.getBinding().selectionButton.setChecked(true);
            holder.getBinding().episodesState.setTextColor(mSelectedColor);
            holder.getBinding().seasonState.setTextColor(mSelectedColor);
        } else {
            holder.getBinding().selectionButton.setChecked(false);
            holder.getBinding().episodesState.setTextColor(mUnselectedColor);
            holder.getBinding().seasonState.setTextColor(mUnselectedColor);
        }
    }

    public void setOnSeasonSelectedListener(OnSeasonSelectedListener onSeasonSelectedListener) {
        this.mOnSeasonSelectedListener = onSeasonSelectedListener;
    }

    public static final class SeasonViewHolder extends RecyclerView.ViewHolder {
        private final ItemDialogSeasonEpisodesBinding binding;

        public SeasonViewHolder(View itemView) {
            super(itemView);
            // The binding is created from the already inflated row view rather than inflating a
            // new one.
            binding = android.databinding.DataBindingUtil.bind(itemView);
        }

        public ItemDialogSeasonEpisodesBinding getBinding() {
            return binding;
        }
    }

    public interface OnSeasonSelectedListener {
        void onSeasonSelected(int position);
    }
}
