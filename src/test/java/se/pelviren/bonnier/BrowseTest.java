package se.pelviren.bonnier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import se.pelviren.bonnier.activity.NavigationActivity;

import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseTest {

    @Test
    public void explore() {
        AppDriver app = new AppDriver();
        app.launch(null);
        app.tap("Adult");
        app.settle();
        app.tap("Skip");
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof NavigationActivity; }, 20000));
        app.idle(3000);
        dump(app.top().getWindow().getDecorView(), "");
        String what = System.getProperty("explore", "");
        if (what.equals("item")) {
            tapDesc(app, app.top().getWindow().getDecorView(), "movie Havnens lys");
            app.settle();
            app.report();
        } else if (what.equals("theme")) {
            app.tap("Show all");
            app.settle();
            app.idle(2000);
            dump(app.top().getWindow().getDecorView(), "");
        } else if (what.equals("search")) {
            app.tap("menu_search");
            app.settle();
            android.support.v7.widget.SearchView sv = app.top().findViewById(se.pelviren.bonnier.R.id.search_view);
            sv.setQuery("Ku", false);
            app.idle(3000);
            dump(app.top().getWindow().getDecorView(), "");
            sv.setQuery("Kxq", false);
            app.idle(3000);
            dump(app.top().getWindow().getDecorView(), "");
        } else if (what.equals("login")) {
            android.support.design.widget.NavigationView nv = app.top().findViewById(se.pelviren.bonnier.R.id.nav_view);
            nv.getMenu().performIdentifierAction(se.pelviren.bonnier.R.id.menu_login, 0);
            app.settle();
            ((TextView) app.top().findViewById(se.pelviren.bonnier.R.id.email_field)).setText("sara.sport@pelviren.example");
            ((TextView) app.top().findViewById(se.pelviren.bonnier.R.id.password_field)).setText("Sport-1234");
            app.tap("login_btn");
            app.settle();
            app.idle(3000);
            app.report();
            dump(app.top().getWindow().getDecorView(), "");
        } else if (what.startsWith("menu_")) {
            android.support.design.widget.NavigationView nv = app.top().findViewById(se.pelviren.bonnier.R.id.nav_view);
            int id = app.top().getResources().getIdentifier(what, "id", app.top().getPackageName());
            System.out.println("menu " + nv.getMenu().performIdentifierAction(id, 0));
            app.settle();
            app.idle(3000);
            app.report();
            dump(app.top().getWindow().getDecorView(), "");
        } else if (!what.isEmpty()) {
            for (String t : what.split(",")) { System.out.println("tap " + t + " " + app.tap(t)); app.settle(); }
            app.idle(2000);
            dump(app.top().getWindow().getDecorView(), "");
        }
    }

    static boolean tapDesc(AppDriver app, View v, String desc) {
        if (!v.isShown()) return false;
        if (desc.equals(String.valueOf(v.getContentDescription()))) {
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapDesc(app, ((ViewGroup) v).getChildAt(i), desc)) return true;
        return false;
    }

    static void dump(View v, String ind) {
        if (!v.isShown()) return;
        String name = "";
        try { if (v.getId() > 0) name = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String cd = v.getContentDescription() != null ? " cd=" + v.getContentDescription() : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + name + t + cd + (v.isClickable() ? " CLICK" : "") + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
