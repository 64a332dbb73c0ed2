/*
 * Lets the user pick one of three regions (Denmark, Sweden or Norway), shown as checkbox
 * preferences from preferences_select_region. setDefault reflects the stored region on the
 * checkboxes, writes the normalised code back and reports the market to analytics. It runs when
 * the preferences are created and again on every click, so a tap alone does not leave a new box
 * checked. The choice takes effect only after the user confirms a restart dialog, which resets
 * filters, stores the region and relaunches ConfigurationActivity.
 */
package se.pelviren.bonnier.fragment.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.activity.ConfigurationActivity;
import se.pelviren.bonnier.analytics.AnalyticsTracker;
import se.pelviren.bonnier.analytics.Market;
import se.pelviren.bonnier.analytics.MarketUpdate;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.base.TitleStyleProvider;
import se.pelviren.bonnier.util.GtmAnalytics;

public class RegionSelectionFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, TitleStyleProvider {

  public static final String TAG = "se.pelviren.bonnier.fragment.c.d";

  private PelvirenApplication mPelvirenApplication;
  private AnalyticsTracker mEventTracker;

  public static RegionSelectionFragment newInstance() {
    return new RegionSelectionFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    // These fields are assigned here, not in onCreate, but still before setDefault and the click
    // handlers use them.
    mPelvirenApplication = PelvirenApplication.getInstance();
    mEventTracker = mPelvirenApplication.getEventTracker();

    setPreferencesFromResource(R.xml.preferences_select_region, rootKey);

    // All three preferences share this fragment as their listener, so onPreferenceClick handles
    // every region tap.
    setupClickListeners();
    setDefault();

    GtmAnalytics.sendHelpRegionPageViewEvent(PelvirenApplication.getDataLayer());
  }

  private void setupClickListeners() {
    // Denmark
    final Preference denmarkPreference = findPreference(getString(R.string.section_settings_region_denmark_key));
    denmarkPreference.setOnPreferenceClickListener(this);
    // Sweden
    final Preference swedenPreference = findPreference(getString(R.string.section_settings_region_sweden_key));
    swedenPreference.setOnPreferenceClickListener(this);
    // Norway
    final Preference norwayPreference = findPreference(getString(R.string.section_settings_region_norway_key));
    norwayPreference.setOnPreferenceClickListener(this);
  }

  /**
   * Unchecking all three first ensures at most one box is checked after a single one is set.
   */
  private void clearSelection() {
    final CheckBoxPreference denmarkPreference = (CheckBoxPreference) findPreference(getString(R.string.section_settings_region_denmark_key));
    denmarkPreference.setChecked(false);

    final CheckBoxPreference swedenPreference = (CheckBoxPreference) findPreference(getString(R.string.section_settings_region_sweden_key));
    swedenPreference.setChecked(false);

    final CheckBoxPreference norwayPreference = (CheckBoxPreference) findPreference(getString(R.string.section_settings_region_norway_key));
    norwayPreference.setChecked(false);
  }

  private void setDefault() {
    clearSelection();

    final UserSettings userSettings = mPelvirenApplication.getUserSettings();

    // If the activity is gone, the boxes stay cleared and nothing is stored or tracked.
    if (getActivity() != null) {

      final String currentSelection = userSettings.getUserRegion();
      Market market = null;
      // The default branch covers "sv_SE" and any other value: "en_US", for example, checks Sweden
      // and rewrites the stored region to "sv_SE". The Danish and Norwegian cases store the same
      // code again, and the market is tracked every time, even when unchanged.
      switch (currentSelection) {
        // Denmark
        case "da_DK":
          CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference(getString(R.string.section_settings_region_denmark_key));
          checkBoxPreference.setChecked(true);
          userSettings.setUserRegion("da_DK");
          market = Market.DENMARK;
          break;
        // Norway
        case "nb_NO":
          checkBoxPreference = (CheckBoxPreference) findPreference(getString(R.string.section_settings_region_norway_key));
          checkBoxPreference.setChecked(true);
          userSettings.setUserRegion("nb_NO");
          market = Market.NORWAY;
          break;
        // Sweden
        default:
          checkBoxPreference = (CheckBoxPreference) findPreference(getString(R.string.section_settings_region_sweden_key));
          checkBoxPreference.setChecked(true);
          userSettings.setUserRegion("sv_SE");
          market = Market.SWEDEN;
          break;
      }
      mEventTracker.trackUserProperty(new MarketUpdate(market));
    }


  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // This guard lets only checkbox preferences trigger the reset and the dialog.
    if (preference instanceof CheckBoxPreference) {
      // Reset selection, new will be visualized if restart confirmed
      setDefault();
      showRestartMessage((CheckBoxPreference) preference);
    }
    // Returning true marks the click as handled by this listener.
    return true;
  }

  private void showRestartMessage(CheckBoxPreference preference) {
    final UserSettings userSettings = mPelvirenApplication.getUserSettings();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(getString(R.string.settings_restart_app));
    builder.setPositiveButton(R.string.general_ok, (dialog, id) -> {

      final String preferenceKey = preference.getKey();
      // The tapped box becomes the only checked one, and it stays visible while the app restarts.
      clearSelection();
      preference.setChecked(true);
      // Restore settings
      userSettings.clearAllSportGenreFilters();
      userSettings.clearUserSavedListOfChannelIds();
      userSettings.setAllSportsGenresIsSelected(true);
      userSettings.setSportPackageFilter(false);
      if (getActivity() != null) {

        Market market = null;

        // The region is chosen by comparing the tapped preference's key with the three key string
        // resources.
        if (preferenceKey.equals(getString(R.string.section_settings_region_sweden_key))) {
          userSettings.setUserRegion("sv_SE");
          market = Market.SWEDEN;
        } else if (preferenceKey.equals(getString(R.string.section_settings_region_denmark_key))) {
          userSettings.setUserRegion("da_DK");
          market = Market.DENMARK;
        } else if (preferenceKey.equals(getString(R.string.section_settings_region_norway_key))) {
          userSettings.setUserRegion("nb_NO");
          market = Market.NORWAY;
        }

        // A key matching none of the three leaves the market null, so no tracking is sent, but the
        // manual-change flag is still set and the restart still happens.
        if (market != null) {
          mEventTracker.trackUserProperty(new MarketUpdate(market));
        }

        mPelvirenApplication.getAppConfiguration().setUserRegionChangedManually();

        Intent intent = new Intent(getActivity(), ConfigurationActivity.class);
        startActivity(intent);
        // Finishing the host activity removes it from the back stack while ConfigurationActivity
        // starts.
        getActivity().finish();
      }
    });
    // Cancelling does nothing more, so the checkboxes keep the stored region that setDefault
    // restored.
    builder.setNegativeButton(R.string.general_cancel, (dialog, id) -> {
    });
    // Being cancelable lets back or an outside tap dismiss the dialog, with the same result as
    // Cancel.
    builder.setCancelable(true);
    AlertDialog deleteDialog = builder.create();
    deleteDialog.show();
  }

  @Override
  public int getStyleResId() {
    return R.style.AppTheme;
  }

  @Override
  public int getTitleResId() {
    return R.string.section_settings_title_region;
  }
}
