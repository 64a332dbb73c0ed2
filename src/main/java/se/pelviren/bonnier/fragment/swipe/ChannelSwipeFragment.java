/*
 * Hosts a horizontal pager with one SwipePlayerFragment per live channel. While resumed, it
 * fetches the current EPG through the presenter right away and then repeatedly at
 * REFRESH_DATA_INTERVAL. The first usable result builds the pages and jumps to the requested start
 * channel, and later results replace the pages in place. A null result, or a failure before any
 * pages exist, opens LocalPlayerActivity for the start channel and finishes the host activity. A
 * local broadcast from the start page clears that page's first-channel flag, and switches between
 * local and Cast playback are forwarded to the current page.
 */
package se.pelviren.bonnier.fragment.swipe;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.adapter.FragmentTabAdapter;
import se.pelviren.bonnier.auth.UserAccountRepository;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.callbacks.ChannelContract;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.fragment.player.SwipePlayerFragment;
import se.pelviren.bonnier.scheduler.PeriodicRunner;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.model.channel.CurrentChannelEPG;
import se.pelviren.bonnier.player.LocalPlayerActivity;
import se.pelviren.bonnier.presenter.ChannelListPresenter;
import se.pelviren.bonnier.presenter.UserOrdersPresenter;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.viewmodel.epg.EpgListItem;
import se.pelviren.bonnier.account.LoginTokenStore;

public class ChannelSwipeFragment extends BaseFragment implements ChannelContract.CurrentEpgCallback {

    public static final String TAG = "se.pelviren.bonnier.fragment.e.a";
    /**
     * Action shared with SwipePlayerFragment, which broadcasts it after the start channel begins
     * playing; this fragment's receiver filters on it.
     */
    public static final String RESET_FIRST_CHANNEL = "reset_first_channel";
    /**
     * Period passed to PeriodicRunner.start: 15 * 60 = 900.
     */
    private static final int REFRESH_DATA_INTERVAL = 15 * 60;
    private static final int INITIAL_REFRESH_DELAY = 0;

    public static final String SWIPE_START_CHANNEL = "swipe_start_channel";
    public static final String SWIPE_CHANNEL_PROGRAM_ID = "swipe_channel_program_id";
    public static final String SWIPE_CHANNEL_IS_START_OVER = "swipe_channel_is_start_over";

    /**
     * Index of the start channel in the first result; it stays -1 when no video id matches
     * mStartChannelId.
     */
    private int mStartChannelPosition = -1;
    private ViewPager mViewPager;
    private ProgressBar mProgressBar;
    private FragmentTabAdapter mAdapter;
    private ChannelContract.ChannelPresenter mPresenter;
    private String mStartChannelId;
    private int mProgramId;
    private boolean mIsStartOver;
    private SwipePlayerFragment mPlayerFragment;
    /**
     * Page index kept current by onPageSelected; resume and playback switches act on the page at
     * this index.
     */
    private int mCurrentPosition;
    /**
     * Raw list from the first successful fetch. Null or empty means the pages are not built yet,
     * and onCreateView resets it to null so a new view rebuilds them.
     */
    private List<CurrentChannelEPG> mLiveChannelEPGList;
    /**
     * Runs fetchData on the main thread; the lambda returns Unit to fit the Kotlin function type
     * the runner is given.
     */
    private final PeriodicRunner mFetchDataTask = new PeriodicRunner(new Handler(Looper.getMainLooper()), () -> {
        fetchData();
        return Unit.INSTANCE;
    });

    public ChannelSwipeFragment() {
    }

    public static ChannelSwipeFragment newInstance(String channelId, int programId, boolean isStartOver) {
        ChannelSwipeFragment fragment = new ChannelSwipeFragment();
        Bundle args = new Bundle();
        args.putString(SWIPE_START_CHANNEL, channelId);
        args.putInt(SWIPE_CHANNEL_PROGRAM_ID, programId);
        args.putBoolean(SWIPE_CHANNEL_IS_START_OVER, isStartOver);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives as long as
        // the fragment rather than its view.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(mMessageReceiver, new IntentFilter(RESET_FIRST_CHANNEL));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first fetch runs at once (delay 0) and then repeats. onPause cancels it, and
        // onResume starts it again.
        mFetchDataTask.start(REFRESH_DATA_INTERVAL, INITIAL_REFRESH_DELAY);
        // Before the first result arrives the adapter is empty, so this does nothing.
        resumePlayerForChannelSwipe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swiping_channels, container, false);
        mViewPager = view.findViewById(R.id.viewpager);
        mProgressBar = view.findViewById(R.id.progress_bar);
        // Tints the loading spinner, which stays on screen until the first result builds the
        // pages.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.mora),
                android.graphics.PorterDuff.Mode.SRC_ATOP);
        if (getArguments() != null) {
            mStartChannelId = getArguments().getString(SWIPE_START_CHANNEL);
            mProgramId = getArguments().getInt(SWIPE_CHANNEL_PROGRAM_ID);
        }
        // Each new view gets a fresh adapter on the child fragment manager, and clearing the list
        // below makes the next result take the build path.
        mAdapter = new FragmentTabAdapter(getChildFragmentManager());
        mLiveChannelEPGList = null;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View mRootView, Bundle savedInstanceState) {
        super.onViewCreated(mRootView, savedInstanceState);
        PelvirenApplication pelvirenApp = PelvirenApplication.getInstance();
        AppConfig appConfig = pelvirenApp.getAppConfiguration();
        UserSettings userSettings = pelvirenApp.getUserSettings();
        UserAccountRepository accountRepository = pelvirenApp.getAccountRepository();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        ReminderRepository reminderRepository = pelvirenApp.getReminderRepository();
        UserOrdersPresenter userOrdersPresenter = new UserOrdersPresenter(
                accountRepository,
                appConfig,
                userSettings,
                localBroadcastManager,
                reminderRepository);
        // This presenter serves fetchData and is cancelled in onPause.
        mPresenter = new ChannelListPresenter(userOrdersPresenter, userSettings);
        mIsStartOver = getArguments().getBoolean(SWIPE_CHANNEL_IS_START_OVER);
    }

    @Override
    public void onPause() {
        // Stops the timer and asks the presenter to cancel the pending EPG request while paused;
        // onResume restarts the timer, which fetches at once.
        mFetchDataTask.cancel();
        mPresenter.cancelGettingCurrentEPG();
        super.onPause();
    }

    private void fetchData() {
        // The login token is read again on every fetch and passed with the graph client to the
        // presenter, which reports back through onDataSuccess or onDataFailure.
        String loginToken = new LoginTokenStore().retrieveLoginToken(getActivity());
        mPresenter.getCurrentEPG(PelvirenApplication.getInstance().getPelvirenGraphClient(), loginToken, this);
    }

    @Override
    public void onDataSuccess(List<CurrentChannelEPG> itemList) {
        FragmentActivity activity = getActivity();
        // A result that arrives after the fragment has left its activity is dropped.
        if (activity == null) {
            return;
        }

        // A null list falls back to the single-channel player, on any fetch.
        if (itemList == null) {
            handleChannelListDataFailure(activity);
        } else {
            // Keyed by video id in server order. A repeated id keeps its first position but takes
            // the later entry, so ids A, B, A give two pages, A then B, with page A holding the
            // third item.
            LinkedHashMap<String, CurrentChannelEPG> itemMap = new LinkedHashMap<>();
            for (CurrentChannelEPG currentChannelEPG : itemList) {
                itemMap.put(currentChannelEPG.getVideoId(), currentChannelEPG);
            }
            // The first usable result builds one page per key; later results go to
            // updateChannelsData.
            if (isFirstTimeFetchingData()) {
                mLiveChannelEPGList = itemList;
                int i = 0;
                // Each key adds one tab, so i is both the key's index and its adapter position.
                for (String key : itemMap.keySet()) {
                    // Keys are compared without case. If several keys match, the last one becomes
                    // the start channel, and a null start id matches none.
                    if (key.equalsIgnoreCase(mStartChannelId)) {
                        mStartChannelPosition = i;
                    }

                    CurrentChannelEPG currentChannelEPG = itemMap.get(key);
                    if (currentChannelEPG != null) {
                        Target target = createTarget(currentChannelEPG);
                        SwipePlayerFragment swipePlayerFragment = SwipePlayerFragment.newInstance(target,
                                currentChannelEPG, mProgramId, mIsStartOver);
                        if (mStartChannelPosition == i) {
                            Log.d(TAG, "First channel to load is: " + mStartChannelPosition + " " + target.getTitle());
                            swipePlayerFragment.setIsFirstChannelToLoad(true);
                        }
                        mAdapter.addTab(swipePlayerFragment, key);
                    }
                    i++;
                }
                // Keeps one page alive on each side of the current page.
                mViewPager.setOffscreenPageLimit(1);
                mViewPager.setAdapter(mAdapter);
                // If the start channel was not found, index 0 is used for resume and playback
                // switches.
                mCurrentPosition = Math.max(mStartChannelPosition, 0);
                if (mAdapter.getCount() > 0) {
                    mPlayerFragment = (SwipePlayerFragment) mAdapter.getItem(mCurrentPosition);
                }
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    // Previous position plus offset, starting at 0; each scroll callback compares
                    // against it to tell the direction.
                    float sumPositionAndPositionOffset;

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        float mSumPositionAndPositionOffset = position + positionOffset;
                        // A growing sum reads as Left and anything else as Right: going from 2.0
                        // to 2.3 sends Left, and from 2.3 to 2.1 sends Right. One event goes out
                        // per scroll callback, named after the page at position.
                        String direction = (mSumPositionAndPositionOffset > sumPositionAndPositionOffset) ? "Left" : "Right";
                        String channelName = ((SwipePlayerFragment) mAdapter.getItem(position)).getChannelName();

                        GtmAnalytics.sendChannelSwipeEvent(PelvirenApplication.getDataLayer(), direction, channelName);
                        sumPositionAndPositionOffset = mSumPositionAndPositionOffset;
                    }

                    @Override
                    public void onPageSelected(int position) {
                        mCurrentPosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                mViewPager.setCurrentItem(mStartChannelPosition);
                // The spinner is swapped for the pager only after the pages exist.
                mProgressBar.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
            } else {
                updateChannelsData(itemMap);
            }
        }
    }

    private boolean isFirstTimeFetchingData() {
        // An empty list counts as not built, so after an empty first result the next fetch tries
        // the build path again.
        return mLiveChannelEPGList == null || (mLiveChannelEPGList.isEmpty());
    }

    /**
     * Replaces pages by index in the new key order, not by video id. The fresh pages carry no
     * first-channel flag, so none of them starts playing from onCreateView.
     */
    private void updateChannelsData(LinkedHashMap<String, CurrentChannelEPG> itemMap) {
        int i = 0;
        for (String key : itemMap.keySet()) {
            CurrentChannelEPG currentChannelEPG = itemMap.get(key);
            if (currentChannelEPG != null) {
                Target target = createTarget(currentChannelEPG);
                SwipePlayerFragment swipePlayerFragment = SwipePlayerFragment.newInstance(target,
                        currentChannelEPG, mProgramId, mIsStartOver);
                mAdapter.updateFragmentAtPosition(i, swipePlayerFragment);
            }
            i++;
        }
    }

    /**
     * Re-reads the current page from the adapter so the cached player fragment follows swipes.
     */
    private void resumePlayerForChannelSwipe() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mPlayerFragment = (SwipePlayerFragment) mAdapter.getItem(mCurrentPosition);
            if (mPlayerFragment != null) {
                mPlayerFragment.resumePlayerForChannelSwipe();
            }
        }
    }

    /**
     * Forwards a switch between local and Cast playback to the current page; it does nothing until
     * pages exist.
     */
    public void updatePlayback(boolean shouldUseLocalPlayer) {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mPlayerFragment = (SwipePlayerFragment) mAdapter.getItem(mCurrentPosition);
            if (mPlayerFragment != null) {
                mPlayerFragment.updatePlayback(shouldUseLocalPlayer);
            }
        }
    }

    /**
     * Builds a linear-channel Target from the EPG list item's live video id and title. The channel
     * logo is added as the category icon, and the other fields are left null, empty or false.
     */
    private Target createTarget(CurrentChannelEPG currentChannelEPG) {
        AppConfig appConfig = PelvirenApplication.getInstance().getAppConfiguration();
        EpgListItem epgListItem = EpgListItem.Companion.from(appConfig, currentChannelEPG);
        return new Target(TargetType.LINEAR_CHANNEL.getValue(),
                null, epgListItem.getLiveVideoId(), epgListItem.getTitle(), null, null,
                "", "", false, false)
                .copyWithCategoryIcon(epgListItem.getChannelLogoUrl());
    }

    /**
     * Fallback when the channel list cannot be used: it opens LocalPlayerActivity on the start
     * channel as a linear channel, applies the slide transition right after startActivity, and
     * finishes the host activity.
     */
    private void handleChannelListDataFailure(Activity activity) {
        Intent callbackIntent = new Intent(activity, LocalPlayerActivity.class);
        callbackIntent.putExtra("intent_asset_type",
                TargetType.LINEAR_CHANNEL.getValue());
        callbackIntent.putExtra("intent_asset_video_id", mStartChannelId);
        callbackIntent.putExtra("intent_is_channel", true);
        startActivity(callbackIntent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.finish();
    }

    @Override
    public void onDataFailure() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (isFirstTimeFetchingData()) {
            handleChannelListDataFailure(activity);
        }
    }

    // Clears the first-channel flag once the start channel has begun playing.
    protected final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the activity and the adapter size before clearing the flag on the start page,
            // so later recreations of that page's view do not start playing on their own.
            if (getActivity() != null && mAdapter != null && mAdapter.getCount() > mStartChannelPosition) {
                SwipePlayerFragment fragment = (SwipePlayerFragment) mAdapter.getItem(mStartChannelPosition);
                if (fragment != null) {
                    fragment.setIsFirstChannelToLoad(false);
                }
            }
        }
    };
}
