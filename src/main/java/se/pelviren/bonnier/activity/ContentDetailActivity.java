/*
 * Hosts a single content detail fragment chosen from two string extras: the target type decides
 * the fragment and the target string is passed to that fragment's newInstance. Series and episode
 * types, scripted or unscripted, open the kids detail page for a kid profile and the series page
 * otherwise. Live event and sport types open the sport page, and every other type, including a
 * missing one, opens the movie page. Each add method looks up its fragment by tag first, so an
 * activity recreated with its fragment restored does not get a second copy. Back and the toolbar
 * up button both finish the activity.
 */
package se.pelviren.bonnier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.base.BaseActivity;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.fragment.contentdetail.MovieDetailFragment;
import se.pelviren.bonnier.fragment.contentdetail.SeriesDetailFragment;
import se.pelviren.bonnier.fragment.contentdetail.SportDetailFragment;
import se.pelviren.bonnier.fragment.kids.KidsDetailFragment;
import se.pelviren.bonnier.model.TargetType;

/**
 * Final activity for content
 * It shows a movie, series, kids or sport detail page depending on the targetType
 */
public class ContentDetailActivity extends BaseActivity {

    public static final String INTENT_KEY_TARGET = "intent_key_target";
    public static final String INTENT_KEY_TARGET_TYPE = "intent_key_target_type";
    private Intent mIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        mIntent = getIntent();

        String targetBundle = getTargetBundle();
        String targetType = getTargetType();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each comparison is case-insensitive and false for a null type, so a missing extra ends
        // in the movie branch.
        if (TargetType.SERIES.getValue().equalsIgnoreCase(targetType)
                || TargetType.EPISODE.getValue().equalsIgnoreCase(targetType)
                || TargetType.UNSCRIPTED_SERIES.getValue().equalsIgnoreCase(targetType)
                || TargetType.UNSCRIPTED_EPISODE.getValue().equalsIgnoreCase(targetType)) {

            // The profile is read when the page opens, so the same series target opens the kids
            // page under a kid profile and the series page under any other profile.
            final UserSettings userSettings = PelvirenApplication.getInstance().getUserSettings();
            if (userSettings.isKidProfile()) {
                addKidsDetailFragment(fragmentManager, targetBundle);
            }  else {
                addSeriesDetailFragment(fragmentManager, targetBundle);
            }
        } else if (TargetType.LIVE_EVENT.getValue().equalsIgnoreCase(targetType) || TargetType.SPORT.getValue().equalsIgnoreCase(targetType)) {
            addSportDetailFragment(fragmentManager, targetBundle);
        } else {
            addMovieDetailFragment(fragmentManager, targetBundle);
        }
    }

    private String getTargetBundle() {
        // Returns null when there is no intent or the extra is absent; the null is passed on
        // unchanged to the fragment factory.
        return mIntent != null && mIntent.hasExtra(INTENT_KEY_TARGET) ? mIntent.getStringExtra(INTENT_KEY_TARGET) : null;
    }

    private String getTargetType() {
        return mIntent != null && mIntent.hasExtra(INTENT_KEY_TARGET_TYPE) ? mIntent.getStringExtra(INTENT_KEY_TARGET_TYPE) : null;

    }

    private void addSportDetailFragment(FragmentManager fragmentManager, String targetBundle) {
        // A fragment found under this tag means the fragment manager already restored it, so
        // nothing is pushed.
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(SportDetailFragment.TAG);
        if (fragment == null) {
            setTheme(R.style.AppTheme);
            pushFragment(R.id.content_frame, SportDetailFragment.newInstance(targetBundle), SportDetailFragment.TAG, false, false, true);
        }
    }

    private void addMovieDetailFragment(FragmentManager fragmentManager, String targetBundle) {
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(MovieDetailFragment.TAG);
        if (fragment == null) {
            setTheme(R.style.AppTheme);
            pushFragment(R.id.content_frame, MovieDetailFragment.newInstance(targetBundle), MovieDetailFragment.TAG, false, false, true);
        }
    }

    private void addSeriesDetailFragment(FragmentManager fragmentManager, String targetBundle) {
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(SeriesDetailFragment.TAG);
        if (fragment == null) {
            setTheme(R.style.AppTheme);
            pushFragment(R.id.content_frame, SeriesDetailFragment.newInstance(targetBundle), SeriesDetailFragment.TAG, false, false, true);
        }
    }

    private void addKidsDetailFragment(FragmentManager fragmentManager, String targetBundle) {
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(KidsDetailFragment.TAG);
        if (fragment == null) {
            setTheme(R.style.AppTheme);
            pushFragment(R.id.content_frame, KidsDetailFragment.newInstance(targetBundle), KidsDetailFragment.TAG, false, false, true);
        }
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_content_details_options;
    }

    @Override
    protected int getMediaRouteMenuItemId() {
        return R.id.media_route_menu_item;
    }

    public Toolbar initToolbar(Toolbar toolbar) {
        // Public so hosted fragments can hand over their toolbar; the options menu is rebuilt
        // against the new action bar right after it is set.
        setSupportActionBar(toolbar);

        invalidateOptionsMenu();

        if (getSupportActionBar() != null) {
            //Used for the navigation button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        return toolbar;
    }

    @Override
    public void onBackPressed() {
        finish();
        // The slide animation is applied to this finish, so leaving by Back animates differently
        // from leaving through the up button.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu selections are consumed here, not only the up
        // button.
        return true;
    }
}
