/*
 * Retrofit endpoint that fetches configuration for a device and locale, emitted through an RxJava
 * Observable wrapped in Response2.
 */
package se.pelviren.bonnier.host;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import se.pelviren.bonnier.model.configuration.ConfigurationData;
import se.pelviren.bonnier.model.content2.Response2;

public interface ConfigAPI {

    /**
     * These constants are the query keys used in the annotations below; changing them changes the
     * request URL.
     */
    String DEVICE = "device";
    String LOCALE = "locale";

    @GET("configuration")
    Observable<Response2<ConfigurationData>> getConfiguration(@Query(DEVICE) String device, @Query(LOCALE) String locale);

}
