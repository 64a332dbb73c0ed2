/*
 * Fills the detail screen state for a movie asset. update() sets the caption, meta rows, images
 * and resume progress from the asset. It then chooses the call-to-action buttons from login state
 * and subscription inclusion, and calls notifyChange once so bindings refresh. A null asset skips
 * the per-asset fields but still sets the buttons with empty texts and not-included, which shows
 * the upgrade button to a logged-in user.
 */
package se.pelviren.bonnier.viewmodel.detail

import android.content.Context
import android.text.TextUtils

import se.pelviren.bonnier.R
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.model.content.MovieAsset
import se.pelviren.bonnier.util.MetaTextUtils as MetaDataUtils
import se.pelviren.bonnier.util.ToolbarUtils
import se.bonnier.broadcasting.text.BBRStringUtils

class MovieDetailViewModel(context: Context,private val mUserInfo: LoginTokenStore) : BaseDetailViewModel<MovieAsset>(context) {

    override fun update(danishAsset: MovieAsset?) {
        super.update(danishAsset)

        danishAsset?.let {
            setCaption(BBRStringUtils.toString(it.year), BBRStringUtils.capitalize(it.genre), MetaDataUtils.getStyledDuration(mContext, it.duration ?: 0))

            if(!it.actors.isNullOrEmpty()) {addMetaItem(R.string.cdp_title_actors, it.actors)}
            if(!it.directors.isNullOrEmpty()) {addMetaItem(R.string.cdp_title_director, it.directors)}
            if (!TextUtils.isEmpty(it.parentalGuidance)){
                addMetaSecondItem(R.string.cdp_age_recommendation, ToolbarUtils.getParentalGuidanceString(mContext, it.parentalGuidance))
            }
            // The air-time row has an empty title and appears only for one content source,
            // compared case-insensitively.
            if(!TextUtils.isEmpty(it.airTimeInfo) && "TV4".equals(it.contentSource, true)) addMetaItem("", it.airTimeInfo)

            setImage("poster", it.posterUrl)
            setImage("landscape", it.landscapeUrl)
            setProgress(it.progressPosition?.toFloat() ?: 0f)
            // The position is multiplied by 1000 for the resume offset, so 90 becomes 90000;
            // missing progress gives 0.
            setResumePlayPosition(it.progressPosition?.times(MILLISECONDS_IN_SECONDS.toLong()) ?: 0L)
            // Resume play needs both a progress percent and a logged-in user.
            setIsResumePlay(it.progressPercent != null && mUserInfo.isLoggedIn(mContext))
            setPercentage(it.progressPercent ?: 0)
            setPercentageMeta(MetaDataUtils.getPercentageMeta(mContext, it.duration ?: 0, progress.toLong()))
        }
        val ctaText = danishAsset?.ctaText ?: ""
        val ctaSubText = danishAsset?.ctaSubText ?: ""
        val isAssetIncludedInUserSubscription = danishAsset?.isIncludedInUserPackage ?: false
        updateCdpButton(ctaText, ctaSubText, isAssetIncludedInUserSubscription)
        setSubscriptionPurchaseUrl(danishAsset?.ctaUrl)
        notifyChange()
    }

    fun updateCdpButton(ctaText: String, ctabSubText: String, isAssetIncludedInUserSubscription: Boolean) {
        // Logged-in users whose package does not include the asset get the upgrade button with
        // purchase text and the gradient instead of play. Users who are not logged in always see
        // play.
        if (mUserInfo.isLoggedIn(context) && !isAssetIncludedInUserSubscription) {
            setPlayButtonVisibility(false)
            setUpgradeSubscriptionButtonVisibility(true)
            setBuyPPVButtonVisibility(false)
            setUpgradeMessage(MetaDataUtils.getPurchaseButtonText(mContext, ctaText, ctabSubText))
            setBackgroundGradientVisibility(true)
        } else {
            setPlayButtonVisibility(true)
            setUpgradeSubscriptionButtonVisibility(false)
            setBackgroundGradientVisibility(false)
        }

        setBuyPPVButtonVisibility(false)
    }

    companion object {
        const val MILLISECONDS_IN_SECONDS = 1000
    }
}
