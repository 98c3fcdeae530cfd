/*
 * Draws each day cell of a haibin CalendarView month grid: a selected day gets a filled circle
 * behind its number, and a day carrying a scheme gets a task icon chosen by its first scheme's
 * type. The constructor prepares the text paints, and onPreviewHook sets the circle radius. The
 * library then calls onDrawSelected and onDrawText for each cell, passing the cell's top-left
 * corner. The two setters recolour paints that every later draw shares.
 */
package com.obnotra.youchong.module.dog.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import com.obnotra.youchong.R
import com.haibin.calendarview.MonthView
import ezy.assist.util.Dimen
import java.util.Calendar
import java.util.Date

class CustomMonthView(context: Context) : MonthView(context) {

    private val textPaint = Paint()
    private val selectedTextPaint = Paint()
    /**
     * Paint for days without a scheme, recoloured by setCurMonthTextPaintColor.
     */
    private val curMonthTextPaint = Paint()

    private val today: Calendar
    /**
     * Circle radius in px. It stays 0 until onPreviewHook runs, and onDrawSelected also uses it to
     * place the circle's centre.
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

        normalTextPaint.isAntiAlias = true
        normalTextPaint.textAlign = Paint.Align.CENTER
        normalTextPaint.isFakeBoldText = false
        normalTextPaint.color = ContextCompat.getColor(context, R.color.textPrimary)
        normalTextPaint.textSize = Dimen.sp2px(14f).toFloat()

        selectedTextPaint.isAntiAlias = true
        selectedTextPaint.textAlign = Paint.Align.CENTER
        selectedTextPaint.isFakeBoldText = false
        selectedTextPaint.color = ContextCompat.getColor(context, R.color.textWhite)
        selectedTextPaint.textSize = Dimen.sp2px(14f).toFloat()

        curMonthTextPaint.isAntiAlias = true
        curMonthTextPaint.textAlign = Paint.Align.CENTER
        curMonthTextPaint.isFakeBoldText = false
        curMonthTextPaint.color = ContextCompat.getColor(context, R.color.textTertiary)
        curMonthTextPaint.textSize = Dimen.sp2px(14f).toFloat()
    }

    /**
     * Only stores the colour; cells pick it up the next time the view redraws.
     */
    public fun setCurMonthTextPaintColor(color: Int) {
        curMonthTextPaint.color = color
    }

    fun setSelectTextPaintColor(color: Int) {
        selectedTextPaint.color = color
    }

    override fun onPreviewHook() {
        radius = Dimen.dp2px(15f)
    }

    override fun onDrawSelected(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val cx = x + mItemWidth / 2
        // The centre sits one radius below the cell top, so the 30dp circle touches the cell's top
        // edge rather than being centred vertically.
        val cy = y + radius
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(context, R.color.color_1c1b22)
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), paint)
        return true
    }

    override fun onDrawText(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = mItemWidth / 2 + x
        // Middle of the cell plus 5dp; used below as the icon's top edge, not as a text position.
        val cy = mItemHeight / 2 + y + Dimen.dp2px(5f)
        // Raises the number by a sixth of the cell height; a 120px cell moves the baseline 20px
        // up, leaving room for the icon beneath.
        val top = y - mItemHeight / 6
        if (hasScheme) {
            mSchemePaint.color = calendar.schemeColor
            canvas.drawText(calendar.day.toString(), cx.toFloat(), (mTextBaseLine + top).toFloat(),
                    if (isSelected) selectedTextPaint else normalTextPaint)
            // Only the first scheme's type is read; a type other than 1, 2 or 3 draws the number
            // with no icon.
            val calendarScheme = calendar.schemes[0]
            // scheme type picks the task icon: 1 medal, 2 register, 3 cake
            when (calendarScheme.type) {
                1 -> {
                    val mPicture = BitmapFactory.decodeResource(resources, R.drawable.calendar_task_medal)
                    // The icon's left edge is a third of the way across the cell plus 1dp, so a
                    // 90px cell gives x + 30 + 1dp; types 2 and 3 add 6 and 7px more.
                    canvas.drawBitmap(mPicture, (x + mItemWidth / 3).toFloat() + Dimen.dp2px(1f), cy.toFloat(), mSchemePaint)
                }
                2 -> {
                    val mPicture = BitmapFactory.decodeResource(resources, R.drawable.calendar_task_register)
                    canvas.drawBitmap(mPicture, (x + 6 + mItemWidth / 3).toFloat() + Dimen.dp2px(1f), cy.toFloat(), mSchemePaint)
                }
                3 -> {
                    val mPicture = BitmapFactory.decodeResource(resources, R.drawable.calendar_task_cake)
                    canvas.drawBitmap(mPicture, (x + 7 + mItemWidth / 3).toFloat() + Dimen.dp2px(1f), cy.toFloat(), mSchemePaint)
                }
            }
        } else {
            // Unselected days without a scheme use curMonthTextPaint instead of normalTextPaint.
            canvas.drawText(calendar.day.toString(), cx.toFloat(), (mTextBaseLine + top).toFloat(),
                    if (isSelected) selectedTextPaint else curMonthTextPaint)
        }
    }
    /**
     * Left empty because all scheme drawing happens in onDrawText.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int) {
    }


}
