package se.pelviren.bonnier.account;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Get/set user settings that are saved to persistent storage.
 */
public class UserSettings {

    public static final String TAG = "c";

    /**
     * Values stored under STREAM_QUALITY_SETTING; reads default to MEDIUM (3) when nothing is
     * stored.
     */
    public static final int USER_STREAM_QUALITY_WIFI_ONLY = 0;
    public static final int USER_STREAM_QUALITY_UNLIMITED = 1;
    public static final int USER_STREAM_QUALITY_HIGH = 2;
    public static final int USER_STREAM_QUALITY_MEDIUM = 3;
    public static final int USER_STREAM_QUALITY_LOW = 4;

    private static final int DEFAULT_USER_STREAM_QUALITY = USER_STREAM_QUALITY_MEDIUM;
    private static final boolean DEFAULT_STREAM_QUALITY_ALSO_WIFI = false;
    private static final String DEFAULT_OPERATOR_NAME = "pelviren";
    public static final String USER_SETTINGS = "User_settings";
    private static UserSettings sUserSettingInstance = null;

    private static final String USER_TYPE_TVE = "user_type_tve";
    private static final String USER_ID = "user_id";
    private static final String SUBTITLES_SETTINGS = "subtitles_settings";
    private static final String AUDIO_SETTINGS = "audio_settings";
    private static final String USER_REGION = "user_region";
    private static final String STREAM_QUALITY_SETTING = "stream_quality_settings";
    private static final String STREAM_QUALITY_ALSO_WIFI_SETTING = "stream_quality_also_wifi_setting";
    private static final String OPERATOR_NAME = "operator_name";
    private static final String CHANNELS_VIDEO_ID = "channels_video_id";
    private static final String PPV_ID = "ppv_id";
    private static final String PRODUCT_GROUP_ID = "product_group_id";
    private static final String PRODUCT_GROUP_NAME = "product_group_name";
    private static final String REMEMBER_PROFILE_TYPE = "remember_profile_type";
    private static final String IS_KID_PROFILE = "is_kid_profile";
    private static final String USER_FIRST_NAME = "user_first_name";
    private static final String USER_LAST_NAME = "user_last_name";
    private static final String USER_SELECTED_PACKAGE_SPORT_FILTER = "user_selected_package_sport_filter";
    private static final String USER_SELECTED_INDIVIDUAL_SPORT_FILTERS = "user_selected_individual_sport_filters";
    private static final String USER_SELECTED_ALL_SPORT_GENRES_FILTERS = "user_selected_all_sport_genres_filters";
    private static final String TVE_OPERATOR_NAME = "tve_operator_name";
    public static final String USER_IS_LOGGED_OUT_MESSAGE = "user_is_logout_message";
    private static final String DEFAULT_SUB_LANGUAGE = "";

    /**
     * Static and set by the first init only. Later init calls return the existing instance and
     * ignore their Application.
     */
    private static SharedPreferences mSharedPreferences;
    private Context mContext;

    public static UserSettings init(final Application application) {
        if (sUserSettingInstance == null) {
            sUserSettingInstance = new UserSettings(application);
        }
        return sUserSettingInstance;
    }

    private UserSettings(final Application application) {
        mContext = application;
        // MODE_PRIVATE keeps the file readable only by this app.
        mSharedPreferences = mContext.getSharedPreferences(USER_SETTINGS, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return mSharedPreferences.edit();
    }

    /**
     * Set user preferred subtitles language
     *
     * @param language Prefered language
     */
    public void setPreferredSubtitlesLanguage(String language) {
        // Null is stored as the empty default, so the getter never sees a stored null.
        if (language == null) {
            language = DEFAULT_SUB_LANGUAGE;
        }
        getEditor().putString(SUBTITLES_SETTINGS, language).apply();
    }

    /**
     * Get the user preferred subtitles language
     *
     * @return Returns the user language str
     */
    public String getPreferredSubtitlesLanguage() {
        return mSharedPreferences.getString(SUBTITLES_SETTINGS, DEFAULT_SUB_LANGUAGE);
    }

    /**
     * Get the user selected preferred audio language
     *
     * @return the preferred audio language, or the given default value
     */
    public String getPreferredAudioLanguage(final String defaultValue) {
        return mSharedPreferences.getString(AUDIO_SETTINGS, defaultValue);
    }

    /**
     * Set the user selected preferred audio language
     */
    public void setPreferredAudioLanguage(final String defaultLanguage) {
        getEditor().putString(AUDIO_SETTINGS, defaultLanguage).apply();
    }

    /**
     * Get user region
     *
     * @return User region, e.g. sv_SE by default
     */
    public String getUserRegion() {
        return mSharedPreferences.getString(USER_REGION, "sv_SE");
    }

    /**
     * Set the user region
     */
    public void setUserRegion(final String region) {
        getEditor().putString(USER_REGION, region).apply();
    }

    /**
     * Get selected operator, default operator if none is set
     *
     * @return Operator string
     */
    public String getOperatorName() {
        final String operatorName = mSharedPreferences.getString(OPERATOR_NAME, null);
        // The stored value keeps its case. Reads are lowercased with Locale.US so device locales
        // such as Turkish do not change the letters. Nothing stored gives "pelviren".
        return operatorName == null ? DEFAULT_OPERATOR_NAME : operatorName.toLowerCase(Locale.US);
    }

    /**
     * Sets the user's operator type to TVE
     */
    public void setTveUser(final boolean isTveUser) {
        getEditor().putBoolean(USER_TYPE_TVE, isTveUser).apply();
    }

    /**
     * Determines if the current user has a TVE account or not.
     *
     * @return True if the user is a TVE user, false if not.
     */
    public boolean isTveUser() {
        return mSharedPreferences.getBoolean(USER_TYPE_TVE, false);
    }

    /**
     * Set userID
     */
    public void setUserId(final String userID) {
        getEditor().putString(USER_ID, userID).apply();
    }

    /**
     * Get userId
     *
     * @return User ID string
     */
    public String getUserId() {
        return mSharedPreferences.getString(USER_ID, "");
    }

    public void setUserCommaSeparatedStringOfAllowedChannelVideoIds(final String userVideoIdsCommaSeparatedString) {
        getEditor().putString(CHANNELS_VIDEO_ID, userVideoIdsCommaSeparatedString).apply();
    }

    /**
     * Clear the stored comma separated video ids for the user.
     */
    public void clearUserCommaSeparatedStringOfAllowedChannelVideoIds() {
        getEditor().remove(CHANNELS_VIDEO_ID).apply();
    }

    /**
     * Get the list of channels id's for a user.
     *
     * @return Comma separated string of channel id's or null if not available.
     */
    public String getUserCommaSeparatedStringOfAllowedChannelVideoIds() {
        return mSharedPreferences.getString(CHANNELS_VIDEO_ID, null);
    }

    public void saveListOfPpvIds(final String userPpvIdsCommaSeparatedString) {
        final SharedPreferences.Editor editor = getEditor();
        // Both changes go through one editor. After the second apply the stored value is the given
        // string.
        editor.remove(PPV_ID).apply();
        editor.putString(PPV_ID, userPpvIdsCommaSeparatedString).apply();
    }

    /**
     * Get the list of PPV id's for a user.
     *
     * @return List of PPV id's.
     */
    public List<String> getListOfPpvIds() {
        // Splitting "" yields one empty element, so with nothing stored this returns [""] rather
        // than an empty list.
        return Arrays.asList(mSharedPreferences.getString(PPV_ID, "").split(","));
    }

    /**
     * Clear the stored list of PPV IDs.
     */
    public void clearUserSavedListOfPpvIds() {
        // Stores "" instead of removing the key; the getter treats both the same because its
        // default is also "".
        getEditor()
                .putString(PPV_ID, "")
                .apply();
    }

    public void saveListOfProductGroupIds(final String userProductIdsCommaSeparatedString) {
        final SharedPreferences.Editor editor = getEditor();
        editor.remove(PRODUCT_GROUP_ID).apply();
        editor.putString(PRODUCT_GROUP_ID, userProductIdsCommaSeparatedString).apply();
    }

    public void saveListOfProductGroupNames(final String userProductGroupNamesCommaSeparatedString) {
        final SharedPreferences.Editor editor = getEditor();
        editor.remove(PRODUCT_GROUP_NAME).apply();
        editor.putString(PRODUCT_GROUP_NAME, userProductGroupNamesCommaSeparatedString).apply();
    }

    /**
     * Clear the stored list of product group IDs.
     */
    public void clearUserSavedListOfProductGroupIds() {
        getEditor().remove(PRODUCT_GROUP_ID).apply();
    }

    /**
     * Clear the stored list of product group names.
     */
    private void clearUserSavedListOfProductGroupNames() {
        getEditor().remove(PRODUCT_GROUP_NAME).apply();
    }

    /**
     * Get the list of product group id's for a user.
     *
     * @return List of product group id's or empty list if nothing is found.
     */
    public List<String> getListOfProductGroupIds() {
        // Same split rule as PPV ids: nothing stored gives [""].
        return Arrays.asList(mSharedPreferences.getString(PRODUCT_GROUP_ID, "").split(","));
    }

    /**
     * Get the list of product group names for a user.
     *
     * @return List of product group names or empty list if nothing is found.
     */
    public List<String> getListOfProductGroupNames() {
        // Same split rule: nothing stored gives [""].
        return Arrays.asList(mSharedPreferences.getString(PRODUCT_GROUP_NAME, "").split(","));
    }

    /**
     * Clear the stored list of channel IDs.
     */
    public void clearUserSavedListOfChannelIds() {
        getEditor()
                .putString(CHANNELS_VIDEO_ID, "")
                .apply();
    }

    /**
     * Set operator name
     *
     * @param operatorName If null, default operator is assumed
     */
    public void setOperatorName(String operatorName) {
        // Null falls back to "pelviren", matching what getOperatorName returns when nothing is
        // stored.
        if (operatorName == null) {
            operatorName = DEFAULT_OPERATOR_NAME;
        }
        getEditor().putString(OPERATOR_NAME, operatorName).apply();
    }

    /**
     * Get if Wifi streaming also are enabled.
     */
    public boolean getStreamQualityAlsoWifi() {
        return mSharedPreferences.getBoolean(STREAM_QUALITY_ALSO_WIFI_SETTING, DEFAULT_STREAM_QUALITY_ALSO_WIFI);
    }

    /**
     * Set whether wifi stream is enabled
     */
    public void setStreamQualityAlsoWifi(final boolean enabled) {
        getEditor().putBoolean(STREAM_QUALITY_ALSO_WIFI_SETTING, enabled).apply();
    }

    /**
     * Get user maximum stream bitrate selection
     *
     * @return Bitrate, e.g. 1 means no limit
     */
    public int getUserMaxStreamBitrateSelection() {
        return mSharedPreferences.getInt(STREAM_QUALITY_SETTING, DEFAULT_USER_STREAM_QUALITY);
    }

    /**
     * Set user maximum stream bitrate
     *
     * @param userMaxStreamBitrateSelection Bitrates
     */
    public void setUserMaxStreamBitrateSelection(final int userMaxStreamBitrateSelection) {
        getEditor().putInt(STREAM_QUALITY_SETTING, userMaxStreamBitrateSelection).apply();
    }

    /**
     * Determines if a user has checked the profile as kids.
     */
    public boolean isKidProfile() {
        return mSharedPreferences.getBoolean(IS_KID_PROFILE, false);
    }

    public void setIsKidProfile(final boolean isKidProfile) {
        getEditor().putBoolean(IS_KID_PROFILE, isKidProfile).apply();
    }

    public void setRememberUserChoiceOnProfileType(final boolean doRemember) {
        getEditor().putBoolean(REMEMBER_PROFILE_TYPE, doRemember).apply();
    }


    public boolean hasSetRememberProfileType() {
        return mSharedPreferences.getBoolean(REMEMBER_PROFILE_TYPE, false);
    }

    public void setUserFirstName(final String userName) {
        getEditor().putString(USER_FIRST_NAME, userName).apply();
    }

    /**
     * Store the string resource with the given id as the user's first name.
     */
    public void setRegularProfileName(final int stringId) {
        // The name comes from a string resource, so it follows the app's current language at the
        // time of the call.
        final String userName = mContext.getString(stringId);
        getEditor().putString(USER_FIRST_NAME, userName).apply();
    }

    /**
     * @return Name
     */
    public String getUserFirstName() {
        return mSharedPreferences.getString(USER_FIRST_NAME, "");
    }

    /**
     * Clear user data
     */
    public void clearUserData() {
        //Reset the necessary user data on logout
        setTveUser(false);
        setUserFirstName("");
        clearUserCommaSeparatedStringOfAllowedChannelVideoIds();
        clearUserSavedListOfProductGroupIds();
        clearUserSavedListOfProductGroupNames();
        clearUserSavedListOfPpvIds();
        clearUserSavedListOfChannelIds();
        clearAllSportGenreFilters();
        // Restores the defaults the getters assume: all genres selected, package filter off, no
        // individual genres stored.
        setAllSportsGenresIsSelected(true);
        setSportPackageFilter(false);
    }

    private void addIndividualSportGenreFilter(final String updatedSelectedFilterId) {
        final String currentFiltersString = mSharedPreferences.getString(USER_SELECTED_INDIVIDUAL_SPORT_FILTERS, "");

        // Add the new element
        final List<String> filtersList = new ArrayList<>(Arrays.asList(currentFiltersString.split(",")));
        if (!filtersList.contains(updatedSelectedFilterId)) { // Filter should not happen given the method structure, but just in case.
            filtersList.add(updatedSelectedFilterId);
        }

        // Recreate the string and store the list
        final String updatedFilters = org.apache.commons.lang3.StringUtils.join(filtersList, ",");
        getEditor().putString(USER_SELECTED_INDIVIDUAL_SPORT_FILTERS, updatedFilters).apply();
    }

    /**
     * Store all genre names available for sports.
     */
    public void addAllSportGenreFilters(final List<String> allAvailableSelectedSportGenres) {
        // Recreate the string and store the list
        final String updatedFilters = org.apache.commons.lang3.StringUtils.join(allAvailableSelectedSportGenres, ",");
        // Replaces the whole stored list rather than appending to it.
        getEditor().putString(USER_SELECTED_INDIVIDUAL_SPORT_FILTERS, updatedFilters).apply();
    }

    public void setAllSportsGenresIsSelected(final boolean isSelected) {
        getEditor().putBoolean(USER_SELECTED_ALL_SPORT_GENRES_FILTERS, isSelected).apply();
    }

    public boolean isAllSportGenresSelected() {
        return mSharedPreferences.getBoolean(USER_SELECTED_ALL_SPORT_GENRES_FILTERS, true);
    }


    /**
     * Updates the elements of the shared preferences file that is used as a way to store the user's
     * filters when browsing the sports section of the app. Adds an element if it is within an active
     * filter, removes it otherwise.
     *
     * @param updatedSelectedFilterId The id of the element that changed state.
     * @param isSelected              True if the filter was enabled by the user, false if it was unselected
     */
    public void updateIndividualSportGenreFilter(final String updatedSelectedFilterId, final boolean isSelected) {
        final String currentFiltersString = mSharedPreferences.getString(USER_SELECTED_INDIVIDUAL_SPORT_FILTERS, "");
        final List<String> filtersList = new ArrayList<>(Arrays.asList(currentFiltersString.split(",")));

        // Acts only on an actual state change. The add and remove helpers re-read the preference
        // themselves.
        if (isSelected && !filtersList.contains(updatedSelectedFilterId)) {
            addIndividualSportGenreFilter(updatedSelectedFilterId);
        } else if (!isSelected && filtersList.contains(updatedSelectedFilterId)) {
            removeIndividualSportGenreFilter(updatedSelectedFilterId);
        }

    }

    private void removeIndividualSportGenreFilter(final String elementToRemove) {
        final String currentFiltersString, updatedFilters;
        currentFiltersString = mSharedPreferences.getString(USER_SELECTED_INDIVIDUAL_SPORT_FILTERS, "");
        final List<String> filtersList = new ArrayList<>(Arrays.asList(currentFiltersString.split(",")));
        // Removes only the first matching entry. Removing the last real id can leave "" stored,
        // which later reads as [""].
        filtersList.remove(elementToRemove);
        updatedFilters = org.apache.commons.lang3.StringUtils.join(filtersList, ",");
        getEditor().putString(USER_SELECTED_INDIVIDUAL_SPORT_FILTERS, updatedFilters).apply();
    }

    public void clearAllSportGenreFilters() {
        getEditor().remove(USER_SELECTED_INDIVIDUAL_SPORT_FILTERS).apply();
    }

    /**
     * Determines if an element of the active filters is found
     *
     * @param filterId Id of the element to be verified
     * @return True iff the element was found within the active filters, false otherwise.
     */
    public boolean isIndividualSportGenreFilterSelected(final String filterId) {
        boolean isSelected = false;

        final String currentFiltersString = mSharedPreferences.getString(USER_SELECTED_INDIVIDUAL_SPORT_FILTERS, "");
        final List<String> filtersList = new ArrayList<>(Arrays.asList(currentFiltersString.split(",")));

        // Exact, case-sensitive match against the stored entries.
        if (filtersList.contains(filterId)) {
            isSelected = true;
        }

        return isSelected;
    }

    /**
     * Get all selected sport genre filter ids
     *
     * @return Returns the active filter elements for the sport genres
     */
    public List<String> getAllSelectedSportGenreFilters() {
        List<String> genreFilters = null;
        // Null means nothing stored, for instance after clearAllSportGenreFilters. A stored ""
        // gives [""] instead.
        final String filterString = mSharedPreferences.getString(USER_SELECTED_INDIVIDUAL_SPORT_FILTERS, null);

        if (filterString != null) {
            genreFilters = new ArrayList<>(Arrays.asList(filterString.split(",")));
        }

        return genreFilters;
    }

    public void setSportPackageFilter(final boolean isSelected) {
        getEditor().putBoolean(USER_SELECTED_PACKAGE_SPORT_FILTER, isSelected).apply();
    }

    public boolean isSportPackageFilterSet() {
        // Opens the same "User_settings" file that mSharedPreferences was created from.
        final SharedPreferences preferences = mContext.getSharedPreferences(USER_SETTINGS, Context.MODE_PRIVATE);
        return preferences.getBoolean(USER_SELECTED_PACKAGE_SPORT_FILTER, false);
    }

    public String getTveOperatorName() {
        return mSharedPreferences.getString(TVE_OPERATOR_NAME, "");
    }

    public void setTveOperatorName(final String operator) {
        getEditor().putString(TVE_OPERATOR_NAME, operator).apply();
    }

    /**
     * Logout logged in user and clear all user data stored in application
     *
     * @param loginTokenStore Login token store
     */
    public void setLogoutState(final LoginTokenStore loginTokenStore) {
        // The account is removed first and local data cleared next. apply updates memory at once,
        // so receivers of the broadcast already see the cleared values.
        loginTokenStore.logout(mContext);
        clearUserData();
        broadcastLogoutMessage(mContext);
    }

    /**
     * Notify local listeners that the user has been logged out
     */
    private void broadcastLogoutMessage(final Context context) {
        final Intent logoutIntent = new Intent(USER_IS_LOGGED_OUT_MESSAGE);
        // Delivered only to receivers registered in this process under USER_IS_LOGGED_OUT_MESSAGE.
        LocalBroadcastManager.getInstance(context).sendBroadcast(logoutIntent);
    }
}
