/*
 * Static helpers that convert between date strings, epoch milliseconds and display text. Each
 * parse builds a new SimpleDateFormat, which uses the default locale and time zone. A parse
 * failure prints the stack trace and returns an empty string or 0 instead of throwing.
 */
package com.obnotra.youchong.common.util;

import ezy.assist.util.DateFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /// determine what the week of date?
    public static String getWeekday(String dateString){

        // The result is this prefix plus one day character picked by the checks below;
        // Calendar.SUNDAY, for example, gives "星期日".
        String weekString = "星期";
        String fomratStr ="yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat( fomratStr );
        Calendar calendar = Calendar.getInstance();

        Date date = null;
        try {
            date = format.parse(dateString);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match yyyy-MM-dd yields an empty string, not a weekday.
            return "";
        }

        // DAY_OF_WEEK is one of the seven constants tested, so exactly one check appends a
        // character.
        if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
            weekString = weekString+"日";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY){
            weekString = weekString+"一";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY){
            weekString = weekString+"二";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY){
            weekString = weekString+"三";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY){
            weekString = weekString+"四";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY){
            weekString = weekString+"五";
        }
        if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY){
            weekString = weekString+"六";
        }

        return weekString;
    }

    public static long parseMinuteTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An unparseable time returns 0, which callers cannot tell apart from the epoch itself.
        return date != null ? date.getTime() : 0;
    }

    /**
     * Needs the seconds field: text in the "yyyy-MM-dd HH:mm" form fails to parse here and returns
     * 0.
     */
    public static long parseSecondTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date != null ? date.getTime() : 0;
    }

    public static String formatDateTime(long milliseconds) {
        return DateFormatter.formatMillis("yyyy-MM-dd HH:mm:ss", milliseconds);
    }

    public static String formatRelativeDate(long milliseconds) {
        long mill = System.currentTimeMillis() - milliseconds;
        // Anything within 300000 ms (five minutes) of now shows "刚刚". A future time gives a
        // negative difference and also shows "刚刚"; older times show the date only.
        if (mill <= 5 * 60 * 1000)
            return "刚刚";
        return DateFormatter.formatMillis("yyyy-MM-dd", milliseconds);
    }

    public static String formatDuration(long milliseconds) {
        long MILLIS_IN_SECOND = 1000;
        long MILLIS_IN_MINUTE = MILLIS_IN_SECOND * 60;
        long MILLIS_IN_HOUR = MILLIS_IN_MINUTE * 60;

        StringBuilder text = new StringBuilder("");
        long durationInMillis = milliseconds;
        // Example: 3723456 ms gives 1 hour, then (3723456 - 3600000) / 60000 = 2 minutes, then
        // 3456 / 1000 = 3 seconds, with 456 ms left over. The text is "01:02:03".
        long hours = durationInMillis / MILLIS_IN_HOUR;
        long minutes = (durationInMillis - hours * MILLIS_IN_HOUR) / MILLIS_IN_MINUTE;
        long seconds = (durationInMillis - hours * MILLIS_IN_HOUR - minutes * MILLIS_IN_MINUTE)
                / MILLIS_IN_SECOND;
        long milliesseconds = durationInMillis - hours * MILLIS_IN_HOUR - minutes * MILLIS_IN_MINUTE - seconds
                * MILLIS_IN_SECOND;
        text.append(padTwoDigits(hours));
        text.append(":");
        text.append(padTwoDigits(minutes));
        text.append(":");
        text.append(padTwoDigits(seconds));
        formatHundredths(milliesseconds);
        return text.toString();
    }

    private static String padTwoDigits(long value) {
        // Only values below 10 get a leading zero; 123 hours print as "123".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private static String formatHundredths(long fractions) {
        String text = String.valueOf(fractions);
        if (fractions > 100) {
            text = text.substring(0, text.length() - 1);
        } else {
            text = "00";
        }
        return text;
    }


}
