/*
 * Lets the user pick one of five stream quality levels, plus an independent also-wifi checkbox,
 * and stores both in UserSettings. onCreatePreferences loads the preference XML, routes clicks to
 * this fragment, fills the bitrate summaries from AppConfig and checks the box for the saved
 * choice. onPreferenceClick keeps the five level boxes mutually exclusive. It writes the code 0 to
 * 4 that AccountSettingsFragment later maps to its label.
 */
package se.pelviren.bonnier.fragment.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import java.util.Locale;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.base.TitleStyleProvider;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.util.GtmAnalytics;

public class StreamQualityFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, TitleStyleProvider {
    public static final String TAG = "se.pelviren.bonnier.fragment.c.f";
    /**
     * Set first in onCreatePreferences; every helper reads config and settings through it.
     */
    private PelvirenApplication mPelvirenApplication;

    // Ratio applied to the configured bitrate for the displayed approximation
    private final float MAGIC_RATIO = 0.45f;

    // Factor to convert bits to megabits / second (or vice-versa)
    private final float BITS_TO_MBPS_DIVIDER = 1.024E6f;

    public StreamQualityFragment() {
        // Required empty public constructor
    }

    /**
     * The empty bundle keeps getArguments() non-null.
     */
    public static StreamQualityFragment newInstance() {
        StreamQualityFragment fragment = new StreamQualityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        mPelvirenApplication = PelvirenApplication.getInstance();

        // Must run before the helpers, because findPreference returns null until the preference
        // hierarchy is loaded.
        setPreferencesFromResource(R.xml.preferences_stream_quality, rootKey);

        setupClickListeners();
        setupSummaries();
        // Runs last, after listeners and summaries exist. It also sends a streaming quality
        // analytics event each time the screen is built, not only on user changes.
        setDefault();
    }

    // Route all preference clicks to this fragment
    private void setupClickListeners(){
        findPreference(getString(R.string.section_settings_streamquality_wifi_only_key)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.section_settings_streamquality_unlimited_key)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.section_settings_streamquality_high_key)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.section_settings_streamquality_medium_key)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.section_settings_streamquality_low_key)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.section_settings_streamquality_also_wifi_key)).setOnPreferenceClickListener(this);
    }

    @SuppressLint("StringFormatInvalid")
    private void setupSummaries(){
        float mbpsHigh;
        float mbpsMedium;
        float mbpsLow;

        AppConfig appConfig = mPelvirenApplication.getAppConfiguration();

        // AppConfig video bit rates high/medium/low are received in bits/second and shown
        // as an approximated value in megabits/second; fallbacks are used when not configured.

        double videoBitRateHighBps = appConfig.getVideoBitrateHigh();
        // A value of zero or below counts as not configured and gets the fallback. Example:
        // 2,048,000 bps / 1,024,000 = 2.0, and times 0.45 this shows 0.9 for high.
        if (videoBitRateHighBps > 0) {
            // Dividing the double by the float promotes the math to double; the cast to float
            // comes after the ratio is applied.
            mbpsHigh = (float) ((videoBitRateHighBps/BITS_TO_MBPS_DIVIDER) * MAGIC_RATIO);
        } else {
            mbpsHigh = 1.5f;
        }
        double videoBitRateMediumBps = appConfig.getVideoBitrateMedium();
        if (videoBitRateMediumBps > 0) {
            mbpsMedium = (float) ((videoBitRateMediumBps/BITS_TO_MBPS_DIVIDER) * MAGIC_RATIO);
        } else {
            mbpsMedium = 0.7f;
        }
        double videoBitRateLowBps = appConfig.getVideoBitrateLow();
        if (videoBitRateLowBps> 0) {
            mbpsLow = (float) ((videoBitRateLowBps/BITS_TO_MBPS_DIVIDER) * MAGIC_RATIO);
        } else {
            mbpsLow = 0.3f;
        }

        // Locale.US keeps a dot as decimal separator whatever the device locale. All three levels
        // share one summary format string.
        findPreference(getString(R.string.section_settings_streamquality_high_key)).setSummary(String.format(Locale.US, getString(R.string.section_settings_streamquality_summary), mbpsHigh));
        findPreference(getString(R.string.section_settings_streamquality_medium_key)).setSummary(String.format(Locale.US, getString(R.string.section_settings_streamquality_summary), mbpsMedium));
        findPreference(getString(R.string.section_settings_streamquality_low_key)).setSummary(String.format(Locale.US, getString(R.string.section_settings_streamquality_summary), mbpsLow));
        findPreference(getString(R.string.section_settings_streamquality_also_wifi_key)).setSummary(getString(R.string.section_settings_streamquality_also_wifi_summary));
    }

    /**
     * Unchecks only the five level boxes; the also-wifi box is separate from the level choice and
     * is left as it is.
     */
    private void clearSelection() {
        ((CheckBoxPreference)findPreference(getString(R.string.section_settings_streamquality_wifi_only_key))).setChecked(false);
        ((CheckBoxPreference)findPreference(getString(R.string.section_settings_streamquality_unlimited_key))).setChecked(false);
        ((CheckBoxPreference)findPreference(getString(R.string.section_settings_streamquality_high_key))).setChecked(false);
        ((CheckBoxPreference)findPreference(getString(R.string.section_settings_streamquality_medium_key))).setChecked(false);
        ((CheckBoxPreference)findPreference(getString(R.string.section_settings_streamquality_low_key))).setChecked(false);
    }

    private void setDefault(){
        clearSelection();
        UserSettings userSettings = mPelvirenApplication.getUserSettings();
        int userMaxStreamBitrateSelection = userSettings.getUserMaxStreamBitrateSelection();

        // Uses the same codes that onPreferenceClick writes. Code 3 and any other value fall to
        // medium, so an unexpected stored value still checks exactly one box.
        switch (userMaxStreamBitrateSelection) {
            case 0:
                GtmAnalytics.sendStreamingQuality(PelvirenApplication.getDataLayer(), "Only Wifi");
                ((CheckBoxPreference) findPreference(getString(R.string.section_settings_streamquality_wifi_only_key))).setChecked(true);
                break;
            case 1:
                GtmAnalytics.sendStreamingQuality(PelvirenApplication.getDataLayer(), "Unlimited");
                ((CheckBoxPreference) findPreference(getString(R.string.section_settings_streamquality_unlimited_key))).setChecked(true);
                break;
            case 2:
                GtmAnalytics.sendStreamingQuality(PelvirenApplication.getDataLayer(), "High");
                ((CheckBoxPreference) findPreference(getString(R.string.section_settings_streamquality_high_key))).setChecked(true);
                break;
            case 4:
                GtmAnalytics.sendStreamingQuality(PelvirenApplication.getDataLayer(), "Low");
                ((CheckBoxPreference) findPreference(getString(R.string.section_settings_streamquality_low_key))).setChecked(true);
                break;
            default:
                GtmAnalytics.sendStreamingQuality(PelvirenApplication.getDataLayer(), "Medium");
                ((CheckBoxPreference) findPreference(getString(R.string.section_settings_streamquality_medium_key))).setChecked(true);
                break;
        }

        ((CheckBoxPreference)findPreference(getString(R.string.section_settings_streamquality_also_wifi_key))).setChecked(mPelvirenApplication.getUserSettings().getStreamQualityAlsoWifi());
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Non-checkbox preferences are ignored but still reported as handled.
        if(preference instanceof CheckBoxPreference){
            UserSettings userSettings = mPelvirenApplication.getUserSettings();

            CheckBoxPreference checkboxpref = (CheckBoxPreference) preference;
            String key = preference.getKey();

            // The also-wifi box is saved in its new state and returns before clearSelection, so
            // the level choice stays untouched.
            if(key.equals(getString(R.string.section_settings_streamquality_also_wifi_key))){
                userSettings.setStreamQualityAlsoWifi(checkboxpref.isChecked());
                return true;
            }

            // To allow only one selection
            clearSelection();
            // Checking the clicked box after clearing all five leaves exactly that box checked,
            // whatever state the click left it in.
            checkboxpref.setChecked(true);

            if(key.equals(getString(R.string.section_settings_streamquality_wifi_only_key))){
                // Codes written here: 0 wifi only, 1 unlimited, 2 high, 3 medium, 4 low.
                // setDefault and AccountSettingsFragment.onResume switch on these same codes.
                userSettings.setUserMaxStreamBitrateSelection(0);
            } else if(key.equals(getString(R.string.section_settings_streamquality_unlimited_key))){
                userSettings.setUserMaxStreamBitrateSelection(1);
            } else if(key.equals(getString(R.string.section_settings_streamquality_high_key))){
                userSettings.setUserMaxStreamBitrateSelection(2);
            } else if(key.equals(getString(R.string.section_settings_streamquality_medium_key))){
                userSettings.setUserMaxStreamBitrateSelection(3);
            } else if(key.equals(getString(R.string.section_settings_streamquality_low_key))){
                userSettings.setUserMaxStreamBitrateSelection(4);
            }
        }

        // True marks every click as handled by this listener.
        return true;
    }

    @Override
    public int getStyleResId() {
        return R.style.AppTheme;
    }

    @Override
    public int getTitleResId() {
        return R.string.section_settings_stream_quality;
    }
}
