package se.pelviren.bonnier;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.activity.AuthenticatorActivity;
import se.pelviren.bonnier.activity.ChannelMoreInfoActivity;
import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.PackageUpsellActivity;
import se.pelviren.bonnier.activity.WebViewActivity;
import se.pelviren.bonnier.adapter.ScheduleEpgAdapter;
import se.pelviren.bonnier.fragment.channel.ChannelsFragment;
import se.pelviren.bonnier.fragment.player.BonnierPlayerFragment;
import se.pelviren.bonnier.player.ChannelSwipeActivity;
import se.pelviren.bonnier.player.LocalPlayerActivity;
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live TV channels and the package upsell: the channel lists with their live programmes, the
 * swipe player, the upsell page and the channel info screen, against the local replacement server.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChannelsTest {

    private static final String FILIP = "filip.film@pelviren.example";

    // ---- the data: the channels and the programme each shows now ----

    private static JsonArray channels() throws Exception {
        return StartupTest.data().getAsJsonArray("channels");
    }

    /** The channel's programmes follow one another from 00:00 UTC, over and over; this is the one on air. */
    private static JsonObject onAir(JsonObject channel, long now) {
        long day = TimeUnit.DAYS.toMillis(1);
        long t = now - now % day;
        JsonArray programs = channel.getAsJsonArray("programs");
        for (int i = 0; ; i++) {
            JsonObject p = programs.get(i % programs.size()).getAsJsonObject();
            t += TimeUnit.MINUTES.toMillis(p.get("minutes").getAsInt());
            if (t > now || t >= now - now % day + day) return p;
        }
    }

    // ---- driving the app ----

    /** From the launcher (with the link) through the adult profile and the intro to the navigation screen. */
    private static void start(AppDriver app, String link) {
        app.launch(link);
        app.tap("adult_profile");
        app.settle();
        app.tap("Skip");
        app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity && !views("recycler_view_channel_epg", app).isEmpty(); }, 30000);
    }

    /** Filip, logged in, on the channels screen's overview tab. */
    private static AppDriver filipOnTheChannelsTab() throws Exception {
        PlaybackTest.login(FILIP, "Film-1234");
        AppDriver app = new AppDriver();
        start(app, "pelviren://kanaler");
        app.tap("Channels");
        app.idle(300);
        return app;
    }

    private static List<View> views(String idName, AppDriver app) {
        List<View> out = new ArrayList<>();
        collect(app.top().getWindow().getDecorView(), idName, out);
        return out;
    }

    private static void collect(View v, String idName, List<View> out) {
        if (v.getId() > 0) {
            try {
                if (idName.equals(v.getResources().getResourceEntryName(v.getId()))) out.add(v);
            } catch (RuntimeException ignored) {
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), idName, out);
        }
    }

    private static View child(View root, String idName) {
        List<View> out = new ArrayList<>();
        collect(root, idName, out);
        return out.isEmpty() ? null : out.get(0);
    }

    private static String text(View root, String idName) {
        return String.valueOf(((TextView) child(root, idName)).getText());
    }

    /** The channel rows of the TV guide: per row, the programme shown first. */
    private static List<View> guideRows(AppDriver app) {
        return views("recycler_view_channel_epg", app);
    }

    private static Object field(Object o, Class<?> c, String name) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The swipe player's pages, in pager order. */
    private static List<Fragment> swipePages(AppDriver app) {
        Fragment swipe = ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0);
        List<Fragment> pages = new ArrayList<>();
        ViewPager pager = (ViewPager) child(swipe.getView(), "viewpager");
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pages.add(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i));
        }
        return pages;
    }

    private static boolean playing(Fragment page, String videoId) {
        try {
            se.b17g.player.playback.AnalyticsPlayer p = (se.b17g.player.playback.AnalyticsPlayer) field(page, BonnierPlayerFragment.class, "mBonnierPlayer");
            return videoId.equals(field(page, BonnierPlayerFragment.class, "mVideoId")) && p != null
                    && p.getPlayWhenReady() && p.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the jobs ----

    @Test
    public void tvChannelsFromTheMenuShowEachChannelWithItsLiveProgramme() throws Exception {
        PlaybackTest.login(FILIP, "Film-1234");
        AppDriver app = new AppDriver();
        app.launch(null);
        app.tap("adult_profile");
        app.settle();
        app.tap("Skip");
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity; }, 30000));
        ((DrawerLayout) app.top().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        app.idle(300);
        assertTrue(app.waitFor(() -> app.tap("TV channels"), 5000));
        assertTrue(app.waitFor(() -> guideRows(app).size() == 3, 20000));
        app.report();
        assertTrue(app.texts().contains("TV guide"));

        // TV guide: one row per channel, scrolled to the programme on air, which is marked live
        JsonArray data = channels();
        List<View> rows = guideRows(app);
        for (int i = 0; i < data.size(); i++) {
            JsonObject channel = data.get(i).getAsJsonObject();
            String live = onAir(channel, System.currentTimeMillis()).get("title").getAsString();
            RecyclerView row = (RecyclerView) rows.get(i);
            View liveItem = null;
            for (int k = 0; k < row.getChildCount(); k++) {
                View item = row.getChildAt(k);
                if (child(item, "live_program_progress_bar").getVisibility() == View.VISIBLE) liveItem = item;
            }
            assertNotNull(channel.get("title").getAsString(), liveItem);
            assertEquals(live, text(liveItem, "channel_program_title"));
            assertEquals(View.VISIBLE, child(liveItem, "play_image").getVisibility());
            // the lock shows where the user's package lacks the channel (Filip has no sport)
            boolean locked = !channel.getAsJsonArray("productGroups").toString().contains("\"1520\"");
            assertEquals(locked, child((View) row.getParent(), "channel_lock_icon").getVisibility() == View.VISIBLE);
        }

        // Channels: a tile per channel, locked as above
        app.tap("Channels");
        app.idle(300);
        List<View> tiles = views("tv_channel_layout", app);
        assertEquals(3, tiles.size());
        assertEquals(View.VISIBLE, child(tiles.get(1), "channel_lock_icon").getVisibility());
        assertEquals(View.GONE, child(tiles.get(0), "channel_lock_icon").getVisibility());
    }

    @Test
    public void aChannelInThePackagePlaysAndSwipingMovesToTheNextChannel() throws Exception {
        AppDriver app = filipOnTheChannelsTab();
        views("tv_channel_layout", app).get(0).performClick();
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof ChannelSwipeActivity; }, 20000));
        // the swipe list holds the channels of the user's package: Första and Barn, not Sport
        assertTrue(app.waitFor(() -> swipePages(app).size() == 2 && playing(swipePages(app).get(0), "5001"), 20000));
        List<Fragment> pages = swipePages(app);
        JsonObject barn = channels().get(2).getAsJsonObject();
        assertEquals(onAir(channels().get(0).getAsJsonObject(), System.currentTimeMillis()).get("title").getAsString(),
                text(pages.get(0).getView(), "title"));

        ((ViewPager) child(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0).getView(), "viewpager")).setCurrentItem(1);
        assertTrue(app.waitFor(() -> playing(swipePages(app).get(1), barn.get("assetId").getAsString()), 20000));
        assertEquals(onAir(barn, System.currentTimeMillis()).get("title").getAsString(), text(pages.get(1).getView(), "title"));
        assertFalse(playing(pages.get(0), "5001"));
        app.report();
    }

    @Test
    public void aChannelOutsideThePackageShowsTheUpsellPageThatOpensTheWebPage() throws Exception {
        AppDriver app = filipOnTheChannelsTab();
        views("tv_channel_layout", app).get(1).performClick();
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof PackageUpsellActivity; }, 20000));
        List<String> texts = app.texts();
        // the channel's text, the user's package and the packages that hold the channel, with their prices
        assertTrue(texts.toString(), texts.contains("Pelviren Sport is not in your package. Upgrade to watch it."));
        assertTrue(texts.toString(), texts.contains("Pelviren"));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Pelviren Sport", "299 kr/month", "Pelviren Premium", "449 kr/month")));
        // upgrading goes to the account's web page
        assertTrue(app.tap("Upgrade"));
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof WebViewActivity; }, 20000));
        assertTrue(app.top().getIntent().getStringExtra("action_view_url").startsWith("https://www.playservice-se.example/login?redirect="));
        app.top().finish();
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof PackageUpsellActivity; }, 20000));
        // where to buy: the package's link opens its web page
        assertTrue(app.tap("Pelviren Sport"));
        app.idle(300);
        assertTrue(app.tap("Read more about Pelviren Sport"));
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof WebViewActivity; }, 20000));
        assertEquals("https://www.pelviren-se.example/paket/sport", app.top().getIntent().getStringExtra("action_view_url"));
    }

    // ---- the rules they rest on ----

    /**
     * A programme's picture in the TV guide: the live one plays the channel, a past one plays that showing,
     * one outside the package opens the upsell. Its info screen: play live, the series page, the upsell, and
     * the login for a logged-out user.
     */
    @Test
    public void programmesAndTheirInfoLeadToThePlayerTheDetailPageTheUpsellOrTheLogin() throws Exception {
        PlaybackTest.login(FILIP, "Film-1234");
        AppDriver app = new AppDriver();
        start(app, "pelviren://kanaler");
        JsonArray data = channels();
        String forsta = data.get(0).getAsJsonObject().get("assetId").getAsString();

        child(programme(app, 0, -1), "program_image").performClick();
        Intent swipe = started(app);
        assertEquals(ChannelSwipeActivity.class.getName(), swipe.getComponent().getClassName());
        assertEquals(forsta, swipe.getStringExtra("swipe_start_channel"));
        child(programme(app, 0, 0), "program_image").performClick();
        Intent catchUp = started(app);
        assertEquals(LocalPlayerActivity.class.getName(), catchUp.getComponent().getClassName());
        assertEquals(forsta, catchUp.getStringExtra("intent_asset_video_id"));
        assertTrue(catchUp.getIntExtra("intent_channel_program_id", -1) > 0);
        child(programme(app, 1, -1), "program_image").performClick();
        Intent upsell = started(app);
        assertEquals(PackageUpsellActivity.class.getName(), upsell.getComponent().getClassName());
        assertEquals("Pelviren Sport", upsell.getStringExtra("channel_title"));

        // Första's live programme: play live → the player on the channel, at that showing
        openInfo(app, 0, -1);
        assertNull(app.find(app.top().getWindow().getDecorView(), "upgrade_button"));
        assertTrue(app.tap("play_live_button"));
        Intent player = started(app);
        assertEquals(LocalPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(forsta, player.getStringExtra("intent_asset_video_id"));
        assertTrue(player.getIntExtra("intent_channel_program_id", -1) > 0);
        app.top().finish();
        app.settle();

        // a series episode (Kustlinjen) → its series page
        int episode = indexOf(app, 0, "Kustlinjen");
        openInfo(app, 0, episode);
        assertTrue(app.tap("navigate_to_content_detail_button"));
        Intent detail = started(app);
        assertEquals(ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3001", detail.getStringExtra("intent_key_target"));
        app.top().finish();
        app.settle();

        // Sport, outside the package → upgrade → the upsell page
        openInfo(app, 1, -1);
        assertTrue(app.tap("upgrade_button"));
        upsell = started(app);
        assertEquals(PackageUpsellActivity.class.getName(), upsell.getComponent().getClassName());
        assertEquals("Pelviren Sport", upsell.getStringExtra("channel_title"));
        app.top().finish();
        app.settle();

        // logged out, play → the login page
        new LoginTokenStore().logout(app.top());
        openInfo(app, 0, -1);
        assertTrue(app.tap("play_live_button"));
        assertEquals(AuthenticatorActivity.class.getName(), started(app).getComponent().getClassName());
    }

    /** A programme of the TV guide's channel row (-1: the live one), scrolled into view. */
    private static ViewGroup programme(AppDriver app, int channel, int position) {
        RecyclerView row = (RecyclerView) guideRows(app).get(channel);
        ScheduleEpgAdapter adapter = (ScheduleEpgAdapter) row.getAdapter();
        for (int i = 0; position < 0 && i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isLiveProgram()) position = i;
        }
        row.scrollToPosition(position);
        app.idle(300);
        return (ViewGroup) row.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a programme's info row (the item's plain LinearLayout) and waits for the info screen. */
    private static void openInfo(AppDriver app, int channel, int position) {
        ViewGroup item = programme(app, channel, position);
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i).getClass() == android.widget.LinearLayout.class) item.getChildAt(i).performClick();
        }
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof ChannelMoreInfoActivity; }, 20000));
    }

    /** The activity the app asked to start, taken off the host's queue (the test checks it instead of opening it). */
    private static Intent started(AppDriver app) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(app.top()).peekNextStartedActivityForResult();
        if (forResult != null && forResult.intent.filterEquals(next)) shadowOf(app.top()).getNextStartedActivityForResult();
        return next;
    }

    private static int indexOf(AppDriver app, int channel, String title) {
        ScheduleEpgAdapter adapter = (ScheduleEpgAdapter) ((RecyclerView) guideRows(app).get(channel)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (title.equals(adapter.getItem(i).getTitle())) return i;
        }
        throw new AssertionError("no " + title);
    }

    /** The swipe player checks login and the user's channel list before it plays. */
    @Test
    public void theSwipePlayerAsksALoggedOutUserToLogInAndRefusesAChannelOutsideThePackage() throws Exception {
        AppDriver app = new AppDriver();
        start(app, "pelviren://kanaler");
        app.tap("Channels");
        app.idle(300);
        // logged out: a locked channel opens the player too, which asks for the login; cancelling closes it
        views("tv_channel_layout", app).get(1).performClick();
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof AuthenticatorActivity || app.top() instanceof se.pelviren.bonnier.activity.LoginActivity; }, 20000));
        app.top().onBackPressed();
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity; }, 20000));

        // Filip, whose package lacks Sport, asking the swipe player for it gets the subscription error
        PlaybackTest.login(FILIP, "Film-1234");
        Activity nav = app.top();
        nav.startActivity(new Intent(nav, ChannelSwipeActivity.class).putExtra("swipe_start_channel", channels().get(1).getAsJsonObject().get("assetId").getAsString()));
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() == nav; }, 20000));
        assertEquals("Your subscription does not include this channel.", text(ShadowToast.getLatestToast().getView(), "toast_message"));
    }

    /**
     * Error and empty states: the channel lists have no message or retry view of their own (the code ignores the
     * error state); a failed or empty channels query hides the progress and leaves the lists as the data left them,
     * and they load again when the screen comes back. The swipe player that gets no channels for the user (the
     * server failing, or none in the data) shows the playback error and closes.
     */
    @Test
    public void aFailedOrEmptyChannelQueryShowsNoChannelsAndTheSwipePlayerTheErrorUntilTheServerAnswers() throws Exception {
        AppDriver app = filipOnTheChannelsTab();
        String playbackError = app.top().getString(R.string.error_general_playback_error);
        String noChannels = BrowseTest.dataFile(data -> data.add("channels", new JsonArray()));
        LocalServer.stop();
        try {
            // no server: the swipe player can't get the user's channels; back on the list, its reload fails too and
            // the channels it had stay
            views("tv_channel_layout", app).get(0).performClick();
            assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity && toasts(playbackError) == 1, 20000));
            assertTrue(app.waitFor(() -> failed(app) && !loading(app), 10000));
            assertEquals(3, views("tv_channel_layout", app).size());
            assertFalse(app.texts().contains(app.top().getString(R.string.general_retry)));

            // no channels in the data: the swipe player again shows the error; the reload empties both lists
            LocalServer.restart(noChannels);
            views("tv_channel_layout", app).get(0).performClick();
            assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity && toasts(playbackError) == 2, 20000));
            assertTrue(app.waitFor(() -> views("tv_channel_layout", app).isEmpty() && !loading(app), 10000));
            assertTrue(guideRows(app).isEmpty());

            // opened anew without the server: the first load fails, the progress goes, nothing is listed
            LocalServer.stop();
            reopen(app);
            assertTrue(app.waitFor(() -> failed(app) && !loading(app), 20000));
            assertTrue(guideRows(app).isEmpty());
            assertTrue(views("tv_channel_layout", app).isEmpty());
            assertFalse(app.texts().contains(app.top().getString(R.string.general_retry)));

            // the server answers again: opened anew, the channels are back
            LocalServer.restart(null);
            reopen(app);
            assertTrue(app.waitFor(() -> guideRows(app).size() == 3 && !loading(app), 20000));
        } finally {
            LocalServer.restart(null);
        }
    }

    /** Leaves the channels screen for the start page and opens it again from the menu (a new screen, a new load). */
    private static void reopen(AppDriver app) {
        for (String item : new String[]{"Start", "TV channels"}) {
            ((DrawerLayout) app.top().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
            app.idle(300);
            assertTrue(app.waitFor(() -> app.tap(item), 5000));
            app.idle(300);
        }
    }

    /** Whether the channel screen's last load failed (its error state, which the lists leave unshown). */
    private static boolean failed(AppDriver app) {
        Fragment channels = ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag(ChannelsFragment.Companion.getTAG());
        return channels != null && Boolean.TRUE.equals(ViewModelProviders.of(channels).get(TvChannelViewModel.class).getErrorState().getValue());
    }

    /** Whether a channel list still shows its progress. */
    private static boolean loading(AppDriver app) {
        for (View v : views("progress_bar_dark", app)) {
            if (v.getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }

    /** How many error toasts with the text were shown. */
    private static int toasts(String message) {
        int n = 0;
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && child(t.getView(), "toast_message") != null && message.equals(text(t.getView(), "toast_message"))) n++;
        }
        return n;
    }
}
