// Stand-in for Rx2Apollo of apollo-rx2-support (not served): turns an apollo-runtime 1.0.0 ApolloCall into an Observable.
package com.apollographql.apollo.rx2;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposables;

public final class Rx2Apollo {

    private Rx2Apollo() {
    }

    /**
     * Each subscription enqueues its own clone of the call, emits every response, completes when the
     * call reports COMPLETED, errors on failure, and cancels the clone when disposed.
     */
    public static <T> Observable<Response<T>> from(final ApolloCall<T> call) {
        return Observable.create(emitter -> {
            final ApolloCall<T> clone = call.clone();
            emitter.setDisposable(Disposables.fromAction(clone::cancel));
            clone.enqueue(new ApolloCall.Callback<T>() {
                @Override
                public void onResponse(Response<T> response) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(response);
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onStatusEvent(ApolloCall.StatusEvent event) {
                    if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }
            });
        });
    }
}
