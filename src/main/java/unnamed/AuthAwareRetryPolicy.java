package unnamed;

public class AuthAwareRetryPolicy extends mm {

  public AuthAwareRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
    super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
  }

  @Override
  public void a(nc error) throws nc {
    if (error instanceof mj) {
      throw error;
    } else {
      super.a(error);
    }
  }
}
