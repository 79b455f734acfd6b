/*
 * Volley response listener that can hold the request it handles; getRequest returns null until
 * setRequest runs.
 */
package unnamed;

import com.android.volley.Response;

public abstract class ResponseListener<T> implements Response.Listener<T> {

  private JsonRequest request;

  protected void setRequest(JsonRequest request) {
    this.request = request;
  }

  protected JsonRequest getRequest() {
    return request;
  }
}
