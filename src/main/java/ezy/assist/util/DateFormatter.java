/*
 * Formats dates with one shared SimpleDateFormat and uses the GMT+8 zone unless a zone is passed.
 */
package ezy.assist.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {
    public static TimeZone utcZone = TimeZone.getTimeZone("GMT+0");     // 标准时间，零时区
    public static TimeZone chinaZone = TimeZone.getTimeZone("GMT+8");   // 北京时间，东八区
    /**
     * A single instance serves all callers; its zone and pattern are reset on every call.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat();  // 日期时间格式化工具

    /** 格式化指定日期时间 */
    public static String formatMillis(String formatPattern, long millis) {
        return formatDate(formatPattern, new Date(millis));
    }

    /** 格式化指定日期时间 */
    public static String formatDate(String formatPattern, Date date) {
        return formatDateInZone(formatPattern, date, chinaZone);
    }

    /** 在指定时区格式化指定日期时间 */
    public static String formatDateInZone(String formatPattern, Date date, TimeZone timeZone) {
        // The lock keeps another thread from changing the zone or pattern between setup and
        // format, since SimpleDateFormat is not thread-safe.
        synchronized (formatter) {
            formatter.setTimeZone(timeZone);
            formatter.applyPattern(formatPattern);
            return formatter.format(date);
        }
    }

}
