/*
 * Keeps the app's remotely supplied and user-facing settings in one private SharedPreferences file
 * and reads them back with fixed defaults. init opens the file by name with MODE_PRIVATE and
 * passes it to the private constructor, so every getter and setter works on that one preferences
 * object. Each setter takes a fresh editor, writes one key and calls apply(), which updates the
 * in-memory values at once and writes to disk in the background, so a read right after a save
 * already sees the new value. Getters fall back to a hard-coded default only when the key has
 * never been written. getMaxStreamBitrate combines this store with the user's bitrate selection
 * held by PelvirenApplication.
 */
package se.pelviren.bonnier.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;

import se.pelviren.bonnier.base.PelvirenApplication;

public final class AppConfig {

    /**
     * Keys inside the preferences file; renaming one leaves the value stored under the old key
     * unread, so its getter returns the default again.
     */
    private static final String SEARCH_DELAY_IN_MILLISECONDS = "search_delay_in_milliseconds";
    private static final String SEARCH_CHAR_LIMIT = "search_char_limit";
    private static final String SEARCH_PAGE_SIZE = "search_page_size";
    private static final String CONTINUE_WATCH_PAGE_SIZE = "continue_watch_page_size";
    private static final String FAVORITES_PAGE_SIZE = "favorites_page_size";
    private static final String REALITY_TIME_DIFF_MS = "reality_time_diff";
    private static final String FREQUENTLY_ASKED_QUESTIONS_URL = "frequently_asked_questions_url";
    private static final String TERMS_OF_SERVICE_URL = "terms_of_service_url";
    private static final String CURRENT_APP_VERSION = "current_app_version";
    private static final String SHOW_CURRENT_APP_VERSION = "show_current_app_version";
    private static final String INTRODUCTION_SHOWN = "introduction_shown";

    private static final String KEEP_ALIVE_ENDPOINT = "keep_alive_endpoint";

    private static final String MAX_VIDEO_BITRATE_HIGH = "max_video_bitrate_high";
    private static final String MAX_VIDEO_BITRATE_MEDIUM = "max_video_bitrate_medium";
    private static final String MAX_VIDEO_BITRATE_LOW = "max_video_bitrate_low";
    private static final String MAX_CAROUSEL_CONTAINER_SIZE = "max_carousel_container_size";
    private static final String LIVE_EVENT_SUBTITLES_ENABLED = "live_event_subtitles_enabled";
    private static final String GDPR_LINK_ENABLED = "gdpr_link_enabled";
    private static final String GDPR_SITE_LINK = "gdrp_site_link";
    /**
     * Default returned by getGDPRSiteLink until a link has been saved under the GDPR site key.
     */
    private static final String GDPR_SITE_LINK_DEFAULT = "www.mydata.streaming.example";
    private static final String PUSH_NEXT_URL = "push_next_url";
    private static final String FEEDBACK_URL = "feedback_url";

    private static final String YOUBORA_ENABLED = "youbora_enabled";
    private static final String YOUBORA_ACCOUNT_CODE = "youbora_account_code";
    private static final String IN_APP_RATING_ENABLED = "in_app_rating_enabled";
    private static final String CLEAR_IN_APP_RATING_COLLECTED_DATA = "clear_in_app_rating";

    private static final String SPORT_CONTENT_AVAILABLE = "sport_content_available";
    private static final String TV_PROGRAM_SECTION_ENABLED = "tv_program_section_enabled";
    private static final String FEEDBACK_PAGE_ENABLED = "feedback_page_enabled";
    private static final String TVE_LOGIN_AVAILABLE = "tve_login_available";

    private static final String CONTACT_INFO_EMAIL = "contact_info_email";
    private static final String CONTACT_INFO_PHONE = "contact_info_phone";

    /**
     * Defaults returned by retrieveContactInfoEmail and retrieveContactInfoPhone when nothing has
     * been saved.
     */
    private static final String DEFAULT_CONTACT_E_MAIL = "info@streaming.example";
    private static final String DEFAULT_CONTACT_PHONE_NUMBER = "0700-000 000";

    private static final String TVE_OPERATORS_ENDPOINT = "tve_operators_endpoint";
    /**
     * Name of the preferences file that init opens, not a key inside it; every value in this class
     * lives in that one file.
     */
    private static final String APP_CONFIGURATION_SETTINGS = "app_grid_configuration_settings";

    private static final String TVE_ACCOUNT_GRAPHQL_ENDPOINT = "tve_account_graphql_endpoint";
    private static final String ACCOUNT_GRAPHQL_ENDPOINT = "account_graphql_endpoint";
    private static final String PELVIREN_GRAPHQL_ENDPOINT = "pelviren_graphql_endpoint";
    /**
     * Used only when the matching endpoint key is absent; a saved empty string is returned as it
     * is and is not replaced by these.
     */
    private static final String FALLBACK_TVE_GRAPHQL_URL = "https://tve.streaming.example/";
    private static final String FALLBACK_ACCOUNT_GRAPHQL_URL = "https://account.streaming.example/";
    private static final String FALLBACK_PELVIREN_GRAPHQL_URL = "https://graphql.streaming.example/graphql";

    private static final String USER_REGION_CHANGED_MANUALLY = "user_region_changed_manually";

    private static final String SHOW_TV4_POPOVER_PER_SESSION = "show_tv4_popover_per_session";
    private static final String SHOW_SPORT_POPOVER_PER_SESSION = "show_sport_popover_per_session";

    private static final String PUSH_NOTIFICATIONS_ENABLED = "push_notifications_enabled";

    /**
     * The single store behind all accessors, set once in the constructor and never replaced.
     */
    private final SharedPreferences mSharedAppConfigSettings;

    /**
     * Size defaults used when no size has been saved, e.g. getContinueWatchPageSize returns 40
     * until saveContinueWatchPageSize is first called.
     */
    private static final int DEFAULT_SEARCH_PAGE_SIZE = 100;
    private static final int DEFAULT_LIMIT_UNFINISHED_ASSETS = 40;
    private static final int DEFAULT_LIMIT_FAVORITE_ASSETS = 100;
    private static final int DEFAULT_LIMIT_MAX_CONTAINER_SIZE = 8;

    /**
     * Each call builds a new wrapper, but Android returns the same SharedPreferences instance for
     * a given file name within a process, so wrappers from separate calls see each other's writes.
     */
    public static AppConfig init(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(APP_CONFIGURATION_SETTINGS,
                Context.MODE_PRIVATE);
        return new AppConfig(sharedPreferences);
    }

    /**
     * Private, so instances come only from init, which supplies the preferences file.
     */
    private AppConfig(@NonNull SharedPreferences sharedPreferences) {
        mSharedAppConfigSettings = sharedPreferences;
    }

    /**
     * Reads false until setUserRegionChangedManually has been called.
     */
    public final boolean isUserRegionChangedManually() {
        return mSharedAppConfigSettings.getBoolean(USER_REGION_CHANGED_MANUALLY, false);
    }

    /**
     * Only ever stores true; nothing in this class clears the flag again.
     */
    public final void setUserRegionChangedManually() {
        getEditor().putBoolean(USER_REGION_CHANGED_MANUALLY, true).apply();
    }

    /**
     * Both URL getters return an empty string when nothing is saved, so callers must treat an
     * empty string as not configured.
     */
    public final String retrieveFAQUrl() {
        return mSharedAppConfigSettings.getString(FREQUENTLY_ASKED_QUESTIONS_URL, "");
    }

    public final String retrieveTermsAndConditionsUrl() {
        return mSharedAppConfigSettings.getString(TERMS_OF_SERVICE_URL, "");
    }

    public final void saveFAQUrl(String url) {
        getEditor().putString(FREQUENTLY_ASKED_QUESTIONS_URL, url).apply();
    }

    public final void saveTermsAndConditionsUrl(String url) {
        getEditor().putString(TERMS_OF_SERVICE_URL, url).apply();
    }

    public final void savePushNextUrl(String url) {
        getEditor().putString(PUSH_NEXT_URL, url).apply();
    }

    public final void saveFeedbackUrl(String url) {
        getEditor().putString(FEEDBACK_URL, url).apply();
    }

    /**
     * The bitrate savers store the int as given, with no range check.
     */
    public final void saveVideoBitrateHigh(int bitrateKbps) {
        getEditor().putInt(MAX_VIDEO_BITRATE_HIGH, bitrateKbps).apply();
    }

    public final void saveVideoBitrateMedium(int bitrateKbps) {
        getEditor().putInt(MAX_VIDEO_BITRATE_MEDIUM, bitrateKbps).apply();
    }

    public final void saveVideoBitrateLow(int bitrateKbps) {
        getEditor().putInt(MAX_VIDEO_BITRATE_LOW, bitrateKbps).apply();
    }

    public final void saveMaxAssetContainerSize(int size){
        getEditor().putInt(MAX_CAROUSEL_CONTAINER_SIZE, size).apply();
    }

    /**
     * Each cap reads as 1 when never saved; getMaxStreamBitrate returns these values directly for
     * selections 2 to 4.
     */
    public final int getVideoBitrateHigh() {
        return mSharedAppConfigSettings.getInt(MAX_VIDEO_BITRATE_HIGH, 1);
    }

    public final int getVideoBitrateMedium() {
        return mSharedAppConfigSettings.getInt(MAX_VIDEO_BITRATE_MEDIUM, 1);
    }

    public final int getVideoBitrateLow() {
        return mSharedAppConfigSettings.getInt(MAX_VIDEO_BITRATE_LOW, 1);
    }

    /**
     * Falls back to 8 when no container size has been saved.
     */
    public final int getMaxAssetContainerSize() {
        return mSharedAppConfigSettings.getInt(MAX_CAROUSEL_CONTAINER_SIZE, DEFAULT_LIMIT_MAX_CONTAINER_SIZE);
    }

    public final void saveYouboraEnabled(boolean enabled) {
        getEditor().putBoolean(YOUBORA_ENABLED, enabled).apply();
    }

    public final void saveYouboraAccountCode(String code) {
        getEditor().putString(YOUBORA_ACCOUNT_CODE, code).apply();
    }

    /**
     * Sport content counts as unavailable until a value is saved.
     */
    public final boolean retrieveSportAvailability() {
        return mSharedAppConfigSettings.getBoolean(SPORT_CONTENT_AVAILABLE, false);
    }

    public final void saveSportContentAvailability(boolean sportContentAvailable) {
        getEditor().putBoolean(SPORT_CONTENT_AVAILABLE, sportContentAvailable).apply();
    }

    /**
     * Defaults to true, unlike the other availability and section flags here, which default to
     * false.
     */
    public final boolean retrieveTveLoginAvailability() {
        return mSharedAppConfigSettings.getBoolean(TVE_LOGIN_AVAILABLE, true);
    }

    public final void saveTveLoginAvailability(boolean tveLoginAvailable) {
        getEditor().putBoolean(TVE_LOGIN_AVAILABLE, tveLoginAvailable).apply();
    }

    public final String retrieveContactInfoEmail() {
        return mSharedAppConfigSettings.getString(CONTACT_INFO_EMAIL, DEFAULT_CONTACT_E_MAIL);
    }

    public final void saveContactInfoEmail(String email) {
        getEditor().putString(CONTACT_INFO_EMAIL, email).apply();
    }

    public final String retrieveContactInfoPhone() {
        return mSharedAppConfigSettings.getString(CONTACT_INFO_PHONE, DEFAULT_CONTACT_PHONE_NUMBER);
    }

    public final void saveContactInfoPhone(String phone) {
        getEditor().putString(CONTACT_INFO_PHONE, phone).apply();
    }

    public final boolean retrieveTVProgramSectionEnabled() {
        return mSharedAppConfigSettings.getBoolean(TV_PROGRAM_SECTION_ENABLED, false);
    }

    public final void saveTVProgramSectionEnabled(boolean tvProgramSectionEnabled) {
        getEditor().putBoolean(TV_PROGRAM_SECTION_ENABLED, tvProgramSectionEnabled).apply();
    }

    public final boolean retrieveFeedbackPageEnabled() {
        return mSharedAppConfigSettings.getBoolean(FEEDBACK_PAGE_ENABLED, false);
    }

    public final void saveFeedbackPageEnabled(boolean feedbackPageEnabled) {
        getEditor().putBoolean(FEEDBACK_PAGE_ENABLED, feedbackPageEnabled).apply();
    }

    public final boolean isInAppRatingEnabled() {
        return mSharedAppConfigSettings.getBoolean(IN_APP_RATING_ENABLED, false);
    }

    public final void saveInAppRatingEnabled(boolean inAppRatingEnabled) {
        getEditor().putBoolean(IN_APP_RATING_ENABLED, inAppRatingEnabled).apply();
    }

    /**
     * The timestamp is kept as an uninterpreted string; an empty string means none was saved.
     */
    public final String getClearInAppRatingTimeStamp() {
        return mSharedAppConfigSettings.getString(CLEAR_IN_APP_RATING_COLLECTED_DATA, "");
    }

    public final void saveClearInAppRatingTimeStamp(String timeStamp) {
        getEditor().putString(CLEAR_IN_APP_RATING_COLLECTED_DATA, timeStamp).apply();
    }

    /**
     * The push-next and feedback URLs read as empty until saved.
     */
    public final String getPushNextUrl(){
        return mSharedAppConfigSettings.getString(PUSH_NEXT_URL, "");
    }

    public final String getFeedbackUrl(){
        return mSharedAppConfigSettings.getString(FEEDBACK_URL, "");
    }

    /**
     * The keep-alive and TVE operators base URLs have no fallback and read as empty until saved.
     */
    public final String getKeepAliveBaseUrl(){
        return mSharedAppConfigSettings.getString(KEEP_ALIVE_ENDPOINT, "");
    }

    public final void saveKeepAliveBaseUrl(String url) {
        getEditor().putString(KEEP_ALIVE_ENDPOINT, url).apply();
    }

    public final void saveTveOperatorsServiceBaseUrl(String url) {
        getEditor().putString(TVE_OPERATORS_ENDPOINT, url).apply();
    }

    public final String getTveOperatorsServiceBaseUrl() {
        return mSharedAppConfigSettings.getString(TVE_OPERATORS_ENDPOINT, "");
    }

    public final void saveTveAccountGraphqlBaseUrl(String url) {
        getEditor().putString(TVE_ACCOUNT_GRAPHQL_ENDPOINT, url).apply();
    }

    /**
     * Falls back to FALLBACK_TVE_GRAPHQL_URL; the account and Pelviren getters below follow the
     * same pattern with their own fallbacks.
     */
    public final String getTveAccountGraphqlBaseUrl() {
        return mSharedAppConfigSettings.getString(TVE_ACCOUNT_GRAPHQL_ENDPOINT, FALLBACK_TVE_GRAPHQL_URL);
    }

    public final void saveAccountGraphqlBaseUrl(String url) {
        getEditor().putString(ACCOUNT_GRAPHQL_ENDPOINT, url).apply();
    }

    public final String getAccountGraphqlBaseUrl() {
        return mSharedAppConfigSettings.getString(ACCOUNT_GRAPHQL_ENDPOINT, FALLBACK_ACCOUNT_GRAPHQL_URL);
    }

    public final void savePelvirenGraphqlBaseUrl(String url) {
        getEditor().putString(PELVIREN_GRAPHQL_ENDPOINT, url).apply();
    }

    public final String getPelvirenGraphqlBaseUrl() {
        return mSharedAppConfigSettings.getString(PELVIREN_GRAPHQL_ENDPOINT, FALLBACK_PELVIREN_GRAPHQL_URL);
    }

    /**
     * Returns a new editor on each call, so every setter commits its one key on its own, and
     * saving several values means several separate apply() calls.
     */
    private SharedPreferences.Editor getEditor() {
        return mSharedAppConfigSettings.edit();
    }

    /**
     * Reads 0 ms when no delay has been saved.
     */
    public final long getSearchDelayMilliSec() {
        return mSharedAppConfigSettings.getLong(SEARCH_DELAY_IN_MILLISECONDS, 000);
    }

    public final void saveSearchDelayMilliSec(long milliSec) {
        getEditor().putLong(SEARCH_DELAY_IN_MILLISECONDS, milliSec).apply();
    }

    /**
     * Returns -1 when no minimum has been saved, so callers can tell "unset" apart from any
     * non-negative saved limit.
     */
    public final int getSearchMinimumChar() {
        return mSharedAppConfigSettings.getInt(SEARCH_CHAR_LIMIT, -1);
    }

    public final void saveSearchMinimumChar(int searchMinimumChar) {
        getEditor().putInt(SEARCH_CHAR_LIMIT, searchMinimumChar).apply();
    }

    /**
     * Defaults to 100 results per page.
     */
    public final int getSearchPageSize() {
        return mSharedAppConfigSettings.getInt(SEARCH_PAGE_SIZE, DEFAULT_SEARCH_PAGE_SIZE);
    }

    public final void saveSearchPageSize(int size) {
        getEditor().putInt(SEARCH_PAGE_SIZE, size).apply();
    }

    public final void saveContinueWatchPageSize(int size) {
        getEditor().putInt(CONTINUE_WATCH_PAGE_SIZE, size).apply();
    }

    /**
     * Continue-watching defaults to 40 entries and favorites to 100 when no size has been saved.
     */
    public final int getContinueWatchPageSize() {
        return mSharedAppConfigSettings.getInt(CONTINUE_WATCH_PAGE_SIZE, DEFAULT_LIMIT_UNFINISHED_ASSETS);
    }

    public final void saveFavoritePageSize(int size) {
        getEditor().putInt(FAVORITES_PAGE_SIZE, size).apply();
    }

    public final int getFavoritesPageSize() {
        return mSharedAppConfigSettings.getInt(FAVORITES_PAGE_SIZE, DEFAULT_LIMIT_FAVORITE_ASSETS);
    }

    public final void saveCurrentAppVersion(String version) {
        getEditor().putString(CURRENT_APP_VERSION, version).apply();
    }

    /**
     * Empty string until a version has been saved.
     */
    public final String getCurrentAppVersion() {
        return mSharedAppConfigSettings.getString(CURRENT_APP_VERSION, "");
    }

    public final void setShowCurrentVersionDialog(boolean show) {
        getEditor().putBoolean(SHOW_CURRENT_APP_VERSION, show).apply();
    }

    /**
     * Defaults to true, so the version dialog is wanted until false is explicitly saved.
     */
    public final boolean getShowCurrentVersionDialog() {
        return mSharedAppConfigSettings.getBoolean(SHOW_CURRENT_APP_VERSION, true);
    }

    public final void saveIntroductionShown(boolean shown) {
        getEditor().putBoolean(INTRODUCTION_SHOWN, shown).apply();
    }

    public final boolean getIntroductionShown() {
        return mSharedAppConfigSettings.getBoolean(INTRODUCTION_SHOWN, false);
    }

    public final void saveRealityTimeDiff(long realityTimeDiffValue) {
        getEditor().putLong(REALITY_TIME_DIFF_MS, realityTimeDiffValue).apply();
    }

    /**
     * Stored as a long under a millisecond key, and reads 0 when never saved.
     */
    public final long getRealityTimeDiff() {
        return mSharedAppConfigSettings.getLong(REALITY_TIME_DIFF_MS, 0);
    }

    public final void saveShowSubtitlesForLiveEvent(boolean show) {
        getEditor().putBoolean(LIVE_EVENT_SUBTITLES_ENABLED, show).apply();
    }

    /**
     * Live-event subtitles and the GDPR link both stay off until enabled.
     */
    public final boolean getShowSubtitlesForLiveEvent() {
        return mSharedAppConfigSettings.getBoolean(LIVE_EVENT_SUBTITLES_ENABLED, false);
    }

    public final void saveGDPRLinkEnabled(boolean enabled) {
        getEditor().putBoolean(GDPR_LINK_ENABLED, enabled).apply();
    }

    public final boolean getGDPRLinkEnabled() {
        return mSharedAppConfigSettings.getBoolean(GDPR_LINK_ENABLED, false);
    }

    public final void saveGDPRSiteLink(String link) {
        getEditor().putString(GDPR_SITE_LINK, link).apply();
    }

    public final String getGDPRSiteLink() {
        return mSharedAppConfigSettings.getString(GDPR_SITE_LINK, GDPR_SITE_LINK_DEFAULT);
    }

    /**
     * Both popover flags default to false until their setters store true.
     */
    public final boolean showTV4PopOver() {
        return mSharedAppConfigSettings.getBoolean(SHOW_TV4_POPOVER_PER_SESSION, false);
    }

    public final void setShowTV4PopOver(boolean show) {
        getEditor().putBoolean(SHOW_TV4_POPOVER_PER_SESSION, show).apply();
    }


    public final void setShowSportPopOver(boolean show) {
        getEditor().putBoolean(SHOW_SPORT_POPOVER_PER_SESSION, show).apply();
    }


    public final boolean showSportPopOver() {
        return mSharedAppConfigSettings.getBoolean(SHOW_SPORT_POPOVER_PER_SESSION, false);
    }

    /**
     * Push notifications count as enabled until false is saved.
     */
    public final boolean getPushNotificationsEnabled() {
        return mSharedAppConfigSettings.getBoolean(PUSH_NOTIFICATIONS_ENABLED, true);
    }

    public final void setPushNotificationsEnabled(boolean enabled) {
        // Calls edit() directly, which behaves the same as getEditor().
        mSharedAppConfigSettings.edit().putBoolean(PUSH_NOTIFICATIONS_ENABLED, enabled).apply();
    }

    private void sendLogInfoToCrashReport(String baseUrl) {
        if (!isTesting())
            Crashlytics.logException(new Exception("Unsuccessful to retrieve base url (" + baseUrl + ") as the context is empty!"));
    }

    private boolean isTesting() {
        try {
            Class.forName("se.pelviren.bonnier.LoginActivityTest");
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Selections 0 and 1 are returned unchanged. Selections 2, 3 and 4 map to the saved high,
     * medium and low caps, and any other value falls back to medium. With no caps saved, selection
     * 2 returns 1, the same as selection 1. This method reads the user settings through the
     * PelvirenApplication instance.
     */
    public final int getMaxStreamBitrate(){
        // The selection is read on every call and nothing is cached here, so a changed user
        // setting applies on the next call.
        switch (PelvirenApplication.getInstance().getUserSettings().getUserMaxStreamBitrateSelection()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return getVideoBitrateHigh();
            case 3:
                return getVideoBitrateMedium();
            case 4:
                return getVideoBitrateLow();
            default:
                return getVideoBitrateMedium();
        }
    }
}
