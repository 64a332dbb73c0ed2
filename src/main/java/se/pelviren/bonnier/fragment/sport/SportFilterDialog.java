/*
 * Dialog where the user picks sport genres and an optional "my package" switch, and sees on the
 * filter button how many events match. The filter items arrive through the arguments and are
 * pre-checked from UserSettings in onCreate. Each change asks SportEventsPresenter for a new
 * count. For a logged-in user the user's products and orders are fetched first, and every later
 * count query passes them along. Checkbox clicks schedule the count fetch after a short delay, and
 * pending work is cancelled in onStop. Only the filter button writes the genre selection back to
 * UserSettings and broadcasts ON_REFRESH_DATA.
 */
package se.pelviren.bonnier.fragment.sport;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.apollographql.apollo.ApolloClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.adapter.SportFiltersAdapter;
import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.auth.UserAccountRepository;
import se.pelviren.bonnier.base.BaseDialogFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.FilterOrderContract;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.databinding.DialogSportFiltersBinding;
import se.pelviren.bonnier.presenter.SportEventsPresenter;
import se.pelviren.bonnier.presenter.UserOrdersPresenter;
import se.pelviren.bonnier.ui.view.PelvirenSwitch;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter;
import se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter;
import se.pelviren.bonnier.viewmodel.sport.filter.SportDialogViewModel;
import se.pelviren.bonnier.viewmodel.sport.filter.SportFilterItem;
import se.pelviren.bonnier.viewmodel.sport.filter.listener.CheckboxClickListener;
import se.pelviren.bonnier.viewmodel.sport.filter.listener.SportDialogClickListener;
import se.pelviren.bonnier.views.Toasts;

/**
 * Dialog allowing the user to choose a filter.
 */

public class SportFilterDialog extends BaseDialogFragment
    implements FilterOrderContract.FilterDataCallback, FilterOrderContract.OrderDataCallback,
    CheckboxClickListener,
    SportDialogClickListener {

  public static final String TAG = SportFilterDialog.class.getSimpleName();
  /**
   * Action of the local broadcast sent when the user confirms the filters.
   */
  public static final String ON_REFRESH_DATA = "on_refresh_data";
  private static final String FILTERS = "filters";
  private SportEventsPresenter mSportFilterPresenter;
  private UserSettings mUserSettings;
  private PelvirenSwitch mUserPackageFilter;
  private SportFiltersAdapter mSportFiltersAdapter;
  private Button mFilterButton;

  /**
   * A Handler created this way posts to the looper of the thread that creates the dialog; every
   * checkbox click posts mSportFetchRunnable on it.
   */
  private Handler mDelayedCallHandler = new Handler();
  private Runnable mSportFetchRunnable = () -> fetchSportsWithSelectedFilters();
  public static final int DATA_REFRESH_DELAY_MILLIS = 250;
  /**
   * Product and order ids from onOrderDataSuccess. They stay empty until then, so counts fetched
   * without orders send empty lists.
   */
  private List<String> mProductList = new ArrayList<>();
  private List<String> mOrderList = new ArrayList<>();

  public SportFilterDialog() {
  }

  /**
   * Creates a new instance of the dialog.
   *
   * @return a {@link SportFilterDialog}
   */
  public static SportFilterDialog newInstance(ArrayList sportGenres) {
    SportFilterDialog sportFilterDialog = new SportFilterDialog();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(FILTERS, sportGenres);
    sportFilterDialog.setArguments(bundle);
    return sportFilterDialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mUserSettings = PelvirenApplication.getInstance().getUserSettings();
    // The adapter is built here in onCreate, so it already exists when onCreateView attaches it to
    // the list.
    updateFilterDataWithUserSavedPreferences();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    if (dialog.getWindow() != null) {
      // The title feature must be requested on the window before the dialog's content is set.
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    DialogSportFiltersBinding sportDialogBinding = DialogSportFiltersBinding
        .inflate(inflater, container, false);
    // The view model routes cancel, switch and filter button clicks back to this dialog.
    sportDialogBinding.setItem(new SportDialogViewModel(this));

    // init presenters
    ApolloClient apolloClient = PelvirenApplication.getInstance().getPelvirenGraphClient();
    PelvirenApplication mPelvirenApplication = PelvirenApplication.getInstance();
    AppConfig appConfiguration = mPelvirenApplication.getAppConfiguration();
    final UserSettings userSettings = mPelvirenApplication.getUserSettings();
    UserAccountRepository userAccountRepository = mPelvirenApplication.getAccountRepository();
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
        .getInstance(SportFilterDialog.this.getActivity());
    ReminderRepository reminderRepository = mPelvirenApplication.getReminderRepository();
    // Both presenters are built per view creation, with their dependencies taken from the
    // application.
    UserOrdersPresenter userOrdersPresenter = new UserOrdersPresenter(
        userAccountRepository,
        appConfiguration,
        userSettings,
        localBroadcastManager,
        reminderRepository);
    mSportFilterPresenter = new SportEventsPresenter(apolloClient, userOrdersPresenter);

    RecyclerView recyclerView = sportDialogBinding.filtersRecyclerView;
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    mFilterButton = sportDialogBinding.filterButton;

    LoginTokenStore loginTokenStore = new LoginTokenStore();
    boolean isLoggedIn = loginTokenStore.isLoggedIn(getActivity());
    mUserPackageFilter = sportDialogBinding.toggleIcon;
    // The package switch and its title are shown only to logged-in users, and the switch starts
    // from the saved setting.
    mUserPackageFilter.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    sportDialogBinding.switchTitle.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    mUserPackageFilter.setChecked(mUserSettings.isSportPackageFilterSet());
    recyclerView.setAdapter(mSportFiltersAdapter);

    // Fetch events count based on previous user selections.
    List<String> selectedGenres = mUserSettings.getAllSelectedSportGenreFilters();
    boolean shouldShowPackageEvents = mUserPackageFilter.isChecked();

    /**
     * Only fetch user orders if the user is logged in
     */
    if (isLoggedIn) {
      // For a logged-in user the count is fetched later, from onOrderDataSuccess or
      // onOrderDataFailure.
      mSportFilterPresenter.fetchUserOrders(this);
    } else {
      // A logged-out user gets the count immediately, based on the saved genres and empty product
      // and order lists.
      mSportFilterPresenter
          .fetchSportEventsCount(getActivity(), selectedGenres, shouldShowPackageEvents,
              Collections.emptyList(),
              Collections.emptyList(), this);
    }

    return sportDialogBinding.getRoot();
  }

  @Override
  public void onCancelClick() {
    dismiss();
  }

  @Override
  public void onSwitchClick(boolean checked) {
    // The switch is saved at once, unlike the genres, and the count is refetched without the click
    // delay.
    mUserSettings.setSportPackageFilter(checked);
    fetchSportsWithSelectedFilters();
  }

  @Override
  public void onFilterButtonClick() {
    // LocalBroadcastManager delivers asynchronously on the main thread, so receivers run only
    // after this method has saved the new filters below.
    broadcastToRefreshData();
    List<String> mordorSportFilters = new ArrayList<>();
    // The saved genres are cleared and rebuilt from the checked individual items; the all-sports
    // item is stored as a separate flag.
    mUserSettings.clearAllSportGenreFilters();
    for (SportFilterItem item : mSportFiltersAdapter.getItems()) {
      if (item instanceof AllSportsFilter) {
        AllSportsFilter allSportFilter = (AllSportsFilter) item;
        mUserSettings.setAllSportsGenresIsSelected(allSportFilter.isChecked());
      } else if (item instanceof IndividualSportFilter) {
        IndividualSportFilter individualSportFilter = (IndividualSportFilter) item;
        if (individualSportFilter.isChecked()) {
          mordorSportFilters.add(individualSportFilter.getValue());
        }
      }
    }
    mUserSettings.addAllSportGenreFilters(mordorSportFilters);
    dismiss();
  }

  /**
   * Fetches user selected filters to get updated events count.
   */
  private void fetchSportsWithSelectedFilters() {
    // Reads the adapter's current check marks rather than the saved settings, so the count
    // reflects choices the user has not yet confirmed.
    List<String> selectedGenres = new ArrayList<>();
    for (SportFilterItem item : mSportFiltersAdapter.getItems()) {
      if (item instanceof IndividualSportFilter) {
        IndividualSportFilter sportFilter = (IndividualSportFilter) item;
        if (sportFilter.isChecked()) {
          selectedGenres.add(sportFilter.getValue());
        }
      }
    }
    // Any count request still in flight is cancelled, so only the latest selection's request
    // remains.
    mSportFilterPresenter.cancelSportCall();
    boolean shouldShowPackageEvents = mUserPackageFilter.isChecked();
    mSportFilterPresenter
        .fetchSportEventsCount(getActivity(), selectedGenres, shouldShowPackageEvents,
            mProductList,
            mOrderList, this);
  }

  /**
   * Tell parent activities to refresh data if applicable.
   */
  private void broadcastToRefreshData() {
    Intent intent = new Intent(ON_REFRESH_DATA);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
  }

  @Override
  public void onStart() {
    super.onStart();
    adjustDialogSize();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops both a running count request and any delayed fetch, so no result reaches a stopped
    // dialog.
    mSportFilterPresenter.cancelSportCall();
    mDelayedCallHandler.removeCallbacks(mSportFetchRunnable);
  }

  /**
   * Updates filter data based on user previous selections.
   */
  private void updateFilterDataWithUserSavedPreferences() {

    // Requires the FILTERS argument set by newInstance. The items are checked in place, and the
    // adapter holds the same items.
    ArrayList<SportFilterItem> filterItems = (ArrayList) this.getArguments()
        .getParcelableArrayList(FILTERS);

    mSportFiltersAdapter = new SportFiltersAdapter(filterItems, this);
    for (SportFilterItem item : filterItems) {
      if (item instanceof IndividualSportFilter) {
        IndividualSportFilter sportFilter = (IndividualSportFilter) item;
        sportFilter.setChecked(mUserSettings
            .isIndividualSportGenreFilterSelected(sportFilter.getValue()));
      } else if (item instanceof AllSportsFilter) {
        AllSportsFilter allSportsFilter = (AllSportsFilter) item;
        allSportsFilter.setChecked(mUserSettings
            .isAllSportGenresSelected());
      }
    }
  }

  @Override
  public void onCheckboxClick(View view, boolean checkBoxState, String id) {
    // An individual click re-derives the all-sports check from the other items and sends an
    // analytics event. An all-sports click sets every individual item to its state. Either way a
    // count fetch runs 250 ms later.
    if (view.getId() == R.id.filter_selection_button_individual) {
      // All sports checkbox will be updated based on other checkbox states
      mSportFiltersAdapter.syncAllFilterCheckState();
      sendTagManagerEvent(checkBoxState, id);
    } else if (view.getId() == R.id.filter_selection_button_all) {
      // Alter all check boxes in relation to All sports
      mSportFiltersAdapter.syncIndividualFiltersCheckState(checkBoxState);
    }
    mDelayedCallHandler.postDelayed(mSportFetchRunnable, DATA_REFRESH_DELAY_MILLIS);
  }

  /**
   * Sends Google Tag Manager event when user selects a sport genre from dialog
   *
   * @param checkBoxState - checkbox selection state
   * @param id - item selected id
   */
  private void sendTagManagerEvent(boolean checkBoxState, String id) {
    // The title is looked up by matching the item value to the clicked id. It stays empty when
    // nothing matches, and if several items match, the last one is used.
    String sportTitle = "";
    for (SportFilterItem item : mSportFiltersAdapter.getItems()) {
      if (item instanceof IndividualSportFilter) {
        IndividualSportFilter sportFilter = (IndividualSportFilter) item;
        if (sportFilter.getValue().equals(id)) {
          sportTitle = sportFilter.getTitle();
        }
      }
    }
    GtmAnalytics.sendSportFilterSubmitEvent(PelvirenApplication.getDataLayer(),
        sportTitle, checkBoxState);
  }

  /**
   * Updates the number of events based on the user filter selection
   *
   * @param eventsCount - the total number of events to display on the dialog button
   */
  @SuppressLint("StringFormatInvalid")
  private void updateEventsCount(long eventsCount) {
    // With nothing checked, the button is disabled and shows its default text. Otherwise it is
    // enabled and shows the count through the format string; for example, a count of 12 is
    // formatted into that string with US digits.
    int checkedItemCount = mSportFiltersAdapter.getNumberOfCheckedItems();
    if (checkedItemCount == 0) {
      mFilterButton.setEnabled(false);
      mFilterButton.setText(R.string.sports_filters_dialog_button_text);
    } else if (checkedItemCount > 0 || mUserSettings.isAllSportGenresSelected()) {
      mFilterButton.setEnabled(true);
      mFilterButton.setText(String.format(Locale.US, getString(R.string.sports_filter_dialog_event_count),
              + eventsCount));
    }
  }

  /**
   * Adjusts Dialog size (only for tablets)
   */
  private void adjustDialogSize() {
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // Phones use a full-screen window, while tablets use the dimension resources. The layout is
      // applied in onStart, once the dialog window exists.
      int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
      int dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
      DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();
      if (DeviceInfo.DeviceType.tab == deviceInfo.getDeviceType()) {
        dialogWidth = (int) getResources().getDimension(R.dimen.dialog_width_sport_filters);
        dialogHeight = (int) getResources().getDimension(R.dimen.dialog_height_sport_filters);
      }
      dialog.getWindow().setLayout(dialogWidth, dialogHeight);
    }
  }

  @Override
  public void onFilterDataSuccess(int eventsCount) {
    // Results that arrive after the dialog is detached are ignored.
    if (getActivity() != null) {
      updateEventsCount(eventsCount);
    }
  }

  @Override
  public void onFilterDataFailure() {
    if (getActivity() != null) {
      Toasts.createErrorToast(getActivity(), getString(R.string.general_error)).show();
    }
  }

  @Override
  public void onOrderDataSuccess(List<String> productList, List<String> orderList) {
    if (getActivity() != null) {
      // These lists are reused by every later count fetch made by this dialog.
      mProductList = productList;
      mOrderList = orderList;
      // Uses the current checkboxes, which may have changed while the orders were loading.
      fetchSportsWithSelectedFilters();
    }
  }

  @Override
  public void onOrderDataFailure() {
    /**
     * Could not get user orders, try to fetch the events count with the regular values
     */
    if (getActivity() != null) {
      fetchSportsWithSelectedFilters();
    }
  }
}
