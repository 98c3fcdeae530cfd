/*
 * Draws each day cell of a month calendar grid. A selected day gets a filled dark circle whose
 * radius is set in onPreviewHook. The day number is drawn with one of three paints, chosen by
 * whether the day is selected and whether it has a scheme. For scheme days whose first scheme is
 * not the marker string, a medal bitmap is also drawn below the number. The two setters recolour
 * the number paints after construction.
 */
package com.obnotra.youchong.common.module.dog.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import com.obnotra.youchong.R
import com.elvishew.xlog.XLog
import com.haibin.calendarview.MonthView
import ezy.assist.util.Dimen
import java.util.Calendar
import java.util.Date

class CustomMonthView constructor(context: Context):MonthView(context) {
    private val mPreDatePaint = Paint()
    /**
     * Radius of the selection circle in pixels. It stays 0 until onPreviewHook runs, and
     * onDrawSelected also uses it as the distance from the cell top to the circle centre.
     */
    private var mRadius: Int = 0
    private val selectTextPaint = Paint()
    private val curMonthTextPaint = Paint()
    private var mCurDate = Calendar.getInstance()
    /**
     * Paint for the number of an unselected day that has a scheme. Unselected days without a
     * scheme use curMonthTextPaint, and selected days use selectTextPaint so the number shows over
     * the dark circle.
     */
    private val walkdogTextPaint = Paint()

    init {
        mCurDate.time = Date()
        mSchemePaint.isAntiAlias = true
        mSchemePaint.style = Paint.Style.FILL
        mSchemePaint.textAlign = Paint.Align.CENTER
        mSchemePaint.textSize = Dimen.sp2px(8f).toFloat()

        walkdogTextPaint.isAntiAlias = true
        walkdogTextPaint.textAlign = Paint.Align.CENTER
        walkdogTextPaint.isFakeBoldText = false
        walkdogTextPaint.color = ContextCompat.getColor(context, R.color.textPrimary)
        walkdogTextPaint.textSize = Dimen.sp2px(14f).toFloat()

        selectTextPaint.isAntiAlias = true
        selectTextPaint.textAlign = Paint.Align.CENTER
        selectTextPaint.isFakeBoldText = false
        selectTextPaint.color = ContextCompat.getColor(context, R.color.textWhite)
        selectTextPaint.textSize = Dimen.sp2px(14f).toFloat()

        curMonthTextPaint.isAntiAlias = true
        curMonthTextPaint.textAlign = Paint.Align.CENTER
        curMonthTextPaint.isFakeBoldText = false
        curMonthTextPaint.color = ContextCompat.getColor(context, R.color.textTertiary)
        curMonthTextPaint.textSize = Dimen.sp2px(14f).toFloat()

    }

    /**
     * Replaces the colour set in init with an already resolved colour int, not a resource id.
     * Nothing is invalidated here, so the change appears on the next redraw.
     */
    fun setCurMonthTextPaintColor(color:Int){
        curMonthTextPaint.color=color
    }

    /**
     * Same as setCurMonthTextPaintColor, but for the number drawn on a selected day.
     */
    fun setSelectTextPaintColor(color:Int){
        selectTextPaint.color=color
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
        // centerY = y + mRadius puts the circle's top edge on the cell top. With y = 100 and a 45
        // px radius, the circle spans 100 to 190 vertically and is centred horizontally in the
        // cell.
        var centerX = x + mItemWidth / 2
        var centerY = y + mRadius
        // A new Paint is built on every call using the color_1c1b22 resource; the true result is
        // passed back to the base MonthView.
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
        val cX = mItemWidth / 2 + x
        // top raises the number by a sixth of the cell height, and cY sets the medal's top edge 5
        // dp below the cell's vertical centre. With y = 240 and mItemHeight = 120, top = 220 and
        // cY = 240 + 60 + 5 dp.
        val cY = mItemHeight / 2 + y + Dimen.dp2px(5f)
        val top = y - mItemHeight / 6
        if (hasScheme) {
            mSchemePaint.color = calendar.schemeColor //完成的日程点颜色
            canvas.drawText(
                calendar.day.toString(),
                cX.toFloat(),
                mTextBaseLine + top,
                if (isSelected) selectTextPaint else walkdogTextPaint
            )
            // The medal is drawn only when the first scheme's text differs from the string
            // compared here. Its left edge is a third of the cell width plus 1 dp in from x, and
            // the bitmap is decoded from resources on every such draw.
            if(calendar.schemes[0].scheme!="空"){
                XLog.d("aaaaaaaaaaaaaaaaaaaa222onDrawScheme" + "${calendar.scheme}//${calendar.day.toString()}")
                canvas.drawBitmap(
                    BitmapFactory.decodeResource(resources, R.drawable.calendar_task_medal),
                    (x + mItemWidth / 3).toFloat()+Dimen.dp2px(1f),
                    cY.toFloat(), mSchemePaint
                )
            }


        } else {
            // Days without a scheme never get a medal and use curMonthTextPaint when not selected.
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
