/*
 * Shows the user's continue-watching list and lets them mark entries as seen or remove them, with
 * a short window to undo a removal. onStart fetches the list through ContinueWatchingPresenter.
 * Its callbacks map each Target into a list item and switch between the loading, list, empty and
 * retry views. An edit option opens an action mode in which checked items collect in the adapter's
 * selection, keyed by position. Mark as seen sends their video ids at once. Delete removes the
 * rows immediately but sends entry ids only once the undo snackbar times out or is replaced. Local
 * broadcasts from ContinueWatchDialogFragment feed single-item deletes and mark-as-seen results
 * into these same paths.
 */
package se.pelviren.bonnier.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.adapter.SelectableAssetAdapter;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.base.TitleStyleProvider;
import se.pelviren.bonnier.callbacks.ContinueWatchContract;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.databinding.FragmentRecyclerViewWithEmptyLayoutBinding;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.presenter.ContinueWatchingPresenter;
import se.pelviren.bonnier.ui.decoration.DeviceMarginDecoration;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.util.MetaTextUtils;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem;
import se.pelviren.bonnier.views.Toasts;

/**
 * Implements the action-mode, adapter check and presenter callbacks itself, so the adapter and
 * ContinueWatchingPresenter report straight back into this fragment.
 */
public class ContinueWatchFragment extends BaseFragment implements ActionMode.Callback, TitleStyleProvider,
    SelectableAssetAdapter.ActionModeListener, ContinueWatchContract.ContinueWatchCallback,
    ContinueWatchContract.MarkAsSeenCallback {

    public static final String TAG = "se.pelviren.bonnier.fragment.b";

    /**
     * Removal animation length in milliseconds, applied to the list's item animator so removed
     * rows animate out over 300 ms.
     */
    private static final int REMOVE_ANIMATION_TIME = 300;

    /**
     * Category and name are stamped onto every mapped item in toPersonalizedItems and read back
     * when sending click tracking.
     */
    private static final String TRACKING_SCREEN_CATEGORY = "Keep watching";

    private static final String TRACKING_SCREEN_NAME = "Keep watching";

    private Activity mActivity = null;
    private ContinueWatchingPresenter mContinueWatchPresenter;
    private FragmentRecyclerViewWithEmptyLayoutBinding mDatabinding;
    private SelectableAssetAdapter mContinueWatchListAdapter;
    private ActionMode mActionMode;
    private LoginTokenStore mUserInfo;
    private Menu mOptionsMenu;
    private Menu mMenu;
    private ToolbarFlags mCallback;

    /**
     * Entry ids removed from the list but not yet sent, mapped to whether the removal is final:
     * false while still undoable, true once its snackbar timed out or was replaced. Only true
     * entries are sent to the backend, and they are then dropped from the map.
     */
    private final Map<String, Boolean> mItemsToDelete = new HashMap<>();
    /**
     * Set when the action mode ends through mark as seen or delete, so that onDestroyActionMode
     * keeps the selection the follow-up steps still need.
     */
    private boolean mActionItemClicked = false;
    /**
     * Current undo snackbar; its view tag holds the entry ids this snackbar can still restore.
     */
    private Snackbar mSnackbar = null;

    public static ContinueWatchFragment newInstance() {
        ContinueWatchFragment continueWatchFragment = new ContinueWatchFragment();
        continueWatchFragment.setArguments(new Bundle());
        return continueWatchFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ToolbarFlags; otherwise attaching fails with a
        // ClassCastException naming the activity.
        try {
            mCallback = (ToolbarFlags) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement " + ToolbarFlags.class.getSimpleName());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mUserInfo = new LoginTokenStore();
        setHasOptionsMenu(true);
        // Unregistering first keeps the delete-request receiver from being registered twice when
        // the view is recreated for the same fragment instance. It stays registered until
        // onDestroy, even while the fragment is stopped.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deleteContinueWatchListMessageReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deleteContinueWatchListMessageReceiver,
                new IntentFilter(ContinueWatchDialogFragment.ACTION_DELETE_REQUEST));
        mDatabinding = FragmentRecyclerViewWithEmptyLayoutBinding.inflate(inflater, container, false);
        final View rootView = mDatabinding.getRoot();
        final DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();
        // Only phones get a white background; other device types keep the layout's own.
        if (DeviceInfo.DeviceType.mob.equals(deviceInfo.getDeviceType())) {
            rootView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        }

        mDatabinding.emptyState.emptyText.setText(getString(R.string.continue_watch_empty_text));
        mDatabinding.emptyState.emptyTitle.setText(getString(R.string.continue_watch_empty_title));
        mDatabinding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mActivity, R.color.mora),
                PorterDuff.Mode.SRC_ATOP);
        mDatabinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatabinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mDatabinding.recyclerView.addItemDecoration(new DeviceMarginDecoration(getActivity()));
        // Must come after setItemAnimator, since getItemAnimator returns the DefaultItemAnimator
        // installed there.
        mDatabinding.recyclerView.getItemAnimator().setRemoveDuration(REMOVE_ANIMATION_TIME);

        mContinueWatchListAdapter = new SelectableAssetAdapter(this);
        mDatabinding.recyclerView.setAdapter(mContinueWatchListAdapter);

        // Retry hides the error view, puts the spinner back and refetches; the result arrives in
        // onContinueWatchListSuccess or onContinueWatchListFailure.
        mDatabinding.retryView.retryButton.setOnClickListener(v -> {
            mDatabinding.retryView.retryFrame.setVisibility(View.GONE);
            showUI(false);
            fetchData();
        });

        // Presenters
        mContinueWatchPresenter = new ContinueWatchingPresenter(PelvirenApplication.getInstance().getPelvirenGraphClient());
        GtmAnalytics.sendContinueWatchPageViewEvent(PelvirenApplication.getDataLayer()); // track visit

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The screen starts in the loading state: retry view hidden, spinner shown and list hidden
        // until the fetch answers.
        mDatabinding.retryView.retryFrame.setVisibility(View.GONE);
        showUI(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toolbar flags are reset here and set back to scroll plus enter-always in onStop.
        mCallback.resetToolbarFlags();

        // subscribe to get notified once removed/mark as seen item returns response from server
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ContinueWatchDialogFragment.ACTION_ON_MARK_AS_SEEN_API_RESPONSE);
        intentFilter.addAction(ContinueWatchDialogFragment.ACTION_DELETE_API_RESPONSE);
        // Paired with the unregister in onStop, so results are handled only while the fragment is
        // started. Both actions share one receiver, but only intents passing
        // markAsSeenContinueWatchHasUpdated have any effect.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshContinueWatchListMessageReceiver, intentFilter);

        // Refetches on every start; this relies on the presenter built in onCreateView, which the
        // fragment lifecycle runs before onStart.
        fetchData();
    }

    private void fetchData() {
        AppConfig appConfig = PelvirenApplication.getInstance().getAppConfiguration();
        // Passes this fragment as the callback, so the result lands in onContinueWatchListSuccess
        // or onContinueWatchListFailure.
        mContinueWatchPresenter.fetchContinueWatchList(appConfig.getContinueWatchPageSize(), this);
    }

    private boolean markAsSeenContinueWatchHasUpdated(Intent intent) {
        // True only when the intent carries the mark_as_seen_result extra and it equals 0. A null
        // intent, no extras, a missing key or any other number all give false. The hasExtra check
        // matters because getInt would also return 0 for a missing key.
        return (intent != null && intent.getExtras() != null && intent.hasExtra("mark_as_seen_result")) &&
                (intent.getExtras().getInt("mark_as_seen_result") == 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshContinueWatchListMessageReceiver);
        // Asks the presenter to cancel any list fetch still in flight.
        mContinueWatchPresenter.cancelFetchList();
        mCallback.setToolbarFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    private void setupRecyclerView(List<PersonalizedContinueTargetItem> targets) {
        // A null or empty list shows the empty state and leaves the adapter's previous data
        // untouched; otherwise the list is handed to the adapter.
        if (targets == null || targets.isEmpty()) {
            setEmptyState(true);
        } else {
            setEmptyState(false);
            mContinueWatchListAdapter.setData(targets);
        }
    }

    private void setEmptyState(boolean isEmpty) {
        // Always hides the retry view and shows either the empty layout or the list, never both.
        // The edit menu item is visible only when the list is not empty.
        mDatabinding.emptyState.emptyLayoutFrame.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mDatabinding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mDatabinding.retryView.retryFrame.setVisibility(View.GONE);
        updateActionButtonsVisibility(!isEmpty);
    }

    private void showUI(boolean show) {
        // show false is the loading state (spinner on, list off) and true is the reverse; the
        // empty layout and retry view are not touched here.
        if (mDatabinding.getRoot() != null) {
            mDatabinding.progressBar.setVisibility(show ? View.GONE : View.VISIBLE);
            mDatabinding.recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private List<PersonalizedContinueTargetItem> toPersonalizedItems(List<Target> targets,
                                                                     com.annimon.stream.function.Function<Target, ? extends PersonalizedContinueTargetItem> mapper) {
        // Each step works on copies of the Target. Non-movie targets get a caption built from
        // their season and episode. List indexes are assigned before the null-id filter and
        // distinct, so they keep the server order: if the second of three targets has a null id,
        // the kept items carry indexes 0 and 2. Upcoming items with a release date get it
        // rewritten as display text. Duplicates are dropped by Target equality after these copies,
        // then the mapper builds the list items.
        return com.annimon.stream.Stream.of(targets)
                .map((com.annimon.stream.function.Function<Target, Target>) input -> input.isMovie() ? input : input.copyWithCaption(String.format(Locale.US, getString(R.string.start_series_caption),
                        input.getSeason(), input.getEpisode())))
                .mapIndexed((index, input) -> input.copyWithListIndex(index)
                        .copyWithContentDescriptionCDP(getString(R.string.accessibility_open_cdp_databinding, input.getTitle()))
                        .copyWithScreenCategory(TRACKING_SCREEN_CATEGORY)
                        .copyWithScreenName(TRACKING_SCREEN_NAME))
                .map((com.annimon.stream.function.Function<Target, Target>) input -> input.isUpcoming() && !TextUtils.isEmpty(input.getReleaseDate())
                        ? input.copyWithReleaseDate(MetaTextUtils.getReleaseDateText(getActivity(), input.isUpcoming(), input.getReleaseDate())) : input)
                .filter((com.annimon.stream.function.Predicate<Target>) target -> target.getId() != null)
                .distinct()
                .map(mapper)
                .collect(com.annimon.stream.Collectors.toList());
    }

    private void showRetryView() {
        // Shows only the retry view; the list stays hidden until a later fetch succeeds and
        // showUI(true) runs.
        if (mDatabinding.getRoot() != null) {
            mDatabinding.progressBar.setVisibility(View.GONE);
            mDatabinding.recyclerView.setVisibility(View.GONE);
            mDatabinding.retryView.retryFrame.setVisibility(View.VISIBLE);
        }
    }

    private void enableActionMode() {
        // Any stale selection is cleared before the mode starts, so the title starts at 0.
        // startActionMode runs only when no mode is active, so a second tap on edit reuses the
        // open mode and only resets its title.
        mContinueWatchListAdapter.clearAllSelectedItems();
        if (mActionMode == null) {
            mActionMode = getActivity().startActionMode(this);
        }
        mActionMode.setTitle(String.valueOf(mContinueWatchListAdapter.getSelectedItemCount()));
    }

    private final BroadcastReceiver refreshContinueWatchListMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finds the first row whose video id matches the broadcast, copies it into the adapter
            // selection at its position and redraws. It then refetches the whole list.
            if (getActivity() != null && markAsSeenContinueWatchHasUpdated(intent)) {
                if (intent.getExtras() != null) {
                    String videoId = intent.getExtras().getString("mark_as_seen_video_id");
                    int position = -1;
                    PersonalizedContinueTargetItem item = null;
                    for (int index = 0; index < mContinueWatchListAdapter.getItemCount(); index++) {
                        if (videoId.equals(mContinueWatchListAdapter.getItem(index).getTarget().getVideoId())) {
                            position = index;
                            item = mContinueWatchListAdapter.getItem(index);
                            break;
                        }
                    }
                    mContinueWatchListAdapter.addToSelectedItems(position, item);
                    mContinueWatchListAdapter.notifyDataSetChanged();
                }
                fetchData();
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Keeps the options menu so updateActionButtonsVisibility can hide the edit item when the
        // list is empty.
        inflater.inflate(R.menu.menu_continue_watch_options, menu);
        mOptionsMenu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Reset on every new action mode so a previous mode's action does not keep the next
        // selection alive.
        mActionItemClicked = false;
        mode.getMenuInflater().inflate(R.menu.menu_continue_watch_action_mode, menu);
        mMenu = menu;
        updateActionButtonsEnable(false);//Buttons are disabled by default
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Edit switches the adapter into selection mode, then opens or reuses the action mode.
        if (item.getItemId() == R.id.menu_edit_continue_watch_list) {
            mContinueWatchListAdapter.updateUIWhenActionModeStarted();
            enableActionMode();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the framework the action menu was not changed here.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            // The flag must be set before finish, because finish calls onDestroyActionMode. With
            // the flag set, that method keeps the selection, and the mark-as-seen callbacks clear
            // it later.
            case R.id.action_mark_as_seen:
                mActionItemClicked = true;
                markSelectedItemsAsSeen();
                mode.finish();
                mActionMode = null;
                return true;
            case R.id.action_delete:
                mActionItemClicked = true;
                // Snapshots the ids already pending from earlier deletes so the new snackbar
                // undoes only this action's rows. Example: with a pending, and b and c now
                // deleted, mItemsToDelete becomes {a, b, c} and the batch {b, c}. Showing the new
                // snackbar then marks a as final through the previous one. An id that was already
                // pending before this action is left out of the batch.
                Set<String> previousEntryIds = new HashSet<>(mItemsToDelete.keySet());
                deleteSelectedItemsFromUI();
                // The batch is a copy holding only the entries removed by this action.
                Map<String, Boolean> batch = new HashMap<>(mItemsToDelete);
                batch.keySet().removeAll(previousEntryIds);
                showSnackBar(batch);
                mode.finish();
                mActionMode = null;
                return true;
            default:
                mActionItemClicked = false;
                return false;
        }
    }

    private void markSelectedItemsAsSeen() {
        // Sends one request with the video ids of all selected items and logs a Done click per
        // item, using the tracking fields stamped in toPersonalizedItems. The rows stay in the
        // list; the presenter answers through onMarkAsSeenSuccess or onMarkAsSeenFailure.
        Map<Integer, PersonalizedContinueTargetItem> targets = mContinueWatchListAdapter.getSelectedItems();
        List<String> videoIds = new ArrayList<>();
        for (PersonalizedContinueTargetItem item : targets.values()) {
            videoIds.add(item.getTarget().getVideoId());
            String assetName = item.getTarget().getTitle();
            int assetPosition = item.getTarget().getListIndex();
            String screenCategory = item.getTarget().getScreenCategory();
            String screenName = item.getTarget().getScreenName();

            GtmAnalytics.sendClickOnContinueWatch(PelvirenApplication.getDataLayer(),
                    assetName, assetPosition, "Done", screenName, screenCategory);
        }
        mContinueWatchPresenter.markListAsSeen(mUserInfo.retrieveLoginToken(mActivity), videoIds, this);
    }

    private void sendDeleteRequestToBackEnd(List<String> entryIds) {
        // Skips the request for a null or empty list, so a dismissal with nothing final sends
        // nothing.
        if (entryIds != null && !entryIds.isEmpty()) {
            mContinueWatchPresenter.deleteFromContinueWatchList(getActivity(), mUserInfo.retrieveLoginToken(getActivity()), entryIds);
        }
    }

    private void deleteSelectedItemsFromUI() {
        // Removes each selected row from the adapter data but leaves it in the selection, whose
        // position keys undoDelete uses to put it back. Each entry id is recorded as pending
        // (false) in mItemsToDelete, and a Done click is logged. Removing the last row switches to
        // the empty state.
        for (PersonalizedContinueTargetItem selectedItem : mContinueWatchListAdapter.getSelectedItems().values()) {
            mContinueWatchListAdapter.removeData(selectedItem);
            mItemsToDelete.put(selectedItem.getEntryId(), false);

            // tracking delete
            String assetName = selectedItem.getTarget().getTitle();
            int assetPosition = selectedItem.getTarget().getListIndex();
            String screenCategory = selectedItem.getTarget().getScreenCategory();
            String screenName = selectedItem.getTarget().getScreenName();

            GtmAnalytics.sendClickOnContinueWatch(PelvirenApplication.getDataLayer(),
                    assetName, assetPosition, "Done", screenName, screenCategory);

        }
        if (mContinueWatchListAdapter.getItemCount() == 0) {
            setEmptyState(true);
        }
    }

    private void deselectItemInAdapter(int position, PersonalizedContinueTargetItem item) {
        // Unchecked before reinsertion so the restored row does not come back checked.
        item.setChecked(false);
        mContinueWatchListAdapter.addItemsAtPosition(position, item);
    }

    private void undoDelete(final Set<String> entryIds) {
        // Only selected items whose entry id is in this snackbar's batch are reinserted at their
        // stored positions, so rows from other pending batches stay removed. The caller clears
        // those items from the selection afterwards.
        for (int positionInSet : mContinueWatchListAdapter.getSelectedItems().keySet()) {
            PersonalizedContinueTargetItem item = mContinueWatchListAdapter.getSelectedItem(positionInSet);
            if (entryIds.contains(item.getEntryId())) {
                deselectItemInAdapter(positionInSet, item);
            }
        }

        // Leaves the empty state once at least one row is back.
        if (mContinueWatchListAdapter.getItemCount() > 0) {
            setEmptyState(false);
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Every selected item is unchecked, but the selection is cleared only when the mode ended
        // without mark as seen or delete, such as by back. After a delete, the removed rows must
        // stay selected for undo; after mark as seen, the presenter callbacks clear the selection.
        for (int position : mContinueWatchListAdapter.getSelectedItems().keySet()) {
            mContinueWatchListAdapter.getSelectedItems().get(position).setChecked(false);
        }
        mActionMode = null;
        if (!mActionItemClicked) {
            mContinueWatchListAdapter.clearAllSelectedItems();
        }
        mContinueWatchListAdapter.updateUiWhenActionModeFinished();
    }

    private Set<String> getCurrentItemsToRemove() {
        // The batch lives in the snackbar view's tag, as set by setCurrentItemsToRemove, so
        // mSnackbar must not be null. The returned key set is backed by that map.
        View view = mSnackbar.getView();
        @SuppressWarnings("unchecked") Map<String, Boolean> itemsToDelete = (HashMap<String, Boolean>) view.getTag();
        return itemsToDelete.keySet();
    }

    private void setCurrentItemsToRemove(final Map<String, Boolean> itemsToDelete) {
        mSnackbar.getView().setTag(itemsToDelete);
    }

    private void clearCurrentItemsToRemove() {
        // Replaces the tag with an empty map so this snackbar no longer holds ids to undo.
        mSnackbar.getView().setTag(new HashMap<String, Boolean>());
    }

    private void setItemsAsMetDeleteCriteria(Set<String> entryIds) {
        for (String entryId : entryIds) {
            // Marks the ids final; any id not yet in the map is added as final too.
            mItemsToDelete.put(entryId, true);
        }
    }

    private void dismissPreviouslyShownSnackbarIfAny() {
        // Remove the previous removed item
        if (mSnackbar != null) {
            // Before the snackbar is replaced, its batch is marked final. dismiss then fires
            // onDismissed with the manual event, which sends every final id to the backend.
            setItemsAsMetDeleteCriteria(getCurrentItemsToRemove());
            mSnackbar.dismiss();
        }
    }

    private void showSnackBar(final Map<String, Boolean> itemsToDelete) {
        // The new snackbar carries the cancel action, the dismissal callback and, in its view tag,
        // the batch; LENGTH_LONG sets how long the user has to undo.
        dismissPreviouslyShownSnackbarIfAny();
        // Create new snackBar to inform user about the removal
        mSnackbar = Snackbar.make(mDatabinding.recyclerView, R.string.continue_watch_asset_removed, Snackbar.LENGTH_LONG)
                .setAction(R.string.continue_watch_cancel, mCancelSnackbarActionListener)
                .setActionTextColor(ContextCompat.getColor(mActivity, R.color.mora))
                .addCallback(mSnackBarCallback);

        setCurrentItemsToRemove(itemsToDelete);
        mSnackbar.show();
    }

    private final Snackbar.Callback mSnackBarCallback = new Snackbar.Callback() {

        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            // On timeout the snackbar's own batch becomes final. After a timeout or a manual
            // dismiss, every final id in mItemsToDelete is sent in one request, then dropped from
            // the adapter selection and the map so none is sent twice. Any other event, such as
            // the cancel action, sends nothing and changes no flags.
            if (getActivity() == null) return;
            if (event == DISMISS_EVENT_TIMEOUT) {
                setItemsAsMetDeleteCriteria(getCurrentItemsToRemove()); // Not undone in time
            }
            if (isDeleteActual(event)) { // Check which entryIds should be send to backend
                // Don't remove if the removal was canceled
                List<String> entryIdsToRemoveFromBackend = new ArrayList<>();
                for (String entryId : mItemsToDelete.keySet()) {
                    if (mItemsToDelete.get(entryId)) {
                        entryIdsToRemoveFromBackend.add(entryId);
                    }
                }

                sendDeleteRequestToBackEnd(entryIdsToRemoveFromBackend);
                mContinueWatchListAdapter.clearFromSelectedItems(new ArrayList<String>(entryIdsToRemoveFromBackend));
                mItemsToDelete.keySet().removeAll(entryIdsToRemoveFromBackend);
            }
        }

        @Override
        public void onShown(Snackbar snackbar) {
        }
    };

    private final View.OnClickListener mCancelSnackbarActionListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Restores this snackbar's rows, forgets them in the selection and in mItemsToDelete,
            // and empties the tag. Tapping the action also dismisses the snackbar with the action
            // event, which isDeleteActual rejects, so no request follows.
            Set<String> entryIds = getCurrentItemsToRemove();
            undoDelete(entryIds);
            mContinueWatchListAdapter.clearFromSelectedItems(new ArrayList<String>(entryIds));
            mItemsToDelete.keySet().removeAll(entryIds);
            clearCurrentItemsToRemove();
        }
    };

    private void updateActionButtonsEnable(boolean enabled) {
        // mMenu is set in onCreateActionMode, so this must only run once an action-mode menu
        // exists.
        mMenu.findItem(R.id.action_delete).setEnabled(enabled);
        mMenu.findItem(R.id.action_mark_as_seen).setEnabled(enabled);
    }

    private void updateActionButtonsVisibility(boolean enabled) {
        // Null until onCreateOptionsMenu runs, so early calls leave the edit item alone.
        if (mOptionsMenu != null) {
            MenuItem callToAction = mOptionsMenu.findItem(R.id.menu_edit_continue_watch_list);
            callToAction.setVisible(enabled);
        }
    }

    @Override
    public void onItemCheckChanged(boolean isChecked, int position) {
        // Keeps the item, its adapter row and the selection in step: a check adds the item under
        // its position, and an uncheck removes that position. Delete and mark as seen are enabled
        // while at least one item is selected, and the title shows the count, for example 2 after
        // two checks.
        PersonalizedContinueTargetItem item = mContinueWatchListAdapter.getItem(position);
        item.setChecked(isChecked);
        mContinueWatchListAdapter.updateItem(position, item);
        if (isChecked) {
            mContinueWatchListAdapter.addToSelectedItems(position, item);
        } else {
            mContinueWatchListAdapter.clearSelectedItem(position);
        }
        if (mContinueWatchListAdapter.getSelectedItems().size() > 0) {
            updateActionButtonsEnable(true);
        } else {
            updateActionButtonsEnable(false);
        }
        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(mContinueWatchListAdapter.getSelectedItemCount()));
        }
    }

    private final BroadcastReceiver deleteContinueWatchListMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() == null) return;
            // Handles a single-item delete requested from ContinueWatchDialogFragment. The
            // matching row is selected and removed through the same path as the action-mode
            // delete, then gets its own undo snackbar holding only that entry id. If no row
            // matches, nothing is removed, but the snackbar still shows for the id.
            String entryId = (String) (intent.getExtras().get("delete_entry_id"));
            int position = -1;
            PersonalizedContinueTargetItem item = null;

            for (int index = 0; index < mContinueWatchListAdapter.getItemCount(); index++) {
                if (entryId.equals(mContinueWatchListAdapter.getItem(index).getEntryId())) {
                    position = index;
                    item = mContinueWatchListAdapter.getItem(index);
                    break;
                }
            }

            if (position >= 0 && item != null) {
                mContinueWatchListAdapter.addToSelectedItems(position, item);
                deleteSelectedItemsFromUI();
            }

            Map<String, Boolean> itemsToDeleteBackup = new HashMap<>();
            itemsToDeleteBackup.put(entryId, false);

            showSnackBar(itemsToDeleteBackup);
        }
    };

    @Override
    public void onContinueWatchListSuccess(List<Target> continueWatchTargetItemList) {
        // Ignored once detached. Otherwise it ends the loading state, then maps the targets and
        // shows either the list or the empty state.
        if (getActivity() != null) {
            showUI(true);
            setupRecyclerView(toPersonalizedItems(continueWatchTargetItemList, PersonalizedContinueTargetItem.Companion::from));
        }
    }

    @Override
    public void onContinueWatchListFailure() {
        if (getActivity() != null) {
            // Ignored once detached; otherwise the retry view replaces the spinner and the list.
            showRetryView();
        }
    }

    public void onDeleteItemSuccess() {
        // Only switches to the empty state when no rows remain; the rows themselves already
        // vanished when the delete was made.
        List<PersonalizedContinueTargetItem> items = mContinueWatchListAdapter.getData();
        if (items == null || items.isEmpty()) {
            setEmptyState(true);
        }
    }

    public void onDeleteItemFailure() {
        if (getActivity() != null) {
            // The removed rows are not put back. The current adapter data only decides again
            // between the list and the empty state before the error toast shows.
            setupRecyclerView(mContinueWatchListAdapter.getData());
            Toasts.createErrorToast(getActivity(), getString(R.string.general_error)).show();
        }
    }

    @Override
    public void onMarkAsSeenSuccess() {
        if (getActivity() != null) {
            // Redraws, drops the selection kept after the action mode closed, and refetches the
            // list through the presenter.
            mContinueWatchListAdapter.notifyDataSetChanged();
            mContinueWatchListAdapter.clearAllSelectedItems();
            fetchData();
        }
    }

    @Override
    public void onMarkAsSeenFailure() {
        if (getActivity() != null) {
            // Clears the kept selection; mark as seen never removed the rows, so only the error
            // toast is shown.
            mContinueWatchListAdapter.clearAllSelectedItems();
            Toasts.createErrorToast(getActivity(), getString(R.string.general_error)).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; the delete receiver outlives onStop and is
        // dropped only here.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deleteContinueWatchListMessageReceiver);
    }

    // Timed out or dismissed by code: the removal is no longer undoable
    private boolean isDeleteActual(int event) {
        return event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT || event == Snackbar.Callback.DISMISS_EVENT_MANUAL;
    }

    @Override
    public int getStyleResId() {
        // The style and title resources are handed to the host through TitleStyleProvider.
        return R.style.AppTheme;
    }

    @Override
    public int getTitleResId() {
        return R.string.menu_title_continue;
    }
}
