/*
 * Drives the app under Robolectric from its launch to test e-mail login, a refused password,
 * password reset, logout from the account screen, a session the server has already ended, and
 * TV-operator login by region. Each test begins with startAsAdult, which taps through the profile
 * and introduction screens until NavigationActivity is on top. Helpers then open the drawer, find
 * views by their text or id name and type into fields. Assertions check the screens reached and
 * also the state the app keeps behind them: AccountManager accounts of the app's type, the
 * LoginTokenStore token and user id, UserSettings and the reminder database. post calls the local
 * server directly at the pelviren.config.url base, so a test can set up server-side state such as
 * an ended session.
 */
package se.pelviren.bonnier;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.activity.AuthenticatorActivity;
import se.pelviren.bonnier.activity.IntroductionActivity;
import se.pelviren.bonnier.activity.LoginActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.activity.ResetPasswordActivity;
import se.pelviren.bonnier.activity.TveLoginActivity;
import se.pelviren.bonnier.activity.TveTransitionActivity;
import se.pelviren.bonnier.activity.WebViewActivity;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.database.AppExecutors;
import se.pelviren.bonnier.database.ReminderDatabase;
import se.pelviren.bonnier.database.ReminderEntity;
import se.pelviren.bonnier.fragment.StartPageFragment;
import se.pelviren.bonnier.fragment.TveOperatorSelectionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, forgot password, log out, TV-operator login and my account, from the app's start. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * E-mail of the user most tests log in as; with password "Sport-1234" the tests expect user id
     * 1001, first name Sara and two product groups.
     */
    static final String SARA = "sara.sport@pelviren.example";

    /** Starts the app as an adult user would and waits for the start page. */
    static AppDriver startAsAdult() {
        AppDriver app = new AppDriver();
        app.launch(null);
        // The condition below runs again on every poll, so it records each activity it has already
        // tapped and taps any given screen only once.
        java.util.List<android.app.Activity> tapped = new java.util.ArrayList<>();
        assertTrue(app.waitForScreen(() -> {
            android.app.Activity top = app.top();
            // Since && binds before ||, a tap is tried only on the matching screen type, and a
            // screen is recorded only when tap reports it found its target; a screen that is
            // finishing is ignored.
            if (!tapped.contains(top) && !top.isFinishing() && (top instanceof ProfileActivity && app.tap("Adult")
                    || top instanceof IntroductionActivity && app.tap("Skip"))) {
                tapped.add(top);
            }
            // top() is read again because the tap above may already have brought a new activity
            // forward.
            return app.top() instanceof NavigationActivity;
        }, 30000));
        return app;
    }

    /** Opens the drawer and taps its item with the given title (scrolling the menu down to it if needed). */
    static void tapDrawerItem(AppDriver app, String title) {
        // The drawer opens without animation (false), and the short idle lets its menu lay out
        // before the item is searched for.
        Activity a = app.top();
        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        app.idle(200);
        // The item lookup may scroll the menu, so it has to run after the drawer is open.
        View item = itemOf(app, title);
        assertTrue("no drawer item " + title, item != null);
        item.performClick();
        app.idle(200);
    }

    private static View itemOf(AppDriver app, String title) {
        // The NavigationView's first child is read as the RecyclerView of its menu, which binds
        // only rows that fit on screen.
        NavigationView nav = app.top().findViewById(R.id.nav_view);
        RecyclerView menu = (RecyclerView) nav.getChildAt(0);
        // Searches with the menu scrolled to its first position and then to its last, so only
        // items visible from one of those two ends can be found.
        for (int position : new int[]{0, menu.getAdapter().getItemCount() - 1}) {
            menu.scrollToPosition(position);
            app.idle(100);
            View v = app.find(nav, title);
            while (v != null && !v.isClickable()) v = (View) v.getParent();
            if (v != null) return v;
        }
        return null;
    }

    /** The titles shown in the drawer, read from top to bottom. */
    static List<String> drawerTexts(AppDriver app) {
        ((DrawerLayout) app.top().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Scrolls to both ends of the menu as itemOf does, so that rows off screen at the top also
        // get read.
        app.idle(200);
        NavigationView nav = app.top().findViewById(R.id.nav_view);
        RecyclerView menu = (RecyclerView) nav.getChildAt(0);
        List<String> out = new ArrayList<>();
        for (int position : new int[]{0, menu.getAdapter().getItemCount() - 1}) {
            menu.scrollToPosition(position);
            app.idle(100);
            // A text seen at both scroll positions is added only once, so the list keeps the order
            // in which each text was first met.
            for (int i = 0; i < menu.getChildCount(); i++) collect(menu.getChildAt(i), out);
        }
        ((DrawerLayout) app.top().findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        app.idle(100);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false when this view or any ancestor is hidden, so hidden menu rows are left
        // out. Header texts such as the user's first name are collected too.
        if (!v.isShown()) return;
        if (v instanceof TextView && !out.contains(((TextView) v).getText().toString())) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Types text into the field with the given id name as a user does (focus, then text). */
    static EditText type(AppDriver app, String idName, String text) {
        // The field is looked up by id name under the window's decor view; the cast fails if that
        // id is not an EditText.
        EditText field = (EditText) app.find(app.top().getWindow().getDecorView(), idName);
        field.requestFocus();
        // Robolectric's activity answers getCurrentFocus() from its shadow only
        shadowOf(app.top()).setCurrentFocus(field);
        field.setText(text);
        return field;
    }

    /**
     * Logs in with e-mail and password as a user does: from the start page through the drawer's "Log in"
     * (or on the login screen when it is already open, e.g. from playback), then waits until the login
     * screens have closed.
     */
    public static void logIn(AppDriver app, String email, String password) {
        // When LoginActivity is already on top, the drawer step is skipped and the fields are
        // filled right away.
        if (!(app.top() instanceof LoginActivity)) {
            tapDrawerItem(app, "Log in");
            assertTrue(app.waitForScreen(() -> app.top() instanceof LoginActivity, 10000));
        }
        type(app, "email_field", email);
        type(app, "password_field", password);
        assertTrue(app.tap("login_btn"));
        // Login counts as finished only when neither LoginActivity nor AuthenticatorActivity is on
        // top, so a failed login times out here after 20 seconds.
        assertTrue("login did not finish", app.waitForScreen(
                () -> !(app.top() instanceof LoginActivity) && !(app.top() instanceof AuthenticatorActivity), 20000));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static Account[] accounts() {
        // Only accounts of the type named by R.string.account_type are counted, so the tests see
        // whether a login stored an account or a logout removed it.
        return AccountManager.get(context()).getAccountsByType(context().getString(R.string.account_type));
    }

    @Test
    public void logInStoresTheAccountAndShowsMyAccount() {
        AppDriver app = startAsAdult();
        // Checked before login so the later "My account" check shows that the login added it.
        assertFalse(drawerTexts(app).contains("My account"));

        logIn(app, SARA, "Sport-1234");

        assertTrue(app.top() instanceof NavigationActivity);
        assertEquals(1, accounts().length);
        assertEquals(SARA, accounts()[0].name);
        LoginTokenStore store = new LoginTokenStore();
        // The stored token carries the "Bearer " prefix, the same form post sends in its
        // Authorization header.
        assertTrue(store.retrieveLoginToken(context()).startsWith("Bearer "));
        assertEquals(1001, store.getUserId(context()));
        UserSettings settings = PelvirenApplication.getInstance().getUserSettings();
        assertEquals("Sara", settings.getUserFirstName());
        assertEquals("1001", settings.getUserId());
        // Ids and names line up by position: group 1520 is "Pelviren" and 1244 is "Pelviren
        // Sport".
        assertEquals(Arrays.asList("1520", "1244"), settings.getListOfProductGroupIds());
        assertEquals(Arrays.asList("Pelviren", "Pelviren Sport"), settings.getListOfProductGroupNames());
        List<String> drawer = drawerTexts(app);
        assertTrue(drawer.toString(), drawer.containsAll(Arrays.asList("Sara", "Continue watching", "My list", "My account")));
        assertFalse(drawer.contains("Log in"));
    }

    @Test
    public void loginButtonWaitsForTheFieldsAndAWrongPasswordIsRefused() {
        AppDriver app = startAsAdult();
        tapDrawerItem(app, "Log in");
        assertTrue(app.waitForScreen(() -> app.top() instanceof LoginActivity, 10000));
        View button = app.find(app.top().getWindow().getDecorView(), "login_btn");
        // Both fields are still empty here, so the button must be disabled.
        assertFalse(button.isEnabled());
        type(app, "password_field", "Sport-1234");
        assertFalse("no e-mail", button.isEnabled());
        type(app, "email_field", SARA);
        type(app, "password_field", "abc");
        // With an e-mail present, "abc" keeps the button disabled and "abcd" enables it, so four
        // characters is the shortest password these checks accept.
        assertFalse("password too short", button.isEnabled());
        EditText password = type(app, "password_field", "abcd");
        assertTrue(button.isEnabled());

        // "abcd" is not this user's password, so the server refuses the login and the app stays on
        // the login screen.
        assertTrue(app.tap("login_btn"));
        String failed = context().getString(R.string.error_login_failed);
        assertTrue(app.waitForScreen(() -> app.texts().contains(failed), 10000));
        assertTrue(app.top() instanceof LoginActivity);
        // After the refusal both fields show their text in the mora colour.
        int red = ContextCompat.getColor(context(), R.color.mora);
        EditText email = (EditText) app.find(app.top().getWindow().getDecorView(), "email_field");
        assertEquals(red, email.getCurrentTextColor());
        assertEquals(red, password.getCurrentTextColor());
        assertEquals(0, accounts().length);
        // The button stays enabled after the failure, so the user can correct a field and try
        // again.
        assertTrue(button.isEnabled());
    }

    @Test
    public void forgotPasswordSendsTheEmail() {
        AppDriver app = startAsAdult();
        tapDrawerItem(app, "Log in");
        assertTrue(app.waitForScreen(() -> app.top() instanceof LoginActivity, 10000));
        assertTrue(app.tap("Forgot your password?"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof ResetPasswordActivity, 10000));
        View send = app.find(app.top().getWindow().getDecorView(), "btn_reset_password");
        EditText email = (EditText) app.find(app.top().getWindow().getDecorView(), "email_field");
        assertFalse(send.isEnabled());
        // The keyboard's GO on an empty field: nothing is sent, the field is marked
        email.onEditorAction(EditorInfo.IME_ACTION_GO);
        app.idle(1000);
        assertTrue(app.texts().contains(context().getString(R.string.error_reset_email)));
        assertTrue(app.top() instanceof ResetPasswordActivity);
        // The toast count is saved here, so the later check counts only the toast raised by this
        // send.
        int toasts = ShadowToast.shownToastCount();

        type(app, "email_field", SARA);
        assertTrue(send.isEnabled());
        assertTrue(app.tap("btn_reset_password"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 10000));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The toast uses a custom view, so its text is read from the toast_message view rather
        // than from the toast itself.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals(context().getString(R.string.login_reset_password_sent), toast.getText().toString());

        // The server's answer that the app checks before it reports success
        AtomicReference<String> answer = new AtomicReference<>();
        // Calls the repository directly with region "se"; both the success and error handlers set
        // answer, so the wait below ends either way, and an error shows up in the failure message.
        PelvirenApplication.getInstance().getAccountRepository().sendUserHasForgottenPassword(SARA, "se")
                .subscribe(answer::set, e -> answer.set("error " + e));
        assertTrue(app.waitFor(() -> answer.get() != null, 10000));
        assertTrue(answer.get(), answer.get().contains(SARA));
    }

    @Test
    public void myAccountShowsTheUserAndOrdersAndLogsOut() throws Exception {
        AppDriver app = startAsAdult();
        logIn(app, "tove.tv@pelviren.example", "Tove-1234");
        // A reminder due 86400000 ms (24 hours) from now, put in so the test can check that
        // logging out clears the reminders.
        PelvirenApplication.getInstance().getReminderRepository().addReminder(new ReminderEntity("4001", "4001", "Derby", "", "SPORT",
                "2030-01-01T18:00:00Z", System.currentTimeMillis() + 86400000L, "", "", "Fotboll", "", "A", "B", "Derby", 0));
        // reminders() reads the database on a worker thread, so the insert is polled for rather
        // than assumed.
        assertTrue(app.waitFor(() -> reminders().size() == 1, 5000));

        tapDrawerItem(app, "My account");
        // Waits until the order list is shown, with the product and the event on two lines of one
        // text.
        assertTrue(app.waitFor(() -> app.texts().contains("Pelviren Premium\nBoxningsgalan"), 10000));
        assertTrue(app.texts().contains("tove.tv@pelviren.example"));

        // "No" keeps the user logged in
        assertTrue(app.tap("Log out"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context().getString(R.string.logout_dialog_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        app.idle(500);
        // The account is still stored after "No".
        assertEquals(1, accounts().length);

        assertTrue(app.tap("Log out"));
        // The positive button confirms the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Logout is complete when the content frame holds the start page again.
        assertTrue(app.waitFor(() -> ((NavigationActivity) app.top()).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame) instanceof StartPageFragment, 10000));
        assertEquals(0, accounts().length);
        UserSettings settings = PelvirenApplication.getInstance().getUserSettings();
        assertEquals("", settings.getUserFirstName());
        // After logout the lists hold one empty string rather than being empty, so the expected
        // value is a list of "".
        assertEquals(Arrays.asList(""), settings.getListOfProductGroupIds());
        assertEquals(Arrays.asList(""), settings.getListOfPpvIds());
        assertTrue(app.waitFor(() -> reminders().isEmpty(), 5000));
        List<String> drawer = drawerTexts(app);
        assertTrue(drawer.toString(), drawer.contains("Log in"));
        assertFalse(drawer.contains("Continue watching"));
    }

    @Test
    public void aSessionTheServerNoLongerAcceptsIsLoggedOut() throws Exception {
        // The user comes back with a stored session that has ended at the server
        String login = post("account/", null, "{\"query\":\"mutation { login(credentials: {username: \\\"" + SARA
                + "\\\", password: \\\"Sport-1234\\\"}) { session { token } } }\"}");
        // Pulls the token value out of the JSON answer; (?s) lets .* span line breaks, and when
        // nothing matches replaceAll returns the whole answer unchanged.
        String token = login.replaceAll("(?s).*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        // Logging out with the token ends the session at the server; the answer must contain a
        // "logout" field with a string value.
        assertTrue(post("account/", "Bearer " + token, "{\"query\":\"mutation { logout }\"}").contains("\"logout\":\""));
        // Stores the ended token as if left from an earlier run, with a first name, so the test
        // can see both cleared at startup.
        new LoginTokenStore().saveLoginToken(context(), token, SARA);
        PelvirenApplication.getInstance().getUserSettings().setUserFirstName("Sara");

        AppDriver app = startAsAdult();
        // Waits, because the app finds out that the session has ended only after it starts.
        assertTrue(app.waitFor(() -> accounts().length == 0, 10000));
        assertEquals("", PelvirenApplication.getInstance().getUserSettings().getUserFirstName());
        List<String> drawer = drawerTexts(app);
        assertTrue(drawer.toString(), drawer.contains("Log in"));
        assertFalse(drawer.contains("Sara"));
    }

    /** Opens the TV-operator list from the login screen; answers the operators' titles shown. */
    private static List<String> openOperators(AppDriver app) {
        tapDrawerItem(app, "Log in");
        assertTrue(app.waitForScreen(() -> app.top() instanceof LoginActivity, 10000));
        // Taps by the button's text on the login screen.
        assertTrue(app.tap("Your TV operator"));
        app.idle(300);
        // The operator dialog is found by its fragment tag in LoginActivity's fragment manager.
        RadioGroup group = operatorDialog(app).getView().findViewById(R.id.operators_radio_group);
        // The radio buttons are filled in after the dialog opens, so the list is read only once it
        // has children.
        assertTrue(app.waitFor(() -> group.getChildCount() > 0, 10000));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) titles.add(((TextView) group.getChildAt(i)).getText().toString());
        return titles;
    }

    private static DialogFragment operatorDialog(AppDriver app) {
        return (DialogFragment) ((LoginActivity) app.top()).getSupportFragmentManager().findFragmentByTag(TveOperatorSelectionFragment.TAG);
    }

    private static void chooseOperator(AppDriver app, String title) {
        // Selects the operator's row by its title, then confirms with the dialog's OK button.
        View root = operatorDialog(app).getView();
        app.find(root, title).performClick();
        root.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void tvOperatorLoginStoresTheAccount() {
        AppDriver app = startAsAdult();
        assertEquals(Arrays.asList("KabelNord", "FiberNet"), openOperators(app));
        chooseOperator(app, "KabelNord");
        assertTrue(app.waitForScreen(() -> app.top() instanceof TveLoginActivity, 10000));
        // The heading names the chosen operator on two lines.
        assertTrue(app.texts().toString(), app.texts().contains("Log in with\nKabelNord"));
        // The e-mail field's hint comes from the chosen operator, "Kundnummer" for KabelNord.
        assertEquals("Kundnummer", ((EditText) app.find(app.top().getWindow().getDecorView(), "email_field")).getHint().toString());

        type(app, "email_field", "kn-5501");
        type(app, "password_field", "kabel55");
        assertTrue(app.tap("login_btn"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof NavigationActivity, 20000));

        assertEquals(1, accounts().length);
        assertEquals("kn-5501", accounts()[0].name);
        assertEquals(1003, new LoginTokenStore().getUserId(context()));
        UserSettings settings = PelvirenApplication.getInstance().getUserSettings();
        assertTrue(settings.isTveUser());
        // The stored operator name is lower case, "kabelnord", while the list shows "KabelNord".
        assertEquals("kabelnord", settings.getTveOperatorName());
        assertEquals("Tove", settings.getUserFirstName());
        assertEquals("1003", settings.getUserId());
        assertEquals(Arrays.asList("1009", "9004"), settings.getListOfProductGroupIds());
        assertEquals(Arrays.asList("4004"), settings.getListOfPpvIds());
        assertTrue(drawerTexts(app).contains("My account"));
    }

    @Test
    public void tvOperatorOfEmailAccountsOpensTheTransitionPage() {
        AppDriver app = startAsAdult();
        openOperators(app);
        // FiberNet, unlike KabelNord, opens a transition page with no login form; "Activate" then
        // opens the operator's web page.
        chooseOperator(app, "FiberNet");
        assertTrue(app.waitForScreen(() -> app.top() instanceof TveTransitionActivity, 10000));
        assertNull(app.find(app.top().getWindow().getDecorView(), "login_btn"));
        assertTrue(app.tap("Activate"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof WebViewActivity, 10000));
        // The page's address is passed to WebViewActivity as the action_view_url extra.
        assertEquals("https://se.tvservice.example/operator/login?strip=true", app.top().getIntent().getStringExtra("action_view_url"));
    }

    /** As a user who picked the region in the settings. */
    private static void chooseRegion(String locale) {
        // Sets the region and marks it as changed manually; the tests call this before
        // startAsAdult so the app starts in that region.
        PelvirenApplication.getInstance().getUserSettings().setUserRegion(locale);
        PelvirenApplication.getInstance().getAppConfiguration().setUserRegionChangedManually();
    }

    @Test
    public void theOperatorListIsTheRegions() {
        chooseRegion("da_DK");
        AppDriver app = startAsAdult();
        // In da_DK only KabelNord is listed, where the default region lists two operators.
        assertEquals(Arrays.asList("KabelNord"), openOperators(app));
    }

    @Test
    public void noOperatorLoginWhereTheConfigurationHasNone() {
        chooseRegion("nb_NO");
        AppDriver app = startAsAdult();
        tapDrawerItem(app, "Log in");
        assertTrue(app.waitForScreen(() -> app.top() instanceof LoginActivity, 10000));
        assertTrue(app.find(app.top().getWindow().getDecorView(), "login_btn") != null);
        // With no operators in the nb_NO configuration, the TV-operator button is absent while
        // e-mail login remains.
        assertNull(app.find(app.top().getWindow().getDecorView(), "tve_login_btn"));
    }

    private static List<ReminderEntity> reminders() {
        AtomicReference<List<ReminderEntity>> out = new AtomicReference<>();
        // The DAO query runs on a separate thread, and join waits for it, so the caller gets the
        // list synchronously and sees the value set by the worker.
        Thread t = new Thread(() -> out.set(ReminderDatabase.getInstance(context(), new AppExecutors()).reminderDao().getAll()));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return out.get();
    }

    static String post(String path, String token, String body) throws Exception {
        // The path is appended straight to the server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("pelviren.config.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // With a null token no Authorization header is sent.
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Codes of 400 and above are read from the error stream, because HttpURLConnection's
        // getInputStream throws for them; the body of a refused request is returned as text.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
            return new String(b.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
