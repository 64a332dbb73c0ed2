/*
 * Builds the About screen from the preferences_about XML resource, filling in the app version and
 * device summaries and making the license entry open a settings screen. onCreatePreferences
 * inflates the resource first and then runs the helpers, which look preferences up by key. The
 * keys must therefore exist in that resource. A page-view event is sent to analytics each time the
 * preferences are created.
 */
package se.pelviren.bonnier.fragment.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import se.bonnier.broadcasting.text.StringUtils;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.activity.SettingsActivity;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.util.GtmAnalytics;

public class AboutAppFragment extends PreferenceFragmentCompat {

  public static final String TAG = "se.pelviren.bonnier.fragment.c.a";

  public static final String ACTION_VIEW_TITLE = "action_view_title";

  /**
   * These keys must match the keys in preferences_about, or findPreference returns null and
   * setting the summary fails.
   */
  public static final String PREFERENCE_ABOUT_DEVICE = "about_device";
  public static final String PREFERENCE_APP_VERSION = "app_version";
  public static final String PREFERENCE_LICENSE = "license";

  public static AboutAppFragment newInstance() {
    final AboutAppFragment fragment = new AboutAppFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // This must run before the helpers below, because they find their preferences in the hierarchy
    // it inflates.
    setPreferencesFromResource(R.xml.preferences_about, rootKey);
    updateVersionPreference();
    updateDeviceInfoPreference();
    setupLicenseClick();

    GtmAnalytics.sendHelpAboutPageViewEvent(PelvirenApplication.getDataLayer());
  }

  protected void updateVersionPreference() {
    Preference prefVersion = findPreference(PREFERENCE_APP_VERSION);
    prefVersion.setSummary(getAppVersionString());
  }

  protected void updateDeviceInfoPreference() {
    Preference prefDevice = findPreference(PREFERENCE_ABOUT_DEVICE);
    prefDevice.setSummary(getDeviceInfo());
  }

  private String getDeviceInfo() {
    // For example, manufacturer "Google", model "Pixel 3" and release "9" give "Google Pixel 3.
    // Android 9".
    String info = StringUtils.join(" ", new String[]{Build.MANUFACTURER, Build.MODEL});
    info += ". Android " + Build.VERSION.RELEASE;
    return info;
  }

  private String getAppVersionString() {
    try {
      // This relies on the fragment being attached, because getActivity() supplies both the
      // package manager and the package name.
      final PackageManager manager = getActivity().getPackageManager();
      final PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
      return info.versionName;
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    // Returned only when the app's own package lookup throws NameNotFoundException.
    return "x.x.x";
  }

  private void setupLicenseClick() {
    Preference pref = getPreferenceScreen().findPreference(PREFERENCE_LICENSE);
    // Returning false tells the preference framework the click was not consumed, so its default
    // click handling still runs after the activity is started.
    pref.setOnPreferenceClickListener(preference -> {

      final Intent intent = new Intent(getActivity(), SettingsActivity.class);
      intent.putExtra(ACTION_VIEW_TITLE, preference.getTitle());
      intent.putExtra("fragment_type", "fragment_license");
      startActivity(intent);
      return false;
    });
  }
}
