/*
 * Loads the episode that should play after the current asset in two chained network steps. A
 * push-next request yields an autoplay entry, and that entry's id is passed to the shared
 * asset-detail presenter with this object as its callback. The autoplay entry is kept in a field
 * between the two steps, so the final success can hand the view both the loaded target and that
 * entry. A missing API instance, empty data, a network failure and no connection all end in the
 * same view failure callback. getNextEpisodeId must run first, because it sets the view callback
 * that every other path calls.
 */
package se.pelviren.bonnier.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;

import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.AssetDetailContract;
import se.pelviren.bonnier.callbacks.NextEpisodeContract;
import se.pelviren.bonnier.exception.PelvirenNetworkException;
import se.pelviren.bonnier.exception.NoConnectionException;
import se.pelviren.bonnier.host.PushNextAPI;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.content2.Response2;
import se.pelviren.bonnier.model.pushnext.AutoPlay;
import se.pelviren.bonnier.model.pushnext.PushNext;
import se.pelviren.bonnier.listener.NetworkCallback;

public class NextEpisodePresenter implements AssetDetailContract.AssetDetailCallback {

  public static final String TAG = "p";

  private Call<Response2<PushNext>> mNextAssetIdCall;
  private AutoPlay mAutoPlay;
  private AssetDetailPresenter mAssetDetailPresenter;

  private NextEpisodeContract.NextEpisodeCallback mViewCallback;
  /**
   * Handles the first step. A response without data or without an autoplay entry counts as a
   * failure, so the detail request starts only once there is an id to load.
   */
  private final Callback<Response2<PushNext>> mNextEpisodeIdCallback =
      new NetworkCallback<PushNext>() {
        @Override
        public void onCallSucceed(final Response2<PushNext> response) {
          final PushNext pushNext = response.getData();
          if (pushNext != null && pushNext.getAutoPlay() != null) {
            mAutoPlay = pushNext.getAutoPlay();
            getNextEpisode(mAutoPlay.getId());
          } else {
            mViewCallback.onNextEpisodeFailure();
          }
        }

        @Override
        public void onCallFailed(final PelvirenNetworkException e) {
          mViewCallback.onNextEpisodeFailure();
        }

        @Override
        public void onNoConnection(final NoConnectionException e) {
          mViewCallback.onNextEpisodeFailure();
        }
      };

  public NextEpisodePresenter(@NonNull final AssetDetailPresenter assetDetailPresenter) {
    this.mAssetDetailPresenter = assetDetailPresenter;
  }

  public void getNextEpisodeId(@NonNull final String site, @NonNull final String lang,
                               @NonNull final String assetId,
                               @NonNull final NextEpisodeContract.NextEpisodeCallback callback) {
    mViewCallback = callback;
    final PushNextAPI pushNextAPI = PelvirenApplication.getInstance().createOrGetPushNextAPI();
    if (pushNextAPI != null) {
      mNextAssetIdCall = pushNextAPI.getNextAssetID(site, lang, assetId);
      mNextAssetIdCall.enqueue(mNextEpisodeIdCallback);
    } else {
      Log.e(TAG, "Push Next Service is null!");
      mViewCallback.onNextEpisodeFailure();
    }
  }

  /**
   * Both steps are cancelled, because a cancel that lands after the first step has succeeded finds
   * the detail request already running.
   */
  public void cancelNextEpisodeIdCall() {
    // Cancel getting NextEpisodeId
    if (mNextAssetIdCall != null) {
      mNextAssetIdCall.cancel();
    }

    // Cancel getting NextEpisode
    cancelNextEpisodeCall();
  }

  private void getNextEpisode(final String nextVideoId) {
    // Get next asset
    mAssetDetailPresenter.getAssetDetail(nextVideoId, this);
  }

  private void cancelNextEpisodeCall() {
    mAssetDetailPresenter.cancelGettingAssetDetail();
  }

  /**
   * Reached only after getNextEpisode has run, so mAutoPlay holds the entry stored by the first
   * step and is paired with the loaded target.
   */
  @Override
  public void onAssetDetailDataSuccess(final Target target) {
    mViewCallback.onNextEpisodeSuccess(target, mAutoPlay);
  }

  @Override
  public void onAssetDetailDataFailure() {
    mViewCallback.onNextEpisodeFailure();
  }
}
