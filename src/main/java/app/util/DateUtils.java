package app.util;

/**
 * Due dates are stored as yyyyMMdd numbers, so they compare in date order.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** Day 0 gives yyyyMM00, which sorts before every day of that month. */
    public static long generateDate(int day, int month, int year) {
        return year * 10000L + month * 100L + day;
    }
}
