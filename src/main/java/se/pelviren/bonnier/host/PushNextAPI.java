/*
 * Retrofit endpoint that returns a Call for the next asset ID after a given asset, queried by
 * site, language and asset ID.
 */
package se.pelviren.bonnier.host;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import se.pelviren.bonnier.model.pushnext.PushNext;
import se.pelviren.bonnier.model.content2.Response2;

public interface PushNextAPI {

    String SITE = "site";
    /**
     * The constant is named LANGUAGE, but the query key actually sent is lang.
     */
    String LANGUAGE = "lang";
    String ASSET_ID = "asset_id";

    @GET("next")
    Call<Response2<PushNext>> getNextAssetID(@Query(value = SITE) String site, @Query(value = LANGUAGE) String lang, @Query(value = ASSET_ID) String assetID);

}
