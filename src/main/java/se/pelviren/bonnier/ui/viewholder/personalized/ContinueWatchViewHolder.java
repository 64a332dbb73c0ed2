/*
 * Binds one continue-watching entry in a personalized list. setup decides which parts are visible
 * from the action-mode flag and the item's upcoming-episode flag, may animate the progress bar,
 * and wires the checkbox so that check changes are reported to the adapter's listener with the
 * row's current position. The item itself carries the action-mode flag and progress, and setup
 * writes both before the item is bound.
 */
package se.pelviren.bonnier.ui.viewholder.personalized;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.adapter.SelectableAssetAdapter;
import se.pelviren.bonnier.databinding.ItemListContinueWatchAssetBinding;
import se.pelviren.bonnier.ui.ProgressBarAnimation;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem;

public final class ContinueWatchViewHolder extends RecyclerView.ViewHolder {
    /**
     * Length of the progress animation in milliseconds.
     */
    public static final int PROGRESS_ANIMATION_DURATION = 1000;
    public static final int PROGRESS_ANIMATION_DURATION_HALF = 500;
    /**
     * Full progress value, used as the animation's second value and as the item's final progress.
     */
    public static final int HUNDRED_PERCENT = 100;

    private ItemListContinueWatchAssetBinding mItemBinding;

    public ContinueWatchViewHolder(View itemView) {
        super(itemView);
        // The binding is made on the child with id item_list_continue_watch, so the row must
        // contain that view.
        mItemBinding = ItemListContinueWatchAssetBinding.bind(itemView.findViewById(R.id.item_list_continue_watch));
    }

    public final void setup(PersonalizedContinueTargetItem item, SelectableAssetAdapter.ActionModeListener actionModeListener, boolean isActionMode, boolean shouldAnimateProgress) {

        // Of the four flag combinations, the more-info layout is only visible when the row is not
        // in action mode and has no upcoming episode; the other three hide it.
        if (isActionMode && item.getUpcomingEpisode()) {
            mItemBinding.moreInfoLayout.setVisibility(View.GONE);
        } else if (isActionMode && !item.getUpcomingEpisode()) {
            mItemBinding.moreInfoLayout.setVisibility(View.GONE);
        } else if (!isActionMode && item.getUpcomingEpisode()) {
            mItemBinding.moreInfoLayout.setVisibility(View.GONE);
        } else {
            mItemBinding.moreInfoLayout.setVisibility(View.VISIBLE);
        }

        // The item stores the action-mode flag so the layout's binding expressions can read it
        // once the item is bound below.
        item.setActionMode(isActionMode);

        // The checkbox is only shown in action mode for items without an upcoming episode.
        if (isActionMode && item.getUpcomingEpisode()) {
            mItemBinding.checkboxLayout.setVisibility(View.GONE);
        } else if (isActionMode && !item.getUpcomingEpisode()) {
            mItemBinding.checkboxLayout.setVisibility(View.VISIBLE);
        } else if (!isActionMode && item.getUpcomingEpisode()) {
            mItemBinding.checkboxLayout.setVisibility(View.GONE);
        } else {
            mItemBinding.checkboxLayout.setVisibility(View.GONE);
        }

        // A progress of zero or less is left at 0, so a negative value never reaches the
        // animation; for example, -5 becomes 0 and 40 stays 40.
        int progress = 0;
        if (item.getProgress() > 0) {
            progress = item.getProgress();
        }

        if (shouldAnimateProgress) {

            // The animation is built from the clamped progress and 100, so 40 gives an animation
            // from 40 to 100.
            ProgressBarAnimation animation = new ProgressBarAnimation(mItemBinding.progressBar, progress, HUNDRED_PERCENT);
            animation.setDuration(PROGRESS_ANIMATION_DURATION);
            mItemBinding.progressBar.startAnimation(animation);

            // The item's progress is set to 100 after the animation starts, so later binds show a
            // full bar without animating again.
            item.setProgress(HUNDRED_PERCENT);
        }

        // The listener is replaced on every bind, so a recycled row never reports checks for the
        // item it showed before.
        mItemBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // getAdapterPosition gives NO_POSITION while the row is being removed or is not
                // yet laid out, and such events are skipped so the listener never gets -1.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    actionModeListener.onItemCheckChanged(isChecked, getAdapterPosition());
                }
            }
        });

        // Tapping the checkbox area toggles the checkbox, which in turn fires the listener above.
        mItemBinding.checkboxLayout.setOnClickListener(view -> {
            mItemBinding.checkbox.setChecked(!mItemBinding.checkbox.isChecked());
        });

        // The item is bound last, after its action mode and progress are set, so the layout sees
        // the updated values.
        mItemBinding.setItem(item);
    }
}
