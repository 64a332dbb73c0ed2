/*
 * Robolectric tests that launch the app through AppDriver against LocalServer, whose answers come
 * from stubs/data.json, and follow it from configuration fetch to profile choice, introduction and
 * start page, or to the retry, network and force-update dialogs. Expected texts are read from the
 * same data file through data(), text(), startPanelTitle and kidsPanelTitle, so assertions follow
 * the data rather than copies of it. LocalServer and the pelviren.server.country property are
 * shared by every test, so a test that changes them restores them in finally:
 * LocalServer.restart(null) for the server, clearProperty for the country. Dialogs are found
 * through ShadowAlertDialog's latest dialog.
 */
package se.pelviren.bonnier;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.CompoundButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import se.pelviren.bonnier.activity.ConfigurationActivity;
import se.pelviren.bonnier.activity.IntroductionActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.fragment.StartPageFragment;
import se.pelviren.bonnier.fragment.kids.KidsStartFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up (configuration, region, version check and its error paths), profile choice and introduction. */
@RunWith(AppTestRunner.class)
public class StartupTest {

    /**
     * The version the force-update test strips from validAppVersions; that test only blocks while
     * this equals the version the app checks.
     */
    private static final String APP_VERSION = "3.17.3";

    // ---- the start as a user makes it ----

    @Test
    public void startFetchesTheDeviceLocalesConfigurationAndOpensProfileChoice() {
        // The expected configuration is taken from the same data the server serves, under the
        // sv_SE locale the test asserts as the region below.
        JsonObject config = data().getAsJsonObject("config").getAsJsonObject("locales").getAsJsonObject("sv_SE");
        AppDriver app = new AppDriver();
        app.launch(null);
        // waitForScreen polls the condition until it holds or the time-out passes; false fails the
        // assertion.
        assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 30000));
        // The exact list, in order, of texts shown on the profile screen, the switch's label
        // included.
        assertEquals(java.util.Arrays.asList("Kids", "Adult", "Remember my choice"), app.texts());
        AppConfig appConfig = PelvirenApplication.getInstance().getAppConfiguration();
        assertEquals(config.getAsJsonObject("contactInfo").get("email").getAsString(), appConfig.retrieveContactInfoEmail());
        assertEquals("sv_SE", PelvirenApplication.getInstance().getUserSettings().getUserRegion());
    }

    @Test
    public void aConfiguredTimeWhoseOffsetHasNoColonStillOpensProfileChoice() throws java.io.IOException {
        // Writes a time with a "+0100" offset (no colon) into settings.clearInAppRating; reaching
        // the profile screen shows that value does not stop the start.
        LocalServer.restart(variant(d -> d.getAsJsonObject("config").getAsJsonObject("settings")
                .addProperty("clearInAppRating", "2019-01-01T01:00:00+0100")));
        try {
            AppDriver app = new AppDriver();
            app.launch(null);
            assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 30000));
        } finally {
            // Restores the server in finally, so a failed assertion does not leave later tests
            // with the changed data.
            LocalServer.restart(null);
        }
    }

    @Test
    public void adultSeesTheIntroductionOnceThenTheStartPagesPanels() {
        AppDriver app = new AppDriver();
        app.launch(null);
        assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 30000));
        assertTrue(app.tap("Adult"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof IntroductionActivity, 10000));
        // sv_SE: four pages; next leads through them, done on the last one
        List<String> titles = new ArrayList<>();
        // Reads four titles but taps Next only after the first three, so the last page is read
        // without moving past it.
        for (int page = 0; page < 4; page++) {
            titles.add(currentIntroTitle(app));
            if (page < 3) {
                assertTrue(app.tap("Next"));
                // Gives the pager time to settle on the next page before its title is read.
                app.idle(400);
            }
        }
        assertEquals(java.util.Arrays.asList("Welcome", "Sport", "Your list", "Chromecast"), titles);
        assertTrue(app.tap("Done"));
        // Waiting for the panel title as well as the activity makes sure the start page's content
        // has loaded before its fragment is checked.
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity
                && app.texts().contains(startPanelTitle("se")), 30000));
        assertTrue(content(app) instanceof StartPageFragment);

        // next start: the choice was not remembered, so it is asked again; the introduction is not shown again
        AppDriver again = new AppDriver();
        again.launch(null);
        assertTrue(again.waitForScreen(() -> again.top() instanceof ProfileActivity, 30000));
        assertTrue(again.tap("Adult"));
        // A one-element array because the lambda cannot assign a local; |= keeps it true once the
        // introduction was seen at any poll, even if it is gone by the last one.
        boolean[] introShown = {false};
        assertTrue(again.waitForScreen(() -> {
            // An IntroductionActivity already finishing does not count as shown.
            introShown[0] |= again.top() instanceof IntroductionActivity && !again.top().isFinishing();
            return again.top() instanceof NavigationActivity;
        }, 10000));
        assertFalse(introShown[0]);
    }

    @Test
    public void rememberedKidChoiceSkipsTheProfileScreenAndOpensTheKidsStartPage() {
        AppDriver app = new AppDriver();
        app.launch(null);
        assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 30000));
        // Taps the switch by its id name, then checks it is on, so the choice below is the
        // remembered one.
        assertTrue(app.tap("switch_icon"));
        assertTrue(((CompoundButton) app.top().findViewById(R.id.switch_icon)).isChecked());
        assertTrue(app.tap("Kids"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        assertTrue(content(app) instanceof KidsStartFragment);

        // A second launch in the same test: the profile screen must not appear at any poll, and
        // the kids start page must open with its panel title.
        AppDriver again = new AppDriver();
        again.launch(null);
        boolean[] profileShown = {false};
        assertTrue(again.waitForScreen(() -> {
            profileShown[0] |= again.top() instanceof ProfileActivity && !again.top().isFinishing();
            // kidsPanelTitle reads the second kidsStart panel in Swedish, the region of this
            // start.
            return again.top() instanceof NavigationActivity && again.texts().contains(kidsPanelTitle());
        }, 30000));
        assertFalse(profileShown[0]);
        assertTrue(content(again) instanceof KidsStartFragment);
    }

    // ---- region ----

    @Test
    public void regionFromThePlayerCountryRefetchesTheConfigurationForItsLocale() {
        JsonObject danish = data().getAsJsonObject("config").getAsJsonObject("locales").getAsJsonObject("da_DK");
        // Makes the player API answer with country dk; cleared in finally so other tests get the
        // default country.
        System.setProperty("pelviren.server.country", "dk");
        try {
            AppDriver app = new AppDriver();
            app.launch(null);
            assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 30000));
            // the device (sv) gave sv_SE first; the player API's country dk gave da_DK and its configuration
            assertEquals("da_DK", PelvirenApplication.getInstance().getUserSettings().getUserRegion());
            AppConfig appConfig = PelvirenApplication.getInstance().getAppConfiguration();
            assertEquals(danish.getAsJsonObject("contactInfo").get("email").getAsString(), appConfig.retrieveContactInfoEmail());
            // The Danish configuration has the TV program section off, unlike what the region's
            // data alone would tell at a glance.
            assertFalse(appConfig.retrieveTVProgramSectionEnabled());

            // outside sv_SE the introduction has three pages
            assertTrue(app.tap("Adult"));
            assertTrue(app.waitForScreen(() -> app.top() instanceof IntroductionActivity, 10000));
            assertEquals("Welcome", currentIntroTitle(app));
            assertTrue(app.tap("Next"));
            app.idle(400);
            assertEquals("Your list", currentIntroTitle(app));
            assertTrue(app.tap("Next"));
            app.idle(400);
            assertEquals("Chromecast", currentIntroTitle(app));
            // The Done button is present on the third page, which is the last one for this region.
            assertTrue(app.find(app.top().getWindow().getDecorView(), "Done") != null);
            assertTrue(app.tap("Done"));
            assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity
                    && app.texts().contains(startPanelTitle("dk")), 30000));
        } finally {
            System.clearProperty("pelviren.server.country");
        }
    }

    @Test
    public void retryAfterTheRegionsConfigurationFailedFetchesItForTheRegion() throws java.io.IOException {
        JsonObject danish = data().getAsJsonObject("config").getAsJsonObject("locales").getAsJsonObject("da_DK");
        System.setProperty("pelviren.server.country", "dk");
        // Without da_DK the configuration fetch for the player's region fails, while sv_SE is
        // still there; the dialog that follows shows that the region's failure is not covered by
        // the device locale.
        LocalServer.restart(variant(d -> d.getAsJsonObject("config").getAsJsonObject("locales").remove("da_DK")));
        try {
            AppDriver app = new AppDriver();
            app.launch(null);
            AlertDialog dialog = waitForDialog(app);
            assertEquals(string(R.string.general_retry_needed), shadowOf(dialog).getMessage().toString());

            // the region's configuration is there again: retry fetches it, not the device locale's
            LocalServer.restart(null);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 30000));
            assertEquals(danish.getAsJsonObject("contactInfo").get("email").getAsString(),
                    PelvirenApplication.getInstance().getAppConfiguration().retrieveContactInfoEmail());
        } finally {
            System.clearProperty("pelviren.server.country");
            LocalServer.restart(null);
        }
    }

    @Test
    public void norwegianRegionOpensTheStartPageWithoutIntroduction() {
        System.setProperty("pelviren.server.country", "no");
        try {
            AppDriver app = new AppDriver();
            app.launch(null);
            assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 30000));
            assertEquals("nb_NO", PelvirenApplication.getInstance().getUserSettings().getUserRegion());
            assertTrue(app.tap("Adult"));
            assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity
                    && app.texts().contains(startPanelTitle("no")), 30000));
            // reports holds the screen reports, each starting with its activity name; no
            // IntroductionActivity report means the introduction was never shown.
            assertFalse(app.reports.stream().anyMatch(r -> r.startsWith("IntroductionActivity")));
        } finally {
            System.clearProperty("pelviren.server.country");
        }
    }

    // ---- error paths ----

    @Test
    public void unreachableServerAsksToRetryAndRetryFetchesAgainWhileCancelCloses() throws java.io.IOException {
        // With the server stopped the configuration fetch cannot connect, which brings up the
        // retry dialog.
        LocalServer.stop();
        try {
            AppDriver app = new AppDriver();
            app.launch(null);
            AlertDialog dialog = waitForDialog(app);
            assertEquals(string(R.string.general_cannot_proceed), shadowOf(dialog).getTitle().toString());
            assertEquals(string(R.string.general_retry_needed), shadowOf(dialog).getMessage().toString());
            assertEquals(string(R.string.general_retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

            // still unreachable: retry asks again
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // waitForNewDialog tells the retry's dialog from the first by identity, since the
            // first may still be the latest while the retry runs.
            AlertDialog second = waitForNewDialog(app, dialog);
            assertTrue(app.top() instanceof ConfigurationActivity);

            // the server is back: retry goes on to the profile choice
            LocalServer.restart(null);
            second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 30000));

            // cancel closes the app
            LocalServer.stop();
            // A fresh launch for the cancel case, as the first app has already moved on to the
            // profile choice.
            AppDriver other = new AppDriver();
            other.launch(null);
            AlertDialog third = waitForDialog(other);
            third.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Lets the negative button's handling run before checking that the activity is
            // finishing.
            other.idle(300);
            assertTrue(other.top().isFinishing());
        } finally {
            LocalServer.restart(null);
        }
    }

    @Test
    public void offlineShowsTheNetworkMessageAndAnAnswerWithoutDataAsksToRetry() throws java.io.IOException {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        LocalServer.stop();
        try {
            // Keeps the current network info so it can be put back once the offline case is
            // checked; null as the active network makes the device offline.
            android.net.NetworkInfo online = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
            AppDriver app = new AppDriver();
            app.launch(null);
            AlertDialog dialog = waitForDialog(app);
            assertEquals(string(R.string.error_network_connection), shadowOf(dialog).getMessage().toString());

            // online again, but the configuration service has nothing for the locale: an answer without data
            shadowOf(cm).setActiveNetworkInfo(online);
            // The server answers, but has no configuration for sv_SE: the answer carries no data
            // and retry must ask again with the retry message, not the network one.
            LocalServer.restart(variant(d -> d.getAsJsonObject("config").getAsJsonObject("locales").remove("sv_SE")));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AlertDialog second = waitForNewDialog(app, dialog);
            assertEquals(string(R.string.general_retry_needed), shadowOf(second).getMessage().toString());
            assertTrue(app.top() instanceof ConfigurationActivity);
        } finally {
            LocalServer.restart(null);
        }
    }

    @Test
    public void versionMissingFromTheValidVersionsBlocksWithTheForceUpdateDialog() throws java.io.IOException {
        // Rebuilds validAppVersions with every entry except APP_VERSION and adds 3.18.0, so the
        // list is not empty yet leaves the app's version out.
        LocalServer.restart(variant(d -> {
            JsonArray valid = d.getAsJsonObject("config").getAsJsonObject("settings").getAsJsonArray("validAppVersions");
            JsonArray without = new JsonArray();
            for (JsonElement v : valid) {
                if (!APP_VERSION.equals(v.getAsString())) without.add(v);
            }
            without.add("3.18.0");
            d.getAsJsonObject("config").getAsJsonObject("settings").add("validAppVersions", without);
        }));
        try {
            AppDriver app = new AppDriver();
            app.launch(null);
            AlertDialog dialog = waitForDialog(app);
            assertEquals(string(R.string.force_update_title), shadowOf(dialog).getTitle().toString());
            assertEquals(string(R.string.force_update_message), shadowOf(dialog).getMessage().toString());
            // After 2000 of idle time the app is still on the configuration screen and no profile
            // screen was ever reported: the dialog blocks the start.
            app.idle(2000);
            assertTrue(app.top() instanceof ConfigurationActivity);
            assertFalse(app.reports.stream().anyMatch(r -> r.startsWith("ProfileActivity")));

            // update opens the store page of the app and closes it
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.idle(300);
            // The intent the update button started: a view intent for the store page of this
            // package.
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
                    store.getDataString());
            assertTrue(app.top().isFinishing());
        } finally {
            LocalServer.restart(null);
        }
    }

    // ---- helpers ----

    private static String currentIntroTitle(AppDriver app) {
        // Reads the title view of the fragment the pager's adapter gives for the current page; it
        // needs the introduction's pager on the top activity.
        android.support.v4.view.ViewPager pager = app.top().findViewById(R.id.intro_view_pager);
        android.support.v4.app.FragmentPagerAdapter adapter = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        Fragment page = adapter.getItem(pager.getCurrentItem());
        return String.valueOf(((android.widget.TextView) page.getView().findViewById(R.id.intro_page_title)).getText());
    }

    static Fragment content(AppDriver app) {
        // Casts the top activity to FragmentActivity, so callers use it only once a navigation
        // screen is on top; returns the fragment in content_frame.
        return ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static AlertDialog waitForDialog(AppDriver app) {
        // Both a dialog and a showing one are required, since a dialog dismissed earlier can
        // remain the latest.
        assertTrue("no dialog", app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 30000));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static AlertDialog waitForNewDialog(AppDriver app, AlertDialog before) {
        assertTrue("no new dialog", app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 30000));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The replacement server's data (stubs/data.json). */
    static JsonObject data() {
        // The path is relative to the working directory; the file is parsed anew on each call, so
        // changes made by variant() never reach other callers.
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/data.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            // Wrapped unchecked so tests and helpers can call data() without declaring
            // IOException.
            throw new IllegalStateException(e);
        }
    }

    /** A text of the data in a site's language (plain strings are the same everywhere). */
    static String text(JsonElement text, String country) {
        // For {"se":"Start","dk":"Forside"} and "dk" this returns "Forside"; a plain string is
        // returned as is; a missing country gives null from get and a NullPointerException.
        return text.isJsonObject() ? text.getAsJsonObject().get(country).getAsString() : text.getAsString();
    }

    /** The title of the start page's first titled panel that a logged-out user gets, in the site's language. */
    static String startPanelTitle(String country) {
        for (JsonElement e : data().getAsJsonObject("pages").getAsJsonObject("start").getAsJsonArray("panels")) {
            JsonObject panel = e.getAsJsonObject();
            // Skips panels meant for logged-in users and panels whose title is a plain string,
            // keeping the first with a per-language title.
            if (!panel.has("loggedIn") && panel.has("title") && panel.get("title").isJsonObject()) {
                return text(panel.get("title"), country);
            }
        }
        // Reached only when the data has no such panel, failing the calling test.
        throw new AssertionError("no titled panel");
    }

    private static String kidsPanelTitle() {
        // Index 1 is the second panel of kidsStart; its title is read in Swedish.
        JsonObject panel = data().getAsJsonObject("pages").getAsJsonObject("kidsStart").getAsJsonArray("panels").get(1).getAsJsonObject();
        return text(panel.get("title"), "se");
    }

    /** A copy of the data, changed, in a file for the server. */
    static String variant(Consumer<JsonObject> change) throws java.io.IOException {
        // A fresh parse, so the change applies only to this copy.
        JsonObject d = data();
        change.accept(d);
        File file = File.createTempFile("data-variant", ".json");
        // The file stays until the JVM exits, long enough for the server restarted with its path.
        file.deleteOnExit();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(d.toString());
        }
        // The path is what LocalServer.restart takes to serve the changed data.
        return file.getPath();
    }
}
