/*
 * Drives a map screen for the current order: it fetches the orders from getReplacerReplaceInfo,
 * shows one tab per order, and picks start, finish or evaluate from the order's status. AMap
 * location fixes arrive every few seconds. They centre the camera on the first fix, draw route
 * segments while status is 1, add up distance and start a one-point upload. A one-second
 * main-thread timer recomputes the remaining time from the selected order. mBinding.replaceInfo is
 * the shared current order that tabs, timer, buttons and markers all read. initMap must run before
 * anything uses mAMap or aMapLocationClient.
 */
package com.obnotra.youchong.module.dog.ui

import android.app.Activity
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
import com.amap.api.maps.AMapOptions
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
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.AppContextHolder
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.DogMapBinding
import com.obnotra.youchong.common.SimplePagerAdapter
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.util.DecimalMath
import com.obnotra.youchong.common.util.DialogUtil
import com.obnotra.youchong.common.util.LatLngConverter
import com.obnotra.youchong.common.util.TimeUtil
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.common.widget.PermissionRationale
import com.obnotra.youchong.common.widget.PermissionSettingDialog
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.dog.data.ReplacerReplaceInfo
import com.obnotra.youchong.module.dog.data.RoutesInfo
import com.obnotra.youchong.module.dog.view.ReplaceWalkDogTabView
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.gyf.barlibrary.ImmersionBar
import com.netease.nim.uikit.api.NimUIKit
import com.yanzhenjie.album.Album
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.app.session.TokenManager
import ezy.assist.call.CallIntents
import ezy.handy.extension.dp2px
import ezy.handy.extension.click
import ezy.handy.extension.put
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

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
 * Acts as its own location and trace listener; aMapLocationClient, set up in initMap, delivers
 * fixes to onLocationChanged.
 */
class ReplaceWalkDogMapActivty : BaseBindingActivity<DogMapBinding>(), AMapLocationListener,
    TraceStatusListener {
    /**
     * Set by the location button so the next successful fix recentres the camera; cleared right
     * after that animation.
     */
    private var autoCenter: Boolean = false
    private var startLatLng: LatLng? = null
    private lateinit var mAMap: AMap
    private lateinit var aMapLocationClient: AMapLocationClient
    /**
     * latitude and longitude keep only the first fix, and 0.0,0.0 doubles as 'no fix yet', so a
     * real fix at exactly that point counts as missing. Start requests send this pair.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Running sum in metres, increased by segmentDistance on every accepted fix.
     */
    private var totalDistance: Double = 0.0
    private var lastLocation: AMapLocation? = null
    /**
     * Length in metres of the segment drawn by drawRoute for the current fix; onLocationChanged
     * resets it to 0 before drawing.
     */
    private var segmentDistance: Double = 0.0
    /**
     * Milliseconds left on the current order, written by the timer while status is 1; it can go
     * negative, so readers clamp it to 0 before formatting.
     */
    private var duration: Long = 0
    /**
     * True when the selected order has status 1; gates route drawing in onLocationChanged.
     */
    private var tracking: Boolean = false
    /**
     * mAdapter receives the whole order list; mDosAdapter shows the dogs of the selected order in
     * listDogs.
     */
    private lateinit var mAdapter: EndlessAdapter
    private lateinit var mDosAdapter: EndlessAdapter
    private lateinit var startPoint: LatLonPoint;
    private var mTraceClient: LBSTraceClient? = null
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    /**
     * Custom marker with the first dog's image; removed and rebuilt on each fix by showHostMarker.
     */
    private var marker: Marker? = null
    /**
     * One ReplaceFragment per order, rebuilt by buildTabs for the pager.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Kept so showHostMarker can toggle the location dot on this same style object and reapply it.
     */
    private var mMyLocationStyle: MyLocationStyle? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_replace_walkdog_map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, mBinding.distanceRow)
        // MapView needs its own onCreate before initMap reads mBinding.mapView.map.
        mBinding.mapView.onCreate(savedInstanceState)
        mAdapter =
            EndlessAdapter(
                BindingType.create(
                    ReplacerReplaceInfo::class.java,
                    R.layout.item_replace_tab
                ), BindingTypes.emptyListBinding
            )
        mDosAdapter = EndlessAdapter(
            BindingTypes.replacerDogsImageBinding,
            BindingTypes.emptyListBinding
        )
        mBinding.dogList.layoutManager = LinearLayoutManager(AppContextHolder.context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.dogList.addItemDecoration(VerticalDividerItemDecoration.Builder(this).drawable(R.drawable.divider_vertical_10dp).build())
        mBinding.dogList.adapter = mDosAdapter
        mAdapter.setLoadMoreVisible(false)
        mDosAdapter.setLoadMoreVisible(false)
        // TouchLogger consumes every touch on the bottom panel, so gestures stop there instead of
        // reaching views beneath it.
        mBinding.bottomLayout.setOnTouchListener(TouchLogger)
        // Order matters: initMap creates mAMap and the location client, and the timer ticks
        // against mBinding.replaceInfo, which stays null until loadReplaceInfos returns.
        initMap()
        bindClickListeners()
        startTimer()
        loadReplaceInfos()
    }

    /**
     * Fetches the order list. The first order becomes mBinding.replaceInfo and sets tracking, its
     * dogs fill listDogs, and every order gets a tab. It is called again after start, finish, a
     * new intent and a zero countdown.
     */
    private fun loadReplaceInfos() {
        API.walkDog()
                .walkdogReplacerReplaceInfo()
                .filter(MyFilter.filter)
                .autoDispose(this)
        .subscribe(Consumer { result ->
                if (result.data != null) {
                    if (result.data.isNotEmpty()) {
                        mBinding.setReplaceInfo(result.data[0])
                        // Status 1 is the walking state; tracking lets fixes draw route segments.
                        tracking = (result.data[0].status == 1);
                    }
                }
                buildTabs(result.data)
                XLog.d("bbbbbbbbbbbb==" + result.data.size)
                ViewHelper.setItemsData(mAdapter, result.data, null)
                if (result.data.isNotEmpty() && result.data[0] != null) {
                    ViewHelper.setItemsData(mDosAdapter, result.data[0].dogs, null)
                }
            })
    }

    /**
     * Builds one pager page and one tab per order. Clicking a tab makes that order current,
     * updates tracking, the countdown text and the dog list, then moves the pager. Example: three
     * orders give three ReplaceFragments and three ReplaceWalkDogTabViews, each built with count
     * 3.
     */
    private fun buildTabs(data: List<ReplacerReplaceInfo>) {
        fragments.clear();
        for (r in data) {
            fragments.add(ReplaceFragment())
        }
        val commonNavigator = CommonNavigator(this)
        mBinding.pager.adapter = SimplePagerAdapter(supportFragmentManager, fragments.toTypedArray())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return data.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val tabView = ReplaceWalkDogTabView(context, data.get(index).time, data.size)
                tabView.setOnClickListener {
                    mBinding.setReplaceInfo(data[index])
                    tracking = data[index].status == 1;
                    // Reuses the last timer value; the next tick recomputes it for the newly
                    // selected order.
                    mBinding.setName(TimeUtil.formatDuration(if (duration > 0) duration else 0L))
                    ViewHelper.setItemsData(mDosAdapter, data[index].dogs, null)
                    mBinding.pager.currentItem = index;
                }
                return tabView;
            }

            // Returning null draws no indicator under the tabs.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

        };
        mBinding.tabIndicator.navigator = commonNavigator
        // Keeps tab selection and pager scrolling in step.
        ViewPagerHelper.bind(mBinding.tabIndicator, mBinding.pager)
    }

    /**
     * setIntent keeps getIntent in line with the delivered intent, and the orders are reloaded
     * because the existing instance is reused.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        loadReplaceInfos();
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //监听到返回按钮点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键
            // Sends the task to the background; with false this only happens when this activity is
            // the task root, and only otherwise does the default back handling run.
            if (moveTaskToBack(false)) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun bindClickListeners() {
        mBinding.backButton.click {
            // true moves the task back even when this activity is not the root of the task.
            moveTaskToBack(true)
        }
        // Status picks the action: 0 starts, 1 finishes, 2 opens evaluation with orderId under
        // request code 189, and any other value closes the screen. Nothing happens until an order
        // is loaded.
        mBinding.statusButton.click {
            if (mBinding.replaceInfo!=null) {
                val replacerReplaceInfo = mBinding.replaceInfo!!;
                if (replacerReplaceInfo.status == 0) {
                    requestStartWalk()
                }else if (replacerReplaceInfo.status == 1) {
                    requestFinishWalk()
                }else if (replacerReplaceInfo.status == 2) {
                    Router
                        .of("order/evaluate")
                        .extras {
                            put("orderId", replacerReplaceInfo.orderId)
                        }
                        .requestCode(189)
                        .go(this)
                }else {
                    finish()
                }
            }
        }
        mBinding.locationButton.click {
            // Flags the next successful fix for recentring and begins a fresh location cycle.
            autoCenter =true;
            restartLocationUpdates()
        }
        mBinding.cameraButton.click {
            requestPhotoPermissions()
        }
        mBinding.phoneButton.click {
            requestCall()
        }
        mBinding.messageButton.click {
            if (mBinding.replaceInfo!=null) {
                NimUIKit.startP2PSession(this, mBinding.replaceInfo!!.hostIm);
            }
        }
    }

    /**
     * Sets up the map UI and the location dot and applies the asset style. It then creates the
     * location client with this activity as listener and starts it. The trace client is fetched
     * last, and onDestroy relies on it.
     */
    private fun initMap() {
        mAMap = mBinding.mapView.map;
        mAMap.uiSettings.isCompassEnabled = false;
        mAMap.uiSettings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT;
        mAMap.uiSettings.isZoomControlsEnabled = false;
        // 自定义系统定位小蓝点
        val s = MyLocationStyle();//初始化定位蓝点样式类
        // Held in mMyLocationStyle and changed later by showHostMarker.
        mMyLocationStyle = s;
        s
            .strokeColor(ContextCompat.getColor(this, R.color.transparent))
            .radiusFillColor(ContextCompat.getColor(this, R.color.transparent))
        s.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_arrow))
        // 设置定位蓝点的Style
        mAMap.setMyLocationStyle(s)
        mAMap.isMyLocationEnabled = true;// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // 定位类型 5：连续定位、蓝点跟随设备方向旋转，不移动到地图中心点
        mAMap.setMyLocationStyle(s.myLocationType(5))
        s.showMyLocation(true);
        loadMapStyle(this);

        //初始化定位
        aMapLocationClient = AMapLocationClient(this);//设置定位回调监听
        aMapLocationClient.setLocationListener(this)
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // Asks for a fix every 3000 ms, with a 20000 ms network timeout set below.
        mLocationOption.setOnceLocationLatest(true)
        mLocationOption.setInterval(1000L * 3)
        //设置请求超时时间
        mLocationOption.setHttpTimeOut(20000L)
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true)
        //给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(mLocationOption)
        // Starts updates through the same stop-then-start helper the location button uses.
        restartLocationUpdates();
        //初始化轨迹客户端
        mTraceClient = LBSTraceClient.getInstance(this);
    }

    /**
     * 加载样式
     * 注意：样式文件需放入 assets 目录下
     */
    private fun loadMapStyle(context: Context) {
        // Reads the whole asset into a buffer sized by available(). If opening or reading fails,
        // the error is printed and the options are applied with no style data. The stream is
        // closed in finally either way.
        val customMapStyleOptions = CustomMapStyleOptions()
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open("style.data")
            val b = ByteArray(inputStream!!.available())
            inputStream.read(b)
            customMapStyleOptions.setStyleData(b);
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        mAMap.setCustomMapStyle(customMapStyleOptions);

    }

    override fun onTraceStatus(
        locations: MutableList<TraceLocation>?,
        rectifications: MutableList<LatLng>?,
        errorInfo: String?
    ) {
        XLog.d("aaaaaaaaaaaamTraceClient===" + rectifications)
    }

    /**
     * Only fixes with errorCode 0 are handled. The camera centres on the first fix or on request,
     * and the first fix is stored and marked. A segment is drawn while tracking, distance and the
     * marker are updated, and a one-point upload starts unless one is flagged as running.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                if ((latitude ==0.0 && longitude ==0.0)||autoCenter) {
                    val target = LatLng(amapLocation.latitude, amapLocation.longitude)
                    // CameraPosition takes target, zoom 15, tilt 30 and bearing 0.
                    mAMap.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                target,
                                15f,
                                30f,
                                0f
                            )
                        )
                    )
                    autoCenter = false;
                }

                // Runs only for the first fix; later fixes leave latitude and longitude unchanged.
                if (latitude ==0.0 && longitude ==0.0) {
                    latitude = amapLocation.latitude;
                    longitude = amapLocation.longitude;

                    startLatLng = LatLng(latitude, longitude)
                    startPoint = LatLonPoint(latitude, longitude);

                    addStartMarker(latitude, longitude)
                }
                segmentDistance = 0.0
                // drawRoute must run before lastLocation is overwritten, because it joins the
                // previous fix to this one.
                if (tracking) {
                    drawRoute(amapLocation)
                }

                lastLocation = amapLocation
                // Adds the segmentDistance drawRoute set for this fix, or 0 when none was drawn;
                // e.g. a total of 1234.5 m is passed to decimalFormat as 1.2345.
                totalDistance += segmentDistance
                mBinding.setDistance(DecimalMath.formatNumber(totalDistance / 1000))



                XLog.d("aaaaaaaaaaaaaaaaaaaReplaceWalkDogMapActivty==" + latitude+"//"+longitude+"====" + amapLocation.latitude + "//" + amapLocation.longitude + "//===" + segmentDistance)
                // The upload list holds only this fix, its time formatted by TimeUtil.formatDate.
                val trace: MutableList<RoutesInfo> = ArrayList()

                val routesInfo = RoutesInfo(
                    amapLocation.accuracy,
                    amapLocation.speed,
                    amapLocation.bearing,
                    amapLocation.latitude,
                    amapLocation.longitude,
                    amapLocation.altitude,
                    TimeUtil.formatDate(amapLocation.time)
                )
                trace.add(routesInfo)
                showHostMarker(amapLocation.latitude, amapLocation.longitude);
                // The shared flag allows one upload at a time. It is cleared when an upload ends or
                // is skipped, in onDestroy and after a finish request.
                if(!AppContextHolder.isUploading()) {
                    AppContextHolder.setUploading(true);
                    uploadRoutes(trace);
                }

            }
        }
    }

    /**
     * Sends the points as JSON in a multipart form field named route, only for a logged-in user;
     * NoOpResponseHandler ignores the reply.
     */
    private fun uploadRoutes(trace: MutableList<RoutesInfo>) {
        val mb = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        mb.addFormDataPart("route", Gson().toJson(trace))
        if (TokenManager.isLoggedIn()) {
            API.walkDog()
                .walkdogUpload(mb.build())
                .filter(MyFilter.filter)
                .doFinally { AppContextHolder.setUploading(false) }
                .autoDispose(this)
                .subscribe(NoOpResponseHandler)
        } else {
            AppContextHolder.setUploading(false)
        }
    }



    /**
     * Places the start icon once, at the first fix.
     */
    private fun addStartMarker(latitude: Double, longitude: Double) {
        mAMap.addMarker(
            MarkerOptions()
                .position(LatLngConverter.toLatLng(LatLonPoint(latitude, longitude)))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start))
        )
    }
    /**
     * Drops the previous marker at once, then loads the first dog's image at 73 dp square. On
     * load, status 0 shows the location dot and adds no marker. Any other status hides the dot and
     * places a marker at this fix with the image and the order attached. With no order or no dogs,
     * no marker is added.
     */
    private fun showHostMarker(latitude: Double, longitude: Double) {
        if (marker!=null) {
            marker!!.remove();
            marker = null;
        }
        val sharedOptions =
            RequestOptions().skipMemoryCache(false)
                .diskCacheStrategy(
                    DiskCacheStrategy.DATA
                )
        sharedOptions.override(
            dp2px(73f),
            dp2px(73f)
        )
        val info = mBinding.replaceInfo
        if (info!=null&&info.dogs!=null&& info.dogs.isNotEmpty()) {
            Glide.with(this)
                    .asBitmap()
                    .load(info.dogs[0].role
                    )
                    .apply(
                        sharedOptions
                    )
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // info was captured when the load began, so this status is from that
                            // moment even if another tab was chosen since.
                            if (info.status ==0){
                                    if (mMyLocationStyle != null) {
                                        mMyLocationStyle!!.showMyLocation(true);
                                        mAMap.setMyLocationStyle(mMyLocationStyle)
                                    }
                            }else{
                                if (mMyLocationStyle != null) {
                                    mMyLocationStyle!!.showMyLocation(false);
                                    mAMap.setMyLocationStyle(mMyLocationStyle)
                                }
                                val options = MarkerOptions()
                                options.position(LatLng(latitude,longitude))
                                // If an earlier load has already set marker, that marker is
                                // reused: its position, icon and object are updated.
                                if (marker == null) {
                                    marker = mAMap.addMarker(options);
                                }
                                if (marker!=null) {
                                    marker!!.setPosition(LatLng(latitude, longitude))
                                    marker!!.setIcon(
                                        BitmapDescriptorFactory.fromBitmap(
                                            resource
                                        )
                                    )
                                    marker!!.setObject(info)
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Stops before starting, so each call begins a new update cycle with the current option.
     */
    private fun restartLocationUpdates() {
        //启动定位
        aMapLocationClient.stopLocation()
        aMapLocationClient.startLocation()
    }

    /**
     * Ticks every second on the main thread from time 0 and is ended by autoDispose with the
     * activity lifecycle.
     */
    private fun startTimer() {
        val disposable = Observable.interval(
            0,
            1,
            TimeUnit.SECONDS,
            AndroidSchedulers.mainThread()
        )
        disposable.autoDispose(this)
            .subscribe(Consumer {
                if (mBinding.replaceInfo != null) {
                    if (mBinding.replaceInfo!!.status == 1) {
                        // Remaining ms = (startTimestamp + duration) * 1000 - now, so both fields
                        // are in seconds. E.g. start 1,700,000,000 s, duration 3600 s, now
                        // 1,700,001,800,000 ms gives 1,800,000 ms left.
                        val previous = duration
                        duration = (mBinding.replaceInfo!!.startTimestamp+mBinding.replaceInfo!!.duration)*1000 - System.currentTimeMillis();
                        mBinding.setName(TimeUtil.formatDuration(if (duration > 0) duration else 0L))
                        // The reload runs on the tick where the remaining time first drops to 0 or
                        // below; any other tick just updates the text.
                        if (previous > 0L && duration <= 0L){
                            loadReplaceInfos();
                        }
                    } else if (mBinding.replaceInfo!!.status == 0) {
                        // Before the walk starts, the full duration is shown; any other status
                        // shows zero.
                        mBinding.setName(TimeUtil.formatDuration(mBinding.replaceInfo!!.duration*1000))
                    }else{
                        mBinding.setName(TimeUtil.formatDuration(0))
                    }
                }
            })
    }


    /**
     * Requests the permission group. On grant it opens the Album flow and passes each returned
     * path to MediaScannerConnection.scanFile so the media store indexes it. On permanent denial
     * the settings dialog is shown.
     */
    private fun requestPhotoPermissions() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.CAMERA)
            .rationale(PermissionRationale())
            .onGranted(Action<List<String>> {
                Album.camera(this@ReplaceWalkDogMapActivty)
                    .image()
                    .onResult(com.yanzhenjie.album.Action<String> { result ->
                        MediaScannerConnection.scanFile(
                            this@ReplaceWalkDogMapActivty,
                            arrayOf(
                                result
                            ),
                            null,
                            null
                        )
                    })
                    .start()
            })
            .onDenied(Action<List<String>> {
                XLog.d("onDenied")
                if (AndPermission.hasAlwaysDeniedPermission(this@ReplaceWalkDogMapActivty, it)) {
                    val dialog: PermissionSettingDialog = PermissionSettingDialog(
                        this@ReplaceWalkDogMapActivty
                    )
                    dialog.showSettingDialog(it)
                }
            })
            .start()
    }

    /**
     * MapView lifecycle is forwarded here and in onPause, onDestroy and onSaveInstanceState.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    /**
     * Stops and destroys the location and trace clients and clears the shared upload flag so a
     * later screen can upload again. mTraceClient must have been set by initMap.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        aMapLocationClient.stopLocation();
        aMapLocationClient.onDestroy();
        mTraceClient!!.destroy();
        AppContextHolder.setUploading(false);
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK counts; coming back from evaluation under code 189 closes this screen.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            189 -> finish()
        }
    }

    /**
     * 开始遛狗
     */
    private fun requestStartWalk() {
        // Posts the stored first-fix coordinate as 'lat,lng' (e.g. '31.2,121.5') with the orderId.
        // It then reloads the orders so status and tracking come from the server.
        if (mBinding.replaceInfo!=null) {
            val replacerReplaceInfo = mBinding.replaceInfo!!;
            val mb = MultipartBody.Builder()
                    .setType(
                        MultipartBody.FORM
                    )
            mb.addFormDataPart("coordinate", "$latitude,$longitude")
            mb.addFormDataPart("orderId", replacerReplaceInfo.orderId)
            API.walkDog()
                .walkdogReplaceStart(mb.build())
                .filter(MyFilter.filter)
                .autoDispose(this)
                .subscribe(Consumer { response ->
                    loadReplaceInfos()
                })
        }
    }

    /**
     * 结束遛狗
     */
    private fun requestFinishWalk() {
        // Same form as the start request, with the latest fix, sent to completeReplace; on reply the
        // upload flag is cleared before the orders reload.
        if (mBinding.replaceInfo!=null) {
            val replacerReplaceInfo = mBinding.replaceInfo!!;
            val mb = MultipartBody.Builder()
                    .setType(
                        MultipartBody.FORM
                    )
            mb.addFormDataPart("coordinate", "${lastLocation?.latitude ?: latitude},${lastLocation?.longitude ?: longitude}")
            mb.addFormDataPart("orderId", replacerReplaceInfo.orderId)
            API.walkDog()
                .walkdogReplaceCompletion(mb.build())
                .filter(MyFilter.filter)
                .autoDispose(this)
                .subscribe(Consumer { response ->
                    AppContextHolder.setUploading(false);
                    loadReplaceInfos()
                })
        }
    }

    /**
     * 确认后拨打主人电话
     */
    private fun requestCall() {
        // Confirms in a dialog showing hostPhone, then requests CALL_PHONE. A grant starts the
        // call intent, and permanent denial opens the settings dialog.
        if (mBinding.replaceInfo!=null) {
            val replacerReplaceInfo = mBinding.replaceInfo!!
            DialogUtil.showTwoLineDialog(
                this,
                "确定拨打电话?",
                replacerReplaceInfo.hostPhone,
                "",
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    AndPermission.with(this)
                        .runtime()
                        .permission("android.permission.CALL_PHONE")
                        .rationale(PermissionRationale())
                        .onGranted(Action<List<String>> {
                            startActivity(CallIntents.makeCallIntent(replacerReplaceInfo.hostPhone))
                        })
                        .onDenied(Action<List<String>> {
                            XLog.d("onDenied")
                            if (AndPermission.hasAlwaysDeniedPermission(this@ReplaceWalkDogMapActivty, it)) {
                                val settingDialog = PermissionSettingDialog(this@ReplaceWalkDogMapActivty)
                                settingDialog.showSettingDialog(it)
                            }
                        })
                        .start()
                }
            )
        }
    }

    /**
     * 绘制轨迹线
     */
    private fun drawRoute(amapLocation: AMapLocation) {
        // The first fix has no previous point, so nothing is drawn and segmentDistance stays 0.
        if (lastLocation == null) return
        val options = PolylineOptions()
        options.add(LatLng(lastLocation!!.latitude, lastLocation!!.longitude))
        options.add(LatLng(amapLocation.latitude, amapLocation.longitude))
        options
            .width(20f)
            .geodesic(true)
            .color(resources.getColor(R.color.color_00d29d))
        // Each call adds a separate two-point polyline; segments are never merged or removed here.
        mAMap.addPolyline(options)
        // Straight-line metres between the two fixes, read by onLocationChanged right after this
        // returns.
        segmentDistance = AMapUtils.calculateLineDistance(
            LatLng(
                lastLocation!!.latitude,
                lastLocation!!.longitude
            ), LatLng(amapLocation.latitude, amapLocation.longitude)
        ).toDouble()
    }
}
