/*
 * Shows the signed-in user's dogs in a pager, their host orders in a list below it, and a weather
 * icon with a temperature. It also starts or resumes dog walks. Data comes in three ways: requests
 * through API.walkDog(), RxBus events (location, chosen dogs, dog or walk changes), and the map
 * SDK's weather callback, with this fragment as listener. Fields such as the coordinates, mDogIds
 * and mWalkdogCheckInfo are filled by those sources and read later by the button handlers. So a
 * walk can start only once a location and a dog selection have arrived. Walk status from
 * walkdogCheck decides whether the walk entry button shows and what a tap on it opens.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.amap.api.services.core.AMapException
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.obnotra.youchong.R
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.adapter.GalleryAdapter
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.dog.data.HostOrderInfo
import com.obnotra.youchong.module.dog.data.MineDogListInfo
import com.obnotra.youchong.module.dog.data.WalkdogCheckInfo
import com.obnotra.youchong.module.dog.dialog.LocalWalkdogInfo
import com.obnotra.youchong.module.dog.event.DogChangedEvent
import com.obnotra.youchong.module.dog.event.DogIds
import com.obnotra.youchong.module.dog.event.WalkEndedEvent
import com.obnotra.youchong.module.main.location.AreaLocation
import com.obnotra.youchong.common.util.DialogUtil
import com.obnotra.youchong.common.util.DateUtil
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.FragmentDogBinding
import com.elvishew.xlog.XLog
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.net.Session
import ezy.app.rx.lifecycle
import ezy.app.rx.RxBus
import ezy.handy.argument.ArgumentInt
import ezy.handy.extension.click
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

/**
 * Listens for weather results itself: queryWeather registers this instance, so the answers land in
 * onWeatherLiveSearched.
 */
class DogFragment : BaseBindingFragment<FragmentDogBinding>(), WeatherSearch.OnWeatherSearchListener {
    /**
     * Index of the dog shown in the pager and in mMyDogList. getData keeps it across reloads, and
     * the previous and next buttons keep it between 0 and the pager's count minus one.
     */
    private var mCurrentPosition: Int = 0
    /**
     * Null until the first dog list response. Each later response replaces it, and that response's
     * data can itself be null.
     */
    private var mMyDogList: List<MineDogListInfo>? = null
    /**
     * Latest walk status from walkdogCheck. Status 1 is the only value that shows the walk entry
     * button, and null means the server returned no walk data.
     */
    internal var mWalkdogCheckInfo: WalkdogCheckInfo? = null
    /**
     * Set only by DogIds events and sent as is to walkdogStart. The walk button refuses to start
     * while it is empty.
     */
    var mDogIds = ""
    /**
     * Both coordinates stay empty until the first AreaLocation event, which the walk button checks
     * before starting.
     */
    var mLongitude = ""
    var mLatitude = ""
    private var mCityName = ""
    private var mAreaName = ""
    /**
     * Derived from the area code by the rule in the AreaLocation handler.
     */
    private var mCityCode = ""
    /**
     * Starts as "0" and is replaced by each AreaLocation's code.
     */
    private var mAreaCode = "0"
    /**
     * Id of the dog currently shown. It is set by setCurrentInfo, and the rank button needs it to
     * be non-empty.
     */
    var mDogId = ""
    /**
     * A nonzero value skips the startup walkdogCheck. Its key matches the one newInstance puts
     * into the arguments bundle.
     */
    private var mIsPetCoinCome by ArgumentInt(0, "isPetCoinCome")
    /**
     * Created in onViewCreated before getData runs, because getReplacerData's order callback
     * writes into it.
     */
    private lateinit var mAdapter: EndlessAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_dog
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setTitleBar(activity, mBinding.title)
        mBinding.run {
            // Rows bind HostOrderInfo items to item_host_order.
            val playerType = BindingType.create(HostOrderInfo::class.java, R.layout.item_host_order)
            mAdapter = EndlessAdapter(playerType, ItemTypes.EMPTY)
            list.run {
                layoutManager = LinearLayoutManager(this@DogFragment.context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapter
            }
            // Pull to refresh reloads the dog list and both order requests. The spinner stop is
            // scheduled inside getData.
            refresh.setOnRefreshListener {
                getData()
            }
        }

        // Nothing is requested while logged out. The listeners, the cached weather and the
        // location subscription below are still set up.
        if (Session.isLoggedIn()) {
            getData()
            if (mIsPetCoinCome == 0) {
                walkdogCheck()
            }
        }

        initListener()
        // Shows the cached weather first. Fresh weather is queried only after an AreaLocation
        // event arrives.
        setWeatherAndTemperature()
        initLocationEvent()
    }

    override fun onResume() {
        super.onResume()
        // The dog list is reloaded on resume only while it is still null, meaning no list has
        // loaded yet. Once any list has arrived, even an empty one, it is kept until a pull to
        // refresh or a DogChangedEvent (a dog added or edited).
        if (Session.isLoggedIn() && mMyDogList == null) {
            getData()
        }
    }

    private fun setWeatherAndTemperature() {
        // Both values come from the last successful live weather search, e.g. a cached temperature
        // of 23 shows as 23°C.
        val weatherType = AppPrefs.getPetWeather()
        weather(weatherType)
        mBinding.temperature = AppPrefs.getPetTemperature() + "°C"
    }

    private fun initLocationEvent() {
        RxBus.of<AreaLocation>()
                .lifecycle(this)
                .subscribe { t ->
                    mLongitude = t.mLongitude.toString()
                    mLatitude = t.mLatitude.toString()
                    mCityName = t.city
                    mAreaName = t.area
                    // The city code keeps the first four characters and ends in 00, e.g. 123456
                    // becomes 123400. A code of four characters or fewer gives "0".
                    mCityCode = if (t.mAdCode.length > 4) t.mAdCode.substring(0, 4) + "00" else "0"
                    mAreaCode = t.mAdCode
                    // Each location event starts a new weather search with the full area code.
                    queryWeather(t.mAdCode)
                }

        // Replaces the selected dog ids on each event. No other code here writes mDogIds.
        RxBus.of<DogIds>()
                .lifecycle(this)
                .subscribe { t ->
                    mDogIds = t.dogIds
                }
    }

    @SuppressLint("CheckResult")
    private fun walkdogCheck() {
        // Runs at startup. Whatever the status, mWalkdogCheckInfo and the entry button follow the
        // response before any dialog is chosen.
        API.walkDog()
                .walkdogCheck()
                .filter(MyFilter.filter)
                .lifecycle(this)
                .subscribe { t ->
                    mBinding.showWalkdogEnt = t.data?.status == 1
                    mWalkdogCheckInfo = t.data
                    // With no walk data there is nothing to resume or end, so no dialog shows.
                    if (t.data == null) return@subscribe

                    // 超过30分钟就自动结束
                    val walkdogInfo = AppPrefs.getLocalWalkdogInfo()
                    // The logged elapsed time is now minus the saved walk's currentTime in
                    // milliseconds, also shown through DateUtil.formatDuration.
                    XLog.d("aaaaaaaaaaaaaaa===${t.data.status}//${System.currentTimeMillis() - walkdogInfo.currentTime}//${DateUtil.formatDuration(System.currentTimeMillis() - walkdogInfo.currentTime)}")

                    // Status 2 clears the locally saved walk (flag false, every number zero) and
                    // tells the user the walk was ended automatically. Status 1 offers to resume.
                    // Any other status shows nothing.
                    if (t.data.status == 2) {
                        // 结束
                        AppPrefs.setLocalWalkdogInfo(LocalWalkdogInfo(false, 0.0, 0.0, 0.0, 0.0, 0.0, 0, 0))
                        DialogUtil.showCenterButtonDialog(view!!.context, "您刚退出悠宠超过30分钟,我们已自动帮您结束遛狗", "确定", View.OnClickListener {

                        })
                    } else if (t.data.status == 1) {
                        // 继续遛狗
                        DialogUtil.showAgencyConfirmDialog(view!!.context, "您刚才意外退出了悠宠,继续遛狗吗", "结束遛狗", "继续遛狗", View.OnClickListener { v ->
                            when (v.id) {
                                R.id.cancel -> {
                                    if (walkdogInfo.totalDistance > 1000) {
                                    } else {
                                    }
                                }
                                // Resuming opens the map with enter_type 2, the same value the
                                // entry button uses. A freshly started walk uses 1.
                                R.id.sure -> {
                                    // 继续遛狗
                                    Router.of("walk/dog/map")
                                            .transition(R.animator.anim_activity_in, R.animator.anim_activity_out)
                                            .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .extras { put("enter_type", 2) }
                                            .go(v.context)
                                }
                            }
                        })
                    }
                }
    }

    private fun queryWeather(adCode: String) {
        //创建WeatherSearchQuery
        val mQuery = WeatherSearchQuery(adCode, WeatherSearchQuery.WEATHER_TYPE_LIVE)//检索参数为城市和天气类型，实时天气为1、天气预报为2
        // Each call builds a new WeatherSearch with this fragment as listener. A live query
        // reports back through onWeatherLiveSearched.
        val mWeatherSearch = WeatherSearch(view!!.context)
        mWeatherSearch.setOnWeatherSearchListener(this)
        mWeatherSearch.query = mQuery
        mWeatherSearch.searchWeatherAsyn() //异步搜索
    }

    private fun initListener() {
        // After a walk ends, the server status is fetched again so the entry button hides or
        // stays.
        RxBus.of<WalkEndedEvent>()
                .lifecycle(this)
                .subscribe {
                    checkDogStatus()
                }

        // A changed dog reloads the dog list and the order requests.
        RxBus.of<DogChangedEvent>()
                .lifecycle(this)
                .subscribe {
                    getData()
                }

        mBinding.apply {
            btnRank.click {
                if (mDogId.length > 0) {
                    Router.of("dog/rank")
                            .extras { put("dogId", mDogId) }
                            .go(view!!.context)
                } else {
                    view!!.context.toast("宠物Id为空")
                }
            }

            btnMineOrder.click {
                // 我的订单
                Router.of("replace/walkdog/map")
                        .transition(R.animator.anim_activity_in, R.animator.anim_activity_out)
                        .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .go(view!!.context)
            }

            btnCourse.click {
                // 我的日历
                Router.of("walkdog/calendar").go(view!!.context)
            }

            // With no status, a tap opens the map as a resume. With a status, only 1 opens it, and
            // other values do nothing.
            btnWalkdogEnt.click {
                if (mWalkdogCheckInfo == null) {
                    Router.of("walk/dog/map")
                            .transition(R.animator.anim_activity_in, R.animator.anim_activity_out)
                            .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .extras { put("enter_type", 2) }
                            .go(view!!.context)
                } else {
                    if (mWalkdogCheckInfo?.status == 1) {
                        // 进行中
                        Router.of("walk/dog/map")
                                .transition(R.animator.anim_activity_in, R.animator.anim_activity_out)
                                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .extras { put("enter_type", 2) }
                                .go(view!!.context)
                    }
                }
            }

            btnWalkDog.click {
                // showDog is true only when the last dog list was non-empty. With no dogs, the
                // button leads to adding one instead.
                if (mBinding.showDog) {
                    // Starting a walk needs three things: a dog chosen through DogIds, and
                    // both coordinates from an AreaLocation. Without the coordinates, walkdogStart
                    // would get empty strings.
                    if (mDogIds.isNotEmpty()) {
                        if (mLongitude.isNotEmpty() && mLatitude.isNotEmpty()) {
                            // The status is fetched fresh before starting. No data, status 0 or
                            // status 2 start a walk, and any other status, such as 1, only shows a
                            // toast that a walk is running.
                            API.walkDog()
                                    .walkdogCheck()
                                    .filter(MyFilter.filter)
                                    .lifecycle(this@DogFragment)
                                    .subscribe { t ->
                                        mBinding.showWalkdogEnt = t.data?.status == 1

                                        mWalkdogCheckInfo = t.data
                                        if (t.data == null) {
                                            // 无遛狗
                                            goToWalkDog()
                                        } else {
                                            if (mWalkdogCheckInfo?.status == 0) {
                                                // 无遛狗
                                                goToWalkDog()
                                            } else if (mWalkdogCheckInfo?.status == 2) {
                                                // 没有正在进行中的
                                                goToWalkDog()
                                            } else {
                                                // 有遛狗
                                                view!!.context.toast("您正在遛狗中")
                                            }
                                        }
                                    }
                        } else {
                            view!!.context.toast("正在获取定位信息")
                        }
                    } else {
                        view!!.context.toast("您还没有选择狗狗哦")
                    }
                } else {
                    Router.of("add/dog/info").go(view!!.context)
                }
            }

            btnMedal.click {
                Router.of("medal/rank").go(view!!.context)
            }

            btnPre.click(200) {
                // At position 0 nothing moves. At 2 the pager goes to 1 and the shown info
                // follows.
                if (mCurrentPosition > 0) {
                    mBinding.pager.setCurrentItem(--mCurrentPosition)
                    setCurrentInfo()
                } else {
                    view!!.context.toast("这是第一张")
                }
            }
            btnNext.click(200) {
                val adapter = mBinding.pager.adapter
                if (adapter != null) {
                    // With three dogs the last index is 2, so a tap at 2 shows the toast. Without
                    // a pager adapter the tap does nothing.
                    if (mCurrentPosition < adapter.count - 1) {
                        mBinding.pager.setCurrentItem(++mCurrentPosition)
                        setCurrentInfo()
                    } else {
                        view!!.context.toast("这是最后一张")
                    }
                }
            }
            btnMore.click {
                showMore = !showMore
            }
        }
    }

    /**
     * Keeps mBinding.info and mDogId in step with mCurrentPosition. If the position is past the
     * list's end, e.g. 3 after a reload returns two dogs, both keep their old values.
     */
    private fun setCurrentInfo() {
        if (mMyDogList != null && mCurrentPosition < mMyDogList!!.size) {
            val info = mMyDogList!![mCurrentPosition]
            mBinding.info = info
            mDogId = info.id
        }
    }

    /**
     * Two independent requests whose results may arrive in either order. Each one updates only its
     * own flags.
     */
    private fun getReplacerData() {
        API.walkDog()
                .walkdogReplacerReplaceInfo()
                .filter(MyFilter.filter)
                .lifecycle(this)
                .subscribe { t ->
                    mBinding.showMineReplace = (t.data != null && t.data.isNotEmpty())
                }

        API.walkDog()
                .walkdogHostOrderList()
                .filter(MyFilter.filter)
                .lifecycle(this)
                .subscribe { t ->
                    mBinding.showMineOrder = (t.data != null && t.data.isNotEmpty())

                    // The more toggle starts visible exactly when there are host orders, and the
                    // first order supplies the tips and order id.
                    mBinding.showMore = (t.data != null && t.data.isNotEmpty())
                    if (t.data != null && t.data.isNotEmpty()) {
                        mBinding.tips = t.data[0].tips
                        mBinding.orderId = t.data[0].orderId
                    }

                    // The list adapter gets the whole order list, and its load-more footer is
                    // hidden because no load-more request is made here.
                    ViewHelper.setItemsData(mAdapter, t.data, null)
                    mAdapter.isLoadMoreVisible = false
                }
    }

    /**
     * 开始遛狗
     */
    internal fun goToWalkDog() {
        // This request passes through MyFilter like the others. After starting,
        // the walk status is fetched again so the entry button matches the server.
        API.walkDog()
                .walkdogStart(mDogIds, mLongitude, mLatitude)
                .filter(MyFilter.filter)
                .lifecycle(this)
                .subscribe { t ->
                    checkDogStatus()
                    // The walk's target, which the map's header reads.
                    AppPrefs.setWalkdogTargetInfo(t.data)
                    // The map opens with enter_type 1 for a new walk.
                    Router.of("walk/dog/map")
                            .transition(R.animator.anim_activity_in, R.animator.anim_activity_out)
                            .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .extras { put("enter_type", 1) }
                            .go(view!!.context)
                    // Set at once, before checkDogStatus answers. That answer then sets the button
                    // from the server status.
                    mBinding.showWalkdogEnt = true


                    // The saved role comes from the list's first entry. Nothing is saved when the
                    // list is null or empty.
                    if (mMyDogList != null && mMyDogList!!.isNotEmpty()) {
                        AppPrefs.setStartDogRole(mMyDogList!![0].role)
                    }
                }
    }

    /**
     * Same request as walkdogCheck but with no dialogs. It is used after a walk starts or ends.
     */
    private fun checkDogStatus() {
        API.walkDog()
                .walkdogCheck()
                .filter(MyFilter.filter)
                .lifecycle(this)
                .subscribe { t ->
                    mBinding.showWalkdogEnt = t.data?.status == 1
                    mWalkdogCheckInfo = t.data
                }
    }

    @SuppressLint("CheckResult")
    private fun getData() {
        // Loads the dog list. getReplacerData is fired right after the subscription, without
        // waiting for this result.
        val result = API.walkDog()
                .walkdogMydogs()
                .doOnTerminate {
                    // The refresh spinner stops 1000 ms after the dog list request completes or
                    // fails, not right away. The doOnTerminate action runs on both completion
                    // and error.
                    mBinding.refresh.postDelayed({
                        mBinding.refresh.finishRefresh()
                    }, 1000)
                }

        result.lifecycle(this).subscribe { t: Result<List<MineDogListInfo>> ->
            mMyDogList = t.data
            // Null data gives an adapter built from null and hides the dog area. The old
            // mCurrentPosition is then reapplied to the new pager.
            mBinding.pager.adapter = GalleryAdapter(t.data)
            mBinding.showDog = (t.data != null && t.data!!.isNotEmpty())

            mBinding.pager.setCurrentItem(mCurrentPosition)
            setCurrentInfo()
        }

        getReplacerData()
    }

    override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult, rCode: Int) {
        // Any code other than success leaves the cached weather and the views unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            val localWeatherLive = weatherLiveResult.liveResult
            XLog.d("aaaaaaaaaaaaaaaa==${localWeatherLive.weather}//${localWeatherLive.temperature}")
            AppPrefs.setPetWeather(localWeatherLive.weather)
            AppPrefs.setPetTemperature(localWeatherLive.temperature)

            weather(localWeatherLive.weather)
            mBinding.temperature = localWeatherLive.temperature + "°C"
        }
    }

    /**
     * The first matching character wins, so a text with both the rain and cloud characters gets
     * the rain icon. Text matching none of them gets the sunshine icon.
     */
    private fun weather(weather: String) {
        if (weather.contains("雨")) {
            mBinding.weatherLogo.setImageResource(R.mipmap.rain)
        } else if (weather.contains("雪")) {
            mBinding.weatherLogo.setImageResource(R.mipmap.snow)
        } else if (weather.contains("云")) {
            mBinding.weatherLogo.setImageResource(R.mipmap.cloudy)
        } else if (weather.contains("阴")) {
            mBinding.weatherLogo.setImageResource(R.mipmap.cloudy_more)
        } else if (weather.contains("晴")) {
            mBinding.weatherLogo.setImageResource(R.mipmap.sunshine)
        } else {
            mBinding.weatherLogo.setImageResource(R.mipmap.sunshine)
        }
    }

    /**
     * 返回的天气预报结果
     *
     * @param p0 地区天气预报数据
     * @param p1 返回码
     */
    override fun onWeatherForecastSearched(p0: LocalWeatherForecastResult?, p1: Int) {

    }

    companion object {
        private const val IS_PETCOIN_COME = "isPetCoinCome"

        /**
         * Writes the flag under IS_PETCOIN_COME, the key mIsPetCoinCome reads. Passing 0 lets the
         * startup walk check run.
         */
        internal fun newInstance(isPetCoinCome: Int): DogFragment {
            val mDogFragment = DogFragment()
            val bundle = Bundle()
            bundle.putInt(IS_PETCOIN_COME, isPetCoinCome)
            mDogFragment.arguments = bundle
            return mDogFragment
        }
    }
}
