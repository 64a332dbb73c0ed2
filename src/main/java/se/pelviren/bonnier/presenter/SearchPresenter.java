/*
 * Runs a throttled search-as-you-type against the GraphQL search query. search stores the latest
 * text and posts the shared runnable at once only if at least the configured delay has passed
 * since the last request. The runnable sends a request and then reposts itself after the delay, so
 * text typed in the meantime is picked up by that later run. The loop stops once a run finds the
 * query unchanged, ignoring case, from the last one sent. Responses are mapped to Target objects
 * on the Android main thread and delivered as one list, and each new request disposes the
 * subscription of the one before it.
 */
package se.pelviren.bonnier.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.schedulers.Schedulers;
import se.pelviren.bonnier.callbacks.SearchContract;
import se.pelviren.bonnier.favorites.GetSearchResultsQuery;
import se.pelviren.bonnier.sportasset.SmallAsset;
import se.pelviren.bonnier.sportasset.SmallSeriesAsset;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.util.AssetUtils;
import se.pelviren.bonnier.util.DateTimeUtils;

public class SearchPresenter implements SearchContract.SearchPresenter {
  public static final String TAG = "r";

  /**
   * Posted both by search and by itself, so this single instance carries the whole throttle loop.
   */
  private final Runnable searchApiCallRunnable;
  private ApolloClient mApolloClient;
  private Handler searchScheduler;

  private SearchContract.SearchCallback mViewCallback;

  private long mDelayInMilliSeconds;
  private List<Target> mSearchResult;

  private String mLastQuery;
  private String mLastQueryOnWire;
  private String mQuery;

  private long mLastApiCallTime = 0;
  private int mSearchCharLimit;
  private int mSearchPageSize;

  private Disposable mSearchDisposable = EmptyDisposable.INSTANCE;

  private static final String GRAPH_ASSET_TYPE_SPORT = "sport";
  private static final String GRAPH_ASSET_TYPE_SERIES = "Series";
  //it is string comparison
  public SearchPresenter(final ApolloClient apolloClient, final long delayInMilliSeconds,
                         final int searchCharLimit, final int searchPageSize) {
    mLastQuery = "";
    mLastQueryOnWire = "";
    mQuery = "";
    searchApiCallRunnable = new Runnable() {
      @Override
      public void run() {
        // The comparison ignores case, so typing "Abc" right after "abc" was sent starts no new
        // request.
        if (!mLastQuery.equalsIgnoreCase(mQuery)) {
          //skip this run if query length does not "exceed" limit
          if (mQuery.length() >= mSearchCharLimit) {
            // Length is measured before trimming, so with a limit of 3 the text "ab " passes this
            // check but is sent as "ab". The timestamp set here is what search measures its delay
            // window against.
            mLastApiCallTime = System.currentTimeMillis();
            showLoaderOnlyIfSearchPageIsEmpty();

            // Disposes the request still in flight, so an older response that arrives late cannot
            // overwrite newer results. Before the first request the field holds an empty
            // disposable.
            if (!TextUtils.isEmpty(mLastQueryOnWire)) {
              mSearchDisposable.dispose();
            }
            GetSearchResultsQuery query = GetSearchResultsQuery.builder().q(mQuery.trim()).limit(mSearchPageSize).build();
            // NETWORK_FIRST asks the network before falling back to any cached result.
            final ApolloQueryCall<GetSearchResultsQuery.Data> call =
                    mApolloClient.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST);

            // A response without data or without a search field emits no items, so toList still
            // completes with an empty list and the view gets an empty result rather than a
            // failure. Series entries keep their own type. Sport assets become live events whose
            // subtitle joins start time and league. Other assets join genre and year, for example
            // "Drama, 2019".
            mSearchDisposable = Rx2Apollo.from(call)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> response.data() != null && response.data().search() != null)
                    .flatMapIterable(response -> response.data().search().viewables())
                    .map(response -> {
                              if (GRAPH_ASSET_TYPE_SERIES.equalsIgnoreCase(response.__typename())) {
                                final GetSearchResultsQuery.AsSeries series = (GetSearchResultsQuery.AsSeries) response;
                                final SmallSeriesAsset smallSeries = series.fragments().smallSeriesAsset();
                                return new Target(smallSeries.type(), smallSeries.id(), smallSeries.id(), smallSeries.title(), smallSeries.description(),
                                        smallSeries.genre(), smallSeries.landscape(), smallSeries.poster())
                                        .copyWithMainGenre(smallSeries.category())
                                        .copyWithParentalGuidance(smallSeries.parentalGuidance());
                              } else {
                                final GetSearchResultsQuery.AsAsset asset = (GetSearchResultsQuery.AsAsset) response;
                                final SmallAsset smallAsset = asset.fragments().smallAsset();
                                if (GRAPH_ASSET_TYPE_SPORT.equalsIgnoreCase(smallAsset.type())) {
                                  return new Target(TargetType.LIVE_EVENT.getValue(),
                                          AssetUtils.getTargetId(asset.fragments()), AssetUtils.getTargetId(asset.fragments()),
                                          smallAsset.title(), smallAsset.description(),
                                          DateTimeUtils.formatToHoursMinutesAndDate(smallAsset.startTime()) + ", "
                                                  + smallAsset.league(),
                                          smallAsset.landscape(), smallAsset.poster())
                                          .copyWithMainGenre(smallAsset.category())
                                          .copyWithParentalGuidance(smallAsset.parentalGuidance())
                                          .copyWithHomeLogo(smallAsset.hometeam().logo())
                                          .copyWithAwayLogo(smallAsset.awayteam().logo());
                                } else {
                                  return new Target(smallAsset.type(),
                                          AssetUtils.getTargetId(asset.fragments()), AssetUtils.getTargetId(asset.fragments()),
                                          smallAsset.title(), smallAsset.description(),
                                          smallAsset.genre() + ", " + smallAsset.year(), smallAsset.landscape(), smallAsset.poster())
                                          .copyWithMainGenre(smallAsset.category())
                                          .copyWithParentalGuidance(smallAsset.parentalGuidance());
                                }
                              }
                            }
                    )
                    .toList().subscribe(
                            searchResults -> {
                              mSearchResult = searchResults;
                              mViewCallback.onSearchResult(searchResults);
                            },
                            error ->  mViewCallback.onSearchFailure());

            // Records the query as sent and schedules the follow-up run. That run compares the
            // text against mLastQuery and sends again only if it changed in the meantime.
            mLastQueryOnWire = mQuery;
            searchScheduler.postDelayed(this, mDelayInMilliSeconds);
            mLastQuery = mQuery;
          } else {
            // Below the limit the results are cleared. This also cancels any pending run and
            // resets mLastQuery, so the same text later triggers a new request.
            showLoaderOnlyIfSearchPageIsEmpty();
            clearSearch();
          }
        }
      }
    };
    mApolloClient = apolloClient;
    searchScheduler = new Handler();
    mDelayInMilliSeconds = delayInMilliSeconds;
    mSearchCharLimit = searchCharLimit;
    mSearchPageSize = searchPageSize;
  }

  @Override
  public void cancelSearchCall() {
    mSearchDisposable.dispose();
  }

  @Override
  public void clearSearch() {
    // removeCallbacksAndMessages with null removes every pending post on this handler, which ends
    // the throttle loop.
    mSearchDisposable.dispose();
    searchScheduler.removeCallbacksAndMessages(null);
    mSearchResult = new ArrayList<>();
    mLastQuery = "";
    mViewCallback.onSearchResult(mSearchResult);
  }

  private void showLoaderOnlyIfSearchPageIsEmpty() {
    // The loader shows only on a run where the text length equals the limit exactly and no results
    // are held. With a limit of 3, "abc" can show it but "abcd" never does.
    if (mQuery.length() == mSearchCharLimit && (mSearchResult == null || mSearchResult.isEmpty())) {
      mViewCallback.showLoader();
    }
  }

  @Override
  public void search(final String query, final SearchContract.SearchCallback callback) {
    mQuery = query;
    long currentTimeMillis = System.currentTimeMillis();
    mViewCallback = callback;
    // Inside the delay window nothing is posted here, and the runnable's own repost picks up the
    // stored text instead. mLastApiCallTime starts at 0, so the first call always posts.
    if (currentTimeMillis - mLastApiCallTime >= mDelayInMilliSeconds) {
      searchScheduler.postDelayed(searchApiCallRunnable, 0);
    }
  }
}
