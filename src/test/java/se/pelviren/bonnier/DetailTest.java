package se.pelviren.bonnier;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import se.pelviren.bonnier.activity.ContentDetailActivity;

@RunWith(AppTestRunner.class)
public class DetailTest {

    static void dump(View v, String ind) {
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
        System.out.println(ind + v.getClass().getSimpleName() + " #" + id + " vis=" + v.getVisibility() + " shown=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void explore() throws Exception {
        String user = System.getProperty("user", "");
        if (!user.isEmpty()) PlaybackTest.login(user, System.getProperty("pw"));
        AppDriver app = new AppDriver();
        app.launch(System.getProperty("dlink"));
        app.tap("adult_profile");
        app.settle();
        app.tap("Skip");
        app.waitFor(() -> { app.settle(); return app.top() instanceof ContentDetailActivity; }, 20000);
        app.idle(2000);
        app.report();
        dump(app.top().getWindow().getDecorView(), "");
        for (String t : System.getProperty("taps", "").split(",")) {
            if (t.isEmpty()) continue;
            System.out.println("TAP " + t + " " + app.tap(t));
            app.settle();
            app.report();
            dump(app.top().getWindow().getDecorView(), "");
        }
    }
}
