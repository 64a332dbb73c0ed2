/*
 * Backs one showcase item. A click logs the item's title and position to analytics, then opens
 * ContentDetailActivity for the item's id and type with a slide transition.
 */
package se.pelviren.bonnier.viewmodel

import android.app.Activity
import android.content.Intent
import android.databinding.BaseObservable
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.util.GtmAnalytics

data class ShowcaseItemViewModel(val title: String?, val subtitle: String?, val id: String?,val type: String?, val imageUrl: String?, val index: Int) : BaseObservable() {

    fun onClick(v: View){

        // index is zero-based, so the first item is reported as position 1.
        GtmAnalytics.sendClickOnShowcaseItem(PelvirenApplication.getDataLayer(), title, index + 1)
        val i = Intent(v.context, ContentDetailActivity::class.java)
        i.putExtra("intent_key_target", id)
        i.putExtra("intent_key_target_type", type)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        v.context.startActivity(i)
        // Other contexts start the activity without the transition.
        if (v.context is Activity)
            (v.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
