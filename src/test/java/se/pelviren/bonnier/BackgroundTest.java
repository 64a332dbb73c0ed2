/*
 * Each test starts a fresh app through AppDriver and moves the main looper's clock forward with
 * pass() to open the job windows at once, rather than waiting in real time. It then checks the
 * jobs' static started flags, the text of the sticky bar, logged analytics events or shown
 * dialogs. The server is read directly as well: messageIds posts its own GraphQL query with the
 * user's token, so a test can see what closing a message changed there. Tests that stop the local
 * server or restart it with changed data restore its own data in a finally block.
 */
package se.pelviren.bonnier;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.push.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.activity.IntroductionActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.helpers.NetworkBroadcastReceiver;
import se.pelviren.bonnier.service.ConfigurationUpdateJobService;
import se.pelviren.bonnier.service.MessageBarJobService;
import se.pelviren.bonnier.service.TimeSyncJobService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Work the app does in the background once started: service messages in the sticky bar, the time sync and
 * configuration update jobs, network changes and opened pushes.
 */
@RunWith(AppTestRunner.class)
public class BackgroundTest {

    /** The message bar job's window opens two minutes after the app comes to the foreground. */
    private static final Duration MESSAGE_WINDOW = Duration.ofMinutes(2);
    /** The configuration update job's window opens 15 minutes after it. */
    private static final Duration CONFIGURATION_WINDOW = Duration.ofMinutes(15);

    /**
     * Needs at least two messages in the data, the first removable and the second not: closing the
     * first must leave the second in the bar.
     */
    @Test
    public void serviceMessageShowsInTheBarOpensItsLinkAndOnceClosedStaysGone() throws Exception {
        // Logging in first gives the token store a token, and that token is read next so that
        // messageIds can ask the server for this user's list.
        PlaybackTest.login(LoginTest.SARA, "Sport-1234");
        String token = new LoginTokenStore().retrieveLoginToken(RuntimeEnvironment.getApplication());
        AppDriver app = start("Sara");
        // The expected messages come from the same data the local server serves, so the test does
        // not repeat their texts.
        JsonArray messages = StartupTest.data().getAsJsonArray("messages");
        JsonObject first = messages.get(0).getAsJsonObject();
        JsonObject second = messages.get(1).getAsJsonObject();
        assertTrue(first.get("removable").getAsBoolean());
        assertFalse(second.get("removable").getAsBoolean());
        String firstText = content(first);
        // The flag stays false until the job's two-minute window has passed on the looper's clock.
        assertFalse(MessageBarJobService.Companion.getStarted());
        pass(MESSAGE_WINDOW);
        assertTrue(MessageBarJobService.Companion.getStarted());
        // waitFor checks, then runs the looper for about 100 ms of real time, until the fetched
        // text shows or 10 s pass.
        assertTrue(app.waitFor(() -> firstText.equals(bar(app)), 10000));

        // tapping the message opens its link
        assertTrue(app.tap(firstText));
        // The tap does not go through AppDriver's step, so the started intent is still queued and
        // can be read here.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(first.get("url").getAsString(), opened.getDataString());

        // closing it marks it read for the user on the server; the bar goes on to the next message
        assertTrue(messageIds(token).contains(first.get("id").getAsString()));
        // close_sticky_btn matches the close button by its id's resource entry name, since it has
        // no text.
        assertTrue(app.tap("close_sticky_btn"));
        // Wrapped in waitFor because the server is told asynchronously; messageIds throws on I/O
        // errors instead of returning a partial list.
        assertTrue(app.waitFor(() -> !messageIds(token).contains(first.get("id").getAsString()), 10000));
        assertTrue(app.waitFor(() -> content(second).equals(bar(app)), 5000));

        // the next fetch does not bring it back
        MessageBarJobService.Companion.setStarted(false);
        pass(MESSAGE_WINDOW.plusMinutes(1));
        assertTrue(MessageBarJobService.Companion.getStarted());
        // Three seconds of real time let the fetch finish; the closed message must not have come
        // back.
        app.idle(3000);
        assertEquals(content(second), bar(app));

        // in the background the job is cancelled; back in the foreground it is scheduled again
        app.background();
        assertFalse(MessageBarJobService.Companion.getStarted());
        pass(MESSAGE_WINDOW.plusMinutes(1));
        assertFalse(MessageBarJobService.Companion.getStarted());
        app.foreground();
        pass(MESSAGE_WINDOW);
        assertTrue(MessageBarJobService.Companion.getStarted());
    }

    @Test
    public void scheduledJobsStoreTheServerTimeOffsetAndAnUnlistedAppVersionAsksForAnUpdate() throws Exception {
        List<String> broadcasts = new ArrayList<>();
        AppDriver app = new AppDriver();
        Application application = RuntimeEnvironment.getApplication();
        // a difference left from an earlier run is replaced by the one measured now
        PelvirenApplication.getInstance().getAppConfiguration().saveRealityTimeDiff(TimeUnit.HOURS.toMillis(1));
        // Registered before launch so the sync broadcast, which may arrive during startup, is not
        // missed.
        LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("intent_time_sync"));
        app.launch(null);
        passStart(app, "Adult");
        assertTrue(app.waitFor(() -> broadcasts.contains("intent_time_sync"), 10000));
        assertTrue(TimeSyncJobService.Companion.getJobStarted());
        // The local server runs on the same machine clock, so the measured difference is near
        // zero; 2000 ms leaves room for request time.
        assertTrue(Math.abs(PelvirenApplication.getInstance().getAppConfiguration().getRealityTimeDiff()) < 2000);

        // the configuration is fetched again in its window: while the app's version is valid nothing is asked
        String version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        assertFalse(ConfigurationUpdateJobService.Companion.getJobStarted());
        pass(CONFIGURATION_WINDOW);
        assertTrue(ConfigurationUpdateJobService.Companion.getJobStarted());
        app.idle(2000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // a configuration that no longer lists the version brings the force-update dialog
        LocalServer.restart(BrowseTest.dataFile(data -> {
            JsonArray versions = data.getAsJsonObject("config").getAsJsonObject("settings").getAsJsonArray("validAppVersions");
            assertTrue(versions.remove(new com.google.gson.JsonPrimitive(version)));
        }));
        try {
            // Reset so that only a run in the next window sets the flag again.
            ConfigurationUpdateJobService.Companion.setJobStarted(false);
            pass(CONFIGURATION_WINDOW);
            assertTrue(ConfigurationUpdateJobService.Companion.getJobStarted());
            assertTrue(app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            Activity screen = app.top();
            assertEquals(screen.getString(R.string.force_update_title), String.valueOf(shadowOf(dialog).getTitle()));
            assertEquals(screen.getString(R.string.force_update_message), String.valueOf(shadowOf(dialog).getMessage()));
            // declining the update closes the screen
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            app.idle(300);
            assertTrue(screen.isFinishing());
        } finally {
            LocalServer.restart(null);
        }
    }

    @Test
    public void losingTheNetworkShowsTheNoConnectionBarAndItsReturnBringsTheMessageBack() throws Exception {
        AppDriver app = LoginTest.startAsAdult();
        String offline = app.top().getString(R.string.sticky_no_connection);
        String message = content(StartupTest.data().getAsJsonArray("messages").get(0).getAsJsonObject());
        pass(MESSAGE_WINDOW);
        assertTrue(app.waitFor(() -> message.equals(bar(app)), 10000));

        // the default network is lost: the screen shows the no-connection bar, and fetching finds no server
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadowConnectivity = shadowOf(connectivity);
        // Kept so that the same network info can be restored later and the same network passed to
        // onLost.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        Network network = connectivity.getActiveNetwork();
        assertNotNull(online);
        assertFalse(shadowConnectivity.getNetworkCallbacks().isEmpty());
        // Both the active network info and the server go away, so fetches in the next window fail
        // as well.
        shadowConnectivity.setActiveNetworkInfo(null);
        LocalServer.stop();
        try {
            // The shadow only records the registered callbacks; the test calls onLost on each of
            // them as the system would.
            for (ConnectivityManager.NetworkCallback callback : shadowConnectivity.getNetworkCallbacks()) callback.onLost(network);
            assertTrue(app.waitFor(() -> offline.equals(bar(app)), 5000));
            // After a full window with no server the bar must still show the no-connection text,
            // not a message.
            pass(MESSAGE_WINDOW.plusMinutes(1));
            app.idle(3000);
            assertEquals(offline, bar(app));
        } finally {
            LocalServer.restart(null);
        }

        // back online (the connectivity broadcast, as received before Nougat): the bar is hidden, and the
        // message comes back with the next fetch
        shadowConnectivity.setActiveNetworkInfo(online);
        // The receiver is called directly with the connectivity action rather than through a
        // broadcast.
        new NetworkBroadcastReceiver(PelvirenApplication.getInstance().getConnectivityHelper())
                .onReceive(RuntimeEnvironment.getApplication(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // bar() returns an empty string once the bar is hidden.
        assertTrue(app.waitFor(() -> bar(app).isEmpty(), 5000));
        pass(MESSAGE_WINDOW.plusMinutes(1));
        assertTrue(app.waitFor(() -> message.equals(bar(app)), 10000));
    }

    @Test
    public void openedPushReportsTheAssetOfItsDeepLink() throws Exception {
        AppDriver app = LoginTest.startAsAdult();
        JsonObject data = StartupTest.data();
        String film = data.getAsJsonArray("assets").get(0).getAsJsonObject().get("id").getAsString();
        String series = data.getAsJsonArray("series").get(0).getAsJsonObject().get("id").getAsString();
        // Clearing the log keeps earlier events out, so exactly two push events must be found.
        ShadowLog.clear();
        openPush(app, "pelviren://film/" + film + "/detail", "push-1", "Veckans film");
        openPush(app, "pelviren://serie/" + series + "/detail", "push-2", "Ny säsong");
        List<String> opens = new ArrayList<>();
        // Analytics events are read from their log tag; only messages that start with the
        // push-response event name are kept, in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("event did_respond_to_push")) opens.add(item.msg);
        }
        assertEquals(2, opens.size());
        // The film link must report the asset id and the push title and no series id; the series
        // link is the reverse.
        assertTrue(opens.get(0), opens.get(0).contains("content_asset_id=" + film));
        assertTrue(opens.get(0), opens.get(0).contains("push_title=Veckans film"));
        assertFalse(opens.get(0), opens.get(0).contains("content_series_id"));
        assertTrue(opens.get(1), opens.get(1).contains("content_series_id=" + series));
        assertFalse(opens.get(1), opens.get(1).contains("content_asset_id"));
    }

    /** Opens a push as the push SDK does when its notification is tapped. */
    private static void openPush(AppDriver app, String link, String pushId, String title) {
        Bundle push = new Bundle();
        // The link sits as a JSON string under the actions extra; the id, title and alert text are
        // the other extras the broadcast carries.
        push.putString(PushMessage.EXTRA_ACTIONS, "{\"^d\": \"" + link + "\"}");
        push.putString(PushMessage.EXTRA_SEND_ID, pushId);
        push.putString(PushMessage.EXTRA_TITLE, title);
        push.putString(PushMessage.EXTRA_ALERT, title + "!");
        Application application = RuntimeEnvironment.getApplication();
        // Limiting the broadcast to the app's package reaches only the app's own receivers.
        application.sendBroadcast(new Intent(AirshipReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(application.getPackageName())
                .putExtra(AirshipReceiver.EXTRA_PUSH_MESSAGE_BUNDLE, push));
        app.idle(300);
    }

    /** Starts the app and passes the profile choice (the given profile) and the introduction to the start page. */
    private static AppDriver start(String profile) {
        AppDriver app = new AppDriver();
        app.launch(null);
        passStart(app, profile);
        return app;
    }

    /**
     * The condition runs on each pass of waitForScreen. Because && binds tighter than ||, it taps
     * the profile only on the profile screen and Skip only on the introduction. The tapped list
     * stops a second tap on the same activity, and a finishing activity is never tapped. It holds
     * once the navigation screen is on top, within 30 s.
     */
    private static void passStart(AppDriver app, String profile) {
        List<Activity> tapped = new ArrayList<>();
        assertTrue(app.waitForScreen(() -> {
            Activity top = app.top();
            if (!tapped.contains(top) && !top.isFinishing() && (top instanceof ProfileActivity && app.tap(profile)
                    || top instanceof IntroductionActivity && app.tap("Skip"))) {
                tapped.add(top);
            }
            return app.top() instanceof NavigationActivity;
        }, 30000));
    }

    /** Lets the time pass on the main looper's clock, as the job windows need. */
    private static void pass(Duration time) {
        // idleFor moves the looper's clock and runs the tasks that fall due, with no real waiting,
        // so a job due in two minutes runs at once.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The text of the sticky message bar of the top screen; empty when it is hidden. */
    private static String bar(AppDriver app) {
        // isShown also requires every ancestor to be visible, so a bar inside a hidden container
        // also counts as hidden and gives an empty string.
        View bar = app.top().findViewById(R.id.top_message_container);
        return bar != null && bar.isShown() ? ((TextView) bar.findViewById(R.id.message_txt)).getText().toString() : "";
    }

    private static String content(JsonObject message) {
        // The expected bar text is the message's content under its "se" key.
        return message.getAsJsonObject("content").get("se").getAsString();
    }

    /** The ids of the messages the server lists for the user now. */
    private static List<String> messageIds(String token) {
        // The query goes to the configured base URL plus "graphql" as a JSON POST with the bearer
        // token. The ids are taken from data.messages in order. I/O errors become unchecked so the
        // method can be used inside waitFor's lambdas.
        try {
            JsonObject body = new JsonObject();
            body.addProperty("query", "{ messages { id } }");
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("pelviren.config.url") + "graphql").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer " + token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            List<String> ids = new ArrayList<>();
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement m : answer.getAsJsonObject("data").getAsJsonArray("messages")) {
                    ids.add(m.getAsJsonObject().get("id").getAsString());
                }
            }
            return ids;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
