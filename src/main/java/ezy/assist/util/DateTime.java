package ezy.assist.util;

/** Date formatting, in Beijing time (see {@link DateFormatter}). */
public class DateTime {

    public static String format(String pattern, long millis) {
        return DateFormatter.formatMillis(pattern, millis);
    }
}
