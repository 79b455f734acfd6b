/*
 * Assembles request urls, percent-encoding every substituted path value and every query key and
 * value through encode.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Builds a request url: serverUrl + "/" + resource + "/" + urlPattern, with each {name} in the
 * pattern filled from pathParams and the queryParams appended as the query.
 */
public class UrlBuilder {

  public static String build(String serverUrl, String resource, String urlPattern, Map<String,String> pathParams, Map<String,String> queryParams) {
    StringBuilder url = new StringBuilder(serverUrl).append('/').append(resource);

    if(urlPattern != null && urlPattern.length() > 0) {
      String path = urlPattern;
      if(pathParams != null) {
        for(Map.Entry<String,String> param : pathParams.entrySet()) {
          // Placeholders without an entry stay literal. For pattern users/{id} and id "a b" the
          // segment becomes users/a%20b; braces inside values are encoded, so they add no new
          // placeholders.
          path = path.replace("{" + param.getKey() + "}", encode(param.getValue()));
        }
      }
      url.append('/').append(path);
    }

    if(queryParams != null && !queryParams.isEmpty()) {
      char separator = '?';
      for(Map.Entry<String,String> param : queryParams.entrySet()) {
        // Pairs follow the map's iteration order, and only the first gets '?'.
        url.append(separator).append(encode(param.getKey())).append('=').append(encode(param.getValue()));
        separator = '&';
      }
    }
    return url.toString();
  }

  private static String encode(String value) {
    try {
      // URLEncoder gives '+' for a space and %2B for a real plus, so this replace turns only
      // spaces into %20; a null value becomes empty.
      return URLEncoder.encode(value == null ? "" : value, "UTF-8").replace("+", "%20");
    }
    catch(UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
