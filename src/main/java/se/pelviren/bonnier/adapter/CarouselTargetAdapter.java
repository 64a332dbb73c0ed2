/*
 * Fills a carousel row's RecyclerView with its targets, each a CarouselItem whose getLayoutId()
 * serves as the view type. onCreateViewHolder maps known layout ids to specific holders. It falls
 * back to the generic target layout and TargetViewHolder for any other id, including the -1 given
 * for a null item. onBindViewHolder then dispatches on the item's runtime class and casts the
 * holder, so an item's class and its layout id must agree. The target list is passed in at
 * construction and never replaced.
 */
package se.pelviren.bonnier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.viewholder.carousel.ContinueWatchTargetViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.FavoriteTargetViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.PromotedTargetViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.SingleTargetViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.TargetViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.ThemeTargetViewHolder;
import se.pelviren.bonnier.ui.viewholder.carousel.Tv4PromotedTargetViewHolder;
import se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget;
import se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget;
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem;
import se.pelviren.bonnier.viewmodel.carousel.CarouselPromotedTarget;
import se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget;
import se.pelviren.bonnier.viewmodel.carousel.CarouselTV4PromotedTarget;
import se.pelviren.bonnier.viewmodel.carousel.CarouselTarget;
import se.pelviren.bonnier.viewmodel.carousel.CarouselThemeTarget;

public final class CarouselTargetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The caller's list is held as passed, not copied; it may be null, in which case the count is
	 * zero and getItem returns null.
	 */
	private List<CarouselItem> mTargets;

	public CarouselTargetAdapter(List<CarouselItem> targets) {
		this.mTargets = targets;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		switch (viewType) {
			case R.layout.item_carousel_promoted_target: {
				View view = inflater.inflate(R.layout.item_carousel_promoted_target, parent, false);
				return new PromotedTargetViewHolder(view);
			}
			case R.layout.item_carousel_theme_target: {
				View view = inflater.inflate(R.layout.item_carousel_theme_target, parent, false);
				return new ThemeTargetViewHolder(view);
			}
			case R.layout.item_carousel_single_target: {
				View view = inflater.inflate(R.layout.item_carousel_single_target, parent, false);
				return new SingleTargetViewHolder(view);
			}
			case R.layout.item_carousel_continue_watch_target:{
				View view = inflater.inflate(R.layout.item_carousel_continue_watch_target, parent, false);
				return new ContinueWatchTargetViewHolder(view);
			}
			case R.layout.item_carousel_favorite_target:{
				View view = inflater.inflate(R.layout.item_carousel_favorite_target, parent, false);
				return new FavoriteTargetViewHolder(view);
			}
			case R.layout.item_carousel_tv4_promoted_target:{
				View view = inflater.inflate(R.layout.item_carousel_tv4_promoted_target, parent, false);
				return new Tv4PromotedTargetViewHolder(view);
			}
			// Any layout id without its own case gets the plain target layout, so an item
			// reporting such an id must be a CarouselTarget for the bind-time cast to succeed.
			default: {
				View view = inflater.inflate(R.layout.item_carousel_target, parent, false);
				return new TargetViewHolder(view);
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CarouselItem item = getItem(position);

		// Null entries are allowed in the list; their holder is left without setup.
		if (item == null) {
			return;
		}

		// The first instanceof that matches wins, so if one target class extends another, the
		// subclass branch has to come before its parent's.
		if (item instanceof CarouselTarget) {
			CarouselTarget carouselTargetViewModel = (CarouselTarget) item;
			TargetViewHolder vholder = (TargetViewHolder) holder;
			vholder.setup(carouselTargetViewModel);
		} else if (item instanceof CarouselPromotedTarget) {
			CarouselPromotedTarget carouselTargetViewModel = (CarouselPromotedTarget) item;
			PromotedTargetViewHolder vholder = (PromotedTargetViewHolder) holder;
			vholder.setup(carouselTargetViewModel);
		} else if(item instanceof CarouselTV4PromotedTarget){
			CarouselTV4PromotedTarget carouselTargetViewModel = (CarouselTV4PromotedTarget) item;
			Tv4PromotedTargetViewHolder vholder = (Tv4PromotedTargetViewHolder) holder;
			vholder.setup(carouselTargetViewModel);
		} else if (item instanceof CarouselThemeTarget) {
			CarouselThemeTarget carouselThemeTargetViewModel = (CarouselThemeTarget) item;
			ThemeTargetViewHolder vholder = (ThemeTargetViewHolder) holder;
			vholder.setup(carouselThemeTargetViewModel);
		} else if (item instanceof CarouselSingleTarget) {
			CarouselSingleTarget carouselSingleTargetViewModel = (CarouselSingleTarget) item;
			SingleTargetViewHolder vholder = (SingleTargetViewHolder) holder;
			vholder.setup(carouselSingleTargetViewModel);
		} else if(item instanceof CarouselContinueWatchTarget){
			CarouselContinueWatchTarget carouselContinueWatchTarget = (CarouselContinueWatchTarget) item;
			ContinueWatchTargetViewHolder cholder = (ContinueWatchTargetViewHolder) holder;
			cholder.setup(carouselContinueWatchTarget);
		} else if(item instanceof CarouselFavoriteTarget){
			CarouselFavoriteTarget carouselFavoriteTarget = (CarouselFavoriteTarget) item;
			FavoriteTargetViewHolder fholder = (FavoriteTargetViewHolder) holder;
			fholder.setup(carouselFavoriteTarget);
		}
	}

	public CarouselItem getItem(int position) {
		// When the list is set, an out-of-range position makes List.get throw
		// IndexOutOfBoundsException.
		return (mTargets != null) ? mTargets.get(position) : null;
	}

	@Override
	public int getItemViewType(int position) {
		CarouselItem carouselTargetViewModel = mTargets.get(position);
		// Example: an item returning R.layout.item_carousel_favorite_target here is created as a
		// FavoriteTargetViewHolder and, if it is a CarouselFavoriteTarget, bound in that branch.
		return carouselTargetViewModel != null ? carouselTargetViewModel.getLayoutId() : -1;
	}

	@Override
	public int getItemCount() {
		return (mTargets != null) ? mTargets.size() : 0;
	}
}
