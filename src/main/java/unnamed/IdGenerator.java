/*
 * Hands out increasing ids from a static counter, starting at 1, as a long or as its decimal
 * string.
 */
package unnamed;

public class IdGenerator {

  private static long counter = 0;

  public static String nextIdString() {
    return String.valueOf(nextId());
  }

  public static long nextId() {
    counter++;
    return counter;
  }
}
