/*
 * Wraps one search hit for data binding. The init block picks at most one display mode from the
 * target's type and logos, and fills the matching logo or image fields. onCDP opens
 * ContentDetailActivity for the target with a slide transition.
 */
package se.pelviren.bonnier.viewmodel

import android.app.Activity
import android.content.Intent
import android.databinding.BaseObservable
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType

data class SearchResultViewModel(val target: Target) : BaseObservable() {

    val title = target.title
    val caption = target.caption
    /**
     * Logo and image fields stay empty strings unless init assigns them.
     */
    var homeTeamLogo = ""
    var awayTeamLogo = ""
    var imageUrl = ""
    var contentDescription = ""
    var isSportMach = false
    var isSportTournament = false
    var isNoneSportType = false

    init {

        // The type check ignores case. Both logos mean a match, a home logo alone means a
        // tournament, and no home logo leaves all three flags false.
        if (TargetType.LIVE_EVENT.value.equals(target.type, true)) {
            if (!target.homeLogo.isNullOrEmpty() && !target.awayLogo.isNullOrEmpty()) {
                isSportMach = true
                awayTeamLogo = target.awayLogo
                homeTeamLogo = target.homeLogo
            } else if (!target.homeLogo.isNullOrEmpty()) {
                isSportTournament = true
                homeTeamLogo = target.homeLogo
            }

        } else {
            isNoneSportType = true
            // The poster image is preferred, then the landscape image, then an empty string.
            imageUrl = target.posterImage ?: target.landscapeImage ?: ""
        }

        contentDescription = "${target.title}${target.caption}"
    }


    fun onCDP(v: View) {

        val i = Intent(v.context, ContentDetailActivity::class.java)
        i.putExtra("intent_key_target", target.id)
        i.putExtra(
            "intent_key_target_type",
            target.actualType
        )
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        v.context.startActivity(i)
        // The slide animation can only be applied through an Activity context.
        if (v.context is Activity) {
            (v.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

}
