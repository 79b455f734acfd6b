package unnamed;

public abstract class ResponseListener<T> implements mx.b<T> {

  private JsonRequest request;

  protected void setRequest(JsonRequest request) {
    this.request = request;
  }

  protected JsonRequest getRequest() {
    return request;
  }
}
