package unnamed;

import net.time4j.PlainTimestamp;
import net.time4j.TemporalType;

import java.util.Locale;

/**
 * Formats report dates (milliseconds since the epoch, taken in the device's time zone) as
 * year/month/day and times of day as hour:minute, with the given locale's digits.
 */
public class TimeFormatter {

    public static PlainTimestamp toTimestamp(long millis) {
        return TemporalType.MILLIS_SINCE_UNIX.translate(millis).toLocalTimestamp();
    }

    public static String formatDate(Locale locale, long millis) {
        return formatDate(locale, toTimestamp(millis));
    }

    public static String formatDate(Locale locale, PlainTimestamp timestamp) {
        return String.format(locale, "%04d/%02d/%02d", timestamp.getYear(), timestamp.getMonth(), timestamp.getDayOfMonth());
    }

    public static String formatTime(Locale locale, PlainTimestamp timestamp) {
        return format(locale, timestamp.getHour(), timestamp.getMinute());
    }

    public static String format(Locale locale, int hour, int minute) {
        return String.format(locale, "%02d:%02d", hour, minute);
    }
}
