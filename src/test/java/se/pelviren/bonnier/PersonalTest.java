package se.pelviren.bonnier;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.activity.ContinueWatchDialogActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.base.PelvirenApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Continue watching, favorites and sport reminders, logged in, against the local replacement server.
 * The server lives as long as the JVM, so expectations are read from it when a test starts; tests that
 * change a list sort after those that only read it.
 */
@RunWith(AppTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PersonalTest {

    private static final String SARA = "sara.sport@pelviren.example";
    private static final String FILIP = "filip.film@pelviren.example";

    // ---- continue watching ----

    @Test
    public void continueWatchingA_carouselAndDrawerListShowTheServersItems() throws Exception {
        String token = logIn(SARA, "Sport-1234");
        List<String> titles = continueWatchingTitles(token);
        assertFalse(titles.isEmpty());
        AppDriver app = open("", "Sara");
        // the start page's carousel
        assertTrue(app.waitFor(() -> app.find(decor(app), titles.get(0)) != null, 10000));
        app.report();
        // the drawer's list
        openDrawerItem(app, "Continue watching");
        assertTrue(app.waitFor(() -> app.texts().containsAll(titles), 10000));
    }

    @Test
    public void continueWatchingB_listIsTrimmedToTheConfiguredPageSize() throws Exception {
        String token = logIn(SARA, "Sport-1234");
        List<String> titles = continueWatchingTitles(token);
        assertTrue(titles.size() >= 2);
        AppDriver app = open("", "Sara");
        PelvirenApplication.getInstance().getAppConfiguration().saveContinueWatchPageSize(titles.size() - 1);
        openDrawerItem(app, "Continue watching");
        assertTrue(app.waitFor(() -> app.texts().containsAll(titles.subList(0, titles.size() - 1)), 10000));
        assertFalse(app.texts().contains(titles.get(titles.size() - 1)));
    }

    @Test
    public void continueWatchingC_itemInfoOpensTheDialogWhichMarksItAsSeen() throws Exception {
        String token = logIn(SARA, "Sport-1234");
        List<String> titles = continueWatchingTitles(token);
        AppDriver app = open("pelviren://continue_watching", "Sara");
        assertTrue(app.waitFor(() -> app.texts().contains(titles.get(0)), 10000));
        assertTrue(app.tap("more_info_layout"));
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof ContinueWatchDialogActivity; }, 10000));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(app.find(dialog, titles.get(0)) != null);
        app.find(dialog, "Mark as seen").performClick();
        // the dialog closes, the server forgets the item and the list comes back without it
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity; }, 10000));
        assertTrue(app.waitFor(() -> !app.texts().contains(titles.get(0)) && app.texts().containsAll(titles.subList(1, titles.size())), 10000));
        assertEquals(titles.subList(1, titles.size()), continueWatchingTitles(token));
    }

    @Test
    public void continueWatchingD_errorShowsTheRetryView() throws Exception {
        String token = logIn(SARA, "Sport-1234");
        List<String> titles = continueWatchingTitles(token);
        AppDriver app = open("", "Sara");
        // the content API stops answering: the list request fails
        PelvirenApplication.getInstance().getAppConfiguration().savePelvirenGraphqlBaseUrl(base() + "unreachable/");
        openDrawerItem(app, "Continue watching");
        assertTrue(app.waitFor(() -> app.texts().contains("Please try again."), 10000));
        assertFalse(app.texts().contains(titles.get(0)));
        assertFalse(app.texts().contains("Nothing to continue"));
    }

    @Test
    public void continueWatchingE_deleteOfSelectedItemsRemovesThemOnTheServer() throws Exception {
        String token = logIn(SARA, "Sport-1234");
        List<String> titles = continueWatchingTitles(token);
        AppDriver app = open("pelviren://continue_watching", "Sara");
        assertTrue(app.waitFor(() -> app.texts().containsAll(titles), 10000));
        assertTrue(app.tap("Edit"));
        app.idle(300);
        assertTrue(app.tap("checkbox_layout"));
        assertTrue(app.tap("Delete"));
        app.idle(300);
        assertFalse(app.texts().contains(titles.get(0)));
        assertTrue(app.texts().contains("Removed from continue watching"));
        // not undone: once the snackbar times out the removal goes to the server
        assertTrue(app.waitFor(() -> !continueWatchingTitlesQuietly(token).contains(titles.get(0)), 15000));
        assertEquals(titles.subList(1, titles.size()), continueWatchingTitles(token));
    }

    @Test
    public void continueWatchingF_markAsSeenTellsTheServerAndRefreshesTheList() throws Exception {
        String token = logIn(FILIP, "Film-1234");
        List<String> titles = continueWatchingTitles(token);
        assertEquals(1, titles.size());
        AppDriver app = open("pelviren://continue_watching", "Filip");
        assertTrue(app.waitFor(() -> app.texts().contains(titles.get(0)), 10000));
        assertTrue(app.tap("Edit"));
        app.idle(300);
        assertTrue(app.tap("checkbox_layout"));
        assertTrue(app.tap("Mark as seen"));
        // the server forgets the item and the refreshed list is empty
        assertTrue(app.waitFor(() -> app.texts().contains("Nothing to continue"), 10000));
        assertFalse(app.texts().contains(titles.get(0)));
        assertTrue(continueWatchingTitles(token).isEmpty());
    }

    @Test
    public void zzExplore() throws Exception {
        logIn(SARA, "Sport-1234");
        AppDriver app = new AppDriver();
        app.launch(System.getProperty("plink"));
        app.tap("Sara");
        app.settle();
        app.tap("Skip");
        app.settle();
        app.report();
        System.out.println("now=" + System.currentTimeMillis() + " real=" + java.time.Instant.now() + " diff=" + PelvirenApplication.getInstance().getAppConfiguration().getRealityTimeDiff());
        System.out.println("tap " + app.tap("Remind me"));
        app.idle(1000);
        app.report();
        System.out.println("rows " + rows());
        android.app.AlarmManager am = (android.app.AlarmManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ALARM_SERVICE);
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm al : org.robolectric.Shadows.shadowOf(am).getScheduledAlarms()) System.out.println("alarm " + al.type + " " + al.triggerAtTime + " " + java.time.Instant.ofEpochMilli(al.triggerAtTime));
    }

    private static List<String> rows() throws Exception {
        List<String> out = new ArrayList<>();
        Thread t = new Thread(() -> {
            for (se.pelviren.bonnier.database.ReminderEntity e : se.pelviren.bonnier.database.ReminderDatabase.getInstance(RuntimeEnvironment.getApplication(), null).reminderDao().getAll())
                out.add(e.getId() + "/" + e.getVideoId() + "/" + e.getStartTime() + "/" + e.getReminderTime() + "/" + e.getNotificationTitle());
        });
        t.start();
        t.join();
        return out;
    }

    // ---- helpers ----

    private static View decor(AppDriver app) {
        return app.top().getWindow().getDecorView();
    }

    private static AppDriver open(String link, String profile) {
        AppDriver app = new AppDriver();
        app.launch(link);
        app.tap(profile);
        app.settle();
        app.tap("Skip");
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity; }, 20000));
        return app;
    }

    private static void openDrawerItem(AppDriver app, String item) {
        Activity a = app.top();
        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        app.idle(300);
        assertTrue(app.tap(item));
        app.idle(300);
    }

    private static String base() {
        return System.getProperty("pelviren.config.url");
    }

    /** Logs in at the server's account API and stores the account as the app does after a login. */
    private static String logIn(String email, String password) throws Exception {
        JsonObject answer = graphql("account/", null, "mutation { login(credentials: {username: \"" + email
                + "\", password: \"" + password + "\"}) { session { token } } }");
        String token = answer.getAsJsonObject("data").getAsJsonObject("login").getAsJsonObject("session").get("token").getAsString();
        new LoginTokenStore().saveLoginToken(RuntimeEnvironment.getApplication(), token, email);
        return token;
    }

    /** The user's continue-watching titles as the server has them now. */
    private static List<String> continueWatchingTitles(String token) throws Exception {
        List<String> titles = new ArrayList<>();
        JsonArray items = graphql("graphql", token, "{ continueWatching { items { id asset { title } } } }")
                .getAsJsonObject("data").getAsJsonObject("continueWatching").getAsJsonArray("items");
        for (JsonElement item : items) titles.add(item.getAsJsonObject().getAsJsonObject("asset").get("title").getAsString());
        return titles;
    }

    private static List<String> continueWatchingTitlesQuietly(String token) {
        try {
            return continueWatchingTitles(token);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject graphql(String path, String token, String query) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
            return new JsonParser().parse(new String(b.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
