package se.pelviren.bonnier;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.graphql.LoginMutation;
import se.pelviren.bonnier.player.LocalPlayerActivity;

import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class PlaybackTest {

    /** Signs in at the account service and stores the account as the app does after a login. */
    static void login(String email, String password) throws Exception {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", email);
        credentials.addProperty("password", password);
        JsonObject variables = new JsonObject();
        variables.add("credentials", credentials);
        variables.addProperty("site", "PELVIREN_SE");
        JsonObject body = new JsonObject();
        body.addProperty("query", LoginMutation.QUERY_DOCUMENT);
        body.add("variables", variables);
        HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.start() + "account/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String answer;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            answer = s.next();
        }
        String token = new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("login")
                .getAsJsonObject("session").get("token").getAsString();
        new LoginTokenStore().saveLoginToken(RuntimeEnvironment.getApplication(), token, email);
    }

    static void tree(android.view.View v, String ind) {
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
        System.out.println("TREE" + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) tree(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    static void dump(AppDriver app) throws Exception {
        Activity a = app.top();
        if (!(a instanceof LocalPlayerActivity)) return;
        Object f = ((LocalPlayerActivity) a).getSupportFragmentManager().findFragmentById(R.id.player_fragment);
        java.lang.reflect.Field fp = se.pelviren.bonnier.fragment.player.BonnierPlayerFragment.class.getDeclaredField("mBonnierPlayer");
        fp.setAccessible(true);
        se.b17g.player.playback.AnalyticsPlayer p = (se.b17g.player.playback.AnalyticsPlayer) fp.get(f);
        tree(a.getWindow().getDecorView(), "");
        System.out.println("PLAYER state=" + p.getPlaybackState() + " pwr=" + p.getPlayWhenReady() + " pos=" + p.getCurrentPosition() + " dur=" + p.getDuration() + " err=" + p.getPlaybackError());
    }

    @Test
    public void explore() throws Exception {
        login("sara.sport@pelviren.example", "Sport-1234");
        AppDriver app = new AppDriver();
        app.launch("pelviren://film/2001/play");
        app.tap("adult_profile");
        app.settle();
        app.tap("Skip");
        app.waitFor(() -> { app.settle(); return app.top() instanceof LocalPlayerActivity; }, 20000);
        for (int i = 0; i < 3; i++) {
            app.idle(1000);
            app.report();
            dump(app);
        }
    }
}
