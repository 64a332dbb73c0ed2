/*
 * Builds the Apollo GraphQL client over an OkHttp client that adds client name, version, Accept,
 * country and login headers to each request and retries failed authentications with a refreshed
 * token. createApolloClient gets a builder from createOkHttpClient, which starts from a base
 * client holding the timeouts and TLS setup, then adds the logging interceptor and builds both
 * clients. The login token is read from LoginTokenStore on every request rather than cached, so a
 * token stored after the client is built is still sent.
 */
package se.pelviren.bonnier.network;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.apollographql.apollo.ApolloClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import se.pelviren.bonnier.ClientHelper;
import se.pelviren.bonnier.account.LoginTokenStore;

/**
 * Creates the {@link ApolloClient} and the OkHttp client it uses.
 */
public class ApolloClientFactory {

  public static final String TAG = "b";

  public static final String CLIENT_NAME = "pelviren-android";

  private static final String CLIENT_NAME_HEADER = "client-name";
  private static final String CLIENT_VERSION_HEADER = "client-version";
  private static final String ACCEPT_HEADER = "Accept";
  private static final String AUTHORIZATION_HEADER = "Authorization";
  /**
   * Appended to every server URL, so base "X" becomes "X?client=pelviren-android". A base URL that
   * already has a query string would get a second '?'.
   */
  private static final String ANDROID_CLIENT_PARAM = "?client=" + CLIENT_NAME;
  private static final String COUNTRY = "COUNTRY";

  /**
   * Compared with responseCount, which counts the first failed response as 1: failures counted 1
   * and 2 each lead to a retry and the third stops, so a request is re-sent at most twice.
   */
  private static final int TOTAL_RETRY_IN_CASE_OF_AUTH_ERROR = 3;

  /**
   * All three timeouts are in seconds and are applied in createBaseOkHttpClient.
   */
  private static final int CONNECTION_TIMEOUT = 20;
  private static final int READ_TIMEOUT = 10;
  private static final int WRITE_TIMEOUT = 15;

  public static ApolloClient createApolloClient(@NonNull Application application, @NonNull String baseUrl, @NonNull String countryIddParam,
                                                @NonNull String versionName) {
    OkHttpClient.Builder httpClient = createOkHttpClient(application, countryIddParam, versionName);
    String defaultServerUrl = baseUrl + ANDROID_CLIENT_PARAM;
    // Must run before httpClient.build() below, because an interceptor added to the builder after
    // that call would not reach the built client.
    activateLogging(httpClient);
    ApolloClient.Builder apolloClient = ApolloClient.builder();
    apolloClient.serverUrl(defaultServerUrl);
    apolloClient.okHttpClient(httpClient.build());
    return apolloClient.build();
  }

  private static OkHttpClient createBaseOkHttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
    builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
    builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
    builder = ClientHelper.enableTLS12OnPreLollipop(builder);
    return builder.build();
  }

  private static OkHttpClient.Builder createOkHttpClient(Application application, String countryIddParam, String versionName) {
    // newBuilder keeps the base client's timeouts and TLS setup, so the interceptor and
    // authenticator below are added on top of them.
    OkHttpClient.Builder okHttpClientBuilder = createBaseOkHttpClient().newBuilder();
    okHttpClientBuilder.addInterceptor(chain -> {
      final Request original = chain.request();
      final Request.Builder builder = original.newBuilder().method(original.method(), original.body());
      LoginTokenStore loginTokenStore = new LoginTokenStore();
      String token = loginTokenStore.retrieveLoginToken(application);
      // A null or empty token sends the request with no Authorization header at all instead of an
      // empty one.
      if (!TextUtils.isEmpty(token)) {
        builder.header(AUTHORIZATION_HEADER, token);
      }
      builder.header(CLIENT_NAME_HEADER, CLIENT_NAME);
      builder.header(CLIENT_VERSION_HEADER, versionName);
      builder.header(ACCEPT_HEADER, "application/json");
      // Add country
      builder.header(COUNTRY, countryIddParam);
      return chain.proceed(builder.build());
    });
    okHttpClientBuilder.authenticator((route, response) -> {
      // Do not retry the token refresh call itself.
      if (isRefreshTokenCall(application, response)) {
        return null;
      }
      // Give up after too many authentication attempts.
      if (responseCount(response) >= TOTAL_RETRY_IN_CASE_OF_AUTH_ERROR) {
        return null;
      }
      // The token the failed request was sent with.
      LoginTokenStore loginTokenStore = new LoginTokenStore();
      String currentToken = loginTokenStore.retrieveLoginToken(application);
      // retrieve a fresh login token
      ClientHelper clientHelper = new ClientHelper();
      String newToken = clientHelper.freshTokenToRequest(application);
      // A retry is only built when the refresh gives a non-empty token that differs from the
      // stored one; resending the stored token would repeat the same request unchanged.
      if (!TextUtils.isEmpty(newToken) && !newToken.equals(currentToken)) {
        // Retry the failed request with the fresh token.
        return response.request().newBuilder()
            .header(AUTHORIZATION_HEADER, newToken)
            .build();
      } else {
        // No new token available, give up.
        return null;
      }

    });
    return okHttpClientBuilder;
  }

  private static boolean isRefreshTokenCall(Context context, Response response) {
    return false;
  }

  /**
   * Counts the failed response plus each earlier response linked through priorResponse; a failure
   * on the first retry has one prior response and returns 2.
   */
  private static int responseCount(Response response) {
    int result = 1;
    while ((response = response.priorResponse()) != null) {
      result++;
    }
    return result;
  }

  private static void activateLogging(final OkHttpClient.Builder httpClient) {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    httpClient.addInterceptor(loggingInterceptor);
  }
}
