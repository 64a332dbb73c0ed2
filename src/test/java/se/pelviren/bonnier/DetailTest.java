/*
 * Checks the content detail page for movies, series, episodes, sport events and kids titles
 * against the data served by the local server. Most tests log in with one of two accounts through
 * PlaybackTest.login, then open a link with open(), which passes the profile and introduction
 * screens before waitForDetail() waits for content or the load error. Assertions read visible
 * texts, views looked up by id name, the latest toast or dialog, and the intents the page starts.
 * The SARA account can play sport. The FILIP account has favorites but lacks the sport and premium
 * packages, so its pages show upgrade or ticket buttons instead of play.
 */
package se.pelviren.bonnier;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.activity.IntroductionActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.activity.WebViewActivity;
import se.pelviren.bonnier.fragment.kids.KidsDetailFragment;
import se.pelviren.bonnier.player.LocalPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Content detail pages (movie, series, episode, sport, kids), favorites, resume, package rules and share. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DetailTest {

    private static final String SARA = "sara.sport@pelviren.example";
    private static final String FILIP = "filip.film@pelviren.example";

    /** Opens a pelviren:// link through the launcher as an adult and waits for the detail page's content. */
    private static AppDriver open(String link) {
        AppDriver app = new AppDriver();
        app.launch(link);
        // Assumes a first start: the profile screen and then the introduction must both appear, in
        // that order, or the waits fail.
        assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 20000));
        app.tap("adult_profile");
        assertTrue(app.waitForScreen(() -> app.top() instanceof IntroductionActivity, 10000));
        app.tap("Skip");
        return waitForDetail(app);
    }

    private static AppDriver waitForDetail(AppDriver app) {
        assertTrue(app.waitForScreen(() -> app.top() instanceof ContentDetailActivity, 20000));
        // Waits for either the content or the retry frame, so the same helper serves both loaded
        // pages and load errors.
        assertTrue(app.waitFor(() -> shown(app, "contentContainer") || shown(app, "retry_frame"), 20000));
        app.report();
        return app;
    }

    private static View view(AppDriver app, String idName) {
        // Ids are resolved by name at run time. A missing view gives null, which shown() treats as
        // not shown.
        int id = app.top().getResources().getIdentifier(idName, "id", app.top().getPackageName());
        return app.top().findViewById(id);
    }

    private static boolean shown(AppDriver app, String idName) {
        View v = view(app, idName);
        return v != null && v.isShown();
    }

    private static String text(AppDriver app, String idName) {
        return String.valueOf(((TextView) view(app, idName)).getText());
    }

    /** The URL of the hero image that the page asked the image loader for. */
    private static String heroImage(AppDriver app) {
        // Reads the item bound to hero_layout, so this checks the URL the page requested rather
        // than any loaded image.
        se.pelviren.bonnier.databinding.ItemCdpHeroImageBinding binding = android.databinding.DataBindingUtil.getBinding(view(app, "hero_layout"));
        // String.valueOf turns a missing URL into "null", so the calling assertion fails with a
        // message instead of throwing.
        return String.valueOf(binding.getItem().getImages().get("landscape"));
    }

    private static String toastText() {
        return String.valueOf(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText());
    }

    private static Intent nextStarted() {
        // peek leaves the intent on the started list. The resume test uses getNextStartedActivity
        // instead, which removes it so the next call sees the next start.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void movieShowsTheDataAndPlayStartsThePlayer() throws Exception {
        PlaybackTest.login(SARA, "Sport-1234");
        AppDriver app = open("pelviren://film/2001/detail");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Nordljus", "2019     Drama     1 hour 49 minutes",
                "7.4", "(18234 ratings)", "En fyrvaktare på en ö i norr tar emot en främling under polarnatten.",
                "Actors\nErik Strand, Lena Berg", "Director\nMaja Lind", "Age rating\nFrom 11 years")));
        // Only the path end is compared, so the server's host and port do not matter.
        assertTrue(heroImage(app), heroImage(app).endsWith("/images/2001/landscape.jpg"));
        assertTrue(shown(app, "play_button"));
        assertFalse(shown(app, "upgrade_subscription_button"));

        assertTrue(app.tap("play_button"));
        Intent player = nextStarted();
        assertEquals(LocalPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2001", player.getStringExtra("intent_asset_video_id"));
        // With no saved position the player starts at 0, and -1 would mean the extra was never
        // set.
        assertEquals(0, player.getIntExtra("intent_extra_video_position", -1));
    }

    @Test
    public void movieJustUnderTwoHoursShowsTwoHours() throws Exception {
        // 7170 seconds: 119.5 minutes round up to two whole hours
        LocalServer.restart(BrowseTest.dataFile(data -> {
            for (com.google.gson.JsonElement a : data.getAsJsonArray("assets")) {
                if ("2001".equals(a.getAsJsonObject().get("id").getAsString())) a.getAsJsonObject().addProperty("duration", 7170);
            }
        }));
        AppDriver app = open("pelviren://film/2001/detail");
        assertTrue(app.texts().toString(), app.texts().contains("2019     Drama     2 hours 0 minutes"));
    }

    @Test
    public void seriesShowsTheSuggestedEpisodeAndSwitchesSeasons() throws Exception {
        PlaybackTest.login(SARA, "Sport-1234");
        AppDriver app = open("pelviren://serie/3001/detail");
        List<String> texts = app.texts();
        // Sara's continue watching holds episode 3102 (S1 E2) at 21 of its 46 minutes.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Kustlinjen", "2020     Drama     2 seasons",
                "S1:E2 - Vraket", "25 minutes left", "8.0", "Season 1",
                "Episode 1: Hemkomsten", "Episode 2: Vraket", "Episode 3: Tidvatten")));
        // Episode titles from season 2 must not appear while season 1 is selected.
        assertFalse(texts.contains("Episode 1: Dimma"));

        assertTrue(app.tap("Season 1"));
        // Lets the season picker dialog appear before it is read.
        app.idle(300);
        Dialog picker = ShadowDialog.getLatestDialog();
        View season2 = app.find(picker.getWindow().getDecorView(), "Season 2 -");
        while (!season2.isClickable()) season2 = (View) season2.getParent();
        season2.performClick();
        assertTrue(app.waitFor(() -> app.texts().contains("Episode 1: Dimma"), 5000));
        texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Season 2", "Episode 2: Fyren", "Episode 3: Högvatten")));
        assertFalse(texts.contains("Episode 1: Hemkomsten"));
    }

    @Test
    public void seriesKeepsThePickedSeasonWhenTheAppReturns() throws Exception {
        AppDriver app = open("pelviren://serie/3001/detail");
        assertTrue(app.tap("Season 1"));
        app.idle(300);
        View season2 = app.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Season 2 -");
        while (!season2.isClickable()) season2 = (View) season2.getParent();
        season2.performClick();
        assertTrue(app.waitFor(() -> app.texts().contains("Episode 1: Dimma"), 5000));
        // the page is fetched again on return, and still shows the picked season
        app.background();
        app.foreground();
        // Gives the refetch time to finish before the texts are read.
        app.idle(3000);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Season 2", "Episode 1: Dimma")));
        assertFalse(app.texts().contains("Episode 1: Hemkomsten"));
    }

    @Test
    public void episodeLinkOpensItsSeries() throws Exception {
        AppDriver app = open("pelviren://episode/3112/detail");
        // The toolbar shows the series title, not the episode's, confirming that the episode link
        // resolved to its parent series.
        assertEquals("Kustlinjen", text(app, "content_detail_toolbar_title"));
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("2020     Drama     2 seasons", "Season 1")));
    }

    @Test
    public void sportEventShowsTeamsTimeAndTheReminderButton() throws Exception {
        PlaybackTest.login(SARA, "Sport-1234");
        AppDriver app = open("pelviren://sport/4002/detail");
        List<String> texts = app.texts();
        assertEquals("Luleå Norrsken – Växjö Glöd", text(app, "title"));
        // Only the end of the caption, the time and league, is compared. Whatever comes before it
        // is not checked.
        assertTrue(text(app, "caption"), text(app, "caption").endsWith("18:00     Hockeyserien"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Omgång 31 i Hockeyserien.",
                "Venue\nNorrskenshallen", "Commentators\nJens Berg", "Remind me", "Malmö Kometer", "Göteborg Vågor")));
        // More than a day before the start: neither play nor a countdown, and nothing to buy.
        assertFalse(shown(app, "play_button"));
        assertFalse(shown(app, "upgrade_subscription_button"));
    }

    @Test
    public void kidsSeriesOpensTheKidsPage() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        assertTrue(app.waitForScreen(() -> app.top() instanceof ProfileActivity, 20000));
        // The kid profile goes straight to navigation, with no introduction step to skip.
        app.tap("kid_profile");
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity && app.texts().contains("Tecknat"), 20000));
        // The first title of the "Tecknat" (cartoons) carousel, the kids series of the data.
        ViewGroup page = (ViewGroup) view(app, "recycler_view");
        int header = 0;
        while (app.find(page.getChildAt(header), "Tecknat") == null) header++;
        ViewGroup carousel = (ViewGroup) page.getChildAt(header + 1).findViewById(R.id.carousel_recycler_view);
        View first = carousel.getChildAt(0);
        while (!first.isClickable()) first = ((ViewGroup) first).getChildAt(0);
        first.performClick();
        waitForDetail(app);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Trollskogen", "Små troll löser stora problem i skogen.",
                "Season 1", "Episode 1: Mossan", "Episode 2: Bäcken", "Episode 3: Stenen", "11 minutes")));
        // The kids layout is confirmed by its fragment tag, not just by the texts it shows.
        assertTrue(((ContentDetailActivity) app.top()).getSupportFragmentManager().findFragmentByTag(KidsDetailFragment.TAG) != null);
    }

    @Test
    public void unknownIdShowsTheLoadError() throws Exception {
        AppDriver app = open("pelviren://film/9999/detail");
        // The unknown id reaches the retry frame through waitForDetail, and the content stays
        // hidden.
        assertTrue(shown(app, "retry_frame"));
        assertFalse(shown(app, "contentContainer"));
        assertEquals("The page could not be loaded.", toastText());
    }

    @Test
    public void favoriteToggleAddsAndRemovesFromMyList() throws Exception {
        PlaybackTest.login(FILIP, "Film-1234");
        AppDriver app = open("pelviren://film/2001/detail");
        CheckedTextView favorite = (CheckedTextView) view(app, "favorite");
        // This account does not have the movie in its list before the test.
        assertFalse(favorite.isChecked());
        assertTrue(app.tap("favorite"));
        assertTrue(favorite.isChecked());
        assertEquals("Added to my list", toastText());

        app.top().onBackPressed();
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        LoginTest.tapDrawerItem(app, "My list");
        // "Sista färjan" must appear both here and after removal. That shows the list itself
        // loaded each time and only "Nordljus" changed.
        assertTrue(app.waitFor(() -> app.texts().contains("Nordljus") && app.texts().contains("Sista färjan"), 10000));

        assertTrue(app.tap("Nordljus"));
        // Opening from My list must still show the favorite state, so the check waits for the
        // favorite view as well as the activity.
        assertTrue(app.waitForScreen(() -> app.top() instanceof ContentDetailActivity && shown(app, "favorite"), 10000));
        assertTrue(((CheckedTextView) view(app, "favorite")).isChecked());
        assertTrue(app.tap("favorite"));
        assertEquals("Removed from my list", toastText());
        app.top().onBackPressed();
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        assertTrue(app.waitFor(() -> !app.texts().contains("Nordljus") && app.texts().contains("Sista färjan"), 10000));
    }

    @Test
    public void seriesFavoriteIsRemovedFromMyList() throws Exception {
        PlaybackTest.login(SARA, "Sport-1234");
        AppDriver app = open("pelviren://serie/3001/detail");
        // For this account the series starts out in the list, so one tap removes it.
        assertTrue(((CheckedTextView) view(app, "favorite")).isChecked());
        assertTrue(app.tap("favorite"));
        assertFalse(((CheckedTextView) view(app, "favorite")).isChecked());
        assertEquals("Removed from my list", toastText());

        app.top().onBackPressed();
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        LoginTest.tapDrawerItem(app, "My list");
        assertTrue(app.waitFor(() -> app.texts().contains("Nordljus") && !app.texts().contains("Kustlinjen"), 10000));
    }

    @Test
    public void favoriteButtonOnlyForLoggedInUsers() throws Exception {
        AppDriver app = open("pelviren://film/2001/detail");
        // With no login the favorite button is hidden but playback is still offered.
        assertFalse(shown(app, "favorite"));
        assertTrue(shown(app, "play_button"));
    }

    @Test
    public void savedPositionOffersResumeOrStartOver() throws Exception {
        PlaybackTest.login(SARA, "Sport-1234");
        AppDriver app = open("pelviren://film/2002/detail");
        assertTrue(app.tap("play_button"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The saved position of 40 minutes is shown as 40:00 in the dialog.
        assertEquals("Continue watching from 40:00", String.valueOf(((TextView) dialog.findViewById(R.id.title_resume)).getText()));
        dialog.findViewById(R.id.layout_resume).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("2002", player.getStringExtra("intent_asset_video_id"));
        // 40 minutes × 60 s × 1000 = 2,400,000 ms, so the player gets the saved position in
        // milliseconds.
        assertEquals(2400000, player.getIntExtra("intent_extra_video_position", -1));

        assertTrue(app.tap("play_button"));
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.layout_play).performClick();
        // getNextStartedActivity consumed the resume start above, so this returns the start-over
        // launch, at position 0.
        player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("2002", player.getStringExtra("intent_asset_video_id"));
        assertEquals(0, player.getIntExtra("intent_extra_video_position", -1));
    }

    @Test
    public void withoutTheSportPackageUpgradeOpensThePurchasePage() throws Exception {
        PlaybackTest.login(FILIP, "Film-1234");
        AppDriver app = open("pelviren://sport/4001/detail");
        assertFalse(shown(app, "play_button"));
        // The button text carries the package name and its monthly price on a second line.
        assertEquals("Uppgradera till Sport\n299 kr/mån", text(app, "upgrade_subscription_button"));
        assertTrue(app.tap("upgrade_subscription_button"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof WebViewActivity, 10000));
        // The purchase page is reached through a login URL whose redirect parameter is the package
        // page, percent-encoded as UTF-8.
        assertEquals("https://www.streamsite-se.example/login?redirect="
                        + URLEncoder.encode("https://www.pelviren-se.example/paket/sport", "UTF-8"),
                app.top().getIntent().getStringExtra("action_view_url"));
    }

    @Test
    public void withTheSportPackageTheLiveEventShowsPlay() throws Exception {
        PlaybackTest.login(SARA, "Sport-1234");
        AppDriver app = open("pelviren://sport/4001/detail");
        assertTrue(shown(app, "play_button"));
        assertFalse(shown(app, "upgrade_subscription_button"));
        // With the package, neither an upgrade nor a ticket is offered.
        assertFalse(shown(app, "buy_ppv_button"));
    }

    @Test
    public void payPerViewEventOffersATicket() throws Exception {
        PlaybackTest.login(FILIP, "Film-1234");
        AppDriver app = open("pelviren://sport/4004/detail");
        assertEquals("Uppgradera till Premium\n449 kr/mån", text(app, "upgrade_subscription_button"));
        // A pay-per-view event without the package offers both the premium upgrade and a single
        // ticket.
        assertEquals("Köp biljett\n249 kr", text(app, "buy_ppv_button"));
        assertTrue(app.tap("buy_ppv_button"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof WebViewActivity, 10000));
        assertEquals("https://www.streamsite-se.example/login?redirect="
                        + URLEncoder.encode("https://www.pelviren-se.example/ppv/4004", "UTF-8"),
                app.top().getIntent().getStringExtra("action_view_url"));
    }

    @Test
    public void movieOutsideThePackageShowsUpgrade() throws Exception {
        PlaybackTest.login(FILIP, "Film-1234");
        AppDriver app = open("pelviren://film/2003/detail");
        assertFalse(shown(app, "play_button"));
        // A movie outside the account's package offers the premium upgrade instead of play.
        assertEquals("Uppgradera till Premium\n449 kr/mån", text(app, "upgrade_subscription_button"));
    }

    @Test
    public void shareSendsTheLinkWithTheTitle() throws Exception {
        PlaybackTest.login(SARA, "Sport-1234");
        AppDriver app = open("pelviren://film/2001/detail");
        assertTrue(app.tap("Share"));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share action is wrapped in a chooser. The actual send intent, holding the link and
        // subject, is the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://pelviren.se/film/2001", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Watch this on Pelviren", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
