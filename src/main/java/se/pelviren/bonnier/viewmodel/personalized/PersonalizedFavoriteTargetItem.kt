/*
 * Wraps one Target as a favorites list row, built by from, which copies its fields in constructor
 * order. A tap sends two analytics events and opens the content detail screen. The remove action
 * does not remove anything itself; it passes the item's id and type to the OnRemoveListener
 * registered through setOnDetailClickListener.
 */
package se.pelviren.bonnier.viewmodel.personalized

import android.app.Activity
import android.content.Intent
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.util.GtmAnalytics

data class PersonalizedFavoriteTargetItem(
    val target: Target,
    val id: String?,
    val targetType: String?,
    val imageUrl: String?,
    val title: String?,
    val description: String?,
    val caption: String?,
    val contentDescription: String?,
    val contentDescriptionCDP: String?
) : PersonalizedItem() {


    /**
     * Null until setOnDetailClickListener is called, and while it is null onRemove does nothing.
     */
    var mClickListener: OnRemoveListener? = null

    companion object {

        fun from(target: Target): PersonalizedFavoriteTargetItem {
            // imageUrl takes the poster image, not the landscape image.
            return PersonalizedFavoriteTargetItem(
                target,
                target.id,
                target.type,
                target.posterImage,
                target.title,
                target.description,
                target.caption,
                target.id,
                target.contentDescriptionCDP
            )
        }

    }

    /**
     * Has no action-mode check, so every tap navigates.
     */
    fun onClick(v: View) {
        GtmAnalytics.sendClickOnFavoriteItem(
            PelvirenApplication.getDataLayer(),
            target.title,
            target.listIndex
        )
        GtmAnalytics.sendClickOnFavoriteListTargets(PelvirenApplication.getDataLayer(), target)

        val intent = Intent(v.context, ContentDetailActivity::class.java)
        intent.putExtra("intent_key_target", target.id)
        intent.putExtra("intent_key_target_type", targetType)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        v.context.startActivity(intent)
        (v.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

    }

    fun setOnDetailClickListener(mClickListener: OnRemoveListener?) {
        this.mClickListener = mClickListener
    }


    interface OnRemoveListener {
        fun onRemove(id: String?, type: String?)
    }

    /**
     * The view argument is not used; the listener gets the id and targetType this item was built
     * with.
     */
    fun onRemove(v: View) {
        mClickListener?.onRemove(id, targetType)
    }


}
