/*
 * Exercises the kids screens through one AppDriver per test: startKid launches the app, picks the
 * kid profile and waits for the kids start page. Carousel items are found by walking the view tree
 * for RecyclerViews backed by TargetAdapter and matching each child's adapter model by type and
 * title. Only children that are laid out can match, and the fixed screen qualifiers give every run
 * the same layout. Tests that need a watch history log in through PlaybackTest.login before
 * launching.
 */
package se.pelviren.bonnier;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.adapter.TargetAdapter;
import se.pelviren.bonnier.player.LocalPlayerActivity;
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The kids section (kid profile start page, family page, kids series page, player in kids mode) against the local server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KidsTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void kidProfileShowsTheKidsStartPageAndAKidsSeriesOpensItsPage() {
        startKid();
        // The kids start panels of the data: the kids series and the kids episodes
        for (String episode : Arrays.asList("Mossan", "Bäcken", "Stenen")) {
            // The episode title is the failure message, so a failure names the item that is
            // missing.
            assertNotNull(episode, carouselItem(KidsCarouselTarget.class, episode));
        }
        View series = carouselItem(KidsCarouselTarget.class, "Trollskogen");
        assertNotNull(series);
        // Besides the shown title, the model ties the view to its target id.
        assertEquals("3002", ((KidsCarouselTarget) model(series)).getTarget().getId());
        series.performClick();
        // The settle inside the wait lets pending UI work run between checks. The detail page is
        // recognised by its title, description, season and episode labels.
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof ContentDetailActivity
                && app.texts().containsAll(Arrays.asList("Trollskogen", "Små troll löser stora problem i skogen.", "Season 1",
                "Episode 1: Mossan", "Episode 2: Bäcken", "Episode 3: Stenen")); }, 20000));
    }

    @Test
    public void kidsStartPageContinuesTheUsersKidsTitles() throws Exception {
        // The login comes before startKid, so the kids page shows this account's row of titles to
        // continue.
        PlaybackTest.login("filip.film@pelviren.example", "Film-1234");
        startKid();
        assertTrue(app.waitFor(() -> app.texts().contains("Fortsätt titta"), 10000));
        View resume = carouselItem(KidsCarouselContinueTarget.class, "Skogens hemlighet");
        assertNotNull(resume);
        assertEquals("2004", ((KidsCarouselContinueTarget) model(resume)).getTarget().getId());
        // the page's first row; only the toolbar's words (search, the drawer button's) come before it
        java.util.List<String> page = new java.util.ArrayList<>(app.texts());
        // Once the toolbar labels are removed, the page's own texts are left in screen order, so
        // the first of them is the title of the first row.
        page.removeAll(Arrays.asList("Search", "Menu"));
        assertEquals("Fortsätt titta", page.get(0));
    }

    @Test
    public void familyPageOpensFromTheDrawer() {
        app.launch(null);
        app.tap("adult_profile");
        app.settle();
        app.tap("Skip");
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity; }, 20000));
        ((DrawerLayout) app.find(app.top().getWindow().getDecorView(), "drawer_layout")).openDrawer(GravityCompat.START, false);
        app.idle(300);
        assertTrue(app.tap("Family"));
        assertTrue(app.waitFor(() -> app.texts().containsAll(Arrays.asList("Barnfilmer", "Barnserier", "För hela familjen", "Skogens hemlighet")), 15000));
    }

    @Test
    public void familyPageOpensFromItsLink() {
        // The deep link leads to the family page once a profile is chosen, and that page's title
        // Family is part of the check.
        app.launch("pelviren://barn");
        app.tap("adult_profile");
        app.settle();
        app.tap("Skip");
        assertTrue(app.waitFor(() -> { app.settle(); return app.texts().containsAll(Arrays.asList("Family", "Barnfilmer", "Barnserier", "För hela familjen")); }, 20000));
    }

    @Test
    public void kidsEpisodePlaysInKidsModeAndTheCloseButtonEndsIt() throws Exception {
        PlaybackTest.login("filip.film@pelviren.example", "Film-1234");
        startKid();
        carouselItem(KidsCarouselTarget.class, "Trollskogen").performClick();
        assertTrue(app.waitFor(() -> { app.settle(); return app.texts().contains("Episode 1: Mossan"); }, 20000));
        // Tapping the images on the detail page starts the first episode, and the intent extra
        // holds its video id.
        assertTrue(app.tap("images"));
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof LocalPlayerActivity; }, 20000));
        assertEquals("3201", app.top().getIntent().getStringExtra("intent_asset_video_id"));
        // In kids mode a tap on the picture shows the kids close button, whose touch ends playback
        View close = app.top().findViewById(R.id.kids_close_button);
        assertTrue(app.tap("bonnier_player_view"));
        assertTrue(app.waitFor(close::isShown, 5000));
        // Only an ACTION_DOWN event is dispatched, at (1,1) in the button's own coordinates,
        // following the touch noted above.
        close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof ContentDetailActivity; }, 10000));
    }

    private void startKid() {
        app.launch(null);
        app.tap("kid_profile");
        // Waits for a kids category label and a kids series title together, so the kids page is
        // shown and filled.
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity
                && app.texts().containsAll(Arrays.asList("Tecknat", "Trollskogen")); }, 20000));
    }

    /** The shown carousel item of the given kind whose title is the given one. */
    private View carouselItem(Class<? extends CarouselItem> type, String title) {
        return carouselItem(app.top().getWindow().getDecorView(), type, title);
    }

    private static View carouselItem(View v, Class<? extends CarouselItem> type, String title) {
        // Only RecyclerViews whose adapter is a TargetAdapter are searched, and only their
        // attached children, so items scrolled out of view are not found.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof TargetAdapter) {
            for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++) {
                View item = ((RecyclerView) v).getChildAt(i);
                Object model = model(item);
                // The type has to be one of the two kids target classes, because any type other
                // than KidsCarouselTarget is cast to KidsCarouselContinueTarget to read its title.
                if (type.isInstance(model) && title.equals(type == KidsCarouselTarget.class
                        ? ((KidsCarouselTarget) model).getTitle() : ((KidsCarouselContinueTarget) model).getTitle())) {
                    return item;
                }
            }
        }
        // A RecyclerView is also a ViewGroup, so when none of its own children match, the
        // depth-first search still goes down into their children; the first match found is
        // returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = carouselItem(((ViewGroup) v).getChildAt(i), type, title);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Object model(View item) {
        RecyclerView list = (RecyclerView) item.getParent();
        // The model is the adapter item at the child's adapter position, so it matches what the
        // view is showing.
        return ((TargetAdapter) list.getAdapter()).getItem(list.getChildAdapterPosition(item));
    }
}
