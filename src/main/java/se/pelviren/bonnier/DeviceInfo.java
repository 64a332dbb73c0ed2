package se.pelviren.bonnier;

import android.app.Application;
import android.os.Build;

import java.util.Locale;

import se.pelviren.bonnier.account.UserSettings;

/**
 * Device and market information. The market locale (sv_SE, da_DK or nb_NO) is the user region
 * kept in UserSettings; the site, country code and language are all derived from it.
 */
public final class DeviceInfo {

    /**
     * Phones are "mob" and tablets (smallest width of 480dp or more, as the tablet layouts) "tab".
     */
    public enum DeviceType {
        mob,
        tab
    }

    private static final int TABLET_SMALLEST_WIDTH_DP = 480;

    private static final String LOCALE_SWEDEN = "sv_SE";
    private static final String LOCALE_DENMARK = "da_DK";
    private static final String LOCALE_NORWAY = "nb_NO";

    private static final String SITE_PREFIX = "pelviren.";

    private static DeviceInfo sDeviceInfoInstance = null;

    private final Application mApplication;
    private final UserSettings mUserSettings;

    /**
     * Created by the first call; later calls return the same instance.
     */
    public static DeviceInfo init(final Application application, final UserSettings userSettings) {
        if (sDeviceInfoInstance == null) {
            sDeviceInfoInstance = new DeviceInfo(application, userSettings);
        }
        return sDeviceInfoInstance;
    }

    private DeviceInfo(final Application application, final UserSettings userSettings) {
        mApplication = application;
        mUserSettings = userSettings;
    }

    public DeviceType getDeviceType() {
        int smallestWidthDp = mApplication.getResources().getConfiguration().smallestScreenWidthDp;
        return smallestWidthDp >= TABLET_SMALLEST_WIDTH_DP ? DeviceType.tab : DeviceType.mob;
    }

    /**
     * The device name sent to the configuration API: "phone" or "tablet".
     */
    public String getDeviceTypeName() {
        return getDeviceType() == DeviceType.tab ? "tablet" : "phone";
    }

    /**
     * The market locale, e.g. sv_SE. It is the user region, which defaults to sv_SE.
     */
    public String getLocale() {
        return mUserSettings.getUserRegion();
    }

    /**
     * The market locale that matches the phone's language setting. Danish and Norwegian phones
     * get da_DK and nb_NO, every other language sv_SE.
     */
    public String getLocaleFromPhoneSettingAsFallback() {
        final Locale phoneLocale = Locale.getDefault();
        final String language = phoneLocale.getLanguage();
        if ("da".equalsIgnoreCase(language)) {
            return LOCALE_DENMARK;
        } else if ("nb".equalsIgnoreCase(language) || "no".equalsIgnoreCase(language) || "nn".equalsIgnoreCase(language)) {
            return LOCALE_NORWAY;
        }
        return LOCALE_SWEDEN;
    }

    /**
     * The phone's own locale, e.g. en_US, regardless of the market.
     */
    public String getDeviceLocale() {
        return Locale.getDefault().toString();
    }

    /**
     * The ISO 639-1 language code of a locale such as "sv_SE" ("sv"), in upper case if asked.
     */
    public String getISO639_1FromLocale(final String locale, final boolean upperCase) {
        String language = locale == null ? "" : locale.split("_")[0].toLowerCase(Locale.ROOT);
        return upperCase ? language.toUpperCase(Locale.ROOT) : language;
    }

    /**
     * The market's country code in lower case: "se", "dk" or "no".
     */
    public String getCountryCodeFromLocale() {
        final String locale = getLocale();
        final int separator = locale.indexOf('_');
        return separator >= 0 ? locale.substring(separator + 1).toLowerCase(Locale.ROOT) : "se";
    }

    /**
     * The market's language: "sv", "da" or "nb".
     */
    public String getLanguage() {
        return getISO639_1FromLocale(getLocale(), false);
    }

    /**
     * The market's site: pelviren.se, pelviren.dk or pelviren.no.
     */
    public String getSite() {
        return SITE_PREFIX + getCountryCodeFromLocale();
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModelNumber() {
        return Build.MODEL;
    }
}
