/*
 * Retrofit endpoint that posts a FeedbackRequest as the request body, passes the locale as a query
 * parameter, and emits the FeedbackResponse through an Observable.
 */
package se.pelviren.bonnier.host;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import se.pelviren.bonnier.model.feedback.FeedbackRequest;
import se.pelviren.bonnier.model.feedback.FeedbackResponse;

public interface FeedbackAPI {

    String LOCALE = "locale";

    @POST("feedback/pelviren")
    Observable<FeedbackResponse> sendFeedback(@Query(LOCALE) String locale, @Body FeedbackRequest feedbackRequest);

}
