/*
 * Each test reaches the start page through the profile screen and introduction, then reads the
 * screen through AppDriver: visible texts, and content descriptions where items show only images.
 * Carousel items describe themselves as a type, a space and a title, which items() strips. Opened
 * screens are checked from the intent the app queued, not from a started activity. Server data is
 * varied by writing a changed copy of the data to a temporary file and restarting the local server
 * with it. The tall screen qualifier lets more of each page be laid out, so more items are found.
 */
package se.pelviren.bonnier;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.ThemeActivity;
import se.pelviren.bonnier.player.LocalPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start page, movie/series/TV-program pages and theme page from the app's start, against the local
 * replacement server's content GraphQL (stubs/data.json: pages.start, movies, series, programs).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class BrowseTest {

    @Test
    public void startPageShowsTheDataPanelsAsCarouselsAndAnItemOpensItsDetailPage() {
        AppDriver app = start();
        // The test waits for a text from later in the page, so the panels are filled before
        // anything is read.
        assertTrue(app.waitFor(() -> app.texts().contains("Sista chansen"), 20000));
        List<String> texts = app.texts();
        // ShowCase pager, AssetList with its header, EditorialList with title and description, EditorialAsset
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ny säsong", "Kustlinjen", "Veckans film", "Nordljus",
                "Show all", "Nya filmer", "Serier vi tipsar om", "Handplockat av redaktionen.", "Matresan", "Trollskogen", "Stormvakt")));
        // the movies of "Nya filmer", newest first; the personal panels are only there when logged in
        assertEquals(Arrays.asList("Havnens lys", "Stormvakt", "Skogens hemlighet", "Nordljus", "Sista färjan"), items(app, "movie "));
        // Not logged in, so the personal panels must be absent.
        assertFalse(texts.contains("Fortsätt titta"));
        assertFalse(texts.contains("Min lista"));
        // the installed version is the config's current one: no version hint
        assertTrue(hints().isEmpty());

        // tapDescribed climbs to the nearest clickable parent; the intent it starts stays queued
        // for assertOpened.
        assertTrue(app.tapDescribed("movie Stormvakt"));
        assertOpened(ContentDetailActivity.class, "2002", "movie");
        // a showcase item opens its series
        assertTrue(app.tapDescribed("Open details for Kustlinjen"));
        // A showcase item's target is its series, but the extra gives the type as episode.
        assertOpened(ContentDetailActivity.class, "3001", "episode");
    }

    @Test
    public void aShowcaseItemShowsItsTitleOverItsSubtitle() {
        AppDriver app = start();
        assertTrue(app.waitFor(() -> app.texts().contains("Ny säsong"), 20000));
        // The subtitle's parent is the item view that holds both badge texts.
        View item = (View) app.find(app.top().getWindow().getDecorView(), "Ny säsong").getParent();
        assertEquals("Kustlinjen", ((TextView) item.findViewById(R.id.badge_title_text)).getText().toString());
        assertEquals("Ny säsong", ((TextView) item.findViewById(R.id.badge_subtitle_text)).getText().toString());
    }

    @Test
    public void loggedInStartPageAddsContinueWatchingMyListAndSimilars() throws Exception {
        // Logging in before the start gives the start page its continue-watching, my-list and
        // similar panels.
        PlaybackTest.login("sara.sport@pelviren.example", "Sport-1234");
        AppDriver app = start("Sara");
        assertTrue(app.waitFor(() -> app.texts().contains("Mer som Kustlinjen"), 20000));
        List<String> texts = app.texts();
        // continue watching: the episode she stopped in; my list: her favorites; similars: drama like Kustlinjen
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Fortsätt titta", "Vraket", "Season 1, episode 2",
                "Min lista", "Nordljus", "Drama, 2019", "Kustlinjen", "Drama, 2020")));
        // My-list items carry only content descriptions, so they are checked apart from the texts.
        assertTrue(app.descriptions(app.top().getWindow().getDecorView()).containsAll(Arrays.asList("movie Nordljus", "movie Havnens lys")));

        // a continue-watching item plays from where she stopped
        assertTrue(app.tapDescribed("Play Vraket"));
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocalPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("3102", play.getStringExtra("intent_asset_video_id"));
        // The saved position in milliseconds: 1260000 ms is 21 minutes into the episode.
        assertEquals(1260000, play.getIntExtra("intent_extra_video_position", 0));
    }

    @Test
    public void showAllOpensTheThemePageListingThePanel() {
        AppDriver app = start();
        assertTrue(app.waitFor(() -> app.texts().contains("Show all"), 20000));
        assertTrue(app.tap("Show all"));
        // settle opens the theme screen from the queued intent and stops once no screen changes
        // for three seconds.
        app.settle();
        assertTrue(app.top() instanceof ThemeActivity);
        assertEquals("start-new-movies", app.top().getIntent().getStringExtra(ThemeActivity.INTENT_PANEL_ID));
        assertTrue(app.waitFor(() -> app.descriptions(app.top().getWindow().getDecorView()).contains("Sista färjan"), 10000));
        assertTrue(app.texts().contains("Nya filmer"));
        // Only the recycler's descriptions, so items elsewhere on the page do not mix into the
        // order.
        List<String> shown = app.descriptions(app.top().findViewById(R.id.recycler_view));
        assertEquals(Arrays.asList("Havnens lys", "Stormvakt", "Skogens hemlighet", "Nordljus", "Sista färjan"), shown);
        assertTrue(app.tapDescribed("Nordljus"));
        assertOpened(ContentDetailActivity.class, "2001", "movie");
    }

    @Test
    public void versionHintShowsOncePerStartWhenTheConfigHasANewerVersion() throws Exception {
        // A current version higher than the installed one is meant to bring the hint.
        withData(data -> data.getAsJsonObject("config").getAsJsonObject("settings").addProperty("currentAppVersion", "3.18.0"), () -> {
            AppDriver app = start();
            assertTrue(app.waitFor(() -> hints().size() == 1, 20000));
            // the user backs out of the hint, visits another page and comes back to the start page
            hints().get(0).cancel();
            openMenu(app, "Movies");
            assertTrue(app.waitFor(() -> app.texts().contains("Alla filmer"), 20000));
            openMenu(app, "Start");
            assertTrue(app.waitFor(() -> app.texts().contains("Sista chansen"), 20000));
            // The extra second gives a second hint time to appear; the count must still be one.
            app.idle(1000);
            assertEquals(1, hints().size());
        });
    }

    @Test
    public void startPageShowsTheRetryViewOnErrorAndWhenEmpty() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        // Only the profile is tapped here, so the server can be stopped before the introduction
        // leads to the start page.
        app.tap("Adult");
        app.settle();
        // The empty-panels copy is written now, while it is still at hand; building it does not
        // need the server.
        String empty = dataFile(data -> data.getAsJsonObject("pages").getAsJsonObject("start").add("panels", new com.google.gson.JsonArray()));
        LocalServer.stop();
        try {
            app.tap("Skip");
            // settle runs inside the condition so the navigation screen can open while the test
            // waits for the retry view.
            assertTrue(app.waitFor(() -> { app.settle(); return app.texts().contains("Please try again."); }, 20000));
            assertFalse(app.texts().contains("Nya filmer"));
            // a page without panels shows the same retry view
            LocalServer.restart(empty);
            assertTrue(app.tap("Please try again."));
            assertTrue(app.waitFor(() -> app.texts().contains("Please try again."), 10000));
            assertFalse(app.texts().contains("Nya filmer"));
            // retry once the page has its panels again
            LocalServer.restart(null);
            assertTrue(app.tap("Please try again."));
            assertTrue(app.waitFor(() -> app.texts().contains("Nya filmer"), 10000));
            assertFalse(app.texts().contains("Please try again."));
        } finally {
            LocalServer.restart(null);
        }
    }

    @Test
    public void moviePageHasATabPerGenreListingThatGenresFilms() {
        AppDriver app = start();
        openMenu(app, "Movies");
        assertTrue(app.waitFor(() -> app.descriptions(app.top().findViewById(R.id.tab_layout)).contains("Komedi"), 20000));
        // "All" and the genres of the data's films
        assertEquals(Arrays.asList("All", "Action", "Animerat", "Drama", "Komedi"), app.descriptions(app.top().findViewById(R.id.tab_layout)));
        // Only the on-screen pager page is searched, since the pager also holds neighbouring pages
        // whose items would be counted too.
        assertTrue(app.waitFor(() -> items(currentPage(app), app, "movie ").size() == 5, 10000));

        // Tabs are tapped by their visible text; each tab then lists only the films of that genre.
        assertTrue(app.tap("Drama"));
        assertTrue(app.waitFor(() -> items(currentPage(app), app, "movie ").equals(Arrays.asList("Havnens lys", "Nordljus")), 10000));
        assertTrue(app.tap("Komedi"));
        assertTrue(app.waitFor(() -> items(currentPage(app), app, "movie ").equals(Arrays.asList("Sista färjan")), 10000));
    }

    @Test
    public void seriesAndTvProgramPagesShowTheirPanels() {
        AppDriver app = start();
        openMenu(app, "Series");
        assertTrue(app.waitFor(() -> app.texts().contains("Nya avsnitt"), 20000));
        assertTrue(app.texts().containsAll(Arrays.asList("Alla serier", "Dimma", "Fyren", "Högvatten")));
        // The series page's carousel holds one item, the single series in its data.
        assertEquals(Arrays.asList("Kustlinjen"), items(app, "series "));

        openMenu(app, "TV programmes");
        assertTrue(app.waitFor(() -> app.texts().contains("Senaste avsnitten"), 20000));
        assertTrue(app.texts().contains("TV-program"));
        assertEquals(Arrays.asList("Matresan"), items(app, "series "));
        assertEquals(Arrays.asList("Skären", "Fjällen"), items(app, "episode "));
    }

    @Test
    public void pageTheServerDoesNotKnowShowsTheRetryView() throws Exception {
        AppDriver app = start();
        // The page is removed after the start, so only the later request for the series page
        // fails.
        LocalServer.restart(dataFile(data -> data.getAsJsonObject("pages").remove("series")));
        try {
            openMenu(app, "Series");
            assertTrue(app.waitFor(() -> app.texts().contains("Please try again."), 10000));
        } finally {
            LocalServer.restart(null);
        }
    }

    // ---- helpers ----

    /** The app from its start as a new adult user: profile, introduction, start page. */
    private static AppDriver start() {
        return start("Adult");
    }

    private static AppDriver start(String profile) {
        AppDriver app = new AppDriver();
        app.launch(null);
        app.tap(profile);
        app.settle();
        app.tap("Skip");
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity; }, 20000));
        return app;
    }

    private static void openMenu(AppDriver app, String item) {
        ((DrawerLayout) app.top().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        app.idle(300);
        assertTrue(app.tap(item));
        app.idle(300);
    }

    /** Titles of the carousel items of one type shown on the screen (their description is "type title"). */
    private static List<String> items(AppDriver app, String typePrefix) {
        return items(app.top().getWindow().getDecorView(), app, typePrefix);
    }

    private static List<String> items(View root, AppDriver app, String typePrefix) {
        List<String> out = new ArrayList<>();
        // currentPage returns null when no page lines up yet; an empty list lets waitFor simply
        // try again.
        if (root == null) return out;
        for (String d : app.descriptions(root)) {
            if (d.startsWith(typePrefix)) out.add(d.substring(typePrefix.length()));
        }
        return out;
    }

    /** The page of the movie tabs' pager that is on screen (drawn as the screen would, so that the pager scrolls). */
    private static View currentPage(AppDriver app) {
        View screen = app.top().getWindow().getDecorView();
        // Drawing the screen makes the pager finish its scroll; a page is on screen when its left
        // edge equals the pager's scroll position.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        ViewPager pager = app.top().findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return page;
        }
        return null;
    }

    private static void assertOpened(Class<? extends Activity> screen, String target, String type) {
        // The intent is taken from the app's queue of started activities; the target and its type
        // travel as string extras.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(target, next.getStringExtra("intent_key_target"));
        assertEquals(type, next.getStringExtra("intent_key_target_type"));
    }

    private static List<AlertDialog> hints() {
        List<AlertDialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The dialog's message view holds the hint text; only alert dialogs with exactly that
            // text count.
            TextView title = d.findViewById(android.R.id.message);
            if (d instanceof AlertDialog && title != null && "A new version of the app is available.".equals(String.valueOf(title.getText()))) {
                out.add((AlertDialog) d);
            }
        }
        return out;
    }

    /** Runs the body against the server with changed data, then restores the server's own data. */
    static void withData(Consumer<JsonObject> change, ThrowingRunnable body) throws Exception {
        // The data is restored in finally, so a failing body still leaves the server with its own
        // data for later tests.
        LocalServer.restart(dataFile(change));
        try {
            body.run();
        } finally {
            LocalServer.restart(null);
        }
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** A copy of stubs/data.json with a change. */
    static String dataFile(Consumer<JsonObject> change) throws Exception {
        // The copy is written to a temporary file deleted when the JVM exits; its path is what
        // LocalServer.restart takes.
        JsonObject data = StartupTest.data();
        change.accept(data);
        File f = File.createTempFile("data", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

}
