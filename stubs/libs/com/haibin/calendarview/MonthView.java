/*
 * Stand-in for the haibin CalendarView library (com.haibin.calendarview), which no registry
 * serves.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One month as a 7 x 6 grid starting on Sunday. Subclasses draw each day of the month through
 * the hooks; days of the neighbouring months are left blank. A tap selects the day.
 */
public abstract class MonthView extends View {
    /** Paint for scheme marks; set to the day's scheme colour before onDrawScheme. */
    protected Paint mSchemePaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of the day text, from the top of a cell. */
    protected float mTextBaseLine;

    CalendarView mParent;
    final List<Calendar> mItems = new ArrayList<>();
    int mYear;
    int mMonth;

    public MonthView(Context context) { super(context); }

    /** Fills the grid for the month (1-12). */
    void setup(CalendarView parent, int year, int month) {
        mParent = parent;
        mYear = year;
        mMonth = month;
        mItemHeight = parent.mItemHeight;
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        Paint text = new Paint();
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics fm = text.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) { mItemWidth = w / 7; }

    /** Called before each drawing, once the cell sizes are known. */
    protected void onPreviewHook() { }

    /**
     * Draws the selection behind the selected day; returning true lets a scheme day draw its
     * scheme too.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mParent == null) return;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            if (!day.isCurrentMonth()) continue;
            mParent.applyScheme(day);
            int x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            boolean hasScheme = day.hasScheme();
            boolean isSelected = day.equals(mParent.mSelected);
            boolean drawScheme = isSelected ? onDrawSelected(canvas, day, x, y, hasScheme) : true;
            if (hasScheme && drawScheme) {
                mSchemePaint.setColor(day.getSchemeColor());
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0 && mParent != null) {
            int col = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = Math.min(5, (int) (event.getY() / mItemHeight));
            Calendar day = mItems.get(row * 7 + col);
            if (day.isCurrentMonth()) mParent.onDayClicked(day);
        }
        return true;
    }
}
