package se.pelviren.bonnier;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the app as Android starts it, against the local replacement server.
 * -Dlink=pelviren://… gives the launcher a deep link; -Dtaps=a,b,… taps, screen after screen, the views
 * shown with that text or id name (id=text types the text into that field instead; toolbar_navigation taps
 * the toolbar's navigation button, the drawer's or the back button; name! saves the screen half a second
 * after the tap, before it settles). Each screen reached is printed and saved under target/screens.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() {
        AppDriver app = new AppDriver();
        app.launch(System.getProperty("link", ""));
        String taps = System.getProperty("taps", "");
        for (String raw : taps.split(",")) {
            String tap = raw.trim();
            if (tap.isEmpty()) continue;
            if (tap.contains("=")) {
                String[] field = tap.split("=", 2);
                LoginTest.type(app, field[0], field[1]);
                continue;
            }
            // name! reports the screen half a second after the tap, for what shows only for a moment (player controls)
            boolean moment = tap.endsWith("!");
            String target = moment ? tap.substring(0, tap.length() - 1) : tap;
            if (target.equals("toolbar_navigation") ? !tapNavigation(app.top().getWindow().getDecorView()) : !app.tap(target)) {
                System.out.println("nothing to tap for '" + target + "'");
                break;
            }
            int screens = app.reports.size();
            if (moment) {
                app.idle(500);
                app.report();
                continue;
            }
            app.settle();
            if (app.reports.size() == screens) app.report();
        }
    }

    /** Taps the navigation button of the first shown toolbar (it has no id, text or description). */
    private static boolean tapNavigation(View v) {
        if (!v.isShown()) return false;
        if (v instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) v;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                    return child.performClick();
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapNavigation(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
