/*
 * Draws day cells for a haibin CalendarView month grid as plain numbers, with a filled circle
 * behind the selected day. It uses the same geometry as CustomMonthView: onPreviewHook sets a 15dp
 * radius, the circle hangs from the cell top, and the number is raised by a sixth of the cell
 * height. Scheme and non-scheme days are drawn the same way, selected ones with selectedTextPaint
 * and the rest with normalTextPaint.
 */
package com.obnotra.youchong.module.dog.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import com.obnotra.youchong.R
import com.haibin.calendarview.MonthView
import ezy.assist.util.Dimen
import java.util.Calendar
import java.util.Date

class SelectTimeMonthView(context: Context) : MonthView(context) {
    private val selectedTextPaint = Paint()
    private val today: Calendar
    /**
     * Stays 0 until onPreviewHook runs.
     */
    private var radius: Int = 0
    private val normalTextPaint = Paint()
    init {
        today = Calendar.getInstance()
        today.time = Date()

        mSchemePaint.isAntiAlias = true
        mSchemePaint.style = Paint.Style.FILL
        mSchemePaint.textAlign = Paint.Align.CENTER
        mSchemePaint.textSize = Dimen.sp2px(8f).toFloat()


        selectedTextPaint.isAntiAlias = true
        selectedTextPaint.textAlign = Paint.Align.CENTER
        selectedTextPaint.isFakeBoldText = false
        selectedTextPaint.color = ContextCompat.getColor(context, R.color.textWhite)
        selectedTextPaint.textSize = Dimen.sp2px(14f).toFloat()

        normalTextPaint.isAntiAlias = true
        normalTextPaint.textAlign = Paint.Align.CENTER
        normalTextPaint.isFakeBoldText = false
        normalTextPaint.color = ContextCompat.getColor(context, R.color.textPrimary)
        normalTextPaint.textSize = Dimen.sp2px(14f).toFloat()
    }

    override fun onPreviewHook() {
        radius = Dimen.dp2px(15f)
    }

    override fun onDrawSelected(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val cx = x + mItemWidth / 2
        // One radius below the cell top, so the circle touches the cell's top edge.
        val cy = y + radius
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(context, R.color.color_1c1b22)
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), paint)
        return true
    }

    override fun onDrawText(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = x + mItemWidth / 2
        val top = y - mItemHeight / 6
        // Both branches draw the number identically; the scheme branch only sets the scheme
        // paint's colour first.
        if (hasScheme) {
            mSchemePaint.color = calendar.schemeColor
            canvas.drawText(calendar.day.toString(), cx.toFloat(), (mTextBaseLine + top).toFloat(),
                    if (isSelected) selectedTextPaint else normalTextPaint)
        } else {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), (mTextBaseLine + top).toFloat(),
                    if (isSelected) selectedTextPaint else normalTextPaint)
        }
    }
    /**
     * Empty, so schemes add no marks to the cell.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int) {
    }


}
