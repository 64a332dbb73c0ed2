/*
 * Shows a kids series detail screen as a grid list. Each onResume asks ContentDetailPresenter to
 * fetch the series for the id taken from the fragment arguments, and onPause cancels that fetch.
 * The result comes back through the callbacks: on success the fragment builds a flat list of a
 * description header, one header per season and that season's episodes, hands it to the adapter,
 * then scrolls toward the personalized episode. Tapping a playable episode reaches onPlay, which
 * opens LocalPlayerActivity. A broadcast receiver, registered from onStart to onStop, shows or
 * hides a sticky no-connection bar.
 */
package se.pelviren.bonnier.fragment.kids;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

import com.apollographql.apollo.ApolloClient;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.adapter.KidsDetailAdapter;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.AssetFetchContract;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.content.EpisodeAsset;
import se.pelviren.bonnier.model.content.SeriesAsset;
import se.pelviren.bonnier.player.LocalPlayerActivity;
import se.pelviren.bonnier.presenter.ContentDetailPresenter;
import se.pelviren.bonnier.ui.decoration.HorizontalMarginDecoration;
import se.pelviren.bonnier.ui.recycler.KidsLayoutManager;
import se.pelviren.bonnier.util.DateTimeUtils;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;
import se.pelviren.bonnier.viewmodel.detail.EpisodeOfSeasonViewModel;
import se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel;
import se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderDescriptionViewModel;
import se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderViewModel;
import se.pelviren.bonnier.views.Toasts;

public class KidsDetailFragment extends BaseFragment implements AssetFetchContract.SeriesDetailCallback, BaseDetailViewModel.DetailClickListener {
    public static final String TAG = "b";
    public static final String ARGS_TARGET = "args_target";
    /**
     * Milliseconds that scrollToNextEpisodeInTheList waits after the content becomes visible
     * before it searches the list and scrolls.
     */
    public static final int DELAY_BEFORE_SCROLLING = 100;
    /**
     * Video id of the series' own target, set on each successful fetch; an empty string when the
     * series has no target, which turns the auto-scroll off.
     */
    private String mPersonalizedTargetId;

    private Activity mActivity;
    private View mContentContainer;
    private View mRetryFrame;
    private ProgressBar mProgressBar;
    /**
     * Looked up lazily by initMessageView and cleared in onCreateView, so a recreated view
     * hierarchy is searched again instead of reusing a view from the old one.
     */
    private View mStickyView;

    private KidsDetailAdapter mKidsDetailListAdapter;
    /**
     * Built in onSeriesDetailDataSuccess and null before the first success; the scroll reads it,
     * which it can because it runs only after a success.
     */
    private List<Object> mListItems;
    private SeriesAsset mSeriesAsset;

    private RecyclerView.SmoothScroller mSmoothScroller;
    private se.pelviren.bonnier.ui.recycler.KidsLayoutManager mGridLayoutManager;

    private View mRootView;
    /**
     * Created at field initialization, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler mScrollHandler = new Handler();
    private ContentDetailPresenter mPresenter = new ContentDetailPresenter();

    private String mVideoId;

    /**
     * Stores the target under ARGS_TARGET; onCreateView later copies it into mVideoId, which
     * fetchData sends to the presenter.
     */
    public static KidsDetailFragment newInstance(String target) {
        KidsDetailFragment fragment = new KidsDetailFragment();

        // Supply the target as an argument.
        Bundle args = new Bundle();
        args.putString(ARGS_TARGET, target);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance and its fields, such as the presenter and the list, survive configuration
        // changes while onCreateView rebuilds the views.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the fetch runs on every resume, coming back from the player reloads the series
        // and rebuilds the list.
        fetchData();
    }

    /**
     * Also used by the retry button; passes this fragment as the callback, so the result arrives
     * in onSeriesDetailDataSuccess or onSeriesDetailDataFailure.
     */
    public void fetchData() {
        List<String> productGroupIds = PelvirenApplication.getInstance().getUserSettings().getListOfProductGroupIds();
        ApolloClient client = PelvirenApplication.getInstance().getPelvirenGraphClient();
        mPresenter.fetchSeries(client, mVideoId, productGroupIds, this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mActivity = getActivity();

        mRootView = inflater.inflate(R.layout.fragment_kids_detail, container, false);
        // Needed because the retained instance can still hold the sticky view from a previous
        // hierarchy.
        mStickyView = null;

        Toolbar toolbar = mRootView.findViewById(R.id.content_detail_toolbar);
        if (mActivity != null) {
            ((ContentDetailActivity) mActivity).initToolbar(toolbar);
            // The title stays blank until setupToolbar sets it to the series title once data
            // arrives.
            mActivity.setTitle("");
        }

        if (null != getArguments()) {
            // mVideoId stays null when the fragment was created without arguments.
            mVideoId = getArguments().getString(ARGS_TARGET);
        }

        mContentContainer = mRootView.findViewById(R.id.contentContainer);
        mRetryFrame = mRootView.findViewById(R.id.retry_frame);
        mProgressBar = mRootView.findViewById(R.id.progress_bar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.mora), PorterDuff.Mode.SRC_ATOP);

        RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
        // Starts empty; onSeriesDetailDataSuccess replaces its data through setData.
        mKidsDetailListAdapter = new KidsDetailAdapter(new ArrayList<>());

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        int spanCount = getResources().getInteger(R.integer.cdp_span_count);

        mGridLayoutManager = createLayoutManager(spanCount);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.setAdapter(mKidsDetailListAdapter);
        recyclerView.addItemDecoration(new HorizontalMarginDecoration(getActivity()));

        // SNAP_TO_START puts the target episode at the top of the list rather than just bringing
        // it into view.
        mSmoothScroller = new LinearSmoothScroller(mActivity) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        mRootView.findViewById(R.id.retry_button).setOnClickListener(v -> fetchData());

        // Covers the state at creation time; later changes arrive through
        // mConnectivityMessageReceiver.
        if (!PelvirenApplication.getInstance().getConnectivityHelper().isNetworkConnected()) {
            postNoConnectivityMessage();
        }

        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        registerToConnectivityChanges(getActivity(), mConnectivityMessageReceiver);
    }

    /**
     * Posts to the main looper so the receiver can call it; the isAdded and activity checks matter
     * because the posted runnable can run after the fragment has detached.
     */
    protected void postNoConnectivityMessage() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            initMessageView();

            if (mStickyView != null) {
                if (isAdded() && getActivity() != null) {
                    mStickyView.setVisibility(View.VISIBLE);
                    TextView msg = mStickyView.findViewById(R.id.message_txt);
                    msg.setText(getString(R.string.sticky_no_connection));
                }
            }
        });
    }

    /**
     * Any status other than "action_network_available", including a missing extra, shows the
     * no-connection bar.
     */
    protected BroadcastReceiver mConnectivityMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null) {
                String message = intent.getStringExtra("network_connectivity_status");

                if ("action_network_available".equals(message)) {
                    hideStickyMessage();
                } else {
                    postNoConnectivityMessage();
                }
            }
        }
    };

    /**
     * Hides only a bar that was already looked up; if it was never shown there is nothing to hide.
     */
    private void hideStickyMessage() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (mStickyView != null) {
                mStickyView.setVisibility(View.GONE);
            }
        });
    }

    private void initMessageView() {
        if (mStickyView == null && mRootView != null) {
            mStickyView = mRootView.findViewById(R.id.top_message_container);
        }
    }

    /**
     * On tablets, EpisodeViewModel items take cdp_episode_item_span columns while every other item
     * spans the full width. For example, with a span count of 6 and an episode span of 3, two
     * episodes share a row under a full-width season header.
     */
    protected KidsLayoutManager createLayoutManager(final int spanCount) {
        KidsLayoutManager layoutManager = new KidsLayoutManager(getActivity(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = mKidsDetailListAdapter.getItem(position);
                if (PelvirenApplication.getInstance().getDeviceInfo().getDeviceType().equals(DeviceInfo.DeviceType.tab) && item instanceof EpisodeViewModel) {
                    return getResources().getInteger(R.integer.cdp_episode_item_span);
                }
                return spanCount;
            }
        });
        return layoutManager;
    }

    /**
     * Requires mSeriesAsset, so it is called only from the success callback.
     */
    private void setupToolbar() {
        Toolbar toolbar = mRootView.findViewById(R.id.content_detail_toolbar);
        if (mActivity != null) {
            ((ContentDetailActivity) mActivity).initToolbar(toolbar);
            mActivity.setTitle(mSeriesAsset.getTitle());
        }
    }

    /**
     * The mRootView check keeps the view updates from running before onCreateView has set up the
     * views.
     */
    public void showEmptyLayout() {
        if (getActivity() != null) {
            Toasts.createErrorToast(getActivity(), getResources().getString(R.string.cdp_load_error), false).show();
        }
        if (mRootView != null) {
            mProgressBar.setVisibility(View.GONE);
            mContentContainer.setVisibility(View.GONE);
            mRetryFrame.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Keeps a late result from arriving while the fragment is not resumed.
        mPresenter.cancelFetchingSeries();
    }

    /**
     * true reveals the list and starts the auto-scroll; false brings the spinner back, as onPlay
     * does when the player opens, until the next fetch completes.
     */
    public void showContentUI(boolean state) {
        if (mRootView != null) {
            mProgressBar.setVisibility(state ? View.GONE : View.VISIBLE);
            mRetryFrame.setVisibility(View.GONE);
            mContentContainer.setVisibility(state ? View.VISIBLE : View.GONE);

            if (state) {
                scrollToNextEpisodeInTheList();
            }
        }
    }

    /**
     * Walks the list and scrolls to the first episode whose video id matches
     * mPersonalizedTargetId, skipping the first episode in the list. For example, if the target is
     * the first episode of season 1, nothing matches and the list stays at the top; if it is the
     * fourth episode, the list scrolls so that episode sits at the top.
     */
    private void scrollToNextEpisodeInTheList() {
        mScrollHandler.postDelayed(() -> {
            if (!TextUtils.isEmpty(mPersonalizedTargetId)) {
                boolean isFoundFirst = false;
                for (int i = 0; i < mListItems.size(); i++) {
                    boolean isEpisode = mListItems.get(i) instanceof EpisodeViewModel;
                    // The first episode in the list is never scrolled to.
                    boolean checkHere = true;
                    if (!isFoundFirst && isEpisode) {
                        isFoundFirst = true;
                        checkHere = false;
                    }
                    if (checkHere && isEpisode) {
                        if (mPersonalizedTargetId.equals(((EpisodeViewModel) mListItems.get(i)).getTarget().getVideoId())) {
                            mSmoothScroller.setTargetPosition(i);
                            mGridLayoutManager.startSmoothScroll(mSmoothScroller);
                            // Returning stops the loop, so only the first match is used.
                            return;
                        }
                    }
                }
            }
        }, DELAY_BEFORE_SCROLLING);
    }

    @Override
    public void onPlay(Target target, float resumePoints) {
        if (getActivity() != null) {
            startPlayer(target, (int) resumePoints);
            showContentUI(false);
        }
    }

    /**
     * A null target is ignored; the series id extra carries target.getId().
     */
    public void startPlayer(Target target, int resumePoint) {
        if (target != null) {
            Activity activity = getActivity();
            Intent intent = new Intent(activity, LocalPlayerActivity.class);
            intent.putExtra("intent_asset_type",            target.getType());
            intent.putExtra("intent_asset_video_id",        target.getVideoId());
            intent.putExtra("intent_asset_title",           target.getTitle());
            intent.putExtra("intent_extra_video_position",  resumePoint);
            intent.putExtra("intent_asset_series_id",       target.getId());
            startActivity(intent);
        }
    }

    /**
     * The remaining click actions do nothing on this screen.
     */
    @Override
    public void onShare(String s) {}

    @Override
    public void onRemind(View v, Target target, boolean enabled) {}

    @Override
    public void onFavorite(View v, String name, String target, boolean favoriteOn, String title) {
    }

    @Override
    public void onImdbClick(String imdbUrl) {}

    @Override
    public void onBuyPpv(String action, Target target) {}

    @Override
    public void onUpgradeSubscription(String action, Target target) {}


    @Override
    public void onSeriesDetailDataSuccess(SeriesAsset series) {
        if (getActivity() != null) {
            mSeriesAsset = series;
            mPersonalizedTargetId = series.getTarget() != null ? series.getTarget().getVideoId() : "";

            setupToolbar();

            // A fresh list on each success, so a refetch on resume replaces the items instead of
            // appending to them.
            mListItems = new ArrayList<>();
            mListItems.add(new KidsDetailHeaderDescriptionViewModel(mSeriesAsset.getDescription()));

            Map<Integer, List<EpisodeAsset>> episodes = series.getSeasonNumberToEpisodes();
            // Season headers follow the key iteration order of the returned map, each labeled with
            // the season string and number.
            for (Integer sNum : episodes.keySet()) {
                StringBuffer title = new StringBuffer();
                title.append(getString(R.string.cdp_title_season)).append(" ").append(sNum);
                mListItems.add(new KidsDetailHeaderViewModel(title.toString()));
                addSeasonWithEpisodes(episodes.get(sNum));
            }
            mKidsDetailListAdapter.setData(mListItems);

            showContentUI(true);

            // The page-view event is sent only after a successful load that reached this point,
            // never on failure.
            GtmAnalytics.sendKidsContentDetailPageViewEvent(PelvirenApplication.getDataLayer(), series.getVideoId(), series.getTitle());
        }
    }

    @Override
    public void onSeriesDetailDataFailure() {
        if (getActivity() != null) {
            showEmptyLayout();
        }
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, pairing with the registration in onStart.
        unRegisterToConnectivityChanges(getActivity(), mConnectivityMessageReceiver);
        super.onStop();
    }

    /**
     * Validate.isTrue throws IllegalArgumentException for any episode whose series id differs from
     * the loaded series, which aborts building the whole list.
     */
    private void addSeasonWithEpisodes(List<EpisodeAsset> episodes) {
        for (EpisodeAsset episode : episodes) {
            Validate.isTrue(StringUtils.equals(episode.getSeriesId(), mSeriesAsset.getId()));

            // Episodes that start in the future, judged with the configured time offset, get an
            // EpisodeOfSeasonViewModel with no click listener from this fragment; the others get
            // an EpisodeViewModel wired to onPlay through this fragment.
            if (DateTimeUtils.isFuture(PelvirenApplication.getInstance().getAppConfiguration().getRealityTimeDiff(), episode.getStartTime())) {
                EpisodeOfSeasonViewModel vm = new EpisodeOfSeasonViewModel(getActivity());
                vm.update(episode);

                mListItems.add(vm);
            } else {
                EpisodeViewModel vm = new EpisodeViewModel(getActivity());
                vm.update(episode);
                vm.setOnDetailClickListener(this);
                mListItems.add(vm);
            }
        }
    }
}
