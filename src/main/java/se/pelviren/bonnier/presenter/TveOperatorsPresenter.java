/*
 * Fetches the TVE operator list for a country through a Retrofit call and forwards the outcome to
 * a view callback. getTVEOperators stores the callback, gets the API from the application and
 * enqueues the call. The shared tveOperatorsApiCallback then maps success, failure and lost
 * connection onto the matching callback method. The call is kept so cancelGettingTveOperators can
 * cancel it.
 */
package se.pelviren.bonnier.presenter;

import android.support.annotation.NonNull;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.TveOperatorContract;
import se.pelviren.bonnier.exception.PelvirenNetworkException;
import se.pelviren.bonnier.exception.NoConnectionException;
import se.pelviren.bonnier.host.TveOperatorsAPI;
import se.pelviren.bonnier.model.account.TveOperatorsResponse;
import se.pelviren.bonnier.model.content2.Response2;
import se.pelviren.bonnier.listener.NetworkCallback;

/**
 * Handles TVE operator retrieval.
 */
public final class TveOperatorsPresenter {

    private Call<Response2<TveOperatorsResponse>> mTveOperatorsCall;
    private TveOperatorContract.TveOperatorCallback mViewCallback;

    public TveOperatorsPresenter(TveOperatorContract.TveOperatorCallback callback) {
        this.mViewCallback = callback;
    }


    /**
     * Replaces the constructor's callback, so the results of this call and of any earlier call
     * still pending go to viewContract.
     */
    public void getTVEOperators(@NonNull String countryCode, @NonNull TveOperatorContract.TveOperatorCallback viewContract) {
        this.mViewCallback = viewContract;
        TveOperatorsAPI liveTVAPI = PelvirenApplication.getInstance().createOrGetTveOperatorsAPI();
        // Without an API instance no request is made and failure is reported at once, on the
        // calling thread.
        if(liveTVAPI != null) {
            mTveOperatorsCall = liveTVAPI.getTVEOperators(countryCode);
            mTveOperatorsCall.enqueue(tveOperatorsApiCallback);
        } else {
            mViewCallback.onOperatorsFailure();
        }
    }

    /**
     * Reads mViewCallback when a result arrives, not when the call was made.
     */
    private Callback<Response2<TveOperatorsResponse>> tveOperatorsApiCallback = new NetworkCallback<TveOperatorsResponse>() {
        @Override
        public void onCallSucceed(Response2<TveOperatorsResponse> response) {
            TveOperatorsResponse data = response.getData();
            // Missing data or a null operator list is reported as success with an empty list, so
            // onOperatorsFailure comes only from the failure paths.
            if (data != null && data.getOperators() != null) {
                mViewCallback.onOperatorsFetched(data.getOperators());
            } else {
                mViewCallback.onOperatorsFetched(new ArrayList<>());
            }

        }

        @Override
        public void onCallFailed(PelvirenNetworkException e) {
            mViewCallback.onOperatorsFailure();
        }

        @Override
        public void onNoConnection(NoConnectionException e) {
            mViewCallback.onNoConnection();
        }
    };

    public void cancelGettingTveOperators() {
        // Null until the first request is enqueued, for example when no API instance was
        // available.
        if (mTveOperatorsCall != null) {
            mTveOperatorsCall.cancel();
        }
    }
}
