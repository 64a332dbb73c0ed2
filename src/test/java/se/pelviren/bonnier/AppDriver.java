package se.pelviren.bonnier;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import se.pelviren.bonnier.activity.ConfigurationActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as Android would: the launcher activity first, then each activity
 * that the app starts (results handed back to the one that asked), with the main looper and the
 * background threads given time to run. Reports each screen (activity and visible texts) and saves a PNG.
 */
public final class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File screens = new File("target/screens");
    private int shots;
    public final List<String> reports = new ArrayList<>();

    public AppDriver() {
        // the framework's clock starts in 1970 under Robolectric, the app's own code reads the real time
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** Opens the launcher, optionally with a pelviren:// link as its data, and follows the app. */
    public Activity launch(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = link == null || link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClass(app, ConfigurationActivity.class);
        open(intent, -1);
        return settle();
    }

    /** The activities open now, from the first (bottom) to the top one. */
    public List<Activity> activities() {
        List<Activity> out = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) out.add(c.get());
        return out;
    }

    /** Opens the intent's activity on top of the current one, as when the app starts it. */
    public Activity start(Intent intent) {
        open(intent, -1);
        return top();
    }

    /** The activity on top. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Sends the app to the background as the home button does: the top activity is paused and stopped. */
    public void background() {
        stack.get(stack.size() - 1).pause().stop();
        idle(300);
    }

    /** Brings the app back from the background: the top activity starts and resumes again. */
    public void foreground() {
        stack.get(stack.size() - 1).restart().resume();
        idle(300);
    }

    /** Lets the app run until no activity is started or finished any more; reports each new screen. */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 60000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 3000) {
            idle(200);
            if (step()) quietSince = System.currentTimeMillis();
        }
        return top();
    }

    /** Runs the main looper and lets background threads work for about the given time. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Waits (running the looper) until the condition holds; false if it never did. */
    public boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) return true;
            idle(100);
        }
        return condition.getAsBoolean();
    }

    /** As waitFor, but meanwhile starts and closes activities as the host would (as settle does). */
    public boolean waitForScreen(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) return true;
            idle(100);
            step();
        }
        return condition.getAsBoolean();
    }

    /** Taps the first shown view whose text (or id name) is the given one; false if none. */
    public boolean tap(String textOrId) {
        View v = find(top().getWindow().getDecorView(), textOrId);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v == null) return false;
        v.performClick();
        return true;
    }

    public View find(View root, String textOrId) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && textOrId.equalsIgnoreCase(String.valueOf(((TextView) root).getText()).trim())) return root;
        if (root.getId() > 0) {
            try {
                if (textOrId.equals(root.getResources().getResourceEntryName(root.getId()))) return root;
            } catch (RuntimeException ignored) {
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), textOrId);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts shown on the top screen, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(top().getWindow().getDecorView(), out);
        return out;
    }

    /** The content descriptions shown under the given view, in view order (image-only items have no text). */
    public List<String> descriptions(View root) {
        List<String> out = new ArrayList<>();
        if (!root.isShown()) return out;
        if (root.getContentDescription() != null) out.add(root.getContentDescription().toString());
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(descriptions(g.getChildAt(i)));
        }
        return out;
    }

    /** Taps the first shown view on the top screen with the given content description (or its clickable parent). */
    public boolean tapDescribed(String description) {
        View v = described(top().getWindow().getDecorView(), description);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v == null) return false;
        v.performClick();
        return true;
    }

    private View described(View root, String description) {
        if (!root.isShown()) return null;
        if (description.equals(String.valueOf(root.getContentDescription()))) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = described(g.getChildAt(i), description);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Prints the top screen and saves its PNG under target/screens. */
    public String report() {
        Activity a = top();
        String line = a.getClass().getSimpleName() + ": " + texts();
        reports.add(line);
        System.out.println("SCREEN " + line);
        try {
            View decor = a.getWindow().getDecorView();
            if (decor.getWidth() > 0 && decor.getHeight() > 0) {
                Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                // drawn twice: a closing drawer moves to its end in the first draw and drops its shade in the second
                decor.draw(new Canvas(bmp));
                bmp.eraseColor(0);
                decor.draw(new Canvas(bmp));
                screens.mkdirs();
                File f = new File(screens, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
                try (FileOutputStream out = new FileOutputStream(f)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } catch (Exception e) {
            System.out.println("  (no picture: " + e + ")");
        }
        return line;
    }

    /** One move of the host: start the next started activity, or close a finished one. */
    private boolean step() {
        Activity top = top();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            int requestCode = -1;
            ShadowActivity.IntentForResult forResult = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            if (forResult != null && forResult.intent.filterEquals(next)) requestCode = forResult.requestCode;
            open(next, requestCode);
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                close(i);
                return true;
            }
        }
        return false;
    }

    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        Activity below = top();
        if (below != null) stack.get(stack.size() - 1).pause();
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        if (below != null) stack.get(stack.size() - 1).stop();
        stack.add(c);
        requestCodes.add(requestCode);
        intents.add(intent);
        idle(300);
        if (!c.get().isFinishing()) report();
    }

    private void close(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Intent intent = intents.remove(index);
        boolean wasTop = index == stack.size();
        c.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                ShadowActivity s = shadowOf(c.get());
                shadowOf(below.get()).receiveResult(intent, s.getResultCode(), s.getResultIntent());
            }
            below.restart();
            // As Android does, an activity that finished in onActivityResult is not resumed.
            if (!below.get().isFinishing()) below.resume();
            idle(300);
            if (!below.get().isFinishing()) report();
        }
    }
}
