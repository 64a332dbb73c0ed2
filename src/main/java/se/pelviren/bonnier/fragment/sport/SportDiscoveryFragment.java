/*
 * Shows the sport discovery page as a vertical list of carousels loaded through a presenter, with
 * a spinner while loading, pull-to-refresh, and a retry panel when loading fails or there is no
 * connection. onCreateView builds the views and a DiscoveryPresenter. Each onResume starts a fetch
 * and onPause cancels it. Results come back through the DiscoveryCallback methods, which switch
 * the screen between its loading, list and retry states via showCarousels and showRetryView. On
 * resume a logged-in user also gets an orders update and, when their product groups call for it,
 * an upsell dialog. "See all" taps from the carousels are routed by filter type to the parent
 * tabs, a channel deep link or a detail screen.
 */
package se.pelviren.bonnier.fragment.sport;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.apollographql.apollo.ApolloClient;
import com.crashlytics.android.Crashlytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.activity.NavigationActivity;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.adapter.SportCarouselAdapter;
import se.pelviren.bonnier.model.billing.SubscriptionUpgrade;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.presenter.DiscoveryPresenter;
import se.pelviren.bonnier.util.ProductGroupChecker;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.util.DefaultVariant;
import se.pelviren.bonnier.util.DeepLinkResolver;
import se.pelviren.bonnier.util.SubscriptionPopUtils;
import se.pelviren.bonnier.viewmodel.LayoutViewModel;
import se.pelviren.bonnier.viewmodel.sport.SeeAllClickListener;
import se.pelviren.bonnier.viewmodel.sport.filter.SportFilterType;
import se.pelviren.bonnier.browse.DiscoveryContract.DiscoveryCallback;
import se.pelviren.bonnier.browse.DiscoveryContract.DiscoveryFetcher;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.fragment.upsell.SportUpsellDialogFragment;
import se.pelviren.bonnier.service.UserOrdersUpdater;

/**
 * Displays list of sport carousels
 */

public class SportDiscoveryFragment extends BaseFragment
    implements DiscoveryCallback, SeeAllClickListener {

  private static final String TAG = SportDiscoveryFragment.class.getName();
  public static final String SESSION_TOKEN_PARAMETER = "?sessionToken=";
  private PelvirenApplication mPelvirenApplication;
  private SwipeRefreshLayout mSwipeRefreshContainer;
  private RecyclerView mRecycleView;
  private ProgressBar mProgressBar;
  private DiscoveryFetcher mPresenter;
  private AppConfig mAppConfiguration;
  /**
   * Holds the items last handed to the adapter; the adapter receives this same list object, and a
   * non-empty result replaces its contents.
   */
  private List<LayoutViewModel> mItems = new ArrayList<>();
  private View mRetryView;
  private View mRootView;
  /**
   * Created with the fragment rather than the view, so with the retained instance the adapter and
   * its data outlive view recreation.
   */
  private final SportCarouselAdapter mAdapter = new SportCarouselAdapter();
  /**
   * The most recently created upsell dialog; it is checked so a second one is not stacked on a
   * showing one, and it is dismissed in onPause.
   */
  private SportUpsellDialogFragment mSportUpsellDialog;

  public SportDiscoveryFragment() {
  }

  public static SportDiscoveryFragment newInstance() {
    return new SportDiscoveryFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this fragment instance across configuration changes, so fields such as the adapter and
    // mItems survive while onCreateView rebuilds the views.
    setRetainInstance(true);
    mPelvirenApplication = PelvirenApplication.getInstance();

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // fetchData reads the maximum container size from this configuration, so it must be set before
    // the first fetch in onResume.
    mAppConfiguration = mPelvirenApplication.getAppConfiguration();
    mRootView = inflater.inflate(R.layout.fragment_recyclerview_refresh, container, false);
    mProgressBar = mRootView.findViewById(R.id.progress_bar);
    mSwipeRefreshContainer = mRootView.findViewById(R.id.swipe_container);
    // SRC_ATOP tints only the spinner's drawn pixels with the app colour and leaves the background
    // transparent.
    mProgressBar.getIndeterminateDrawable().setColorFilter(
        ContextCompat.getColor(getActivity(), R.color.mora), android.graphics.PorterDuff.Mode.SRC_ATOP);

    mRecycleView = mRootView.findViewById(R.id.recycler_view);
    mRecycleView.setItemAnimator(new DefaultItemAnimator());
    mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
    ApolloClient apolloClient = mPelvirenApplication.getPelvirenGraphClient();
    // A new presenter is built each time the view is created, bound to the current activity.
    mPresenter = new DiscoveryPresenter(apolloClient, getActivity(), mAppConfiguration);

    // The adapter forwards carousel "See all" taps to onSeeAllClickListener below.
    mAdapter.setOnSeeAllClickListener(this);
    mRecycleView.setAdapter(mAdapter);

    mRetryView = mRootView.findViewById(R.id.retry_frame);
    Button button = mRootView.findViewById(R.id.retry_button);
    // Retry hides the panel, starts a new fetch and puts the screen back into the loading state;
    // the fetch callbacks later switch it to the list or back to retry.
    button.setOnClickListener(view -> {
      mRetryView.setVisibility(View.GONE);
      SportDiscoveryFragment.this.fetchData();
      SportDiscoveryFragment.this.showCarousels(false);

    });

    // Starts in the loading state, with the spinner visible and the list hidden, until the fetch
    // started in onResume reports back.
    showCarousels(false);
    // Pull-to-refresh resets the screen the same way retry does; the refreshing indicator is
    // cleared in onDataSuccess and onDataFailure.
    mSwipeRefreshContainer.setOnRefreshListener(() -> {
      mRetryView.setVisibility(View.GONE);
      SportDiscoveryFragment.this.showCarousels(false);
      fetchData();
    });
    mSwipeRefreshContainer.setColorSchemeResources(R.color.mora);
    return mRootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A discovery screen view is reported each time the view is created, not on every resume.
    GtmAnalytics.sendDiscoveryScreenView(PelvirenApplication.getDataLayer());
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Lets the adapter store state only for the rows currently on screen. For example, with
    // position 3 first visible and 4 children attached, positions 3 to 6 are visited.
    if (mRecycleView.getLayoutManager() != null) {
      LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
      int startIndex = layoutManager.findFirstVisibleItemPosition();
      int endIndex = startIndex + mRecycleView.getChildCount();
      for (int i = startIndex; i < endIndex; i++) {
        RecyclerView.ViewHolder viewHolder =  mRecycleView.findViewHolderForAdapterPosition(i);
        mAdapter.storeViewHolderState(viewHolder);
      }
    }
  }

  /**
   * Triggers an update of the user's orders.
   */
  private void triggerFetchingUserOrders() {
    UserOrdersUpdater userOrdersUpdater = new UserOrdersUpdater();
    userOrdersUpdater.update(getActivity());
  }

  /**
   * The presenter reports back to this fragment through the DiscoveryCallback methods, with the
   * page size capped by configuration.
   */
  private void fetchData() {
    int maxAssetContainerSize = mAppConfiguration.getMaxAssetContainerSize();
    mPresenter.getDiscoveryPage(this, maxAssetContainerSize);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Cancelling here stops a result from arriving while the fragment is paused; onResume always
    // starts a fresh fetch.
    mPresenter.cancelFetchingDiscoveryPage();
    if (mSportUpsellDialog != null && mSportUpsellDialog.getDialog() != null
          && mSportUpsellDialog.getDialog().isShowing()) {
      mSportUpsellDialog.dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume refetches, including the first one after onCreateView.
    fetchData();
    LoginTokenStore loginTokenStore = new LoginTokenStore();
    if (loginTokenStore.isLoggedIn(getActivity())) {
      triggerFetchingUserOrders();
    }

    if (loginTokenStore.isLoggedIn(getActivity())) {
      List<String> listOfActiveProductOffers =
          mPelvirenApplication.getUserSettings().getListOfProductGroupIds();
      if (SubscriptionPopUtils.shouldSportPopOverBeShown(listOfActiveProductOffers)) {
        showSportPopOver(listOfActiveProductOffers);
      }
    }
  }

  /**
   * false means loading (spinner shown, list hidden) and true means the list is shown. The swipe
   * container is always made visible again, which undoes showRetryView. The null check skips calls
   * made before the view exists.
   */
  private void showCarousels(boolean isShowCarousels) {
    if (mRootView != null) {
      mProgressBar.setVisibility(isShowCarousels ? View.GONE : View.VISIBLE);
      mRecycleView.setVisibility(isShowCarousels ? View.VISIBLE : View.GONE);
      mSwipeRefreshContainer.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDataSuccess(List<? extends LayoutViewModel> items) {
    // For an empty result or a detached fragment, the loading state still ends. The adapter keeps
    // its previous items, and the refresh indicator is stopped on this path as well.
    if (getActivity() != null && !items.isEmpty()) {
      if (!mItems.isEmpty()) {
        mItems.clear();
        mItems = new ArrayList<>();
      }
      mItems.addAll(items);
      mAdapter.setDataAndNotify(mItems);
      showCarousels(true);
      if (mSwipeRefreshContainer != null) {
        mSwipeRefreshContainer.setRefreshing(false);
      }
    } else {
      showCarousels(true);
      if (mSwipeRefreshContainer != null) {
        mSwipeRefreshContainer.setRefreshing(false);
      }
    }
  }

  /**
   * Displays the dialog.
   *
   * @param activeProductOffers - the user's product group ids
   */
  private void showSportPopOver(List<String> activeProductOffers) {
    // A new dialog is built only when none is currently showing, so repeated resumes do not open
    // duplicates.
    if (mSportUpsellDialog == null || mSportUpsellDialog.getDialog() == null
        || !mSportUpsellDialog.getDialog().isShowing()) {
      // A configuration switch can turn the pop-over off entirely.
      if (mAppConfiguration.showSportPopOver()) {
        try {
          SubscriptionUpgrade subscriptionUpgrade;
          String url;
          DeviceInfo deviceInfo = mPelvirenApplication.getDeviceInfo();
          // The login address is chosen by the device's site, and any unknown site falls back to
          // the default. The redirect target is URL-encoded because it is passed as a query
          // parameter value.
          switch (deviceInfo.getSite()) {
            case "pelviren.se":
              url =
                  "https://www.tvservice-se.example/login?redirect=" + URLEncoder
                      .encode("https://www.tvservice-se.example/api/state/login_and_redirect?target=https://www.tvservice-se.example/settings",
                          "UTF-8");
              break;
            case "pelviren.dk":
              url =
                  "https://www.tvservice-dk.example/login?redirect=" + URLEncoder
                      .encode("https://www.tvservice-se.example/api/state/login_and_redirect?target=https://www.tvservice-se.example/settings",
                          "UTF-8");
              break;
            case "pelviren.no":
              url =
                  "https://www.tvservice-no.example/login?redirect=" + URLEncoder
                      .encode("https://www.tvservice-se.example/api/state/login_and_redirect?target=https://www.tvservice-se.example/settings",
                          "UTF-8");
              break;
            default:
              url =
                  "https://www.tvservice-se.example/login?redirect=" + URLEncoder
                      .encode("https://www.tvservice-se.example/api/state/login_and_redirect?target=https://www.tvservice-se.example/settings",
                          "UTF-8");
              break;
          }

          subscriptionUpgrade =
              new SubscriptionUpgrade(
                  getString(R.string.upsell_sport_title),
                  getString(R.string.upsell_sport_description),
                  getString(R.string.upsell_upgrade),
                  url);
          mSportUpsellDialog = new SportUpsellDialogFragment();
          Bundle bundle = new Bundle();
          // The dialog receives the upgrade offer and the user's current subscription name through
          // its arguments.
          bundle.putParcelable("sport_subscription_upgrade", subscriptionUpgrade);
          bundle.putString("sport_current_subscription_name",
              ProductGroupChecker.getCurrentSubscriptionName(activeProductOffers));
          mSportUpsellDialog
              .setTargetFragment(SportDiscoveryFragment.this, 0);
          mSportUpsellDialog.setArguments(bundle);
          mSportUpsellDialog.show(getFragmentManager(), "FRAGMENT_SPORT_UPSELL_TAG");

        } catch (UnsupportedEncodingException e) {
          Toast.makeText(getActivity(), getActivity().getString(R.string.general_error),
              Toast.LENGTH_SHORT).show();
          Log.e(TAG, "Can't encode the purchase url");
        }
      }
    }
  }

  @Override
  public void onDataFailure() {
    if (getActivity() != null) {
      // showCarousels is called first, and showRetryView then overrides it: spinner, list and
      // swipe container are hidden and only the retry panel shows.
      showCarousels(true);
      showRetryView();
      if (mSwipeRefreshContainer != null) {
        mSwipeRefreshContainer.setRefreshing(false);
      }
    }
  }

  private void showRetryView() {
    if (mRootView != null) {
      mProgressBar.setVisibility(View.GONE);
      mRecycleView.setVisibility(View.GONE);
      mRetryView.setVisibility(View.VISIBLE);
      mSwipeRefreshContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void onNoConnection() {
    if (getActivity() != null) {
      // Leaves the screen in the same state as onDataFailure, with the retry panel as the only
      // visible part.
      showCarousels(true);
      showRetryView();
    }
  }

  @Override
  public void onSeeAllClickListener(SportFilterType filterType, String id, String type) {
    final Context context = getActivity();
    switch (filterType) {
      case SPORT_TABLEAU:
        // Requires the parent fragment to be a SportTabsFragment; for any other parent the cast
        // throws.
        SportTabsFragment sportTabsFragment = (SportTabsFragment) getParentFragment();
        sportTabsFragment.navigateToSportListPage();
        break;

      case CHANNELS:
        // Opens the navigation screen with the default variant's deep link passed as a URI string
        // extra.
        final Intent channelIntent = new Intent(context, NavigationActivity.class);
        channelIntent
            .putExtra("external_uri_intent",
                DeepLinkResolver.deepLinkToUri(DefaultVariant.INSTANCE).toString());
        context.startActivity(channelIntent);
        break;

      case DISCOVERY_MODULE_EDITORIAL_LIST:
        final Intent editorialIntent = new Intent(context, ContentDetailActivity.class);
        editorialIntent.putExtra("intent_key_target", id);
        editorialIntent.putExtra("intent_key_target_type", type);
        // The editorial list opens its target in a new task, using the id and type exactly as the
        // carousel supplied them.
        editorialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(editorialIntent);
        break;

      case OTHER:
        // An empty series id is only logged to Crashlytics, and nothing is opened.
        if (TextUtils.isEmpty(id)) {
          Crashlytics.log("Sport discovery carousel has empty series ID");
        } else {
          final Intent seriesIntent = new Intent(context, ContentDetailActivity.class);
          seriesIntent.putExtra("intent_key_target", id);
          seriesIntent.putExtra("intent_key_target_type", TargetType.SERIES.getValue());
          context.startActivity(seriesIntent);
        }
        break;

      // Any other filter type is ignored.
      default:
        break;
    }
  }
}
