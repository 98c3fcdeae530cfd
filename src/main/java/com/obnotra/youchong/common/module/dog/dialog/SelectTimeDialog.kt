/*
 * Bottom-sheet picker for a date and an hour:minute time that hands both to OnConfirmListener when
 * confirm is tapped. Construction fills the hour and minute lists and seeds the wheels and time
 * label from the current GMT+8 clock. It then sets the calendar's range to one year from today.
 * Calendar callbacks write the chosen day into the bound date and into mDateOne and mDateTwo, and
 * wheel callbacks rebuild the bound time string. The two tabs switch pickers through setSelect.
 */
package com.obnotra.youchong.common.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.dog.view.SelectTimeMonthView
import com.obnotra.youchong.databinding.DialogSelectTimeBinding
import com.haibin.calendarview.CalendarView
import com.pl.wheelview.WheelView
import ezy.assist.dialog.BottomDialog
import ezy.assist.util.DateTime
import ezy.handy.extension.click
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class SelectTimeDialog(context: Context, confirm: OnConfirmListener) : BottomDialog(context) {
    private val mBinding: DialogSelectTimeBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_select_time, null, false)
    /**
     * Hours 00 to 23 and minutes 00 to 59, filled by initHour; each label's index equals its
     * value, which initTime relies on when it passes a number to setDefault.
     */
    private val sHours = ArrayList<String>()
    private val sMinutes = ArrayList<String>()
    private var mTime: Date? = null
    private lateinit var mCalendar: Calendar
    private var mStartHour = 0
    private var mStartMinute = 0

    private var mStartStringHour = "00"
    private var mStartStringMinute = "00"

    /**
     * Short month-day text and a yyyy-MM-dd text of the chosen day; they keep their initial values
     * until a month change or a tapped day sets them, and confirm sends them as they are.
     */
    private var mDateOne = ""
    private var mDateTwo = ""

    init {

        // Must run before initTime, which hands these lists to the wheels and selects by index
        // into them.
        initHour()

        initTime()

        setDimAmount(0.7f)
        setView(mBinding.root)
        initView()
        setSelect(true)
        mBinding.btnDate.click {
            setSelect(true)
        }
        mBinding.btnTime.click {
            setSelect(false)
        }
        // The time comes from the label's text rather than the two string fields, so it reports
        // what the label currently shows.
        mBinding.btnConfirm.click {
            confirm.onConfirm(mDateOne, mDateTwo, mBinding.txtTime.text.toString())
            dismiss()
        }
    }

    private fun initTime() {
        // Seconds and milliseconds are zeroed; an hour of 9 and minute of 5 select wheel indexes 9
        // and 5 and render as "09:05".
        mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        mCalendar.add(Calendar.MINUTE, 0)
        mCalendar.set(Calendar.SECOND, 0)
        mCalendar.set(Calendar.MILLISECOND, 0)
        mTime = mCalendar.time
        mStartHour = mCalendar.get(Calendar.HOUR_OF_DAY)
        mStartMinute = mCalendar.get(Calendar.MINUTE)

        mBinding.wheelHour.data = sHours
        mBinding.wheelMinute.data = sMinutes

        mBinding.wheelHour.setDefault(mStartHour)
        mBinding.wheelMinute.setDefault(mStartMinute)

        mStartStringHour = addZero(mStartHour)
        mStartStringMinute = addZero(mStartMinute)

        mBinding.time = "$mStartStringHour:$mStartStringMinute"
    }

    /**
     * Pads single digits to two characters: 7 gives "07", 12 stays "12".
     */
    private fun addZero(num: Int): String {
        return if (num < 10) "0$num"
        else "$num"
    }

    private fun initHour() {
        for (i in 0..59) {
            if (i < 24) {
                sHours.add(addZero(i))
                sMinutes.add(addZero(i))
            } else {
                sMinutes.add(addZero(i))
            }
        }
    }

    /**
     * true marks the date tab and unmarks the time tab; the same flag goes to the layout binding
     * as isDateSelect.
     */
    private fun setSelect(isSelect: Boolean) {
        mBinding.txtDate.isSelected = isSelect
        mBinding.txtTime.isSelected = !isSelect
        mBinding.isDateSelect = isSelect
    }

    private fun initView() {
        // Selectable days run from today to the same day one year later, and the view opens on
        // today.
        mBinding.calendarView.setRange(
            mBinding.calendarView.curYear,
            mBinding.calendarView.curMonth,
            mBinding.calendarView.curDay,
            mBinding.calendarView.curYear + 1,
            mBinding.calendarView.curMonth,
            mBinding.calendarView.curDay
        )
        mBinding.calendarView.scrollToCalendar(
            mBinding.calendarView.curYear,
            mBinding.calendarView.curMonth,
            mBinding.calendarView.curDay
        )
        mBinding.calendarView.setMonthView(SelectTimeMonthView::class.java)
        mBinding.calendarView.monthViewPager.isHorizontalScrollBarEnabled = false
        mBinding.calendarView.setOnMonthChangeListener(
            object : CalendarView.OnMonthChangeListener {
                override fun onMonthChange(year: Int, month: Int) {
                    // Built from the shown month plus today's day number, capped at the month's
                    // length and zero padded, so mDateTwo reads like "03-05" as after a tap.
                    val shown = Calendar.getInstance()
                    shown.clear()
                    shown.set(year, month - 1, 1)
                    // month is 1-based, hence month - 1 above; if today is the 31st and April is
                    // shown, the day is capped to 30, giving "04-30" inside mDateTwo.
                    val day = minOf(mBinding.calendarView.curDay, shown.getActualMaximum(Calendar.DAY_OF_MONTH))
                    mBinding.date = "$year" + "年" + addZero(month) + "月" + addZero(day) + "日"
                    mDateOne = addZero(month) + "月" + addZero(day) + "日"
                    mDateTwo = "$year" + "-" + addZero(month) + "-" + addZero(day)
                }
            })
        mBinding.calendarView.setOnCalendarSelectListener(
            object : CalendarView.OnCalendarSelectListener {

                override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                }

                override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                    // Only user taps update the fields; selections reported without a click leave
                    // them unchanged.
                    if (isClick) {
                        calendar?.let {
                            mBinding.date = DateTime.format("yyyy年MM月dd日", calendar.timeInMillis)
                            mDateOne = DateTime.format("MM月dd日", calendar.timeInMillis)
                            mDateTwo = DateTime.format("yyyy-MM-dd", calendar.timeInMillis)
                        }
                    }
                }
            })
        mBinding.wheelHour.setOnSelectListener(object : WheelView.OnSelectListener {
            // Only the settled value is used; the label is rebuilt from both parts so the minute
            // wheel's last value is kept.
            override fun endSelect(id: Int, text: String?) {
                text?.let {
                    mStartStringHour = text
                    mBinding.time = "$mStartStringHour:$mStartStringMinute"
                }

            }

            override fun selecting(id: Int, text: String?) {
            }

        })
        mBinding.wheelMinute.setOnSelectListener(object : WheelView.OnSelectListener {
            override fun endSelect(id: Int, text: String?) {
                text?.let {
                    mStartStringMinute = text
                    mBinding.time = "$mStartStringHour:$mStartStringMinute"
                }
            }

            override fun selecting(id: Int, text: String?) {
            }

        })
    }


    interface OnConfirmListener {
        fun onConfirm(dateOne: String?, dateTwo: String?, time: String?)
    }
}
