package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import junit.framework.Assert;

public class JsonRequest<T> extends mv<T> {

  private static final String jsonContentType = String.format(Locale.US, "application/json; charset=%s", "utf-8");
  private static sa gson = new sa();

  private ResponseListener<T> responseListener;
  private RequestAwareListener errorListener;
  private RequestBody payload;
  private Type responseType;
  private String body;
  private mv.a priority;
  private Map<String, String> headers = Collections.emptyMap();

  private boolean shouldCache = true;

  private final RequestUrl endpoint;

  public JsonRequest(int method, RequestUrl url, RequestBody payload, mv.a priority, boolean shouldCache, Object tag, RequestAwareListener errorListener, ResponseListener<T> responseListener) {
    super(method, url.getUrl(), null);
    this.endpoint = url;

    this.setPayload(payload);
    this.setPriority(priority);
    this.a(shouldCache);
    this.setErrorListener(errorListener);
    this.setResponseListener(responseListener);

    if(payload != null) {
      setBody(gson.a(payload));
    }
    a(tag);

    a(new AuthAwareRetryPolicy(8000, 1, 1f));

    if(shouldCache) {
      switch(method) {
        case 2:
        case 3:
        case 1: {
          Assert.fail("Are you sure to cache this response with this url: " + url);
        }
      }
    }
  }

  @Override
  protected mx<T> a(ms response) {
    mx<T> parsed;
    try {
      String jsonString = new String(response.b, "utf-8");
      parsed = mx.a(gson.a(jsonString, getResponseType()), nh.a(response));
    } catch(UnsupportedEncodingException e) {
      parsed = mx.a(new mu(e));
    } catch(sl je) {
      parsed = mx.a(new mu(je));
    }
    return parsed;
  }

  @Override
  protected void b(T response) {
    if(responseListener != null) {
      responseListener.a(response);
    }
  }

  @Override
  public void b(nc volleyError) {
    if(errorListener != null) {
      errorListener.a(volleyError);
    }
  }

  @Override
  public String p() {
    return jsonContentType;
  }

  @Override
  public byte[] q() {
    byte[] result = null;
    try {
      if(body != null) {
        result = body.getBytes("utf-8");
      }
    } catch (UnsupportedEncodingException uee) {
      nd.d("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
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
  public Map<String, String> i() {

    int method =  a();

    // An empty body on these methods is announced with an explicit "Content-Length: 0" header.
    boolean isBodyEmpty = TextUtils.isEmpty(body);
    if (isBodyEmpty && (method == 2 ||
        method == 1 ||
        method == 3)) {

      if(headers.size() == 0) {

        headers = new HashMap<>();
      }
      String previousContentLengthHeaderValue = headers.put( "Content-Length", "0" );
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
  public String e() {
    return endpoint.getPath();
  }

  @Override
  public mv.a s() {
    return priority;
  }

  public void setPriority(mv.a priority) {
    this.priority = priority;
  }

  public ResponseListener<T> getResponseListener() {
    return responseListener;
  }

  public void setResponseListener(ResponseListener<T> responseListener) {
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

  public boolean shouldCache() {
    return shouldCache;
  }

  public void setShouldCache(boolean shouldCache) {
    this.shouldCache = shouldCache;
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
