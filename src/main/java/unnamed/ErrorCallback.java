package unnamed;

/**
 * Receives the error of a request sent through one of the api services.
 */
public interface ErrorCallback<E> {
  void onError(E error);
}
