/*
 * Drives the running app through its help, settings, feedback and rating screens with AppDriver,
 * and checks each result against the data file the local server serves, read through
 * StartupTest.data(). Expected e-mail, phone, site and bitrate values therefore come from the same
 * source as the app's own configuration. Most tests start as an anonymous adult through openHelp;
 * the feedback, stream quality and rating tests log the test account in first. Tests that need
 * another server configuration restart LocalServer with a modified variant and call restart(null)
 * in finally, so later tests get the default data again. A page opened in the app is checked by
 * the URL its WebView last loaded, and a browser or store launch by the next started intent.
 */
package se.pelviren.bonnier;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.List;

import se.pelviren.bonnier.activity.ConfigurationActivity;
import se.pelviren.bonnier.activity.FeedbackActivity;
import se.pelviren.bonnier.activity.IntroductionActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.PersonalDataActivity;
import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.activity.SettingsActivity;
import se.pelviren.bonnier.activity.TermsActivity;
import se.pelviren.bonnier.activity.WebViewActivity;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.fragment.settings.AboutAppFragment;
import se.pelviren.bonnier.fragment.settings.HelpFragment;
import se.pelviren.bonnier.fragment.settings.RegionSelectionFragment;
import se.pelviren.bonnier.fragment.settings.StreamQualityFragment;
import se.pelviren.bonnier.fragment.player.BonnierPlayerFragment;
import se.pelviren.bonnier.player.LocalPlayerActivity;
import se.pelviren.bonnier.ui.view.PelvirenSwitch;
import se.pelviren.bonnier.util.AppRater;
import se.pelviren.server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help, settings, feedback, terms and personal data, in-app rating and the push setting, from the app's start. */
@RunWith(AppTestRunner.class)
public class HelpTest {

    /**
     * Login of the test account used by every logged-in test here; the matching password is passed
     * inline at each logIn call.
     */
    private static final String SARA = "sara.sport@pelviren.example";

    @Test
    public void helpShowsTheConfigurationsContactDetailsAndFaq() {
        // No login happens here, so the help screen is the one an anonymous adult sees.
        AppDriver app = openHelp();
        // The expected contact details come from the Swedish locale of the served configuration
        // rather than from literals, so editing the data file keeps this test in step.
        JsonObject contact = locale("sv_SE").getAsJsonObject("contactInfo");
        List<String> texts = app.texts();
        // The whole text list is the failure message, so a failing run shows what the screen held.
        assertTrue(texts.toString(), texts.contains(contact.get("email").getAsString()));
        assertTrue(texts.toString(), texts.contains(contact.get("phone").getAsString()));
        assertTrue(texts.contains("Sweden"));
        // logged out: no feedback entry; the personal data entry as the configuration enables it
        assertFalse(texts.contains("Feedback"));
        assertTrue(texts.contains("Personal data"));

        // the FAQ page of the configuration, in the app's web view (no browser with custom tabs here)
        assertTrue(app.tap("help_section"));
        // The expected address is the Swedish site's web value from the data followed by the FAQ
        // path.
        assertEquals(web("se") + "/hjalp", loadedUrl(app));
    }

    @Test
    public void termsAndPersonalDataOpenTheSitesPages() {
        AppDriver app = openHelp();
        // The terms entry opens TermsActivity, which holds both the terms link and the policy
        // link.
        assertTrue(app.tap("terms_section"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof TermsActivity, 10000));
        assertTrue(app.tap("terms_text"));
        assertEquals(TermsActivity.SWEDEN_TERMS_URL, loadedUrl(app));
        // Finishing the web view returns to TermsActivity, which has to be on top again before the
        // second link can be tapped.
        app.top().finish();
        assertTrue(app.waitForScreen(() -> app.top() instanceof TermsActivity, 10000));
        assertTrue(app.tap("policy_text"));
        assertEquals(TermsActivity.SWEDEN_POLICY_URL, loadedUrl(app));
        app.top().finish();
        assertTrue(app.waitForScreen(() -> app.top() instanceof TermsActivity, 10000));
        // Finishing TermsActivity itself brings back the navigation screen with the help list,
        // where the personal data entry is.
        app.top().finish();
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));

        assertTrue(app.tap("personal_data_section"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof PersonalDataActivity, 10000));
        assertTrue(app.tap("link"));
        // The expected link is the configuration server address from the pelviren.config.url
        // system property, followed by the gdpr path and the current locale sv_SE as a query.
        assertEquals(System.getProperty("pelviren.config.url") + "gdpr?locale=sv_SE", loadedUrl(app));
    }

    @Test
    public void pushToggleIsStoredAndHandedToThePushService() {
        AppDriver app = openHelp();
        AppConfig config = PelvirenApplication.getInstance().getAppConfiguration();
        // The switch is looked up once; later checks read the same view object after each tap.
        PelvirenSwitch push = app.top().findViewById(R.id.push_notifications_switch);
        assertTrue(push.isChecked());
        assertTrue(PelvirenApplication.getInstance().getPushManager().getUserNotificationsEnabled());

        // The tap targets the row labelled Push notifications; the switch, the stored setting and
        // the push manager must all follow it.
        assertTrue(app.tap("Push notifications"));
        assertFalse(push.isChecked());
        assertFalse(config.getPushNotificationsEnabled());
        assertFalse(PelvirenApplication.getInstance().getPushManager().getUserNotificationsEnabled());

        // A second tap turns both values on again, which shows that the row toggles and does not
        // only switch off.
        assertTrue(app.tap("Push notifications"));
        assertTrue(config.getPushNotificationsEnabled());
        assertTrue(PelvirenApplication.getInstance().getPushManager().getUserNotificationsEnabled());
    }

    @Test
    public void aboutShowsTheAppVersionAndTheLicences() throws Exception {
        AppDriver app = openHelp();
        assertTrue(app.tap("about_section"));
        assertTrue(app.waitForScreen(() -> StartupTest.content(app) instanceof AboutAppFragment, 10000));
        // The expected version is read from the package manager of the running activity, so the
        // test needs no change when the build's version changes.
        String version = app.top().getPackageManager().getPackageInfo(app.top().getPackageName(), 0).versionName;
        // The version text can appear after the fragment is attached, so the test waits for it
        // instead of reading the screen once.
        assertTrue(app.waitFor(() -> app.texts().contains(version), 5000));
        assertTrue(app.texts().contains("App version"));

        assertTrue(app.tap("Licences"));
        // The licences screen is recognised by one library name in its list. The title check then
        // shows the screen opened inside SettingsActivity.
        assertTrue(app.waitForScreen(() -> app.texts().contains("Apollo GraphQL"), 10000));
        assertEquals("Licences", String.valueOf(((SettingsActivity) app.top()).getSupportActionBar().getTitle()));
    }

    @Test
    public void choosingNorwayFetchesTheNorwegianConfigurationAndShowsTheNorwegianSite() {
        AppDriver app = openHelp();
        assertTrue(app.tap("select_region_section"));
        assertTrue(app.waitForScreen(() -> StartupTest.content(app) instanceof RegionSelectionFragment, 10000));

        // cancelling keeps Sweden and the sport package filter
        PelvirenApplication.getInstance().getUserSettings().setSportPackageFilter(true);
        // Tapping a region only raises the restart confirmation; its message is compared with the
        // app's own string resource.
        assertTrue(app.tap("Denmark"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(StartupTest.string(R.string.settings_restart_app), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle lets the click handler finish before the stored settings are read.
        app.idle(300);
        assertEquals("sv_SE", PelvirenApplication.getInstance().getUserSettings().getUserRegion());
        assertFalse(PelvirenApplication.getInstance().getAppConfiguration().isUserRegionChangedManually());
        assertTrue(PelvirenApplication.getInstance().getUserSettings().isSportPackageFilterSet());

        // The same confirmation, now accepted for Norway, stores nb_NO, clears the sport filter
        // and marks the region as chosen by hand.
        assertTrue(app.tap("Norway"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle(300);
        assertEquals("nb_NO", PelvirenApplication.getInstance().getUserSettings().getUserRegion());
        assertFalse(PelvirenApplication.getInstance().getUserSettings().isSportPackageFilterSet());
        assertTrue(PelvirenApplication.getInstance().getAppConfiguration().isUserRegionChangedManually());
        // the app starts again from the launcher, which fetches the configuration for Norway
        assertTrue(app.waitForScreen(() -> app.top() instanceof ConfigurationActivity, 10000));
        // The restart passes the profile chooser, so each check taps Adult whenever that screen is
        // on top. Waiting ends only when the navigation screen shows the Norwegian start panel
        // title, which proves the Norwegian configuration is in use.
        assertTrue(app.waitForScreen(() -> {
            if (app.top() instanceof ProfileActivity) app.tap("Adult");
            return app.top() instanceof NavigationActivity && app.texts().contains(StartupTest.startPanelTitle("no"));
        }, 30000));
        // The FAQ address now comes from the Norwegian site with its own path.
        assertEquals(web("no") + "/hjelp", PelvirenApplication.getInstance().getAppConfiguration().retrieveFAQUrl());

        NavigationTest.tapDrawerItem(app, "Help");
        assertTrue(app.waitFor(() -> StartupTest.content(app) instanceof HelpFragment, 10000));
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Norway"));
        assertTrue(texts.contains(locale("nb_NO").getAsJsonObject("contactInfo").get("email").getAsString()));
        // the Norwegian configuration has no personal data link
        assertFalse(texts.contains("Personal data"));
        // and the terms are the Norwegian site's
        assertTrue(app.tap("terms_section"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof TermsActivity, 10000));
        assertTrue(app.tap("terms_text"));
        assertEquals(TermsActivity.NORWAY_TERMS_URL, loadedUrl(app));
    }

    @Test
    public void streamQualityLowSetsTheLowBitrateCap() {
        AppDriver app = NavigationTest.startAsAdult();
        LoginTest.logIn(app, SARA, "Sport-1234");
        NavigationTest.tapDrawerItem(app, "My account");
        // The account page fills in after login, so the test waits until the quality entry exists
        // in the view tree before tapping it.
        assertTrue(app.waitFor(() -> app.find(app.top().getWindow().getDecorView(), "select_quality_section") != null, 10000));
        assertTrue(app.tap("select_quality_section"));
        assertTrue(app.waitForScreen(() -> StartupTest.content(app) instanceof StreamQualityFragment, 10000));
        JsonObject settings = StartupTest.data().getAsJsonObject("config").getAsJsonObject("settings");
        // The caps are read from the served settings, so the expected values follow the data.
        int low = settings.get("maxVideoBitrateLow").getAsInt();
        // each quality shows about what its cap from the configuration allows
        assertTrue(app.texts().contains(String.format(java.util.Locale.US, "Uses about %.1f Mbit/s", low / 1.024E6f * 0.45f)));

        AppConfig config = PelvirenApplication.getInstance().getAppConfiguration();
        assertTrue(app.tap("Low"));
        // Each tap stores the cap of that quality at once, with no confirmation step.
        assertEquals(low, config.getMaxStreamBitrate());
        assertTrue(app.tap("High"));
        assertEquals(settings.get("maxVideoBitrateHigh").getAsInt(), config.getMaxStreamBitrate());
        assertTrue(app.tap("Medium"));
        assertEquals(settings.get("maxVideoBitrateMedium").getAsInt(), config.getMaxStreamBitrate());
        // automatic and Wi-Fi only have no cap: 1 and 0
        assertTrue(app.tap("Automatic"));
        assertEquals(1, config.getMaxStreamBitrate());
        assertTrue(app.tap("Stream on Wi-Fi only"));
        assertEquals(0, config.getMaxStreamBitrate());
        // Low is chosen last so that the label on the account page can be checked against a known
        // choice.
        assertTrue(app.tap("Low"));
        app.top().finish();
        // my account shows the choice
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        assertEquals("Low", ((TextView) app.top().findViewById(R.id.stream_quality_description)).getText().toString());
    }

    @Test
    public void feedbackWithAllFieldsReachesTheServerAndShowsTheSentMessage() {
        AppDriver app = openFeedback();
        Button send = app.top().findViewById(R.id.send_btn);
        // With every field empty the send button starts disabled.
        assertFalse(send.isEnabled());
        LoginTest.type(app, "feedback_username", "Sara");
        LoginTest.type(app, "feedback_text", "The app works well.");
        // The address is still incomplete, so the button stays disabled even though the other two
        // fields are filled.
        LoginTest.type(app, "feedback_contact", "sara@");
        // not an e-mail address yet
        assertFalse(send.isEnabled());
        LoginTest.type(app, "feedback_contact", "sara@mail.example");
        assertTrue(send.isEnabled());
        // Clearing only the name disables the button again, so each field is required on its own.
        LoginTest.type(app, "feedback_username", "");
        assertFalse(send.isEnabled());
        LoginTest.type(app, "feedback_username", "Sara");

        // A successful send closes FeedbackActivity and shows the sent message as a toast.
        assertTrue(app.tap("send_btn"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        assertEquals(StartupTest.string(R.string.feedback_feedback_sent), toast());
        // The server has kept exactly one message, the one sent here.
        JsonArray received = receivedFeedback();
        assertEquals(1, received.size());
        JsonObject message = received.get(0).getAsJsonObject();
        // The user id is compared with the fixed value expected for the logged-in test account.
        assertEquals(1001, message.get("userId").getAsInt());
        assertEquals("Sara", message.get("name").getAsString());
        assertEquals("The app works well.", message.get("message").getAsString());
        assertEquals("sara@mail.example", message.get("email").getAsString());
        // The os and device fields are built from the Build constants of the test runtime, so they
        // are compared in the same way and not with fixed strings.
        assertEquals("Android " + android.os.Build.VERSION.RELEASE, message.get("os").getAsString());
        assertEquals(android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL, message.get("device").getAsString());
        assertEquals("3.17.3", message.get("appVersion").getAsString());
        // The locale is still sv_SE because this test never changes the region.
        assertEquals("sv_SE", message.get("locale").getAsString());
    }

    @Test
    public void feedbackThatDoesNotReachTheServerShowsTheRetryMessage() {
        AppDriver app = openFeedback();
        LoginTest.type(app, "feedback_username", "Sara");
        LoginTest.type(app, "feedback_contact", "sara@mail.example");
        LoginTest.type(app, "feedback_text", "Hello");
        // The server is stopped after the form is filled, so only the send request itself fails.
        LocalServer.stop();
        try {
            // The toast count is taken before the tap, so the wait below sees a new toast and not
            // one left from earlier.
            int toasts = ShadowToast.shownToastCount();
            assertTrue(app.tap("send_btn"));
            assertTrue(app.waitFor(() -> ShadowToast.shownToastCount() > toasts, 10000));
            assertEquals(StartupTest.string(R.string.general_retry), toast());
            // The activity stays open and is not finishing, so the typed text remains for another
            // try.
            assertTrue(app.top() instanceof FeedbackActivity);
            assertFalse(app.top().isFinishing());
        } finally {
            // Restarting in finally brings the default server back even when an assertion above
            // fails.
            LocalServer.restart(null);
        }
    }

    @Test
    public void feedbackIsOfferedOnlyWhenTheConfigurationEnablesIt() throws java.io.IOException {
        // The variant turns feedback off, and the server is restarted before the app starts, so
        // the app loads this configuration.
        LocalServer.restart(StartupTest.variant(d -> d.getAsJsonObject("config").getAsJsonObject("settings")
                .addProperty("feedbackEnabled", false)));
        try {
            AppDriver app = NavigationTest.startAsAdult();
            LoginTest.logIn(app, SARA, "Sport-1234");
            NavigationTest.tapDrawerItem(app, "Help");
            assertTrue(app.waitFor(() -> StartupTest.content(app) instanceof HelpFragment, 10000));
            // Checking for Information first shows the help list has been drawn, so the missing
            // Feedback entry cannot come from a screen that is not yet filled.
            assertTrue(app.texts().contains("Information"));
            assertFalse(app.texts().contains("Feedback"));
        } finally {
            LocalServer.restart(null);
        }
    }

    @Test
    public void aBrowserWithCustomTabsOpensTheUrlItIsGiven() {
        AppDriver app = openHelp();
        // a browser that offers custom tabs is installed
        ComponentName browser = new ComponentName("org.browser.example", "org.browser.example.Browser");
        // A browser activity is registered for VIEW intents with http and https, together with a
        // service that answers the custom tabs action. This lets the app find a custom tabs
        // provider in the test package manager.
        ShadowPackageManager pm = shadowOf(context().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        view.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, view);
        ComponentName tabs = new ComponentName("org.browser.example", "org.browser.example.TabsService");
        pm.addServiceIfNotPresent(tabs);
        pm.addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));

        assertTrue(app.tap("help_section"));
        app.idle(300);
        // The next started intent is the custom tab: it is a VIEW intent for the browser's
        // package, carries the FAQ address and has the session extra that a custom tabs intent
        // carries.
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("org.browser.example", tab.getPackage());
        assertEquals(web("se") + "/hjalp", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void ratingPromptWhenAFilmEndsOpensTheStore() throws Exception {
        // In-app rating is off unless the served settings turn it on, so this variant enables it
        // before the app starts.
        LocalServer.restart(StartupTest.variant(d -> d.getAsJsonObject("config").getAsJsonObject("settings")
                .addProperty("inAppRatingEnabled", true)));
        try {
            AppDriver app = NavigationTest.startAsAdult();
            LoginTest.logIn(app, SARA, "Sport-1234");
            // a user who has watched twenty films without a failure
            for (int i = 0; i < 20; i++) AppRater.INSTANCE.increaseNumOfSuccessPlaysByOne(context());
            // The deep link plays film 2001. The wait loop taps through the profile chooser and
            // the introduction when either one is on top.
            app.launch("pelviren://film/2001/play");
            assertTrue(app.waitForScreen(() -> {
                if (app.top() instanceof ProfileActivity) app.tap("adult_profile");
                if (app.top() instanceof IntroductionActivity) app.tap("Skip");
                return app.top() instanceof LocalPlayerActivity;
            }, 30000));
            // The player is read from a private field of the player fragment, and call() invokes
            // its no-argument methods by name, so the test needs no compile-time player type.
            Object player = player(app);
            // A positive duration shows the media is loaded, which has to happen before seeking.
            assertTrue(app.waitFor(() -> (long) call(player, "getDuration") > 0, 15000));
            // near the end the film plays to its end
            player.getClass().getMethod("seekTo", long.class).invoke(player, (long) call(player, "getDuration") - 1500);
            assertTrue(app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 15000));
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(StartupTest.string(R.string.rating_dialog_text), shadowOf(prompt).getMessage().toString());

            // Accepting the prompt opens the store page for this package and finishes the player.
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            app.idle(300);
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + context().getPackageName(), store.getDataString());
            assertTrue(app.top().isFinishing());
            // rated: not asked again
            assertFalse(AppRater.INSTANCE.isUserEligible(context()));
        } finally {
            LocalServer.restart(null);
        }
    }

    @Test
    public void aNewerClearDateInTheConfigurationWipesTheCollectedRatingData() throws Exception {
        AppDriver app = NavigationTest.startAsAdult();
        // The same twenty plays that make the user eligible here are what the wipe below has to
        // clear.
        for (int i = 0; i < 20; i++) AppRater.INSTANCE.increaseNumOfSuccessPlaysByOne(context());
        assertTrue(AppRater.INSTANCE.isUserEligible(context()));
        // the configuration's clear date is older than the last wipe: the data stays
        app.launch(null);
        assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 30000));
        assertTrue(AppRater.INSTANCE.isUserEligible(context()));

        LocalServer.restart(StartupTest.variant(d -> d.getAsJsonObject("config").getAsJsonObject("settings")
                .addProperty("clearInAppRating", Instant.now().plusSeconds(3600).toString())));
        try {
            // The last wipe time is read before the relaunch, so the wait can detect a newer one.
            long before = AppRater.INSTANCE.getTimeStampWhenAppRatingIsWiped(context());
            app.launch(null);
            // The wait needs both the profile screen and a later wipe timestamp, because the
            // screen can appear before the wipe is stored.
            assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity
                    && AppRater.INSTANCE.getTimeStampWhenAppRatingIsWiped(context()) > before, 30000));
            // The wipe cleared the recorded plays, so the user is no longer eligible.
            assertFalse(AppRater.INSTANCE.isUserEligible(context()));
        } finally {
            LocalServer.restart(null);
        }
    }

    // ---- helpers ----

    private static AppDriver openHelp() {
        // No login happens here; callers that need a logged-in user log in first or use
        // openFeedback.
        AppDriver app = NavigationTest.startAsAdult();
        NavigationTest.tapDrawerItem(app, "Help");
        assertTrue(app.waitFor(() -> StartupTest.content(app) instanceof HelpFragment, 10000));
        return app;
    }

    /** Logs in, opens help and its feedback entry. */
    private static AppDriver openFeedback() {
        AppDriver app = NavigationTest.startAsAdult();
        LoginTest.logIn(app, SARA, "Sport-1234");
        NavigationTest.tapDrawerItem(app, "Help");
        // The wait includes the Feedback entry because the help list has to show it for the
        // logged-in user before it can be tapped.
        assertTrue(app.waitFor(() -> StartupTest.content(app) instanceof HelpFragment && app.texts().contains("Feedback"), 10000));
        assertTrue(app.tap("Feedback"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof FeedbackActivity, 10000));
        return app;
    }

    /** Waits for the in-app web view and answers the URL it loaded. */
    private static String loadedUrl(AppDriver app) {
        assertTrue(app.waitForScreen(() -> app.top() instanceof WebViewActivity, 10000));
        WebView web = app.top().findViewById(R.id.webView);
        // The shadow of the web view gives the last URL passed to it.
        return shadowOf(web).getLastLoadedUrl();
    }

    private static String toast() {
        // The latest toast has a custom view, and its text is read from the toast_message text
        // view inside it.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    private static JsonObject locale(String locale) {
        // Locales in the data are keyed by codes such as sv_SE and nb_NO.
        return StartupTest.data().getAsJsonObject("config").getAsJsonObject("locales").getAsJsonObject(locale);
    }

    private static String web(String country) {
        // Sites in the data are keyed by country codes such as se and no; web holds the site's
        // base address.
        return StartupTest.data().getAsJsonObject("sites").getAsJsonObject(country).get("web").getAsString();
    }

    /** The feedback the replacement server has kept. */
    private static JsonArray receivedFeedback() {
        // The replacement server gives its kept feedback as JSON array text, which is parsed here.
        return new JsonParser().parse(ReplacementServer.feedback()).getAsJsonArray();
    }

    private static Object player(AppDriver app) throws ReflectiveOperationException {
        Object fragment = ((LocalPlayerActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.player_fragment);
        // The field is looked up on BonnierPlayerFragment and made accessible, because it is
        // private.
        Field field = BonnierPlayerFragment.class.getDeclaredField("mBonnierPlayer");
        field.setAccessible(true);
        return field.get(fragment);
    }

    private static Object call(Object target, String method) {
        try {
            return target.getClass().getMethod(method).invoke(target);
        } catch (ReflectiveOperationException e) {
            // Checked reflection errors are wrapped in an unchecked exception, so call can be used
            // inside the lambdas passed to waitFor.
            throw new IllegalStateException(e);
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
