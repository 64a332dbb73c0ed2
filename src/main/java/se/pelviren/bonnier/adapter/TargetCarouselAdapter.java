/*
 * Fills a horizontal carousel with items of several kinds (plain targets, sport digests, live
 * events, podcasts and channels), choosing each row's layout from the id the item itself reports.
 * onCreateViewHolder builds the holder for that layout and falls back to the plain target holder
 * for any other id. onBindViewHolder then casts the holder by the item's class and calls its
 * setup. The list is given once in the constructor and there is no setter to replace it.
 */
package se.pelviren.bonnier.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.viewholder.carousel.TargetViewHolder;
import se.pelviren.bonnier.ui.viewholder.sport.LiveSportEventViewHolder;
import se.pelviren.bonnier.ui.viewholder.sport.SportChannelViewHolder;
import se.pelviren.bonnier.ui.viewholder.sport.SportDigestViewHolder;
import se.pelviren.bonnier.ui.viewholder.sport.SportPodcastViewHolder;
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem;
import se.pelviren.bonnier.viewmodel.carousel.CarouselTarget;
import se.pelviren.bonnier.viewmodel.sport.LiveSportEventItem;
import se.pelviren.bonnier.viewmodel.sport.SportChannelItem;
import se.pelviren.bonnier.viewmodel.sport.SportDigestItem;
import se.pelviren.bonnier.viewmodel.sport.SportPodcastItem;

public final class TargetCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given, not copied; changes to it show only after an outside notify call.
     */
    private List<CarouselItem> mTargets;

    public TargetCarouselAdapter(@NonNull List<CarouselItem> targets) {
        mTargets = targets;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The default branch covers any unlisted id, including -1 for null items, so a holder is
        // always returned.
        switch (viewType) {
            case R.layout.item_carousel_sport_digest:
                itemView = inflater.inflate(R.layout.item_carousel_sport_digest, parent, false);
                return new SportDigestViewHolder(itemView);

            case R.layout.item_carousel_live_sport_event:
                itemView = inflater.inflate(R.layout.item_carousel_live_sport_event, parent, false);
                return new LiveSportEventViewHolder(itemView);

            case R.layout.item_carousel_sport_podcast:
                itemView = inflater.inflate(R.layout.item_carousel_sport_podcast, parent, false);
                return new SportPodcastViewHolder(itemView);

            case R.layout.item_carousel_sport_channel:
                itemView = inflater.inflate(R.layout.item_carousel_sport_channel, parent, false);
                return new SportChannelViewHolder(itemView);
            default:
                itemView = inflater.inflate(R.layout.item_carousel_target, parent, false);
                return new TargetViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null entries are left unbound.
        CarouselItem holderItem = getItem(position);
        if (holderItem != null) {
            // Each cast relies on the item class reporting the matching layout id; a class
            // reporting a layout that belongs to another kind would fail here.
            if (holderItem instanceof CarouselTarget) {
                CarouselTarget item = (CarouselTarget) holderItem;
                ((TargetViewHolder) holder).setup(item);
            } else if (holderItem instanceof LiveSportEventItem) {
                LiveSportEventItem item = (LiveSportEventItem) holderItem;
                ((LiveSportEventViewHolder) holder).setup(item);

            } else if (holderItem instanceof SportPodcastItem) {
                SportPodcastItem item = (SportPodcastItem) holderItem;
                ((SportPodcastViewHolder) holder).setup(item);

            } else if (holderItem instanceof SportDigestItem) {
                SportDigestItem item = (SportDigestItem) holderItem;
                ((SportDigestViewHolder) holder).setup(item);

            } else if (holderItem instanceof SportChannelItem) {
                SportChannelItem item = (SportChannelItem) holderItem;
                ((SportChannelViewHolder) holder).setup(item);

            }
        }
    }

    public CarouselItem getItem(int position) {
        return mTargets != null ? mTargets.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // No null check on mTargets here; RecyclerView asks for types only at positions below
        // getItemCount.
        CarouselItem item = mTargets.get(position);
        if (item != null) {
            return item.getLayoutId();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mTargets != null ? mTargets.size() : 0;
    }
}
