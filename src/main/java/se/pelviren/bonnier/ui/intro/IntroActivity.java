package se.pelviren.bonnier.ui.intro;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.pelviren.bonnier.R;

/**
 * Base of an introduction: the pages from generatePages in a pager with a page indicator, a skip
 * button, a next button and, on the last page, a done button. Skip calls
 * openCloseButtonDestinationActivity and done calls openFinalButtonDestinationActivity.
 */
public abstract class IntroActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private View mSkipButton;
    private View mNextButton;
    private View mDoneButton;
    private int mPageCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        mViewPager = findViewById(R.id.intro_view_pager);
        mSkipButton = findViewById(R.id.intro_skip_button);
        mNextButton = findViewById(R.id.intro_next_button);
        mDoneButton = findViewById(R.id.intro_done_button);

        final List<Fragment> pages = new ArrayList<>(generatePages(savedInstanceState));
        mPageCount = pages.size();
        mViewPager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager(), pages));
        final TabLayout indicator = findViewById(R.id.intro_page_indicator);
        indicator.setupWithViewPager(mViewPager, true);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButtons(position);
            }
        });
        mSkipButton.setOnClickListener(v -> openCloseButtonDestinationActivity());
        mNextButton.setOnClickListener(v -> mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true));
        mDoneButton.setOnClickListener(v -> openFinalButtonDestinationActivity());
        updateButtons(mViewPager.getCurrentItem());
    }

    /**
     * The last page shows done in place of next and skip.
     */
    private void updateButtons(int position) {
        final boolean lastPage = position >= mPageCount - 1;
        mSkipButton.setVisibility(lastPage ? View.INVISIBLE : View.VISIBLE);
        mNextButton.setVisibility(lastPage ? View.GONE : View.VISIBLE);
        mDoneButton.setVisibility(lastPage ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the pages, in the order shown. Called on every onCreate; after a recreation the
     * restored pages are shown instead of the new ones.
     */
    public abstract Collection<Fragment> generatePages(Bundle savedInstanceState);

    /**
     * Called by the done button on the last page.
     */
    public abstract void openFinalButtonDestinationActivity();

    /**
     * Called by the skip button.
     */
    public abstract void openCloseButtonDestinationActivity();

    private static final class IntroPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mPages;

        IntroPagerAdapter(FragmentManager fragmentManager, List<Fragment> pages) {
            super(fragmentManager);
            mPages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return mPages.get(position);
        }

        @Override
        public int getCount() {
            return mPages.size();
        }
    }
}
