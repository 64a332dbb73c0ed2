/*
 * Application subclass that builds and caches the process-wide services at startup and hands them
 * to the rest of the app. onCreate sets the static instance before anything reads it, creates the
 * network generator before the REST APIs that use it, and then wires up foreground tracking,
 * connectivity, reminders, notification channels and push settings. Many services live in static
 * fields that are created lazily on first call. The GraphQL clients, account repository, channel
 * presenter and analytics tracker are built anew on each call. Static setters let other code
 * replace the cached REST APIs before the createOrGet methods would build them.
 */
package se.pelviren.bonnier.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;

import com.apollographql.apollo.ApolloClient;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.leaks.watch.LeakWatcher;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import java.util.Date;

import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.analytics.AnalyticsTracker;
import se.pelviren.bonnier.analytics.FirebaseAnalyticsTracker;
import se.pelviren.bonnier.analytics.PushSettingUpdate;
import se.pelviren.bonnier.analytics.SubscriptionListener;
import se.pelviren.bonnier.analytics.SubscriptionTypeUpdate;
import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.auth.ChannelListPresenter;
import se.pelviren.bonnier.auth.UserAccountRepository;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.database.AppExecutors;
import se.pelviren.bonnier.database.ReminderDatabase;
import se.pelviren.bonnier.favorites2.ApolloFavoritesRepository;
import se.pelviren.bonnier.favorites2.FavoritesDataSource;
import se.pelviren.bonnier.favorites2.TrackingFavoritesRepository;
import se.pelviren.bonnier.helpers.ConnectivityHelper;
import se.pelviren.bonnier.host.ConfigAPI;
import se.pelviren.bonnier.host.FeedbackAPI;
import se.pelviren.bonnier.host.PushNextAPI;
import se.pelviren.bonnier.host.TveOperatorsAPI;
import se.pelviren.bonnier.image.ImageLoaderHolder;
import se.pelviren.bonnier.model.messages.ServiceMessage;
import se.pelviren.bonnier.network.ApolloClientFactory;
import se.pelviren.bonnier.network.NetworkGenerator;
import se.pelviren.bonnier.channels.ApolloChannelSource;
import se.pelviren.bonnier.notifications.NotificationChannels;
import se.pelviren.bonnier.presenter.LogoutPresenter;
import se.pelviren.bonnier.util.PelvirenException;
import se.pelviren.bonnier.util.GtmAnalytics;

public class PelvirenApplication extends MultiDexApplication {

    public static final String TAG = "PelvirenApplication";

    private static AppConfig sAppConfiguration; // centralized configuration

    private static DeviceInfo sDeviceInfo; // device info

    private static UserSettings sUserSettings; // user settings
    private static NetworkGenerator sNetworkServiceGenerator; // creates the network APIs

    private static FeedbackAPI sFeedbackAPI;
    private static PushNextAPI sPushNextAPI;
    private static TveOperatorsAPI sTveOperatorsAPI;

    private static ConfigAPI sConfigAPI;

    /**
     * Assigned in onCreate from GtmAnalytics.initialize. getDataLayer returns null before that.
     */
    private static DataLayer sDataLayer; // used by the tag manager
    private static PelvirenApplication sPelvirenApplication; // application's instance

    /**
     * Starts with a default message, so getLastHelloBarMsg returns a non-null value until a caller
     * stores something else through setLastHelloBarMsg.
     */
    public static ServiceMessage sLastHelloBarMsg = new ServiceMessage("","","",false);
    public static boolean sHelloBarEnabled = true;

    /**
     * Assigned only in registerToListenToLogoutEvents. The logout receiver dereferences it.
     */
    private LogoutPresenter mLogoutPresenter;

    private ReminderRepository mReminderRepository;
    private ChannelListPresenter mChannelRepository;

    private ConnectivityHelper mConnectivityHelper;

    /**
     * A per-instance cache filled by createOrGetFavoritesRepo, unlike the static service caches.
     */
    private FavoritesDataSource mFavoritesRepository;

    /**
     * Application created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // getReminderRepository uses this rather than the static instance, so it can run before
        // sPelvirenApplication is assigned. deleteExpiredRemindersIfAny later depends on this
        // field.
        mReminderRepository = getReminderRepository();

        // Must come before every getter that reads sPelvirenApplication, such as
        // getAppConfiguration and getUserSettings. Otherwise those getters would pass null to
        // their init calls.
        sPelvirenApplication = this;

        // The createOrGet API methods use sNetworkServiceGenerator directly instead of this
        // getter, so it has to be assigned before they run.
        sNetworkServiceGenerator = getNetworkServiceGenerator();

        ApplicationHolder.setApplication(this);

        // tag manager logging
        sDataLayer = GtmAnalytics.initialize(this);
        // The result is discarded. The call only makes sure the tag manager singleton exists for
        // this context.
        TagManager.getInstance(this);

        ImageLoaderHolder.initialize(this);
        // Registers with ForegroundTracker. The foreground callback calls
        // PelvirenApplication.getInstance(), which is already set by this point.
        BackgroundServiceController.getInstance().initialize();

        // configure network connectivity helper
        mConnectivityHelper = new ConnectivityHelper(this);
        mConnectivityHelper.listenToNetworkChanges();

        // The ConfigAPI base URL comes from the pelviren.config.url system property, with a
        // built-in fallback. The other three APIs take their URLs from AppConfig.
        createOrGetConfigAPI();

        createOrGetFeedbackAPI();
        createOrGetPushNextAPI();
        createOrGetTveOperatorsAPI();
        //delete expired reminders in db
        deleteExpiredRemindersIfAny();
        // getChannelRepository already assigns this field itself and returns the same new
        // presenter.
        mChannelRepository = getChannelRepository();
        // notification channel configurations for the android OS
        NotificationChannels.initNotificationChannels(this);

        // Urban Airship
        boolean pushNotificationsEnabled = getAppConfiguration().getPushNotificationsEnabled();
        // One AppConfig flag drives both the Urban Airship user notification switch and the
        // analytics user property, so both show the same value at startup.
        configureUrbanAirship(pushNotificationsEnabled);
        getEventTracker().trackUserProperty(new PushSettingUpdate(pushNotificationsEnabled));
    }

    private void configureUrbanAirship(boolean pushNotificationsEnabled) {
        UAirship.shared().getPushManager().setUserNotificationsEnabled(pushNotificationsEnabled);
    }

    /**
     * Not called from onCreate. Calling it again replaces mLogoutPresenter with a new presenter
     * and hands it the same receiver.
     */
    public void registerToListenToLogoutEvents() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // register listener to logout message
        mLogoutPresenter = new LogoutPresenter(getAccountRepository(), getAppConfiguration(),
                                getUserSettings(), localBroadcastManager, getReminderRepository());
        mLogoutPresenter.registerToLogoutRequestMessage(logoutMessageReceiver);
    }

    //listen to logout requests
    private final BroadcastReceiver logoutMessageReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The sign-out analytics event is sent before logout runs. This receiver is only
            // handed out in registerToListenToLogoutEvents, after mLogoutPresenter has been
            // assigned.
            GtmAnalytics.sendSignOutEvent(getDataLayer());
            mLogoutPresenter.logout();
        }
    };

    /**
     * Delete expired reminders at application start.
     */
    protected void deleteExpiredRemindersIfAny() {
        long realityTimeDiff = getAppConfiguration().getRealityTimeDiff();

        Date date = new Date();
        // The offset is added to the device clock in milliseconds. Example: with a clock of
        // 1000000 and a diff of 60000, the cutoff passed to the repository is 1060000.
        date.setTime(System.currentTimeMillis() + realityTimeDiff);

        mReminderRepository.deleteExpiredRemindersIfAny(date.getTime());
    }

    public static PelvirenApplication getInstance() {
        // Defensive check
        if (sPelvirenApplication == null) {
            // This only logs a non-fatal report. The null is still returned, so callers must
            // handle it.
            Crashlytics.logException(new PelvirenException("Surprisingly application instance can be null!"));
        }
        return sPelvirenApplication;
    }

    /**
     * Created on first use and cached for the process. Needs sPelvirenApplication to be set.
     */
    public UserSettings getUserSettings() {
        if (sUserSettings == null) {
            sUserSettings = UserSettings.init(sPelvirenApplication);
        }
        return sUserSettings;
    }

    public NetworkGenerator getNetworkServiceGenerator() {
        if (sNetworkServiceGenerator == null) {
            sNetworkServiceGenerator = NetworkGenerator.init();
        }
        return sNetworkServiceGenerator;
    }

    public ConnectivityHelper getConnectivityHelper() {
        return mConnectivityHelper;
    }

    /**
     * Builds a new repository, GraphQL client and analytics tracker on every call. The listener
     * forwards each subscription-type change to analytics as a user property.
     */
    public UserAccountRepository getAccountRepository() {
        UserSettings userSettings = getUserSettings();
        ApolloClient accountGraphClient = getAccountGraphClient();
        AnalyticsTracker tracker = getEventTracker();
        SubscriptionListener listener = subscriptionTypes -> tracker.trackUserProperty(new SubscriptionTypeUpdate(subscriptionTypes));
        return new UserAccountRepository(accountGraphClient, userSettings, listener);
    }

    public DeviceInfo getDeviceInfo() {
        if (sDeviceInfo == null) {
            // Also forces UserSettings into existence, because DeviceInfo.init takes it.
            sDeviceInfo = DeviceInfo.init(sPelvirenApplication, getUserSettings());
        }
        return sDeviceInfo;
    }

    public AppConfig getAppConfiguration() {
        if (sAppConfiguration == null) {
            sAppConfiguration = AppConfig.init(sPelvirenApplication);
        }
        return sAppConfiguration;
    }

    public ConfigAPI createOrGetConfigAPI() {
        if (sConfigAPI == null) {
            sConfigAPI = sNetworkServiceGenerator.createConfigAPI(System.getProperty("pelviren.config.url", "https://config-api.example/"));
        }
        return sConfigAPI;
    }

    public ApolloClient getTveAccountGraphClient() {
        return createGraphQlClient(getAppConfiguration().getTveAccountGraphqlBaseUrl());
    }

    public ApolloClient getAccountGraphClient() {
        return createGraphQlClient(getAppConfiguration().getAccountGraphqlBaseUrl());
    }

    public ApolloClient getPelvirenGraphClient() {
        return createGraphQlClient(getAppConfiguration().getPelvirenGraphqlBaseUrl());
    }

    /**
     * Every caller gets a new client, configured with the locale's country code and the installed
     * version name.
     */
    private ApolloClient createGraphQlClient(String graphqlBaseUrl) {
        // Stays empty if the package lookup throws NameNotFoundException, so a failed lookup does
        // not stop the client from being created.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reads DeviceInfo, so the first client created also initializes DeviceInfo and
        // UserSettings.
        return ApolloClientFactory.createApolloClient(this, graphqlBaseUrl,
                getDeviceInfo().getCountryCodeFromLocale(), versionName);
    }

    public static DataLayer getDataLayer() {
        return sDataLayer;
    }

    public PushNextAPI createOrGetPushNextAPI() {
        // Because of the null check, an API stored earlier through setPushNextAPI is kept and
        // returned instead of a new one being built. The same applies to the feedback and TVE
        // operators APIs.
        if (sPushNextAPI == null) {
            sPushNextAPI = sNetworkServiceGenerator.createPushNextAPI(getAppConfiguration().getPushNextUrl());
        }
        return sPushNextAPI;
    }

    public FeedbackAPI createOrGetFeedbackAPI() {
        if (sFeedbackAPI == null) {
            sFeedbackAPI = sNetworkServiceGenerator.createFeedbackAPI(getAppConfiguration().getFeedbackUrl());
        }
        return sFeedbackAPI;
    }

    public TveOperatorsAPI createOrGetTveOperatorsAPI() {
        if (sTveOperatorsAPI == null) {
            sTveOperatorsAPI = sNetworkServiceGenerator.createTveOperatorsAPI(getAppConfiguration().getTveOperatorsServiceBaseUrl());
        }
        return sTveOperatorsAPI;
    }

    public PushManager getPushManager() {
        return UAirship.shared().getPushManager();
    }

    public AnalyticsTracker getEventTracker() {
        // Returns a new wrapper on each call around the shared FirebaseAnalytics instance.
        return new FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(this));
    }

    public static void setPushNextAPI(PushNextAPI pushNextAPI){
        sPushNextAPI = pushNextAPI;
    }

    public static void setFeedbackAPI(FeedbackAPI feedbackAPI){
        sFeedbackAPI = feedbackAPI;
    }

    public static void setLastHelloBarMsg(ServiceMessage lastHelloBarMsg){
        sLastHelloBarMsg = lastHelloBarMsg;
    }

    public static void setHelloBarEnabled(boolean helloBarEnabled){
        sHelloBarEnabled = helloBarEnabled;
    }

    public static void setTveOperatorsAPI(TveOperatorsAPI tveOperatorsAPI){
        sTveOperatorsAPI = tveOperatorsAPI;
    }

    public static ServiceMessage getLastHelloBarMsg(){
        return sLastHelloBarMsg;
    }

    public static boolean getHelloBarEnabled(){
        return sHelloBarEnabled;
    }

    protected StrictMode.ThreadPolicy getStrictModeThreadPolicy() {
        // Detects every thread violation, logs it and kills the process, while disk reads, disk
        // writes and custom slow calls are allowed through.
        StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .penaltyDeath()
                .permitDiskReads()
                .permitDiskWrites();
        builder.permitCustomSlowCalls();
        return builder.build();
    }

    private StrictMode.VmPolicy getStrictModeVmPolicy() {
        // Uses only penaltyLog, so the listed leak and file-URI checks are logged and never crash
        // the app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        builder.detectActivityLeaks();
        builder.detectLeakedSqlLiteObjects();
        builder.detectLeakedClosableObjects();
        builder.detectLeakedRegistrationObjects();
        builder.detectFileUriExposure();
        builder.penaltyLog();
        return builder.build();
    }

    /**
     * Installs multidex support.
     */
    @Override
    public void attachBaseContext (Context base) {
        super.attachBaseContext(base);
        // MultiDex needs the base context attached, so it runs after super.attachBaseContext and
        // before onCreate loads classes from the secondary dex files.
        MultiDex.install(this);
    }

    protected boolean isInLeakCanaryAnalyzerProcess() {
        return false;
    }

    protected void installLeakCanary() {
        LeakWatcher watcher = LeakWatcher.INSTANCE;
    }

    public ReminderRepository getReminderRepository() {
        // Each call looks the repository up again through ReminderRepository.getInstance, using
        // the database from getReminderDatabase.
        return ReminderRepository.getInstance(getReminderDatabase());
    }

    public ChannelListPresenter getChannelRepository() {
        final ApolloChannelSource source = new ApolloChannelSource(getPelvirenGraphClient());
        // Overwrites the field with a new presenter and channel source on every call, so earlier
        // callers keep holding the old instance.
        mChannelRepository = new ChannelListPresenter(source);
        return mChannelRepository;
    }

    private ReminderDatabase getReminderDatabase() {
        // A new AppExecutors is passed on every call.
        return ReminderDatabase.getInstance(this, new AppExecutors());
    }

    @NonNull
    public FavoritesDataSource createOrGetFavoritesRepo() {
        // Built once per application object. It wraps the GraphQL-backed favorites repository
        // together with an analytics tracker.
        if (mFavoritesRepository == null) {
            mFavoritesRepository = new TrackingFavoritesRepository(new ApolloFavoritesRepository(getPelvirenGraphClient()), getEventTracker());
        }
        return mFavoritesRepository;
    }



}
