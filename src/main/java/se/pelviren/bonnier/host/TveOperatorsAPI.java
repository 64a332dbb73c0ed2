/*
 * Retrofit endpoint that lists TV operators for a country code placed in the path, with a fixed
 * client query parameter.
 */
package se.pelviren.bonnier.host;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import se.pelviren.bonnier.model.account.TveOperatorsResponse;
import se.pelviren.bonnier.model.content2.Response2;

public interface TveOperatorsAPI {

    @GET("country/{code}/operator?client=pelviren-android")
    Call<Response2<TveOperatorsResponse>> getTVEOperators(@Path("code") String code);

}
