package se.pelviren.bonnier;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.activity.AuthenticatorActivity;
import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.activity.ContinueWatchDialogActivity;
import se.pelviren.bonnier.activity.IntroductionActivity;
import se.pelviren.bonnier.activity.LoginActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.graphql.LoginMutation;
import se.pelviren.bonnier.helpers.NetworkBroadcastReceiver;
import se.pelviren.bonnier.player.LocalPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playback: the player opened from the app's entry points, its controls, the error
 * mapping, the next episode and the continue-watching dialog, against the local server's player API.
 */
@RunWith(AppTestRunner.class)
public class PlaybackTest {

    private static final String SARA = "sara.sport@pelviren.example";

    private AppDriver app;

    /** Signs in at the account service and stores the account as the app does after a login; answers the token. */
    static String login(String email, String password) throws Exception {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", email);
        credentials.addProperty("password", password);
        JsonObject variables = new JsonObject();
        variables.add("credentials", credentials);
        variables.addProperty("site", "PELVIREN_SE");
        JsonObject body = new JsonObject();
        body.addProperty("query", LoginMutation.QUERY_DOCUMENT);
        body.add("variables", variables);
        String token = post("account/", null, body).getAsJsonObject("data").getAsJsonObject("login")
                .getAsJsonObject("session").get("token").getAsString();
        new LoginTokenStore().saveLoginToken(RuntimeEnvironment.getApplication(), token, email);
        return token;
    }

    /** The asset ids of the user's continue-watching list as the server has them now. */
    private static List<String> continueWatching(String token) {
        JsonObject body = new JsonObject();
        body.addProperty("query", "{ continueWatching { items { asset { id } } } }");
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement item : post("graphql", token, body).getAsJsonObject("data").getAsJsonObject("continueWatching").getAsJsonArray("items")) {
                ids.add(item.getAsJsonObject().getAsJsonObject("asset").get("id").getAsString());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }

    private static JsonObject post(String path, String token, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.start() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }

    /** Opens a link through the launcher as an adult user (profile and intro, each once) until the condition holds. */
    private AppDriver open(String link, BooleanSupplier until) {
        app = new AppDriver();
        app.launch(link);
        List<Activity> tapped = new ArrayList<>();
        assertTrue(app.reports.toString(), app.waitForScreen(() -> {
            Activity top = app.top();
            if (!tapped.contains(top) && !top.isFinishing() && (top instanceof ProfileActivity && app.tap("adult_profile")
                    || top instanceof IntroductionActivity && app.tap("Skip"))) {
                tapped.add(top);
            }
            return until.getAsBoolean();
        }, 40000));
        return app;
    }

    /** Opens a play link until the player shows. */
    private void openPlayer(String link) {
        open(link, () -> app.top() instanceof LocalPlayerActivity);
    }

    /** A view of the top screen by its id name, shown or not. */
    private View view(String idName) {
        Activity a = app.top();
        return a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()));
    }

    /** The text of a shown view (for a player time view: its time text); null when it is not shown. */
    private String text(String idName) {
        View v = view(idName);
        if (v == null || !v.isShown()) return null;
        if (!(v instanceof TextView)) v = v.findViewById(R.id.time_text);
        return String.valueOf(((TextView) v).getText());
    }

    /** A time shown as [hh:]mm:ss, in seconds. */
    private long seconds(String idName) {
        String t = text(idName);
        if (t == null || t.isEmpty()) return -1;
        long s = 0;
        for (String part : t.split(":")) s = s * 60 + Long.parseLong(part);
        return s;
    }

    /** Taps the picture when the player's controls are hidden, which shows them. */
    private void showControls() {
        if (!view("controlsRoot").isShown()) app.tap("bonnier_player_view");
        assertTrue(app.waitFor(() -> view("controlsRoot").isShown(), 3000));
        // a frame for the controls' layout
        app.idle(100);
    }

    /** Touches the time bar at the given fraction of its length. */
    private void touchTimeBar(float fraction) {
        View bar = view("timeBar");
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        float x = at[0] + bar.getWidth() * fraction;
        float y = at[1] + bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        bar.dispatchTouchEvent(down);
        bar.dispatchTouchEvent(up);
    }

    /** Starts the player as a carousel item does, on top of the current screen. */
    private void play(String videoId, String type, String title) {
        Intent intent = new Intent(app.top(), LocalPlayerActivity.class);
        intent.putExtra("intent_asset_type", type);
        intent.putExtra("intent_asset_video_id", videoId);
        intent.putExtra("intent_asset_title", title);
        ShadowToast.reset();
        app.start(intent);
    }

    /** Waits until the player has closed with a toast; its message. */
    private String closedWithToast() {
        assertTrue(app.reports.toString(), app.waitForScreen(() ->
                !app.activities().stream().anyMatch(a -> a instanceof LocalPlayerActivity) && ShadowToast.getLatestToast() != null, 20000));
        return String.valueOf(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText());
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A film or an episode of the data by its id. */
    private static JsonObject asset(JsonObject data, String id) {
        for (JsonElement a : data.getAsJsonArray("assets")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
        }
        for (JsonElement series : data.getAsJsonArray("series")) {
            for (JsonElement season : series.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement e : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The texts of a list's rows, and of those in bold. */
    private static List<String> rows(View list, boolean boldOnly) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            TextView row = (TextView) ((ViewGroup) list).getChildAt(i);
            if (!boldOnly || row.getTypeface() != null && row.getTypeface().getStyle() == Typeface.BOLD) out.add(String.valueOf(row.getText()));
        }
        return out;
    }

    @Test
    public void filmPlaysFromPlayLink() throws Exception {
        login(SARA, "Sport-1234");
        openPlayer("pelviren://film/2001/play");
        showControls();
        JsonObject film = asset(StartupTest.data(), "2001");
        assertEquals(film.get("title").getAsString(), text("player_asset_title"));
        assertTrue(app.waitFor(() -> seconds("currentTime") >= 2, 15000));
        // elapsed and remaining time add up to the film's duration in the data
        long elapsed = seconds("currentTime");
        assertEquals(film.get("duration").getAsLong(), elapsed + seconds("duration"), 1);
        assertTrue(app.waitFor(() -> seconds("currentTime") > elapsed, 3000));
    }

    @Test
    public void loggedOutPlayAsksForLoginAndWifiOnlyRefusesMobileData() throws Exception {
        // logged out: the login screen comes first, cancelling it closes the player
        open("pelviren://film/2001/play", () -> app.top() instanceof LoginActivity);
        assertTrue(app.activities().stream().anyMatch(a -> a instanceof LocalPlayerActivity));
        app.top().onBackPressed();
        assertTrue(app.waitForScreen(() -> !app.activities().stream().anyMatch(a -> a instanceof LocalPlayerActivity
                || a instanceof AuthenticatorActivity || a instanceof LoginActivity), 10000));
        // logged in, streaming on Wi-Fi only, on mobile data: the message and close
        login(SARA, "Sport-1234");
        PelvirenApplication.getInstance().getUserSettings().setUserMaxStreamBitrateSelection(0);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        play("2001", "movie", "Nordljus");
        assertEquals(string(R.string.player_mobile_data_message), closedWithToast());
    }

    @Test
    public void losingTheNetworkWhilePlayingShowsTheNoConnectionBarUntilItReturns() throws Exception {
        login(SARA, "Sport-1234");
        openPlayer("pelviren://film/2001/play");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        NetworkBroadcastReceiver network = new NetworkBroadcastReceiver(PelvirenApplication.getInstance().getConnectivityHelper());
        // the connectivity broadcast (as received before Nougat): online, then lost, then back
        network.onReceive(app.top(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.idle(300);
        shadowOf(cm).setActiveNetworkInfo(null);
        network.onReceive(app.top(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // the player's own bar (the screen has one too)
        View bar = ((LocalPlayerActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.player_fragment)
                .getView().findViewById(R.id.top_message_container);
        assertTrue(app.waitFor(() -> bar.isShown() && string(R.string.sticky_no_connection)
                .equals(String.valueOf(((TextView) bar.findViewById(R.id.message_txt)).getText())), 5000));
        shadowOf(cm).setActiveNetworkInfo(online);
        network.onReceive(app.top(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(app.waitFor(() -> !bar.isShown(), 5000));
    }

    @Test
    public void controlsPauseSeekSkipAndChooseLanguage() throws Exception {
        login(SARA, "Sport-1234");
        openPlayer("pelviren://film/2002/play");
        JsonObject film = asset(StartupTest.data(), "2002");
        showControls();
        assertTrue(app.waitFor(() -> seconds("currentTime") >= 1, 15000));
        // controls hide by themselves and show on a tap
        assertTrue(app.waitFor(() -> !view("controlsRoot").isShown(), 8000));
        showControls();
        // seek on the time bar: half of the film
        long half = film.get("duration").getAsLong() / 2;
        touchTimeBar(0.5f);
        assertTrue(app.waitFor(() -> Math.abs(seconds("currentTime") - half) <= 5, 5000));
        long before = seconds("currentTime");
        app.tap("next");
        assertTrue(app.waitFor(() -> seconds("currentTime") >= before + 10 && seconds("currentTime") <= before + 14, 3000));
        long skipped = seconds("currentTime");
        app.tap("previous");
        app.tap("previous");
        assertTrue(app.waitFor(() -> seconds("currentTime") >= skipped - 20 && seconds("currentTime") <= skipped - 16, 3000));
        // pause stops the position, play goes on
        app.tap("play");
        app.idle(600);
        long paused = seconds("currentTime");
        app.idle(1000);
        assertEquals(paused, seconds("currentTime"));
        app.tap("play");
        assertTrue(app.waitFor(() -> seconds("currentTime") > paused, 3000));
        // subtitles, then audio, from the manifest's languages (the film's in the data); the playing audio in bold
        JsonObject media = film.getAsJsonObject("media");
        List<String> expected = new ArrayList<>();
        for (String kind : new String[]{"subtitles", "audio"}) {
            for (JsonElement code : media.getAsJsonArray(kind)) expected.add(LANGUAGES.get(code.getAsString()));
        }
        List<String> audio = expected.subList(media.getAsJsonArray("subtitles").size(), expected.size());
        showControls();
        app.tap("captions");
        assertTrue(app.waitFor(() -> view("languageTracks").isShown(), 3000));
        assertEquals(expected, rows(view("languageTracks"), false));
        List<String> playing = rows(view("languageTracks"), true);
        assertEquals(1, playing.size());
        assertTrue(audio.contains(playing.get(0)));
        // choosing the second subtitle language turns it on: bold when the menu is opened again
        ((ViewGroup) view("languageTracks")).getChildAt(1).performClick();
        assertFalse(view("languageTracks").isShown());
        assertTrue(app.waitFor(() -> {
            app.tap(view("captions").isShown() ? "captions" : "bonnier_player_view");
            return rows(view("languageTracks"), true).equals(Arrays.asList(expected.get(1), playing.get(0)));
        }, 5000));
    }

    private static final Map<String, String> LANGUAGES = new HashMap<>();

    static {
        LANGUAGES.put("sv", "Swedish");
        LANGUAGES.put("da", "Danish");
        LANGUAGES.put("nb", "Norwegian");
        LANGUAGES.put("en", "English");
    }

    @Test
    public void playbackErrorsShowTheMappedMessageAndClose() throws Exception {
        String token = login(SARA, "Sport-1234");
        open("", () -> app.top() instanceof NavigationActivity);
        // shown in Denmark only (the server sees Sweden): 1059
        play("2005", "movie", "Havnens lys");
        assertEquals(string(R.string.error_geo_blocked), closedWithToast());
        // in the Premium package only, which Sara has not: 1049 (403)
        play("2003", "movie", "Sista färjan");
        assertEquals(string(R.string.error_player_403), closedWithToast());
        // an asset the player API does not know: HTTP 404
        play("9999", "movie", "");
        assertEquals(string(R.string.error_player_404), closedWithToast());
        // a session the server does not accept: 1008 (401) is an invalid token, the app logs the user out
        new LoginTokenStore().updateLoginToken(RuntimeEnvironment.getApplication(), token + "x");
        play("2001", "movie", "Nordljus");
        assertEquals(string(R.string.error_general_content), closedWithToast());
        assertTrue(app.waitFor(() -> !new LoginTokenStore().isLoggedIn(RuntimeEnvironment.getApplication()), 5000));
        login(SARA, "Sport-1234");
        // the account (its e-mail) is gone by the time the player prepares: the general content error
        Application.ActivityLifecycleCallbacks logout = new ActivityCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle state) {
                if (activity instanceof LocalPlayerActivity) new LoginTokenStore().logout(activity);
            }
        };
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(logout);
        play("2001", "movie", "Nordljus");
        assertEquals(string(R.string.error_general_content), closedWithToast());
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(logout);
        // no longer published: 1061
        LocalServer.restart(BrowseTest.dataFile(data -> asset(data, "2002").addProperty("availableUntil", "now-1d")));
        try {
            login(SARA, "Sport-1234");
            play("2002", "movie", "Stormvakt");
            assertEquals(string(R.string.error_no_playable_media), closedWithToast());
        } finally {
            LocalServer.restart(null);
        }
    }

    /** Activity lifecycle callbacks that do nothing unless overridden. */
    private static class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    @Test
    public void episodeShowsNextEpisodeCardNearTheEndAndPlaysIt() throws Exception {
        login(SARA, "Sport-1234");
        openPlayer("pelviren://episode/3101/play");
        JsonObject data = StartupTest.data();
        String next = asset(data, "3102").get("title").getAsString();
        showControls();
        assertTrue(app.waitFor(() -> seconds("currentTime") >= 1, 15000));
        assertFalse(view("push_next_fragment").isShown());
        // near the end: the card of the next episode (the server found it from the right parameters) counts down
        touchTimeBar(0.985f);
        assertTrue(app.waitFor(() -> view("push_next_fragment").isShown(), 10000));
        assertEquals(next, text("next_episode_title"));
        assertTrue(app.waitFor(() -> String.valueOf(text("next_episode_time_info_text")).matches(".*\\d+ seconds?.*"), 3000));
        // its play starts the next episode
        LocalPlayerActivity current = (LocalPlayerActivity) app.top();
        assertTrue(app.tap("next_play_view"));
        assertTrue(app.waitForScreen(() -> app.top() != current && app.top() instanceof LocalPlayerActivity, 10000));
        showControls();
        assertTrue(app.waitFor(() -> String.valueOf(text("player_asset_caption")).contains(next), 10000));
        // the last episode of the series: no card, the player closes at the end
        JsonArray seasons = data.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons");
        JsonArray lastSeason = seasons.get(seasons.size() - 1).getAsJsonObject().getAsJsonArray("episodes");
        JsonObject last = lastSeason.get(lastSeason.size() - 1).getAsJsonObject();
        play(last.get("id").getAsString(), "episode", last.get("title").getAsString());
        LocalPlayerActivity lastPlayer = (LocalPlayerActivity) app.top();
        showControls();
        assertTrue(app.waitFor(() -> seconds("currentTime") >= 1, 15000));
        touchTimeBar(0.999f);
        assertTrue(app.waitForScreen(() -> !app.activities().contains(lastPlayer), 15000));
        assertFalse(lastPlayer.findViewById(R.id.push_next_fragment).isShown());
    }

    @Test
    public void continueWatchingDialogResumesOpensTheDetailAndRemoves() throws Exception {
        String token = login(SARA, "Sport-1234");
        JsonObject data = StartupTest.data();
        JsonObject found = null;
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("email").getAsString().equals(SARA)) {
                for (JsonElement e : u.getAsJsonObject().getAsJsonArray("continueWatching")) {
                    // the film (episodes of a series have no type of their own)
                    if (asset(data, e.getAsJsonObject().get("assetId").getAsString()).has("type")) found = e.getAsJsonObject();
                }
            }
        }
        JsonObject entry = found;
        String title = asset(data, entry.get("assetId").getAsString()).get("title").getAsString();
        long position = entry.get("position").getAsLong();
        open("pelviren://continue_watching", () -> app.top() instanceof NavigationActivity && app.texts().contains(title));
        View row = app.find(app.top().getWindow().getDecorView(), title);
        while (app.find(row, "more_info_layout") == null) row = (View) row.getParent();
        app.find(row, "more_info_layout").performClick();
        assertTrue(app.waitForScreen(() -> app.top() instanceof ContinueWatchDialogActivity, 10000));
        // resume: the player starts at the stored position
        dialogTap("play_button");
        assertTrue(app.waitForScreen(() -> app.top() instanceof LocalPlayerActivity, 10000));
        showControls();
        assertTrue(app.waitFor(() -> seconds("currentTime") >= position && seconds("currentTime") < position + 15, 15000));
        app.top().finish();
        assertTrue(app.waitForScreen(() -> app.top() instanceof ContinueWatchDialogActivity, 10000));
        // more info: the film's detail page
        dialogTap("more_info");
        assertTrue(app.waitForScreen(() -> app.top() instanceof ContentDetailActivity && app.texts().contains(title), 10000));
        app.top().finish();
        assertTrue(app.waitForScreen(() -> app.top() instanceof ContinueWatchDialogActivity, 10000));
        // delete: the dialog closes, the list offers an undo, then the server drops the item
        dialogTap("delete_continue_watch");
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity && app.texts().contains("Removed from continue watching"), 10000));
        assertTrue(app.waitFor(() -> !continueWatching(token).contains(entry.get("assetId").getAsString()), 15000));
    }

    @Test
    public void liveSportShowsTheStreamTime() throws Exception {
        login(SARA, "Sport-1234");
        openPlayer("pelviren://sport/4001/play");
        showControls();
        // live, at the edge: the time view shows the stream's clock time in its countdown text
        TextView countdown = view("currentTime").findViewById(R.id.countdown_text);
        assertTrue(app.waitFor(() -> countdown.isShown() && String.valueOf(countdown.getText()).matches("\\d\\d:\\d\\d"), 5000));
    }

    private void dialogTap(String idName) {
        View v = app.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), idName);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }
}
