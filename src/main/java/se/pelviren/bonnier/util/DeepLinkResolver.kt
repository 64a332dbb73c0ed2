package se.pelviren.bonnier.util

import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import com.crashlytics.android.Crashlytics
import java.util.Locale
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.callbacks.AssetDetailContract
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.views.Toasts

class DeepLinkResolver(private val context: Context, private val assetDetailPresenter: AssetDetailContract.AssetDetailPresenter) : AssetDetailContract.AssetDetailCallback {

    companion object {
        private const val INTERNAL_HOST_URI = "pelviren://"

        private const val START_PAGE_URI = "open"
        private const val MOVIES_URI = "film"
        private const val SERIES_URI = "serie"
        private const val EPISODE_URI = "episode"
        private const val KIDS_URI = "barn"
        private const val TV_URI = "tv"
        private const val SEARCH_URI = "search"
        private const val CHANNELS_URI = "kanaler"
        private const val SPORT_URI = "sport"
        private const val CONTINUE_WATCHING_URI = "continue_watching"
        private const val FAVORITES_URI = "favorites_uri"

        private const val DETAIL_POSTFIX = "detail"
        private const val PLAY_POSTFIX = "play"

        private const val START_PAGE_CODE = 1
        private const val MOVIES_START_PAGE_CODE = 2
        private const val SERIES_START_PAGE_CODE = 3
        private const val KIDS_START_PAGE_CODE = 4
        private const val TV_START_PAGE_CODE = 5
        private const val SPORT_LANDING_PAGE_CODE = 6
        private const val CONTINUE_WATCHING_LANDING_PAGE_CODE = 7
        private const val FAVORITES_LANDING_PAGE_CODE = 8
        private const val SEARCH_QUERY_CODE = 9
        private const val MOVIE_DETAILS_CODE = 10
        private const val MOVIE_PLAYBACK_CODE = 11
        private const val SERIES_DETAIL_CODE = 12
        private const val EPISODE_DETAIL_CODE = 13
        private const val EPISODE_PLAYBACK_CODE = 14
        private const val SPORT_DETAIL_CODE = 15
        private const val SPORT_PLAYBACK_CODE = 16

        const val ID_NONE = 0

        /**
         * UriMatcher compares only the authority and the path segments, not the scheme. Each *
         * stands for exactly one segment.
         */
        private val sUriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {

            addURI(START_PAGE_URI, null, START_PAGE_CODE)
            addURI(MOVIES_URI, null, MOVIES_START_PAGE_CODE)
            addURI(SERIES_URI, null, SERIES_START_PAGE_CODE)
            // A bare episode keyword opens the series landing page, using the same code as serie.
            addURI(EPISODE_URI, null, SERIES_START_PAGE_CODE)
            addURI(KIDS_URI, null, KIDS_START_PAGE_CODE)
            addURI(TV_URI, null, TV_START_PAGE_CODE)
            addURI(SPORT_URI, null, SPORT_LANDING_PAGE_CODE)
            addURI(CONTINUE_WATCHING_URI, null, CONTINUE_WATCHING_LANDING_PAGE_CODE)
            addURI(FAVORITES_URI, null, FAVORITES_LANDING_PAGE_CODE)
            // kanaler shares the TV code, so it resolves to DefaultVariant, and deepLinkToUri
            // turns that back into tv, not kanaler.
            addURI(CHANNELS_URI, null, TV_START_PAGE_CODE)
            addURI(SEARCH_URI, "*", SEARCH_QUERY_CODE)
            // A film id works with or without the detail postfix, and both forms give the detail
            // code.
            addURI(MOVIES_URI, "*/$DETAIL_POSTFIX", MOVIE_DETAILS_CODE)
            addURI(MOVIES_URI, "*", MOVIE_DETAILS_CODE)
            addURI(MOVIES_URI, "*/$PLAY_POSTFIX", MOVIE_PLAYBACK_CODE)
            addURI(SERIES_URI, "*/$DETAIL_POSTFIX", SERIES_DETAIL_CODE)
            addURI(SERIES_URI, "*", SERIES_DETAIL_CODE)
            // Episodes have no bare * rule, so episode/123 without a postfix resolves to
            // InvalidLink.
            addURI(EPISODE_URI, "*/$DETAIL_POSTFIX", EPISODE_DETAIL_CODE)
            addURI(EPISODE_URI, "*/$PLAY_POSTFIX", EPISODE_PLAYBACK_CODE)
            addURI(SPORT_URI, "*/$DETAIL_POSTFIX", SPORT_DETAIL_CODE)
            addURI(SPORT_URI, "*", SPORT_DETAIL_CODE)
            addURI(SPORT_URI, "*/$PLAY_POSTFIX", SPORT_PLAYBACK_CODE)
        }

        /**
         * Converts [link] back into its internal deep link [Uri].
         */
        @JvmStatic
        fun deepLinkToUri(link: UtilSealedBase): Uri {
            // This when is an expression with no else, so every UtilSealedBase subtype needs a
            // branch here or the file will not compile. A search query is encoded so it stays one
            // segment, e.g. "a b/c" becomes a%20b%2Fc.
            val linkPath = when (link) {
                is InvalidLink -> link.invalidUri.toString()
                ChannelsLink -> INTERNAL_HOST_URI + START_PAGE_URI
                LoginLink -> INTERNAL_HOST_URI + MOVIES_URI
                AccountLink -> INTERNAL_HOST_URI + SERIES_URI
                HomeLink -> INTERNAL_HOST_URI + KIDS_URI
                DefaultVariant -> INTERNAL_HOST_URI + TV_URI
                SettingsLink -> INTERNAL_HOST_URI + SPORT_URI
                AlternateVariant -> INTERNAL_HOST_URI + CONTINUE_WATCHING_URI
                FavoritesPageLink -> INTERNAL_HOST_URI + FAVORITES_URI
                is SearchLink -> INTERNAL_HOST_URI + SEARCH_URI + "/" + Uri.encode(link.query)
                is MovieDetailPageLink -> INTERNAL_HOST_URI + MOVIES_URI + "/" + link.filmId + "/" + DETAIL_POSTFIX
                is MoviePlaybackLink -> INTERNAL_HOST_URI + MOVIES_URI + "/" + link.filmId + "/" + PLAY_POSTFIX
                is SeriesDetailPageLink -> INTERNAL_HOST_URI + SERIES_URI + "/" + link.seriesId + "/" + DETAIL_POSTFIX
                is EpisodeDetailPageLink -> INTERNAL_HOST_URI + EPISODE_URI + "/" + link.episodeId + "/" + DETAIL_POSTFIX
                is EpisodePlaybackLink -> INTERNAL_HOST_URI + EPISODE_URI + "/" + link.episodeId + "/" + PLAY_POSTFIX
                is SportEventDetailPageLink -> INTERNAL_HOST_URI + SPORT_URI + "/" + link.eventId + "/" + DETAIL_POSTFIX
                is SportEventPlaybackLink -> INTERNAL_HOST_URI + SPORT_URI + "/" + link.eventId + "/" + PLAY_POSTFIX
            }

            return Uri.parse(linkPath)
        }
    }

    /**
     * Look up a deepLink [Uri] in list of deepLinks
     * @param uri to be resolved
     * @see UtilSealedBase
     * @return the matching [UtilSealedBase], or [InvalidLink] if nothing matches
     */
    fun lookupDeepLink(uri: Uri): UtilSealedBase {

        val lookupLink = uri.toString().trim().toLowerCase(Locale.ROOT)
        return when (sUriMatcher.match(Uri.parse(lookupLink))) {
            START_PAGE_CODE -> ChannelsLink
            MOVIES_START_PAGE_CODE -> LoginLink
            SERIES_START_PAGE_CODE -> AccountLink
            KIDS_START_PAGE_CODE -> HomeLink
            TV_START_PAGE_CODE -> DefaultVariant
            SPORT_LANDING_PAGE_CODE -> SettingsLink
            CONTINUE_WATCHING_LANDING_PAGE_CODE -> AlternateVariant
            FAVORITES_LANDING_PAGE_CODE -> FavoritesPageLink
            // lastPathSegment is decoded, so search/a%20b yields the query "a b". The empty
            // fallback applies only when there is no segment.
            SEARCH_QUERY_CODE -> SearchLink(uri.lastPathSegment ?: "")
            // Index 0 is the id because the keyword is the authority, not a path segment.
            MOVIE_DETAILS_CODE -> MovieDetailPageLink(uri.pathSegments[0])
            MOVIE_PLAYBACK_CODE  -> MoviePlaybackLink(uri.pathSegments[0])
            SERIES_DETAIL_CODE -> SeriesDetailPageLink(uri.pathSegments[0])
            EPISODE_DETAIL_CODE -> EpisodeDetailPageLink(uri.pathSegments[0])
            EPISODE_PLAYBACK_CODE -> EpisodePlaybackLink(uri.pathSegments[0])
            SPORT_DETAIL_CODE -> SportEventDetailPageLink(uri.pathSegments[0])
            SPORT_PLAYBACK_CODE -> SportEventPlaybackLink(uri.pathSegments[0])
            else -> InvalidLink(uri)
        }
    }

    /**
     * Get the drawer menu item id that belongs to a deep link.
     * @param link a deep link
     * @return the menu item id, or [ID_NONE] if the link has none
     */
    fun retrieveDrawerFragmentId(link: UtilSealedBase): Int {
        // Only landing-page links have a drawer item. Search, detail, playback and invalid links
        // give ID_NONE.
        return when (link) {
            ChannelsLink -> R.id.menu_start
            LoginLink -> R.id.menu_film
            AccountLink -> R.id.menu_series
            HomeLink -> R.id.menu_family
            DefaultVariant -> R.id.menu_tv_channels
            SettingsLink -> R.id.menu_sport
            AlternateVariant -> R.id.menu_continue_watching
            FavoritesPageLink -> R.id.menu_favorites
            else -> ID_NONE
        }
    }

    /**
     * Return true if [targetLink] is a deep link to a content detail page.
     * @param targetLink a deep link
     * @return  true if a deep link has a Content Detail Page
     */
    fun isContentDetailPageDeepLink(targetLink: UtilSealedBase): Boolean {
        return  targetLink is MovieDetailPageLink ||
                targetLink is SeriesDetailPageLink ||
                targetLink is EpisodeDetailPageLink ||
                targetLink is SportEventDetailPageLink
    }

    /**
     * Return true if [targetLink] is a deep link to an asset player.
     * @param targetLink a deep link
     * @return  true if a deep link has a Player
     */
    fun isPlayerDeepLink(targetLink: UtilSealedBase): Boolean {
        return  targetLink is MoviePlaybackLink ||
                targetLink is EpisodePlaybackLink ||
                targetLink is SportEventPlaybackLink
    }

    /**
     * Return true if [targetLink] is a deep link to a screen with prepared searchResults
     * @param targetLink
     * @return  true, if [targetLink] is a deep link to a screen with prepared searchResults
     */
    fun isSearchDeepLink(targetLink: UtilSealedBase) : Boolean {
        return targetLink is SearchLink
    }

    /**
     * If [link] is a link to a Content Detail Page, creates and returns an intent for navigating to
     * the Content Detail Page.
     * @param context a context
     * @param link a deep link
     * @return Intent for navigating to link
     *
     * @throws IllegalArgumentException if [link] is not a link to a Content Detail Page, or is a link
     *                                  you failed/forgot to check.
     */
    fun createNavigateToCDPFragmentIntent(context: Context, link: UtilSealedBase): Intent {
        if(link is MovieDetailPageLink) {
            return createCDPNavigationIntent(TargetType.MOVIE, link.filmId, context)
        } else if(link is SeriesDetailPageLink) {
            return createCDPNavigationIntent(TargetType.SERIES, link.seriesId, context)
        } else if(link is SportEventDetailPageLink) {
            return createCDPNavigationIntent(TargetType.LIVE_EVENT, link.eventId, context)
        } else if (link is EpisodeDetailPageLink) {
            // Episode detail links do match, but they have no page of their own, so they are
            // rejected instead of opened.
            throw IllegalArgumentException("Episodes do not have their own CDP's anymore, $link needs to be replaced with a link to the corresponding series.")
        } else if (link is InvalidLink){
            throw IllegalArgumentException("Unknown link type $link.")
        }
        // Landing-page, search and playback links end up here.
        throw IllegalArgumentException("$link is not a Content Detail Page link.")
    }

    private fun createCDPNavigationIntent(targetType: TargetType, target: String?, context: Context): Intent {
        // The target type is passed as its value rather than as the enum itself.
        return Intent(context, ContentDetailActivity::class.java).apply {
            this.putExtra("intent_key_target", target)
            this.putExtra("intent_key_target_type", targetType.value)
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //The intent may be started from a non-activity context, so we need this flag.
        }

    }

    /**
     * Launches the player for the specified video id (movie, episode).
     * @param link [MoviePlaybackLink], [EpisodePlaybackLink] or [SportEventPlaybackLink]
     * SideEffect: Starts player activity.
     * */
    fun launchPlayer(link: UtilSealedBase) {

        // Only playback links start a lookup, and any other link is ignored. The result arrives
        // later through onAssetDetailDataSuccess or onAssetDetailDataFailure on this resolver.
        when (link) {
            is MoviePlaybackLink -> assetDetailPresenter.getAssetDetail(link.filmId, this)
            is EpisodePlaybackLink -> assetDetailPresenter.getAssetDetail(link.episodeId, this)
            is SportEventPlaybackLink -> assetDetailPresenter.getAssetDetail(link.eventId, this)
            else -> {}
        }
    }

    /**
     * Cancels an asset lookup started by launchPlayer.
     */
    fun cancelPlayerAssetDetailCall() {
        assetDetailPresenter.cancelGettingAssetDetail()
    }

    /**
     * The player starts only after the asset details have loaded. target.id is sent under the
     * series id key.
     */
    override fun onAssetDetailDataSuccess(target: Target) {
        val intent = Intent(context, LocalPlayerActivity::class.java).apply {
            putExtra("intent_asset_type", target.type)
            putExtra("intent_asset_video_id", target.videoId)
            putExtra("intent_asset_series_id", target.id)
            putExtra("intent_asset_title", target.title)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //The intent may be started from a non-activity context, so we need this flag.
        }
        context.startActivity(intent)
    }

    /**
     * On failure no player is started. The failure is logged and the user gets a general error
     * toast.
     */
    override fun onAssetDetailDataFailure() {
        Crashlytics.log("Deeplinking to player failed: the asset is not available")
        Toasts.createErrorToast(context, context.resources.getString(R.string.error_general_content)).show()
    }

    /**
     * Checks whether the deepLink [id] is registered in [DeepLinkResolver]
     * @param id a drawer menu item id.
     * @see R.id
     * @return true @param [id] is not ID_NONE.
     */
    fun isDrawerFragmentPageDeepLinking(id: Int): Boolean {
        return id != ID_NONE
    }
}
