/*
 * Builds Retrofit service interfaces for the configuration, feedback, push and TV operator
 * endpoints, each on its own OkHttp client that asks for JSON, has a ten-second read timeout and
 * gets the TLS 1.2 setup from ClientHelper. A single instance is reached through init, and
 * changeApiBaseUrl dispatches an ApiType to the matching create method. Services built by create
 * share the static sRetrofit, which getAPIErrorConvertor reads to turn error bodies into
 * ErrorResponse; services built by createRx add an RxJava2 call adapter and are not stored.
 */
package se.pelviren.bonnier.network;

import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import se.pelviren.bonnier.ClientHelper;
import se.pelviren.bonnier.error.ErrorResponse;
import se.pelviren.bonnier.host.ConfigAPI;
import se.pelviren.bonnier.host.FeedbackAPI;
import se.pelviren.bonnier.host.PushNextAPI;
import se.pelviren.bonnier.host.TveOperatorsAPI;

/**
 * Network generator. This class is used to generate different endpoints that is defined in the app.
 */
public final class NetworkGenerator {

  public enum ApiType {
    CONFIGURATION,
    IMAGE_PROXY,
    USER_REGION,
    PUSH_NEXT,
    FEEDBACK,
    CONFIGURATION_RX,
    TVE_OPERATORS,
    GRAPHQL
  }

  private static final String ACCEPT_LANGUAGE = "Accept-Language";
  public static final String TAG = "c";
  private static final long READ_TIMEOUT = 10_000L;
  private static final int TOTAL_RETRY_IN_CASE_OF_AUTH_ERROR = 3;
  public static final String AUTHORIZATION = "Authorization";

  /**
   * Used by isRefreshTokenCall to spot the token refresh request; set it through setAccountBaseUrl
   * before any request can receive an authentication challenge, since String.contains throws
   * NullPointerException on a null argument.
   */
  private String accountBaseUrl;

  /**
   * Holds the Retrofit built by the latest call to create, so it follows whichever of the TVE
   * operators or push next services was created last.
   */
  private static Retrofit sRetrofit;

  private static NetworkGenerator sNetworkGeneratorInstance;

  /**
   * Creates the instance on the first call and returns that same instance on every later call.
   */
  public static NetworkGenerator init() {
    if (sNetworkGeneratorInstance == null) {
      sNetworkGeneratorInstance = new NetworkGenerator();
    }
    return sNetworkGeneratorInstance;
  }

  private NetworkGenerator() {

  }

  public final void setAccountBaseUrl(String accountBaseUrl) {
    this.accountBaseUrl = accountBaseUrl;
  }

  /**
   * The caller must cast the result to the interface of the chosen type, such as ConfigAPI for
   * CONFIGURATION. Types with no case here, like IMAGE_PROXY or GRAPHQL, give null, and so does an
   * empty url for the listed ones.
   */
  public final Object changeApiBaseUrl(final ApiType api, String url) {
    Object returnObject = null;
    switch (api) {
      case CONFIGURATION:
        returnObject = createConfigAPI(url);
        break;
      case PUSH_NEXT:
        returnObject = createPushNextAPI(url);
        break;
      case FEEDBACK:
        returnObject = createFeedbackAPI(url);
        break;
      case TVE_OPERATORS:
        returnObject = createTveOperatorsAPI(url);
        break;
    }
    return returnObject;
  }

  public final TveOperatorsAPI createTveOperatorsAPI(String baseUrl) {
    // A null or empty base URL returns null instead of building a client.
    if (!TextUtils.isEmpty(baseUrl)) {
      final Retrofit.Builder builder = new Retrofit.Builder();
      return create(baseUrl, builder).create(TveOperatorsAPI.class);
    }
    return null;
  }

  public final FeedbackAPI createFeedbackAPI(String baseUrl) {
    if (!TextUtils.isEmpty(baseUrl)) {
      return createRx(baseUrl).create(FeedbackAPI.class);
    }
    return null;
  }

  public final ConfigAPI createConfigAPI(String baseUrl) {
    if (!TextUtils.isEmpty(baseUrl)) {
      return createRx(baseUrl).create(ConfigAPI.class);
    }
    return null;
  }

  public final PushNextAPI createPushNextAPI(String baseUrl) {
    if (!TextUtils.isEmpty(baseUrl)) {
      final Retrofit.Builder builder = new Retrofit.Builder();
      return create(baseUrl, builder).create(PushNextAPI.class);
    }
    return null;
  }

  /**
   * Reads sRetrofit, so it works only after create has run at least once through
   * createTveOperatorsAPI or createPushNextAPI; before that sRetrofit is null and the call throws
   * NullPointerException.
   */
  public static Converter<ResponseBody, ErrorResponse> getAPIErrorConvertor() {
    return sRetrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
  }

  /**
   * Counts the given response plus each one linked through priorResponse; a response that followed
   * two earlier ones gives 3.
   */
  private static int responseCount(Response response) {
    int result = 1;
    while ((response = response.priorResponse()) != null) {
      result++;
    }
    return result;
  }

  /**
   * Unlike createRx this adds no call adapter, so its services use Retrofit's own Call type, and
   * it overwrites sRetrofit on each call.
   */
  private Retrofit create(String baseUrl, Retrofit.Builder builder) {
    builder.addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl);
    OkHttpClient.Builder okHttpBuilder = createOkHttpClient();
    activateLogging(okHttpBuilder);
    sRetrofit = builder.client(okHttpBuilder.build())
        .build();
    return sRetrofit;
  }

  public final Retrofit createRx(String baseUrl) {
    final Retrofit.Builder builder = new Retrofit.Builder();
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(baseUrl);
    builder.addConverterFactory(GsonConverterFactory.create());
    OkHttpClient.Builder okHttpBuilder = createOkHttpClient();
    activateLogging(okHttpBuilder);
    return builder.client(okHttpBuilder.build()).build();
  }

  //region Create OK http client
  private OkHttpClient.Builder createOkHttpClient() {
    ClientHelper clientHelper = new ClientHelper();
    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    // 10_000 milliseconds is ten seconds; connect and write timeouts stay at OkHttp's defaults.
    okHttpClientBuilder.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);
    okHttpClientBuilder.addInterceptor(chain -> {
      Request original = chain.request();
      Request.Builder requestBuilder = original.newBuilder()
          .header("Accept", "application/json")
          .method(original.method(), original.body());
      Request request = requestBuilder.build();
      return chain.proceed(request);
    });
    okHttpClientBuilder.authenticator((route, response) -> {
      // Do not retry the token refresh call itself.
      if (isRefreshTokenCall(response)) {
        return null;
      }
      // If the connection tried all the number to connect the authentication we return null.
      if (responseCount(response) >= TOTAL_RETRY_IN_CASE_OF_AUTH_ERROR) {
      }

      {
        return null;
      }
    });
    okHttpClientBuilder = clientHelper.enableTLS12OnPreLollipop(okHttpClientBuilder);
    return okHttpClientBuilder;
  }

  private static void activateLogging(final OkHttpClient.Builder httpClient) {
    // Log each request and response.
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    httpClient.addInterceptor(loggingInterceptor);
  }

  // A PUT request to the account service is the token refresh call.
  private boolean isRefreshTokenCall(Response response) {
    // Matches the account base URL as a substring of the request URL and also requires the PUT
    // method, so a GET to the same service is not treated as the refresh call.
    if (response.request().url().toString().contains(accountBaseUrl) && "PUT".equalsIgnoreCase(response.request().method())) {
      return true;
    }
    return false;
  }
  //endregion

  private static boolean isTesting() {
    try {
      Class.forName("se.pelviren.bonnier.LoginActivityTest");
    } catch (ClassNotFoundException e) {
      return false;
    }
    return true;
  }
}
