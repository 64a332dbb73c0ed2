/*
 * Feeds a RecyclerView with a vertical list of carousel rows, headers and descriptions, each
 * described by a LayoutViewModel. getItemViewType returns the item's layout resource id, and
 * onCreateViewHolder switches on that same id to inflate the matching layout and holder.
 * onBindViewHolder then picks a branch by the item's runtime class and casts the holder to match.
 * Scrollable rows keep their state across recycling: when a holder leaves the window its state is
 * stored under its adapter position, and the next bind at that position hands it back. The caller
 * owns the item list and replaces it whole through setData or setDataAndNotify.
 */
package se.pelviren.bonnier.adapter;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.LayoutViewModel;
import se.pelviren.bonnier.viewmodel.carousel.Carousel;
import se.pelviren.bonnier.viewmodel.carousel.CarouselCenterHeader;
import se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching;
import se.pelviren.bonnier.viewmodel.carousel.CarouselDescription;
import se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites;
import se.pelviren.bonnier.viewmodel.carousel.CarouselHeader;
import se.pelviren.bonnier.viewmodel.carousel.CarouselShowcaseViewPager;
import se.pelviren.bonnier.ui.viewholder.carousel.CarouselBaseViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.CarouselViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.CenterHeaderViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.ContinueWatchingCarouselViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.DescriptionViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.FavoritesCarouselViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.HeaderViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.ShowcasePagerViewHolder;

public class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = "a";

	/**
	 * Rows shown by the list; setData may set this to null, in which case the count is zero and
	 * getItem returns null.
	 */
	private List<LayoutViewModel> mItems = new ArrayList<>();
	/**
	 * Saved row states keyed by adapter position; entries are only added or overwritten, never
	 * removed, so they stay tied to positions when the data is replaced.
	 */
	private SparseArray<Parcelable> rowStateList = new SparseArray<>();

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// viewType is a layout resource id produced by getItemViewType, so every layout id a
		// LayoutViewModel can return needs a case here; a null item yields -1, which lands in
		// default.
		switch (viewType) {
			case R.layout.item_carousel_header: {
				View view = inflater.inflate(R.layout.item_carousel_header, parent, false);
				return new HeaderViewHolder(view);
			}
			case R.layout.item_carousel_center_header: {
				View view = inflater.inflate(R.layout.item_carousel_center_header, parent, false);
				return new CenterHeaderViewHolder(view);
			}
			case R.layout.item_carousel: {
				View view = inflater.inflate(R.layout.item_carousel, parent, false);
				return new CarouselViewHolder(view);
			}
			case R.layout.item_carousel_favorites: {
				View view = inflater.inflate(R.layout.item_carousel_favorites, parent, false);
				return new FavoritesCarouselViewHolder(view);
			}
			case R.layout.item_carousel_continue_watching: {
				View view = inflater.inflate(R.layout.item_carousel_continue_watching, parent, false);
				return new ContinueWatchingCarouselViewHolder(view);
			}
			case R.layout.item_carousel_description: {
				View view = inflater.inflate(R.layout.item_carousel_description, parent, false);
				return new DescriptionViewHolder(view);
			}
			case R.layout.item_carousel_showcase_pager:
				View view = inflater.inflate(R.layout.item_carousel_showcase_pager, parent, false);
				return new ShowcasePagerViewHolder(view);
			default:
				return null;
		}
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// Captures the row's state as it goes off screen, so it can be restored when the row at
		// the same position is bound again.
		storeViewHolderState(holder);
	}

	/**
	 * @param holder   RecyclerView.ViewHolder
	 * @param position int
	 * @throws ClassCastException View holder types (CarouselHeader, Carousel, CarouselDescription) should match held data
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Branch order matters because the first matching instanceof wins; each model class must
		// be paired with the holder its layout id creates, or the cast throws ClassCastException.
		LayoutViewModel item = getItem(position);
		if (item == null) {
			return;
		}
		if (item instanceof Carousel) {
			Carousel carouselViewModel = (Carousel) item;
			CarouselViewHolder vholder = (CarouselViewHolder) holder;
			vholder.setup(carouselViewModel);
			// getStoredState yields null when nothing was saved for this position, for example on
			// the first bind.
			vholder.setViewState(getStoredState(position));
		} else if (item instanceof CarouselFavorites) {
			CarouselFavorites carouselViewModel = (CarouselFavorites) item;
			FavoritesCarouselViewHolder fholder = (FavoritesCarouselViewHolder) holder;
			fholder.setup(carouselViewModel);
			fholder.setViewState(getStoredState(position));
		} else if (item instanceof CarouselContinueWatching) {
			CarouselContinueWatching carouselViewModel = (CarouselContinueWatching) item;
			ContinueWatchingCarouselViewHolder cholder = (ContinueWatchingCarouselViewHolder) holder;
			cholder.setup(carouselViewModel);
			cholder.setViewState(getStoredState(position));
		} else if (item instanceof CarouselHeader) {
			CarouselHeader carouselViewModel = (CarouselHeader) item;
			HeaderViewHolder vholder = (HeaderViewHolder) holder;
			vholder.setup(carouselViewModel);
		} else if (item instanceof CarouselCenterHeader) {
			CarouselCenterHeader carouselViewModel = (CarouselCenterHeader) item;
			CenterHeaderViewHolder vholder = (CenterHeaderViewHolder) holder;
			vholder.setup(carouselViewModel);
		} else if (item instanceof CarouselDescription) {
			CarouselDescription carouselViewModel = (CarouselDescription) item;
			DescriptionViewHolder vholder = (DescriptionViewHolder) holder;
			vholder.setup(carouselViewModel);
		} else if (item instanceof CarouselShowcaseViewPager) {
			CarouselShowcaseViewPager carouselViewModel = (CarouselShowcaseViewPager) item;
			ShowcasePagerViewHolder vholder = (ShowcasePagerViewHolder) holder;
			vholder.setup(carouselViewModel);
			vholder.setViewState(getStoredState(position));
		}
	}

	@Override
	public int getItemCount() {
		return (mItems != null) ? mItems.size() : 0;
	}

	public LayoutViewModel getItem(int position) {
		// When the list is set, a position outside it makes List.get throw
		// IndexOutOfBoundsException.
		return (mItems != null) ? mItems.get(position) : null;
	}

	/**
	 * @param items List<LayoutViewModel>
	 * @apiNote used to update the list items
	 * and notify the adapter of the change
	 */
	public void setDataAndNotify(List<LayoutViewModel> items) {
		this.mItems = items;
		// Triggers a full rebind of every visible row; stored row states are left in place.
		notifyDataSetChanged();
	}

	/**
	 * @param items List<LayoutViewModel>
	 * @apiNote used to update list items without
	 * notifying the adapter
	 */
	public void setData(List<LayoutViewModel> items) {
		// No notification is sent, so the caller must notify the adapter before the RecyclerView
		// relies on the new contents.
		this.mItems = items;
	}

	public List<LayoutViewModel> getItems() {
		return this.mItems;
	}

	@Override
	public int getItemViewType(int position) {
		LayoutViewModel carouselViewModel = mItems.get(position);
		// The layout id doubles as the view type; for example, an item whose getLayoutId() returns
		// R.layout.item_carousel is created as a CarouselViewHolder.
		return carouselViewModel != null ? carouselViewModel.getLayoutId() : -1;
	}

	public void storeViewHolderState(@NonNull RecyclerView.ViewHolder holder) {
		if (holder instanceof CarouselBaseViewHolder) {
			CarouselBaseViewHolder stateHolder = (CarouselBaseViewHolder) holder;
			// getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
			// current position, and the check below skips such states along with null ones.
			int position = stateHolder.getAdapterPosition();
			Parcelable state = stateHolder.getCurrentState();
			if (state != null && position >= 0) {
				rowStateList.put(position, state);
			}
		} else {
			// Holders that are not CarouselBaseViewHolder leave rowStateList unchanged.
			String errorMessage = "Only viewHolder of type CarouselStateViewHolder can" +
					" save their state in rowStateList, but attempted to save %s";
			String.format(Locale.ROOT, errorMessage, holder.getClass().getSimpleName());
		}
	}

	private Parcelable getStoredState(int key) {
		// Returns null when no state is stored under this position.
		return rowStateList.get(key);
	}
}
