/*
 * Robolectric UI tests for continue watching, favorites and sport reminders. Each test compares
 * what the app's screens show with what a local server holds for the same account, and reads that
 * server state over GraphQL. A test gets a token (token or PlaybackTest.login) and reads its
 * expected titles with continueWatchingTitles, favoriteTitles or asset. It then starts the app
 * with open, which launches a link and passes the profile and introduction screens, and taps and
 * waits on screen texts through AppDriver. Reminder tests also inspect the app's reminder table
 * through reminders() and the shadow alarm and notification managers. Every server request made in
 * this file goes through graphql, rooted at base().
 */
package se.pelviren.bonnier;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckedTextView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import se.pelviren.bonnier.activity.ConfigurationActivity;
import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.activity.ContinueWatchDialogActivity;
import se.pelviren.bonnier.activity.IntroductionActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.database.AppExecutors;
import se.pelviren.bonnier.database.ReminderDatabase;
import se.pelviren.bonnier.database.ReminderEntity;
import se.pelviren.bonnier.notifications.SportReminderNotificationChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Continue watching, favorites and sport reminders, logged in, against the local replacement server.
 * The server lives as long as the JVM, so expectations are read from it when a test starts; tests that
 * change a list sort after those that only read it.
 */
@RunWith(AppTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PersonalTest {

    /**
     * Account used by most tests here. Its password is passed alongside at each call, and it is
     * the account whose lists earlier tests change on the server.
     */
    private static final String SARA = "sara.sport@pelviren.example";
    /**
     * A second account that continueWatchingF expects to hold exactly one continue-watching item.
     */
    private static final String FILIP = "filip.film@pelviren.example";

    // ---- continue watching ----

    @Test
    public void continueWatchingA_carouselAndDrawerListShowTheServersItems() throws Exception {
        // token() only reads a session for server queries and stores nothing in the app, so this
        // test logs in through the UI with LoginTest.logIn.
        String token = token(SARA, "Sport-1234");
        List<String> titles = continueWatchingTitles(token);
        assertFalse(titles.isEmpty());
        AppDriver app = open("", "Adult");
        LoginTest.logIn(app, SARA, "Sport-1234");
        // the start page's carousel
        assertTrue(app.waitFor(() -> app.find(decor(app), titles.get(0)) != null, 10000));
        View view = app.find(decor(app), titles.get(0));
        while (!(view instanceof RecyclerView)) view = (View) view.getParent();
        RecyclerView carousel = (RecyclerView) view;
        assertEquals(titles.size(), carousel.getAdapter().getItemCount());
        for (int i = 0; i < titles.size(); i++) {
            // A RecyclerView binds only rows near the visible area, so each position is scrolled
            // in and given 100 ms before its title is looked up.
            carousel.scrollToPosition(i);
            app.idle(100);
            assertTrue(app.find(carousel, titles.get(i)) != null);
        }
        // the drawer's list
        LoginTest.tapDrawerItem(app, "Continue watching");
        assertTrue(app.waitFor(() -> app.texts().containsAll(titles), 10000));
        // The list must load without falling back to the retry view, whose text is checked in
        // continueWatchingD.
        assertFalse(app.texts().contains("Please try again."));
    }

    @Test
    public void continueWatchingB_listIsTrimmedToTheConfiguredPageSize() throws Exception {
        // Unlike token(), this also stores the login in the app, so the app starts logged in
        // without going through the UI.
        String token = PlaybackTest.login(SARA, "Sport-1234");
        List<String> titles = continueWatchingTitles(token);
        // At least two items are needed so that a page size of size - 1 is at least 1 and still
        // cuts one title.
        assertTrue(titles.size() >= 2);
        AppDriver app = open("", "Sara");
        // Example: with 3 server titles the page size becomes 2, so the first two titles must show
        // and the third must not.
        PelvirenApplication.getInstance().getAppConfiguration().saveContinueWatchPageSize(titles.size() - 1);
        LoginTest.tapDrawerItem(app, "Continue watching");
        assertTrue(app.waitFor(() -> app.texts().containsAll(titles.subList(0, titles.size() - 1)), 10000));
        assertFalse(app.texts().contains(titles.get(titles.size() - 1)));
    }

    @Test
    public void continueWatchingC_itemInfoOpensTheDialogWhichMarksItAsSeen() throws Exception {
        String token = PlaybackTest.login(SARA, "Sport-1234");
        List<String> titles = continueWatchingTitles(token);
        AppDriver app = open("pelviren://continue_watching", "Sara");
        assertTrue(app.waitFor(() -> app.texts().contains(titles.get(0)), 10000));
        // Taps the first more_info_layout found, which opens the dialog for the first row.
        assertTrue(app.tap("more_info_layout"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof ContinueWatchDialogActivity, 10000));
        // The dialog's views live in its own window, so they are searched from the dialog's decor
        // view rather than the activity's.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(app.find(dialog, titles.get(0)) != null);
        app.find(dialog, "Mark as seen").performClick();
        // the dialog closes, the server forgets the item and the list comes back without it
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        assertTrue(app.waitFor(() -> !app.texts().contains(titles.get(0)) && app.texts().containsAll(titles.subList(1, titles.size())), 10000));
        // The server must keep the remaining items in their original order, not just drop the
        // first.
        assertEquals(titles.subList(1, titles.size()), continueWatchingTitles(token));
    }

    @Test
    public void continueWatchingD_errorShowsTheRetryView() throws Exception {
        String token = PlaybackTest.login(SARA, "Sport-1234");
        List<String> titles = continueWatchingTitles(token);
        AppDriver app = open("", "Sara");
        // the content API stops answering: the list request fails
        PelvirenApplication.getInstance().getAppConfiguration().savePelvirenGraphqlBaseUrl(base() + "unreachable/");
        LoginTest.tapDrawerItem(app, "Continue watching");
        assertTrue(app.waitFor(() -> app.texts().contains("Please try again."), 10000));
        assertFalse(app.texts().contains(titles.get(0)));
        // Checking that the empty-state text is absent separates the error view from an empty
        // list.
        assertFalse(app.texts().contains("Nothing to continue"));
    }

    @Test
    public void continueWatchingE_deleteOfSelectedItemsRemovesThemOnTheServer() throws Exception {
        String token = PlaybackTest.login(SARA, "Sport-1234");
        List<String> titles = continueWatchingTitles(token);
        AppDriver app = open("pelviren://continue_watching", "Sara");
        assertTrue(app.waitFor(() -> app.texts().containsAll(titles), 10000));
        // Edit mode shows the checkboxes; the first checkbox_layout belongs to the first row, so
        // titles.get(0) is the item deleted.
        assertTrue(app.tap("Edit"));
        app.idle(300);
        assertTrue(app.tap("checkbox_layout"));
        assertTrue(app.tap("Delete"));
        app.idle(300);
        // The row disappears and the snackbar shows at once, while the server still has the item.
        assertFalse(app.texts().contains(titles.get(0)));
        assertTrue(app.texts().contains("Removed from continue watching"));
        // not undone: once the snackbar times out the removal goes to the server
        assertTrue(app.waitFor(() -> !continueWatchingTitlesQuietly(token).contains(titles.get(0)), 15000));
        assertEquals(titles.subList(1, titles.size()), continueWatchingTitles(token));
    }

    @Test
    public void continueWatchingF_markAsSeenTellsTheServerAndRefreshesTheList() throws Exception {
        String token = PlaybackTest.login(FILIP, "Film-1234");
        List<String> titles = continueWatchingTitles(token);
        // Exactly one item is required so that marking it as seen leaves the list empty and brings
        // up "Nothing to continue".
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
    public void continueWatchingG_undoOfASecondDeleteKeepsOnlyThatItem() throws Exception {
        String token = PlaybackTest.login(SARA, "Sport-1234");
        List<String> titles = continueWatchingTitles(token);
        // Exactly two items are expected here. That count depends on what continueWatchingC and E
        // removed from the same account before this test in name order.
        assertEquals(2, titles.size());
        AppDriver app = open("pelviren://continue_watching", "Sara");
        assertTrue(app.waitFor(() -> app.texts().containsAll(titles), 10000));
        // two deletes, the second while the first one's snackbar is still shown
        for (int i = 0; i < 2; i++) {
            assertTrue(app.tap("Edit"));
            app.idle(300);
            assertTrue(app.tap("checkbox_layout"));
            assertTrue(app.tap("Delete"));
            app.idle(300);
        }
        // Undo applies to the latest delete, the second item's, while the first delete's removal
        // still goes through.
        assertTrue(app.tap("Undo"));
        // the second item comes back and stays on the server, the first one goes
        assertTrue(app.waitFor(() -> app.texts().contains(titles.get(1)), 10000));
        assertTrue(app.waitFor(() -> !continueWatchingTitlesQuietly(token).contains(titles.get(0)), 15000));
        // Waits a further 3 s so that a late removal of the restored item would show up in the
        // next server check.
        app.idle(3000);
        assertEquals(titles.subList(1, 2), continueWatchingTitles(token));
        assertTrue(app.texts().contains(titles.get(1)));
    }

    // ---- reminders ----

    @Test
    public void reminderA_onAFutureSportEventNotifiesAtItsTimeAndTheNotificationOpensTheEvent() throws Exception {
        JsonObject event = asset(token(SARA, "Sport-1234"), "4002");
        // startTime is an ISO-8601 instant; it is converted to epoch milliseconds to compare with
        // stored reminder and alarm times.
        long start = java.time.Instant.parse(event.get("startTime").getAsString()).toEpochMilli();
        AppDriver app = open("", "Adult");
        LoginTest.logIn(app, SARA, "Sport-1234");
        // Reuses the same driver, so the UI login made above is kept when the event link opens.
        open(app, "pelviren://sport/4002/detail", "Sara");
        assertTrue(app.waitFor(() -> app.texts().contains("Remind me"), 10000));
        CheckedTextView remind = (CheckedTextView) app.find(decor(app), "Remind me");
        // The button must start unchecked; the tap below is expected to set the first and only
        // reminder.
        assertFalse(remind.isChecked());
        assertTrue(app.tap("Remind me"));
        // stored in the app's database, shown as set, and the alarm goes off five minutes before the start
        assertTrue(app.waitFor(() -> reminders().size() == 1, 10000));
        ReminderEntity row = reminders().get(0);
        assertEquals("4002", row.getVideoId());
        // Five minutes before the start: for a start at T ms the expected time is T - 300000.
        assertEquals(start - 5 * 60 * 1000, row.getReminderTime());
        assertTrue(app.waitFor(remind::isChecked, 5000));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(start - 5 * 60 * 1000, alarm.triggerAtTime);
        // the alarm goes off: the notification is posted on the reminder channel
        alarms.fireAlarm(alarm);
        app.idle(300);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals(SportReminderNotificationChannel.INSTANCE.getChannelId(), n.getChannelId());
        // The channel must also be registered with the NotificationManager, not only named on the
        // notification.
        assertTrue(nm.getNotificationChannel(n.getChannelId()) != null);
        // The notification title is expected to be the home team's name, " - ", then the away
        // team's name, as the server returns them.
        assertEquals(event.getAsJsonObject("hometeam").get("teamname").getAsString() + " - "
                + event.getAsJsonObject("awayteam").get("teamname").getAsString(), shadowOf(n).getContentTitle().toString());
        // tapping it opens the launcher with the event's link, which lands on the event's page
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ConfigurationActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("pelviren://sport/4002/detail", tap.getDataString());
        // The driver is still on this event's detail page, so the wait below requires a new top
        // activity rather than accepting the page already shown.
        Activity before = app.top();
        n.contentIntent.send();
        passProfileAndIntroduction(app, "Sara", () -> app.top() != before && app.top() instanceof ContentDetailActivity
                && app.texts().contains(event.get("title").getAsString()));
    }

    @Test
    public void reminderB_eachEventHasItsOwnAlarmAndRemovingAReminderCancelsIt() throws Exception {
        PlaybackTest.login(SARA, "Sport-1234");
        // A fresh driver with nothing launched yet; open(app, ...) launches each link in it.
        AppDriver app = new AppDriver();
        for (String id : new String[]{"4002", "4003"}) {
            open(app, "pelviren://sport/" + id + "/detail", "Sara");
            assertTrue(app.waitFor(() -> app.texts().contains("Remind me"), 10000));
            assertTrue(app.tap("Remind me"));
            // Waits for each event's row before opening the next event, so the two taps cannot
            // overlap.
            assertTrue(app.waitFor(() -> reminders().stream().anyMatch(r -> id.equals(r.getVideoId())), 10000));
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // One alarm per event is expected, so setting the second reminder must not replace the
        // first alarm.
        assertTrue(app.waitFor(() -> alarms.getScheduledAlarms().size() == 2, 5000));
        // the reminder on the first event is removed again from its page
        open(app, "pelviren://sport/4002/detail", "Sara");
        // Waits until the page reflects the stored reminder (checked) before tapping, so the tap
        // removes the reminder rather than adding one.
        assertTrue(app.waitFor(() -> ((CheckedTextView) app.find(decor(app), "Remind me")).isChecked(), 10000));
        assertTrue(app.tap("Remind me"));
        assertTrue(app.waitFor(() -> reminders().size() == 1, 10000));
        assertEquals("4003", reminders().get(0).getVideoId());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The surviving alarm must be the one for the remaining reminder, matched by its trigger
        // time.
        assertEquals(reminders().get(0).getReminderTime(), alarms.getScheduledAlarms().get(0).triggerAtTime);
    }

    @Test
    public void reminderC_buttonShowsOnlyWhenLoggedInAndMoreThanFiveMinutesBeforeTheStart() throws Exception {
        // logged out: an upcoming event offers no reminder
        AppDriver app = open("pelviren://sport/4002/detail", "Adult");
        // Waiting for the event title first ensures the page has loaded, so the absence of "Remind
        // me" below means something.
        assertTrue(app.waitFor(() -> app.top() instanceof ContentDetailActivity && app.texts().contains("Luleå Norrsken – Växjö Glöd"), 10000));
        assertFalse(app.texts().contains("Remind me"));
        // logged in: an event that has started offers none, an upcoming one does
        PlaybackTest.login(SARA, "Sport-1234");
        // Event 4001 has already started, so even a logged-in user gets no reminder button.
        open(app, "pelviren://sport/4001/detail", "Sara");
        assertTrue(app.waitFor(() -> app.texts().contains("Malmö Kometer – Göteborg Vågor"), 10000));
        assertFalse(app.texts().contains("Remind me"));
        open(app, "pelviren://sport/4003/detail", "Sara");
        assertTrue(app.waitFor(() -> app.texts().contains("Remind me"), 10000));
    }

    @Test
    @Config(application = PreviousRunApplication.class)
    public void reminderD_expiredRemindersAreDeletedAtStartUsingTheServerTimeOffset() {
        // the previous run left three reminders and found the server clock PreviousRunApplication.OFFSET ahead
        assertTrue(new AppDriver().waitFor(() -> reminders().size() == 1, 10000));
        // Only the row still in the future by server time survives. Worked example with OFFSET =
        // 600000: "expired" is due at now - 60000, "expiredOnServer" at now + 540000, which is
        // before server now (now + 600000), and "kept" at now + 660000, which is after it.
        assertEquals("kept", reminders().get(0).getVideoId());
    }

    /** The app as it starts after a run that stored reminders and the server time offset. */
    public static class PreviousRunApplication extends PelvirenApplication {
        /**
         * Ten minutes in milliseconds (600000), stored as the difference between the server's
         * clock and the device's.
         */
        static final long OFFSET = 10 * 60 * 1000;

        @Override
        public void onCreate() {
            // The offset and the rows are written before super.onCreate(), so the application's
            // own start-up finds them already in place.
            AppConfig.init(this).saveRealityTimeDiff(OFFSET);
            long now = System.currentTimeMillis();
            List<ReminderEntity> stored = new ArrayList<>();
            // expired by the device's clock, expired by the server's clock only, still to come
            String[][] rows = {{"1", "expired", "-60000"}, {"2", "expiredOnServer", String.valueOf(OFFSET - 60000)}, {"3", "kept", String.valueOf(OFFSET + 60000)}};
            for (String[] r : rows) {
                // The event start written to each row is its reminder time plus 300000 ms,
                // matching the five-minute lead checked in reminderA. It is truncated to whole
                // seconds and written as an ISO-8601 instant.
                stored.add(new ReminderEntity(r[0], r[1], r[1], "", "sport", java.time.Instant.ofEpochMilli(now + Long.parseLong(r[2]) + 300000).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(),
                        now + Long.parseLong(r[2]), "", "", "", "", "", "", r[1], 0));
            }
            ReminderDatabase.getInstance(this, new AppExecutors()).insertReminders(stored);
            super.onCreate();
        }
    }

    @Test
    public void reminderE_loggingOutClearsThem() throws Exception {
        PlaybackTest.login(SARA, "Sport-1234");
        AppDriver app = open("pelviren://sport/4003/detail", "Sara");
        assertTrue(app.waitFor(() -> app.texts().contains("Remind me"), 10000));
        assertTrue(app.tap("Remind me"));
        assertTrue(app.waitFor(() -> reminders().size() == 1, 10000));
        // Goes back to the main screen, where the drawer holds the account entry.
        app.top().onBackPressed();
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        LoginTest.tapDrawerItem(app, "My account");
        // tap returns false until "Log out" is on screen, so waitFor retries it until the account
        // page has loaded.
        assertTrue(app.waitFor(() -> app.tap("Log out"), 10000));
        app.idle(300);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Logging out asks for confirmation in a dialog; the reminders are only expected to be
        // cleared after "Yes".
        app.find(dialog, "Yes").performClick();
        assertTrue(app.waitFor(() -> reminders().isEmpty(), 10000));
    }

    /**
     * Reads every stored reminder. The query runs on a separate thread that is joined, so the
     * caller still gets the complete list, and an interruption is rethrown unchecked.
     */
    private static List<ReminderEntity> reminders() {
        List<ReminderEntity> out = new ArrayList<>();
        Thread t = new Thread(() -> out.addAll(ReminderDatabase.getInstance(RuntimeEnvironment.getApplication(), null).reminderDao().getAll()));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static JsonObject asset(String token, String id) throws Exception {
        // Asks only for the fields the reminder tests compare: title, start time and both team
        // names.
        return graphql("graphql", token, "{ asset(id: \"" + id + "\") { title startTime hometeam { teamname } awayteam { teamname } } }")
                .getAsJsonObject("data").getAsJsonObject("asset");
    }

    // ---- favorites ----

    @Test
    public void favoritesA_listRemindersAndTitlesWhichOpenAndTheCountReachesTheTracker() throws Exception {
        String token = PlaybackTest.login(SARA, "Sport-1234");
        List<String> titles = favoriteTitles(token);
        assertFalse(titles.isEmpty());
        // Server title of event 4003, used below to find the reminder row in the list.
        String event = asset(token, "4003").get("title").getAsString();
        AppDriver app = open("pelviren://sport/4003/detail", "Sara");
        assertTrue(app.waitFor(() -> app.texts().contains("Remind me"), 10000));
        // Setting a reminder first gives the list a Reminders section above the favorite titles.
        assertTrue(app.tap("Remind me"));
        assertTrue(app.waitFor(() -> reminders().size() == 1, 10000));
        app.top().onBackPressed();
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        LoginTest.tapDrawerItem(app, "My list");
        assertTrue(app.waitFor(() -> app.texts().containsAll(titles), 10000));
        List<String> shown = app.texts();
        // Expected order on screen: Reminders header, the event, Titles header, then the first
        // favorite title.
        assertTrue(shown.indexOf("Reminders") < shown.indexOf(event));
        assertTrue(shown.indexOf(event) < shown.indexOf("Titles"));
        assertTrue(shown.indexOf("Titles") < shown.indexOf(titles.get(0)));
        // The analytics user property must carry the favorites count as the server reports it.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.equals("user property user_favorised_content=" + titles.size())));
        // the reminder opens its event's page
        assertTrue(app.tap(event));
        assertTrue(app.waitForScreen(() -> app.top() instanceof ContentDetailActivity && app.texts().contains(event), 10000));
        app.top().onBackPressed();
        // Returning must land on the same list with the reminder still present before it is
        // removed.
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity && app.texts().contains(event), 10000));
        // removed from the list: gone from the database and its alarm cancelled
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The remove control on the reminder row deletes the reminder; the wait below expects the
        // Reminders header to go once its last row is gone.
        assertTrue(app.tap("remove"));
        assertTrue(app.waitFor(() -> !app.texts().contains(event) && !app.texts().contains("Reminders"), 10000));
        assertTrue(app.waitFor(() -> reminders().isEmpty(), 10000));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // Removing the reminder must leave the favorite titles untouched.
        assertTrue(app.texts().containsAll(titles));
    }

    @Test
    public void favoritesB_filmsAndSeriesOpenTheirPages() throws Exception {
        String token = PlaybackTest.login(SARA, "Sport-1234");
        List<String> titles = favoriteTitles(token);
        AppDriver app = open("pelviren://favorites_uri", "Sara");
        for (String title : titles) {
            // tap is retried inside waitFor until the title is on screen, because the list loads
            // asynchronously and is reloaded after each return.
            assertTrue(app.waitFor(() -> app.tap(title), 10000));
            assertTrue(app.waitForScreen(() -> app.top() instanceof ContentDetailActivity && app.texts().contains(title), 10000));
            app.top().onBackPressed();
            assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        }
    }

    @Test
    public void favoritesC_noneShowsTheEmptyLayoutAndCountsZero() throws Exception {
        // This account is required to have no favorites on the server; the assertion below checks
        // that first.
        String token = PlaybackTest.login("tove.tv@pelviren.example", "Tove-1234");
        assertTrue(favoriteTitles(token).isEmpty());
        AppDriver app = open("pelviren://favorites_uri", "Tove");
        assertTrue(app.waitFor(() -> app.texts().contains("Your list is empty"), 10000));
        // With no favorites, the Titles header must not be shown at all.
        assertFalse(app.texts().contains("Titles"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.equals("user property user_favorised_content=0")));
    }

    // ---- helpers ----

    private static View decor(AppDriver app) {
        // Root of the top activity's window, used as the starting point for text searches.
        return app.top().getWindow().getDecorView();
    }

    /** Starts the app with the link (or none) as the given profile and waits for the screen it leads to. */
    private static AppDriver open(String link, String profile) {
        // Uses a fresh driver, so the app is started from its launcher entry.
        return open(new AppDriver(), link, profile);
    }

    /** Opens the link in the running app as the launcher does, as the given profile. */
    private static AppDriver open(AppDriver app, String link, String profile) {
        app.launch(link);
        passProfileAndIntroduction(app, profile, () -> link.startsWith("pelviren://sport/")
                ? app.top() instanceof ContentDetailActivity : app.top() instanceof NavigationActivity);
        return app;
    }

    /** Chooses the profile and skips the introduction (each screen once, unless it forwards by itself) until the condition holds. */
    private static void passProfileAndIntroduction(AppDriver app, String profile, BooleanSupplier until) {
        // Activities already tapped, so the same profile or introduction screen is never tapped
        // twice while it closes.
        List<Activity> tapped = new ArrayList<>();
        assertTrue(app.waitForScreen(() -> {
            // By && and || precedence this reads (profile screen and profile tapped) or
            // (introduction screen and Skip tapped). Short-circuiting means a tap is made only on
            // the matching screen type, and finishing screens are skipped.
            if (!tapped.contains(app.top()) && !app.top().isFinishing() && (app.top() instanceof ProfileActivity && app.tap(profile)
                    || app.top() instanceof IntroductionActivity && app.tap("Skip"))) {
                tapped.add(app.top());
            }
            // The condition is checked on every poll, so a screen that forwards by itself needs no
            // tap. The wait fails after 30 s.
            return until.getAsBoolean();
        }, 30000));
    }

    private static String base() {
        // Server root from a system property. Paths are appended by plain concatenation, as in
        // "graphql", "account/" or "unreachable/".
        return System.getProperty("pelviren.config.url");
    }

    /** A session token from the server's account API, for reading the user's lists from the server. */
    private static String token(String email, String password) throws Exception {
        // A login mutation sent to the account path without a bearer token.
        JsonObject answer = graphql("account/", null, "mutation { login(credentials: {username: \"" + email
                + "\", password: \"" + password + "\"}) { session { token } } }");
        // Follows data.login.session.token. A reply without any of these fields makes this line
        // throw.
        return answer.getAsJsonObject("data").getAsJsonObject("login").getAsJsonObject("session").get("token").getAsString();
    }

    /** The user's continue-watching titles as the server has them now. */
    private static List<String> continueWatchingTitles(String token) throws Exception {
        List<String> titles = new ArrayList<>();
        JsonArray items = graphql("graphql", token, "{ continueWatching { items { id asset { title } } } }")
                .getAsJsonObject("data").getAsJsonObject("continueWatching").getAsJsonArray("items");
        // Keeps the server's order, which the tests compare with sublists and item positions.
        for (JsonElement item : items) titles.add(item.getAsJsonObject().getAsJsonObject("asset").get("title").getAsString());
        return titles;
    }

    /** The user's favorite titles (films and series) as the server has them now. */
    private static List<String> favoriteTitles(String token) throws Exception {
        List<String> titles = new ArrayList<>();
        // Inline fragments on Asset and Series let films and series both contribute a title field.
        JsonArray items = graphql("graphql", token, "{ favorites { items { ... on Asset { title } ... on Series { title } } } }")
                .getAsJsonObject("data").getAsJsonObject("favorites").getAsJsonArray("items");
        // Each item is read through its top-level title, which both fragments supply.
        for (JsonElement item : items) titles.add(item.getAsJsonObject().get("title").getAsString());
        return titles;
    }

    /**
     * Unchecked wrapper so the server query can run inside waitFor's BooleanSupplier.
     */
    private static List<String> continueWatchingTitlesQuietly(String token) {
        try {
            return continueWatchingTitles(token);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends a POST with a JSON body {"query": ...} to base() + path and returns the reply parsed
     * as a JSON object.
     */
    private static JsonObject graphql(String path, String token, String query) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // A bearer header is sent only when a token is given; token() passes null.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above the error stream is read instead, because getInputStream would
        // throw and the error body is still parsed as JSON.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
            return new JsonParser().parse(new String(b.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
