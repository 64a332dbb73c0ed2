/*
 * Robolectric tests that connect a cast session from the toolbar's cast button and play the film
 * Nordljus on the receiver, before playback and during local playback. castToTheReceiver must run
 * before playNordljus for the film to go straight to the expanded controls; in the second test
 * local play starts first and casting takes over its position. The current session is read anew
 * from the shared CastContext at each check. Assertions compare the receiver's media info and
 * custom data with the assets and users in StartupTest's data and with the stored login token.
 */
package se.pelviren.bonnier;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicReference;

import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.cast.ExpandedControlsActivity;
import se.pelviren.bonnier.player.LocalPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chromecast: the cast button, a session with the stand-in receiver, playback on it and back. */
@RunWith(AppTestRunner.class)
public class CastTest {

    /**
     * The account both tests log in with; user() looks it up in the test data for the expected
     * userId.
     */
    private static final String SARA = "sara.sport@pelviren.example";

    /**
     * Read anew from the shared CastContext on each call, so it returns null once the session has
     * ended, which the first test asserts.
     */
    private static CastSession session() {
        return CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().getCurrentCastSession();
    }

    /** Taps the cast button in the top screen's toolbar and picks the receiver it offers. */
    private static void castToTheReceiver(AppDriver app) {
        assertTrue(app.tapDescribed("Cast"));
        app.idle(200);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser must offer exactly one route; clicking item 0 selects it, and the idle
        // afterwards lets the session connect before callers check it.
        assertEquals(1, shadowOf(chooser).getItems().length);
        shadowOf(chooser).clickOnItem(0);
        app.idle(200);
    }

    /** Opens Nordljus from the start page and taps its play button; the player screen seen on the way. */
    private static Activity playNordljus(AppDriver app, Class<? extends Activity> until) {
        assertTrue(app.tap("Nordljus"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof ContentDetailActivity, 20000));
        assertTrue(app.waitFor(() -> app.tap("play_button"), 20000));
        // The lambda cannot assign a local, so the reference records each LocalPlayerActivity seen
        // on top. When casting finishes the player and replaces it with `until`, the reference
        // still holds the player; it stays null if the player was never on top.
        AtomicReference<Activity> player = new AtomicReference<>();
        // The driver's reports are passed as the failure message, so a timeout shows what the app
        // logged on the way.
        assertTrue(app.reports.toString(), app.waitForScreen(() -> {
            if (app.top() instanceof LocalPlayerActivity) player.set(app.top());
            return until.isInstance(app.top());
        }, 30000));
        return player.get();
    }

    private static View fragmentView(Activity player, int id) {
        // findFragmentById returns null for an id the player's layout lacks, and getView() then
        // throws rather than returning null.
        return ((LocalPlayerActivity) player).getSupportFragmentManager().findFragmentById(id).getView();
    }

    private static JsonObject film(String id) {
        // Linear scan in which the first match wins; a missing id throws AssertionError, so a typo
        // fails the test instead of yielding null.
        for (com.google.gson.JsonElement e : StartupTest.data().getAsJsonArray("assets")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no asset " + id);
    }

    private static JsonObject user(String email) {
        for (com.google.gson.JsonElement e : StartupTest.data().getAsJsonArray("users")) {
            if (email.equals(e.getAsJsonObject().get("email").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no user " + email);
    }

    @Test
    public void aFilmPlaysOnTheChosenReceiverIsControlledThereAndPlaysLocallyAfterTheSession() throws Exception {
        AppDriver app = LoginTest.startAsAdult();
        LoginTest.logIn(app, SARA, "Sport-1234");
        castToTheReceiver(app);
        assertNotNull(session());
        assertTrue(session().isConnected());

        Activity player = playNordljus(app, ExpandedControlsActivity.class);
        // the receiver got the film with the user's data, and the local player stayed hidden
        RemoteMediaClient client = session().getRemoteMediaClient();
        MediaInfo media = client.getMediaInfo();
        JsonObject film = film("2001");
        assertEquals("2001", media.getContentId());
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, media.getStreamType());
        // The data gives duration in seconds and MediaInfo holds milliseconds, e.g. 5400 s becomes
        // 5400000 ms.
        assertEquals(film.get("duration").getAsLong() * 1000, media.getStreamDuration());
        JSONObject custom = media.getCustomData();
        String token = new LoginTokenStore().retrieveLoginToken(RuntimeEnvironment.getApplication());
        // The stored token carries a "Bearer " prefix, while the receiver's custom data holds the
        // bare JWT, so the seven prefix characters are cut off.
        assertEquals(token.substring("Bearer ".length()), custom.getString("jwt"));
        assertEquals(user(SARA).get("userId").getAsString(), custom.getString("userId"));
        assertEquals("se", custom.getString("countryCode"));
        assertEquals(0, custom.getInt("programId"));
        assertEquals("none", custom.getString("subtitleLanguage"));
        assertEquals("en", custom.getString("audioLanguage"));
        assertEquals(film.get("title").getAsString(), custom.getString("title"));
        assertTrue(client.isPlaying());
        // While casting, the local player hides its player fragment, shows its cast fragment and
        // finishes itself, leaving the expanded controls on top.
        assertEquals(View.GONE, fragmentView(player, R.id.player_fragment).getVisibility());
        assertEquals(View.VISIBLE, fragmentView(player, R.id.cast_fragment).getVisibility());
        assertTrue(player.isFinishing());

        // the expanded controls show the film and control the receiver
        assertTrue(app.texts().contains("Nordljus"));
        assertTrue(app.tapDescribed("Pause"));
        assertTrue(app.waitFor(client::isPaused, 2000));
        // The position must not move while paused; two reads 1.5 s apart are equal, which lets the
        // forward check below expect exactly paused + 10000 ms.
        long paused = client.getApproximateStreamPosition();
        app.idle(1500);
        assertEquals(paused, client.getApproximateStreamPosition());
        ((ExpandedControlsActivity) app.top()).getButtonImageViewAt(ExpandedControlsActivity.FORWARD_BUTTON_POSITION).performClick();
        assertEquals(paused + 10000, client.getApproximateStreamPosition());
        SeekBar seekBar = ((ExpandedControlsActivity) app.top()).getSeekBar();
        // The seek bar counts milliseconds like the client but updates asynchronously, so its
        // progress is awaited rather than read at once.
        assertTrue(app.waitFor(() -> seekBar.getProgress() == paused + 10000, 2000));
        assertEquals(film.get("duration").getAsInt() * 1000, seekBar.getMax());
        assertTrue(app.tapDescribed("Play"));
        assertTrue(app.waitFor(client::isPlaying, 2000));

        // stopping the cast from the toolbar ends the session and closes the controls
        castButtonStops(app);
        // Ending the session closes the expanded controls and leaves the detail screen on top.
        assertTrue(app.waitForScreen(() -> app.top() instanceof ContentDetailActivity, 10000));
        assertNull(session());
        // The client fetched earlier holds no media session after the stop, and still none after
        // the next play runs locally.
        assertFalse(client.hasMediaSession());

        // the next play is local again
        assertTrue(app.tap("play_button"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof LocalPlayerActivity, 20000));
        Activity local = app.top();
        assertTrue(app.waitFor(() -> fragmentView(local, R.id.player_fragment).getVisibility() == View.VISIBLE, 20000));
        assertEquals(View.GONE, fragmentView(local, R.id.cast_fragment).getVisibility());
        assertFalse(client.hasMediaSession());
    }

    @Test
    public void castingDuringLocalPlaybackGoesOnFromThePlayersPosition() {
        AppDriver app = LoginTest.startAsAdult();
        LoginTest.logIn(app, SARA, "Sport-1234");
        Activity player = playNordljus(app, LocalPlayerActivity.class);
        assertTrue(app.waitFor(() -> fragmentView(player, R.id.player_fragment).getVisibility() == View.VISIBLE, 20000));
        View time = player.findViewById(R.id.currentTime);
        // Playback must reach at least 3 s so the cast session has a position worth carrying over;
        // seconds() gives -1 until the time shows.
        assertTrue(app.waitFor(() -> seconds(time) >= 3, 20000));
        // the controls hide by themselves; a tap brings them back at once, and the toolbar (told through
        // the player's event handler) slides in on a later frame
        View controls = player.findViewById(R.id.controlsRoot);
        assertTrue(app.waitFor(() -> !controls.isShown(), 10000));
        app.tap("bonnier_player_view");
        assertTrue(app.waitFor(controls::isShown, 3000));
        View toolbar = player.findViewById(R.id.content_detail_toolbar);
        assertTrue(app.waitFor(toolbar::isShown, 3000));
        castToTheReceiver(app);
        // The local time is read just after a receiver is picked. The receiver's milliseconds
        // divided by 1000 must lie within 2 s of it, since both longs widen to the double overload
        // with a delta.
        long local = seconds(time);
        assertTrue(app.reports.toString(), app.waitForScreen(() -> app.top() instanceof ExpandedControlsActivity, 20000));
        RemoteMediaClient client = session().getRemoteMediaClient();
        assertEquals("2001", client.getMediaInfo().getContentId());
        assertEquals(local, client.getApproximateStreamPosition() / 1000, 2);
        assertTrue(player.isFinishing());
    }

    /** A player time view's time, in seconds. */
    private static long seconds(View timeView) {
        String t = String.valueOf(((TextView) timeView.findViewById(R.id.time_text)).getText());
        // An empty time text yields -1, so waits such as seconds(time) >= 3 stay false until the
        // time is drawn.
        if (t.isEmpty()) return -1;
        long s = 0;
        // Each colon-separated part shifts the total by 60, e.g. "1:02:03" gives
        // ((0*60+1)*60+2)*60+3 = 3723; a non-numeric part throws NumberFormatException.
        for (String part : t.split(":")) s = s * 60 + Long.parseLong(part);
        return s;
    }

    private static void castButtonStops(AppDriver app) {
        assertTrue(app.tapDescribed("Cast"));
        app.idle(200);
        // With a session connected, the cast button opens a dialog instead of the chooser; its
        // positive button stops casting, and the idle lets the session end.
        AlertDialog stop = ShadowAlertDialog.getLatestAlertDialog();
        stop.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle(300);
    }
}
