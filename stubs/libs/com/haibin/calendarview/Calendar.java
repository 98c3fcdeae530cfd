/*
 * Stand-in for the haibin CalendarView library (com.haibin.calendarview), which no registry
 * serves.
 */
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One day of the calendar (month 1-12), with the marks ("schemes") put on it. */
public final class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private int schemeColor;
    private String scheme;
    private List<Scheme> schemes;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    /** Whether the day belongs to the month its grid shows. */
    public boolean isCurrentMonth() { return currentMonth; }
    void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public List<Scheme> getSchemes() { return schemes; }
    public void setSchemes(List<Scheme> schemes) { this.schemes = schemes; }

    public void addScheme(Scheme scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(scheme);
    }

    public boolean hasScheme() {
        return (schemes != null && !schemes.isEmpty()) || (scheme != null && !scheme.isEmpty());
    }

    /** Local midnight at the start of this day. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** yyyyMMdd as a number, for ordering days. */
    int toInt() { return year * 10000 + month * 100 + day; }

    /** yyyyMMdd: the key of this day in CalendarView.setSchemeDate's map. */
    @Override
    public String toString() { return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day; }

    @Override
    public boolean equals(Object o) { return o instanceof Calendar && ((Calendar) o).toInt() == toInt(); }

    @Override
    public int hashCode() { return toInt(); }

    /** One mark on a day: a type, a text (or image URL) and another free text. */
    public static final class Scheme implements Serializable {
        private int type;
        private String scheme;
        private String other;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getScheme() { return scheme; }
        public void setScheme(String scheme) { this.scheme = scheme; }
        public String getOther() { return other; }
        public void setOther(String other) { this.other = other; }
    }
}
