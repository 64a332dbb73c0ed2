/*
 * Lists sport filter rows with checkboxes: titles, one row per individual sport and an all-sports
 * row. The all-sports check state is kept in step with the individual ones. The item list is
 * copied on construction and copied again when read out, but the filter objects inside are shared
 * with the caller. Checkbox rows get the CheckboxClickListener at bind time.
 * syncAllFilterCheckState and syncIndividualFiltersCheckState change only the model objects and do
 * not notify the RecyclerView, so rows redraw only after the adapter is notified.
 */
package se.pelviren.bonnier.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.viewholder.sport.AllSportsFilterViewHolder;
import se.pelviren.bonnier.ui.viewholder.sport.IndividualSportFilterViewHolder;
import se.pelviren.bonnier.ui.viewholder.sport.SportFiltersTitleViewHolder;
import se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter;
import se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter;
import se.pelviren.bonnier.viewmodel.sport.filter.SportFilterItem;
import se.pelviren.bonnier.viewmodel.sport.filter.SportFilterTitle;
import se.pelviren.bonnier.viewmodel.sport.filter.listener.CheckboxClickListener;

public final class SportFiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

	private List<SportFilterItem> mItems;
	private CheckboxClickListener mOnCheckboxClickListener;

	public SportFiltersAdapter(List<SportFilterItem> items, CheckboxClickListener onCheckboxClickListener)
	{
		// Copying means later changes to the caller's list don't change the rows; new ArrayList
		// throws on null, so mItems is never null after construction.
		mItems = new ArrayList<>(items);
		mOnCheckboxClickListener = onCheckboxClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// Any type other than TITLE and INDIVIDUAL_FILTER reaches default and gets the all-sports
		// layout, but a -1 type throws from values() first.
		switch (FilterCellType.values()[viewType])
		{
			case TITLE:
				View titleCell = inflater.inflate(R.layout.item_sport_filters_title, parent, false);
				return new SportFiltersTitleViewHolder(titleCell);

			case INDIVIDUAL_FILTER:
				View sportCell = inflater.inflate(R.layout.item_sport_filters_individual_sport, parent, false);
				return new IndividualSportFilterViewHolder(sportCell);

			default:
				View allSportsCell = inflater.inflate(R.layout.item_sport_filters_all_sport, parent, false);
				return new AllSportsFilterViewHolder(allSportsCell);
		}

	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		// The casts below rely on getItemViewType having returned this type for the same position.
		final int itemViewType = holder.getItemViewType();

		if (itemViewType == FilterCellType.TITLE.ordinal())
		{
			final SportFilterTitle sportFilterTitle = (SportFilterTitle) mItems.get(position);

			final SportFiltersTitleViewHolder titleViewHolder = (SportFiltersTitleViewHolder) holder;

			titleViewHolder.setup(sportFilterTitle);

		} else if (itemViewType == FilterCellType.INDIVIDUAL_FILTER.ordinal())
		{
			final IndividualSportFilter individualSportFilter = (IndividualSportFilter) mItems.get(position);

			final IndividualSportFilterViewHolder individualSportFilterViewHolder = (IndividualSportFilterViewHolder) holder;

			individualSportFilterViewHolder.setup(individualSportFilter, mOnCheckboxClickListener);

		} else if (itemViewType == FilterCellType.ALL_SPORTS_FILTERS.ordinal())
		{
			final AllSportsFilter allSportsFilter = (AllSportsFilter) mItems.get(position);

			final AllSportsFilterViewHolder allSportsFilterViewHolder = (AllSportsFilterViewHolder) holder;

			// Individual and all-sports rows receive the same listener instance.
			allSportsFilterViewHolder.setup(allSportsFilter, mOnCheckboxClickListener);
		}
	}

	@Override
	public int getItemViewType(int position)
	{
		SportFilterItem sportFilterItem = getItem(position);

		if (sportFilterItem instanceof SportFilterTitle)
		{
			return FilterCellType.TITLE.ordinal();
		} else if (sportFilterItem instanceof IndividualSportFilter)
		{
			return FilterCellType.INDIVIDUAL_FILTER.ordinal();
		} else if (sportFilterItem instanceof AllSportsFilter)
		{
			return FilterCellType.ALL_SPORTS_FILTERS.ordinal();
		}

		return -1;
	}

	public SportFilterItem getItem(int position)
	{
		// This is the same test as position < size; a negative position is not checked and would
		// throw from get.
		if (mItems != null && position <= mItems.size() - 1)
		{
			return mItems.get(position);
		}

		return null;
	}

	public List<SportFilterItem> getItems()
	{
		// Only the list is copied; the filter objects are the adapter's own, so calling setChecked
		// on them changes what it shows.
		return new ArrayList<>(mItems);
	}

	/**
	 * Counts only individual sport rows: with three individual filters, two of them checked, and a
	 * checked all-sports row, the result is 2.
	 */
	public int getNumberOfCheckedItems()
	{
		int checkedItems = 0;

		for (SportFilterItem sportFilterItem : mItems)
		{
			if (sportFilterItem instanceof IndividualSportFilter)
			{
				if (((IndividualSportFilter) sportFilterItem).isChecked())
				{
					checkedItems++;
				}
			}
		}

		return checkedItems;
	}

	public void syncAllFilterCheckState()
	{
		// Starts true, so with no individual filters the all-sports row ends up checked.
		boolean checked = true;

		//First find out check state of all individual filters
		for (SportFilterItem sportFilterItem : mItems)
		{
			if (sportFilterItem instanceof IndividualSportFilter)
			{
				if (!((IndividualSportFilter) sportFilterItem).isChecked())
				{
					// One unchecked filter is enough: checked, unchecked, checked gives false.
					checked = false;
				}
			}
		}

		//Then apply the state to the all filter
		for (SportFilterItem sportFilterItem : mItems)
		{
			if (sportFilterItem instanceof AllSportsFilter)
			{
				((AllSportsFilter) sportFilterItem).setChecked(checked);
				// Only the first AllSportsFilter in the list is updated.
				break;
			}
		}
	}

	/**
	 * Sets every individual filter to the given state and leaves the all-sports row as it is.
	 */
	public void syncIndividualFiltersCheckState(boolean checked)
	{
		for (SportFilterItem sportFilterItem : mItems)
		{
			if (sportFilterItem instanceof IndividualSportFilter)
			{
				((IndividualSportFilter) sportFilterItem).setChecked(checked);
			}
		}
	}

	@Override
	public int getItemCount()
	{
		return mItems != null ? mItems.size() : 0;
	}

	/**
	 * Ordinals of these constants are the view type numbers passed between the adapter's methods.
	 */
	public enum FilterCellType
	{
		TITLE,
		INDIVIDUAL_FILTER,
		ALL_SPORTS_FILTERS
	}
}
