/*
 * Holds a full URL that UrlBuilder builds from the server, resource, pattern and parameters, and
 * derives its path by dropping the server prefix.
 */
package unnamed;

import java.util.Map;

public class RequestUrl {

  private final String resource;
  private final String url;
  private final String serverUrl;
  private String cachedPath;

  public RequestUrl(String serverUrl, String resource, String urlPattern, Map<String,String> pathParams, Map<String,String> queryParams) {
    this.serverUrl = serverUrl;
    this.resource = resource;
    this.url = UrlBuilder.build(serverUrl, resource, urlPattern, pathParams, queryParams);
  }

  public String getUrl() {
    return url;
  }

  public String getPath() {
    if(cachedPath == null) {
      // Skips the server URL plus one more character: a 10-character server URL with url equal to
      // server plus "/a/b" gives "a/b". The result is computed once and cached.
      cachedPath = url.substring(serverUrl.length() + 1);
    }
    return cachedPath;
  }

  @Override
  public String toString() {
    return "'" + url + "'";
  }
}
