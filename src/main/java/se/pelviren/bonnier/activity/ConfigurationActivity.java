/*
 * Runs the startup screen: it checks Google Play services, fetches the app configuration for a
 * locale and, if the market region is not yet known, looks up the user's region at the same time.
 * Four fields hold the shared state: mRegionFound, mConfigurationData, sInitialLocale and
 * mPlayServicesUpToDate. onCreate picks the first locale and may preset the region flag. Each
 * onResume calls checkPlayServices, which calls fetchData, and onStop cancels the fetch. The
 * version check runs only when configuration data and a known region are both present, either in
 * onDataSuccess or in onUserRegion. It ends in a force-update dialog or in ProfileActivity with
 * the launch URI forwarded, while failures show a retry dialog whose retry fetches again.
 */
package se.pelviren.bonnier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.util.Calendar;
import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.analytics.AnalyticsTracker;
import se.pelviren.bonnier.analytics.Market;
import se.pelviren.bonnier.analytics.MarketUpdate;
import se.pelviren.bonnier.analytics.UserIdUpdate;
import se.pelviren.bonnier.analytics.UtmExtractor;
import se.pelviren.bonnier.analytics.VideoDescription;
import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.ConfigurationContract;
import se.pelviren.bonnier.callbacks.RegionCallbacks;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.listener.DialogActionListener;
import se.pelviren.bonnier.listener.DialogClosedListener;
import se.pelviren.bonnier.model.configuration.ConfigurationData;
import se.pelviren.bonnier.network.NetworkGenerator;
import se.pelviren.bonnier.presenter.ConfigurationPresenter;
import se.pelviren.bonnier.presenter.UserRegionPresenter;
import se.pelviren.bonnier.ui.dialog.ForceUpdateDialog;
import se.pelviren.bonnier.ui.dialog.RetryDialog;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.views.Toasts;

public class ConfigurationActivity extends AppCompatActivity
        implements DialogInterface.OnCancelListener, DialogClosedListener, DialogActionListener, ConfigurationContract.ConfigurationCallback,
        RegionCallbacks.RegionListener {

    /**
     * Extra key under which the launching URI is forwarded as a string to ProfileActivity;
     * IntroductionActivity reads the same key.
     */
    public static final String EXTERNAL_INTENT_URI = "external_uri_intent";
    private static final String BUILD_TYPE_RELEASE = "release";
    /**
     * Milliseconds after each onResume before the progress spinner is made visible.
     */
    private static final int PROGRESS_BAR_VISIBILITY_DELAY = 2000;
    /**
     * Request code handed to the Play services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final String TAG = ConfigurationActivity.class.getName();
    private ProgressBar mProgressBar;
    private AlertDialog mForceUpdateDialog;
    /**
     * Last configuration received, or null before the first success; kept so onUserRegion can run
     * the version check when the lookup confirms the locale after the data has already arrived.
     */
    private ConfigurationData mConfigurationData;
    /**
     * Static, so it outlives a single activity instance, but onCreate assigns it again on every
     * creation; it is the locale sent with each configuration fetch, including retries.
     */
    private static String sInitialLocale;
    /**
     * True once the market region is known, preset in onCreate for a manual choice or set in
     * onUserRegion; it gates the version check in onDataSuccess and whether fetchData starts a
     * region lookup.
     */
    private boolean mRegionFound = false;
    /**
     * Cleared when Play services are not available and set again once they pass. Navigation is
     * skipped while it is cleared, even after a successful configuration fetch.
     */
    private boolean mPlayServicesUpToDate = true;
    private UserSettings mUserSettings;
    private DeviceInfo mDeviceInfo;
    /**
     * Data URI of the launching intent, possibly null; used for UTM extraction in trackAppOpen and
     * forwarded to ProfileActivity.
     */
    private Uri mIntentData;
    private ConfigurationContract.ConfigurationPresenter mConfigurationPresenter;
    private UserRegionPresenter mUserRegionPresenter;
    private PelvirenApplication mPelvirenApplication;
    private AnalyticsTracker mEventTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        mPelvirenApplication = PelvirenApplication.getInstance();
        mDeviceInfo = mPelvirenApplication.getDeviceInfo();
        final AppConfig appConfig = mPelvirenApplication.getAppConfiguration();
        mUserSettings = mPelvirenApplication.getUserSettings();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ConfigurationActivity.this);
        ReminderRepository reminderRepository = mPelvirenApplication.getReminderRepository();
        NetworkGenerator networkServiceGenerator = mPelvirenApplication.getNetworkServiceGenerator();
        // The presenter reports back through this activity's ConfigurationCallback methods and is
        // cancelled in onStop.
        mConfigurationPresenter = new ConfigurationPresenter(
                localBroadcastManager,
                reminderRepository,
                mUserSettings,
                appConfig,
                networkServiceGenerator
        );
        mEventTracker = mPelvirenApplication.getEventTracker();

        // update the android security provider
        try {
            // Both failure types are only logged and startup continues; checkPlayServices tries
            // the install again when Play services are unavailable.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        /**
         * Check if user has used drop down to manually toggle the market
         * No - (initial state) We should change the region after download the configuration data Yes - (already set) Fetch the user region
         */
        if (appConfig.isUserRegionChangedManually()) {
            // Yes, Get the value that user wants to see.
            sInitialLocale = mUserSettings.getUserRegion();
            // Tracked here because with mRegionFound already true, fetchData never starts the
            // region lookup, so onUserRegion, the other place that tracks the market, is not
            // reached through this activity.
            trackWhichMarketUserBelongsTo();
            mRegionFound = true;
        } else {
            //No, Get the default value from the phone language setting.
            sInitialLocale = mDeviceInfo.getLocaleFromPhoneSettingAsFallback();
        }

        // Initialize progress bar
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Tints the indeterminate spinner white; it stays hidden until the delayed post from
        // onResume.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);

        // These flags are set to true again every time this activity is created.
        appConfig.setShowCurrentVersionDialog(true);

        appConfig.setShowSportPopOver(true);
        appConfig.setShowTV4PopOver(true);

        // Built once with this activity as its listener and shown only from checkAppVersion when
        // the installed version is not in the allowed list.
        mForceUpdateDialog = ForceUpdateDialog.createForceUpdateDialog(
                this,
                this.getPackageName(),
                R.string.force_update_title,
                R.string.force_update_message,
                R.string.force_update_positive_button,
                R.string.force_update_negative_button,
                this
        );

        if (getIntent() != null) {
            // A null data URI means a normal launch without a deep link.
            mIntentData = getIntent().getData();

            // A notification launch sends a reminder-engaged event built from three string extras;
            // any missing extra is passed as null.
            boolean isLaunchedFromNotification = getIntent().getBooleanExtra("launch_from_notification", false);
            if (isLaunchedFromNotification) {
                String notificationGtmId = getIntent().getStringExtra("notification_gtm_id");
                String notificationGtmAwayTeam = getIntent().getStringExtra("notification_gtm_awayteam");
                String notificationGtmHomeTeam = getIntent().getStringExtra("notification_gtm_hometeam");

                GtmAnalytics.sendEventReminderEngaged(
                        PelvirenApplication.getDataLayer(),
                        VideoDescription.Companion.createReminderVideoDescription(
                                notificationGtmId,
                                notificationGtmAwayTeam,
                                notificationGtmHomeTeam
                        )
                );
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Toasts.createErrorToast(this, getString(R.string.general_google_play_services_error)).show();
        finish();
    }

    /**
     * Results arrive in onDataSuccess or onDataFailure. While the region is unknown, each call,
     * including a retry, creates a new UserRegionPresenter and starts a fresh lookup that reports
     * to onUserRegion.
     */
    private void fetchData(String locale) {
        mConfigurationPresenter.fetchConfiguration(this, mDeviceInfo.getDeviceTypeName(), locale, this);
        if (!mRegionFound) {
            mUserRegionPresenter = new UserRegionPresenter(this, mUserSettings, mDeviceInfo);
            mUserRegionPresenter.findUserRegion();
        }
    }

    /**
     * Runs on every onResume, so after the user returns from the Play services resolution screen
     * the check and the fetch run again.
     */
    private void checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {

            // Cleared first, so any configuration result that still arrives cannot navigate away
            // while Play services are unavailable.
            mPlayServicesUpToDate = false;

            // Try to update google play security provider
            try {
                // A second attempt at the security provider update; any exception is swallowed
                // because the error dialog or finish below decides what happens next.
                ProviderInstaller.installIfNeeded(getApplicationContext());
            } catch (Exception ignored) {
            }

            // Resolvable errors get the system dialog, with this activity as cancel listener;
            // unresolvable ones close the app's startup at once.
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.showErrorDialogFragment(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST, this);
            } else {
                finish();
            }
        } else {
            mPlayServicesUpToDate = true;
            // The flag is set again here, so a later successful check re-enables navigation before
            // the new fetch starts.
            fetchData(sInitialLocale);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkPlayServices();
        // Posted again on every resume; if startup finishes within the two seconds, the spinner
        // never appears.
        new Handler().postDelayed(() -> mProgressBar.setVisibility(View.VISIBLE), PROGRESS_BAR_VISIBILITY_DELAY);
    }

    /**
     * Does nothing when data or its settings are null. Example: installed versionName "5.2" with a
     * valid list of ["5.1", "5.2"] navigates on, while a list of ["5.1"] or a null list shows the
     * force-update dialog.
     */
    private void checkAppVersion(ConfigurationData data) {
        if (data != null && data.getSettings() != null) {
            String versionName = null;

            PackageInfo pInfo = null;
            try {
                pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            // Without package info the version cannot be compared, so startup proceeds without the
            // check.
            if (pInfo != null) {
                versionName = pInfo.versionName;
            } else {
                navigateToProfileActivityIfPreconditionsFilled();
                return;
            }

            List<String> validVersionSet = data.getSettings().getValidAppVersions();
            if (validVersionSet != null && validVersionSet.contains(versionName)) {
                navigateToProfileActivityIfPreconditionsFilled();
            } else if (!isFinishing()) {
                // Posted to the UI thread, and skipped while finishing, so the dialog is not shown
                // on a closing activity.
                runOnUiThread(() -> mForceUpdateDialog.show());
            }
        }
    }

    private void handleEndOfLife(int year, int month, int day, String message) {
        final Calendar calendarCurrent = Calendar.getInstance();

        final Calendar calendarEOL = Calendar.getInstance();
        calendarEOL.set(year, month, day);

        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            if (calendarCurrent.after(calendarEOL)) {
                                finish();
                            } else if (mPlayServicesUpToDate) {
                                trackAppOpen(mIntentData);
                                navigateToProfileActivity(mIntentData);
                            }
                        }
                )
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * A no-op while Play services are flagged unavailable, leaving the screen open until a later
     * resume passes the check.
     */
    private void navigateToProfileActivityIfPreconditionsFilled() {
        if (mPlayServicesUpToDate) {
            trackAppOpen(mIntentData);
            navigateToProfileActivity(mIntentData);
        }
    }

    private void navigateToProfileActivity(@android.support.annotation.Nullable Uri intentData) {
        Intent intent = buildNavigateToProfileActivityIntent(intentData);
        startActivity(intent);
        // Finishing removes the startup screen, so Back from the profile screen does not return
        // here.
        finish();
    }

    @NonNull
    private Intent buildNavigateToProfileActivityIntent(@android.support.annotation.Nullable Uri intentData) {
        Intent intent = new Intent(this, ProfileActivity.class);
        // Marks the launch as an app start; the deep-link URI is added as a string only when
        // present.
        intent.putExtra("intent_is_app_start", true);
        if (intentData != null) {
            intent.putExtra(EXTERNAL_INTENT_URI, intentData.toString());
        }

        return intent;
    }

    /**
     * Tracks that the app has been opened and if a user is currently logged in a user_id event value will also be sent.
     * A UTM value extracted from the intent data may be included.
     * @param intentData the external intent data, may be null
     */
    private void trackAppOpen(@android.support.annotation.Nullable Uri intentData) {

        // A new token store is created on each call. The user id is sent as the string form of
        // whatever getUserId returns, both to the data layer and as a user property.
        LoginTokenStore loginTokenStore = new LoginTokenStore();
        AnalyticsTracker eventTracker = mPelvirenApplication.getEventTracker();
        if (loginTokenStore.isLoggedIn(this)) {
            String userId = String.valueOf(loginTokenStore.getUserId(this));
            GtmAnalytics.sendAppOpenEvent(PelvirenApplication.getDataLayer(), userId);
            eventTracker.trackUserProperty(new UserIdUpdate(userId)   );
        }

        // Sent whether or not a user is logged in; a null URI is passed through to the UTM
        // extractor unchanged.
        eventTracker.trackAppOpen(UtmExtractor.extractFrom(intentData));
    }

    @Override
    public void onDataSuccess(ConfigurationData configurationData) {
        // The data is stored even while the region is unknown; in that case onUserRegion runs the
        // version check later with this stored value.
        if (!isFinishing()) {
            mConfigurationData = configurationData;
            if (mRegionFound) {
                checkAppVersion(configurationData);
            }
        }
    }

    @Override
    public void onDataFailure() {
        if (!isFinishing()) {
            // The spinner is hidden here; onDialogAction shows it again when the user retries.
            mProgressBar.setVisibility(View.GONE);
            if (!isFinishing() && !isDestroyed()) {
                // Both branches show the same retry dialog with this activity as listener; only
                // the message differs, a general retry text when a network is connected and a
                // network error text when none is.
                if (PelvirenApplication.getInstance().getConnectivityHelper().isNetworkConnected()) {
                    runOnUiThread(
                            () -> RetryDialog.showRetryDialog(
                                    ConfigurationActivity.this,
                                    R.string.general_cannot_proceed,
                                    R.string.general_retry_needed,
                                    R.string.general_retry,
                                    R.string.general_cancel,
                                    ConfigurationActivity.this
                            ).show()
                    );
                } else {
                    runOnUiThread(
                            () -> RetryDialog.showRetryDialog(
                                    ConfigurationActivity.this,
                                    R.string.general_cannot_proceed,
                                    R.string.error_network_connection,
                                    R.string.general_retry,
                                    R.string.general_cancel,
                                    ConfigurationActivity.this
                            ).show()
                    );
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any fetch still running; the next onResume starts a new one through
        // checkPlayServices.
        mConfigurationPresenter.cancelFetchConfiguration();
    }

    @Override
    public void onUserRegion() {
        if (!isFinishing()) {
            mRegionFound = true;
            // Compared case-insensitively with the locale of the last fetch. Example: fetch used
            // "da_DK" and the device locale is now "sv_SE", so the locale is stored and fetched
            // again, and onDataSuccess then does the version check since the region flag is
            // already set.
            String userRegion = mDeviceInfo.getLocale();
            trackWhichMarketUserBelongsTo();
            if (!userRegion.equalsIgnoreCase(sInitialLocale)) {
                sInitialLocale = userRegion;
                fetchData(userRegion);
            } else {
                // If the configuration has not arrived yet, mConfigurationData is null and
                // checkAppVersion does nothing; the later onDataSuccess sees the region flag and
                // runs the check instead.
                checkAppVersion(mConfigurationData);
            }
        }
    }

    /*
    Tracks which market the user belongs to, based on the device site
     */
    private void trackWhichMarketUserBelongsTo() {
        MarketUpdate market;

        // Example: site "pelviren.no" tracks NORWAY, and any site outside the three listed falls
        // back to SWEDEN.
        switch (mDeviceInfo.getSite()) {
            case "pelviren.se":
                market = new MarketUpdate(Market.SWEDEN);
                break;
            case "pelviren.dk":
                market = new MarketUpdate(Market.DENMARK);
                break;
            case "pelviren.no":
                market = new MarketUpdate(Market.NORWAY);
                break;
            default:
                market = new MarketUpdate(Market.SWEDEN);
                break;
        }
        mEventTracker.trackUserProperty(market);
    }

    @Override
    public void onDialogClosed() {
        // Closing this dialog ends startup without navigating.
        finish();
    }

    /**
     * Retry uses the locale of the latest configuration fetch, including a region found by lookup.
     */
    @Override
    public void onDialogAction() {
        // Shown again because onDataFailure hid it.
        mProgressBar.setVisibility(View.VISIBLE);
        fetchData(sInitialLocale);
    }

    @Override
    public void onRetryDialogClose() {
        // Cancelling the retry dialog ends startup.
        finish();
    }
}
