/*
 * Stand-in for the haibin CalendarView library (com.haibin.calendarview), which no registry
 * serves: a week-day header over a pager of month grids. Keeps today, the selectable range, the
 * selected day and the scheme marks; tells its listeners when the month changes and a day is
 * picked.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows months as pager pages, with the page index counted in months from the range's first month,
 * and keeps the selection and marks that the month views draw. None of the library's XML
 * attributes are read. Rows stay 56dp high, weeks always start on Sunday, and the range stays 1971
 * to 2055 and the month view the default one until the setters change them.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    final int mItemHeight;
    Calendar mSelected;
    private final Calendar mToday = new Calendar();
    private int mMinYear = 1971, mMinMonth = 1, mMinDay = 1;
    private int mMaxYear = 2055, mMaxMonth = 12, mMaxDay = 31;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private Class<?> mMonthViewClass;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;
    private final MonthViewPager mPager;
    /** Month shown, as year * 12 + month - 1. */
    private int mShownMonth;

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (56 * density);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday.setYear(now.get(java.util.Calendar.YEAR));
        mToday.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mToday.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));

        LinearLayout week = new LinearLayout(context);
        for (String name : WEEK) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.GRAY);
            label.setTextSize(12);
            week.addView(label, new LayoutParams(0, (int) (32 * density), 1f));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mPager = new MonthViewPager(context, mItemHeight);
        mPager.setAdapter(new MonthAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int month = monthAt(position);
                if (month == mShownMonth) return;
                mShownMonth = month;
                if (mMonthChangeListener != null) mMonthChangeListener.onMonthChange(month / 12, month % 12 + 1);
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMonth(mToday.getYear(), mToday.getMonth(), false);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /** A day outside the range set by setRange was tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        /** isClick is true for a tap, false when the selection was set in code. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public int getCurYear() { return mToday.getYear(); }
    public int getCurMonth() { return mToday.getMonth(); }
    public int getCurDay() { return mToday.getDay(); }
    public MonthViewPager getMonthViewPager() { return mPager; }
    public void setOnMonthChangeListener(OnMonthChangeListener listener) { mMonthChangeListener = listener; }
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { mSelectListener = listener; }

    /** Limits the months shown and the days that can be picked, both ends included. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinYear = minYear;
        mMinMonth = minYearMonth;
        mMinDay = minYearDay;
        mMaxYear = maxYear;
        mMaxMonth = maxYearMonth;
        mMaxDay = maxYearDay;
        int shown = Math.max(mMinYear * 12 + mMinMonth - 1, Math.min(mMaxYear * 12 + mMaxMonth - 1, mShownMonth));
        OnMonthChangeListener listener = mMonthChangeListener;
        mMonthChangeListener = null; // the pages move to keep the month; that is no change
        mPager.getAdapter().notifyDataSetChanged();
        showMonth(shown / 12, shown % 12 + 1, false);
        mMonthChangeListener = listener;
    }

    /** The class of the month grids, a MonthView subclass with a (Context) constructor. */
    public void setMonthView(Class<?> cls) {
        mMonthViewClass = cls;
        mPager.getAdapter().notifyDataSetChanged();
    }

    /** Marks: each Calendar's schemes go to the day whose toString() is its key. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        refreshMonths();
    }

    /** Shows the day's month and selects the day (listener told with isClick false). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setCurrentMonth(true);
        if (!isInRange(c)) return;
        applyScheme(c);
        mSelected = c;
        showMonth(year, month, false);
        refreshMonths();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(c, false);
    }

    public void scrollToCurrent() { scrollToCalendar(mToday.getYear(), mToday.getMonth(), mToday.getDay()); }
    public void scrollToPre() { mPager.setCurrentItem(mPager.getCurrentItem() - 1, true); }
    public void scrollToNext() { mPager.setCurrentItem(mPager.getCurrentItem() + 1, true); }

    private void showMonth(int year, int month, boolean smooth) {
        mPager.setCurrentItem(year * 12 + month - 1 - (mMinYear * 12 + mMinMonth - 1), smooth);
        mShownMonth = year * 12 + month - 1;
    }

    private int monthAt(int position) { return mMinYear * 12 + mMinMonth - 1 + position; }

    private void refreshMonths() {
        for (int i = 0; i < mPager.getChildCount(); i++) mPager.getChildAt(i).invalidate();
    }

    boolean isInRange(Calendar c) {
        int v = c.toInt();
        return v >= mMinYear * 10000 + mMinMonth * 100 + mMinDay && v <= mMaxYear * 10000 + mMaxMonth * 100 + mMaxDay;
    }

    /** Copies the marks set for the day onto it, or clears them. */
    void applyScheme(Calendar day) {
        Calendar marked = mSchemes == null ? null : mSchemes.get(day.toString());
        day.setSchemes(marked == null ? null : marked.getSchemes());
        day.setScheme(marked == null ? null : marked.getScheme());
        day.setSchemeColor(marked == null ? 0 : marked.getSchemeColor());
    }

    void onDayClicked(Calendar day) {
        applyScheme(day);
        if (!isInRange(day)) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(day);
            return;
        }
        mSelected = day;
        refreshMonths();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(day, true);
    }

    private MonthView newMonthView() {
        if (mMonthViewClass == null) return new DefaultMonthView(getContext());
        try {
            return (MonthView) mMonthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mMonthViewClass, e);
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() { return (mMaxYear * 12 + mMaxMonth) - (mMinYear * 12 + mMinMonth) + 1; }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView view = newMonthView();
            int month = monthAt(position);
            view.setup(CalendarView.this, month / 12, month % 12 + 1);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) { return view == object; }

        /** Rebuilds every page on notifyDataSetChanged, as range or view class changed. */
        @Override
        public int getItemPosition(Object object) { return POSITION_NONE; }
    }

    /** Used until setMonthView: the day number, in a circle when selected. */
    private static class DefaultMonthView extends MonthView {
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DefaultMonthView(Context context) {
            super(context);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            mCirclePaint.setColor(0xFF333333);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mCirclePaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            mTextPaint.setColor(isSelected ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, mTextPaint);
        }
    }
}
