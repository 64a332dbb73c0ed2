/*
 * Shows the user's reminders and favorite targets in one list, loaded from two sources that finish
 * independently. onResume shows a spinner, observes the reminder LiveData of ReminderListViewModel
 * and asks the list presenter for one page of favorites. updateUI and
 * onFavoritesListSuccess/Failure each set a fetched flag, and setupRecyclerView builds the
 * combined list only once both flags are true. Later reminder updates on a filled adapter are
 * applied as single row removals instead of a rebuild. Removing a favorite or reminder edits the
 * adapter first, drops a section title left without rows, and asks the presenter or view model to
 * delete the item.
 */
package se.pelviren.bonnier.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.adapter.PersonalizedAdapter;
import se.pelviren.bonnier.arch.viewmodel.ReminderListViewModel;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.base.TitleStyleProvider;
import se.pelviren.bonnier.callbacks.FavoritesContract;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.database.ReminderEntity;
import se.pelviren.bonnier.databinding.FragmentRecyclerViewWithEmptyLayoutBinding;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.notifications.ReminderNotificationScheduler;
import se.pelviren.bonnier.presenter.FavoritesPresenter;
import se.pelviren.bonnier.presenter.FavoritesPresenter2;
import se.pelviren.bonnier.ui.decoration.DividerDecoration;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedItem;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedTitleItem;

public class FavoritesFragment extends BaseFragment implements TitleStyleProvider,
        FavoritesContract.FavoritesListCallback,
        PersonalizedFavoriteTargetItem.OnRemoveListener,
        PersonalizedReminderItem.ReminderClickListener {

    public static final String TAG = "se.pelviren.bonnier.fragment.c";
    /**
     * Reminder rows for the list; setupRecyclerView sorts this list in place by reminder time, and
     * removeDeletedReminderItem compares adapter rows against it by target id.
     */
    private List<PersonalizedReminderItem> mReminders;
    /**
     * Favorite rows from the last successful fetch; setupRecyclerView empties it after copying its
     * rows into the adapter's list.
     */
    private List<PersonalizedItem> mFavoriteTargets;
    private PersonalizedAdapter mAdapter;
    private FavoritesContract.FavoritesListPresenter mListPresenter;
    private Activity mActivity;
    private LoginTokenStore mUserInfo;
    private FragmentRecyclerViewWithEmptyLayoutBinding mDatabinding;
    private ReminderListViewModel mViewModel;
    private FavoritesPresenter mFavoritePresenter;
    /**
     * Both flags must be true before setupRecyclerView does anything; nothing shown sets them back
     * to false, so after the first full load a later resume rebuilds as soon as either source
     * reports.
     */
    private boolean mRemindersFetched = false;
    private boolean mFavoritesFetched = false;
    /**
     * Remove-animation duration in milliseconds, handed to the RecyclerView's item animator.
     */
    private static final int REMOVE_ANIMATION_TIME = 300;

    public FavoritesFragment() {
        super();
    }

    public static FavoritesFragment newInstance() {
        FavoritesFragment mainFragment = new FavoritesFragment();
        Bundle args = new Bundle();
        mainFragment.setArguments(args);
        return mainFragment;
    }

    private void configureReminder() {
        mViewModel = ViewModelProviders.of(this, null).get(ReminderListViewModel.class);
        // onResume calls this on every resume, so observers this fragment added earlier are
        // removed first; otherwise updateUI would run once for each past resume.
        mViewModel.getReminders().removeObservers(this);
        mViewModel.getReminders().observe(this, this::updateUI);
    }

    private void updateUI(@Nullable List<ReminderEntity> reminders) {
        mRemindersFetched = true;
        // The view model turns the entities into rows through
        // PersonalizedReminderItem.Companion::from.
        mReminders = mViewModel.toPersonalizedReminders(reminders, PersonalizedReminderItem.Companion::from);
        // A non-empty adapter is taken to mean the list is already built, so the new reminder list
        // only drops one removed row; otherwise the full list is built, which also waits for
        // favorites.
        if (isUpdateDueToReminderDeletion()) {
            removeDeletedReminderItem();
        } else {
            setupRecyclerView();
        }
    }

    private boolean isUpdateDueToReminderDeletion() {
        // True whenever the adapter exists and holds at least one row, whatever caused the
        // reminder update.
        return (mAdapter != null) && (mAdapter.getData() != null) && (mAdapter.getData().size() > 0);
    }

    private void removeDeletedReminderItem() {
        // Loops over a copy of the adapter's rows, so the adapter removal below does not shift the
        // loop's indices.
        List<PersonalizedItem> items = new ArrayList<>(mAdapter.getData());
        int titleIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            PersonalizedItem item = items.get(i);

            // Records the last title seen; the reminder section comes first in setupRecyclerView,
            // so at a reminder row this is the reminders title.
            if (item instanceof PersonalizedTitleItem)
                titleIndex = i;

            if (item instanceof PersonalizedReminderItem) {
                PersonalizedReminderItem reminderItem = (PersonalizedReminderItem) item;
                boolean found = false;
                for (PersonalizedItem reminder : mReminders) {
                    // Matching is by target id; every row in mReminders is a reminder row, so the
                    // cast holds.
                    if (((PersonalizedReminderItem) reminder).getTargetId().equals(reminderItem.getTargetId()))
                        found = true;
                }
                // Only the first adapter reminder missing from mReminders is removed before
                // returning. Example: rows [Title, R1, R2, Title, F1] with mReminders holding only
                // R2 lose R1; had mReminders been empty, title index 0 would go too, still valid
                // because it lies before the removed row.
                if (!found) {
                    //Remove deleted item
                    mAdapter.remove(reminderItem);

                    //Remove title if no items left
                    if (mReminders.size() == 0)
                        mAdapter.remove(titleIndex);
                    return;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mActivity = getActivity();
        mUserInfo = new LoginTokenStore();

        mDatabinding = FragmentRecyclerViewWithEmptyLayoutBinding.inflate(inflater, container, false);
        View rootView = mDatabinding.getRoot();

        // Tints the loading spinner with the app's mora color.
        mDatabinding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(),
                R.color.mora), PorterDuff.Mode.SRC_ATOP);

        mDatabinding.emptyState.emptyText.setText(getString(R.string.favorites_empty_text));
        mDatabinding.emptyState.emptyTitle.setText(getString(R.string.favorites_empty_title));

        DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();
        // Only devices classed as mob get a white root background.
        if (DeviceInfo.DeviceType.mob.equals(deviceInfo.getDeviceType())) {
            rootView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        }

        mDatabinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatabinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mDatabinding.recyclerView.addItemDecoration(new DividerDecoration());
        // DefaultItemAnimator is set just above, so getItemAnimator returns it here rather than
        // null.
        mDatabinding.recyclerView.getItemAnimator().setRemoveDuration(REMOVE_ANIMATION_TIME);
        // Retry returns to the loading state and reloads only the favorites; reminders keep
        // arriving through the LiveData observer.
        mDatabinding.retryView.retryButton.setOnClickListener(view -> {
            mDatabinding.retryView.retryFrame.setVisibility(View.GONE);
            mDatabinding.recyclerView.setVisibility(View.GONE);
            mDatabinding.progressBar.setVisibility(View.VISIBLE);
            mDatabinding.emptyState.emptyLayoutFrame.setVisibility(View.GONE);
            fetchData();
        });

        // Both presenters are built over the repository from createOrGetFavoritesRepo:
        // FavoritesPresenter2 loads the list through this fragment's callbacks, FavoritesPresenter
        // performs deletions.
        mListPresenter = new FavoritesPresenter2(PelvirenApplication.getInstance().createOrGetFavoritesRepo());
        mFavoritePresenter = new FavoritesPresenter(PelvirenApplication.getInstance().createOrGetFavoritesRepo());

        // The page-view event is sent each time the view is created, not on each resume.
        GtmAnalytics.sendFavoritesPageViewEvent(PelvirenApplication.getDataLayer());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume starts from the loading state until setupRecyclerView shows the list or the
        // empty view.
        mDatabinding.retryView.retryFrame.setVisibility(View.GONE);
        mDatabinding.recyclerView.setVisibility(View.GONE);
        mDatabinding.progressBar.setVisibility(View.VISIBLE);
        mDatabinding.emptyState.emptyLayoutFrame.setVisibility(View.GONE);

        configureReminder();
        fetchData();
    }

    /**
     * Requests one page of favorites, sized by the app configuration; the result comes back
     * through onFavoritesListSuccess or onFavoritesListFailure.
     */
    private void fetchData() {
        AppConfig config = PelvirenApplication.getInstance().getAppConfiguration();
        mListPresenter.fetchFavoritesList(config.getFavoritesPageSize(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any favorites request in flight so no list callback arrives while paused;
        // onResume fetches again.
        mListPresenter.cancelFetchFavoritesList();
    }

    @Override
    public void onRemoveReminder(String targetId) {
        // The alarm of the removed reminder is cancelled with it
        for (ReminderEntity reminder : mViewModel.getReminders().getValue()) {
            // Entities are matched by video id against the target id; TextUtils.equals accepts
            // null on either side.
            if (TextUtils.equals(reminder.getVideoId(), targetId)) {
                new ReminderNotificationScheduler().cancelScheduledNotification(getActivity(), reminder);
            }
        }
        // The adapter row is not touched here; it goes when a changed reminder list reaches
        // updateUI and takes its deletion path.
        mViewModel.removeReminder(targetId);
    }

    private void setupRecyclerView() {
        // Runs only after both sources have reported, so the first build has both sections at
        // once.
        if (mRemindersFetched && mFavoritesFetched) {
            List<PersonalizedItem> items = new ArrayList<>();

            // Resulting order: reminders title and reminders, then favorites title and favorites;
            // a section without rows gets no title.
            if (mReminders != null && mReminders.size() > 0) {
                items.add(new PersonalizedTitleItem(getString(R.string.favorites_title_reminders)));
                // Sorts the earliest reminder first by comparing reminder times as Dates; times
                // 2000 and 1000 end up as 1000, 2000.
                Collections.sort(mReminders, (o1, o2) -> new Date(o1.getReminderTime()).compareTo(new Date(o2.getReminderTime())));
                items.addAll(mReminders);

            }

            if (mFavoriteTargets != null && mFavoriteTargets.size() > 0) {
                items.add(new PersonalizedTitleItem(getString(R.string.favorites_title_assets)));
                items.addAll(mFavoriteTargets);
                // Emptied once copied, so a later rebuild without a new successful fetch has no
                // favorites section.
                mFavoriteTargets.clear();
            }

            // Each build replaces any previous adapter; this fragment is both its remove listener
            // and its reminder click listener.
            mAdapter = new PersonalizedAdapter(items, this, this);

            mDatabinding.recyclerView.setAdapter(mAdapter);

            if (items.isEmpty()) {
                showEmptyView();
            } else {
                showRecyclerView();
            }
        }
    }

    private void showEmptyView() {
        // Shows only the empty-state frame and hides retry, list and spinner.
        if (mDatabinding.getRoot() != null) {
            mDatabinding.retryView.retryFrame.setVisibility(View.GONE);
            mDatabinding.emptyState.emptyLayoutFrame.setVisibility(View.VISIBLE);
            mDatabinding.recyclerView.setVisibility(View.GONE);
            mDatabinding.progressBar.setVisibility(View.GONE);
        }
    }

    private void showRecyclerView() {
        // Shows only the list and hides retry, empty state and spinner.
        if (mDatabinding.getRoot() != null) {
            mDatabinding.retryView.retryFrame.setVisibility(View.GONE);
            mDatabinding.emptyState.emptyLayoutFrame.setVisibility(View.GONE);
            mDatabinding.recyclerView.setVisibility(View.VISIBLE);
            mDatabinding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRemove(String id, String type) {
        // Finds the row by a case-insensitive id match among favorite rows; with several matches
        // the last one wins.
        int itemPositionToRemove = 0;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getItem(i) instanceof PersonalizedFavoriteTargetItem) {
                if (((PersonalizedFavoriteTargetItem) mAdapter.getItem(i)).getId().equalsIgnoreCase(id)) {
                    itemPositionToRemove = i;
                }
            }
        }
        mAdapter.remove(itemPositionToRemove);
        boolean isListEmpty = true;
        int i = 0;
        int titleIndex = 0;

        // After the removal, checks whether any favorite row is left and remembers the index of
        // the last title.
        while(i < mAdapter.getData().size()) {
            //Look for any remaining favorites in list
            if (mAdapter.getItem(i) instanceof PersonalizedFavoriteTargetItem) {
                isListEmpty=false;
            }

            //Look for title in list
            if (mAdapter.getItem(i) instanceof PersonalizedTitleItem) {
                titleIndex = i;
            }
            i++;
        }

        //Remove title if list is empty
        if (isListEmpty) {
            // With no favorites left, the last title is the favorites title, since it follows the
            // reminders title. Example: [Title, R1, Title, F1] minus F1 gives [Title, R1, Title];
            // titleIndex 2 is removed, leaving the reminders section.
            mAdapter.remove(titleIndex);
        }
        // If no rows remain at all, the empty state replaces the list.
        if ((mAdapter.getData() == null) || mAdapter.getData().isEmpty()) {
            showEmptyView();
        }
        // The delete request goes to the presenter only while attached; the row has already left
        // the adapter either way.
        if (getActivity() != null) {
            mFavoritePresenter.deleteFromFavorites(id,type);
        }
    }

    @Override
    public void onReminderCDP(String targetId, String title, int position) {
        // Reports the clicked reminder's title and list position to analytics before navigating.
        GtmAnalytics.sendClickOnReminderListTargets(PelvirenApplication.getDataLayer(), title, position);

        Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
        intent.putExtra("intent_key_target", targetId);
        // The detail screen always receives the live-event target type for a reminder.
        intent.putExtra("intent_key_target_type", TargetType.LIVE_EVENT.getValue());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Slides the detail screen in from the right while the current one leaves to the left.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    /**
     * Turns fetched targets into favorite rows: each target is copied with its position in the
     * input list, given an accessibility description built from its title, dropped if its id is
     * null, deduplicated by equality, then mapped through factory. Indices are taken before
     * filtering, so for [A, B with null id, C] the rows carry indices 0 and 2.
     */
    public List<PersonalizedItem> toPersonalizedItems(List<Target> list,
            com.annimon.stream.function.Function<Target, ? extends PersonalizedFavoriteTargetItem> factory) {
        Resources resources = getResources();

        return com.annimon.stream.Stream.of(list)
                .mapIndexed((index, item) -> item.copyWithListIndex(index))
                .map((com.annimon.stream.function.Function<Target, Target>) m -> m.copyWithContentDescriptionCDP(
                    resources.getString(R.string.accessibility_open_cdp_databinding, m.getTitle())))
                .filter((com.annimon.stream.function.Predicate<Target>) m -> m.getId() != null)
                .distinct()
                .map(factory)
                .collect(com.annimon.stream.Collectors.toList());
    }

    @Override
    public void onFavoritesListSuccess(List<Target> items) {
        // A result arriving after the fragment has detached is ignored, and the favorites flag
        // stays unset.
        if (getActivity() != null) {
            mFavoritesFetched = true;
            mFavoriteTargets = toPersonalizedItems(items, PersonalizedFavoriteTargetItem.Companion::from);
            setupRecyclerView();
        }
    }

    @Override
    public void onFavoritesListFailure() {
        if (getActivity() != null) {
            // A failed fetch still counts as reported so reminders can be shown; the favorites
            // section comes from whatever mFavoriteTargets still holds, none if it is null or
            // empty.
            mFavoritesFetched = true;
            setupRecyclerView();
        }
    }

    @Override
    public void onStop() {
        // Stops the delete presenter's work before the fragment stops.
        mFavoritePresenter.cancelFavoritesHandling();
        super.onStop();
    }

    @Override
    public int getStyleResId() {
        // Theme and title resource ids exposed through TitleStyleProvider.
        return R.style.AppTheme;
    }

    @Override
    public int getTitleResId() {
        return R.string.menu_title_favorite;
    }
}
