package unnamed;

/**
 * Receives the typed response of a request sent through one of the api services.
 */
public interface SuccessCallback<T> {
  void onSuccess(T response);
}
