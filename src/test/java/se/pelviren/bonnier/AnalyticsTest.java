package se.pelviren.bonnier;

import android.app.Activity;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.pelviren.bonnier.activity.IntroductionActivity;
import se.pelviren.bonnier.activity.LoginActivity;
import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.player.LocalPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Analytics: the app's screen views, login and playback start reach the Tag Manager data
 * layer, Firebase Analytics and the player's trackers through their stand-ins.
 */
@RunWith(AppTestRunner.class)
public class AnalyticsTest {

    private static final String SARA = "sara.sport@pelviren.example";

    private static DataLayer dataLayer() {
        return TagManager.getInstance(RuntimeEnvironment.getApplication()).getDataLayer();
    }

    /** What the Firebase Analytics stand-in was given, one line each, as it logs it. */
    private static List<String> firebase() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) out.add(item.msg);
        return out;
    }

    /** What the Youbora stand-in logged. */
    private static List<String> youbora() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Youbora")) out.add(item.msg);
        return out;
    }

    private static boolean firebaseGot(String prefix, String... parts) {
        for (String line : firebase()) {
            if (!line.startsWith(prefix)) continue;
            boolean all = true;
            for (String part : parts) all &= line.contains(part);
            if (all) return true;
        }
        return false;
    }

    private static JsonObject find(String list, String key, String value) {
        for (JsonElement e : StartupTest.data().getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no " + list + " " + value);
    }

    /** Opens a link through the launcher as an adult user (profile, intro) until the given screen is reached. */
    private static AppDriver open(String link, Class<? extends Activity> screen) {
        AppDriver app = new AppDriver();
        app.launch(link);
        assertTrue(app.reports.toString(), app.waitForScreen(() -> {
            if (app.top() instanceof ProfileActivity) app.tap("adult_profile");
            else if (app.top() instanceof IntroductionActivity) app.tap("Skip");
            return screen.isInstance(app.top());
        }, 40000));
        return app;
    }

    @Test
    public void screenViewsAndLoginReachTagManagerAndFirebase() {
        // the start page's screen view in the data layer; the app open with the market in Firebase
        AppDriver app = LoginTest.startAsAdult();
        DataLayer gtm = dataLayer();
        assertTrue(String.valueOf(gtm.get("screenName")), app.waitFor(
                () -> "screenView".equals(gtm.get("event")) && "/".equals(gtm.get("screenName")), 10000));
        assertTrue(firebase().toString(), firebaseGot("event app_open"));
        String market = StartupTest.data().getAsJsonObject("player").get("country").getAsString().toUpperCase();
        assertTrue(firebase().toString(), firebaseGot("user property market=" + market));

        // the login screen's view, then the sign-in attempt with the user's id and its result
        LoginTest.tapDrawerItem(app, "Log in");
        assertTrue(app.waitForScreen(() -> app.top() instanceof LoginActivity, 10000));
        assertEquals("/login", gtm.get("screenName"));
        LoginTest.logIn(app, SARA, "Sport-1234");
        assertEquals("success", gtm.get("result"));
        assertEquals(find("users", "email", SARA).get("userId").getAsString(), gtm.get("userId"));
    }

    @Test
    public void aSignedInStartAndAPlaybackStartReachTagManagerFirebaseAndYoubora() throws Exception {
        // the player's init config turns the Youbora tracker on
        LocalServer.restart(BrowseTest.dataFile(data -> data.getAsJsonObject("player").getAsJsonObject("config")
                .addProperty("trackingYouboraEnabled", true)));
        PlaybackTest.login(SARA, "Sport-1234");
        JsonObject film = find("assets", "id", "2001");
        AppDriver app = open("pelviren://film/" + film.get("id").getAsString() + "/play", LocalPlayerActivity.class);
        DataLayer gtm = dataLayer();

        // the app open carries the user's id; Firebase gets it and her subscriptions
        JsonObject sara = find("users", "email", SARA);
        String userId = sara.get("userId").getAsString();
        assertEquals(userId, gtm.get("userId"));
        assertTrue(firebase().toString(), firebaseGot("user id " + userId));
        List<String> products = new ArrayList<>();
        for (JsonElement order : sara.getAsJsonArray("orders")) {
            products.add(order.getAsJsonObject().get("displayName").getAsString());
        }
        assertTrue(firebase().toString(), app.waitFor(
                () -> firebaseGot("user property user_subscription=" + String.join(", ", products)), 10000));

        // playback start: the stream start in the data layer and in Firebase, with the film's data
        // (keys that only the stream start pushes; later events may replace "event")
        assertTrue(app.waitFor(() -> gtm.get("segment0started") != null, 20000));
        assertEquals("true", gtm.get("segment0started"));
        @SuppressWarnings("unchecked")
        Map<String, Object> video = (Map<String, Object>) gtm.get("video");
        assertEquals(film.get("id").getAsString(), video.get("id"));
        assertEquals(film.get("title").getAsString(), video.get("name"));
        assertEquals("VOD", gtm.get("videoType"));
        assertTrue(firebase().toString(), app.waitFor(() -> firebaseGot("event streamStart",
                "content_asset_id=" + film.get("id").getAsString(),
                "content_asset_title=" + film.get("title").getAsString(),
                "content_asset_duration=" + film.get("duration").getAsString()), 20000));
        // the Youbora adapter that the player attached started a view of the film
        assertTrue(youbora().toString(), app.waitFor(() -> youbora().stream().anyMatch(line -> line.startsWith(
                "fired start " + film.get("title").getAsString() + " ") && line.contains("content_id=" + film.get("id").getAsString())), 20000));
    }
}
