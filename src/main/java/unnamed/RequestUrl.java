package unnamed;

import java.util.Map;

public class RequestUrl {

  private final String resource;
  private final String url;
  private final String serviceType;
  private String cachedPath;

  public RequestUrl(String serviceType, String resource, String urlPattern, Map<String,String> pathParams, Map<String,String> queryParams) {
    this.serviceType = serviceType;
    this.resource = resource;
    this.url = UrlBuilder.build(serviceType, resource, urlPattern, pathParams, queryParams);
  }

  public String getUrl() {
    return url;
  }

  public String getPath() {
    if(cachedPath == null) {
      cachedPath = url.substring(serviceType.length() + 1);
    }
    return cachedPath;
  }

  @Override
  public String toString() {
    return "'" + url + "'";
  }
}
