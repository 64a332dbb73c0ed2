/*
 * Shows the detail page for one sport event and lets the user toggle a reminder for it. On each
 * resume the fragment asks the content presenter for the asset, passing the user's subscription
 * and pay-per-view ids, and the result comes back through onSportDataSuccess or
 * onSportDataFailure. A successful result becomes recycler sections built by SectionBuilder plus a
 * separate hero image model. The reminder view model and its observer are set up in onCreateView
 * from the "args_target" argument, but the observer is only registered once an asset has arrived,
 * because it writes into mSportAsset. Tapping remind sets mShowToast, so later reminder changes
 * also show a toast, send analytics and schedule a notification.
 */
package se.pelviren.bonnier.fragment.contentdetail;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.analytics.VideoDescription;
import se.pelviren.bonnier.arch.viewmodel.ReminderViewModel;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.AssetFetchContract;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.database.ReminderEntity;
import se.pelviren.bonnier.model.ContentItem;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.model.content.RelatedSportAsset;
import se.pelviren.bonnier.model.content.SportAsset;
import se.pelviren.bonnier.notifications.ReminderNotificationScheduler;
import se.pelviren.bonnier.ui.recycler.SectionAdapter;
import se.pelviren.bonnier.ui.recycler.SectionAdapter.Section;
import se.pelviren.bonnier.ui.viewholder.SportHeroImageViewHolder;
import se.pelviren.bonnier.util.DateTimeUtils;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;
import se.pelviren.bonnier.viewmodel.detail.TitleItem;
import se.pelviren.bonnier.viewmodel.sport.SportAssetViewModel;
import se.pelviren.bonnier.viewmodel.sport.SportScheduledEventItem;
import se.pelviren.bonnier.views.Toasts;

/**
 * Receives sport asset results from the presenter, and through SectionBuilder its own view models
 * report remind clicks back to onRemind.
 */
public final class SportDetailFragment extends ContentDetailFragment implements AssetFetchContract.SportDetailCallback {

    private ReminderViewModel mReminderViewModel;
    private SportAsset mSportAsset;
    private Target mTarget;
    private AppConfig mAppConfiguration;
    private SportHeroImageViewHolder mSportLandscapeImageViewHolder;
    /**
     * Stays false until the first onRemind call and is never reset, so reminder emissions before
     * any user tap only update the asset flag.
     */
    private boolean mShowToast = false;
    private Toast mToast;
    /**
     * Created in configureReminder; stays null, like mReminderViewModel, when the target argument
     * is empty.
     */
    private Observer<ReminderEntity> mReminderDataObserver;
    private Activity mActivity;
    private ReminderNotificationScheduler mNotificationHandler;
    private SportAssetViewModel mSportContentViewModel;

    public SportDetailFragment() {

    }

    /**
     * The value is stored under the same key that onCreateView reads as the reminder video id.
     */
    public static SportDetailFragment newInstance(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("args_target", value);
        SportDetailFragment fragment = new SportDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    /**
     * Only this overload creates mNotificationHandler, which both onRemind and the reminder
     * observer use.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        this.mNotificationHandler = new ReminderNotificationScheduler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Kept for onSportDataSuccess, which adds its reality time difference to the clock, and
        // for the hero image view model.
        mAppConfiguration = PelvirenApplication.getInstance().getAppConfiguration();
        mRecyclerView.addItemDecoration(onCreateContentDetailItemDecoration(getActivity()));

        // Arguments are expected to be set, as newInstance does.
        String videoId = getArguments().getString("args_target");
        if (!TextUtils.isEmpty(videoId)) {
            configureReminder(videoId);
        }

        // The hero holder must exist before populatePageWithData runs, since
        // setupLandscapeImageModel writes into it.
        View sportsHeroLayout = mRootView.findViewById(R.id.hero_layout);

        mSportLandscapeImageViewHolder = new SportHeroImageViewHolder(sportsHeroLayout);
        return mRootView;
    }

    private void configureReminder(String videoId) {
        // A null factory means the default factory is used; the view model is scoped to this
        // fragment.
        mReminderViewModel = ViewModelProviders.of(this, null).get(ReminderViewModel.class);
        mReminderViewModel.init(videoId);

        // A null entity means no stored reminder for this id, so the asset flag becomes false.
        mReminderDataObserver = reminderEntity -> {
            boolean isReminded = reminderEntity != null;
            mSportAsset.setIsReminded(isReminded);
            if (mSportContentViewModel != null) {
                mSportContentViewModel.update(mSportAsset);
            }
            // The toast, analytics and scheduling only happen once the user has tapped remind at
            // least once.
            if (mShowToast) {
                showRemindToast(isReminded);
                mNotificationHandler.scheduleNotification(mActivity, reminderEntity);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume so access changes show up; if an earlier asset exists, it is
        // shown again while the new request runs.
        fetchData();
        if (getContentDetail() != null) {
            showContentUI(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The span count comes from resources, so it can differ by screen configuration.
        final int spanCount = getResources().getInteger(R.integer.cdp_span_count);

        if (getActivity() != null) {
            mAdapter = onCreateAdapter(getActivity());
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(createLayoutManager(spanCount));
        }
    }

    @Override
    protected void fetchData() {
        // Both id lists go to the presenter together with the video id, so the asset it returns
        // matches what this user may watch.
        UserSettings userSettings = PelvirenApplication.getInstance().getUserSettings();
        List<String> subscriptions = userSettings.getListOfProductGroupIds();
        List<String> ppvRights = userSettings.getListOfPpvIds();

        mContentPresenter.getSportAsset(PelvirenApplication.getInstance().getPelvirenGraphClient(),
                mVideoId,
                subscriptions,
                ppvRights,
                this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any request still running, so no result is delivered while the fragment is
        // paused.
        if (mContentPresenter != null) {
            mContentPresenter.cancelFetchingSportAsset();
        }
    }

    /**
     * The content section's SportAssetViewModel is kept so the reminder observer can update it in
     * place. With the sections from createSections, only the first section holds that type,
     * because related events hold SportScheduledEventItem. The hero image gets its own view model
     * instance, which the observer does not update.
     */
    private void populatePageWithData() {
        SectionBuilder sectionBuilder = new SectionBuilder(mActivity, mSportAsset, this);
        List<Section> sections = sectionBuilder.getSections();
        for (Section section : sections) {
            if (section != null && section.getItemCount() > 0 && section.getItem(0) instanceof SportAssetViewModel) {
                mSportContentViewModel = (SportAssetViewModel) section.getItem(0);
            }
        }
        setupLandscapeImageModel(sectionBuilder, mSportAsset);
        getAdapter().setSections(sections);
        showContentUI(true);
    }

    @Override
    protected GridLayoutManager createLayoutManager(final int spanCount) {
        final SectionAdapter adapter = getAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.isPositionHeader(position)) {
                    return spanCount;
                }
                SectionAdapter.Section section = adapter.getSection(position);
                if (section != null) {
                    switch (section.getLayoutId()) {
                        case R.layout.item_cdp_sport_highlight:
                            return getResources().getInteger(R.integer.cdp_span_similar_sport);
                        case R.layout.item_sport_current_event:
                            return getResources().getInteger(R.integer.cdp_span_similar_sport);
                    }
                }
                return spanCount;
            }
        });
        return layoutManager;
    }

    @Override
    protected ContentItem getContentDetail() {
        return mSportAsset;
    }

    @Override
    public void onRemind(View view, Target target, boolean isAdded) {
        this.mShowToast = true;
        this.mTarget = target;
        ReminderEntity reminder = ReminderEntity.toReminder(target);
        if (isAdded) {
            mReminderViewModel.removeReminder(reminder);
            mNotificationHandler.cancelScheduledNotification(mActivity, reminder);
        } else {
            mReminderViewModel.addReminder(reminder);
        }
    }

    private void showRemindToast(boolean isReminding) {
        // Any earlier toast is cancelled first, so quick repeated taps do not queue several
        // toasts.
        if (mToast != null) {
            mToast.cancel();
        }
        Context context = mRootView.getContext();
        if (context != null) {
            if (isReminding) {
                mToast = Toasts.createToast(context,
                        getString(R.string.cdp_reminder_added),
                        Toasts.ToastType.CLOCK,
                        Toast.LENGTH_SHORT);
                GtmAnalytics.sendEventReminderEnabled(
                        PelvirenApplication.getDataLayer(),
                        VideoDescription.Companion.createReminderVideoDescription(
                                mTarget.getId(),
                                mTarget.getAwayTeam(),
                                mTarget.getHomeTeam()
                        )
                );
            } else {
                mToast = Toasts.createToast(context,
                        getString(R.string.cdp_reminder_removed),
                        Toasts.ToastType.REMOVE_CLOCK,
                        Toast.LENGTH_SHORT);
                GtmAnalytics.sendEventReminderDisabled(
                        PelvirenApplication.getDataLayer(),
                        VideoDescription.Companion.createReminderVideoDescription(
                                mTarget.getId(),
                                mTarget.getAwayTeam(),
                                mTarget.getHomeTeam()
                        )
                );
            }
            mToast.show();
        }
    }

    @Override
    public void onSportDataSuccess(SportAsset sportAsset) {
        if (getActivity() != null) {
            if (sportAsset == null) {
                showEmptyLayout();
            } else {
                // The fresh asset takes over the previous reminder flag, so a refetch does not
                // reset the remind state before the observer emits.
                if (mSportAsset != null) {
                    sportAsset.setIsReminded(mSportAsset.isReminded());
                }
                mSportAsset = sportAsset;
                onContentDetail(mSportAsset);
                if (mReminderViewModel != null) {
                    mReminderViewModel.getReminder().observe(this, mReminderDataObserver);
                }
                populatePageWithData();
                // The current time is shifted by the configured reality time difference before the
                // days to the event start are counted.
                long days = DateTimeUtils.getDaysBetweenDates(
                        mSportAsset.getStartTime(),
                        System.currentTimeMillis() + mAppConfiguration.getRealityTimeDiff());
                // When either team name is set, the label is the trimmed home team, a space, then
                // the trimmed away team; "Home " and "Away" give "Home Away". Otherwise the asset
                // title is used.
                if (!TextUtils.isEmpty(mSportAsset.getAwayTeam()) || !TextUtils.isEmpty(mSportAsset.getHomeTeam())) {
                    GtmAnalytics.sendContentDetailPageViewEvent(PelvirenApplication.getDataLayer(), TargetType.LIVE_EVENT.getValue(), mSportAsset.getVideoId(), mSportAsset.getHomeTeam().trim() + " " + mSportAsset.getAwayTeam().trim(), 0, 0);
                    GtmAnalytics.sendSportCDPScreenView(PelvirenApplication.getDataLayer(), mSportAsset.getHomeTeam().trim() + " " + mSportAsset.getAwayTeam().trim(), days);
                } else {
                    GtmAnalytics.sendContentDetailPageViewEvent(PelvirenApplication.getDataLayer(), TargetType.LIVE_EVENT.getValue(), mSportAsset.getVideoId(), mSportAsset.getTitle(), 0, 0);
                    GtmAnalytics.sendSportCDPScreenView(PelvirenApplication.getDataLayer(), mSportAsset.getTitle(), days);
                }
            }
        }
    }

    @Override
    public void onSportDataFailure() {
        if (getActivity() != null) {
            showEmptyLayout();
        }
    }

    @Override
    protected void refreshSubscriptionInfo() {
        if (getActivity() != null) {
            showContentUI(false);
            fetchData();
        }
    }

    /**
     * Builds a second view model from the same asset, with the fragment's stored configuration,
     * only for the hero layout.
     */
    private void setupLandscapeImageModel(SectionBuilder sectionBuilder, SportAsset sportAsset) {
        SportAssetViewModel viewModel = sectionBuilder.createContentViewModel(sportAsset, mAppConfiguration);
        mSportLandscapeImageViewHolder.setup(viewModel);
    }

    /**
     * Turns one sport asset into adapter sections. The content section always comes first, and a
     * related-events section follows only when the asset has related assets.
     */
    final static class SectionBuilder {

        private final Context mContext;
        private final SportAsset mSportAsset;
        private final BaseDetailViewModel.DetailClickListener mOnDetailClickListener;

        public SectionBuilder(Context context, SportAsset sportAsset, BaseDetailViewModel.DetailClickListener onDetailClickListener) {
            this.mContext = context;
            this.mSportAsset = sportAsset;
            this.mOnDetailClickListener = onDetailClickListener;
        }

        public List<Section> getSections() {
            return createSections(mSportAsset);
        }

        private List<Section> createSections(@NonNull SportAsset sportAsset) {
            List<Section> sections = new ArrayList<>();
            sections.add(createContentSection(sportAsset));

            List<RelatedSportAsset> relatedAssets = sportAsset.getRelatedAssets();
            // The related asset list is expected to be non-null; an empty list means no second
            // section.
            if (!relatedAssets.isEmpty()) {
                sections.add(createRelatedEvents(relatedAssets));
            }
            return sections;
        }


        private SportAssetViewModel createContentViewModel(
                @NonNull SportAsset sportAsset, AppConfig appConfig) {
            SportAssetViewModel viewModel = new SportAssetViewModel(mContext, appConfig);
            // The click listener is set before update, so the model is complete when the asset is
            // bound.
            viewModel.setOnDetailClickListener(mOnDetailClickListener);
            viewModel.update(sportAsset);
            return viewModel;
        }

        @SuppressWarnings("unused")
        private Section<Object, SportAssetViewModel> createImageSection(@NonNull SportAsset sportAsset) {
            SportAssetViewModel viewModel = createContentViewModel(
                    sportAsset,
                    PelvirenApplication.getInstance().getAppConfiguration());
            return new Section<>(null, R.layout.item_cdp_hero_image,
                    16, viewModel);
        }

        private Section<Object, SportAssetViewModel> createContentSection(@NonNull SportAsset sportAsset) {
            SportAssetViewModel viewModel = createContentViewModel(
                    sportAsset,
                    PelvirenApplication.getInstance().getAppConfiguration());
            return new Section<>(null, R.layout.item_sport_content,
                    16, viewModel);
        }

        /**
         * Each item gets its index in the list, and the section header shows the asset's
         * related-assets title.
         */
        private Section<TitleItem, SportScheduledEventItem> createRelatedEvents(@NonNull List<RelatedSportAsset> relatedEvents) {
            final int count = relatedEvents.size();
            SportScheduledEventItem[] items = new SportScheduledEventItem[count];
            for (int i = 0; i < count; i++) {
                RelatedSportAsset item = relatedEvents.get(i);
                AppConfig appConfiguration = PelvirenApplication.getInstance().getAppConfiguration();
                SportScheduledEventItem eventItem = new SportScheduledEventItem(mContext, appConfiguration, item, i);
                items[i] = eventItem;
            }
            return new Section<>(new TitleItem(mSportAsset.getRelatedAssetsTitle()),
                    R.layout.item_sport_current_event, 16, items);
        }
    }
}
