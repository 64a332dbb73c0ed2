package se.pelviren.bonnier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the app as Android starts it, against the local replacement server.
 * -Dlink=pelviren://… gives the launcher a deep link; -Dtaps=a,b,… taps, screen after screen, the views
 * shown with that text or id name (id=text types the text into that field instead). Each screen reached
 * is printed and saved under target/screens.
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
        for (String tap : taps.split(",")) {
            if (tap.trim().isEmpty()) continue;
            if (tap.contains("=")) {
                String[] field = tap.trim().split("=", 2);
                LoginTest.type(app, field[0], field[1]);
                continue;
            }
            if (!app.tap(tap.trim())) {
                System.out.println("nothing to tap for '" + tap.trim() + "'");
                break;
            }
            int screens = app.reports.size();
            app.settle();
            if (app.reports.size() == screens) app.report();
        }
    }
}
