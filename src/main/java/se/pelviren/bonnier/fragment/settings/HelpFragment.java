/*
 * Shows the Help screen from a custom layout rather than preference XML: onCreatePreferences is
 * empty and onCreateView inflates fragment_help and wires each section to an action. onCreate must
 * run first, because the click handlers and the push switch use the configuration, push manager
 * and tracker it fetches. onStart and onStop bind and unbind the Custom Tabs service as a pair.
 * onResume recomputes the region label and the feedback visibility each time the screen returns to
 * the foreground.
 */
package se.pelviren.bonnier.fragment.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.urbanairship.push.PushManager;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.activity.FeedbackActivity;
import se.pelviren.bonnier.activity.PersonalDataActivity;
import se.pelviren.bonnier.activity.SettingsActivity;
import se.pelviren.bonnier.activity.TermsActivity;
import se.pelviren.bonnier.analytics.AnalyticsTracker;
import se.pelviren.bonnier.analytics.PushSettingUpdate;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.base.TitleStyleProvider;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.ui.view.PelvirenSwitch;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.util.customtab.CustomTabsHelper;
import se.pelviren.bonnier.util.customtab.WebViewOpener;

public class HelpFragment extends PreferenceFragmentCompat implements TitleStyleProvider {

    public static final String TAG = "se.pelviren.bonnier.fragment.c.b";

    /**
     * This is the same key string as AboutAppFragment.ACTION_VIEW_TITLE, so SettingsActivity
     * receives the title under one extra name from both screens.
     */
    public static final String ACTION_VIEW_TITLE = "action_view_title";

    private AppConfig mAppConfiguration;

    private CustomTabsHelper mCustomTabActivityHelper;
    private LoginTokenStore mUserInfo;

    /**
     * These views are kept as fields because onResume updates them after onCreateView has
     * returned.
     */
    private View mFeedbackSection;
    private TextView mRegionDesc;
    private View mDividerRegion;
    private PushManager mPushManager;
    private AnalyticsTracker mEventTracker;

    public static HelpFragment newInstance() {
        final HelpFragment fragment = new HelpFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty because PreferenceFragmentCompat requires this method, while the screen content
     * comes from onCreateView instead.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PelvirenApplication app = PelvirenApplication.getInstance();
        mAppConfiguration = app.getAppConfiguration();
        mPushManager = app.getPushManager();
        mCustomTabActivityHelper = new CustomTabsHelper();
        mUserInfo = new LoginTokenStore();
        mEventTracker = app.getEventTracker();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Inflating a custom layout here replaces the preference list that
        // PreferenceFragmentCompat would otherwise create.
        View root = inflater.inflate(R.layout.fragment_help, container, false);
        GtmAnalytics.sendHelpPageViewEvent(PelvirenApplication.getDataLayer());

        root.findViewById(R.id.help_section).setOnClickListener(v -> {
            openCustomTab(mAppConfiguration.retrieveFAQUrl());
            GtmAnalytics.sendHelpFAQPageViewEvent(PelvirenApplication.getDataLayer());
        });
        root.findViewById(R.id.about_section).setOnClickListener(v -> {
            final Intent intent = new Intent(getActivity(), SettingsActivity.class);
            intent.putExtra(ACTION_VIEW_TITLE, getString(R.string.section_settings_info));
            intent.putExtra("fragment_type", "fragment_about_app");
            startActivity(intent);
        });
        mFeedbackSection = root.findViewById(R.id.feedback_section);
        // The feedback section's visibility is not set here; onResume decides it.
        mFeedbackSection.setOnClickListener(v -> startActivity(new Intent(getActivity(), FeedbackActivity.class)));
        root.findViewById(R.id.terms_section).setOnClickListener(v -> {
            GtmAnalytics.sendHelpTermsPageViewEvent(PelvirenApplication.getDataLayer());
            startActivity(new Intent(getActivity(), TermsActivity.class));
        });
        root.findViewById(R.id.select_region_section).setOnClickListener(v -> openRegionSelection());
        mRegionDesc = root.findViewById(R.id.region_description);
        mDividerRegion = root.findViewById(R.id.divider_region);
        ((TextView) root.findViewById(R.id.contact_email)).setText(mAppConfiguration.retrieveContactInfoEmail());
        ((TextView) root.findViewById(R.id.contact_phone)).setText(mAppConfiguration.retrieveContactInfoPhone());

        final View gdprSection = root.findViewById(R.id.personal_data_section);
        // GONE removes the section from the layout entirely when the GDPR link is disabled.
        gdprSection.setVisibility(mAppConfiguration.getGDPRLinkEnabled() ? View.VISIBLE : View.GONE);
        gdprSection.setOnClickListener(v -> {
            GtmAnalytics.sendGDPRPageViewEvent(PelvirenApplication.getDataLayer());
            startActivity(new Intent(getActivity(), PersonalDataActivity.class));
        });

        final PelvirenSwitch pushSwitch = root.findViewById(R.id.push_notifications_switch);
        // The stored state is applied before the listener is attached, so setting the initial
        // value does not write the configuration back or send a tracking event.
        pushSwitch.setChecked(mAppConfiguration.getPushNotificationsEnabled());
        // Each toggle updates the stored setting, the push manager and the analytics user
        // property, in that order.
        pushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mAppConfiguration.setPushNotificationsEnabled(isChecked);
            mPushManager.setUserNotificationsEnabled(isChecked);
            mEventTracker.trackUserProperty(new PushSettingUpdate(isChecked));
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The service is bound here and unbound in onStop, so each start of the fragment has a
        // matching unbind.
        mCustomTabActivityHelper.bindCustomTabsService(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        mCustomTabActivityHelper.unbindCustomTabsService(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view updates below need the host activity both for string lookups and for the login
        // check.
        if (getActivity() != null) {
            if(mRegionDesc != null) {
                // Set region description
                String region = PelvirenApplication.getInstance().getUserSettings().getUserRegion();
                // The default label falls through into the "sv_SE" case, so any unrecognised code,
                // for example "en_US", shows the Sweden label.
                switch (region) {
                    case "da_DK":
                        mRegionDesc.setText(getString(R.string.section_settings_region_denmark));
                        break;
                    case "nb_NO":
                        mRegionDesc.setText(getString(R.string.section_settings_region_norway));
                        break;
                    default:
                    case "sv_SE":
                        mRegionDesc.setText(getString(R.string.section_settings_region_sweden));
                        break;
                }
            }
            // Feedback and the region divider are shown together only when the user is logged in
            // and the feedback page is enabled; otherwise both are GONE.
            int visibility = View.GONE;
            if (mUserInfo.isLoggedIn(getActivity()) && mAppConfiguration.retrieveFeedbackPageEnabled()) {
                visibility = View.VISIBLE;
            }
            mDividerRegion.setVisibility(visibility);
            mFeedbackSection.setVisibility(visibility);
        }
    }

    private void openRegionSelection() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        // Unlike the About entry, no ACTION_VIEW_TITLE extra is sent here.
        intent.putExtra("fragment_type", "fragment_region_selection");
        startActivity(intent);
    }

    private void openCustomTab(String url) {
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar uses the app colour. The tab slides in from the right on open, and the
        // platform animations reverse the slide on exit.
        builder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.mora));
        builder.setShowTitle(true);
        builder.setStartAnimations(getActivity(), R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(getActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        final CustomTabsIntent customTabsIntent = builder.build();
        CustomTabsHelper.openCustomTab(getActivity(), customTabsIntent, Uri.parse(url), new WebViewOpener());
    }

    @Override
    public int getStyleResId() {
        return R.style.AppTheme;
    }

    @Override
    public int getTitleResId() {
        return R.string.menu_title_help;
    }
}
