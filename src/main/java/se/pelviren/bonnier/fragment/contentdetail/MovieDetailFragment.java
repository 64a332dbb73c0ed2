/*
 * Shows a movie's detail page by fetching one movie asset and rendering it as a hero image plus a
 * recycler list of sections. On every resume it asks the content presenter for the movie by video
 * id and the user's product group ids, with this fragment as the MovieDetailCallback, and it
 * cancels that fetch on pause. A non-null result is kept in mMovieAsset, handed to the base class,
 * turned into a hero view model and a section list by the nested SectionFactory, and then reported
 * to analytics. A null result or a failure shows the empty layout instead. mMovieAsset also
 * decides, through getContentDetail, whether content is shown while a new fetch runs.
 */
package se.pelviren.bonnier.fragment.contentdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.AssetFetchContract.MovieDetailCallback;
import se.pelviren.bonnier.model.ContentItem;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.model.content.MovieAsset;
import se.pelviren.bonnier.ui.recycler.SectionAdapter;
import se.pelviren.bonnier.ui.recycler.SectionAdapter.Section;
import se.pelviren.bonnier.ui.viewholder.HeroImageViewHolder;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.viewmodel.ListTarget;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel.DetailClickListener;
import se.pelviren.bonnier.viewmodel.detail.MovieDetailViewModel;
import se.pelviren.bonnier.viewmodel.detail.TitleItem;

/**
 * Fragment class showing the movie detail page
 */
@SuppressWarnings({"unchecked", "WeakerAccess"})
public final class MovieDetailFragment extends ContentDetailFragment implements MovieDetailCallback {

    // Filled by the attach callbacks and handed to each SectionFactory, which passes them into
    // every view model it builds.
    private Activity mActivity;
    private LoginTokenStore mUserInfo;

    private HeroImageViewHolder mMovieLandscapeImageViewHolder;

    private MovieAsset mMovieAsset;

    // Puts the video id into the arguments bundle under the key "args_target".
    public static MovieDetailFragment newInstance(String videoId) {
        final Bundle args = new Bundle();

        args.putString("args_target", videoId);
        final MovieDetailFragment fragment = new MovieDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first because the lines below use the recycler view and root view fields of the
        // base class; this method returns mRootView, not the value from super.
        super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView.addItemDecoration(onCreateContentDetailItemDecoration(getActivity()));
        final View heroLayout = mRootView.findViewById(R.id.hero_layout);
        // The hero holder must exist before any fetch result arrives, because populatePageWithData
        // calls setup on it.
        mMovieLandscapeImageViewHolder = new HeroImageViewHolder(heroLayout);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Content stays visible on resume only if an asset from an earlier fetch is still held;
        // the data is fetched again on every resume either way.
        showContentUI(getContentDetail() != null);
        fetchData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // spanCount is the full row width; createLayoutManager gives it to headers and to most
        // sections.
        final int spanCount = getResources().getInteger(R.integer.cdp_span_count);
        // The adapter is assigned before the layout manager is built, because createLayoutManager
        // reads it through getAdapter.
        if (getActivity() != null) {
            mAdapter = onCreateAdapter(getActivity());
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(createLayoutManager(spanCount));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both attach overrides set the same two fields; this one uses getActivity rather than the
        // given context.
        mActivity = getActivity();
        mUserInfo = new LoginTokenStore();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity overload assigns the fields only below API 23 (M).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mActivity = activity;
            mUserInfo = new LoginTokenStore();
        }
    }

    @Override
    protected void fetchData() {
        // The user's product group ids go to the presenter with the video id, and the result comes
        // back through onMovieDetailDataSuccess or onMovieDetailDataFailure.
        List<String> IDs = PelvirenApplication.getInstance().getUserSettings().getListOfProductGroupIds();

        mContentPresenter.fetchMovie(PelvirenApplication.getInstance().getPelvirenGraphClient(), mVideoId, IDs, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded because the presenter may be null; onResume starts a fresh fetch after a pause.
        if (mContentPresenter != null) {
            mContentPresenter.cancelFetchingMovie();
        }
    }

    @SuppressWarnings("SameParameterValue")
    @Override
    protected GridLayoutManager createLayoutManager(final int spanCount) {
        final SectionAdapter adapter = getAdapter();
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        // Headers and most sections fill the whole row, while each cell of an item_cdp_target
        // section takes cdp_span_similar_asset columns; for example, with a span count of 4 and a
        // similar-asset span of 2, two targets share a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.isPositionHeader(position)) {
                    return spanCount;
                }

                final SectionAdapter.Section section = adapter.getSection(position);
                // A null section is treated like any other layout and takes the full row.
                if (section != null && section.getLayoutId() == R.layout.item_cdp_target) {
                    return getResources().getInteger(R.integer.cdp_span_similar_asset);
                } else {
                    return spanCount;
                }
            }
        });
        return layoutManager;
    }

    @Override
    protected ContentItem getContentDetail() {
        return mMovieAsset;
    }

    @Override
    public void onMovieDetailDataSuccess(MovieAsset movieAsset) {
        // Results that arrive after the fragment has detached are ignored, so no view is touched
        // without an activity.
        if (getActivity() != null) {
            if (movieAsset == null) {
                showEmptyLayout();
            } else {
                mMovieAsset = movieAsset;
                populatePageWithData();
                // The page view is sent only after the page is populated, using the movie target
                // type, video id and title.
                GtmAnalytics.sendContentDetailPageViewEvent(PelvirenApplication.getDataLayer(), TargetType.MOVIE.getValue(), mMovieAsset.getVideoId(), mMovieAsset.getTitle(), 0, 0);
            }
        }
    }

    @Override
    public void onMovieDetailDataFailure() {
        if (getActivity() != null) {
            showEmptyLayout();
        }
    }

    // onContentDetail runs first, then the hero image, then the sections, and the content is shown
    // only at the end.
    private void populatePageWithData() {
        onContentDetail(mMovieAsset);
        // The fragment itself is passed as the DetailClickListener, so clicks in the view models
        // come back here.
        final SectionFactory sectionFactory = new SectionFactory(mActivity, mUserInfo, mMovieAsset, this);

        setupLandscapeImageModel(sectionFactory, mMovieAsset);

        final SectionAdapter adapter = getAdapter();
        // Replaces the adapter's content with the factory's list, which holds only the movie
        // content section.
        adapter.setSections(sectionFactory.getSections());
        showContentUI(true);
    }

    @Override
    protected void refreshSubscriptionInfo() {
        if (getActivity() != null) {
            // Hides the content and fetches again, so the page is rebuilt from fresh data through
            // onMovieDetailDataSuccess.
            showContentUI(false);
            fetchData();
        }
    }

    private void setupLandscapeImageModel(final SectionFactory sectionFactory, final MovieAsset movieDetail) {
        // createContentViewModel builds a new instance on each call, so the hero and the content
        // section hold two separate view models updated from the same asset.
        final MovieDetailViewModel movieDetailViewModel = sectionFactory.createContentViewModel(movieDetail);
        mMovieLandscapeImageViewHolder.setup(movieDetailViewModel);
    }

    @Override
    public void onRemind(View view, Target target, boolean ppv) {
    }

    // Builds view models and sections for one movie asset; getSections creates a new one-section
    // list on each call.
    static final class SectionFactory {
        private final Context mContext;
        private LoginTokenStore mUserInfo;

        private final MovieAsset mMovieAsset;
        private final DetailClickListener mOnDetailClickListener;

        public SectionFactory(Context context, LoginTokenStore userInfo, MovieAsset movieAsset, DetailClickListener detailClickListener) {
            mContext = context;
            mUserInfo = userInfo;
            mMovieAsset = movieAsset;
            mOnDetailClickListener = detailClickListener;
        }

        public List<Section> getSections() {
            return createSections(mMovieAsset);
        }

        private List<Section> createSections(@NonNull final MovieAsset movieAsset) {
            // Generate the sections to show on the movie page
            final List<Section> sections = new ArrayList<>();

            sections.add(createContentSection(movieAsset));

            return sections;
        }

        @NonNull
        private MovieDetailViewModel createContentViewModel(@NonNull final MovieAsset movieDetail) {
            final MovieDetailViewModel movieDetailViewModel = new MovieDetailViewModel(mContext, mUserInfo);
            // The click listener is set before update fills the model from the asset.
            movieDetailViewModel.setOnDetailClickListener(mOnDetailClickListener);
            movieDetailViewModel.update(movieDetail);
            return movieDetailViewModel;
        }

        private Section<Object, MovieDetailViewModel> createContentSection(@NonNull final MovieAsset movieDetail) {
            final MovieDetailViewModel movieDetailViewModel = createContentViewModel(movieDetail);
            // The content section has no header item and holds exactly one view model.
            return new Section<>(null, R.layout.item_movie_content,
                    16, new MovieDetailViewModel[]{movieDetailViewModel});
        }

        private Section<TitleItem, ListTarget> createRelatedTargets(@NonNull final List<Target> targets) {
            final ListTarget[] listTargets = new ListTarget[targets.size()];
            for (int i = 0; i < listTargets.length; i++) {
                listTargets[i] = new ListTarget(
                        targets.get(i).getId(), targets.get(i).getTitle(), targets.get(i).getType(), targets.get(i).getPosterImage(),
                        mContext.getResources().getString(R.string.accessibility_open_cdp) + " " + targets.get(i).getTitle());
            }

            final TitleItem titleItem = new TitleItem(mContext.getResources().getString(R.string.cdp_similar_targets));
            return new Section<>(titleItem, R.layout.item_cdp_target,
                    24, listTargets);
        }
    }
}
