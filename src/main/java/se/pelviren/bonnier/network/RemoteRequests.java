/*
 * Forwards feedback and configuration requests to the given Retrofit service and returns its
 * Observable unchanged, with no threading or error handling added here.
 */
package se.pelviren.bonnier.network;

import io.reactivex.Observable;

import se.pelviren.bonnier.host.ConfigAPI;
import se.pelviren.bonnier.host.FeedbackAPI;
import se.pelviren.bonnier.model.configuration.ConfigurationData;
import se.pelviren.bonnier.model.content2.Response2;
import se.pelviren.bonnier.model.feedback.FeedbackRequest;
import se.pelviren.bonnier.model.feedback.FeedbackResponse;

public final class RemoteRequests {
  /**
   * The service takes generatedString before the request body, the reverse of this method's
   * parameter order.
   */
  public final Observable<FeedbackResponse> sendFeedback(FeedbackAPI api, FeedbackRequest data, String generatedString) {
    return api.sendFeedback(generatedString, data);
  }

  public final Observable<Response2<ConfigurationData>> getConfiguration(ConfigAPI api, String generatedString, String version) {
    return api.getConfiguration(generatedString, version);
  }
}
