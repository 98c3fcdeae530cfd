/*
 * Draws each day cell of a month calendar grid. A selected day gets a filled dark circle whose
 * radius is set in onPreviewHook. Every day number, with or without a scheme, is drawn the same
 * way. Its colour comes from selectTextPaint when the day is selected and from curMonthTextPaint
 * otherwise, and both paints keep the colours set in init.
 */
package com.obnotra.youchong.common.module.dog.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import com.obnotra.youchong.R
import com.elvishew.xlog.XLog
import com.haibin.calendarview.MonthView
import ezy.assist.util.Dimen
import java.util.Calendar
import java.util.Date

class SelectTimeMonthView(context: Context) : MonthView(context) {
    /**
     * Radius of the selection circle in pixels. It is 0 until onPreviewHook sets 15 dp, and it is
     * also the distance from the cell top to the circle centre.
     */
    private var mRadius: Int = 0
    private val selectTextPaint = Paint()
    private val curMonthTextPaint = Paint()
    private var mCurDate = Calendar.getInstance()

    init {
        mCurDate.time = Date()
        mSchemePaint.isAntiAlias = true
        mSchemePaint.style = Paint.Style.FILL
        mSchemePaint.textAlign = Paint.Align.CENTER
        mSchemePaint.textSize = Dimen.sp2px(8f).toFloat()

        selectTextPaint.isAntiAlias = true
        selectTextPaint.textAlign = Paint.Align.CENTER
        selectTextPaint.isFakeBoldText = false
        selectTextPaint.color = ContextCompat.getColor(context, R.color.textWhite)
        selectTextPaint.textSize = Dimen.sp2px(14f).toFloat()

        curMonthTextPaint.isAntiAlias = true
        curMonthTextPaint.textAlign = Paint.Align.CENTER
        curMonthTextPaint.isFakeBoldText = false
        curMonthTextPaint.color = ContextCompat.getColor(context, R.color.textPrimary)
        curMonthTextPaint.textSize = Dimen.sp2px(14f).toFloat()

    }

    override fun onPreviewHook() {
        mRadius = Dimen.dp2px(15f)
    }

    override fun onDrawScheme(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int) {

    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: com.haibin.calendarview.Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // Centring works as in CustomMonthView. With x = 0 and mItemWidth = 140, centerX = 70, and
        // the circle's top edge sits on the cell top.
        val centerX = x + mItemWidth / 2
        val centerY = y + mRadius
        // A new Paint with the color_1c1b22 resource is built on each call; true is passed back to
        // the base MonthView.
        val selectPaint=Paint()
        selectPaint.isAntiAlias = true
        selectPaint.color = ContextCompat.getColor(context,R.color.color_1c1b22)
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), mRadius.toFloat(),selectPaint )

        return true
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: com.haibin.calendarview.Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cX = x + mItemWidth / 2
        val cY = mItemHeight / 2
        // The number's baseline is mTextBaseLine shifted up by a sixth of the cell height. With y
        // = 240 and mItemHeight = 120, the baseline is mTextBaseLine + 220.
        val top = y - mItemHeight / 6

        // Both branches draw identically, so having a scheme does not change how a day's number
        // looks here.
        if (hasScheme) {
            mSchemePaint.color = calendar.schemeColor
            canvas.drawText(
                calendar.day.toString(),
                cX.toFloat(),
                mTextBaseLine + top,
                if (isSelected) selectTextPaint else curMonthTextPaint
            )


        } else {
            canvas.drawText(
                calendar.day.toString(),
                cX.toFloat(),
                mTextBaseLine + top,
                if (isSelected) selectTextPaint else curMonthTextPaint
            )
        }

    }

    /**
     * 判断日期是否早于当前时间
     */
    private fun isPreDate(calendar: com.haibin.calendarview.Calendar): Boolean {
        val temp = Calendar.getInstance()
        temp.time = Date(calendar.timeInMillis)
        XLog.i("isPreDate " + calendar.year + "," + calendar.month + "," + calendar.day + ",result =" + temp.before(mCurDate).toString())
        return temp.before(mCurDate)
    }


}
