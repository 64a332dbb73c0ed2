/*
 * Robolectric tests of the sport section: its discovery and schedule tabs, the schedule's filter
 * dialog and the upsell dialog, against the local server. Each test uses the AppDriver held in an
 * instance field; JUnit creates a fresh instance per test, so no driver state carries over.
 * startAdult and openSchedule bring the app to the sport page, schedule and collect gather the
 * visible texts of the schedule tab only, and dialog searches nested fragment managers for a
 * showing dialog of a given type. Tests that log in or change server data do so before starting
 * the app, and server changes are undone in finally.
 */
package se.pelviren.bonnier;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.fragment.sport.SportFilterDialog;
import se.pelviren.bonnier.fragment.upsell.SportUpsellDialogFragment;
import se.pelviren.bonnier.player.LocalPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The sport section (SportTabsFragment: discovery and schedule tabs, filter, upsell) against the local server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SportTest {

    /** The data's sport events: live, tomorrow, in three days, pay-per-view, yesterday. */
    private static final String LIVE = "Malmö Kometer – Göteborg Vågor";
    private static final String TOMORROW = "Luleå Norrsken – Växjö Glöd";
    /**
     * The order matters: the first four are non-golf events and the fifth is the golf event; the
     * first three need no premium package or ticket.
     */
    private static final List<String> EVENTS = Arrays.asList(LIVE, TOMORROW, "Bergen Fjord – Aalborg Havn",
            "Boxningsgalan: Nord mot Syd", "Kustbanan Open – final");

    /**
     * One driver per test instance, shared by the helpers below.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void drawerSportItemOpensDiscoveryAndScheduleWithTheDataEvents() {
        startAdult(null);
        ((DrawerLayout) app.find(app.top().getWindow().getDecorView(), "drawer_layout")).openDrawer(GravityCompat.START, false);
        // The pause lets the drawer finish opening before its items are tapped.
        app.idle(300);
        assertTrue(app.tap("Sport"));
        // Discovery: the live list, the sport channel with its current program, the lists of the sports page
        assertTrue(app.waitFor(() -> app.texts().containsAll(Arrays.asList("Live now", LIVE, "Sport channels", "Alla sändningar")), 15000));
        // The discovery list is the recycler inside the pager; scrolling to its last item gets the
        // lower lists bound so "Höjdpunkter" appears.
        RecyclerView discovery = app.top().findViewById(R.id.viewpager).findViewById(R.id.recycler_view);
        discovery.scrollToPosition(discovery.getAdapter().getItemCount() - 1);
        assertTrue(app.waitFor(() -> app.texts().contains("Höjdpunkter"), 5000));
        app.tap("Schedule");
        // Schedule: the sport query in sections with times
        assertTrue(app.waitFor(() -> schedule().containsAll(EVENTS), 15000));
        List<String> texts = schedule();
        // The schedule is grouped in sections with Swedish headers for yesterday, live, tomorrow
        // and later.
        assertTrue(texts.containsAll(Arrays.asList("Igår", "Live just nu", "Imorgon", "Kommande")));
        // Index comparisons check section order: yesterday's golf final sits under "Igår", before
        // the live section.
        assertTrue(texts.indexOf("Igår") < texts.indexOf("Kustbanan Open – final"));
        assertTrue(texts.indexOf("Kustbanan Open – final") < texts.indexOf("Live just nu"));
        assertTrue(texts.indexOf("Kommande") < texts.indexOf("Boxningsgalan: Nord mot Syd"));
    }

    /** Opens the schedule's filter dialog and waits until it counts all the data's events; its view. */
    private View openFilter() {
        // The filter button is tapped by resource name.
        app.tap("filter_layout");
        assertTrue(app.waitFor(() -> dialog(SportFilterDialog.class) != null, 5000));
        View dialog = dialog(SportFilterDialog.class).getDialog().getWindow().getDecorView();
        TextView button = (TextView) app.find(dialog, "filter_button");
        // contentEquals is used because getText returns a CharSequence; 5 is the number of events
        // in EVENTS.
        assertTrue(app.waitFor(() -> "Show 5 events".contentEquals(button.getText()), 10000));
        return dialog;
    }

    @Test
    public void filterDialogNarrowsTheScheduleToOneSport() {
        openSchedule();
        View dialog = openFilter();
        TextView button = (TextView) app.find(dialog, "filter_button");
        // Unticking "all sports" and ticking golf counts the data's golf events
        app.find(dialog, "filter_selection_button_all").performClick();
        app.idle(300);
        ((View) app.find(dialog, "Golf").getParent()).findViewById(R.id.filter_selection_button_individual).performClick();
        // One golf event in the data makes the count drop from 5 to 1.
        assertTrue(app.waitFor(() -> "Show 1 events".contentEquals(button.getText()), 10000));
        button.performClick();
        // Waiting for the golf section and for the live event to disappear shows the narrowed
        // schedule has replaced the full one.
        assertTrue(app.waitFor(() -> schedule().contains("Golf") && !schedule().contains(LIVE), 15000));
        assertTrue(schedule().contains("Kustbanan Open – final"));
        // The first four events, all but golf, must be gone.
        for (String event : EVENTS.subList(0, 4)) {
            assertFalse(event, schedule().contains(event));
        }
    }

    @Test
    public void packageFilterLeavesOutEventsOutsideTheUsersPackages() throws Exception {
        // Logs in as a user with a sport package but without the premium one.
        PlaybackTest.login("sara.sport@pelviren.example", "Sport-1234");
        openSchedule();
        View dialog = openFilter();
        TextView button = (TextView) app.find(dialog, "filter_button");
        // Turns on the package filter, which counts only events the logged-in user can watch.
        app.find(dialog, "toggle_icon").performClick();
        // The boxing gala needs the premium package or a ticket, which Sara has neither of
        assertTrue(app.waitFor(() -> "Show 4 events".contentEquals(button.getText()), 10000));
        button.performClick();
        assertTrue(app.waitFor(() -> schedule().contains(LIVE) && !schedule().contains("Boxningsgalan: Nord mot Syd"), 15000));
        // The first three events remain; the boxing gala is left out.
        assertTrue(schedule().containsAll(EVENTS.subList(0, 3)));
    }

    @Test
    public void userWithoutSportPackageGetsTheUpsellOncePerStart() throws Exception {
        // Logs in as a user without a sport package, so opening sport shows the upsell.
        PlaybackTest.login("filip.film@pelviren.example", "Film-1234");
        startAdult("pelviren://sport");
        assertTrue(app.waitFor(() -> dialog(SportUpsellDialogFragment.class) != null, 10000));
        View upsell = dialog(SportUpsellDialogFragment.class).getDialog().getWindow().getDecorView();
        // The upgrade button must carry some text; its wording is not checked.
        assertTrue(((TextView) app.find(upsell, "upgrade_one_btn")).getText().length() > 0);
        // show_btn closes the upsell and stays on the sport page.
        app.find(upsell, "show_btn").performClick();
        assertTrue(app.waitFor(() -> dialog(SportUpsellDialogFragment.class) == null, 5000));
        // Back on the sport page in the same run: no second upsell
        ((DrawerLayout) app.find(app.top().getWindow().getDecorView(), "drawer_layout")).openDrawer(GravityCompat.START, false);
        app.idle(300);
        app.tap("Family");
        app.idle(1000);
        ((DrawerLayout) app.find(app.top().getWindow().getDecorView(), "drawer_layout")).openDrawer(GravityCompat.START, false);
        app.idle(300);
        app.tap("Sport");
        assertTrue(app.waitFor(() -> app.texts().contains(LIVE), 15000));
        // The extra idle gives a second upsell time to appear before asserting it does not.
        app.idle(1000);
        assertNull(dialog(SportUpsellDialogFragment.class));
    }

    @Test
    public void sportUserGetsNoUpsellAndEventsOpenTheirPageOrThePlayer() throws Exception {
        PlaybackTest.login("sara.sport@pelviren.example", "Sport-1234");
        openSchedule();
        assertNull(dialog(SportUpsellDialogFragment.class));
        // An event still to come opens its detail page
        assertTrue(app.tap(TOMORROW));
        // The check waits for both the detail activity and the event's description, since the text
        // loads after the activity opens.
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof ContentDetailActivity && app.texts().contains("Omgång 31 i Hockeyserien."); }, 20000));
        // Finishing the detail activity returns to the sport page so the live event can be tapped
        // next.
        app.top().finish();
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity; }, 10000));
        // The live event opens the player
        assertTrue(app.tap(LIVE));
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof LocalPlayerActivity; }, 20000));
        // The player is started with the live event's video id as an intent extra.
        assertEquals("4001", app.top().getIntent().getStringExtra("intent_asset_video_id"));
    }

    @Test
    public void sportPagesTheServerCannotAnswerShowTheRetryView() throws Exception {
        // Without the sport genres the server fails the schedule's sport query, so both tabs show the retry view
        LocalServer.restart(BrowseTest.dataFile(data -> { data.getAsJsonObject("pages").remove("sports"); data.remove("sportGenres"); }));
        try {
            startAdult("pelviren://sport");
            assertTrue(app.waitFor(() -> app.texts().contains("Please try again."), 15000));
            app.tap("Schedule");
            // Two retry texts prove both tabs failed, as the pager keeps the discovery tab's views
            // in the tree.
            assertTrue(app.waitFor(() -> Collections.frequency(app.texts(), "Please try again.") == 2, 15000));
        } finally {
            LocalServer.restart(null);
        }
    }

    /**
     * Launches with an optional link, picks the adult profile by resource name, skips the next
     * screen and waits for the navigation activity.
     */
    private void startAdult(String link) {
        app.launch(link);
        app.tap("adult_profile");
        app.settle();
        app.tap("Skip");
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity; }, 20000));
    }

    /**
     * Every schedule test starts from the full schedule showing all five events.
     */
    private void openSchedule() {
        startAdult("pelviren://sport");
        app.tap("Schedule");
        assertTrue(app.waitFor(() -> schedule().containsAll(EVENTS), 15000));
    }

    /** The texts of the schedule tab (the pager keeps the discovery tab's views too). */
    private List<String> schedule() {
        List<String> texts = new ArrayList<>();
        // The schedule tab's views are the parent of the filter button; before that tab exists no
        // button is found and the list stays empty.
        View filter = app.find(app.top().getWindow().getDecorView(), "filter_layout");
        if (filter != null) collect((View) filter.getParent(), texts);
        return texts;
    }

    private static void collect(View v, List<String> out) {
        // Hidden subtrees are skipped entirely, so views kept for other pager pages add nothing.
        if (!v.isShown()) return;
        // Texts are trimmed and blank ones dropped, so empty labels never enter the list.
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private DialogFragment dialog(Class<? extends DialogFragment> type) {
        // The search starts at the top activity's fragment manager.
        return dialog(((FragmentActivity) app.top()).getSupportFragmentManager(), type);
    }

    private static DialogFragment dialog(FragmentManager manager, Class<? extends DialogFragment> type) {
        for (Fragment f : manager.getFragments()) {
            // Null entries in the fragment list are skipped.
            if (f == null) continue;
            // Only a fragment whose dialog is currently showing counts, so a dismissed dialog
            // reads as null.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
            // Child fragment managers are searched depth first, so a dialog shown from a nested
            // fragment is found too; the first match is returned.
            DialogFragment inner = dialog(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

}
