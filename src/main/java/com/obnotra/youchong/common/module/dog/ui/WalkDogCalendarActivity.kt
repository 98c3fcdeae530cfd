/*
 * Shows a walk-the-dog calendar: a month grid whose marked days come from the server, and a list
 * of walk records for the chosen day. Each time the day or month changes, mDay and mMonth are
 * rebuilt and getData is called. getData fires two independent requests, one for the day's list
 * and one for the month's marked days. The month result is merged and turned into calendar
 * schemes. When the user taps a date, the medal header is read back from the scheme stored on that
 * day.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.SpecialDayInfo
import com.obnotra.youchong.common.module.dog.view.CustomMonthView
import com.obnotra.youchong.common.util.TimeUtil
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityWalkdogCalendarBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.assist.util.DateTime
import ezy.handy.extension.click
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import io.reactivex.functions.Consumer
import java.util.Date

/**
 * 遛狗日历
 */
class WalkDogCalendarActivity: BaseBindingActivity<ActivityWalkdogCalendarBinding>(), EndlessAdapter.OnLoadMoreListener {

    /**
     * Assigned in initView. onCreate calls initView before anything can reach getData, and getData
     * uses this adapter.
     */
    private lateinit var mAdapter: EndlessAdapter
    private var mSelectedDate: Date? = null
    /**
     * Held as "yyyy-MM-dd", the same form as SpecialDayInfo.time, because getData compares the two
     * strings directly.
     */
    private var mDay: String = ""  // 用于获取指定日期的遛狗信息
    /**
     * Held as "yyyy-MM". It is built from the same year and month as mDay wherever mDay is set.
     */
    private var mMonth: String = "" // 用于获取指定月份的打卡信息
    private var mEmpty: ListEmptyData = ListEmptyData()
    /**
     * Rebuilt from scratch on every month response. Special days come first, followed by
     * placeholder entries for plain check-in days.
     */
    private val mNewList: ArrayList<SpecialDayInfo> = ArrayList()
    /**
     * Together with isBackToday, lets the month response fill the medal header for the current
     * mDay. Both flags clear after each month response.
     */
    private var isFirst = true
    private var isBackToday = false

    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar
                .statusBarDarkFont(false)  // 通过修改flag来实现状态栏字体颜色是否改变
                .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar) // 用于解决标题栏衬在状态栏下方

        initView()
        initListener()
        mDay = mBinding.calendarView.curYear.toString() + "-" + addZero(mBinding.calendarView.curMonth.toString()) + "-" + addZero(mBinding.calendarView.curDay.toString())
        mMonth = mBinding.calendarView.curYear.toString() + "-" + addZero(mBinding.calendarView.curMonth.toString())
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {
        API.walkDog()
                .walkdogCalendar( mDay)
                .filter(MyFilter.filter)
                .doOnComplete {
                    // Completion is moved to the UI thread before the refresh view is touched.
                    // Both requests do this, so each completion ends the refresh indicator.
                    runOnUiThread { mBinding.refresh.finishRefresh() }
                }
                .lifecycle(this@WalkDogCalendarActivity)
                .subscribe(Consumer {
                    // isRefresh and mEmpty are passed through, so Utils.setDataPage decides how
                    // this page and the empty state reach the adapter.
                    Utils.setDataPage(mAdapter, it.data, isRefresh, mEmpty)
                })

        API.walkDog()
                .walkdogSpecialDay( mMonth)
                .filter(MyFilter.filter)
                .doOnComplete {
                    runOnUiThread { mBinding.refresh.finishRefresh() }
                }
                .lifecycle(this@WalkDogCalendarActivity)
                .subscribe(Consumer {
                    // Clearing first means the dots reflect only the latest month response.
                    mNewList.clear()
                    val tempList = ArrayList<SpecialDayInfo>()
                    tempList.addAll(it.data.special)
                    for (time in it.data.days) {
                        // A day that was only checked in gets "空" as its image. Because "空" does
                        // not start with "http", tapping that day later hides the medal. Days with
                        // a special entry get no placeholder, which would replace it.
                        if (it.data.special.none { special -> special.time == time }) {
                            tempList.add(SpecialDayInfo(time, "空", ""))
                        }
                    }

                    /*
                    * 进行数据去重
                    * */
                    for (item in tempList) {
                        // contains relies on SpecialDayInfo's equals, so what counts as a
                        // duplicate is decided there. Insertion order is kept.
                        if (!mNewList.contains(item)) {
                            mNewList.add(item)
                        }
                    }

                    /*
                    * 第一次刷新数据或回到今天时，设置当天奖章数据
                    * */
                    for (item in it.data.special) {
                        // This only fires when an entry's time equals mDay exactly. If no special
                        // entry matches, the medal header is left as it was.
                        if ((isFirst || isBackToday) && mDay == item.time) {
                            mBinding.hasMedal = true
                            mBinding.medal = item.honourImage
                            mBinding.desc = item.desc
                            isFirst = false // 关闭标记用于设置默认时间奖章信息
                            isBackToday = false
                        }
                    }
                    isFirst = false
                    isBackToday = false

                    initScheme(mNewList) // 初始化小圆点
                })
    }

    /*
    * 时间补零
    * */
    private fun addZero(string: String): String {
        // A one-character value gets a leading zero, so "7" becomes "07". "12" is returned
        // unchanged, and an empty string becomes "0".
        if (string.length < 2) {
            return "0" + string
        }
        return string
    }

    private fun clampDay(year: Int, month: Int, day: Int): Int {
        val max = java.util.GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        return if (day > max) max else day
    }

    private fun initListener() {
        // 当月份发生变化时
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            val day = clampDay(year, month, mBinding.calendarView.curDay)
            mBinding.tvDate.text = year.toString() + "年" + addZero(month.toString()) + "月" + addZero(day.toString()) + "日"
            // The day part comes from curDay, which is today's day of the month, not a day the
            // user picked, capped at the length of the month scrolled to.
            mDay = year.toString() + "-" + addZero(month.toString()) + "-" + addZero(day.toString())
            mMonth = year.toString() + "-" + addZero(month.toString())
            mBinding.time = addZero(month.toString()) + "月" + day + "日 " + TimeUtil.getWeek(mDay)
            mBinding.hasMedal = false
            getData(true)
        }

        // 点击上一个月切换
        mBinding.btnPreMonth.click(500) {
            mBinding.calendarView.scrollToPre()
        }

        // 点击下一个月切换
        mBinding.btnAfterMonth.click(500) {
            mBinding.calendarView.scrollToNext()
        }

        // 点击今天切换
        mBinding.btnCurrentDate.click {
            // The text fields are rebuilt from curYear, curMonth and curDay rather than read from
            // the scroll result.
            mBinding.calendarView.scrollToCurrent()
            mBinding.tvDate.text = mBinding.calendarView.curYear.toString() + "年" + addZero(mBinding.calendarView.curMonth.toString()) + "月" + addZero(mBinding.calendarView.curDay.toString()) + "日"
            mDay = mBinding.calendarView.curYear.toString() + "-" + addZero(mBinding.calendarView.curMonth.toString()) + "-" + addZero(mBinding.calendarView.curDay.toString())
            mMonth = mBinding.calendarView.curYear.toString() + "-" + addZero(mBinding.calendarView.curMonth.toString())
            mBinding.time = addZero(mBinding.calendarView.curMonth.toString()) + "月" + addZero(mBinding.calendarView.curDay.toString()) + "日 " + TimeUtil.getWeek(mDay)
            // Set before getData so the month response fills the medal header for today.
            mBinding.hasMedal = false
            isBackToday = true
            getData(true)
        }
    }

    private fun initView() {
        // The second item type is the empty-calendar row, used alongside the mEmpty data.
        mAdapter = EndlessAdapter(ItemTypes.WALKDOG_CALENDAR, ItemTypes.EMPTY_CALENDAR)
        mBinding.list.layoutManager = LinearLayoutManager(this)
        // The divider is inset by 17dp, converted to pixels.
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).drawable(R.drawable.divider).margin(dp2px(17f)).build())
        mBinding.list.adapter = mAdapter

        mBinding.refresh.setOnRefreshListener {
            getData(true)
        }
        mAdapter.setOnLoadMoreListener(this)

        /*
        * 设置可滚动的时间为前后一年
        * */
        mBinding.calendarView.setRange(mBinding.calendarView.curYear -1 , mBinding.calendarView.curMonth, mBinding.calendarView.curDay,
                mBinding.calendarView.curYear +1, mBinding.calendarView.curMonth, mBinding.calendarView.curDay) //设置日期范围
        // 设置当前日期
        mBinding.calendarView.scrollToCalendar(mBinding.calendarView.curYear, mBinding.calendarView.curMonth, mBinding.calendarView.curDay)
        // 设置自定义View为显示日期View
        mBinding.calendarView.setMonthView(CustomMonthView::class.java)

        // 日期选择的监听
        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            /*
            * calendar: 点击的日历对象
            * isClick：是否是点击日历日期时变化
            * */
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Only real taps are handled here. Month scrolling and the today button update
                // state through their own handlers.
                if (!isClick) {
                    return
                }

                // 点击的时间对应的日历对象
                if (calendar != null) {
                    // All three strings come from the tapped day's timeInMillis, so they always
                    // agree with each other.
                    mBinding.tvDate.text = DateTime.format("yyyy年MM月dd日", calendar.timeInMillis)
                    mDay = DateTime.format("yyyy-MM-dd", calendar.timeInMillis)
                    mMonth = DateTime.format("yyyy-MM", calendar.timeInMillis)

                    getData(true)

                    mSelectedDate = Date(calendar.timeInMillis)

                    mBinding.time = DateTime.format("MM月dd日", calendar.timeInMillis) + " " + TimeUtil.getWeek(mDay)
                    // The medal is shown only when a first scheme exists and its text starts with
                    // "http". Otherwise, for example with the "空" placeholder, hasMedal is set to
                    // false.
                    if (calendar.schemes != null) {
                        if (calendar.schemes.size > 0) {
                            if (calendar.schemes[0].scheme.startsWith("http")) {
                                mBinding.hasMedal = true
                                mBinding.medal = calendar.schemes[0].scheme
                                mBinding.desc = calendar.schemes[0].other
                            } else {
                                mBinding.hasMedal = false
                            }
                        } else {
                            mBinding.hasMedal = false
                        }
                    } else {
                        mBinding.hasMedal = false
                    }
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {}

        })
    }

    /*
    * 给日历添加小圆点
    * */
    private fun initScheme(list: List<SpecialDayInfo>) {
        val map: MutableMap<String ,Calendar> = HashMap()
        for (item in list) {
            // time must split on "-" into three numeric parts. Anything else throws during toInt
            // or indexing.
            val temp = item.time.split("-")
            val date = getSchemeCalendar(temp[0].toInt(), temp[1].toInt(), temp[2].toInt(), item.honourImage, item.desc) // 创建获取日历对象

            // Entries are keyed by date.toString(), so two entries producing the same key keep
            // only the one put last.
            map.put(date.toString(), date)
        }

        // 设置标记日期
        mBinding.calendarView.setSchemeDate(map)
    }


    /**
     * The image is packed into scheme.scheme and desc into scheme.other. onCalendarSelect reads
     * them back from schemes[0].
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, image: String, desc: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        // Every marked day uses the same textPrimary color, whatever its scheme.
        calendar.schemeColor = ContextCompat.getColor(this, R.color.textPrimary)
        val scheme = Calendar.Scheme()
        scheme.other = desc
        scheme.scheme = image
        calendar.addScheme(scheme)

        return calendar
    }

    /**
     * Repeats both requests for the current mDay and mMonth, with isRefresh false.
     */
    override fun onLoadMore() {
        getData(false)
    }

    override fun getLayoutId() = R.layout.activity_walkdog_calendar

}
