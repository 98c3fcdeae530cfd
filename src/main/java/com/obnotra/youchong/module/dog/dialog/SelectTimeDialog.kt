/*
 * Bottom sheet for picking a day within the next year plus an hour and minute, with two tabs to
 * switch between them. The init order matters: the wheel option lists are filled before
 * initCalendar gives them to the wheels and sets the defaults to the current time, and the binding
 * root is attached before the calendar listeners are wired. Month changes and day taps keep the
 * shown date, a short month-day label and a yyyy-MM-dd value in step, and the wheels update the
 * shared hour and minute strings. Confirm sends the label, the value and the shown time text to
 * TimeConfirmListener, then dismisses.
 */
package com.obnotra.youchong.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.DateTimePickerBinding
import com.obnotra.youchong.module.dog.view.SelectTimeMonthView
import com.haibin.calendarview.CalendarView
import com.pl.wheelview.WheelView
import ezy.assist.dialog.BottomDialog
import ezy.assist.util.DateTime
import ezy.handy.extension.click
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 支持选择时间的弹出对话框。
 */
class SelectTimeDialog(context: Context, confirm: TimeConfirmListener) : BottomDialog(context) {

    private lateinit var calendar: Calendar
    private lateinit var date: Date
    private val binding = DataBindingUtil.inflate<DateTimePickerBinding>(layoutInflater, R.layout.dialog_select_time, null, false)
    private val hours = ArrayList<String>()
    private val minutes = ArrayList<String>()
    /**
     * Current wheel values as two-digit strings. Each wheel's listener rebuilds the shown time
     * from both, so neither may be left stale.
     */
    private var hour = "00"
    private var minute = "00"
    private var hourIndex = 0
    private var minuteIndex = 0
    /**
     * These stay empty until the month changes or a day is tapped, and confirm passes them on as
     * they are.
     */
    private var dateLabel = ""
    private var dateValue = ""

    init {
        fillTimeOptions()
        initCalendar()
        setBackgroundDim(0.7f)
        setContent(binding.root)
        setupCalendar()
        highlightTab(true)
        binding.dateTabButton.click {
            highlightTab(true)
        }
        binding.timeTabButton.click {
            highlightTab(false)
        }
        binding.confirmButton.click {
            confirm.onConfirm(dateLabel, dateValue, binding.timeText.text.toString())
            dismiss()
        }
    }

    private fun initCalendar() {
        // Reads wall-clock time in the GMT+8 zone and zeroes seconds and milliseconds, so the
        // wheels start at the current hour and minute in that zone.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        calendar.add(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        date = calendar.time
        // The hour and minute values also serve as wheel indexes, because option i in each list is
        // i written with two digits. For example, 9 maps to index 9, which holds "09".
        hourIndex = calendar.get(Calendar.HOUR_OF_DAY)
        minuteIndex = calendar.get(Calendar.MINUTE)
        binding.hourWheel.setData(hours)
        binding.minuteWheel.setData(minutes)
        binding.hourWheel.setDefault(hourIndex)
        binding.minuteWheel.setDefault(minuteIndex)
        hour = formatTwoDigits(hourIndex)
        minute = formatTwoDigits(minuteIndex)
        binding.setTime("$hour:$minute")
    }

    private fun formatTwoDigits(value: Int): String {
        return if (value < 10) "0$value" else "$value"
    }

    private fun fillTimeOptions() {
        // One pass over 0..59: values below 24 go into both lists and the rest only into minutes,
        // which gives 24 hours and 60 minutes.
        for (i in 0..59) {
            when {
                i < 24 -> {
                    hours.add(formatTwoDigits(i))
                    minutes.add(formatTwoDigits(i))
                }
                else -> {
                    minutes.add(formatTwoDigits(i))
                }
            }
        }
    }

    /**
     * Marks the date text as selected when isDate is true and the time text otherwise, and passes
     * the same flag to the binding's picker visibility.
     */
    private fun highlightTab(isDate: Boolean) {
        binding.dateText.isSelected = isDate
        binding.timeText.isSelected = !isDate
        binding.setShowTimePicker(isDate)
    }

    private fun setupCalendar() {
        val calendarView = binding.calendarView
        val year = calendarView.curYear
        val month = calendarView.curMonth
        val day = calendarView.curDay
        // Limits the calendar to the range from today to the same day one year later.
        calendarView.setRange(year, month, day, year + 1, calendarView.curMonth, calendarView.curDay)
        calendarView.scrollToCalendar(calendarView.curYear, calendarView.curMonth, calendarView.curDay)
        calendarView.setMonthView(SelectTimeMonthView::class.java)
        val monthViewPager = calendarView.getMonthViewPager()
        monthViewPager.setHorizontalScrollBarEnabled(false)

        calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                // Month change keeps the current day number, capped at the month's length, and pads
                // month and day, e.g. "2024-03-05", as the format on tap does.
                val shown = Calendar.getInstance()
                shown.clear()
                // The listener's month is 1-based while Calendar months start at 0, hence month -
                // 1.
                shown.set(year, month - 1, 1)
                // For example, a current day of 31 in month 4 meets getActualMaximum 30, so the
                // day becomes 30.
                val day = minOf(calendarView.curDay, shown.getActualMaximum(Calendar.DAY_OF_MONTH))
                binding.setDate("$year" + "年" + formatTwoDigits(month) + "月" + formatTwoDigits(day) + "日")
                dateLabel = formatTwoDigits(month) + "月" + formatTwoDigits(day) + "日"
                dateValue = "$year" + "-" + formatTwoDigits(month) + "-" + formatTwoDigits(day)
            }
        })

        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                // Only user taps update the fields; selections with isClick false are ignored.
                if (!isClick) return
                if (calendar != null) {
                    binding.setDate(DateTime.format("yyyy年MM月dd日", calendar.timeInMillis))
                    dateLabel = DateTime.format("MM月dd日", calendar.timeInMillis)
                    dateValue = DateTime.format("yyyy-MM-dd", calendar.timeInMillis)
                }
            }
        })

        binding.hourWheel.setOnSelectListener(object : WheelView.OnSelectListener {
            // Only the final settled value is used; the in-between selecting callbacks are
            // ignored.
            override fun endSelect(index: Int, value: String?) {
                if (value != null) {
                    hour = value
                    binding.setTime("$hour:$minute")
                }
            }

            override fun selecting(index: Int, value: String?) {

            }
        })

        binding.minuteWheel.setOnSelectListener(object : WheelView.OnSelectListener {
            override fun endSelect(index: Int, value: String?) {
                if (value != null) {
                    minute = value
                    binding.setTime("$hour:$minute")
                }
            }

            override fun selecting(index: Int, value: String?) {

            }

        })
    }

    interface TimeConfirmListener {
        fun onConfirm(date: String?, value: String?, time: String?)
    }
}
