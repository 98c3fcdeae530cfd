/*
 * Shows a map screen for a replacement dog-walking order. It fetches the replacer's orders, builds
 * one tab per order, and lets the user start, finish or rate the selected order. AMap location
 * fixes move the camera, place a fixed start marker, draw a polyline between successive fixes,
 * keep a running distance and upload each fix as a route point. The selected order lives in
 * mBinding.info, which tab clicks, the one-second timer, the action button and the end marker all
 * read, and mIsStart mirrors its status. initMap must run before the location client starts,
 * because the location callback uses mAMap.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.trace.LBSTraceClient
import com.amap.api.trace.TraceLocation
import com.amap.api.trace.TraceStatusListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnotra.youchong.Launcher
import com.obnotra.youchong.R
import com.obnotra.youchong.common.SimplePagerAdapter
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.ReplacerReplaceInfo
import com.obnotra.youchong.common.module.dog.data.RoutesInfo
import com.obnotra.youchong.common.module.dog.view.ReplaceWalkDogTabView
import com.obnotra.youchong.common.util.AMapUtil
import com.obnotra.youchong.common.util.DialogTool
import com.obnotra.youchong.common.util.FormatUtil
import com.obnotra.youchong.common.util.TimeUtil
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.DefaultPermissionSetting
import com.obnotra.youchong.common.widget.DefaultRationale
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityReplaceWalkdogMapBinding
import com.elvishew.xlog.XLog
import com.evdavo.hive.common.net.MyFilter
import com.google.gson.Gson
import com.gyf.barlibrary.ImmersionBar
import com.netease.nim.uikit.api.NimUIKit
import com.yanzhenjie.album.Album
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import ezy.app.net.API
import ezy.app.net.Session
import ezy.app.rx.lifecycle
import ezy.assist.app.Intents
import ezy.handy.extension.click
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import okhttp3.MultipartBody

/**
 * @desc 换人
 */
class ReplaceWalkDogMapActivty : BaseBindingActivity<ActivityReplaceWalkdogMapBinding>(), AMapLocationListener, TraceStatusListener {

    /**
     * Holds one ReplaceFragment per order from getData. initTab clears and refills it each time,
     * so the pager count always matches the tab count.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * Lazy, so ImmersionBar.with(this) runs only on first use in onCreate, once the activity
     * exists.
     */
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Assigned in initMap. It is lateinit, so reading it before initMap throws.
     */
    lateinit var mAMap: AMap
    /**
     * The end marker showing the dog's image at the latest fix. seEndMarker removes it and may
     * recreate it.
     */
    var mMarker: Marker? = null
    /**
     * Order list adapter filled by getData. mDosAdapter holds the dogs of the selected order and
     * is bound to listDogs.
     */
    lateinit var mAdapter: EndlessAdapter
    lateinit var mDosAdapter: EndlessAdapter
    /**
     * Milliseconds left for an order in status 1. intervalTime recomputes it every second, and a
     * tab click reuses the last computed value.
     */
    var mCountdownTime: Long = 0
    /**
     * Nullable, but initMap sets it and onDestroy dereferences it with !!.
     */
    private var mTraceClient: LBSTraceClient? = null

    private lateinit var aMapLocationClient: AMapLocationClient
    /**
     * Start coordinates, in both map types, taken from the first successful fix and never changed
     * after that.
     */
    private var mStartLatLnt: LatLng? = null
    private var mStartPoint: LatLonPoint? = null
    /**
     * A value of 0.0/0.0 means no fix yet. Only the first successful fix is stored here, so start
     * requests send that first position, or "0.0,0.0" if no fix has arrived.
     */
    private var mLongitude = 0.0
    private var mLatitude = 0.0
    /**
     * Set by the location button so that the next fix recentres the camera. It is cleared once
     * used.
     */
    private var isLocation: Boolean = false
    /**
     * True when the selected order has status 1. onLocationChanged draws route segments only while
     * it is true.
     */
    var mIsStart = false
    //上一个定位点
    private var preLocation: AMapLocation? = null
    //移动的距离
    private var mMoveDistance: Double = 0.0
    //总距离
    private var mTotalDistance: Double = 0.0
    /**
     * Shared style for the own-location dot. seEndMarker toggles showMyLocation on this object and
     * reapplies it to the map.
     */
    var mMyLocationStyle: MyLocationStyle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.title)
        // MapView needs its own onCreate with the saved state before initMap reads
        // mBinding.mapView.map.
        mBinding.mapView.onCreate(savedInstanceState)
        // The order adapter binds ReplacerReplaceInfo rows to item_replace_tab. Both adapters hide
        // their load-more footer below, since every list here arrives in one request.
        mAdapter = EndlessAdapter(BindingType.create(ReplacerReplaceInfo::class.java, R.layout.item_replace_tab), ItemTypes.EMPTY)
        mDosAdapter = EndlessAdapter(ItemTypes.ITEM_REPLACER_DOGS_IMAGE, ItemTypes.EMPTY)

        mBinding.listDogs.layoutManager = LinearLayoutManager(Launcher.context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.listDogs.addItemDecoration(VerticalDividerItemDecoration.Builder(this).
                drawable(R.drawable.divider_vertical_10dp).
                build())
        mBinding.listDogs.adapter = mDosAdapter
        mAdapter.setLoadMoreVisible(false)
        mDosAdapter.setLoadMoreVisible(false)

        // Returning true marks every touch on the bottom panel as handled, so it is not passed on
        // to views behind the panel.
        mBinding.lytBottom.setOnTouchListener { _, event -> run {
            XLog.d("aaaaaaaaaaaaaa==false" + event.action)
            return@setOnTouchListener true
        }}
        // Order matters: the map and location client first, then button listeners, the one-second
        // timer and finally the order fetch.
        initMap()
        initListener()
        intervalTime()
        getData()
    }
    /**
     * Fetches the orders and makes the first one the selected order, setting mIsStart from its
     * status. It rebuilds the tabs from the full list and refills both adapters. Results arrive
     * only if they pass MyFilter.filter, and the subscription ends with the activity. It is called
     * again after start, finish, onNewIntent and when the countdown reaches zero.
     */
    private fun getData() {
        walkDog(API)
                .walkdogReplacerReplaceInfo().filter(MyFilter.filter)
                .lifecycle(this)
                .subscribe { result ->
                    if (result.data != null && result.data.isNotEmpty()) {
                        mBinding.info = result.data[0]
                        mIsStart = result.data[0].status == 1
                    }
                    // Runs even for an empty list, which gives zero tabs, zero fragments and an
                    // empty pager.
                    initTab(result.data)
                    XLog.d("bbbbbbbbbbbb==" + result.data.size)
                    Utils.setDataList(mAdapter, result.data, null)
                    // The dog strip is refilled only when at least one order exists. Otherwise it
                    // keeps showing the previous dogs.
                    if (result.data.isNotEmpty() && result.data[0] != null) {
                        Utils.setDataList(mDosAdapter, result.data[0].dogs, null)
                    }
                }
    }

    /**
     * Builds the pager and the tab strip from the same list, so a tab index equals both a fragment
     * index and an order index.
     */
    private fun initTab(list: List<ReplacerReplaceInfo>) {
        mFragments.clear()
        for (info in list) {
            mFragments.add(ReplaceFragment())
        }
        val navigator = CommonNavigator(this)
        // The spread operator passes the fragments to SimplePagerAdapter as varargs.
        mBinding.viewPager.adapter = SimplePagerAdapter(supportFragmentManager, *mFragments.toTypedArray())
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each title view receives that order's time and the total count. Its click
                // selects the order the same way getData selects order 0, and also moves the
                // pager.
                val v = ReplaceWalkDogTabView(context, list[index].time, list.size)
                v.setOnClickListener {
                    mBinding.info = list[index]
                    mIsStart = list[index].status == 1
                    // Shows the last computed countdown at once instead of waiting up to a second
                    // for the timer. Until the next tick, that value still belongs to the
                    // previously selected order.
                    mBinding.time = TimeUtil.formatHMS(if (mCountdownTime > 0) mCountdownTime else 0)
                    Utils.setDataList(mDosAdapter, list[index].dogs, null)
                    mBinding.viewPager.currentItem = index
                }
                return v
            }

            // Returning null means no indicator is drawn under the tabs.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getCount(): Int {
                return list.size
            }
        }
        mBinding.tabs.navigator = navigator

        // Keeps the tab highlight and the pager in step when the user swipes. Swiping does not
        // change mBinding.info; only a tab click does.
        ViewPagerHelper.bind(mBinding.tabs, mBinding.viewPager)

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_replace_walkdog_map
    }

    /**
     * setIntent makes later getIntent calls return the new intent. The orders are then reloaded
     * for it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        getData()
    }

    /**
     * moveTaskToBack(false) moves the task to the background only when this activity is the task's
     * root. Once it has moved, the key is consumed; otherwise it is passed to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (moveTaskToBack(false)) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initListener() {
        // moveTaskToBack(true) backgrounds the task even when this activity is not its root. The
        // activity stays alive, and so do its location updates.
        mBinding.btnBack.click {
            moveTaskToBack(true)
        }
        //开始/结束换人
        mBinding.btnStartFinish.click {
            // The action depends on the selected order's status: 0 starts, 1 finishes, 2 opens the
            // evaluation route with the orderId, and any other value closes the screen. Request
            // code 189 is matched in onActivityResult.
            mBinding.info?.let {
                if (it.status == 0) {
                    startReplaceWalkdog()
                } else if (it.status == 1) {
                    finishReplaceWalkdog()
                } else if (it.status == 2) {
                    Router.of("dog/status/evaluate")
                            .extras {
                                put("orderId", it.orderId)
                            }
                            .requestCode(189).go(this)
                } else {
                    finish()
                }
            }
        }
        //定位按钮
        mBinding.btnLocation.click {
            // Setting the flag first means the fix requested by the restart recentres the camera.
            isLocation = true
            startLocation()
        }
        //拍照
        mBinding.btnCamera.click {
            initPermission()
        }
        //打电话
        mBinding.btnContactPhone.click {
            takePhone()
        }
        //聊天
        mBinding.btnContactMessage.click {
            mBinding.info?.let {
                // Opens a one-to-one chat with the selected order's hostIm account. Nothing
                // happens while no order is selected.
                NimUIKit.startP2PSession(this, it.hostIm)
            }
        }
    }


    /**
     * Sets up the map UI, the own-location style, the custom map style and the location client,
     * then starts locating. mAMap must be assigned before any other step.
     */
    private fun initMap() {
        mAMap = mBinding.mapView.map
        mAMap.uiSettings.isCompassEnabled = false
        mAMap.uiSettings.setLogoPosition(AMap.LOGO_POSITION_BOTTOM_LEFT)
        mAMap.uiSettings.isZoomControlsEnabled = false


        mMyLocationStyle = MyLocationStyle()
        if (mMyLocationStyle != null) {
            // Transparent stroke and fill hide the accuracy circle, so only the custom arrow icon
            // marks the user's position.
            mMyLocationStyle!!.strokeColor(ContextCompat.getColor(this, R.color.transparent))
            mMyLocationStyle!!.radiusFillColor(ContextCompat.getColor(this, R.color.transparent))
            mMyLocationStyle!!.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.location_arrow))

            mAMap.setMyLocationStyle(mMyLocationStyle)
            mAMap.isMyLocationEnabled = true
            mAMap.setMyLocationStyle(mMyLocationStyle!!.myLocationType(5))
            mMyLocationStyle!!.showMyLocation(true)
        }
        // Applied before location starts, so the first camera move already shows the custom style.
        setMapCustomStyleFile(this)
        aMapLocationClient = AMapLocationClient(this)
        aMapLocationClient.setLocationListener(this)
        // Requests high-accuracy fixes every 3000 ms with address data, and allows up to 20000 ms
        // for the HTTP part of a fix.
        val option = AMapLocationClientOption()
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        option.setOnceLocationLatest(true)
        option.setInterval(3000)
        option.setHttpTimeOut(20000)
        option.setNeedAddress(true)
        aMapLocationClient.setLocationOption(option)
        startLocation()

        // Obtained here and released only in onDestroy. Its status callback, onTraceStatus, only
        // logs.
        mTraceClient = LBSTraceClient.getInstance(this)
    }

    /**
     * 从assets读取自定义style数据并设置到地图
     * @param context  上下文
     */
    private fun setMapCustomStyleFile(context: Context) {
        // Reads the whole asset into one buffer sized by available() with a single read call. On
        // IOException the error is printed, and styleOptions is still applied without style data.
        // The stream is closed in finally whether or not the read succeeds.
        var inputStream: InputStream? = null
        val styleOptions = CustomMapStyleOptions()
        try {
            inputStream = context.assets.open("style.data")
            val b = ByteArray(inputStream!!.available())
            inputStream.read(b)
            styleOptions.setStyleData(b)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        mAMap.setCustomMapStyle(styleOptions)
    }

    /**
     * Receives corrected trace points and only logs them. Nothing here feeds the map or the
     * distance.
     */
    override fun onTraceStatus(list: List<TraceLocation>?, list1: List<LatLng>?, s: String?) {
        XLog.d("aaaaaaaaaaaamTraceClient===" + list1)
    }

    /**
     * Ignores null fixes and fixes with a nonzero errorCode. Each good fix may move the camera,
     * record the start once, draw a segment, update the distance, move the end marker and upload
     * the point.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                // && binds tighter than ||, so the camera moves on the first fix or after the
                // location button. It uses zoom 15, tilt 30 and bearing 0.
                if (mLatitude == 0.0 && mLongitude == 0.0 || isLocation == true) {
                    val location = LatLng(amapLocation.latitude, amapLocation.longitude)
                    mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                            CameraPosition(location, 15f, 30f, 0f)))
                    isLocation = false
                }

                // Because 0.0/0.0 means unset, this block runs only for the first successful fix
                // and adds exactly one start marker.
                if (mLatitude == 0.0 && mLongitude == 0.0) {
                    mLatitude = amapLocation.latitude
                    mLongitude = amapLocation.longitude
                    mStartLatLnt = LatLng(mLatitude, mLongitude)
                    mStartPoint = LatLonPoint(mLatitude, mLongitude)
                    setStartMarker(mLatitude, mLongitude)
                }
                if (mIsStart) {
                    // drawLines runs before preLocation is replaced on the next line, so each
                    // segment spans from the previous fix to this one.
                    drawLines(amapLocation)
                }
                preLocation = amapLocation
                // Adds mMoveDistance, the segment length drawLines stored for this fix or zero when
                // none was drawn, then shows the
                // total in kilometres. For example, a total of 2500 m reaches formatDecimal as
                // 2.5.
                mTotalDistance += mMoveDistance
                mBinding.distance = FormatUtil.formatDecimal(mTotalDistance / 1000)
                XLog.d("aaaaaaaaaaaaaaaaaaaReplaceWalkDogMapActivty==$mLatitude//$mLongitude====${amapLocation.latitude}//${amapLocation.longitude}//===$mMoveDistance")
                mMoveDistance = 0.0
                // Wraps the current fix as a one-element route list. The time is formatted with
                // TimeUtil.formatDate.
                val list = ArrayList<RoutesInfo>()
                list.add(RoutesInfo(amapLocation.accuracy, amapLocation.speed, amapLocation.bearing,
                        amapLocation.latitude, amapLocation.longitude, amapLocation.altitude,
                        TimeUtil.formatDate(amapLocation.time)))
                seEndMarker(amapLocation.latitude, amapLocation.longitude)
                // Uploads only while Launcher.myWalkdogIsStart is false. It also sets the shared
                // myReplaceWalkdogIsStart flag, which finishing and onDestroy clear.
                if (Launcher.myWalkdogIsStart == false) {
                    Launcher.myReplaceWalkdogIsStart = true
                    uploadWalkdogInfo(list)
                }
            }
        }
    }


    /**
     * Serializes the points to JSON in the "route" form field. Nothing is sent when no session is
     * logged in, and the response is ignored.
     */
    private fun uploadWalkdogInfo(list: List<RoutesInfo>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val gson = Gson()
        builder.addFormDataPart("route", gson.toJson(list))
        if (Session.isLoggedIn()) {
            walkDog(API)
                    .walkdogUpload(builder.build())
                    .filter(MyFilter.filter)
                    .lifecycle(this)
                    .subscribe {
                    }
        }
    }


    /**
     * 設置起始點Marker
     */
    private fun setStartMarker(mLatitude: Double, mLongitude: Double) {
        // Adds a new marker on every call. Only the first-fix block calls it, so one start marker
        // appears.
        mAMap.addMarker(MarkerOptions().position(AMapUtil.convertToLatLng(LatLonPoint(mLatitude, mLongitude)))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.amap_start)))
    }


    /**
     * Removes the old end marker at once, then loads the first dog's role image as a 73dp square
     * bitmap. When it is ready, status 0 shows the own-location dot and adds no marker. Any other
     * status hides the dot and places the image at this fix, with the order attached via
     * setObject. With no dogs, the marker stays removed.
     */
    private fun seEndMarker(lat: Double, lont: Double) {
        mMarker?.remove()
        mMarker = null
        // Keeps both the memory cache and source-data disk caching, so the image reloaded on every
        // fix can come from cache.
        val options = RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA)
        options.override(dp2px(73f), dp2px(73f))
        // The order is captured now, so the callback uses it even if another tab is selected
        // before the image arrives.
        mBinding.info?.let { info ->
            if (info.dogs != null && info.dogs.isNotEmpty()) {
                Glide.with(this)
                        .asBitmap()
                        .load(info.dogs[0].role)
                        .apply(options)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                if (info.status == 0) {
                                    mMyLocationStyle?.let {
                                        it.showMyLocation(true)
                                        mAMap.setMyLocationStyle(it)
                                    }
                                } else {
                                    mMyLocationStyle?.let {
                                        it.showMyLocation(false)
                                        mAMap.setMyLocationStyle(it)
                                    }
                                    val markerOption = MarkerOptions()
                                    markerOption.position(LatLng(lat, lont))
                                    // If another load already created a marker after the removal
                                    // above, that marker is reused and moved to this fix instead of
                                    // adding a second one.
                                    if (mMarker == null) {
                                        mMarker = mAMap.addMarker(markerOption)
                                    }
                                    mMarker?.let {
                                        it.position = LatLng(lat, lont)
                                        it.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
                                        it.setObject(info)
                                    }
                                }

                            }
                        })
            }
        }
    }


    private fun startLocation() {
        // Stopping first makes repeated calls restart the client and request a fresh fix, rather
        // than calling start on a running client.
        aMapLocationClient.stopLocation()
        aMapLocationClient.startLocation()
    }


    private fun intervalTime() {
        // Fires immediately and then every second on the main thread, and stops with the
        // activity's lifecycle.
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .lifecycle(this)
                .subscribe({
                    mBinding.info?.let {
                        if (it.status == 1) {
                            // startTimestamp and duration are treated as seconds. For example,
                            // start 1,000,000 and duration 1,800 end at 1,001,800,000 ms; at
                            // 1,001,799,000 ms the display shows one second, and negative results
                            // show zero.
                            val previousCountdown = mCountdownTime
                            mCountdownTime = (it.startTimestamp + it.duration) * 1000 - System.currentTimeMillis()
                            mBinding.time = TimeUtil.formatHMS(if (mCountdownTime > 0) mCountdownTime else 0)
                            // Reloads once when the remainder drops from above zero to zero or below.
                            if (previousCountdown > 0 && mCountdownTime <= 0) {
                                getData()
                            }
                        } else if (it.status == 0) {
                            // A not-started order shows its full duration, and any other status
                            // shows zero.
                            mBinding.time = TimeUtil.formatHMS(it.duration * 1000)
                        } else {
                            mBinding.time = TimeUtil.formatHMS(0)
                        }
                    }
                })

    }

    /**
     * Sends the first-fix coordinates as "lat,lng" together with the orderId. On success it
     * reloads, so the new status and mIsStart come from the server.
     */
    private fun startReplaceWalkdog() {
        mBinding.info?.let {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("coordinate", "$mLatitude,$mLongitude")
            builder.addFormDataPart("orderId", it.orderId)
            walkDog(API)
                    .walkdogReplaceStart(builder.build())
                    .filter(MyFilter.filter)
                    .lifecycle(this)
                    .subscribe {
                        getData()
                    }
        }
    }

    /**
     * Same request shape as starting, with the latest fix. On success it also clears the shared replace-walk flag, so
     * later fixes no longer upload until uploadWalkdogInfo's condition sets it again.
     */
    private fun finishReplaceWalkdog() {
        mBinding.info?.let {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("coordinate", "${preLocation?.latitude ?: mLatitude},${preLocation?.longitude ?: mLongitude}")
            builder.addFormDataPart("orderId", it.orderId)
            walkDog(API)
                    .walkdogReplaceCompletion(builder.build())
                    .filter(MyFilter.filter)
                    .lifecycle(this)
                    .subscribe {
                        Launcher.myReplaceWalkdogIsStart = false
                        getData()
                    }
        }
    }

    /**
     * 拨打店主
     */
    private fun takePhone() {
        // Asks for confirmation with the host's phone number, then requests CALL_PHONE. If
        // granted, it starts the call intent. If the user denied permanently, it opens the
        // permission settings prompt. Nothing happens while no order is selected.
        mBinding.info?.let {
            DialogTool.showConfirm(this, "确定拨打电话?", it.hostPhone, "", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.CALL_PHONE)
                        .rationale(DefaultRationale())
                        .onGranted(Action<List<String>> { permissions ->
                            startActivity(Intents.call(it.hostPhone))
                        })
                        .onDenied { permissions ->
                            XLog.d("onDenied")
                            if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                                val setting = DefaultPermissionSetting(this)
                                setting.showSetting(permissions)

                            }
                        }
                        .start()
            })
        }
    }

    /**
     * 绘制两个坐标点之间的线段,从以前位置到现在位置
     */

    private fun drawLines(curLocation: AMapLocation) {
        // The first drawn fix has no predecessor. It returns without drawing and leaves
        // mMoveDistance unchanged.
        if (null == preLocation) {
            return
        }
        val polylineOptions = PolylineOptions()
        polylineOptions.add(LatLng(preLocation!!.latitude, preLocation!!.longitude))
        polylineOptions.add(LatLng(curLocation.latitude, curLocation.longitude))
        polylineOptions.width(20f).geodesic(true).color(resources.getColor(R.color.color_00d29d))
        mAMap.addPolyline(polylineOptions)
        // calculateLineDistance gives metres as a Float. It is widened to Double for
        // mTotalDistance.
        mMoveDistance = AMapUtils.calculateLineDistance(LatLng(preLocation!!.latitude,
                preLocation!!.longitude), LatLng(curLocation.latitude, curLocation.longitude)).toDouble()
    }

    /**
     * 申请相机权限后启动摄像头
     */
    private fun initPermission() {
        // Requests the camera permission group. If granted, it opens the Album camera for one
        // image and passes the returned path, as a one-element array, to MediaScannerConnection so
        // the photo appears in the media store. Permanent denial opens the settings prompt.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .rationale(DefaultRationale())
                .onGranted { permissions ->
                    Album.camera(this)
                            .image()
                            .onResult { result ->
                                MediaScannerConnection.scanFile(this,
                                        Array(1) {
                                            result
                                        }, null, null)
                            }
                            .start()
                }
                .onDenied { permissions ->
                    XLog.d("onDenied")
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        val setting = DefaultPermissionSetting(this)
                        setting.showSetting(permissions)
                    }
                }
                .start()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to MapView, which needs every activity lifecycle call to keep
        // drawing.
        mBinding.mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mBinding.mapView.onDestroy()
        // The location client is stopped before being destroyed, so no fix arrives after teardown.
        // The trace client is released, and the shared replace-walk flag is reset.
        aMapLocationClient.stopLocation()
        aMapLocationClient.onDestroy()
        mTraceClient!!.destroy()
        Launcher.myReplaceWalkdogIsStart = false
    }

    override fun onPause() {
        super.onPause()
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        mBinding.mapView.onPause()

    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored. Only an OK result from the evaluation screen, request 189,
        // closes this screen.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 189) {
            finish()
        }

    }


}
