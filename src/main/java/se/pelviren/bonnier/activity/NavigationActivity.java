/*
 * Hosts the main screen: a navigation drawer whose items map to pages shown in one content frame,
 * with toolbar styling that follows the page on display. onCreate builds the drawer, its header
 * and the presenters, restores or picks the selected item id and launches that page. On a fresh
 * start it also sends any URI from the launching intent through navigateTo. mCurrentSelectedItemId
 * is the shared state: launchFragmentById writes it, onSaveInstanceState saves it, and back
 * handling, menu checking and toolbar setup read it. Login state and the intent's profile type
 * decide which drawer items are visible and how they are coloured.
 */
package se.pelviren.bonnier.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a_2;
import com.b.a.d;
import com.crashlytics.android.Crashlytics;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.auth.UserAccountRepository;
import se.pelviren.bonnier.base.BaseActivity;
import se.pelviren.bonnier.base.BaseDialogFragment;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.base.TabLayoutHost;
import se.pelviren.bonnier.callbacks.AssetDetailContract;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.fragment.StartPageFragment;
import se.pelviren.bonnier.fragment.browse.MovieTabFragment;
import se.pelviren.bonnier.fragment.channel.ChannelsFragment;
import se.pelviren.bonnier.fragment.kids.KidsStartFragment;
import se.pelviren.bonnier.fragment.settings.AccountSettingsFragment;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.navigation.MenuFragments;
import se.pelviren.bonnier.presenter.AssetDetailPresenter;
import se.pelviren.bonnier.presenter.LogoutPresenter;
import se.pelviren.bonnier.util.DeepLinkResolver;
import se.pelviren.bonnier.util.EpisodeDetailPageLink;
import se.pelviren.bonnier.util.InvalidLink;
import se.pelviren.bonnier.util.ProductGroupChecker;
import se.pelviren.bonnier.util.SearchLink;
import se.pelviren.bonnier.util.SeriesDetailPageLink;
import se.pelviren.bonnier.util.SpanStrings;
import se.pelviren.bonnier.util.SubscriptionPopUtils;
import se.pelviren.bonnier.util.UtilSealedBase;
import se.pelviren.bonnier.views.Toasts;
import se.pelviren.bonnier.DeviceInfo;

public class NavigationActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, TabLayoutHost,
        AssetDetailContract.AssetDetailCallback {

    private static final String TAG = "NavigationActivity";
    /**
     * Bundle key under which onSaveInstanceState stores mCurrentSelectedItemId; onCreate reads it
     * back so a recreated activity reopens the same page.
     */
    private static final String STATE_SELECTED_MENU_ID = "selected_navigation_drawer_menu_id";

    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle mDrawerToggle;
    private NavigationView mNavigationView;
    private AppBarLayout mAppBarLayout;
    /**
     * Stays null if its constructor throws in onCreate; onResume checks for null before using it.
     */
    private a_2 mCedexis;

    private LoginTokenStore mUserInfo;
    private LogoutPresenter mLogoutPresenter;
    private UserSettings mUserSettings;

    /**
     * The drawer item whose page is showing. It starts at the start page, and setupKidsApp or a
     * restored bundle can replace it. Back handling, menu checking and the toolbar rules all read
     * it, so a new page must update it through launchFragmentById.
     */
    private int mCurrentSelectedItemId = R.id.menu_start;

    private Drawable mMenuCastDrawable;
    private Drawable mMenuSearchDrawable;

    /**
     * Registered in onStart and unregistered in onStop, so it only reacts while the activity is
     * visible. On a logout message it rebuilds the drawer as logged out and returns to the start
     * page.
     */
    private final BroadcastReceiver logoutMessageReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            updateNavigationView(false);
            launchFragmentById(R.id.menu_start);
        }
    };
    private PelvirenApplication mPelvirenApplication;
    private AssetDetailPresenter mAssetDetailPresenter;
    private DeepLinkResolver mDeepLinkingUtils;

    /**
     * Order matters here. setupKidsApp must run before the saved id is read so that a restored id
     * wins over the kids default. The drawer, header and presenters must exist before
     * launchFragmentById, because that method checks items and tints toolbar icons.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        mPelvirenApplication = PelvirenApplication.getInstance();
        mUserSettings = mPelvirenApplication.getUserSettings();

        // The asset detail presenter is shared with the deep-link resolver, so onPause can cancel
        // work started by either one.
        mAssetDetailPresenter = new AssetDetailPresenter(mPelvirenApplication.getPelvirenGraphClient());
        mDeepLinkingUtils = new DeepLinkResolver(this, mAssetDetailPresenter);

        // Read once here and tinted later. onCreateOptionsMenu installs it on the cast button, so
        // tints applied before the menu exists still take effect.
        mMenuCastDrawable = getMediaRouteButtonDrawable(this);

        // A kid profile starts on the kids page instead of the start page, unless a saved state
        // overrides it further down.
        if (isKidProfile()) {
            setupKidsApp();
        }

        mUserInfo = new LoginTokenStore();
        mAppBarLayout = findViewById(R.id.toolbar);
        mToolbar = initToolbar(R.id.toolbar);


        mDrawer = findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar, R.string.accessibility_navigation_drawer_open_text, R.string.accessibility_navigation_drawer_close_text);
        mDrawer.setContentDescription(getResources().getString(R.string.accessibility_navigation_drawer_open_text));
        mDrawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // The toggle's own hamburger indicator is turned off. Without the listener below, tapping
        // the navigation icon would do nothing, and the icon itself is set per page by
        // setHomeNavigationIcon.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.setToolbarNavigationClickListener((v) -> {
            if (mDrawer.isDrawerOpen(GravityCompat.START)) {
                mDrawer.closeDrawer(GravityCompat.START);
            } else {
                mDrawer.openDrawer(GravityCompat.START);
            }
        });

        mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);

        // Update name in navigation drawer
        View headerLayout = mNavigationView.getHeaderView(0);
        TextView userName = headerLayout.findViewById(R.id.nav_header_title);
        ImageView iconImg = headerLayout.findViewById(R.id.profile_icon);
        TextView iconText = headerLayout.findViewById(R.id.profile_icon_text);

        // A logged-in user with a stored first name sees that name and its first character in the
        // round icon. A first name beginning with K, for example, shows "K". Every other adult
        // case shows the regular profile text and its first character, while the kid branch shows
        // the kids icon and title.
        if (!isKidProfile()) {
            iconImg.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_regular_profile_header));

            String userFirstName = mUserSettings.getUserFirstName();
            if (mUserInfo.isLoggedIn(this)) {
                if (TextUtils.isEmpty(userFirstName)) {
                    String regularText = getResources().getString(R.string.profile_regular);
                    userName.setText(regularText);
                    if (!TextUtils.isEmpty(regularText)) {
                        iconText.setText(regularText.substring(0, 1));
                    }
                } else {
                    userFirstName = mUserSettings.getUserFirstName();
                    userName.setText(userFirstName);
                    if (!TextUtils.isEmpty(userFirstName)) {
                        iconText.setText(userFirstName.substring(0, 1));
                    }
                }
            } else {
                String regularText = getResources().getString(R.string.profile_regular);
                userName.setText(regularText);
                if (!TextUtils.isEmpty(regularText)) {
                    iconText.setText(regularText.substring(0, 1));
                }
            }
        } else {
            iconImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_kids_menu));
            userName.setText(getResources().getString(R.string.profile_kids));
        }

        // Tapping the header opens the profile picker and finishes this activity, so a newly
        // chosen profile type comes back in a new intent.
        headerLayout.setOnClickListener(v -> {
            startProfileActivity();
        });

        applyMenuFonts(mNavigationView);

        ReminderRepository mReminderRepository = mPelvirenApplication.getReminderRepository();
        UserAccountRepository accountRepository = mPelvirenApplication.getAccountRepository();
        AppConfig appConfig = mPelvirenApplication.getAppConfiguration();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The logout presenter needs the local broadcast manager, because onStart and onStop use
        // it to register logoutMessageReceiver.
        mLogoutPresenter = new LogoutPresenter(accountRepository, appConfig, mUserSettings, localBroadcastManager, mReminderRepository);

        updateMenuLanguageContext();

        // Builds item visibility, titles and colours for the current login state before the first
        // page is checked in launchFragmentById.
        updateNavigationView(mUserInfo.isLoggedIn(this));

        if (savedInstanceState != null) {
            mCurrentSelectedItemId = savedInstanceState.getInt(STATE_SELECTED_MENU_ID);
        }

        launchFragmentById(mCurrentSelectedItemId);

        // Deep links are handled only on a fresh start; after a rotation the restored page is kept
        // and the link is not replayed.
        if (savedInstanceState == null) {
            handleDeepLinkingIntent(getIntent());
        }

        // Only a RuntimeException from the constructor is caught and logged. The field then stays
        // null and the rest of the activity works without it.
        try {
            mCedexis = new a_2(this);
        } catch (RuntimeException ex) {
            String errLog = "Cedexis Radar Webview initialization failed";
            Log.e(TAG, errLog);
            Crashlytics.log("Cedexis Radar crash is caught");
        }

    }

    private void setupKidsApp() {
        mCurrentSelectedItemId = R.id.menu_kids_kids;
    }

    /**
     * True only when the launching intent carries an int extra "profile_type" equal to
     * ProfileActivity.ProfileType.KID minus one. A missing extra defaults to -1, which counts as
     * not a kid profile unless that difference is itself -1.
     */
    private boolean isKidProfile() {
        Intent intentFromProfile = getIntent();
        return ((intentFromProfile != null) && (intentFromProfile.getIntExtra("profile_type",
                -1)) == ProfileActivity.ProfileType.KID - 1);
    }

    private void startProfileActivity() {
        Intent profileIntent = new Intent(this, ProfileActivity.class);
        startActivity(profileIntent);
        finish();
    }

    /**
     * Refreshes the drawer on every return, so a login or logout done in another activity shows up
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateNavigationView(mUserInfo.isLoggedIn(this));
        if (this.mCedexis != null) {
            int cedexis_zone_id = getResources().getInteger(R.integer.cedexis_zone_id);
            int cedexis_customer_id = getResources().getInteger(R.integer.cedexis_customer_id);
            // The two integer resources and d.a are passed to mCedexis only when construction in
            // onCreate succeeded.
            d data = d.a;
            this.mCedexis.a.a(cedexis_zone_id, cedexis_customer_id, data);
        }
    }

    @Override
    public TabLayout getTabLayout() {
        return findViewById(R.id.tab_layout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item opens SearchActivity and then still falls through to the superclass, so
        // both handlers see the item.
        if (item.getItemId() == R.id.menu_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The search icon drawable only exists once the menu is inflated. The toolbar is therefore
     * styled again here from the current item id, so that icon gets the same tint as the cast
     * icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(getMenuId(), menu);
        mMenuSearchDrawable = menu.findItem(R.id.menu_search).getIcon();
        configureToolbarWithSelectedItemId();

        MenuItem item = menu.findItem(R.id.media_route_menu_item);
        // The drawable is installed only when the action view really is a MediaRouteButton; any
        // other view keeps its own indicator.
        if (item.getActionView() instanceof MediaRouteButton) {
            MediaRouteButton mediaRouteButton = (MediaRouteButton) item.getActionView();
            mediaRouteButton.setRemoteIndicatorDrawable(mMenuCastDrawable);
        }

        return true;
    }

    /**
     * The themed wrapper makes the button style resolve from the media router theme rather than
     * the activity theme.
     */
    private Drawable getMediaRouteButtonDrawable(Context context) {
        Context wrapper = new ContextThemeWrapper(context, R.style.Theme_MediaRouter);
        TypedArray styledAttributes = wrapper.obtainStyledAttributes(null,
                android.support.v7.mediarouter.R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0);

        // remote indicator drawable of the media route button style
        Drawable drawable = styledAttributes.getDrawable(2);
        // The TypedArray must be recycled after reading, and the returned drawable stays usable
        // afterwards.
        styledAttributes.recycle();

        return drawable;
    }

    /**
     * Sets the navigation icon and tints the search and cast icons in one call, so all toolbar
     * icons match the background of the page.
     */
    private void setToolbarIconColors(int navigationIconRes, int batchColorRes) {
        setHomeNavigationIcon(navigationIconRes);
        setSearchActionButtonIconColor(batchColorRes);
        setCastActionButtonIconColor(batchColorRes);
    }

    private void setHomeNavigationIcon(int iconRes) {
        // Guards against calls made before the toggle is created in onCreate.
        if (mDrawerToggle == null) return;
        mDrawerToggle.setHomeAsUpIndicator(iconRes);
    }

    private void setSearchActionButtonIconColor(int colorRes) {
        // Null until onCreateOptionsMenu has run; that method re-applies the tint once the
        // drawable exists.
        if (mMenuSearchDrawable == null) return;
        setIconTintColor(mMenuSearchDrawable, colorRes);
    }

    private void setCastActionButtonIconColor(int colorRes) {
        if (mMenuCastDrawable == null) return;
        setIconTintColor(mMenuCastDrawable, colorRes);
    }

    /**
     * The tint comes from a colour resource id, such as R.color.white, resolved against this
     * context.
     */
    private void setIconTintColor(Drawable drawableIcon, int colorRes) {
        if (drawableIcon == null) return;
        int tintColor = ContextCompat.getColor(this, colorRes);
        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // the same icon resource.
        drawableIcon.mutate();
        // API 22 and later use DrawableCompat.setTint; older versions fall back to an SRC_IN
        // colour filter with the same colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            DrawableCompat.setTint(drawableIcon, tintColor);
        } else {
            drawableIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Applies the font to every top-level item and to every item in their submenus, one level
     * deep.
     */
    private void applyMenuFonts(NavigationView navigationView) {
        Menu m = navigationView.getMenu();

        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(subMenuItem);
                }
            }
            applyFontToMenuItem(mi);
        }
    }

    /**
     * Does nothing unless the intent has the "external_uri_intent" extra and that extra yields a
     * non-null Uri.
     */
    private void handleDeepLinkingIntent(Intent intentId) {
        if (intentId != null && intentId.hasExtra("external_uri_intent")) {
            Uri uriValue = unpackUriFromExtra(intentId);
            if (uriValue != null) {
                UtilSealedBase link = mDeepLinkingUtils.lookupDeepLink(uriValue);
                navigateTo(link);
            }
        }
    }

    @Nullable
    private Uri unpackUriFromExtra(@NonNull Intent intent) {
        // The extra may be stored as a String or as a Parcelable Uri. The String form is tried
        // first and parsed; otherwise the Parcelable is cast, which can still return null.
        String uriString = intent.getStringExtra("external_uri_intent");
        return (uriString != null) ? Uri.parse(uriString) : (Uri) intent.getParcelableExtra("external_uri_intent");
    }

    @Override
    public void onStart() {
        super.onStart();
        mLogoutPresenter.registerToLogoutConfirmationMessageAfterUserHasLoggedOut(logoutMessageReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        mLogoutPresenter.unRegisterToLogoutConfirmationMessageAfterUserHasLoggedOut(logoutMessageReceiver);
    }

    /**
     * Saves the selected item id. onCreate restores it, and the restored id overrides the kids
     * default set by setupKidsApp.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_MENU_ID, mCurrentSelectedItemId);
    }

    /**
     * Re-reads each drawer title from the resources so the titles follow the current locale. Items
     * not listed here keep the titles from the menu resource.
     */
    private void updateMenuLanguageContext() {
        Menu menu = mNavigationView.getMenu();
        menu.findItem(R.id.menu_start).setTitle(getResources().getString(R.string.menu_title_start));
        menu.findItem(R.id.menu_film).setTitle(getResources().getString(R.string.menu_title_movies));
        menu.findItem(R.id.menu_series).setTitle(getResources().getString(R.string.menu_title_series));
        menu.findItem(R.id.menu_tv_channels).setTitle(getResources().getString(R.string.menu_title_tv_channels));
        menu.findItem(R.id.menu_family).setTitle(getResources().getString(R.string.menu_title_family));
        menu.findItem(R.id.menu_sport).setTitle(getResources().getString(R.string.menu_title_sports));
        menu.findItem(R.id.menu_tv_program).setTitle(getResources().getString(R.string.menu_title_tv_program));

        menu.findItem(R.id.menu_continue_watching).setTitle(getResources().getString(R.string.menu_title_continue));
        menu.findItem(R.id.menu_favorites).setTitle(getResources().getString(R.string.menu_title_favorite));
        menu.findItem(R.id.menu_help).setTitle(getResources().getString(R.string.menu_title_help));
    }

    /**
     * Called from onCreate, onResume, the logout receiver and a successful login, so it must be
     * safe to run many times. It sets visibility and titles directly instead of toggling them.
     */
    private void updateNavigationView(boolean loginStatus) {
        Menu menu = mNavigationView.getMenu();

        AppConfig appConfig = PelvirenApplication.getInstance().getAppConfiguration();
        // These two items are shown or hidden by AppConfig flags whatever the login state; the kid
        // loop below can still hide them.
        menu.findItem(R.id.menu_tv_program).setVisible(appConfig.retrieveTVProgramSectionEnabled());
        menu.findItem(R.id.menu_sport).setVisible(appConfig.retrieveSportAvailability());

        MenuItem myAccount = menu.findItem(R.id.menu_login);
        myAccount.setTitle((loginStatus ? getResources().getString(R.string.menu_title_my_account) : getResources().getString(R.string.menu_title_login)));
        applyFontToMenuItem(myAccount);

        // Continue watching and favourites exist only for logged-in users.
        menu.findItem(R.id.menu_continue_watching).setVisible(loginStatus);
        menu.findItem(R.id.menu_favorites).setVisible(loginStatus);

        final boolean isKidProfile = isKidProfile();
        MenuItem kidsItem = menu.findItem(R.id.menu_kids_kids);
        // The kids item reuses the start title and is shown only to a kid profile.
        kidsItem.setTitle(getResources().getString(R.string.menu_title_start));
        kidsItem.setVisible(isKidProfile);

        // For a kid profile, every top-level item except the kids start item is hidden. For anyone
        // else, the loop only re-checks the item that matches mCurrentSelectedItemId.
        for (int menuItemIndex = 0; menuItemIndex < menu.size(); menuItemIndex++) {
            MenuItem menuItem = menu.getItem(menuItemIndex);
            if (isKidProfile && menuItem.getItemId() != R.id.menu_kids_kids) {
                menuItem.setVisible(false);
            } else if (menuItem.getItemId() == mCurrentSelectedItemId) {
                setMenuItemChecked(menuItem, mCurrentSelectedItemId);
            }
        }

        View headerLayout = mNavigationView.getHeaderView(0);
        TextView userName = headerLayout.findViewById(R.id.nav_header_title);
        ImageView iconImg = headerLayout.findViewById(R.id.profile_icon);
        TextView iconText = headerLayout.findViewById(R.id.profile_icon_text);

        // Unlike the header code in onCreate, this branch does not check login: any stored first
        // name is shown. The kid branch only swaps the icon and leaves the title text as it is.
        if (!isKidProfile) {
            iconImg.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_regular_profile_header));

            String userFirstName = mUserSettings.getUserFirstName();
            if (TextUtils.isEmpty(userFirstName)) {
                String regularText = getResources().getString(R.string.profile_regular);
                userName.setText(regularText);
                if (!TextUtils.isEmpty(regularText)) {
                    iconText.setText(regularText.substring(0, 1));
                }
            } else {
                userFirstName = mUserSettings.getUserFirstName();
                userName.setText(userFirstName);
                if (!TextUtils.isEmpty(userFirstName)) {
                    iconText.setText(userFirstName.substring(0, 1));
                }
            }
        } else {
            iconImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_kids_menu));
        }

        DeviceInfo deviceInfo = mPelvirenApplication.getDeviceInfo();
        // On pelviren.se, a logged-in user with a non-empty product group list is coloured karlstad
        // on TV program and sport when lacking a TV4 group. Sport is also coloured when lacking a
        // sport group. An empty list leaves colours as they are, and logged-out users get white.
        if (mUserInfo.isLoggedIn(this)) {
            List<String> productGroupIds = mUserSettings.getListOfProductGroupIds();
            if (!productGroupIds.isEmpty() && "pelviren.se".equalsIgnoreCase(deviceInfo.getSite())) {
                if (!ProductGroupChecker.isTV4ProductGroup(productGroupIds)) {
                    setTextColorForMenuItem(menu.findItem(R.id.menu_tv_program), R.color.karlstad);
                    setTextColorForMenuItem(menu.findItem(R.id.menu_sport), R.color.karlstad);
                }
            }

            if (!productGroupIds.isEmpty() && "pelviren.se".equalsIgnoreCase(deviceInfo.getSite())) {
                if (!ProductGroupChecker.isSportProductGroup(productGroupIds)) {
                    setTextColorForMenuItem(menu.findItem(R.id.menu_sport), R.color.karlstad);
                }
            }
        } else {
            setTextColorForMenuItem(menu.findItem(R.id.menu_tv_program), R.color.white);
            setTextColorForMenuItem(menu.findItem(R.id.menu_sport), R.color.white);
        }
    }

    /**
     * Returns early to nothing. For a logged-out login tap it starts the login screen and leaves
     * mCurrentSelectedItemId and the window title unchanged; onActivityResult later restores the
     * check mark. A logged-in login tap opens account settings.
     */
    private void launchFragmentById(int menuItemId) {
        boolean windowsTitleUpdate = true;
        if (menuItemId == R.id.menu_login && !mUserInfo.isLoggedIn(this)) {
            startAuthenticatorActivity();
            windowsTitleUpdate = false;
        } else if (menuItemId == R.id.menu_login && mUserInfo.isLoggedIn(this)) {
            launchFragment(AccountSettingsFragment.newInstance(), AccountSettingsFragment.TAG, false);
            mCurrentSelectedItemId = menuItemId;
        } else {
            Fragment target = MenuFragments.getTarget(menuItemId);
            String tag = MenuFragments.getTargetTag(this, menuItemId);
            // A page whose tag is already in the fragment manager is not pushed again, but the
            // selected id and check mark are still updated.
            if (target != null && getSupportFragmentManager().findFragmentByTag(tag) == null) {
                // Only the movie tab page is added to the back stack; the other drawer pages
                // replace the content without a back entry.
                if (target instanceof MovieTabFragment) {
                    launchFragment(target, tag, true);
                } else {
                    launchFragment(target, tag, false);
                }
            }
            mCurrentSelectedItemId = menuItemId;
        }

        // The tapped item is checked even in the login case. On cancel, onActivityResult checks
        // the previously selected item again.
        MenuItem menuItem = mNavigationView.getMenu().findItem(menuItemId);
        setMenuItemChecked(menuItem, menuItemId);

        // The start and sport pages keep the existing window title; every other page, except the
        // logged-out login case, takes its item's title.
        if (windowsTitleUpdate && menuItem.getItemId() != R.id.menu_start && menuItem.getItemId() != R.id.menu_sport) {
            setTitle(menuItem.getTitle());
            applyFontToMenuItem(menuItem);
        }
    }

    private void startAuthenticatorActivity() {
        Intent intent = new Intent(this, AuthenticatorActivity.class);
        intent.putExtra("through_app", true);
        intent.putExtra("isLogin", true);
        // The result comes back in onActivityResult under SHOW_LOGIN_RC.
        startActivityForResult(intent, SHOW_LOGIN_RC);
    }

    /**
     * The toolbar is configured from the tag before the page is shown. BaseFragment and
     * PreferenceFragmentCompat pages are pushed into the content frame, with the class name as the
     * tag when tag is null. A BaseDialogFragment is shown as a dialog instead, and any other
     * Fragment type is not shown.
     */
    private void launchFragment(Object target, String tag, boolean addToBackStack) {
        configureToolbarWithTag(tag);
        Fragment toFragment = (Fragment) target;
        if (target instanceof BaseFragment) {
            if (tag == null) {
                pushFragment(R.id.content_frame, toFragment, toFragment.getClass().getName(), true, true, addToBackStack);
            } else {
                pushFragment(R.id.content_frame, toFragment, tag, true, true, addToBackStack);
            }
        } else if (toFragment instanceof BaseDialogFragment) {
            DialogFragment fragment = (DialogFragment) toFragment;

            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Pelviren);
            fragment.show(getSupportFragmentManager(), tag);
        } else if (toFragment instanceof PreferenceFragmentCompat) {
            if (tag == null) {
                pushFragment(R.id.content_frame, toFragment, toFragment.getClass().getName(), true, true, addToBackStack);
            } else {
                pushFragment(R.id.content_frame, toFragment, tag, true, true, addToBackStack);
            }
        }

        // Expands the app bar without animation, so a new page never starts with the toolbar
        // collapsed from the previous page's scrolling.
        if (mAppBarLayout != null) {
            mAppBarLayout.setExpanded(true, false);
        }
    }

    /**
     * Back navigation default case is to return to StartFragment, no matter where you navigated to
     */
    @Override
    public void onBackPressed() {
        // An open drawer takes priority and only closes. With the drawer shut, any page other than
        // start goes back to start, and a kid whose settings mark a kid profile finishes straight
        // from the kids page. For example, from the Movies page back shows start, and a second
        // back finishes.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            boolean isKid = mUserSettings.isKidProfile();
            if (mCurrentSelectedItemId != R.id.menu_start && !(isKid && mCurrentSelectedItemId == R.id.menu_kids_kids)) {
                mCurrentSelectedItemId = R.id.menu_start;
                launchFragmentById(R.id.menu_start);
            } else {
                finish();
            }
        }
    }

    /**
     * Activate the Fragment tied to the selected item via its menu item id
     * the item title is kept to describe the drawer for accessibility
     *
     * @param item menu item selected
     * @return always true, menu should always handle all items
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The title is read first and used for the drawer's accessibility description, which
        // becomes the open-menu text followed by that title.
        String title = item.getTitle().toString();
        launchFragmentById(item.getItemId());

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
            drawerLayout.setContentDescription(getResources().getString(R.string.accessibility_open_menu) + title);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the login request started by startAuthenticatorActivity is handled here.
        if (requestCode == SHOW_LOGIN_RC) {
            // On cancel, the item that was selected before the login tap gets its check mark back,
            // because launchFragmentById had checked the login item.
            if (resultCode == Activity.RESULT_CANCELED) {
                Menu menu = mNavigationView.getMenu();
                for (int menuItemIndex = 0; menuItemIndex < menu.size(); menuItemIndex++) {
                    MenuItem menuItem = menu.getItem(menuItemIndex);
                    if (menuItem.getItemId() == mCurrentSelectedItemId) {
                        setMenuItemChecked(menuItem, mCurrentSelectedItemId);
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                Menu menu = mNavigationView.getMenu();
                // If the start page, the first menu item, is selected, a new start page is pushed
                // so it reloads for the logged-in user. The drawer is then rebuilt as logged in.
                if (mCurrentSelectedItemId == menu.getItem(0).getItemId()) {
                    pushFragment(R.id.content_frame, StartPageFragment.Companion.newInstance(), StartPageFragment.Companion.getTAG(), true, true, true);
                }
                updateNavigationView(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mAssetDetailPresenter.cancelGettingAssetDetail();
        mDeepLinkingUtils.cancelPlayerAssetDetailCall();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMenuCastDrawable = null;
        mMenuSearchDrawable = null;
    }

    /**
     * Checks are tried in order: drawer page, content detail page, player, search, then invalid
     * link. A link matching none of them does nothing.
     */
    private void navigateTo(final UtilSealedBase link) {
        int menuItemId = mDeepLinkingUtils.retrieveDrawerFragmentId(link);
        if (mDeepLinkingUtils.isDrawerFragmentPageDeepLinking(menuItemId)) {
            launchFragmentById(menuItemId);
        } else if (mDeepLinkingUtils.isContentDetailPageDeepLink(link)) {
            // An episode link needs a network lookup first. The presenter reports back to
            // onAssetDetailDataSuccess, which opens the episode's series page.
            if (link instanceof EpisodeDetailPageLink) {
                EpisodeDetailPageLink epDetailPageLink = (EpisodeDetailPageLink) link;
                mAssetDetailPresenter.getAssetDetail(epDetailPageLink.getEpisodeId(), this);
            } else {
                // Building the detail intent can throw IllegalArgumentException; the user then
                // sees the general error toast instead of a crash.
                try {
                    Intent launchCDPIntent = mDeepLinkingUtils.createNavigateToCDPFragmentIntent(this, link);
                    navigateWithSlideInSlideOutAnimTo(launchCDPIntent);
                } catch (IllegalArgumentException ex) {
                    Toasts.createErrorToast(getApplicationContext(), getString(R.string.general_error)).show();
                }
            }
        } else if (mDeepLinkingUtils.isPlayerDeepLink(link)) {
            mDeepLinkingUtils.launchPlayer(link);
        } else if (mDeepLinkingUtils.isSearchDeepLink(link)) {
            // Relies on isSearchDeepLink only being true for SearchLink, because the cast below is
            // not checked.
            SearchLink searchLink = (SearchLink) link;
            Intent searchIntent = new Intent(this, SearchActivity.class);
            searchIntent.putExtra("query", searchLink.getQuery());
            startActivity(searchIntent);
        } else if (link instanceof InvalidLink) {
            Toasts.createErrorToast(getApplicationContext(), getString(R.string.general_error)).show();
        }
    }

    @Override
    public void onAssetDetailDataFailure() {
    }

    /**
     * Opens the series detail page for the returned target. An empty or null series id returns
     * without navigating or showing an error.
     */
    @Override
    public void onAssetDetailDataSuccess(@NonNull final Target season) {
        String episodesSeriesId = season.getSeriesID();
        if (TextUtils.isEmpty(episodesSeriesId)) {
            return;
        }
        SeriesDetailPageLink seriesDetailPageLink = new SeriesDetailPageLink(episodesSeriesId);
        try {
            Intent launchCDPIntent = mDeepLinkingUtils.createNavigateToCDPFragmentIntent(this, seriesDetailPageLink);
            navigateWithSlideInSlideOutAnimTo(launchCDPIntent);
        } catch (IllegalArgumentException ex) {
            Toasts.createErrorToast(getApplicationContext(), getString(R.string.general_error)).show();
        }
    }

    /**
     * The slide animation is applied right after startActivity so it covers this transition only.
     */
    private void navigateWithSlideInSlideOutAnimTo(Intent target) {
        startActivity(target);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void applyFontToMenuItem(MenuItem mi) {
        // Replaces the title with a font span built from its plain text, so any earlier spans on
        // the title are lost.
        mi.setTitle(SpanStrings.getFontString(this, mi.getTitle().toString(), R.font.roboto));
    }

    /**
     * Besides checking the item, it resets the item background. For a logged-in user the item is
     * also coloured when SubscriptionPopUtils reports that the selected page's content is outside
     * the user's product groups.
     */
    private void setMenuItemChecked(final MenuItem menuItem, final int currentSelectedItemId) {
        menuItem.setChecked(true);
        mNavigationView.setItemBackground(ContextCompat.getDrawable(this, R.drawable.bg_nav_item));

        if (mUserInfo.isLoggedIn(this)) {
            List<String> productGroupIds = mUserSettings.getListOfProductGroupIds();
            boolean isTV4ContentNotIncludedInSub = SubscriptionPopUtils.isTV4ContentNotIncludedInSubscription(productGroupIds, currentSelectedItemId);
            if (isTV4ContentNotIncludedInSub) {
                setTextColorForMenuItem(menuItem, R.color.karlstad);
            }

            boolean isSportContentNotIncludedInSub = SubscriptionPopUtils.isSportContentNotIncludedInSubscription(productGroupIds, currentSelectedItemId);
            if (isSportContentNotIncludedInSub) {
                setTextColorForMenuItem(menuItem, R.color.karlstad);
            }
        }
    }

    private void setTextColorForMenuItem(final MenuItem menuItem, @ColorRes int color) {
        // Rebuilds the title from its plain text with a colour span; setting the same colour twice
        // gives the same result.
        menuItem.setTitle(SpanStrings.getColoredString(this, menuItem.getTitle().toString(), color));
    }

    /**
     * Matches the page tag case-insensitively. The start, kids start and channels pages show the
     * logo. The channels page also uses the light icon with white tints, and every other page uses
     * the dark icon with black tints.
     */
    private void configureToolbarWithTag(String targetTag) {
        if (StartPageFragment.Companion.getTAG().equalsIgnoreCase(targetTag) ||
                KidsStartFragment.Companion.getTAG().equalsIgnoreCase(targetTag) || ChannelsFragment.Companion.getTAG().equalsIgnoreCase(targetTag)) {
            setToolbarLogoVisibility(true);
        } else {
            setToolbarLogoVisibility(false);
        }

        if (ChannelsFragment.Companion.getTAG().equalsIgnoreCase(targetTag)) {
            setToolbarIconColors(R.drawable.ic_home_navigation_light, R.color.white);
        } else {
            setToolbarIconColors(R.drawable.ic_home_navigation_dark, R.color.black);
        }
    }

    /**
     * Applies the same rules as configureToolbarWithTag, keyed by the selected item id.
     * onCreateOptionsMenu uses it because no tag is at hand there.
     */
    private void configureToolbarWithSelectedItemId() {
        if (mCurrentSelectedItemId == R.id.menu_start || mCurrentSelectedItemId == R.id.menu_kids_kids ||
                mCurrentSelectedItemId == R.id.menu_tv_channels) {
            setToolbarLogoVisibility(true);
        } else {
            setToolbarLogoVisibility(false);
        }

        if (mCurrentSelectedItemId == R.id.menu_tv_channels) {
            setToolbarIconColors(R.drawable.ic_home_navigation_light, R.color.white);
        } else {
            setToolbarIconColors(R.drawable.ic_home_navigation_dark, R.color.black);
        }
    }
}
