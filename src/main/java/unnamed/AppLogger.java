package unnamed;

import android.content.Context;
import android.util.Log;

public class AppLogger {
  public static void initialize(Context context) {
  }

  public static void logInfo(String tag, String message) {
    Log.i(tag, message);
  }

  public static void logDebug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void logVerbose(String tag, String message) {
    Log.v(tag, message);
  }

  public static void logError(String tag, String message, Throwable exception) {
    Log.e(tag, message, exception);
  }

  public static void logWarning(String tag, String message) {
    Log.w(tag, message);
  }

  public static void logTrace(String tag, String message) {
    Log.v(tag, message);
  }

  /**
   * Extracts the details of the given throwable into a string
   *
   * @param exception the exception to process
   *
   * @return detailed string info of the given exception
   */
  public static String describeException(Throwable exception) {
    return "Exception details: Class = " + exception.getClass().getName() + " | Message = " +
        exception.getMessage();
  }
}
