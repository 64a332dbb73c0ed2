/*
 * Builds tag manager data layer events for screen views and user actions and pushes each one as a
 * key-value map. getDataLayer starts a container load on first use and keeps the returned data
 * layer in one static field, and callers pass that data layer into the send methods. Screen-view
 * methods build a slash-separated screen path from constant segments and from free-text titles
 * normalized by getTransformedTitleForTracking. The other methods push a fixed event name together
 * with their arguments under constant keys. The only state is the cached data layer; the loaded
 * container holder goes to ContainerManager from an asynchronous callback.
 */
package se.pelviren.bonnier.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.analytics.ContainerManager;
import se.pelviren.bonnier.analytics.VideoDescription;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;

public class GtmAnalytics {

    /**
     * Number of seconds initialize lets the container load run before its result callback fires
     * with whatever result is available.
     */
    private static final int CONTAINER_TIME_OUT = 2;

    /**
     * All members are static, so the private constructor keeps the class from being instantiated.
     */
    private GtmAnalytics() {
        // empty
    }

    /**
     * Shared data layer, set on the first getDataLayer call and returned unchanged by later calls;
     * initialize does not write it.
     */
    private static DataLayer mDataLayer;

    /**
     * Container id passed to the tag manager together with the bundled default container resource
     * in initialize.
     */
    private static final String GTM_CONTAINER_ID = "GTM-KTN2TX";
    public static final String TAG = "ad";

    /**
     * Returns the cached data layer, calling initialize only while the field is still null, so
     * later calls do not start another container load. The data layer comes back at once, before
     * the container callback has run.
     */
    public static DataLayer getDataLayer(Context context) {
        if (mDataLayer == null) {
            mDataLayer = initialize(context);
        }
        return mDataLayer;
    }

    /**
     * Starts an asynchronous container load and returns the tag manager's data layer without
     * waiting for it. A direct call does not update the cached field and starts another load, so
     * callers that want one load go through getDataLayer.
     */
    public static DataLayer initialize(Context context) {
        final TagManager tagManager = TagManager.getInstance(context);
        final PendingResult<ContainerHolder> containerHolderPendingResult;

        // Asks for a saved or downloaded container first and falls back to the bundled raw
        // resource when no other version is available.
        containerHolderPendingResult = tagManager.loadContainerPreferNonDefault(
                GTM_CONTAINER_ID, R.raw.gtm_ktn2tx);

        // The callback runs when the load finishes or when the timeout passes, whichever comes
        // first, and receives a holder in either case.
        containerHolderPendingResult.setResultCallback(
                containerHolder -> {
                    // The holder is handed to ContainerManager before the status check, so it is
                    // stored whether or not the load succeeded; the early return below only skips
                    // the second store.
                    ContainerManager.setContainerHolder(containerHolder);
                    containerHolder.getContainer();

                    if (!containerHolder.getStatus().isSuccess()) {
                        return;
                    }

                    ContainerManager.setContainerHolder(containerHolder);
                }

                , CONTAINER_TIME_OUT, TimeUnit.SECONDS);

        // Pushes made right after this return reach the data layer even when the container has not
        // finished loading.
        return tagManager.getDataLayer();
    }

    /**
     * Screen path segments. Each one begins with a slash so that joining them builds a path, for
     * example the help root followed by a help page.
     */
    private static final String SCREEN_START = "/";
    private static final String SCREEN_CONTINUE_WATCHING = "/fortsätt-titta";
    private static final String SCREEN_FAVORITES = "/kom-ihåg";
    private static final String SCREEN_BROWSE_FAMILY_AND_KIDS = "/familj-och-barn";
    private static final String SCREEN_BROWSE_KIDS = "/barn";
    private static final String SCREEN_BROWSE_MOVIES = "/film";
    private static final String SCREEN_BROWSE_SERIES = "/serier";
    private static final String SCREEN_BROWSE_TV_PROGRAM = "/tv-program";
    private static final String SCREEN_CHANNELS = "/kanaler";
    private static final String SCREEN_SPORT = "/sport";
    private static final String SCREEN_LOGIN = "/login";
    private static final String SCREEN_MY_ACCOUNT = "/mitt-konto";
    private static final String SCREEN_HELP = "/hjälp";
    private static final String SCREEN_CONTENT_DETAILS = "/kategorier";
    private static final String SCREEN_SERIES_SEASON = "/säsong";
    private static final String SCREEN_SERIES_EPISODE = "/episod";
    private static final String SCREEN_SPORT_GAME = "/spel";
    private static final String SCREEN_SPORT_TABLEAU = "/sport/tabla";
    private static final String SCREEN_SPORT_DISCOVERY = "/sport/upptack";
    /**
     * The path separator joins path levels, and the text separator joins an id to a normalized
     * title within one segment, as in 123-my-show.
     */
    private static final String SCREEN_PATH_SEPARATOR = "/";
    private static final String SCREEN_TEXT_SEPARATOR = "-";

    private static final String SCREEN_HELP_FAQ = "/vanliga-frågor";
    private static final String SCREEN_HELP_TERMS = "/villkor";
    private static final String SCREEN_HELP_GDPR = "/personuppgifter";
    private static final String SCREEN_HELP_ABOUT = "/om-appen";
    private static final String SCREEN_HELP_FEEDBACK = "/feedback";
    private static final String SCREEN_HELP_REGION = "/region";
    private static final String SCREEN_PROFILE = "/profilväljare";

    /**
     * Prefixes glued onto the profile values in sendSelectedProfile, giving for example "Selected
     * profile: Kids" and "Saved: true".
     */
    private static final String PREFIX_SELECTED_PROFILE = "Selected profile: ";
    private static final String PREFIX_SAVED_PROFILE = "Saved: ";

    /**
     * Turns a free-text title into a lowercase, hyphen-joined path segment. The input must be
     * non-null, because contains is called on it. Dashes are removed first, runs of whitespace are
     * then collapsed, and each remaining space becomes a hyphen. Example: "Star Wars – A New Hope"
     * loses the en dash to become "Star Wars  A New Hope", the double space collapses, and the
     * result is "star-wars-a-new-hope".
     */
    public static String getTransformedTitleForTracking(String screenTitle) {
        // En dashes are removed rather than turned into hyphens, so the spaces around them produce
        // a double space that the collapse step below reduces to one.
        if (screenTitle.contains("–")) {
            screenTitle = screenTitle.replaceAll("–", "");
        }

        // Hyphens inside words are removed entirely, so "Spider-Man" becomes "spiderman". This has
        // to run before spaces become hyphens, or it would erase the new separators.
        if (screenTitle.contains("-")) {
            screenTitle = screenTitle.replaceAll("-", "");
        }

        // Runs of two or more whitespace characters become one space, trim removes spaces at the
        // ends, and each space then becomes a hyphen. Lowercasing uses a fixed locale so the
        // result does not depend on the device language.
        return screenTitle.replaceAll("\\s{2,}", " ")
                .trim()
                .replace(" ", "-").toLowerCase(Locale.US);
    }

    /**
     * Each screen-view method pushes the screenView event with a screenName; this one sends the
     * profile chooser path unchanged.
     */
    public static void sendProfileChooserViewEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, SCREEN_PROFILE));
    }

    public static void sendStartViewEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, SCREEN_START));
    }

    public static void sendFavoritesPageViewEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, GtmAnalytics.SCREEN_FAVORITES));
    }

    public static void sendContinueWatchPageViewEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, GtmAnalytics.SCREEN_CONTINUE_WATCHING));
    }

    /**
     * Maps a browse category label to its screen path by comparing it, ignoring case, with the
     * localized menu titles read from resources. The four titles are checked in order and the
     * first match wins. A label that matches none returns an empty string, so callers then build
     * paths that start with the separator alone.
     */
    private static String getBrowseScreenCategory(Context context, String screenCategory) {
        final String menuTitleMovies = context.getResources().getString(R.string.menu_title_movies);
        final String menuTitleSeries = context.getString(R.string.menu_title_series);
        final String menuTitleChildren = context.getString(R.string.menu_title_family);
        final String menuTitleTvProgram = context.getString(R.string.menu_title_tv_program);
        String screenName ="";
        if(screenCategory.equalsIgnoreCase(menuTitleMovies)){
            screenName = SCREEN_BROWSE_MOVIES;
        }else if(screenCategory.equalsIgnoreCase(menuTitleSeries)){
            screenName = SCREEN_BROWSE_SERIES;
        }else if(screenCategory.equalsIgnoreCase(menuTitleChildren)){
            screenName = SCREEN_BROWSE_FAMILY_AND_KIDS;
        }else if(screenCategory.equalsIgnoreCase(menuTitleTvProgram)){
            screenName = SCREEN_BROWSE_TV_PROGRAM;
        }
     return screenName;

    }

    /**
     * The category must be non-null because equalsIgnoreCase is called on it; a label that matches
     * no menu title pushes an empty screen name.
     */
    public static void sendBrowseCategoryPageViewEvent(DataLayer dataLayer, Context context, String screenCategory) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, getBrowseScreenCategory(context, screenCategory)));
    }

    /**
     * Always adds the separator after the category, even when the theme is empty. A movie theme
     * "Drama Classics" gives "/film/drama-classics", while a null or empty theme gives "/film/"
     * with a trailing slash.
     */
    public static void sendBrowseThemePageViewEvent(DataLayer dataLayer, Context context, String themeCategory, String theme) {
        String screenName;
        screenName = getBrowseScreenCategory(context, themeCategory) + SCREEN_PATH_SEPARATOR;
        if (!TextUtils.isEmpty(theme)) {
            String transformedTitleForTracking = getTransformedTitleForTracking(theme);
            screenName += transformedTitleForTracking;
        }

        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, screenName));
    }

    /**
     * Unlike the theme variant, the separator is added only together with a non-empty genre, so an
     * empty genre gives just "/film" for the movie category.
     */
    public static void sendBrowseGenrePageViewEvent(DataLayer dataLayer, Context context, String themeCategory, String genre) {
        String screenName;
        screenName = getBrowseScreenCategory(context, themeCategory);
        if (!TextUtils.isEmpty(genre)) {
            final String transformedTitleForTracking = getTransformedTitleForTracking(genre);
            screenName += SCREEN_PATH_SEPARATOR;
            screenName += transformedTitleForTracking;
        }

        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, screenName));
    }

    /**
     * Builds "/sport" plus an optional normalized sport segment; for example "Ice Hockey" gives
     * "/sport/ice-hockey", and a null or empty name leaves "/sport".
     */
    public static void sendLiveSportViewEvent(DataLayer dataLayer, String sportName) {
        String screenName;
        screenName = GtmAnalytics.SCREEN_SPORT;
        if (!TextUtils.isEmpty(sportName)) {
            final String transformedTitleForTracking = getTransformedTitleForTracking(sportName);
            screenName += SCREEN_PATH_SEPARATOR;
            screenName += transformedTitleForTracking;
        }

        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, screenName));
    }

    /**
     * Same pattern as the sport view: "/kanaler" followed by "/" and the normalized channel name,
     * or "/kanaler" alone when the name is null or empty.
     */
    public static void sendLiveChannelViewEvent(DataLayer dataLayer, String channelName) {
        String screenName;
        screenName = GtmAnalytics.SCREEN_CHANNELS;

        if (!TextUtils.isEmpty(channelName)) {
            final String transformedTitleForTracking = getTransformedTitleForTracking(channelName);
            screenName += SCREEN_PATH_SEPARATOR;
            screenName = screenName + transformedTitleForTracking;
        }

        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, screenName));
    }

    public static void sendLoginPageViewEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, GtmAnalytics.SCREEN_LOGIN));
    }

    public static void sendHelpPageViewEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, GtmAnalytics.SCREEN_HELP));
    }

    /**
     * Help sub-pages append their segment to the help root, so this pushes
     * "/hjälp/vanliga-frågor"; the other help methods below differ only in the appended constant.
     */
    public static void sendHelpFAQPageViewEvent(DataLayer dataLayer) {
        String screenName = GtmAnalytics.SCREEN_HELP;
        screenName = screenName + SCREEN_HELP_FAQ;
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME,screenName));
    }

    public static void sendHelpTermsPageViewEvent(DataLayer dataLayer) {
        String screenName = GtmAnalytics.SCREEN_HELP;
        screenName = screenName + SCREEN_HELP_TERMS;
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME,screenName));
    }

    public static void sendGDPRPageViewEvent(DataLayer dataLayer) {
        String screenName = GtmAnalytics.SCREEN_HELP;
        screenName = screenName + SCREEN_HELP_GDPR;
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, screenName));
    }

    public static void sendHelpAboutPageViewEvent(DataLayer dataLayer) {
        String screenName = GtmAnalytics.SCREEN_HELP;
        screenName = screenName + SCREEN_HELP_ABOUT;
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, screenName));
    }

    public static void sendHelpFeedbackPageViewEvent(DataLayer dataLayer) {
        String screenName = GtmAnalytics.SCREEN_HELP;
        screenName = screenName + SCREEN_HELP_FEEDBACK;
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, screenName));
    }

    public static void sendHelpRegionPageViewEvent(DataLayer dataLayer) {
        String screenName = GtmAnalytics.SCREEN_HELP;
        screenName = screenName + SCREEN_HELP_REGION;
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, screenName));
    }

    public static void sendAccountViewEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, GtmAnalytics.SCREEN_MY_ACCOUNT));
    }

    /**
     * brandName is normalized without an emptiness check, so it must be non-null; "My Brand" gives
     * "/login/my-brand".
     */
    public static void sendTveLoginPageViewEvent(DataLayer dataLayer, String brandName) {

        String screenName;

        screenName = GtmAnalytics.SCREEN_LOGIN + SCREEN_PATH_SEPARATOR + getTransformedTitleForTracking(brandName);

        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, screenName));
    }

    /**
     * Chooses the screen path from the content type, compared ignoring case. Movies go under the
     * movies category and the four series-like types go under series; any other type, including
     * null, which matches none, is reported as a sport game. The title must be non-null for every
     * branch because each one normalizes it.
     */
    public static void sendContentDetailPageViewEvent(DataLayer dataLayer, String type, String id, String title, int season, int episode) {
        // A movie with id "42" and title "Some Film" pushes "/kategorier/film/42-some-film";
        // season and episode are not used in this branch.
        if (TargetType.MOVIE.getValue().equalsIgnoreCase(type)) {
            dataLayer.push(DataLayer.mapOf(
                    KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                    KEY_SCREEN_NAME, GtmAnalytics.SCREEN_CONTENT_DETAILS + SCREEN_BROWSE_MOVIES + SCREEN_PATH_SEPARATOR + id + SCREEN_TEXT_SEPARATOR + getTransformedTitleForTracking(title)
            ));
        } else if (TargetType.SERIES.getValue().equalsIgnoreCase(type) || TargetType.UNSCRIPTED_SERIES.getValue().equalsIgnoreCase(type) || TargetType.UNSCRIPTED_EPISODE.getValue().equalsIgnoreCase(type) || TargetType.EPISODE.getValue().equalsIgnoreCase(type)) {
            // The base series path; id "123" with title "My Show" gives
            // "/kategorier/serier/123-my-show".
            String screenName = GtmAnalytics.SCREEN_CONTENT_DETAILS + SCREEN_BROWSE_SERIES +
                    SCREEN_PATH_SEPARATOR + id + SCREEN_TEXT_SEPARATOR + getTransformedTitleForTracking(title);

            // Only when both numbers are zero is the bare series path pushed. If either is
            // non-zero, both are appended, so season 1 with episode 0 still yields
            // "/säsong-1/episod-0".
            if (season == 0 && episode == 0) {
                dataLayer.push(DataLayer.mapOf(
                        KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                        KEY_SCREEN_NAME, screenName));
            } else {
                // With season 2 and episode 5 the pushed name becomes
                // "/kategorier/serier/123-my-show/säsong-2/episod-5".
                screenName += ( SCREEN_SERIES_SEASON + SCREEN_TEXT_SEPARATOR + String.valueOf(season) + SCREEN_SERIES_EPISODE + SCREEN_TEXT_SEPARATOR + String.valueOf(episode));

                dataLayer.push(DataLayer.mapOf(
                        KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                        KEY_SCREEN_NAME, screenName));
            }
        } else {
            // The sport fallback uses the same id-title layout under the sport game path.
            dataLayer.push(DataLayer.mapOf(
                    KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                    KEY_SCREEN_NAME, getSportTrackingScreenName(id, title)));
        }
    }

    /**
     * Public so that other code can build the same name without pushing it. Id "77" and title
     * "Team A - Team B" drop the hyphen, collapse the spaces and give
     * "/sport/spel/77-team-a-team-b".
     */
    public static String getSportTrackingScreenName(String id, String title) {
        return GtmAnalytics.SCREEN_SPORT + SCREEN_SPORT_GAME + SCREEN_PATH_SEPARATOR + id + SCREEN_TEXT_SEPARATOR + getTransformedTitleForTracking(title);
    }

    /**
     * Same id-title layout as content details, but under the kids segment:
     * "/kategorier/barn/<id>-<normalized title>".
     */
    public static void sendKidsContentDetailPageViewEvent(DataLayer dataLayer, String id, String title){
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, GtmAnalytics.SCREEN_CONTENT_DETAILS + SCREEN_BROWSE_KIDS + SCREEN_PATH_SEPARATOR + id + SCREEN_TEXT_SEPARATOR + getTransformedTitleForTracking(title)
        ));
    }

    /**
     * Key under which every pushed map in this class names its event; screen views use the
     * screenView value below.
     */
    public static final String KEY_EVENT = "event";
    private static final String KEY_EVENT_TYPE_SCREEN_VIEW = "screenView";
    private static final String KEY_SCREEN_NAME = "screenName";

    /**
     * User variables. Sign-out resets the user type to the visitor value and pushes the provider
     * and subscription as null.
     */
    private static final String VARIABLE_USER_TYPE = "userType";
    private static final String VARIABLE_USER_ID = "userId";
    private static final String VARIABLE_VALUE_USER_TYPE = "visitor";
    private static final String VARIABLE_USER_PROVIDER = "userProvider";
    private static final String VARIABLE_USER_SUBSCRIPTION = "userSubscription";
    private static final String VARIABLE_LOGIN_RESULT = "result";
    private static final String VARIABLE_LOGIN_REASON = "reason";

    private static final String EVENT_VALUE_USER_TYPE_CHANGE = "userTypeChange";
    private static final String EVENT_VALUE_SIGN_IN_ATTEMPT = "signInAttempt";
    private static final String EVENT_VALUE_SIGN_IN_RESULT = "signInResult";
    private static final String EVENT_VALUE_APP_OPEN = "appOpen";
    private static final String EVENT_ACCOUNT_ACTION = "accountAction";

    /**
     * Public result values. sendSignInResultEvent pushes whatever result string it is given,
     * unchecked.
     */
    public static final String LOGIN_SUCCESS_MESSAGE = "success";
    public static final String LOGIN_FAILURE_MESSAGE = "failure";

    /**
     * Keys of the nested video map built by the reminder and share events; the id inside that map
     * uses KEY_ID, not KEY_VIDEO_ID.
     */
    public static final String KEY_VIDEO = "video";
    public static final String KEY_VIDEO_ID = "videoId";
    public static final String KEY_VIDEO_NAME = "name";
    public static final String KEY_VIDEO_CATEGORY = "category";
    public static final String KEY_VIDEO_BRAND = "brand";
    public static final String KEY_VIDEO_VARIANT = "variant";
    public static final String KEY_VIDEO_LENGTH = "length";
    /**
     * Tracking labels chosen by getVideoQualityGTM from the stored bitrate selection.
     */
    public static final String KEY_VIDEO_QUALITY_UNLIMITED = "Unlimited";
    public static final String KEY_VIDEO_QUALITY_WIFI = "Only Wifi";
    public static final String KEY_VIDEO_QUALITY_HIGH = "High";
    public static final String KEY_VIDEO_QUALITY_MEDIUM = "Medium";
    public static final String KEY_VIDEO_QUALITY_LOW = "Low";
    private static final String KEY_VIDEO_STREAMING_QUALITY = "streamingQualitySet";

    private static final String EVENT_ENABLE_REMINDER = "Enable reminder";
    private static final String EVENT_DISABLE_REMINDER = "Disable reminder";
    private static final String EVENT_RECEIVES_REMINDER_NOTIFICATION = "Receives reminder push notification";
    private static final String EVENT_ENGAGES_REMINDER_NOTIFICATION = "Engages reminder push notification";

    private static final String EVENT_STREAMING_QUALITY_CHANGE = "streamingQualityChange";

    private static final String SHARE_ACTION = "shareAction";
    private static final String EVENT_SHARE_ACTION = "share asset";
    private static final String SHARE_ACTION_TYPE = "Share click";

    private static final String EVENT_REVIEW = "review";
    private static final String VARIABLE_REVIEW_ACTION = "reviewAction";
    private static final String EVENT_VALUE_REVIEW_VIEW = "FavoritesView";
    private static final String EVENT_VALUE_REVIEW_CLICK_ON_REVIEW = "Click on Review C More";
    private static final String EVENT_VALUE_REVIEW_CLICK_ON_LATER = "Click on Later";
    private static final String EVENT_VALUE_REVIEW_CLOSE = "Close popup";

    public static final String KEY_CAST_TYPE = "castType";
    private static final String EVENT_CAST_START= "startChromecast";
    private static final String EVENT_CAST_END= "endChromecast";
    private static final String CAST_TYPE_CHROMECAST = "Chromecast";
    private static final String EVENT_ACTION_CAST = "castAction";
    private static final String EVENT_VALUE_CONNECT = "Connect";
    private static final String EVENT_VALUE_DISCONNECT = "Disconnect";

    private static final String EVENT_PERSONALIZATION = "continue-watching";
    private static final String EVENT_REMEMBER_ACTION = "rememberAction";
    private static final String EVENT_ACTION_REMEMBER_ASSET = "rememberAsset";

    private static final String EVENT_HELLO_BAR = "hellobarActivity";
    private static final String EVENT_ACTION_HELLO_BAR = "hellobarAction";

    /**
     * ITEM_PROGRAM and ITEM_PROGRAM_INDEX hold the same text as KEY_MODULE_PROGRAM_NAME and
     * KEY_MODULE_PROGRAM_INDEX, so both pairs write the same data layer keys.
     */
    private static final String ITEM_LIST_TITLE = "listTitle";

    private static final String ITEM_PROGRAM = "moduleProgramName";
    private static final String ITEM_PROGRAM_INDEX = "moduleProgramIndex";
    /*************************
     * Update current app dialog
     ***************************/
    private static final String EVENT_MESSAGE = "message";
    private static final String EVENT_MESSAGE_TYPE = "messageType";
    private static final String EVENT_MESSAGE_ACTION = "messageAction";
    private static final String EVENT_MESSAGE_TYPE_UPDATE_APP = "Update app";

    private static final String EVENT_SEARCH_RESULTS = "searchResults";
    private static final String KEY_SEARCH_VALUE = "searchValue";
    private static final String KEY_RESULT_HITS = "resultHits";
    private static final String KEY_SELECTED_PROFILE = "selectedProfile";
    private static final String KEY_SAVED_PROFILE = "savedProfile";
    private static final String EVENT_PROFILE = "profile";
    private static final String KEY_RESUME_PLAY_ASSET = "resumeplayAsset";
    private static final String KEY_RESUME_PLAY_POSITION = "resumeplayPosition";
    private static final String KEY_RESUME_PLAY_PROGRESS = "resumeplayProgress";
    private static final String EVENT_RESUME_PLAY_STREAM_START = "resumeplayStreamStart";
    private static final String EVENT_RESUME_PLAY_CLICK = "resumeplayClick";
    private static final String KEY_RESUME_PLAY_CLICK_ASSET = "resumeplayClickAsset";
    private static final String KEY_RESUME_PLAY_CLICK_POSITION = "resumeplayClickPosition";
    private static final String KEY_RESUME_PLAY_CLICK_ACTION = "resumeplayClickAction";

    /**
     * Public action labels for sendClickOnContinueWatch; the action argument is pushed as given.
     */
    public static final String KEY_ACTION_RESUME_PLAY_DONE = "Done";
    public static final String KEY_ACTION_RESUME_PLAY_REMOVE = "Remove";
    public static final String KEY_ACTION_RESUME_PLAY_RESUME_CLICK = "Resume click";
    public static final String KEY_ACTION_RESUME_PLAY_CANCEL = "Cancel";
    public static final String KEY_ACTION_RESUME_PLAY_MORE = "More";

    private static final String EVENT_CHANNEL_SWIPE = "channelSwipe";
    private static final String KEY_SWIPE_DIRECTION = "swipeDirection";
    private static final String KEY_SWIPE_TO_CHANNEL = "swipeToChannel";

    /**
     * Public direction values for sendChannelSwipeEvent, which pushes its direction argument
     * unchanged.
     */
    public static final String KEY_SWIPE_DIRECTION_LEFT = "Left";
    public static final String KEY_SWIPE_DIRECTION_RIGHT = "Right";

    /**
     * Progress key for kids continue-watch clicks; the value is the target percentage with a
     * percent sign appended.
     */
    private static final String KEY_KEEP_WATCHING_PROGRESS = "keepwatchingProgress";

    private static final String KEY_MODULE_PROGRAM_INDEX = "moduleProgramIndex";
    private static final String KEY_MODULE_PROGRAM_NAME = "moduleProgramName";

    /**
     * End-screen events share this event name and differ by action text; most also carry the
     * next-episode view type.
     */
    private static final String EVENT_PUSH_NEXT_CONTENT = "Endscreen";
    private static final String EVENT_ACTION_PUSH_NEXT_CONTENT = "endscreenAction";
    private static final String VIEW_TYPE = "endscreenViewType";
    private static final String VIEW_TYPE_NEXT_EPISODE = "Next episode";
    private static final String ENDSCREEN_CURRENT_ASSET = "endscreenCurrentAsset";

    private static final String EVENT_SPORT_FILTER_SUBMIT = "sportsFilterSubmit";
    private static final String KEY_SPORTS_FILTER_SUBMIT_OPTION = "sportsFilterSubmitOption";
    private static final String KEY_SPORTS_FILTER_SUBMIT_CHECKBOX = "sportsFilterSubmitCheckbox";

    private static final String KEY_SPORTS_MESSAGE_ACTION = "sportsMessageAction";
    private static final String KEY_SPORTS_SUBSCRIPTION = "subscription";

    /**
     * The leading space matters: these suffixes are glued onto a dialog type, so "Sport" plus the
     * view suffix gives "Sport dialog view".
     */
    public static final String KEY_ACTION_DIALOG_VIEW = " dialog view";
    public static final String KEY_ACTION_DIALOG_CLICK = " dialog CTA click";
    public static final String KEY_ACTION_DIALOG_CLOSE_CLICK = " dialog close click";

    public static final String KEY_SPORT_DIALOG_TYPE = "Sport";
    public static final String KEY_TV4_DIALOG_TYPE = "TV4";

    private static final String EVENT_DIALOG = "dialog";
    private static final String EVENT_ACTION_DIALOG = "dialogAction";

    private static final String EVENT_MODULE_INTERACTION = "moduleInteraction";

    /**
     * Screen category values for channel swipes, sport screens and the non-sport upsell dialog.
     */
    private static final String KEY_SCREEN_CATEGORY = "screenCategory";
    private static final String KEY_SCREEN_CATEGORY_CHANNELS = "Channels";
    private static final String KEY_SCREEN_CATEGORY_SPORT = "Sport";
    private static final String KEY_SCREEN_CATEGORY_TV4 = "TV4";

    private static final String KEY_SCREEN_SPORT_CDP_ACCESS = "sportCdpAccess";
    private static final String KEY_SCREEN_SPORTS_FILTER_OPTIONS = "screenSportsFilterOptions";
    private static final String KEY_SCREEN_SPORTS_FILTER_LENGTH = "screenSportsFilterLength";
    private static final String KEY_DAYS_TO_EVENT = "daysToEvent";
    private static final String KEY_MODULE_NAME = "moduleName";
    private static final String KEY_MODULE_INDEX = "moduleIndex";
    public static final String KEY_SELECTED_PROFILE_ADULT = "Adult";
    public static final String KEY_SELECTED_PROFILE_KIDS = "Kids";
    public static final String KEY_PROGRAM_ASSET_SEASON = "programAssetSeason";

    /**
     * Id key inside the nested video maps of the reminder and share events.
     */
    public static final String KEY_ID="id";



    /**
     * The quality string is pushed unchanged under the streaming-quality key with its own change
     * event.
     */
    public static void sendStreamingQuality(DataLayer dataLayer, String quality) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_STREAMING_QUALITY_CHANGE,
                KEY_VIDEO_STREAMING_QUALITY, quality));
    }

    /**
     * Takes no user data: the type becomes the visitor constant and the provider and subscription
     * keys are pushed with explicit null values.
     */
    public static void sendSignOutEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_VALUE_USER_TYPE_CHANGE,
                VARIABLE_USER_TYPE, VARIABLE_VALUE_USER_TYPE,
                VARIABLE_USER_PROVIDER, null,
                VARIABLE_USER_SUBSCRIPTION, null)
        );
    }

    /**
     * userId is pushed as given, so a null or empty id goes into the data layer unchanged.
     */
    public static void sendSignInAttemptEvent(DataLayer dataLayer, String userId) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_VALUE_SIGN_IN_ATTEMPT,
                VARIABLE_USER_ID, userId)
        );
    }

    /**
     * Same shape as the sign-in attempt, but with the app-open event name.
     */
    public static void sendAppOpenEvent(DataLayer dataLayer, String userId) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_VALUE_APP_OPEN,
                VARIABLE_USER_ID, userId)
        );
    }

    /**
     * A null or empty error message is replaced by the library's not-present marker, which removes
     * the reason key, so a reason from an earlier failure is not kept for a later result.
     */
    public static void sendSignInResultEvent(DataLayer dataLayer, String result, String errorMessage) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_VALUE_SIGN_IN_RESULT,
                VARIABLE_LOGIN_RESULT, result,
                VARIABLE_LOGIN_REASON, TextUtils.isEmpty(errorMessage) ? DataLayer.OBJECT_NOT_PRESENT : errorMessage)
        );
    }

    /**
     * Reminder events nest the video fields under the video key. videoDescription must be non-null
     * because its getters are called directly, and the length is always pushed as null.
     */
    public static void sendEventReminderEnabled(DataLayer dataLayer, VideoDescription videoDescription) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_ENABLE_REMINDER,
                KEY_VIDEO, DataLayer.mapOf(
                        KEY_ID, videoDescription.getId(),
                        KEY_VIDEO_NAME, videoDescription.getName(),
                        KEY_VIDEO_CATEGORY, videoDescription.getCategory(),
                        KEY_VIDEO_BRAND, videoDescription.getBrand(),
                        KEY_VIDEO_VARIANT, videoDescription.getVariant(),
                        KEY_VIDEO_LENGTH, null)
                ));
    }

    /**
     * Same nested video map as the enable event, with the disable event name.
     */
    public static void sendEventReminderDisabled(DataLayer dataLayer, VideoDescription videoDescription) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_DISABLE_REMINDER,
                KEY_VIDEO, DataLayer.mapOf(
                        KEY_ID, videoDescription.getId(),
                        KEY_VIDEO_NAME, videoDescription.getName(),
                        KEY_VIDEO_CATEGORY, videoDescription.getCategory(),
                        KEY_VIDEO_BRAND, videoDescription.getBrand(),
                        KEY_VIDEO_VARIANT, videoDescription.getVariant(),
                        KEY_VIDEO_LENGTH, null)
                ));
    }

    /**
     * Same nested video map, with the event name for a received reminder notification.
     */
    public static void sendEventReminderReceived(DataLayer dataLayer, VideoDescription videoDescription) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_RECEIVES_REMINDER_NOTIFICATION,
                KEY_VIDEO, DataLayer.mapOf(
                        KEY_ID, videoDescription.getId(),
                        KEY_VIDEO_NAME, videoDescription.getName(),
                        KEY_VIDEO_CATEGORY, videoDescription.getCategory(),
                        KEY_VIDEO_BRAND, videoDescription.getBrand(),
                        KEY_VIDEO_VARIANT, videoDescription.getVariant(),
                        KEY_VIDEO_LENGTH, null)
                ));
    }

    /**
     * Same nested video map, with the event name for an engaged reminder notification.
     */
    public static void sendEventReminderEngaged(DataLayer dataLayer, VideoDescription videoDescription) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_ENGAGES_REMINDER_NOTIFICATION,
                KEY_VIDEO, DataLayer.mapOf(
                        KEY_ID, videoDescription.getId(),
                        KEY_VIDEO_NAME, videoDescription.getName(),
                        KEY_VIDEO_CATEGORY, videoDescription.getCategory(),
                        KEY_VIDEO_BRAND, videoDescription.getBrand(),
                        KEY_VIDEO_VARIANT, videoDescription.getVariant(),
                        KEY_VIDEO_LENGTH, null)
                ));
    }

    /**
     * Adds the share action type next to the event and leaves the length key out of the nested
     * video map, unlike the reminder events.
     */
    public static void sendShareEvent(DataLayer dataLayer, VideoDescription videoDescription) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_SHARE_ACTION,
                SHARE_ACTION, SHARE_ACTION_TYPE,
                KEY_VIDEO, DataLayer.mapOf(
                        KEY_ID, videoDescription.getId(),
                        KEY_VIDEO_NAME, videoDescription.getName(),
                        KEY_VIDEO_CATEGORY, videoDescription.getCategory(),
                        KEY_VIDEO_BRAND, videoDescription.getBrand(),
                        KEY_VIDEO_VARIANT, videoDescription.getVariant())
                ));
    }

    /**
     * Reads the user's maximum stream bitrate selection from the application instance each time it
     * is called. Values 0, 1, 2 and 4 get their own label, and 3 or any other value falls to the
     * default and yields "Medium". The empty starting value is never returned, because the switch
     * has a default branch.
     */
    public static String getVideoQualityGTM() {
        String qualityValue = "";
        int qualityVal = PelvirenApplication.getInstance().getUserSettings().getUserMaxStreamBitrateSelection();

        // maps the stored bitrate selection to its tracking label
        switch (qualityVal) {
            case 0:
                qualityValue = KEY_VIDEO_QUALITY_WIFI;
                break;
            case 1:
                qualityValue = KEY_VIDEO_QUALITY_UNLIMITED;
                break;
            case 2:
                qualityValue = KEY_VIDEO_QUALITY_HIGH;
                break;
            case 4:
                qualityValue = KEY_VIDEO_QUALITY_LOW;
                break;
            default:
                qualityValue = KEY_VIDEO_QUALITY_MEDIUM;
                break;
        }
        return qualityValue;
    }

    /**
     * The four review methods share the review event name and differ only in the review action
     * value.
     */
    public static void sendReviewPopUpViewEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                    KEY_EVENT, EVENT_REVIEW,
                    VARIABLE_REVIEW_ACTION, EVENT_VALUE_REVIEW_VIEW)
            );
        }

    public static void sendClickOnReviewEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_REVIEW,
                VARIABLE_REVIEW_ACTION, EVENT_VALUE_REVIEW_CLICK_ON_REVIEW)
        );
    }

    public static void sendClickOnReviewLaterEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_REVIEW,
                VARIABLE_REVIEW_ACTION, EVENT_VALUE_REVIEW_CLICK_ON_LATER)
        );
    }

    public static void sendClickOnCloseReviewEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_REVIEW,
                VARIABLE_REVIEW_ACTION, EVENT_VALUE_REVIEW_CLOSE)
        );
    }

    /**
     * Connecting sends the cast type; disconnecting below pushes it as null.
     */
    public static void sendConnectedToCastEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_CAST_START,
                EVENT_ACTION_CAST, EVENT_VALUE_CONNECT,
                KEY_CAST_TYPE, CAST_TYPE_CHROMECAST)
        );
    }

    public static void sendDisconnectedFromCastEvent(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_CAST_END,
                EVENT_ACTION_CAST, EVENT_VALUE_DISCONNECT,
                KEY_CAST_TYPE, null)
        );
    }

    /**
     * Shown, next-episode click and watch-again differ only in the action text and all carry the
     * next-episode view type.
     */
    public static void sendPNCShown(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_PUSH_NEXT_CONTENT,
                EVENT_ACTION_PUSH_NEXT_CONTENT, "view",
                VIEW_TYPE, VIEW_TYPE_NEXT_EPISODE)
        );
    }

    public static void sendClickOnNextEpisode(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_PUSH_NEXT_CONTENT,
                EVENT_ACTION_PUSH_NEXT_CONTENT, "Next episode click",
                VIEW_TYPE, VIEW_TYPE_NEXT_EPISODE)
        );
    }

    public static void sendClickOnWatchAgain(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_PUSH_NEXT_CONTENT,
                EVENT_ACTION_PUSH_NEXT_CONTENT, "Reload video click",
                VIEW_TYPE, VIEW_TYPE_NEXT_EPISODE)
        );
    }

    /**
     * A non-null target yields its title, the text "del" and its episode, so title "My Show" with
     * episode 3 gives "My Showdel3"; a null target gives an empty string.
     */
    public static void sendAutoplayNextEpisode(DataLayer dataLayer, Target target) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_PUSH_NEXT_CONTENT,
                EVENT_ACTION_PUSH_NEXT_CONTENT, "Video autoplay",
                VIEW_TYPE, VIEW_TYPE_NEXT_EPISODE,
                ENDSCREEN_CURRENT_ASSET, target != null? target.getTitle() + "del" + target.getEpisode() : "")
        );
    }

    /**
     * Unlike the other end-screen events, this push carries no view type key.
     */
    public static void sendCancelledAutoplay(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_PUSH_NEXT_CONTENT,
                EVENT_ACTION_PUSH_NEXT_CONTENT, "Cancelled autoplay")
        );
    }

    /**
     * The screen category goes under the account-action key, with a fixed view action; the click
     * variant below changes only the action.
     */
    public static void sendUserSeesHelloBar(DataLayer dataLayer, String screenCategory) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_HELLO_BAR,
                EVENT_ACTION_HELLO_BAR, "FavoritesView",
                EVENT_ACCOUNT_ACTION, screenCategory)
        );
    }

    public static void sendUserClicksHelloBar(DataLayer dataLayer, String screenCategory) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_HELLO_BAR,
                EVENT_ACTION_HELLO_BAR, "Click",
                EVENT_ACCOUNT_ACTION, screenCategory)
        );
    }

    /**
     * The program name is written under the same key that module interactions use for the program
     * name.
     */
    public static void sendAddAssetToFavorites(DataLayer dataLayer, String programName) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_REMEMBER_ACTION,
                EVENT_ACTION_REMEMBER_ASSET, "Saved as favorite",
                ITEM_PROGRAM, programName)
        );
    }

    public static void sendRemoveAssetFromFavorites(DataLayer dataLayer, String programName) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_REMEMBER_ACTION,
                EVENT_ACTION_REMEMBER_ASSET, "Removed as favorite",
                ITEM_PROGRAM, programName)
        );
    }

    /**
     * Tracks a click in a personalized list; the index is pushed as given, with no offset applied.
     */
    public static void sendClickOnFavoriteItem(DataLayer dataLayer, String title, int moduleProgramIndex) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_PERSONALIZATION,
                ITEM_LIST_TITLE, "Favourite list",
                ITEM_PROGRAM, title,
                KEY_MODULE_PROGRAM_INDEX, moduleProgramIndex)
        );
    }

    public static void sendClickOnContinueWatchingItem(DataLayer dataLayer, String title, int moduleProgramIndex) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_PERSONALIZATION,
                ITEM_LIST_TITLE, "Keep watching list",
                ITEM_PROGRAM, title,
                KEY_MODULE_PROGRAM_INDEX, moduleProgramIndex)
        );
    }

    /**
     * Pushes the same keys and values as sendClickOnFavoriteItem, so the data layer cannot tell
     * which of the two was called.
     */
    public static void sendClickOnFavoriteItemOnStart(DataLayer dataLayer, String title, int moduleProgramIndex) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_PERSONALIZATION,
                ITEM_LIST_TITLE, "Favourite list",
                ITEM_PROGRAM, title,
                KEY_MODULE_PROGRAM_INDEX, moduleProgramIndex)
        );
    }

    /**
     * Pushes the same keys and values as sendClickOnContinueWatchingItem.
     */
    public static void sendClickOnContinueWatchingItemOnStart(DataLayer dataLayer, String title, int moduleProgramIndex) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_PERSONALIZATION,
                ITEM_LIST_TITLE, "Keep watching list",
                ITEM_PROGRAM, title,
                KEY_MODULE_PROGRAM_INDEX, moduleProgramIndex)
        );
    }


    /**
     * Both update-dialog methods use the message event with the update-app type and differ only in
     * the action text.
     */
    public static void sendCloseCurrentVersionDialog(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_MESSAGE,
                EVENT_MESSAGE_TYPE, EVENT_MESSAGE_TYPE_UPDATE_APP,
                EVENT_MESSAGE_ACTION, "Close")
        );
    }

    public static void sendGoToStoreCurrentVersionDialog(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_MESSAGE,
                EVENT_MESSAGE_TYPE, EVENT_MESSAGE_TYPE_UPDATE_APP,
                EVENT_MESSAGE_ACTION, "Go to Google Play")
        );
    }

    /**
     * Uses literal key strings that equal the module-interaction constants. The module index is
     * fixed at 1 and the category at "Start", and the screenName argument goes in as the program
     * name.
     */
    public static void sendClickOnShowcaseItem(DataLayer dataLayer, String screenName, int index) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, "moduleInteraction",
                "moduleName", "Mosaic module",
                "moduleIndex", 1,
                "moduleProgramName", screenName,
                "moduleProgramIndex", index,
                "screenCategory", "Start")
        );
    }

    /**
     * Module name, index and list position come from the target, which must be non-null; the
     * category is fixed to the kids profile value.
     */
    public static void sendClickOnKidsCarouselTargets(DataLayer dataLayer, Target target) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, "moduleInteraction",
                KEY_MODULE_NAME, target.getModuleName(),
                KEY_MODULE_INDEX, target.getModuleIndex(),
                KEY_MODULE_PROGRAM_NAME, target.getTitle(),
                KEY_MODULE_PROGRAM_INDEX, target.getListIndex(),
                KEY_SCREEN_CATEGORY, KEY_SELECTED_PROFILE_KIDS
        ));
    }

    /**
     * Fixed module name and index 1; progress is the target percentage with "%" appended, so 40
     * becomes "40%".
     */
    public static void sendClickOnKidsContinueWatchCarouselTargets(DataLayer dataLayer, Target target) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, "moduleInteraction",
                KEY_MODULE_NAME, "Fortsätt titta",
                KEY_MODULE_INDEX, 1,
                KEY_MODULE_PROGRAM_NAME, target.getTitle(),
                KEY_MODULE_PROGRAM_INDEX, target.getListIndex(),
                KEY_KEEP_WATCHING_PROGRESS, target.getPercentage()+"%",
                KEY_SCREEN_CATEGORY, KEY_SELECTED_PROFILE_KIDS
        ));
    }

    /**
     * Like the kids carousel, but the screen category is read from the target rather than fixed.
     */
    public static void sendClickOnBrowseCarouselTargets(DataLayer dataLayer, Target target) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, "moduleInteraction",
                KEY_MODULE_NAME, target.getModuleName(),
                KEY_MODULE_INDEX, target.getModuleIndex(),
                KEY_MODULE_PROGRAM_NAME, target.getTitle(),
                KEY_MODULE_PROGRAM_INDEX, target.getListIndex(),
                KEY_SCREEN_CATEGORY, target.getScreenCategory()
        ));
    }

    /**
     * Fixed module name, index 1 and the "Keep watching" category; only the title and list index
     * come from the target.
     */
    public static void sendClickOnContinueWatchListTargets(DataLayer dataLayer, Target target) {
        String inContinueWatcherCategory = "Keep watching";
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, "moduleInteraction",
                KEY_MODULE_NAME, "Fortsätt titta",
                KEY_MODULE_INDEX, 1,
                KEY_MODULE_PROGRAM_NAME, target.getTitle(),
                KEY_MODULE_PROGRAM_INDEX, target.getListIndex(),
                KEY_SCREEN_CATEGORY, inContinueWatcherCategory
        ));
    }

    /**
     * Fixed module name, index 2 and the "My list" category.
     */
    public static void sendClickOnFavoriteListTargets(DataLayer dataLayer, Target target) {
        String screenCategory = "My list";

        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, "moduleInteraction",
                KEY_MODULE_NAME, "Film och Serier",
                KEY_MODULE_INDEX, 2,
                KEY_MODULE_PROGRAM_NAME, target.getTitle(),
                KEY_MODULE_PROGRAM_INDEX, target.getListIndex(),
                KEY_SCREEN_CATEGORY, screenCategory
        ));
    }

    /**
     * Takes the title and index directly instead of a target; the module index is fixed at 1 and
     * the category at "My list".
     */
    public static void sendClickOnReminderListTargets(DataLayer dataLayer, String title, int listIndex) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, "moduleInteraction",
                KEY_MODULE_NAME, "Påminnelser",
                KEY_MODULE_INDEX, 1,
                KEY_MODULE_PROGRAM_NAME, title,
                KEY_MODULE_PROGRAM_INDEX, listIndex,
                KEY_SCREEN_CATEGORY, "My list"
        ));
    }

    /**
     * The search phrase and hit count are pushed unchanged; zero hits are sent like any other
     * count.
     */
    public static void sendSearchResultFound(DataLayer dataLayer, String searchPhrase, int hits) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_SEARCH_RESULTS,
                KEY_SEARCH_VALUE, searchPhrase,
                KEY_RESULT_HITS, hits
        ));
    }

    /**
     * Both values are prefixed text, so a kids profile that was saved gives "Selected profile:
     * Kids" and "Saved: true".
     */
    public static void sendSelectedProfile(DataLayer dataLayer, String selectedProfile, boolean profileSaved) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_PROFILE,
                KEY_SELECTED_PROFILE, PREFIX_SELECTED_PROFILE + selectedProfile,
                KEY_SAVED_PROFILE, PREFIX_SAVED_PROFILE + profileSaved
        ));
    }

    /**
     * The rank argument is written under the progress key, and the screen name and category are
     * pushed as given, without normalization.
     */
    public static void sendStreamStartFromContinueWatch(DataLayer dataLayer, String programId, int position, int rank, String screenName, String screenCategory) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_RESUME_PLAY_STREAM_START,
                KEY_RESUME_PLAY_ASSET, programId,
                KEY_RESUME_PLAY_POSITION, position,
                KEY_RESUME_PLAY_PROGRESS, rank,
                KEY_SCREEN_NAME, screenName,
                KEY_SCREEN_CATEGORY, screenCategory
        ));
    }

    /**
     * Records which action was taken on a continue-watch item, along with its program id and
     * position.
     */
    public static void sendClickOnContinueWatch(DataLayer dataLayer, String programId, int position, String action, String screenName, String screenCategory) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_RESUME_PLAY_CLICK,
                KEY_RESUME_PLAY_CLICK_ASSET, programId,
                KEY_RESUME_PLAY_CLICK_POSITION, position,
                KEY_RESUME_PLAY_CLICK_ACTION, action,
                KEY_SCREEN_NAME, screenName,
                KEY_SCREEN_CATEGORY, screenCategory
        ));
    }

    /**
     * Direction and channel name are pushed unchanged, always with the channels screen category.
     */
    public static void sendChannelSwipeEvent(DataLayer dataLayer, String direction, String channelName) {
            dataLayer.push(DataLayer.mapOf(
                    KEY_EVENT, EVENT_CHANNEL_SWIPE,
                    KEY_SWIPE_DIRECTION, direction,
                    KEY_SWIPE_TO_CHANNEL, channelName,
                    KEY_SCREEN_CATEGORY, KEY_SCREEN_CATEGORY_CHANNELS
            ));
    }

    public static void sendDiscoveryScreenView(DataLayer dataLayer) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, SCREEN_SPORT_DISCOVERY
        ));
    }

    /**
     * Pairs the sport schedule screen path with the filter options text and the number of filters.
     */
    public static void sendTableauScreenView(DataLayer dataLayer, String screenSportsFilterOptions, int screenSportsFilterLength) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, SCREEN_SPORT_TABLEAU,
                KEY_SCREEN_SPORTS_FILTER_OPTIONS, screenSportsFilterOptions,
                KEY_SCREEN_SPORTS_FILTER_LENGTH, screenSportsFilterLength
        ));
    }

    /**
     * The screen name is only the normalized title, with no path prefix, so "Team A vs Team B"
     * gives "team-a-vs-team-b".
     */
    public static void sendSportCDPScreenView(DataLayer dataLayer, String titleName, long daysLeftToEvent) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, KEY_EVENT_TYPE_SCREEN_VIEW,
                KEY_SCREEN_NAME, getTransformedTitleForTracking(titleName),
                KEY_SCREEN_CATEGORY, KEY_SCREEN_CATEGORY_SPORT,
                KEY_DAYS_TO_EVENT, daysLeftToEvent
        ));
    }

    /**
     * Sends one filter option and whether its checkbox ended up selected.
     */
    public static void sendSportFilterSubmitEvent(DataLayer dataLayer, String sportName, boolean selected) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, EVENT_SPORT_FILTER_SUBMIT,
                KEY_SPORTS_FILTER_SUBMIT_OPTION, sportName,
                KEY_SPORTS_FILTER_SUBMIT_CHECKBOX, selected
        ));
    }

    /**
     * Module interaction fixed to the sport schedule screen and sport category; names and indexes
     * are pushed as given.
     */
    public static void sendTableauModuleView(DataLayer dataLayer, String componentName, int componentIndex, String itemName, int itemIndex) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, "moduleInteraction",
                KEY_MODULE_NAME, componentName,
                KEY_MODULE_INDEX, componentIndex,
                KEY_MODULE_PROGRAM_NAME, itemName,
                KEY_MODULE_PROGRAM_INDEX, itemIndex,
                KEY_SCREEN_NAME, SCREEN_SPORT_TABLEAU,
                KEY_SCREEN_CATEGORY, KEY_SCREEN_CATEGORY_SPORT
        ));
    }

    /**
     * Same shape as the schedule module view, but tied to the sport discovery screen.
     */
    public static void sendDiscoveryModuleView(DataLayer dataLayer, String componentName, int componentIndex, String itemName, int itemIndex) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, "moduleInteraction",
                KEY_MODULE_NAME, componentName,
                KEY_MODULE_INDEX, componentIndex,
                KEY_MODULE_PROGRAM_NAME, itemName,
                KEY_MODULE_PROGRAM_INDEX, itemIndex,
                KEY_SCREEN_NAME, SCREEN_SPORT_DISCOVERY,
                KEY_SCREEN_CATEGORY, KEY_SCREEN_CATEGORY_SPORT
        ));
    }

    /**
     * isSport picks the dialog type prefix, the screen path and the category together. The
     * offering is pushed under the subscription key in both branches, even when the dialog is not
     * the sport one.
     */
    public static void sendUpsellDialogView(DataLayer dataLayer, boolean isSport, String sportOffering) {
        if(isSport) {
            dataLayer.push(DataLayer.mapOf(
                    KEY_EVENT, EVENT_DIALOG,
                    EVENT_ACTION_DIALOG, KEY_SPORT_DIALOG_TYPE + KEY_ACTION_DIALOG_VIEW,
                    KEY_SPORTS_SUBSCRIPTION, sportOffering,
                    KEY_SCREEN_NAME, SCREEN_SPORT_DISCOVERY,
                    KEY_SCREEN_CATEGORY, KEY_SCREEN_CATEGORY_SPORT
            ));
        } else {
            // The non-sport branch uses the other dialog type, the TV program browse path and its
            // matching category.
            dataLayer.push(DataLayer.mapOf(
                    KEY_EVENT, EVENT_DIALOG,
                    EVENT_ACTION_DIALOG, KEY_TV4_DIALOG_TYPE + KEY_ACTION_DIALOG_VIEW,
                    KEY_SPORTS_SUBSCRIPTION, sportOffering,
                    KEY_SCREEN_NAME, SCREEN_BROWSE_TV_PROGRAM,
                    KEY_SCREEN_CATEGORY, KEY_SCREEN_CATEGORY_TV4
            ));
        }
    }

    /**
     * Same branching as the view event, with the CTA-click suffix.
     */
    public static void sendUpsellDialogClick(DataLayer dataLayer, boolean isSport, String sportOffering) {
        if(isSport) {
            dataLayer.push(DataLayer.mapOf(
                    KEY_EVENT, EVENT_DIALOG,
                    EVENT_ACTION_DIALOG, KEY_SPORT_DIALOG_TYPE + KEY_ACTION_DIALOG_CLICK,
                    KEY_SPORTS_SUBSCRIPTION, sportOffering,
                    KEY_SCREEN_NAME, SCREEN_SPORT_DISCOVERY,
                    KEY_SCREEN_CATEGORY, KEY_SCREEN_CATEGORY_SPORT
            ));
        } else {
            dataLayer.push(DataLayer.mapOf(
                    KEY_EVENT, EVENT_DIALOG,
                    EVENT_ACTION_DIALOG, KEY_TV4_DIALOG_TYPE + KEY_ACTION_DIALOG_CLICK,
                    KEY_SPORTS_SUBSCRIPTION, sportOffering,
                    KEY_SCREEN_NAME, SCREEN_BROWSE_TV_PROGRAM,
                    KEY_SCREEN_CATEGORY, KEY_SCREEN_CATEGORY_TV4
            ));
        }
    }

    /**
     * Same branching, with the close-click suffix.
     */
    public static void sendUpsellDialogClose(DataLayer dataLayer, boolean isSport, String sportOffering) {
        if(isSport) {
            dataLayer.push(DataLayer.mapOf(
                    KEY_EVENT, EVENT_DIALOG,
                    EVENT_ACTION_DIALOG, KEY_SPORT_DIALOG_TYPE + KEY_ACTION_DIALOG_CLOSE_CLICK,
                    KEY_SPORTS_SUBSCRIPTION, sportOffering,
                    KEY_SCREEN_NAME, SCREEN_SPORT_DISCOVERY,
                    KEY_SCREEN_CATEGORY, KEY_SCREEN_CATEGORY_SPORT
            ));
        } else {
            dataLayer.push(DataLayer.mapOf(
                    KEY_EVENT, EVENT_DIALOG,
                    EVENT_ACTION_DIALOG, KEY_TV4_DIALOG_TYPE + KEY_ACTION_DIALOG_CLOSE_CLICK,
                    KEY_SPORTS_SUBSCRIPTION, sportOffering,
                    KEY_SCREEN_NAME, SCREEN_BROWSE_TV_PROGRAM,
                    KEY_SCREEN_CATEGORY, KEY_SCREEN_CATEGORY_TV4
            ));
        }
    }

    /**
     * Unlike sendSportCDPScreenView, the event name is used as the screen name without
     * normalization, next to the days-to-event count.
     */
    public static void sendCDPModuleInteraction(DataLayer dataLayer, String componentName, int componentIndex, String itemName, int itemIndex, long sportEventDaysLeft, String sportEventName) {
        dataLayer.push(DataLayer.mapOf(
                KEY_EVENT, "moduleInteraction",
                KEY_MODULE_NAME, componentName,
                KEY_MODULE_INDEX, componentIndex,
                KEY_MODULE_PROGRAM_NAME, itemName,
                KEY_MODULE_PROGRAM_INDEX, itemIndex,
                KEY_DAYS_TO_EVENT, sportEventDaysLeft,
                KEY_SCREEN_NAME, sportEventName,
                KEY_SCREEN_CATEGORY, KEY_SCREEN_CATEGORY_SPORT
        ));
    }

}
