/*
 * Binds the entries of one kids carousel, using each CarouselItem's layout id as its view type.
 * onCreateViewHolder inflates the continue, single or theme target layouts for their ids and falls
 * back to the plain target layout for any other id, including -1 for a null item, so it never
 * returns null. onBindViewHolder then picks the setup call by the item's class. The list comes
 * only from the constructor and is held by reference.
 */
package se.pelviren.bonnier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.kids.ContinueTargetViewHolder;
import se.pelviren.bonnier.ui.kids.SingleTargetViewHolder;
import se.pelviren.bonnier.ui.kids.TargetViewHolder;
import se.pelviren.bonnier.ui.kids.ThemeTargetViewHolder;
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeTarget;

/**
 * Class that provides view holders for target items in a kids carousel recycler view.
 * The view type of each item is its layout id.
 */
public final class TargetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CarouselItem> mTargets;

    public TargetAdapter(List<CarouselItem> targets) {
        mTargets = targets;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case R.layout.item_kids_carousel_continue_target:
                view = inflater.inflate(R.layout.item_kids_carousel_continue_target, parent, false);
                holder = new ContinueTargetViewHolder(view);
                break;
            case R.layout.item_kids_carousel_single_target:
                view = inflater.inflate(R.layout.item_kids_carousel_single_target, parent, false);
                holder = new SingleTargetViewHolder(view);
                break;
            case R.layout.item_kids_carousel_theme_target:
                view = inflater.inflate(R.layout.item_kids_carousel_theme_target, parent, false);
                holder = new ThemeTargetViewHolder(view);
                break;
            // Every id not matched above, including -1, gets a plain TargetViewHolder.
            default:
                view = inflater.inflate(R.layout.item_kids_carousel_target, parent, false);
                holder = new TargetViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final CarouselItem carouselItem = getItem(position);
        // A null item binds nothing.
        if (carouselItem != null) {
            // Each cast holds only while the item's getLayoutId matches its class; for example, a
            // KidsCarouselSingleTarget must report item_kids_carousel_single_target to have been
            // given a SingleTargetViewHolder.
            if (carouselItem instanceof KidsCarouselTarget) {
                final KidsCarouselTarget kidsCarouselTarget = (KidsCarouselTarget) carouselItem;
                ((TargetViewHolder) holder).setup(kidsCarouselTarget);
            } else if (carouselItem instanceof KidsCarouselSingleTarget) {
                final KidsCarouselSingleTarget kidsCarouselSingleTarget = (KidsCarouselSingleTarget) carouselItem;
                ((SingleTargetViewHolder) holder).setup(kidsCarouselSingleTarget);
            } else if (carouselItem instanceof KidsCarouselThemeTarget) {
                final KidsCarouselThemeTarget kidsCarouselThemeTarget = (KidsCarouselThemeTarget) carouselItem;
                ((ThemeTargetViewHolder) holder).setup(kidsCarouselThemeTarget);
            } else if (carouselItem instanceof KidsCarouselContinueTarget) {
                final KidsCarouselContinueTarget kidsCarouselContinueTarget = (KidsCarouselContinueTarget) carouselItem;
                ((ContinueTargetViewHolder) holder).setup(kidsCarouselContinueTarget);
            }
        }
    }

    // Public methods

    public CarouselItem getItem(final int position) {
        return mTargets != null ? mTargets.get(position) : null;
    }

    @Override
    public int getItemViewType(final int position) {
        final CarouselItem carouselItem = mTargets.get(position);

        // -1 for a null item, which onCreateViewHolder maps to the plain target layout.
        return carouselItem != null ? carouselItem.getLayoutId() : -1;
    }

    @Override
    public int getItemCount() {
        return mTargets != null ? mTargets.size() : 0;
    }

}
