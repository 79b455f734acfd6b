/*
 * Carries the token from an authorization response and exposes only a getter.
 */
package unnamed;

import java.io.Serializable;

public class AuthorizationResponse implements Serializable {

  private String token;

  public String getToken() {
    return token;
  }
}
