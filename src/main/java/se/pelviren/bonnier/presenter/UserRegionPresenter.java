/*
 * Determines the user's region from a country lookup, stores it in user settings as a locale
 * string, and then notifies the view. Each call builds a new metadata loader from the device's
 * site and the production build flag. The country result comes back through a listener adapter
 * into the mapping lambda.
 */
package se.pelviren.bonnier.presenter;

import se.b17g.player.metadata.listener.CountryListener;
import se.b17g.player.metadata.DefaultMetadataLoader;
import se.b17g.player.util.ListenerAdapter;
import se.pelviren.bonnier.BuildConfig;
import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.callbacks.RegionCallbacks;

public class UserRegionPresenter implements RegionCallbacks.RegionFinder {

  public static final String TAG = "j";
  private static final int REGION_CHECK_TIMOUT = 5000;

  private RegionCallbacks.RegionListener mViewCallback;
  private UserSettings mUserSettings;
  private DeviceInfo mDeviceInfo;
  // The loader's tasks hold it only weakly, so the presenter keeps it until the region arrives.
  private DefaultMetadataLoader mLoader;

  public UserRegionPresenter(RegionCallbacks.RegionListener callback,
                             UserSettings userSettings, DeviceInfo deviceInfo) {
    this.mViewCallback = callback;
    this.mUserSettings = userSettings;
    this.mDeviceInfo = deviceInfo;
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void findUserRegion() {
    String site = mDeviceInfo.getSite();
    boolean bbrPlayerProd = BuildConfig.BBR_PLAYER_PROD;
    CountryListener listener = (source, countryCode) -> {
      String split;
      // Known country codes map to their own locale, and any other code falls back to sv_SE. The
      // view is notified only after the setting has been stored.
      switch (countryCode) {
        case "se":
          split = "sv_SE";
          break;
        case "dk":
          split = "da_DK";
          break;
        case "no":
          split = "nb_NO";
          break;
        default:
          split = "sv_SE";
          break;
      }
      mUserSettings.setUserRegion(split);
      mViewCallback.onUserRegion();
    };

    // Each call replaces the loader held from the previous call.
    DefaultMetadataLoader loader = mLoader = new DefaultMetadataLoader(site, bbrPlayerProd);
    loader.listener = new ListenerAdapter.CountryCallback(listener);
    if (!loader.started) {
      loader.requestCountry();
    }
  }

  private static boolean isTesting() {
    try {
      //noinspection all
      Class.forName("se.pelviren.bonnier.LoginActivityTest");
    } catch (ClassNotFoundException ignored) {
      return false;
    }
    return true;
  }
}
