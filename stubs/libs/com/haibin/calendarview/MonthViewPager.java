/*
 * Stand-in for the haibin CalendarView library (com.haibin.calendarview), which no registry
 * serves.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.ViewPager;

/** The pager of month grids inside a CalendarView; always six rows high. */
public final class MonthViewPager extends ViewPager {
    private final int mItemHeight;

    MonthViewPager(Context context, int itemHeight) {
        super(context);
        mItemHeight = itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * 6, MeasureSpec.EXACTLY));
    }
}
