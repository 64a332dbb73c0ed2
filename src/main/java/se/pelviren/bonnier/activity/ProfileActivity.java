/*
 * Lets the user pick a kid or adult profile and then forwards to the next screen. onCreate either
 * skips the chooser, when launched at app start with a remembered choice, or wires up the two
 * profile buttons. Both paths go through openNavigationActivity, which builds the target intent,
 * carries any deep-link URL along, may send a selection event and finishes this activity. The
 * chosen profile and whether to remember it are written to the shared UserSettings.
 */
package se.pelviren.bonnier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.base.BaseActivity;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.ui.view.PelvirenSwitch;
import se.pelviren.bonnier.util.GtmAnalytics;

public class ProfileActivity extends BaseActivity {

    public static final String INTENT_EXTRA_PROFILE_TYPE = "profile_type";
    public static final String INTENT_IS_APP_START = "intent_is_app_start";

    private PelvirenApplication mPelvirenApplication;
    private PelvirenSwitch mSwitchView;
    private String mDeepLinkingUrl;

    /**
     * Profile constants are one-based, but every intent extra and comparison uses the value minus
     * one, so kid is sent as 0 and adult as 1.
     */
    static final class ProfileType {

        public static final int ADULT = 2;
        public static final int KID = 1;

        private ProfileType() {
            // non-instantiable type
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        final Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("external_uri_intent") != null) {
            mDeepLinkingUrl = intent.getStringExtra("external_uri_intent");
        }

        mPelvirenApplication = PelvirenApplication.getInstance();

        final UserSettings userSettings = mPelvirenApplication.getUserSettings();

        // Auto-forwarding only needs the app-start extra to be present, and its value is ignored.
        // The stored kid flag then decides the profile, and the chooser is never shown.
        if (intent != null && intent.hasExtra(INTENT_IS_APP_START) && userSettings.hasSetRememberProfileType()) {
            openNavigationActivity(userSettings, getProfileType(userSettings));
            finish();
            return;
        }

        if (intent != null && intent.getStringExtra("external_uri_intent") != null) {
            mDeepLinkingUrl = intent.getStringExtra("external_uri_intent");
        }

        mSwitchView = (PelvirenSwitch) findViewById(R.id.switch_icon);


        GtmAnalytics.sendProfileChooserViewEvent(PelvirenApplication.getDataLayer());

        // openNavigationActivity runs first and calls finish, which does not stop this handler, so
        // the kid flag and the remember choice are still saved. Its analytics check therefore sees
        // the remember flag from before this click.
        findViewById(R.id.kid_profile).setOnClickListener(view -> {
            openNavigationActivity(userSettings, ProfileType.KID - 1);
            userSettings.setIsKidProfile(true);
            setRememberUserSelectedProfile(userSettings, mSwitchView);
        });

        findViewById(R.id.adult_profile).setOnClickListener(view -> {
            openNavigationActivity(userSettings, ProfileType.ADULT - 1);
            userSettings.setIsKidProfile(false);
            setRememberUserSelectedProfile(userSettings, mSwitchView);
        });

        TextView adultTitle = (TextView) findViewById(R.id.regular_profile_title);
        if (TextUtils.isEmpty(userSettings.getUserFirstName())) {
            adultTitle.setText(getResources().getString(R.string.profile_regular));
        } else {
            adultTitle.setText(userSettings.getUserFirstName());
        }

    }

    private void setRememberUserSelectedProfile(UserSettings settings, PelvirenSwitch switchView) {
        if (switchView.isChecked()) {
            settings.setRememberUserChoiceOnProfileType(true);
        } else {
            settings.setRememberUserChoiceOnProfileType(false);
        }
    }

    /**
     * Maps the stored flag to the zero-based extra: kid gives 1 - 1 = 0, and adult gives 2 - 1 =
     * 1.
     */
    public int getProfileType(UserSettings settings) {
        final int profileType;
        if (settings.isKidProfile()) {
            profileType = ProfileType.KID;
        } else {
            profileType = ProfileType.ADULT;
        }
        return profileType - 1;
    }

    private void openNavigationActivity(UserSettings userSettings, int profileType) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_PROFILE_TYPE, profileType);

        // Only the adult profile branches by locale: nb_NO goes straight to NavigationActivity and
        // other locales go to IntroductionActivity. Kids always go to NavigationActivity and never
        // receive the deep-link URL.
        if (profileType == (ProfileType.ADULT - 1)) {
            if ("nb_NO".equalsIgnoreCase(mPelvirenApplication.getDeviceInfo().getLocale())) {
                intent.setClass(this, NavigationActivity.class);
                if (mDeepLinkingUrl != null) {
                    intent.putExtra("external_uri_intent", mDeepLinkingUrl);
                }
            } else if (mDeepLinkingUrl != null) {
                intent.putExtra("external_uri_intent", mDeepLinkingUrl);
                intent.setClass(this, IntroductionActivity.class);

            } else {
                intent.setClass(this, IntroductionActivity.class);
            }
        } else {
            intent.setClass(this, NavigationActivity.class);
        }

        // The selection is reported only while remembering is off. On the app-start path, where
        // mSwitchView is still unassigned, remembering is on, so the switch is not read.
        if (!userSettings.hasSetRememberProfileType()) {
            String profile = (profileType == (ProfileType.KID - 1)) ? "Kids" : "Adult";
            GtmAnalytics.sendSelectedProfile(PelvirenApplication.getDataLayer(), profile, mSwitchView.isChecked());
        }
        startActivity(intent);
        finish();
    }
}
