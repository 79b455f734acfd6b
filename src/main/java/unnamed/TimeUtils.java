package unnamed;

/**
 * Time-of-day helpers for the constraint slots, which are stored as seconds since midnight; an unset slot (0:00)
 * is stored as null.
 */
public class TimeUtils {

    public static Integer toSeconds(int hour, int minute) {
        return isZero(hour, minute) ? null : hour * 3600 + minute * 60;
    }

    public static boolean isZero(int hour, int minute) {
        return hour == 0 && minute == 0;
    }
}
