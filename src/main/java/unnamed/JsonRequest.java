/*
 * Volley request that sends an optional payload serialized to JSON with Gson, then parses the
 * UTF-8 response body into responseType, also with Gson. The constructor wires the listeners,
 * priority, caching and body. It installs AuthAwareRetryPolicy with an 8000 ms timeout, one retry
 * and a backoff multiplier of 1. Each listener is told which request owns it and is unlinked when
 * replaced. setResponseType must be called before a response arrives, because parsing reads it.
 * The cache key is the URL path without the server part.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import junit.framework.Assert;

public class JsonRequest<T> extends Request<T> {

  /**
   * Resolves to "application/json; charset=utf-8".
   */
  private static final String jsonContentType = String.format(Locale.US, "application/json; charset=%s", "utf-8");
  private static Gson gson = new Gson();

  private ResponseListener<T> responseListener;
  private RequestAwareListener errorListener;
  private RequestBody payload;
  private Type responseType;
  private String body;
  private Request.Priority priority;
  private Map<String, String> headers = Collections.emptyMap();

  /**
   * Defaults to true and is read through shouldReauthorize().
   */
  private boolean shouldReauthorize = true;

  private final RequestUrl endpoint;

  public JsonRequest(int method, RequestUrl url, RequestBody payload, Request.Priority priority, boolean shouldCache, Object tag, RequestAwareListener errorListener, ResponseListener<T> responseListener) {
    // Volley gets a null error listener because errors are routed through deliverError to
    // errorListener instead.
    super(method, url.getUrl(), null);
    this.endpoint = url;

    this.setPayload(payload);
    this.setPriority(priority);
    this.setShouldCache(shouldCache);
    this.setErrorListener(errorListener);
    this.setResponseListener(responseListener);

    // Without a payload, body stays null, getBody returns null, and no body is sent.
    if(payload != null) {
      setBody(gson.toJson(payload));
    }
    setTag(tag);

    // Allows one retry after the first attempt. A multiplier of 1 keeps the same timeout for that
    // retry, and auth failures are not retried at all.
    setRetryPolicy(new AuthAwareRetryPolicy(8000, 1, 1f));

    // Caching a PUT, DELETE or POST response fails a JUnit assertion, which throws from the
    // constructor; the other methods pass this check.
    if(shouldCache) {
      switch(method) {
        case Request.Method.PUT:
        case Request.Method.DELETE:
        case Request.Method.POST: {
          Assert.fail("Are you sure to cache this response with this url: " + url);
        }
      }
    }
  }

  @Override
  protected Response<T> parseNetworkResponse(NetworkResponse response) {
    Response<T> parsed;
    try {
      String jsonString = new String(response.data, "utf-8");
      // The parsed cache headers decide whether Volley caches the response and for how long.
      parsed = Response.success(gson.fromJson(jsonString, getResponseType()), HttpHeaderParser.parseCacheHeaders(response));
    } catch(UnsupportedEncodingException e) {
      // Bad encoding and malformed JSON both become a ParseError, which Volley then delivers
      // through deliverError.
      parsed = Response.error(new ParseError(e));
    } catch(JsonSyntaxException je) {
      parsed = Response.error(new ParseError(je));
    }
    return parsed;
  }

  @Override
  protected void deliverResponse(T response) {
    if(responseListener != null) {
      responseListener.onResponse(response);
    }
  }

  @Override
  public void deliverError(VolleyError volleyError) {
    if(errorListener != null) {
      errorListener.onErrorResponse(volleyError);
    }
  }

  @Override
  public String getBodyContentType() {
    return jsonContentType;
  }

  @Override
  public byte[] getBody() {
    byte[] result = null;
    try {
      // A null body yields null, so the request carries no body.
      if(body != null) {
        result = body.getBytes("utf-8");
      }
    } catch (UnsupportedEncodingException uee) {
      VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
    }
    return result;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setHeaders(Map<String, String> headers) {
    this.headers = headers;
  }

  @Override
  public Map<String, String> getHeaders() {

    int method =  getMethod();

    // An empty body on these methods is announced with an explicit "Content-Length: 0" header.
    boolean isBodyEmpty = TextUtils.isEmpty(body);
    // For example, a POST with no payload has a null body, so "Content-Length: 0" is added to the
    // header map.
    if (isBodyEmpty && (method == Request.Method.PUT ||
        method == Request.Method.POST ||
        method == Request.Method.DELETE)) {

      // The default map is Collections.emptyMap(), which cannot be modified, so an empty map is
      // swapped for a new HashMap before put.
      if(headers.size() == 0) {

        headers = new HashMap<>();
      }
      String previousContentLengthHeaderValue = headers.put( "Content-Length", "0" );
      // If the caller had already set Content-Length, the assertion requires it to be "0", and
      // that previous value is written back.
      if ( previousContentLengthHeaderValue != null ) {

        Assert.assertEquals( "Request body is empty but Content-Length header is set", "0",
            previousContentLengthHeaderValue);
        headers.put( "Content-Length", previousContentLengthHeaderValue);
      }
    }

    return headers;
  }

  public RequestUrl getEndpoint() {
    return endpoint;
  }

  @Override
  public String getCacheKey() {
    // Uses the URL without the server prefix, so any query string in the URL is part of the key.
    return endpoint.getPath();
  }

  @Override
  public Request.Priority getPriority() {
    return priority;
  }

  public void setPriority(Request.Priority priority) {
    this.priority = priority;
  }

  public ResponseListener<T> getResponseListener() {
    return responseListener;
  }

  public void setResponseListener(ResponseListener<T> responseListener) {
    // Unlinks the old listener from this request before the new one is linked.
    if( this.responseListener != null ) {
      this.responseListener.setRequest(null);
    }
    this.responseListener = responseListener;
    this.responseListener.setRequest(this);
  }

  public RequestAwareListener getErrorListener() {
    return errorListener;
  }

  public void setErrorListener(RequestAwareListener errorListener) {
    if( this.errorListener != null ) {
      this.errorListener.setRequest(null);
    }
    this.errorListener = errorListener;
    this.errorListener.setRequest(this);
  }

  public boolean shouldReauthorize() {
    return shouldReauthorize;
  }

  public void setShouldReauthorize(boolean shouldReauthorize) {
    this.shouldReauthorize = shouldReauthorize;
  }

  public RequestBody getPayload() {
    return payload;
  }

  public void setPayload(RequestBody payload) {
    this.payload = payload;
  }

  public void setResponseType(Type responseType) {
    this.responseType = responseType;
  }

  public Type getResponseType() {
    return responseType;
  }
}
