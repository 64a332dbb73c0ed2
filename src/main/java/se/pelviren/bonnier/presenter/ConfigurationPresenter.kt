/*
 * Fetches the remote configuration, stores its settings, contact info and links, points several
 * API clients at the new base URLs, and may refresh the user's orders before reporting to a
 * callback. fetchConfiguration builds one Rx chain: the configuration request, then a map step
 * that saves the data, may clear rating data and registers for logout events, then getUser, and
 * finally the success or error consumer. The only state kept between calls is the disposable of
 * the latest fetch, which cancelFetchConfiguration disposes. A failed orders request does not fail
 * the chain, because it falls back to the configuration response.
 */
package se.pelviren.bonnier.presenter

import android.content.Context
import android.support.v4.content.LocalBroadcastManager

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.account.UserSettings
import se.pelviren.bonnier.arch.reminder.ReminderRepository
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.callbacks.ConfigurationContract
import se.pelviren.bonnier.config.AppConfig
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.host.FeedbackAPI
import se.pelviren.bonnier.host.PushNextAPI
import se.pelviren.bonnier.host.TveOperatorsAPI
import se.pelviren.bonnier.model.account.UserOrder
import se.pelviren.bonnier.model.configuration.ConfigurationData
import se.pelviren.bonnier.model.content2.Response2
import se.pelviren.bonnier.network.NetworkGenerator
import se.pelviren.bonnier.network.RemoteRequests
import se.pelviren.bonnier.util.AppRater
import se.pelviren.bonnier.util.DateTimeUtils

/**
 * The injected dependencies are handed to UserOrdersPresenter, and appConfiguration is read for
 * the rating clear timestamp. The static save step writes to the application's own
 * appConfiguration instead.
 */
class ConfigurationPresenter(
    private val localBroadcastManager: LocalBroadcastManager,
    private val reminderRepository: ReminderRepository,
    private val userSettings: UserSettings,
    private val appConfiguration: AppConfig,
    private val networkServiceGenerator: NetworkGenerator
) : ConfigurationContract.ConfigurationPresenter {

    /**
     * Each fetchConfiguration call replaces this value, and cancelFetchConfiguration disposes only
     * the subscription held here.
     */
    private var mConfigurationDisposable: Disposable? = null

    /**
     * The callback must not be null even though its type allows null. It is force-unwrapped when
     * subscribing, so a null callback throws there instead of getting a result.
     */
    override fun fetchConfiguration(
        context: Context,
        deviceType: String,
        locale: String,
        callback: ConfigurationContract.ConfigurationCallback?) {

        mConfigurationDisposable = RemoteRequests().getConfiguration(
            PelvirenApplication.getInstance().createOrGetConfigAPI(), deviceType, locale)
            .defaultScheduling()
            .map { response ->
                saveConfigurationData(response.data, networkServiceGenerator)
                // This runs inside map, so if it throws, Rx sends the exception to
                // ConfigurationErrorConsumer and the callback gets onDataFailure.
                wipeInAppRatingCollectedData(context)
                PelvirenApplication.getInstance().registerToListenToLogoutEvents()
                // The response goes on unchanged, so later stages and the callback see the data as
                // fetched.
                response
            }
            .flatMap { response ->  getUser(context, response)}
            .subscribe(ConfigurationSuccessConsumer(callback!!), ConfigurationErrorConsumer(callback!!))
    }

    /**
     * Stops any further delivery to the callback. Nothing happens if no fetch was ever started.
     */
    override fun cancelFetchConfiguration() {
        mConfigurationDisposable?.dispose()
    }

    /**
     * Orders are requested only when the user is logged in and both the token and the stored email
     * are non-empty. In every other case the configuration response is emitted right away.
     */
    private fun getUser(context: Context,
                        response: Response2<ConfigurationData>) : Observable<Response2<ConfigurationData>> {

        val loginTokenStore = LoginTokenStore()
        // The token is an empty string when the user is logged out, so the isNotEmpty check below
        // also covers the login state.
        val tempToken = if (loginTokenStore.isLoggedIn(context)) loginTokenStore.retrieveLoginToken(context) else ""
        if (tempToken.isNotEmpty() && loginTokenStore.retrieveUserEmail(context).isNotEmpty()) {
            return getUserOrders(response)
        } else {
            return Observable.just(response)
        }

    }

    /**
     * Builds a new UserOrdersPresenter on every call. The orders themselves are discarded, and
     * onErrorResumeNext emits the configuration response instead, so an orders error never reaches
     * ConfigurationErrorConsumer. The callback fires once for every item the orders stream emits.
     */
    private fun getUserOrders(response: Response2<ConfigurationData>) : Observable<Response2<ConfigurationData>> {
        return UserOrdersPresenter(
            PelvirenApplication.getInstance().accountRepository,
            appConfiguration,
            userSettings,
            localBroadcastManager,
            reminderRepository
        ).getUserOrders()
            .map(UserOrdersMapper(response))
            .onErrorResumeNext(Observable.just(response))
    }

    /**
     * Ignores the orders pair it receives and returns the captured configuration response, so the
     * result of the chain does not depend on the orders.
     */
    private class UserOrdersMapper internal constructor(
        response: Response2<ConfigurationData>
    ) : Function<Pair<List<String>, List<UserOrder>>, Response2<ConfigurationData>> {

        private val response = response

        override fun apply(orders: Pair<List<String>, List<UserOrder>>): Response2<ConfigurationData> {
            return response
        }
    }

    /**
     * A response whose data is null is reported as a failure, not as a success.
     */
    private class ConfigurationSuccessConsumer internal constructor(private val callback: ConfigurationContract.ConfigurationCallback) : Consumer<Response2<ConfigurationData>> {

        @Throws(Exception::class)
        override fun accept(response: Response2<ConfigurationData>) {
            val configurationData = response.data
            if (configurationData != null) {
                callback.onDataSuccess(configurationData)
            } else {
                callback.onDataFailure()
            }
        }
    }

    /**
     * Any error from the chain ends as onDataFailure, and the throwable itself is not passed on.
     */
    private class ConfigurationErrorConsumer internal constructor(private val callback: ConfigurationContract.ConfigurationCallback) : Consumer<Throwable> {

        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            callback!!.onDataFailure()
        }
    }

    /**
     * Clears the stored rating data only when the configured timestamp parses and is strictly
     * later than the last recorded wipe, or when no wipe is recorded yet. For example, a recorded wipe at 1000 ms and a configured
     * time of 2000 ms clears it. Equal times do not.
     */
    private fun wipeInAppRatingCollectedData(context: Context) {
        // A null or empty value skips the whole wipe check.
        val clearInAppRatingTimeStamp = appConfiguration.clearInAppRatingTimeStamp

        if (!clearInAppRatingTimeStamp.isNullOrEmpty()) {
            // If this value does not parse, nothing is cleared.
            val ratingClearTimeStampLastUpdated = DateTimeUtils.parseRFC3339DateOrISO8601(clearInAppRatingTimeStamp)
            if (ratingClearTimeStampLastUpdated != null) {

                // A stored value of 0 or less counts as no recorded wipe, so the data is cleared
                // then.
                val timeStamp = if (AppRater.getTimeStampWhenAppRatingIsWiped(context) > 0)
                    // The stored wipe time is read twice, once for the check above and once here
                    // to build the Date in milliseconds.
                    java.util.Date(AppRater.getTimeStampWhenAppRatingIsWiped(context))
                else null

                // after is strict, so a configured time equal to the last wipe leaves the data in
                // place.
                if (timeStamp == null || ratingClearTimeStampLastUpdated.after(timeStamp)) {
                    AppRater.clearInAppRating(context)
                }
            }
        }
    }

    companion object {

        /**
         * Each section is checked for null on its own. Missing settings still let the contact info
         * and links be saved, and a null config saves nothing. Values are written to the
         * application's appConfiguration, not to a presenter's injected one.
         */
        fun saveConfigurationData(config: ConfigurationData?, networkServiceGenerator: NetworkGenerator) {
            val configBaseApplication = PelvirenApplication.getInstance()
            val appConfiguration = configBaseApplication.appConfiguration
            if (config != null) {
                val configurationSetting = config.settings
                if (configurationSetting != null) {
                    //Save configuration settings
                    appConfiguration.saveSearchMinimumChar(configurationSetting.searchMinimumCharacters)
                    appConfiguration.saveSearchDelayMilliSec(configurationSetting.searchDelayMillisec)
                    appConfiguration.saveSearchPageSize(configurationSetting.searchPageSize)
                    appConfiguration.saveContinueWatchPageSize(configurationSetting.continueWatchPageSize)
                    appConfiguration.saveFavoritePageSize(configurationSetting.favoriteListPageSize)
                    appConfiguration.saveSportContentAvailability(configurationSetting.isSportsSectionEnabled)
                    appConfiguration.saveTveLoginAvailability(configurationSetting.isTveLoginsEnabled)
                    appConfiguration.saveFAQUrl(configurationSetting.frequentlyAskedQuestionsURL)
                    appConfiguration.saveTermsAndConditionsUrl(configurationSetting.termsOfServiceURL)
                    appConfiguration.saveYouboraEnabled(configurationSetting.isYouboraEnabled)
                    appConfiguration.saveYouboraAccountCode(configurationSetting.youboraAccountCode)
                    appConfiguration.saveTVProgramSectionEnabled(configurationSetting.isTvProgramsSectionEnabled)
                    appConfiguration.saveVideoBitrateHigh(configurationSetting.maxVideoBitrateHigh)
                    appConfiguration.saveVideoBitrateMedium(configurationSetting.maxVideoBitrateMedium)
                    appConfiguration.saveVideoBitrateLow(configurationSetting.maxVideoBitrateLow)
                    appConfiguration.saveMaxAssetContainerSize(configurationSetting.maxAssetContainerSize)
                    appConfiguration.saveFeedbackPageEnabled(configurationSetting.isFeedbackEnabled)
                    appConfiguration.saveInAppRatingEnabled(configurationSetting.isInAppRatingEnabled)
                    appConfiguration.saveCurrentAppVersion(configurationSetting.currentAppVersion)
                    appConfiguration.saveShowSubtitlesForLiveEvent(configurationSetting.isLiveEventSubtitlesEnabled)
                    appConfiguration.saveClearInAppRatingTimeStamp(configurationSetting.clearInAppRatingTimeStamp)
                    appConfiguration.saveGDPRLinkEnabled(configurationSetting.isGdprSiteLinkEnabled)
                }

                //Save contact info
                val contactInfo = config.contactInfo
                if (contactInfo != null) {
                    appConfiguration.saveContactInfoEmail(contactInfo.email)
                    appConfiguration.saveContactInfoPhone(contactInfo.phone)
                }

                //Save links and switch the API clients to their base urls
                val links = config.links
                if (links != null) {
                    val keepAliveBaseUrl = links.keepAliveBaseUrl
                    val pushNextUrl = links.pushNextAPIUrl
                    val feedbackBaseUrl = links.feedbackAPIUrl
                    val tveOperatorsServiceBaseUrl = links.tveOperatorsAPIUrl

                    // The account base URL only changes the generator here. No client instance is
                    // replaced for it.
                    networkServiceGenerator.setAccountBaseUrl(links.accountGraphqlAPI)

                    appConfiguration.saveGDPRSiteLink(links.gdprSite)
                    appConfiguration.saveKeepAliveBaseUrl(keepAliveBaseUrl)
                    appConfiguration.savePushNextUrl(pushNextUrl)
                    // changeApiBaseUrl returns a client that is cast to the type matching its
                    // ApiType. A mismatched pair throws ClassCastException, which turns into
                    // onDataFailure when it happens inside the fetch chain.
                    PelvirenApplication.setPushNextAPI(networkServiceGenerator.changeApiBaseUrl(
                        NetworkGenerator.ApiType.PUSH_NEXT, pushNextUrl) as PushNextAPI)
                    appConfiguration.saveFeedbackUrl(feedbackBaseUrl)
                    PelvirenApplication.setFeedbackAPI(networkServiceGenerator.changeApiBaseUrl(
                        NetworkGenerator.ApiType.FEEDBACK, feedbackBaseUrl) as FeedbackAPI)
                    appConfiguration.saveTveOperatorsServiceBaseUrl(tveOperatorsServiceBaseUrl)
                    PelvirenApplication.setTveOperatorsAPI(networkServiceGenerator.changeApiBaseUrl(
                        NetworkGenerator.ApiType.TVE_OPERATORS, tveOperatorsServiceBaseUrl) as TveOperatorsAPI
                    )

                    //Save graphql base url
                    val pelvirenGraphQLUrl = links.pelvirenGraphqlAPI
                    // This is the same accountGraphqlAPI value that was passed to
                    // setAccountBaseUrl above, now also stored in the configuration.
                    val accountGraphQLUrl = links.accountGraphqlAPI
                    val tveAccountGraphQLUrl = links.tveAccountGraphqlAPI
                    appConfiguration.savePelvirenGraphqlBaseUrl(pelvirenGraphQLUrl)
                    appConfiguration.saveAccountGraphqlBaseUrl(accountGraphQLUrl)
                    appConfiguration.saveTveAccountGraphqlBaseUrl(tveAccountGraphQLUrl)
                }
            }
        }
    }
}
