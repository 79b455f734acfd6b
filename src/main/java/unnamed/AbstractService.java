/*
 * Base class for services that send JSON requests through Volley and handle token authorization.
 * Callers build a RequestUrl with createRequestUrl and pass the request to sendRequest. When no
 * token is held, an authorize request goes out first, and AuthSuccessHandler then resends a copy
 * of the original request with auth headers. The listeners from createResponseListener and
 * createErrorListener turn Volley results into SuccessCallback or ErrorCallback calls. An
 * AuthFailureError clears the token in authManager and, when the request allows it, re-authorizes
 * and resends instead of reporting the error. The public fields are dereferenced here, so they
 * must be set before any request is sent.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import junit.framework.Assert;

import org.json.JSONException;

public abstract class AbstractService {

  /**
   * Shared by all instances and used to parse server error bodies into ErrorResponse.
   */
  protected static Gson gson = new Gson();

  public Context context;

  public DeviceUtils deviceInfo;

  public AuthorizationManager authManager;

  public PreferenceStore preferences;

  public RequestProxy requestProxy;

  /**
   * Both values are read while the object is being constructed, before subclass constructors and
   * field initializers run, so the overrides must return values that don't depend on subclass
   * instance state.
   */
  private final String serverUrl = getServerUrl();
  private final String appType = getAppType();

  protected abstract String getServerUrl();

  protected abstract String getAppType();

  protected abstract String getServiceBaseUrl();

  /**
   * A null response becomes an ErrorResponse with code 0 instead of a success call. Either
   * callback may be null, and is then skipped.
   */
  protected <R> ResponseListener<R> createResponseListener(final SuccessCallback<R> successCallback, final ErrorCallback<ErrorResponse> errorCallback) {
    return new ResponseListener<R>() {
      @Override
      public void onResponse(R response) {
        if(response == null) {
          AppLogger.logWarning("KidsAbstractService", "Response is null, " + getRequest());
          if(errorCallback != null) {
            errorCallback.onError(new ErrorResponse(0, "Response is null", ""));
          }
        }
        else if(successCallback != null) {
          successCallback.onSuccess(response);
        }
      }
    };
  }

  /**
   * Maps a VolleyError to an ErrorResponse. NoConnectionError gives code 2 with the localized
   * connection message. A missing or empty response body, or a body that cannot be parsed, gives
   * code -1 with the default message. Otherwise the result is the ErrorResponse that Gson reads
   * from the body.
   */
  protected RequestAwareListener createErrorListener(final ErrorCallback<ErrorResponse> errorCallback) {
    return new RequestAwareListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        String serializedErrorData = null;
        ErrorResponse error;

        if(volleyError instanceof NoConnectionError) {
          error = new ErrorResponse(2, "NoConnectionError", context.getString(R.string.check_connection));
        }
        else {
          if(volleyError.networkResponse == null  || volleyError.networkResponse.data==null ||  volleyError.networkResponse.data.length <= 0) {
            error = new ErrorResponse(-1, "Unknown error, " + AppLogger.describeException(volleyError),
              context.getResources().getString(R.string.error_dto_default_message));
          }
          else {
            try {
              serializedErrorData = new String(volleyError.networkResponse.data);
              error = gson.fromJson(serializedErrorData, ErrorResponse.class);
              // A null result from Gson is turned into an exception, so the catch block builds the
              // same code -1 fallback as it does for malformed JSON.
              if( error == null ) {

                throw new JSONException("ErrorDto did not created with the given data");
              }
            }
            catch(Exception ex) {
              // occurs when error data is not provided or cannot be deserialized
              AppLogger.logWarning("KidsAbstractService", "Could not deserialize ServerError data" +
                  (serializedErrorData == null ? "" : ", response data = " + serializedErrorData) +
                  ", " + AppLogger.describeException(ex));
              error = new ErrorResponse(-1,
                  "Error data is not readable" + (serializedErrorData == null ? "" : ", response data = " + serializedErrorData) +
                      ", " + AppLogger.describeException(volleyError), context.getResources().getString(R.string.error_dto_default_message));
            }
          }
        }

        // Every branch above assigns error, so this assertion only restates that invariant.
        Assert.assertNotNull(error);

        // On an auth failure the stored token is discarded. If the failed request allows
        // re-authorization, a new token is fetched and the request is resent, and errorCallback is
        // not called on that path. getRequest() must be non-null here. Requests built by
        // requestAuthorization turn re-authorization off, so a failing authorize call cannot loop.
        if(volleyError instanceof AuthFailureError) {
          AppLogger.logWarning("KidsAbstractService", "Authorization failed: " + error);
          authManager.setToken(null);
          if(getRequest().shouldReauthorize()) {
            authorizeAndResend(getServiceBaseUrl(), getRequest(), errorCallback);
            return;
          }
        }
        if(errorCallback != null) {
          errorCallback.onError(error);
        }
      }
    };
  }

  /**
   * Every URL is rooted at the serverUrl captured at construction.
   */
  protected RequestUrl createRequestUrl(String resourceName, String urlPattern, Map<String,String> pathParams, Map<String,String> queryParams) {
    return new RequestUrl(serverUrl, resourceName, urlPattern, pathParams, queryParams);
  }

  /**
   * Same as sendRequest(request, false, true, errorCallback): not cache-invalidated, and
   * authorization required.
   */
  protected void sendRequest(JsonRequest request, ErrorCallback<ErrorResponse> errorCallback) {
    sendRequest(request, false, errorCallback);
  }

  protected void sendRequest(JsonRequest request, boolean cached, ErrorCallback<ErrorResponse> errorCallback) {
    sendRequest(request, cached, true, errorCallback);
  }

  protected void sendRequest(JsonRequest request, boolean cached, boolean shouldAuthorize, ErrorCallback<ErrorResponse> errorCallback) {
    // With cached set, the existing cache entry for this request is fully expired first, so Volley
    // treats it as stale and fetches from the network again.
    if(cached) {
      requestProxy.invalidateCacheEntry(request.getCacheKey(), true);
    }

    // Without a token the request is held back, and AuthSuccessHandler sends a copy of it only
    // after authorization succeeds. Passing shouldAuthorize as false skips the check.
    if(shouldAuthorize && !authManager.hasToken()) {
        authorizeAndResend(getServiceBaseUrl(), request, errorCallback);
      }
      else {
        requestProxy.addRequest(request);
    }
  }

  /**
   * errorCallback must be non-null, which also applies to the re-authorization path in
   * createErrorListener. The first argument fills the {cellPhoneNumber} path segment; both callers
   * pass getServiceBaseUrl().
   */
  private void authorizeAndResend(String cellPhoneNumber, JsonRequest<?> request, ErrorCallback<ErrorResponse> errorCallback) {
    Assert.assertNotNull(errorCallback);
    requestAuthorization(cellPhoneNumber, request.getTag(), new AuthSuccessHandler(request), new AuthErrorHandler(errorCallback));
  }

  /**
   * Queues a GET to role/{cellPhoneNumber}/authorize at IMMEDIATE priority. Both callbacks and a
   * non-empty number are required. IMEI and Android ID go in as query parameters only when the
   * device returns them. The tag is the original request's, so cancelRequests(tag) also cancels a
   * pending authorize call.
   */
  protected void requestAuthorization(String cellPhoneNumber, Object tag, SuccessCallback<AuthorizationResponse> successCallback, ErrorCallback<ErrorResponse> errorCallback) {
    Assert.assertNotNull(successCallback);
    Assert.assertNotNull(errorCallback);
    Assert.assertFalse(TextUtils.isEmpty(cellPhoneNumber));

    Map<String, String> pathParameters = new HashMap<>();
    pathParameters.put("cellPhoneNumber", cellPhoneNumber);

    Map<String, String> queryParameters = new HashMap<>();
    final String deviceImei = deviceInfo.getImei();
    if(!TextUtils.isEmpty(deviceImei)) {
      queryParameters.put("imei", deviceImei);
    }
    final String androidId = deviceInfo.getAndroidId();
    if(!TextUtils.isEmpty(androidId)) {
      queryParameters.put("androidId", androidId);
    }

    RequestUrl requestUrl = createRequestUrl("role", "{cellPhoneNumber}/authorize", pathParameters, queryParameters);
    ResponseListener responseListener = createResponseListener(successCallback, errorCallback);
    RequestAwareListener errorListener = createErrorListener(errorCallback);
    JsonRequest request = new JsonRequest<>(Request.Method.GET, requestUrl, null,
        Request.Priority.IMMEDIATE, false, tag, errorListener, responseListener);
    // Stops an AuthFailureError on this request from starting yet another authorization.
    request.setShouldReauthorize(false);
    TypeToken<AuthorizationResponse> responseType = new TypeToken<AuthorizationResponse>(){};
    request.setResponseType(responseType.getType());

    // The authorize call carries only the version and app type headers, with no Token header.
    Map<String, String> headerParameters = new HashMap<>();
    headerParameters.put("App-Version", String.valueOf(33));
    headerParameters.put("App-Type", appType);
    request.setHeaders(headerParameters);
    AppLogger.logInfo("KidsAbstractService", "Request to authorize");
    requestProxy.addRequest(request);
  }

  /**
   * Holds the request that was deferred for lack of a token and replays it once a token arrives.
   */
  class AuthSuccessHandler implements SuccessCallback {

    private JsonRequest request;

    public AuthSuccessHandler(JsonRequest request) {
      this.request = request;
    }

    @Override
    public void onSuccess(Object response) {
      onAuthorized((AuthorizationResponse) response);
    }

    public void onAuthorized(AuthorizationResponse authorizationResponse) {
      String token =  authorizationResponse.getToken();
      // An empty token fails this assertion instead of being stored.
      Assert.assertFalse(TextUtils.isEmpty(token));
      AppLogger.logInfo("KidsAbstractService", "Authorized successfully");
      authManager.setToken(token);
      // A new request is built rather than resending the saved one. It reuses the original
      // listeners, so the caller's callbacks still receive the result. Its headers are replaced by
      // those from addAuthHeaders, which carry the new token.
      JsonRequest savedRequestWithRightToken = new JsonRequest<>(request.getMethod(), request.getEndpoint(), request.getPayload(),
          request.getPriority(), request.shouldCache(), request.getTag(),
          request.getErrorListener(), request.getResponseListener());
      savedRequestWithRightToken.setHeaders(addAuthHeaders(new HashMap<String, String>()));
      savedRequestWithRightToken.setResponseType(request.getResponseType());
      requestProxy.addRequest(savedRequestWithRightToken);
    }
  }

  /**
   * Reports any authorization failure to the original caller as code 1, keeping only the
   * translated message from the underlying error.
   */
  class AuthErrorHandler implements ErrorCallback<ErrorResponse> {

    private ErrorCallback<ErrorResponse> delegate;

    public AuthErrorHandler(ErrorCallback<ErrorResponse> delegate) {
      this.delegate = delegate;
    }

    @Override
    public void onError(ErrorResponse error) {
      AppLogger.logWarning("KidsAbstractService", "Authorize failed, " + error);
      if(delegate != null) {
        delegate.onError(new ErrorResponse(1, "Authorization failure", error.getTranslatedMessage()));
      }
    }
  }

  /**
   * Writes into the given map and returns it, overwriting any existing Token, App-Version and
   * App-Type entries. The token is read from authManager at call time.
   */
  protected Map<String, String> addAuthHeaders(Map<String, String> headers) {
    headers.put("Token", authManager.getToken());
    headers.put("App-Version", String.valueOf(33));
    headers.put("App-Type", appType);
    return headers;
  }

  /**
   * The default returns a new empty map on each call. Subclasses may override it.
   */
  protected Map<String, String> getExtraHeaders() {
    return new HashMap<>();
  }
}
