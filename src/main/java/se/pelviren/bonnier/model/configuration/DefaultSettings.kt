/*
 * Holds the app's default configuration values in one immutable data class mapped by Gson. Each
 * field is read from the JSON key with the same name, except where @SerializedName maps a key
 * without the "is" prefix onto a property that has one.
 */
package se.pelviren.bonnier.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use, and keys missing from the JSON keep these defaults. Missing strings then differ:
 * currentAppVersion and frequentlyAskedQuestionsURL become empty, while the other strings and
 * validAppVersions become null. Missing numbers become zero and missing flags become false.
 */
data class DefaultSettings(
        val currentAppVersion: String? = "",
        val validAppVersions: List<String>? = null,
        val frequentlyAskedQuestionsURL: String? = "",
        val favoriteListPageSize: Int = 0,
        val searchMinimumCharacters: Int = 0,
        val searchPageSize: Int = 0,
        val continueWatchPageSize: Int = 0,
        val searchDelayMillisec: Long = 0,
        @SerializedName("maxAssetContainerCount")
        val isMaxAssetContainerCount: Int = 0,
        val maxAssetContainerSize: Int = 0,
        @SerializedName("sportsSectionEnabled")
        val isSportsSectionEnabled: Boolean = false,
        @SerializedName("tveLoginsEnabled")
        val isTveLoginsEnabled: Boolean = false,
        val termsOfServiceURL: String? = null,
        @SerializedName("youboraEnabled")
        val isYouboraEnabled: Boolean = false,
        val youboraAccountCode: String? = null,
        @SerializedName("tvProgramsSectionEnabled")
        val isTvProgramsSectionEnabled: Boolean = false,
        val maxVideoBitrateHigh: Int = 0,
        val maxVideoBitrateLow: Int = 0,
        val maxVideoBitrateMedium: Int = 0,
        @SerializedName("inAppRatingEnabled")
        val isInAppRatingEnabled: Boolean = false,
        @SerializedName("clearInAppRating")
        val clearInAppRatingTimeStamp: String? = null,
        @SerializedName("feedbackEnabled")
        val isFeedbackEnabled: Boolean = false,
        @SerializedName("liveEventSubtitlesEnabled")
        val isLiveEventSubtitlesEnabled: Boolean = false,
        @SerializedName("gdprSiteLinkEnabled")
        val isGdprSiteLinkEnabled: Boolean = false
)
