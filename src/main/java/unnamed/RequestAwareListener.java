package unnamed;

public abstract class RequestAwareListener implements mx.a {

  private JsonRequest request;

  protected void setRequest(JsonRequest request) {
    this.request = request;
  }

  protected JsonRequest getRequest() {
    return request;
  }
}
