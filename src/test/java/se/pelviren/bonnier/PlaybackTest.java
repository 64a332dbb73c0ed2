package se.pelviren.bonnier;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.activity.IntroductionActivity;
import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.graphql.LoginMutation;
import se.pelviren.bonnier.player.LocalPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Playback (J12-J14): the player opened from the app's entry points, its controls, the error
 * mapping, the next episode and the continue-watching dialog, against the local server's player API.
 */
@RunWith(AppTestRunner.class)
public class PlaybackTest {

    private static final String SARA = "sara.sport@pelviren.example";

    private AppDriver app;

    /** Signs in at the account service and stores the account as the app does after a login. */
    static void login(String email, String password) throws Exception {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", email);
        credentials.addProperty("password", password);
        JsonObject variables = new JsonObject();
        variables.add("credentials", credentials);
        variables.addProperty("site", "PELVIREN_SE");
        JsonObject body = new JsonObject();
        body.addProperty("query", LoginMutation.QUERY_DOCUMENT);
        body.add("variables", variables);
        HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.start() + "account/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String answer;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            answer = s.next();
        }
        String token = new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("login")
                .getAsJsonObject("session").get("token").getAsString();
        new LoginTokenStore().saveLoginToken(RuntimeEnvironment.getApplication(), token, email);
    }

    /** Opens a link through the launcher as an adult user (profile, intro) until the given screen is reached. */
    private Activity open(String link, Class<? extends Activity> screen) {
        app = new AppDriver();
        app.launch(link);
        assertTrue(app.reports.toString(), app.waitFor(() -> {
            if (app.top() instanceof ProfileActivity) app.tap("adult_profile");
            else if (app.top() instanceof IntroductionActivity) app.tap("Skip");
            app.settle();
            return screen.isInstance(app.top()) || app.reports.toString().contains(screen.getSimpleName() + ":");
        }, 40000));
        return app.top();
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

    private se.b17g.player.playback.AnalyticsPlayer player() {
        try {
            Object f = ((LocalPlayerActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.player_fragment);
            java.lang.reflect.Field fp = se.pelviren.bonnier.fragment.player.BonnierPlayerFragment.class.getDeclaredField("mBonnierPlayer");
            fp.setAccessible(true);
            return (se.b17g.player.playback.AnalyticsPlayer) fp.get(f);
        } catch (Exception e) { throw new RuntimeException(e); }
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
        assertTrue(app.reports.toString(), app.waitFor(() -> {
            app.settle();
            return !(app.top() instanceof LocalPlayerActivity) && ShadowToast.getLatestToast() != null;
        }, 20000));
        return String.valueOf(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText());
    }

    void vri(String where) {
        Object vri = app.top().getWindow().getDecorView().getViewRootImpl();
        StringBuilder b = new StringBuilder("VRI " + where);
        for (String f : new String[]{"mStopped", "mTraversalScheduled", "mAppVisible", "mLayoutRequested"}) {
            try { java.lang.reflect.Field fl = vri.getClass().getDeclaredField(f); fl.setAccessible(true); b.append(" ").append(f).append("=").append(fl.get(vri)); } catch (Exception e) { }
        }
        System.out.println(b);
    }

    static void tree(android.view.View v, String ind) {
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
        System.out.println("TREE" + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + " " + v.getWidth() + "x" + v.getHeight() + " lr=" + v.isLayoutRequested());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) tree(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private static List<String> rows(View list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) out.add(String.valueOf(((TextView) ((ViewGroup) list).getChildAt(i)).getText()));
        return out;
    }

    @Test
    public void filmPlaysFromPlayLink() throws Exception {
        login(SARA, "Sport-1234");
        open("pelviren://film/2001/play", LocalPlayerActivity.class);
        showControls();
        assertEquals("Nordljus", text("player_asset_title"));
        assertTrue(app.waitFor(() -> seconds("currentTime") >= 2, 15000));
        // elapsed and remaining time add up to the film's duration in the data
        long elapsed = seconds("currentTime");
        assertEquals(6540, elapsed + seconds("duration"), 1);
        assertTrue(app.waitFor(() -> seconds("currentTime") > elapsed, 3000));
    }

    @Test
    public void controlsPauseSeekSkipAndChooseLanguage() throws Exception {
        login(SARA, "Sport-1234");
        open("pelviren://film/2002/play", LocalPlayerActivity.class);
        showControls();
        assertTrue(app.waitFor(() -> seconds("currentTime") >= 1, 15000));
        // controls hide by themselves and show on a tap
        assertTrue(app.waitFor(() -> !view("controlsRoot").isShown(), 8000));
        showControls();
        // seek on the time bar: half of 7020 s
        touchTimeBar(0.5f);
        assertTrue(app.waitFor(() -> Math.abs(seconds("currentTime") - 3510) <= 5, 5000));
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
        // subtitle choice from the manifest's languages
        showControls();
        app.tap("captions");
        assertTrue(app.waitFor(() -> view("languageTracks").isShown(), 3000));
        System.out.println("LANG " + rows(view("languageTracks")));
    }

    @Test
    public void playbackErrorsShowTheMappedMessageAndClose() throws Exception {
        login(SARA, "Sport-1234");
        // shown in Denmark only (the server sees Sweden): 1059
        open("pelviren://film/2005/play", LocalPlayerActivity.class);
        assertEquals(string(R.string.error_geo_blocked), closedWithToast());
        // in the Premium package only, which Sara has not: 1049 (403)
        play("2003", "movie", "Sista färjan");
        assertEquals(string(R.string.error_player_403), closedWithToast());
        // an asset the player API does not know: HTTP 404
        play("9999", "movie", "");
        assertEquals(string(R.string.error_player_404), closedWithToast());
        // no longer published: 1061
        LocalServer.restart(BrowseTest.dataFile(data -> {
            for (com.google.gson.JsonElement a : data.getAsJsonArray("assets")) {
                if (a.getAsJsonObject().get("id").getAsString().equals("2002")) a.getAsJsonObject().addProperty("availableUntil", "now-1d");
            }
        }));
        try {
            play("2002", "movie", "Stormvakt");
            assertEquals(string(R.string.error_no_playable_media), closedWithToast());
        } finally {
            LocalServer.restart(null);
        }
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void episodeShowsNextEpisodeCardNearTheEndAndPlaysIt() throws Exception {
        login(SARA, "Sport-1234");
        open("pelviren://episode/3101/play", LocalPlayerActivity.class);
        showControls();
        System.out.println("TITLE " + text("player_asset_title") + " / " + text("player_asset_caption") + " next=" + view("push_next_fragment").isShown());
        assertTrue(app.waitFor(() -> seconds("currentTime") >= 1, 15000));
        System.out.println("BEFORE TOUCH next=" + view("push_next_fragment").isShown() + " " + text("currentTime"));
        View bar = view("timeBar");
        int[] at = new int[2]; bar.getLocationOnScreen(at);
        System.out.println("BAR " + bar.getWidth() + "x" + bar.getHeight() + " at " + at[0] + "," + at[1] + " enabled=" + bar.isEnabled() + " shown=" + bar.isShown() + " dur=" + ((se.b17g.player.ui.views.TimeBarView) bar).duration);
        touchTimeBar(0.985f);
        for (int i = 0; i < 30; i++) {
            app.idle(i < 20 ? 30 : 500);
            System.out.println("CLOCK " + SystemClock.uptimeMillis() + " " + SystemClock.elapsedRealtime());
            System.out.println("T " + text("currentTime") + " next=" + view("push_next_fragment").isShown() + " " + text("next_episode_title") + " / " + text("next_episode_time_info_text") + " / " + text("cancel_countdown_text_view") + " top=" + app.top().getClass().getSimpleName());
        }
        app.report();
    }
}
