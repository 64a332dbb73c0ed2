/*
 * Turns Retrofit callbacks for a Response2 body into three outcomes for subclasses: success with
 * the body, failure with a PelvirenNetworkException, or no connection. Canceled calls report
 * nothing.
 */
package se.pelviren.bonnier.listener;

import android.support.annotation.NonNull;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import se.pelviren.bonnier.error.ErrorResponse;
import se.pelviren.bonnier.exception.PelvirenNetworkException;
import se.pelviren.bonnier.exception.NoConnectionException;
import se.pelviren.bonnier.model.content2.Response2;
import se.pelviren.bonnier.model.content2.ResponseData;
import se.pelviren.bonnier.network.NetworkGenerator;

public abstract class NetworkCallback<T extends ResponseData> implements Callback<Response2<T>> {

    public static final String TAG = "b";

    @Override
    public void onResponse(@NonNull Call<Response2<T>> call, @NonNull Response<Response2<T>> response) {
        // Successful means an HTTP status in the 2xx range.
        if (response.isSuccessful()) {
            onCallSucceed(response.body());
        } else {
            try {
                // Parsing the error body into ErrorResponse gives the server's code and message.
                // If parsing yields no nested error or throws, the raw error body and the HTTP
                // status are passed instead.
                ErrorResponse error = NetworkGenerator.getAPIErrorConvertor().convert(response.errorBody());

                if (error != null && error.getError() != null) {
                    onCallFailed(new PelvirenNetworkException(error.getError().getCode(), error.getError().getMessage()));
                } else {
                    onCallFailed(new PelvirenNetworkException(response.errorBody(), response.code()));
                }

            } catch (Exception e) {
                onCallFailed(new PelvirenNetworkException(response.errorBody(), response.code()));
            }
        }
    }

    @Override
    public void onFailure(Call<Response2<T>> call, Throwable t) {
        // An IOException on a call that was not canceled counts as lost connectivity; any other
        // throwable becomes a general failure.
        if (t instanceof IOException && !call.isCanceled()) {
            onNoConnection(new NoConnectionException(t));
        } else if (!call.isCanceled()) {
            onCallFailed(new PelvirenNetworkException(t));
        }
    }

    public abstract void onCallSucceed(Response2<T> body);

    public abstract void onCallFailed(PelvirenNetworkException e);

    public abstract void onNoConnection(NoConnectionException e);

}
