/*
 * Robolectric tests of the search screen: each test builds its own AppDriver, picks a profile,
 * skips the next screen and opens search from the toolbar or a search link. Queries are entered by
 * replacing the search field's text, and assertions poll the visible result rows with waitFor
 * until the app has answered. The request log of ReplacementServer is read to check which searches
 * were sent, with query and page size. Tests that change the server's data or stop it restore it
 * afterwards, so later tests see the default data again.
 */
package se.pelviren.bonnier;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.SearchActivity;
import se.pelviren.server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Search from the toolbar and from pelviren://search/{q}, against the local replacement server's
 * search (titles of movies, series and sport events in stubs/data.json).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class SearchTest {

    @Test
    public void searchFromTheToolbarListsTitlesWithGenreAndYearOrTimeAndLeague() {
        AppDriver app = openSearch("Adult");
        type(app, "Nor");
        // Polling is needed because results arrive asynchronously; the size check alone decides
        // when the rows are read.
        assertTrue(app.waitFor(() -> rows(app).size() == 3, 10000));
        List<String[]> rows = rows(app);
        // the title that starts with the query first, then by title
        assertEquals("Nordljus", rows.get(0)[0]);
        assertEquals("Drama, 2019", rows.get(0)[1]);
        assertEquals("Boxningsgalan: Nord mot Syd", rows.get(1)[0]);
        // The message argument shows the actual caption on failure; the time is matched by pattern
        // only, so the test does not depend on the clock.
        assertTrue(rows.get(1)[1], rows.get(1)[1].matches(".*\\d{2}:\\d{2}, Galakväll"));
        assertEquals("Luleå Norrsken – Växjö Glöd", rows.get(2)[0]);
        assertTrue(rows.get(2)[1], rows.get(2)[1].matches(".*\\d{2}:\\d{2}, Hockeyserien"));
    }

    @Test
    public void searchLinkOpensSearchWithItsQuery() {
        AppDriver app = new AppDriver();
        app.launch("pelviren://search/kust");
        app.tap("Adult");
        app.settle();
        app.tap("Skip");
        // settle runs inside the lambda so every poll advances the app before checking the top
        // activity.
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof SearchActivity; }, 20000));
        assertEquals("kust", field(app).getText().toString());
        assertTrue(app.waitFor(() -> titles(app).equals(Arrays.asList("Kustbanan Open – final", "Kustlinjen")), 10000));
    }

    @Test
    public void searchSendsAChangedQueryOfTheMinimumLengthAfterTheDelayWithThePageSize() throws Exception {
        // withData changes the config only for the second lambda: three characters minimum, one
        // result per page, 3000 ms between searches.
        BrowseTest.withData(data -> {
            JsonObject settings = data.getAsJsonObject("config").getAsJsonObject("settings");
            settings.addProperty("searchMinimumCharacters", 3);
            settings.addProperty("searchPageSize", 1);
            settings.addProperty("searchDelayMillisec", 3000);
        }, () -> {
            AppDriver app = openSearch("Adult");
            // "Kus" matches two titles: one is listed
            long typed = SystemClock.uptimeMillis();
            type(app, "Kus");
            // The short idle lets "Kus" go out as the first search before the next query starts
            // the delay.
            app.idle(50);
            // typed within the delay: sent only when the delay since the last search has passed
            type(app, "Mat");
            assertTrue(app.waitFor(() -> titles(app).equals(Arrays.asList("Matresan")), 20000));
            // Example: if "Mat" showed after 3100 ms of uptime, 3100 >= 3000 holds; a result
            // before 3000 ms would fail here.
            assertTrue(SystemClock.uptimeMillis() - typed >= 3000);
            // Each entry is query plus limit, so the 1 comes from searchPageSize.
            assertEquals(Arrays.asList("Kus 1", "Mat 1"), searchesSent());
            long sent = System.currentTimeMillis();
            // shorter than the minimum: nothing is sent and the list is emptied ("Ma" matches two titles)
            type(app, "Ma");
            assertTrue(app.waitFor(() -> app.texts().contains("No results"), 10000));
            assertTrue(titles(app).isEmpty());
            assertEquals(Arrays.asList("Kus 1", "Mat 1"), searchesSent());
            // the app measures the delay on the wall clock: type again once it has passed
            Thread.sleep(Math.max(0, sent + 3000 - System.currentTimeMillis()));
            type(app, "Kus");
            assertTrue(app.waitFor(() -> titles(app).equals(Arrays.asList("Kustbanan Open – final")), 20000));
            // the same query typed again within the delay: nothing more is sent, then or later
            type(app, "Kust");
            // Ending on "Kus", the query already sent last, so the pending change must not produce
            // a new request.
            type(app, "Kus");
            // The idle gives any delayed send time to appear in the log before it is checked.
            app.idle(2500);
            assertEquals(Arrays.asList("Kus 1", "Mat 1", "Kus 1"), searchesSent());
            assertEquals(Arrays.asList("Kustbanan Open – final"), titles(app));
        });
    }

    @Test
    public void noHitsShowTheEmptyStateAndAFailureTheFailureState() {
        AppDriver app = openSearch("Adult");
        type(app, "Kxq");
        assertTrue(app.waitFor(() -> app.texts().contains("No results"), 10000));
        assertTrue(titles(app).isEmpty());
        type(app, "Nordljus");
        assertTrue(app.waitFor(() -> titles(app).equals(Arrays.asList("Nordljus")), 10000));
        // With the server stopped the search request fails; restart sits in finally so a failing
        // assertion still leaves a running server for the next test.
        LocalServer.stop();
        try {
            type(app, "Stormvakt");
            // A failed search shows the same "No results" text as a search with no hits.
            assertTrue(app.waitFor(() -> app.texts().contains("No results"), 10000));
            assertTrue(titles(app).isEmpty());
        } finally {
            LocalServer.restart(null);
        }
    }

    @Test
    public void kidProfileSearchListsOnlyChildrensTitles() {
        // The kids profile must narrow the same server data to children's titles.
        AppDriver app = openSearch("Kids");
        type(app, "sko");
        assertTrue(app.waitFor(() -> titles(app).equals(Arrays.asList("Skogens hemlighet", "Trollskogen")), 10000));
        // Kustlinjen (from 15 years, drama) and a sport event match but are not for children
        type(app, "Kust");
        assertTrue(app.waitFor(() -> app.texts().contains("No results"), 10000));
        assertTrue(titles(app).isEmpty());
    }

    // ---- helpers ----

    private static AppDriver openSearch(String profile) {
        AppDriver app = new AppDriver();
        app.launch(null);
        app.tap(profile);
        app.settle();
        app.tap("Skip");
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity; }, 20000));
        // tap reports whether it found something to tap, so a missing toolbar item fails here
        // rather than later.
        assertTrue(app.tap("menu_search"));
        app.settle();
        assertTrue(app.top() instanceof SearchActivity);
        return app;
    }

    private static EditText field(AppDriver app) {
        // The text field is looked up by resource name inside the search widget's view tree of the
        // current top activity.
        return (EditText) app.find(app.top().getWindow().getDecorView(), "search_src_text");
    }

    private static void type(AppDriver app, String query) {
        // setText replaces the whole query in one change, so each call is a single query edit
        // rather than per-character typing.
        field(app).setText(query);
    }

    /** The result rows shown: title and caption. */
    private static List<String[]> rows(AppDriver app) {
        List<String[]> rows = new ArrayList<>();
        RecyclerView list = app.top().findViewById(R.id.search_recycle_view);
        // A hidden list counts as no rows, so the empty state yields an empty result.
        if (!list.isShown()) return rows;
        // Only the list's attached child views are read, i.e. rows laid out on screen, not every
        // adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.title);
            TextView caption = row.findViewById(R.id.caption);
            rows.add(new String[]{String.valueOf(title.getText()), String.valueOf(caption.getText())});
        }
        return rows;
    }

    /** The searches the replacement server has received: query and page size of each. */
    private static List<String> searchesSent() {
        List<String> sent = new ArrayList<>();
        // operations() is parsed as a JSON array with one object per request the server handled.
        for (JsonElement e : new JsonParser().parse(ReplacementServer.operations()).getAsJsonArray()) {
            JsonObject operation = e.getAsJsonObject();
            // JsonPrimitive equality compares the string value; a request without operationName
            // compares unequal and is skipped.
            if (!new JsonPrimitive("GetSearchResults").equals(operation.get("operationName"))) continue;
            JsonObject variables = operation.getAsJsonObject("variables");
            // Formats e.g. q "Kus" and limit 1 as "Kus 1".
            sent.add(variables.get("q").getAsString() + " " + variables.get("limit").getAsString());
        }
        return sent;
    }

    private static List<String> titles(AppDriver app) {
        List<String> titles = new ArrayList<>();
        for (String[] row : rows(app)) titles.add(row[0]);
        return titles;
    }
}
