/*
 * Shows a dog-walking calendar with the records for a chosen day listed below it, and a banner for
 * special days. Selecting a day, changing month, or jumping back to today all write selectedDay
 * and selectedMonth and then call loadData. loadData sends two requests: one fills the paged
 * record list, the other fetches the month's special and marked days. The second request rebuilds
 * specialDays, turns them into calendar schemes through buildSchemeDates and createCalendar, and
 * may expand the banner. refreshEnabled and bannerVisible are shared flags that decide when that
 * response may expand the banner.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.DateUtil
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.CalendarBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.dog.data.SpecialDayInfo
import com.obnotra.youchong.module.dog.view.CustomMonthView
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.app.rx.observeOnMainSafely
import ezy.assist.util.DateTime
import ezy.handy.extension.click
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import java.util.Date

/**
 * The adapter calls onLoadMore when the list reaches its end, because this activity is registered
 * as its load-more listener in setupViews.
 */
class WalkDogCalendarActivity : BaseBindingActivity<CalendarBinding>(), EndlessAdapter.OnLoadMoreListener {
    private lateinit var adapter: EndlessAdapter
    private var selectedDate: Date? = null
    /**
     * Day sent to walkdogCalendar, in yyyy-MM-dd form; onCreate sets it to today.
     */
    private var selectedDay = ""
    /**
     * Month sent to walkdogSpecial, in yyyy-MM form.
     */
    private var selectedMonth = ""
    private var emptyData = ListEmptyData()
    /**
     * Reused across responses: it is cleared and refilled on every walkdogSpecial result.
     */
    private val specialDays = ArrayList<SpecialDayInfo>()
    /**
     * 是否在当前时间下刷新
     */
    private var refreshEnabled = true;
    /**
     * 是否点击了回到当前日期
     */
    private var bannerVisible = false
    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_walkdog_calendar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.statusBarDarkFont(false).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        setupViews()
        initCalendarListeners()
        selectedDay = mBinding.calendarView.curYear.toString() + "-" + padTwoDigits(mBinding.calendarView.curMonth.toString()) + "-" + padTwoDigits(mBinding.calendarView.curDay.toString())
        selectedMonth = mBinding.calendarView.curYear.toString() + "-" + padTwoDigits(mBinding.calendarView.curMonth.toString())
        loadData(true)
    }

    private fun setupViews() {
        // The second binding type is the layout shown when ViewHelper.setPageData finds the page
        // empty.
        adapter = EndlessAdapter(BindingTypes.walkdogCalendarBinding, BindingTypes.emptyWalkdogCalendarBinding)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).drawable(R.drawable.divider).margin(dp2px(this, 17F)).build())
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        adapter.setOnLoadMoreListener(this)
        // 设置日历范围：前后一年
        mBinding.calendarView.setRange(mBinding.calendarView.curYear - 1, mBinding.calendarView.curMonth, mBinding.calendarView.curDay, mBinding.calendarView.curYear + 1, mBinding.calendarView.curMonth, mBinding.calendarView.curDay)
        // Today lies in the middle of the two-year range set above, so this scroll always stays in
        // range.
        mBinding.calendarView.scrollToCalendar(mBinding.calendarView.curYear, mBinding.calendarView.curMonth, mBinding.calendarView.curDay)
        mBinding.calendarView.setMonthView(CustomMonthView::class.java)

        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Selections made by code rather than by a tap are ignored, so they trigger no
                // reload and no banner change.
                if (!isClick) return
                calendar?.let {
                    mBinding.dateView.text = DateTime.format("yyyy年MM月dd日", calendar.timeInMillis)
                    selectedDay = DateTime.format("yyyy-MM-dd", calendar.timeInMillis)
                    selectedMonth = DateTime.format("yyyy-MM", calendar.timeInMillis)
                    loadData(true)
                    selectedDate = Date(calendar.timeInMillis)
                    mBinding.setMonthText(DateTime.format("MM月dd日", calendar.timeInMillis) + " " + DateUtil.getWeekday(selectedDay))
                    // Only the first scheme is read; a scheme that starts with http came from a
                    // special day's honourImage, while marked days carry an empty scheme and so
                    // collapse the banner.
                    if (calendar.schemes != null && calendar.schemes.size > 0) {
                        if (calendar.schemes[0].scheme.startsWith("http")) {
                            mBinding.setExpanded(true)
                            mBinding.setImageUrl(calendar.schemes[0].scheme)
                            mBinding.setDateText(calendar.schemes[0].other)
                        } else {
                            mBinding.setExpanded(false)
                        }
                    } else {
                        mBinding.setExpanded(false)
                    }
                }
            }
        })
    }

    override fun onLoadMore() {
        loadData(false)
    }

    /**
     * refresh is only passed to setPageData for the record list; both requests use the current
     * selectedDay and selectedMonth.
     */
    private fun loadData(refresh: Boolean) {
        // Either request ending, whether it succeeds or fails, stops the pull-to-refresh spinner
        // on the UI thread, so the spinner stops after the first of the two finishes.
        API.walkDog().walkdogCalendar(selectedDay).observeOnMainSafely().doAfterTerminate { runOnUiThread { mBinding.refreshLayout.finishRefresh() } }.autoDispose(this).subscribe { result ->
            ViewHelper.setPageData(adapter, result.data, refresh, emptyData)
        }
        API.walkDog().walkdogSpecialDay(selectedMonth).observeOnMainSafely().doAfterTerminate { runOnUiThread { mBinding.refreshLayout.finishRefresh() } }.autoDispose(this).subscribe { result ->
            specialDays.clear()
            // Special entries go in first, then one placeholder per marked day that has no special
            // entry, with type 0 and empty image, desc and the other text field.
            var tempList = ArrayList<SpecialDayInfo>()
            tempList.addAll(result.data.special)
            for (item in result.data.days) {
                if (result.data.special.none { it.time == item }) {
                    tempList.add(SpecialDayInfo(0, "", item, "", ""))
                }
            }
            // 去重
            for (item in tempList) {
                // contains relies on SpecialDayInfo's equals, so only identical entries are
                // dropped.
                if (!specialDays.contains(item)){
                    specialDays.add(item)
                }
            }

            // 选中日期为特殊日期时显示其图片和描述
            var tempStr:String = ""

            for (item in result.data.special) {
                tempStr = item.time
                // The banner opens here only on the first load or right after the back-to-today
                // button, and both flags are then cleared; otherwise only a tap on a day changes
                // the banner.
                if ((refreshEnabled || bannerVisible) && selectedDay == tempStr) {
                    mBinding.setExpanded(true)
                    mBinding.setImageUrl(item.honourImage)
                    mBinding.setDateText(item.desc)
                    refreshEnabled = false
                    bannerVisible = false
                }
            }
            refreshEnabled = false
            bannerVisible = false
            XLog.e(("aaaaaaaaa==" + specialDays.toString()))
            // The schemes are rebuilt from the full, deduplicated list, so days missing from the
            // new month's response lose their marks.
            buildSchemeDates(specialDays)
        }
    }

    private fun initCalendarListeners() {

        mBinding.calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {

                // The day part reuses today's day number on the new month, capped at that month's
                // last day, for example today's 7 becomes "07" with month 3 shown as "03".
                val day = minOf(mBinding.calendarView.curDay, java.util.GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
                mBinding.dateView.text = year.toString() + "年" + padTwoDigits(month.toString()) + "月" + padTwoDigits(day.toString()) + "日"
                selectedDay = year.toString() + "-" + padTwoDigits(month.toString()) + "-" + padTwoDigits(day.toString())
                selectedMonth = year.toString() + "-" + padTwoDigits(month.toString())
                mBinding.setMonthText(padTwoDigits(month.toString()) + "月" + day + "日 " + DateUtil.getWeekday(selectedDay))
                mBinding.setExpanded(false)
                loadData(true)
            }
        })
        mBinding.preMonthButton.click(500L){
            mBinding.calendarView.scrollToPre()
        }
        mBinding.afterMonthButton.click(500L){
            mBinding.calendarView.scrollToNext()
        }
        // Today's values are built from curYear, curMonth and curDay instead of waiting for a
        // select callback, which the isClick check would ignore anyway.
        mBinding.currentDateButton.click {
            mBinding.calendarView.scrollToCurrent()
            mBinding.dateView.text = mBinding.calendarView.curYear.toString() + "年" + padTwoDigits(mBinding.calendarView.curMonth.toString()) + "月" + padTwoDigits(mBinding.calendarView.curDay.toString()) + "日"
            selectedDay = mBinding.calendarView.curYear.toString() + "-" + padTwoDigits(mBinding.calendarView.curMonth.toString()) + "-" + padTwoDigits(mBinding.calendarView.curDay.toString())
            selectedMonth = mBinding.calendarView.curYear.toString() + "-" + padTwoDigits(mBinding.calendarView.curMonth.toString())
            mBinding.setMonthText(padTwoDigits(mBinding.calendarView.curMonth.toString()) + "月" + padTwoDigits(mBinding.calendarView.curDay.toString()) + "日 " + DateUtil.getWeekday(selectedDay))
            // Lets the next special-days response open the banner if today is a special day.
            mBinding.setExpanded(false)
            bannerVisible = true
            loadData(true)
        }



    }

    /**
     * Pads a single digit to two, so "3" becomes "03"; longer strings come back unchanged.
     */
    private fun padTwoDigits(s: String): String {
        if (s.length < 2) {
            return "0" + s
        }
        return s
    }

    private fun buildSchemeDates(mList: List<SpecialDayInfo>) {
        val specialDates = HashMap<String, Calendar>()
        for (item in mList) {
            // time must be yyyy-MM-dd; a string with fewer than three dash-separated parts, or a
            // part that is not a number, throws here.
            var dates = item.time.split("-")
            val calendar = createCalendar(dates[0].toInt(), dates[1].toInt(), dates[2].toInt(), item.honourImage, item.desc, item.type)
            // Keyed by the Calendar's string form; put replaces any earlier entry with the same
            // key, so each key holds only one Calendar in the map given to the view.
            specialDates.put(calendar.toString(), calendar)
        }
        mBinding.calendarView.setSchemeDate(specialDates)
    }

    /**
     * The image URL becomes the scheme text and the description goes into other, which is where
     * onCalendarSelect reads them back.
     */
    private fun createCalendar(year: Int, month: Int, day: Int, imageUrl: String, descStr: String, type: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = ContextCompat.getColor(this, R.color.textPrimary)
        val scheme = Calendar.Scheme()
        scheme.other = descStr
        scheme.scheme = imageUrl
        scheme.type = type
        calendar.addScheme(scheme)
        return calendar
    }
}
