/*
 * A bindable list entry whose click opens the content detail screen for its id and type.
 */
package se.pelviren.bonnier.viewmodel

import android.app.Activity
import android.content.Intent
import android.databinding.BaseObservable
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity

data class ListTarget(
        val id:String?,
        val title: String?,
        val type:String?,
        val imageUrl: String?,
        val contentDescription: String?) : BaseObservable() {

        fun onClick(v: View) {
            val intent = Intent(v.context, ContentDetailActivity::class.java)
            intent.putExtra("intent_key_target", id)
            intent.putExtra("intent_key_target_type", type)
            // NEW_TASK lets the launch work from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            v.context.startActivity(intent)
            // Only an Activity can override the transition, so other contexts get the default
            // animation.
            if (v.context is Activity) {
                (v.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
 }
