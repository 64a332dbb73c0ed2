/*
 * Tests NavigationActivity's drawer and toolbar: which items a logged-out, logged-in or kid
 * profile sees or a reduced configuration gives, which screen and toolbar title each item opens,
 * how the sport and TV-programme titles are coloured by the user's packages, and the cast and
 * search buttons. Its own startAsAdult and drawer helpers differ from LoginTest's; drawerItemViews
 * scrolls the menu one row at a time and maps each row's first shown text to its view, leaving out
 * the header at adapter position 0. Only one test changes the server data; it restarts LocalServer
 * with a modified copy and restores the default data in finally.
 */
package se.pelviren.bonnier;

import android.app.AlertDialog;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.pelviren.bonnier.activity.IntroductionActivity;
import se.pelviren.bonnier.activity.LoginActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.fragment.ContinueWatchFragment;
import se.pelviren.bonnier.fragment.FavoritesFragment;
import se.pelviren.bonnier.fragment.StartPageFragment;
import se.pelviren.bonnier.fragment.browse.BrowseFragment;
import se.pelviren.bonnier.fragment.browse.MovieTabFragment;
import se.pelviren.bonnier.fragment.channel.ChannelsFragment;
import se.pelviren.bonnier.fragment.kids.KidsBrowseFragment;
import se.pelviren.bonnier.fragment.settings.AccountSettingsFragment;
import se.pelviren.bonnier.fragment.settings.HelpFragment;
import se.pelviren.bonnier.fragment.sport.SportTabsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The navigation drawer and the toolbar of NavigationActivity. */
@RunWith(AppTestRunner.class)
public class NavigationTest {

    @Test
    public void eachDrawerItemOpensItsScreen() {
        AppDriver app = startAsAdult();
        // The full list for a logged-out adult, in drawer order.
        assertEquals(Arrays.asList("Start", "Movies", "Series", "TV channels", "Family", "Sport", "TV programmes", "Help", "Log in"),
                drawerItems(app));
        open(app, "Movies", MovieTabFragment.class, "Movies");
        open(app, "Series", BrowseFragment.class, "Series");
        // A null title means the toolbar title is not checked for that screen.
        open(app, "TV channels", ChannelsFragment.class, null);
        open(app, "Family", KidsBrowseFragment.class, "Family");
        open(app, "Sport", SportTabsFragment.class, null);
        open(app, "TV programmes", BrowseFragment.class, "TV programmes");
        open(app, "Help", HelpFragment.class, "Help");
        // Start is opened last among the content screens so the start page is shown again, and
        // "Log in" comes after it because it leaves NavigationActivity.
        open(app, "Start", StartPageFragment.class, null);
        tapDrawerItem(app, "Log in");
        assertTrue(app.waitForScreen(() -> app.top() instanceof LoginActivity, 10000));
    }

    @Test
    public void loggedInUserGetsHisListsAndAccountWithItemsOutsideHisPackagesGreyed() {
        AppDriver app = startAsAdult();
        // logged out: sport and TV programmes in white
        assertEquals(ContextCompat.getColor(app.top(), R.color.white), titleColor(app, R.id.menu_sport));
        assertEquals(ContextCompat.getColor(app.top(), R.color.white), titleColor(app, R.id.menu_tv_program));

        // a user whose only package is not a sport or TV4 package (on pelviren.se)
        JsonObject filip = StartupTest.data().getAsJsonArray("users").get(1).getAsJsonObject();
        LoginTest.logIn(app, filip.get("email").getAsString(), filip.get("password").getAsString());
        // The drawer is rebuilt after login, so the items are polled until "My account" appears.
        assertTrue(app.waitFor(() -> drawerItems(app).contains("My account"), 10000));
        assertEquals(Arrays.asList("Start", "Movies", "Series", "TV channels", "Family", "Sport", "TV programmes",
                "Continue watching", "My list", "Help", "My account"), drawerItems(app));
        // For this user, items outside his packages take the karlstad colour instead of white.
        int karlstad = ContextCompat.getColor(app.top(), R.color.karlstad);
        assertEquals(karlstad, titleColor(app, R.id.menu_sport));
        assertEquals(karlstad, titleColor(app, R.id.menu_tv_program));

        open(app, "Continue watching", ContinueWatchFragment.class, "Continue watching");
        open(app, "My list", FavoritesFragment.class, "My list");
        tapDrawerItem(app, "My account");
        assertTrue(app.waitFor(() -> content(app) instanceof AccountSettingsFragment, 10000));
    }

    @Test
    public void drawerShowsSportAndTvProgrammesOnlyWhenTheConfigurationEnablesThem() throws java.io.IOException {
        // Restarts the server on the same port with a copy of the data in which both sections are
        // turned off in the configuration's settings.
        LocalServer.restart(StartupTest.variant(d -> {
            JsonObject settings = d.getAsJsonObject("config").getAsJsonObject("settings");
            settings.addProperty("sportsSectionEnabled", false);
            settings.addProperty("tvProgramsSectionEnabled", false);
        }));
        try {
            AppDriver app = startAsAdult();
            assertEquals(Arrays.asList("Start", "Movies", "Series", "TV channels", "Family", "Help", "Log in"), drawerItems(app));
        } finally {
            // Restores the default data even when the assertions fail, so later tests see the
            // usual configuration.
            LocalServer.restart(null);
        }
    }

    @Test
    public void kidProfileDrawerHasOnlyTheKidsStartPage() {
        AppDriver app = new AppDriver();
        app.launch(null);
        assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 30000));
        // Choosing the kids profile leads to NavigationActivity, whose drawer then lists only
        // Start.
        assertTrue(app.tap("Kids"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        assertEquals(Arrays.asList("Start"), drawerItems(app));
    }

    @Test
    public void toolbarSearchOpensSearchAndCastOffersTheReceiver() {
        AppDriver app = startAsAdult();
        // The first shown MediaRouteButton anywhere in the window.
        MediaRouteButton cast = find(app.top().getWindow().getDecorView(), MediaRouteButton.class);
        assertNotNull("no cast button", cast);
        cast.performClick();
        app.idle(300);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        // The title of the route chooser dialog the cast button opens.
        assertEquals("Cast to", String.valueOf(org.robolectric.Shadows.shadowOf(chooser).getTitle()));
        chooser.dismiss();

        // Taps the toolbar's search item by its id name.
        assertTrue(app.tap("menu_search"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof se.pelviren.bonnier.activity.SearchActivity, 10000));
    }

    // ---- helpers ----

    /** Starts the app and chooses the adult profile, skipping the introduction. */
    static AppDriver startAsAdult() {
        AppDriver app = new AppDriver();
        app.launch(null);
        // Unlike LoginTest's version, this taps whenever one of those screens is on top at a poll
        // and ignores tap's result, so a screen may be tapped more than once.
        assertTrue(app.waitForScreen(() -> {
            if (app.top() instanceof ProfileActivity) app.tap("Adult");
            if (app.top() instanceof IntroductionActivity) app.tap("Skip");
            return app.top() instanceof NavigationActivity;
        }, 30000));
        return app;
    }

    static Fragment content(AppDriver app) {
        return StartupTest.content(app);
    }

    /** Taps a drawer item and checks the screen it opens, with the toolbar's title (null: not set from the item). */
    private static void open(AppDriver app, String item, Class<? extends Fragment> screen, String title) {
        tapDrawerItem(app, item);
        // The item's title is used as the failure message, so a timeout names the item that did
        // not open its screen.
        assertTrue(item, app.waitFor(() -> screen.isInstance(content(app)), 10000));
        if (title != null) {
            assertEquals(title, String.valueOf(((AppCompatActivity) app.top()).getSupportActionBar().getTitle()));
        }
    }

    /** Opens the drawer as a swipe does and taps the item with the given title. */
    static void tapDrawerItem(AppDriver app, String title) {
        // The map holds the TextView that shows the title, so the loop below climbs to the
        // clickable row.
        View item = drawerItemViews(app).get(title);
        assertNotNull("no drawer item " + title, item);
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        app.idle(300);
    }

    /** The titles of the drawer's items as shown (the header left out), from top to bottom. */
    static List<String> drawerItems(AppDriver app) {
        // The map's insertion order is the order in which titles were first met, top to bottom.
        List<String> titles = new ArrayList<>(drawerItemViews(app).keySet());
        ((DrawerLayout) app.top().findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        app.idle(100);
        return titles;
    }

    private static java.util.LinkedHashMap<String, View> drawerItemViews(AppDriver app) {
        ((DrawerLayout) app.top().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        app.idle(200);
        NavigationView nav = app.top().findViewById(R.id.nav_view);
        RecyclerView menu = (RecyclerView) nav.getChildAt(0);
        java.util.LinkedHashMap<String, View> items = new java.util.LinkedHashMap<>();
        // Scrolls to every position in turn, so each row is bound on screen at some point however
        // long the menu is.
        for (int position = 0; position < menu.getAdapter().getItemCount(); position++) {
            menu.scrollToPosition(position);
            app.idle(50);
            for (int i = 0; i < menu.getChildCount(); i++) {
                View child = menu.getChildAt(i);
                // Position 0 is the header; NO_POSITION (-1) for a child not attached to the
                // adapter is left out by the same check.
                if (child.isShown() && child instanceof ViewGroup && menu.getChildAdapterPosition(child) > 0) {
                    TextView text = find(child, TextView.class);
                    // putIfAbsent keeps the first view for a title, and rows with empty text are
                    // skipped.
                    if (text != null && text.getText().length() > 0) items.putIfAbsent(text.getText().toString(), text);
                }
            }
        }
        return items;
    }

    private static int titleColor(AppDriver app, int itemId) {
        MenuItem item = ((NavigationView) app.top().findViewById(R.id.nav_view)).getMenu().findItem(itemId);
        // The title is cast to Spanned, and its colour is read from the last ForegroundColorSpan
        // that getSpans returns.
        ForegroundColorSpan[] spans = ((Spanned) item.getTitle()).getSpans(0, item.getTitle().length(), ForegroundColorSpan.class);
        assertFalse(spans.length == 0);
        return spans[spans.length - 1].getForegroundColor();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that checks the root before its children and returns the first shown
        // view of the type, or null.
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
