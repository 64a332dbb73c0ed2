/*
 * Wraps one Target as an observable row for a continue-watching list, built by from, which copies
 * the Target's fields into constructor order. A tap sends two analytics events and then opens the
 * content detail screen with the item's id and type. A long press goes through onInfo, which opens
 * the continue-watch dialog with the whole Target. The action-mode flag set by setActionMode
 * blocks all of these, so a row can be selected without navigating.
 */
package se.pelviren.bonnier.viewmodel.personalized

import android.app.Activity
import android.content.Intent
import android.databinding.BaseObservable
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.activity.ContinueWatchDialogActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.util.GtmAnalytics

/**
 * Parameters are positional and from fills them by order, so reordering them shifts values;
 * progress comes from target.percentage and isChecked starts false.
 */
data class PersonalizedContinueTargetItem(
    val target: Target,
    val imageUrl: String?,
    var progress: Int,
    val title: String?,
    val id: String?,
    val targetType: String?,
    val listIndex: Int,
    val contentDescriptionCDP: String?,
    val contentDescription: String?,
    val caption: String?,
    val nextEpisode: Boolean,
    val upcomingEpisode: Boolean,
    val releaseDateText: String?,
    val newEpisode: Boolean,
    val entryId: String?,
    var isChecked: Boolean
) : BaseObservable() {

    /**
     * Plain field with no notifyChange call, so changing it does not refresh bound views; while
     * true, taps and long presses do nothing.
     */
    var isIsActionMode = false

    // Only series (non-movie) items that are a next or new episode
    val isSeriesNextOrNewEpisode: Boolean =
        TargetType.MOVIE.value != targetType && (newEpisode || nextEpisode)

    companion object {
        val TAG: String = PersonalizedContinueTargetItem::class.java.simpleName

        // releaseDateText keeps the Target's release date only when the item is upcoming and that
        // date is non-empty, and is otherwise an empty string.
        fun from(target: Target): PersonalizedContinueTargetItem {
            return PersonalizedContinueTargetItem(
                target,
                target.landscapeImage,
                target.percentage, target.title,
                target.id,
                target.type,
                target.listIndex,
                target.contentDescriptionCDP,
                target.id,
                target.caption,
                target.isNextEpisode,
                target.isUpcoming,
                if (target.isUpcoming && !target.releaseDate.isNullOrEmpty()) target.releaseDate else ""
                , target.isNew,
                target.entryId,
                false
            )
        }
    }

    fun setActionMode(isActionMode: Boolean) {
        this.isIsActionMode = isActionMode
    }


    /**
     * Returns true even in action mode, so every long press is consumed.
     */
    fun onLongClick(view: View): Boolean {
        if (!isIsActionMode) {
            onInfo(view)
        }
        return true
    }

    fun onClick(view: View) {
        if (!isIsActionMode) {
            // Both analytics events are sent before the navigation below.
            GtmAnalytics.sendClickOnContinueWatchingItem(
                PelvirenApplication.getDataLayer(),
                target.title,
                target.listIndex
            )
            GtmAnalytics.sendClickOnContinueWatchListTargets(PelvirenApplication.getDataLayer(), target)
            val intent = Intent(view.context, ContentDetailActivity::class.java)
            // Uses this item's id, which from copied from target.id.
            intent.putExtra("intent_key_target", id)
            intent.putExtra("intent_key_target_type", targetType)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The view's context must be an Activity, because the transition call that follows
            // casts it to one.
            view.context.startActivity(intent)
            (view.context as Activity).overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }

    }

    fun onInfo(view: View) {
        // The dialog opens only outside action mode and for a Target with a non-empty videoId and
        // a non-null type.
        if (!isIsActionMode && (!target.videoId.isNullOrEmpty() && target.type != null)) {
            val target = Intent(view.context, ContinueWatchDialogActivity::class.java)
            target.putExtra("target", this.target)
            view.context.startActivity(target)
        }
    }

}
