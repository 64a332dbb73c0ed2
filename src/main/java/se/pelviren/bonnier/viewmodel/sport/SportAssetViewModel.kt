/*
 * Builds the detail-screen state for one sport event. update is the entry point. After the base
 * class fills its fields, update sets the caption, reminder flag and the venue and commentator
 * rows. It then has updateCdpButton choose between a purchase layout and a play/countdown layout,
 * and calls notifyChange last. Both layouts write the same visibility fields, so each pass
 * overwrites whatever an earlier asset left set.
 */
package se.pelviren.bonnier.viewmodel.sport

import android.content.Context

import se.pelviren.bonnier.R
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.config.AppConfig
import se.pelviren.bonnier.model.content.SportAsset
import se.pelviren.bonnier.util.DateTimeUtils
import se.pelviren.bonnier.util.MetaTextUtils
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel

class SportAssetViewModel(context: Context, val appConfiguration: AppConfig) : BaseDetailViewModel<SportAsset>(context) {

    companion object {
        /**
         * 86,400,000 ms. When the start is further away than this, both the countdown and the play
         * button are hidden.
         */
        private val FULL_DAY_IN_MILLIS = 24 * 60 * 60 * 1000
        /**
         * 900,000 ms. At or below this much remaining time, the play button is shown instead of a
         * countdown.
         */
        val FIFTEEN_MINUTES_IN_MILLIS = 15 * 60 * 1000
    }

    private val mUserInfo = LoginTokenStore()

    override fun update(sportAsset: SportAsset) {
        super.update(sportAsset)
        setCaption(DateTimeUtils.formatToHoursMinutesAndDate(sportAsset.startTime), sportAsset.league)
        // The reminder needs the time check against the configured time offset and a logged-in
        // user, so a logged-out user never sees it.
        setShowReminder(DateTimeUtils.less5MinutesBefore(appConfiguration.realityTimeDiff, sportAsset.startTime) && mUserInfo.isLoggedIn(context))
        addMetaItem(R.string.sports_title_venue, sportAsset.arena)
        addMetaItem(R.string.sports_title_commentators, sportAsset.commentators)
        updateCdpButton(sportAsset)
        // The subscription purchase URL comes only from the first promoted subscription, and the
        // PPV URL may be null.
        if (sportAsset.promotedSubscriptions.isNotEmpty())  {
            setSubscriptionPurchaseUrl(sportAsset.promotedSubscriptions[0].url)
            setPpvTicketPurchaseUrl(sportAsset.promotedPpv?.url)
        }
        notifyChange()
    }

    private fun updateCdpButton(sportAsset: SportAsset) {
        // Logged-out users, and users whose package already includes the asset, get the plain
        // play/countdown state. Only logged-in users without access reach the purchase buttons.
        if (!mUserInfo.isLoggedIn(context) || sportAsset.isIncludedInUserPackage!!)   {
            showNotPromotedProductState(sportAsset.startTime)
            return
        }

        playButtonVisibility = false
        upgradeSubscriptionButtonVisibility = true
        setBackgroundGradientVisibility(true)
        setUpgradeMessage(MetaTextUtils.getPurchaseButtonText(context, sportAsset.promotedSubscriptions[0].ctaText, sportAsset.promotedSubscriptions[0].ctaSubtext))

        val promotedPpv = sportAsset.promotedPpv
        if (promotedPpv != null) {
            playButtonVisibility = false
            buyPPVButtonVisibility = true
            setBuyPPVMessage(MetaTextUtils.getPurchaseButtonText(context, promotedPpv.ctaText, promotedPpv.ctaSubtext))
        }
    }

    /**
     * Example: with 3,600,000 ms left, neither limit applies, so the countdown string becomes
     * "3600000" and play stays hidden. A negative value for an event that has already started
     * falls within fifteen minutes and shows play.
     */
    private fun showNotPromotedProductState(timestampUTC: String) {
        val timeLeftToLive = DateTimeUtils.timeLeftToLive(appConfiguration.realityTimeDiff, timestampUTC)
        startTime = timeLeftToLive
        upcomingVisibility = false
        when {
            timeLeftToLive <= FIFTEEN_MINUTES_IN_MILLIS  -> {
                playButtonVisibility = true
                countDownTimeString = null
            }
            timeLeftToLive > FULL_DAY_IN_MILLIS -> {
                countDownTimeString = null
                playButtonVisibility = false
            }
            else -> {
                countDownTimeString = timeLeftToLive.toString()
                playButtonVisibility = false
            }
        }

        // Clears any purchase buttons and gradient that updateCdpButton set for an earlier asset.
        upgradeSubscriptionButtonVisibility = false
        buyPPVButtonVisibility = false
        setBackgroundGradientVisibility(false)
    }
}
