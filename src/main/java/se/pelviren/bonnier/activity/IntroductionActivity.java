/*
 * Shows the intro pager, unless the intro was already shown or the device runs below Lollipop, in
 * which case it forwards straight to NavigationActivity. Users whose region is "sv_SE" get four
 * pages; every other region gets three, without the second title and text and with a different
 * second image. The forwarded launch URI is read in onCreate and passed on by every route to
 * NavigationActivity. Both the final button and the close button save the intro as shown, which
 * makes later launches skip the pager.
 */
package se.pelviren.bonnier.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.ui.intro.IntroActivity;
import se.pelviren.bonnier.ui.intro.IntroPageFragment;

public class IntroductionActivity extends IntroActivity {

    private static final int SWEDEN_INTRO_SIZE = 4;
    private static final int DENMARK_INTRO_SIZE = 3;

    AppConfig mAppConfiguration;
    private String mDeepLinkingUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        mAppConfiguration = PelvirenApplication.getInstance().getAppConfiguration();

        // Read before super.onCreate, so the URI is already set whichever path leads to
        // NavigationActivity.
        if (getIntent() != null && getIntent().hasExtra(ConfigurationActivity.EXTERNAL_INTENT_URI)) {
            mDeepLinkingUrl = getIntent().getStringExtra(ConfigurationActivity.EXTERNAL_INTENT_URI);
        }

        super.onCreate(savedInstanceState);

        // skip the introduction when it was already shown or is not supported
        if (mAppConfiguration.getIntroductionShown() || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(this, NavigationActivity.class);
            if (!TextUtils.isEmpty(mDeepLinkingUrl)) {
                intent.putExtra(ConfigurationActivity.EXTERNAL_INTENT_URI, mDeepLinkingUrl);
            }
            startActivity(intent);
            finish();
        }

        final DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();
        if (DeviceInfo.DeviceType.mob == deviceInfo.getDeviceType()) {
            // Phones are held in portrait, rotating only between the two portrait directions;
            // other device types keep the default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public Collection<Fragment> generatePages(Bundle savedInstanceState) {
        final ArrayList<Fragment> pages = new ArrayList<>();

        final UserSettings userSettings = PelvirenApplication.getInstance().getUserSettings();
        // Starts at the three-page size; only a region matching "sv_SE" ignoring case, such as
        // "SV_se", raises it to four, while null or any other value keeps three.
        int introSize = DENMARK_INTRO_SIZE;
        int[] titleArray, textArray;
        int[] imageArray;
        if ("sv_SE".equalsIgnoreCase(userSettings.getUserRegion())) {
            titleArray = new int[]{R.string.intro_screen_1_title, R.string.intro_screen_2_title, R.string.intro_screen_3_title, R.string.intro_screen_4_title};
            textArray = new int[]{R.string.intro_screen_1_text, R.string.intro_screen_2_text, R.string.intro_screen_3_text, R.string.intro_screen_4_text};
            imageArray = new int[]{R.drawable.ic_intro_1, R.drawable.ic_intro_2, R.drawable.ic_intro_3, R.drawable.ic_intro_4};
            introSize = SWEDEN_INTRO_SIZE;
        } else {
            titleArray = new int[]{R.string.intro_screen_1_title, R.string.intro_screen_3_title, R.string.intro_screen_4_title};
            textArray = new int[]{R.string.intro_screen_1_text, R.string.intro_screen_3_text, R.string.intro_screen_4_text};
            imageArray = new int[]{R.drawable.ic_intro_1, R.drawable.ic_intro_5, R.drawable.ic_intro_4};
        }

        Fragment fragment;
        // introSize must match the array lengths, four in the "sv_SE" branch and three otherwise,
        // or getString would read past the end of the arrays.
        for (int i = 0; i < introSize; i++) {
            IntroPageFragment introPageFragment = IntroPageFragment.newInstance();
            introPageFragment.setTitle(getString(titleArray[i]));
            introPageFragment.setText(getString(textArray[i]));
            // Every page's bitmap is decoded here, while the pages are built, before any page is
            // shown.
            introPageFragment.setImage(BitmapFactory.decodeResource(getResources(), imageArray[i]));
            fragment = introPageFragment;
            pages.add(fragment);
        }
        return pages;
    }

    @Override
    public void openFinalButtonDestinationActivity() {
        // Reached from the last page's button; the deep link is forwarded only when it is
        // non-empty.
        final Intent intent = new Intent(this, NavigationActivity.class);
        if (!TextUtils.isEmpty(mDeepLinkingUrl)) {
            intent.putExtra(ConfigurationActivity.EXTERNAL_INTENT_URI, mDeepLinkingUrl);
        }
        //Save that the introduction page has been shown
        mAppConfiguration.saveIntroductionShown(true);
        startActivity(intent);
        finish();
    }

    @Override
    public void openCloseButtonDestinationActivity() {

        // Behaves the same as the final button, so closing early also marks the intro as shown.
        final Intent intent = new Intent(this, NavigationActivity.class);
        if (!TextUtils.isEmpty(mDeepLinkingUrl)) {
            intent.putExtra(ConfigurationActivity.EXTERNAL_INTENT_URI, mDeepLinkingUrl);
        }
        //Save that the introduction page has been shown
        mAppConfiguration.saveIntroductionShown(true);
        startActivity(intent);
        finish();
    }
}
