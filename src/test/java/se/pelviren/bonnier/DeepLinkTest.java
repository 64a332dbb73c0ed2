/*
 * Drives the app from a cold start through links in its own scheme and checks which screen each
 * link lands on. Each case starts a new AppDriver, launches with the link and polls the top
 * activity until the expected screen appears or 30 seconds pass. All but the first test call
 * rememberAdult() beforehand, so their launches skip the profile and introduction screens. Detail
 * and play cases compare what appears on screen, or the player's intent extras, with titles read
 * from the data behind StartupTest.data().
 */
package se.pelviren.bonnier;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.activity.IntroductionActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.fragment.ContinueWatchFragment;
import se.pelviren.bonnier.fragment.FavoritesFragment;
import se.pelviren.bonnier.fragment.StartPageFragment;
import se.pelviren.bonnier.fragment.browse.BrowseFragment;
import se.pelviren.bonnier.fragment.browse.MovieTabFragment;
import se.pelviren.bonnier.fragment.channel.ChannelsFragment;
import se.pelviren.bonnier.fragment.kids.KidsBrowseFragment;
import se.pelviren.bonnier.fragment.sport.SportTabsFragment;
import se.pelviren.bonnier.player.LocalPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** pelviren:// links given to the launcher, reaching their screens after start-up. */
@RunWith(AppTestRunner.class)
public class DeepLinkTest {

    @Test
    public void filmDetailLinkOpensThatFilmsDetailPage() {
        // The expected title comes from the same data the app is served, so the test keeps passing
        // if that data changes.
        String title = asset("2001").get("title").getAsString();
        AppDriver app = new AppDriver();
        app.launch("pelviren://film/2001/detail");
        // This launch is a first start, so the profile and introduction screens are handled inside
        // the poll. Each pass taps whichever one is on top, which works whether or not either
        // screen shows up.
        assertTrue(app.waitForScreen(() -> {
            if (app.top() instanceof ProfileActivity) app.tap("Adult");
            if (app.top() instanceof IntroductionActivity) app.tap("Skip");
            return app.top() instanceof ContentDetailActivity && app.texts().contains(title);
        }, 30000));
        // The id in the link must arrive at the detail page unchanged as the target extra.
        assertEquals("2001", app.top().getIntent().getStringExtra("intent_key_target"));
    }

    @Test
    public void landingPageLinksOpenTheirDrawerPages() {
        rememberAdult();
        link("pelviren://open", StartPageFragment.class);
        link("pelviren://film", MovieTabFragment.class);
        // Both the series link and the episode link land on the same BrowseFragment, and its tag
        // "Series" tells them apart from other uses of BrowseFragment.
        assertEquals("Series", link("pelviren://serie", BrowseFragment.class).getTag());
        assertEquals("Series", link("pelviren://episode", BrowseFragment.class).getTag());
        link("pelviren://barn", KidsBrowseFragment.class);
        link("pelviren://tv", ChannelsFragment.class);
        link("pelviren://kanaler", ChannelsFragment.class);
        link("pelviren://sport", SportTabsFragment.class);
        link("pelviren://continue_watching", ContinueWatchFragment.class);
        link("pelviren://favorites_uri", FavoritesFragment.class);
    }

    @Test
    public void detailLinksOpenTheContentDetailPage() {
        rememberAdult();
        detail("pelviren://film/2002", "2002", asset("2002").get("title").getAsString());
        // The upper-case FILM and Detail show that link matching ignores case.
        detail("pelviren://FILM/2003/Detail", "2003", asset("2003").get("title").getAsString());
        detail("pelviren://serie/3002", "3002", series("3002").get("title").getAsString());
        detail("pelviren://serie/3001/detail", "3001", series("3001").get("title").getAsString());
        // an episode's detail link opens its series
        detail("pelviren://episode/3101/detail", "3001", series("3001").get("title").getAsString());
        // Sport ids are looked up in the assets list, not in series.
        detail("pelviren://sport/4001", "4001", asset("4001").get("title").getAsString());
        detail("pelviren://sport/4002/detail", "4002", asset("4002").get("title").getAsString());
    }

    @Test
    public void playLinksLookUpTheAssetAndOpenThePlayer() {
        rememberAdult();
        play("pelviren://film/2001/play", asset("2001").get("title").getAsString());
        // The first episode of the first season of series 3001, read from the data, so its id and
        // title are not hard-coded.
        JsonObject episode = series("3001").getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject();
        play("pelviren://episode/" + episode.get("id").getAsString() + "/play", episode.get("title").getAsString());
        play("pelviren://sport/4001/play", asset("4001").get("title").getAsString());
    }

    @Test
    public void unknownLinksShowTheGeneralError() {
        rememberAdult();
        // An episode link with no /detail suffix counts as unknown, even though the
        // episode/3101/detail link above opens its series.
        for (String unknown : new String[]{"pelviren://nonsense", "pelviren://episode/3101"}) {
            // The toast shadow is cleared on each pass, so the second link cannot pass on the
            // first link's toast.
            ShadowToast.reset();
            AppDriver app = new AppDriver();
            app.launch(unknown);
            // An unknown link falls back to the start page, and the wait also requires that a
            // toast has appeared.
            assertTrue(unknown, app.waitForScreen(() -> app.top() instanceof NavigationActivity
                    && StartupTest.content(app) instanceof StartPageFragment && ShadowToast.getLatestToast() != null, 30000));
            Toast toast = ShadowToast.getLatestToast();
            assertEquals(StartupTest.string(R.string.general_error),
                    ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString());
        }
    }

    // ---- helpers ----

    /** The first start: adult, remembered, introduction seen; later launches go straight to the link. */
    private static void rememberAdult() {
        AppDriver app = new AppDriver();
        app.launch(null);
        assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 30000));
        // switch_icon is tapped before Adult, which is what lets later launches skip the profile
        // screen. The link, detail and play helpers never handle a ProfileActivity and would time
        // out otherwise.
        assertTrue(app.tap("switch_icon"));
        assertTrue(app.tap("Adult"));
        assertTrue(app.waitForScreen(() -> {
            if (app.top() instanceof IntroductionActivity) app.tap("Skip");
            return app.top() instanceof NavigationActivity;
        }, 30000));
    }

    /** Launches the app with the link and waits for NavigationActivity with the given page. */
    private static Fragment link(String link, Class<? extends Fragment> page) {
        AppDriver app = new AppDriver();
        app.launch(link);
        assertTrue(link, app.waitForScreen(() -> app.top() instanceof NavigationActivity && page.isInstance(StartupTest.content(app)), 30000));
        return StartupTest.content(app);
    }

    private static void detail(String link, String target, String title) {
        AppDriver app = new AppDriver();
        app.launch(link);
        assertTrue(link, app.waitForScreen(() -> app.top() instanceof ContentDetailActivity && app.texts().contains(title), 30000));
        assertEquals(link, target, app.top().getIntent().getStringExtra("intent_key_target"));
    }

    private static void play(String link, String title) {
        AppDriver app = new AppDriver();
        app.launch(link);
        // Holds the player intent found inside the lambda, where a plain local variable could not
        // be reassigned.
        AtomicReference<Intent> player = new AtomicReference<>();
        assertTrue(link, app.waitForScreen(() -> {
            // Every activity is scanned, not just the top one. If several players are open, the
            // last one in the list wins.
            for (Activity a : app.activities()) {
                if (a instanceof LocalPlayerActivity) player.set(a.getIntent());
            }
            return player.get() != null;
        }, 30000));
        assertEquals(link, title, player.get().getStringExtra("intent_asset_title"));
        assertNotNull(player.get().getStringExtra("intent_asset_video_id"));
    }

    private static JsonObject asset(String id) {
        return byId(StartupTest.data().get("assets"), id);
    }

    private static JsonObject series(String id) {
        return byId(StartupTest.data().get("series"), id);
    }

    private static JsonObject byId(com.google.gson.JsonElement list, String id) {
        // The data holds either an object keyed by id, read directly, or an array of objects that
        // is searched for a matching "id" field.
        if (list.isJsonObject()) return list.getAsJsonObject().getAsJsonObject(id);
        for (com.google.gson.JsonElement e : list.getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        // Reached only for an array with no matching entry.
        throw new AssertionError("no " + id + " in the data");
    }
}
