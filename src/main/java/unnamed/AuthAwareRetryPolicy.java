/*
 * Volley retry policy that keeps the default timeout, retry count and backoff handling, but gives
 * up at once on an authentication failure.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class AuthAwareRetryPolicy extends DefaultRetryPolicy {

  public AuthAwareRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
    super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
  }

  @Override
  public void retry(VolleyError error) throws VolleyError {
    // Rethrowing the error ends Volley's retry loop, so a rejected credential is not sent again.
    if (error instanceof AuthFailureError) {
      throw error;
    } else {
      super.retry(error);
    }
  }
}
