/*
 * Runs a dog-walking session on an AMap view. Location fixes from AMapLocationClient move the
 * camera, add to the walked distance and track, update the distance, power and coin bound to the
 * layout, save progress to LocalSettings and upload short moves as route points. After the first
 * fix, nearby items are fetched and drawn as image markers; the NearInfo attached to a tapped
 * marker picks between a detail dialog, opening a box, or a walking route search to it. A
 * one-second timer shows elapsed time. A long press ends the walk by uploading a map screenshot of
 * the track, or no image when under 1000 metres, then clears saved state and closes.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.KeyEvent
import android.view.View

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
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.amap.api.trace.TraceLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnotra.youchong.Launcher
import com.obnotra.youchong.R
import com.obnotra.youchong.common.LocalSettings
import com.obnotra.youchong.common.amap.WalkRouteOverlay
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.NearInfo
import com.obnotra.youchong.common.module.dog.data.RoutesInfo
import com.obnotra.youchong.common.module.dog.dialog.LocalWalkdogInfo
import com.obnotra.youchong.common.module.dog.dialog.MapDogDetailDialog
import com.obnotra.youchong.common.module.dog.dialog.OpenBoxDialog
import com.obnotra.youchong.common.module.dog.event.EndWalkdogEvent
import com.obnotra.youchong.common.module.dog.view.LongPressView
import com.obnotra.youchong.common.util.AMapUtil
import com.obnotra.youchong.common.util.DialogTool
import com.obnotra.youchong.common.util.FormatUtil
import com.obnotra.youchong.common.util.TimeUtil
import com.obnotra.youchong.databinding.ActivityWalkdogMapBinding
import com.elvishew.xlog.XLog
import com.evdavo.hive.common.net.MyFilter
import com.google.gson.Gson
import com.gyf.barlibrary.ImmersionBar

import ezy.app.net.API
import ezy.app.net.Session
import ezy.app.rx.lifecycle
import ezy.app.rx.RxBus
import ezy.assist.util.FileUtil
import ezy.handy.extension.click
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Receives fixes through onLocationChanged and walking route results through onWalkRouteSearched;
 * the drive, ride and bus callbacks do nothing.
 */
class WalkDogMapActivity : BaseBindingActivity<ActivityWalkdogMapBinding>(), AMapLocationListener,
        RouteSearch.OnRouteSearchListener {
    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    lateinit var mAMap: AMap
    private var mMyLocationStyle: MyLocationStyle? = null
    private lateinit var aMapLocationClient: AMapLocationClient
    /**
     * Set before a location request when the next fix should recenter the camera;
     * onLocationChanged clears it after animating.
     */
    private var isLocation = false
    lateinit var mRouteSearch: RouteSearch

    /**
     * Latest fix. It stays 0.0 until the first good fix and is what the nearby query, the box
     * dialog and the end upload send.
     */
    var mCurLatitude = 0.0
    var mCurLongitude = 0.0
    /**
     * A 0.0 pair here means no fix has arrived yet, which onLocationChanged tests to run its
     * first-fix setup.
     */
    private var mFirstLatitude = 0.0 //第一次定位的位置
    private var mFirstLongitude = 0.0
    /**
     * Previous fix, used only to measure the straight-line segment to the next one.
     */
    private var mPreLatitude = 0.0
    private var mPreLongitude = 0.0
    private var mWalkRouteResult: WalkRouteResult? = null
    /**
     * Walk start point: restored in onCreate for a saved walk, and set again on the first fix;
     * saved with every snapshot and used by setStartMarker.
     */
    private var mStartLatLnt: LatLng = LatLng(0.0, 0.0)
    private var mStartPoint: LatLonPoint? = null
    /**
     * Compared with 1000 in finishWalkDog to decide whether the track is saved with an image.
     */
    private var mTotalDistance = 0.0//记录全部的运动距离单位米
    private var mMoveDistance = 0f

    /**
     * Power and coin from an opened box or restored progress, added on top of the distance-based
     * amounts in setCoinAndPower.
     */
    var mOpenCoin = 0.0
    var mOpenPower = 0.0

    /**
     * Nearby item markers added in getData and removed there before each redraw.
     */
    var mMarkerList = ArrayList<Marker>()
    /**
     * Every accepted fix until the walk is ended; drawn as one polyline in finishWalkDog.
     */
    private val mLocationList = arrayListOf<LatLng>()
    private var isWalkdogEnd = false
    /**
     * Elapsed seconds, shown by the timer and stored in each saved snapshot.
     */
    private var mTime = 0L

    private var preLocation: AMapLocation? = null
    private var mTraceList = arrayListOf<TraceLocation>()

    /**
     * Defaults to 1; the value 2 restores saved progress in onCreate and offsets the timer. Being
     * lazy, it keeps the first value read.
     */
    private val mEnterType by lazy { this.intent.getIntExtra("enter_type", 1) }
    private var mSkillTime = 0L

    /**
     * GIF shown over the end button while it is being held.
     */
    private val gifPath = "file:///android_asset/btn_long_click_gif.gif"


    override val layoutId: Int
        get() = R.layout.activity_walkdog_map

    /**
     * mapView.onCreate must get the saved state before initMap reads its map, and restoring runs
     * before initMap so the restored totals are in place when the first fix arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.title)
        mBinding.mapView.onCreate(savedInstanceState)
        // Restores only when saved info exists and is still marked started; a snapshot saved at
        // the end of a walk has isStart false and is ignored.
        if (mEnterType == 2){
            val walkdogInfo = LocalSettings.getWalkdogInfo()
            walkdogInfo?.let {
                XLog.d("aaaaaaaaaaaaaaaaaonCreate${it.toString()}")
                if (it.isStart) {
                    mStartLatLnt = LatLng(it.latitude,it.longitude)
                    mSkillTime = it.time
                    mTotalDistance = it.totalDistance
                    mOpenPower = it.power
                    mOpenCoin = it.coin
                }
            }

        }
        initMap()
        initListener()
        intervalTime()
    }

    /**
     * Keeps the new intent for later reads, then reloads nearby markers around the last known
     * position.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.intent = intent
        getData()
    }

    /**
     * Back moves the task to the background, so the timer and location updates keep running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //按返回键不销毁
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (moveTaskToBack(false)) return true
        }

        return super.onKeyDown(keyCode, event)
    }

    private fun initListener() {
        mBinding.btnBack.click {
            moveTaskToBack(false)
        }

        // Recenters on the next fix; getData runs right away with the coordinates already held,
        // not the coming fix.
        mBinding.btnLocation.click {
            isLocation = true
            startLocation()
            getData()
        }

        // start shows the GIF, releasing early hides it, and a completed press hides it and ends
        // the walk.
        mBinding.btnEnd.setOnPressListener(object : LongPressView.OnPressListener{
            override fun start() {
                val options = RequestOptions()
                        .skipMemoryCache(true)
                Glide.with(this@WalkDogMapActivity)
                        .asGif()
                        .load(gifPath)
                        .apply(options)
                        .into(mBinding.imageGif)
                mBinding.showGif = true
            }

            override fun up() {
                mBinding.showGif = false
            }

            override fun end() {
                mBinding.showGif = false
                finishWalkDog()
            }

        })


        // Each marker handled here must carry a NearInfo in its object, as getData sets. Type 1
        // opens the detail dialog and any other type is treated as a box. Returning true consumes
        // the click.
        mAMap.setOnMarkerClickListener {
            val info = it.`object` as? NearInfo ?: return@setOnMarkerClickListener false
            if (info.type == 1) {
                MapDogDetailDialog(this, info.id).show()
            } else {
                // Boxes within 100 metres in a straight line can be opened: one 80 m away opens
                // the dialog, while one 150 m away starts a walking route search whose result
                // arrives in onWalkRouteSearched.
                val calculateLineDistance = AMapUtils.calculateLineDistance(LatLng(mCurLatitude, mCurLongitude), LatLng(info.latitude, info.longitude))
                if (calculateLineDistance <= 100) {
                    OpenBoxDialog(this, mCurLatitude.toString(), mCurLongitude.toString()).show(object : OpenBoxDialog.OnOpenListener {
                        // The dialog's values replace the earlier box totals rather than adding to
                        // them; they show up on the next fix through setCoinAndPower.
                        override fun onOpen(power: Double, coin: Double) {
                            mOpenPower = power
                            mOpenCoin = coin
                        }

                    })
                } else {
                    toast("您距离宝箱太远啦")
                    setStartMarker()
                    val fromAndTo = RouteSearch.FromAndTo(LatLonPoint(mCurLatitude, mCurLongitude), LatLonPoint(info.latitude, info.longitude))
                    val query = RouteSearch.WalkRouteQuery(fromAndTo)
                    mRouteSearch.calculateWalkRouteAsyn(query)
                }
            }
            true
        }
    }

    /**
     * Requests a fresh, recentered fix first. At 1000 m or more, all overlays are cleared, the
     * full track is drawn and the screenshot path leads to endWalkdog; below that, the dialog's
     * listener ends the walk with an empty image path.
     */
    private fun finishWalkDog() {
        isLocation = true
        startLocation()
        if (mTotalDistance >= 1000) {
            mAMap.clear()
            drawLines(mLocationList)
            screenShot()
        } else {
            DialogTool.noTitle(this, false, "遛狗距离太短了，无法保存 继续遛狗吗？", "确认结束", "继续遛狗", View.OnClickListener {
                endWalkdog("")
            })
        }
    }

    private fun screenShot() {
        mAMap.getMapScreenShot(object : AMap.OnMapScreenShotListener {
            override fun onMapScreenShot(p0: Bitmap?) {

            }

            // Saves the bitmap through FileUtil and passes the path on; if no bitmap arrives,
            // nothing further happens and the walk stays open.
            override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                if (bitmap != null) {
                    val path = FileUtil.saveWalkRecord(this@WalkDogMapActivity, bitmap)
                    XLog.d("aaaaaaaaBBB==$path")
                    endWalkdog(path)
                }
            }

        })
    }

    /**
     * traceImage is a PNG file part when a path is given, otherwise an empty text field; the
     * current coordinates and the total distance in metres follow.
     */
    private fun endWalkdog(recordPath: String) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (recordPath.isNotEmpty()) {
            builder.addFormDataPart("traceImage", "walkdog_record.png", RequestBody.create(MediaType.parse("image/png"), File(recordPath)))
        }else{
            builder.addFormDataPart("traceImage", "")
        }

        builder.addFormDataPart("longitude", mCurLongitude.toString())
        builder.addFormDataPart("latitude", mCurLatitude.toString())
        builder.addFormDataPart("distance", mTotalDistance.toString())

        // On a response passing MyFilter.filter it marks the walk ended, opens the share screen
        // when data came back, saves a stopped snapshot, posts EndWalkdogEvent, clears the shared
        // started flag and finishes.
        API.walkDog().walkdogEnd(builder.build())
                .filter(MyFilter.filter)
                .lifecycle(this)
                .subscribe {
                    isWalkdogEnd = true
                    if (it.data != null) {
                        Router.of("share/walkdog").extras {
                            put("walkdogEndInfo", it.data)
                        }.go(this)
                    }
                    LocalSettings.setStartDogRole("")
                    LocalSettings.setWalkdogInfo(LocalWalkdogInfo(false,mTotalDistance,mOpenPower,
                            mOpenCoin,mStartLatLnt.latitude,mStartLatLnt.longitude,mTime,System.currentTimeMillis()))
                    RxBus.post(EndWalkdogEvent())
                    Launcher.myWalkdogIsStart = false
                    finish()
                }
    }

    /**
     * Emits 0, 1, 2 and so on each second on the main thread while the activity lives. A resumed
     * walk adds its saved time: saved 120 s at tick 5 gives mTime 125, formatted from 125000 ms.
     */
    private fun intervalTime() {
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .lifecycle(this)
                .subscribe {
                    if (mEnterType == 2 && mSkillTime > 0){
                        mTime = it + mSkillTime
                    }else{
                        mTime = it
                    }
                    mBinding.time = TimeUtil.formatHMS(mTime * 1000)
                }
    }

    /**
     * Sets up the map look and the location client, then asks for the first fix; the location
     * client and route search must exist before initListener and the callbacks use them.
     */
    private fun initMap() {
        mAMap = mBinding.mapView.map
        mAMap.uiSettings.setCompassEnabled(false) //不显示指南针
        mAMap.uiSettings.setLogoPosition(0)
        mAMap.uiSettings.isZoomControlsEnabled = false
        mMyLocationStyle = MyLocationStyle()//定位蓝点样式

        //定位点周围圆圈
        mMyLocationStyle!!.run {
            strokeColor(ContextCompat.getColor(this@WalkDogMapActivity, R.color.transparent))//设置定位蓝点的精度圆圈颜色的方法
            radiusFillColor(ContextCompat.getColor(this@WalkDogMapActivity,
                    R.color.transparent))//设置定位蓝点精度圆圈的填充颜色
            myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_arrow))//设置定位蓝点图标
            // The style is applied once here, then again below with location type 5 set on the
            // same object.
            mAMap.setMyLocationStyle(this)
            mAMap.isMyLocationEnabled = true
            //设置定位蓝点的Style
            mAMap.setMyLocationStyle(myLocationType(5))
            showMyLocation(true)
        }

        setMapCustomStyleFile(this)

        // High-accuracy fixes every 3000 ms with a 20000 ms HTTP timeout and address details;
        // every fix is delivered to onLocationChanged.
        aMapLocationClient = AMapLocationClient(this)
        val aMapLocationClientOption = AMapLocationClientOption()
        aMapLocationClientOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //高精度定位
        aMapLocationClientOption.isOnceLocationLatest = true
        aMapLocationClientOption.interval = 3000
        aMapLocationClientOption.httpTimeOut = 20000
        //设置为true 获取地址信息，比如位置名字
        aMapLocationClientOption.isNeedAddress = true
        aMapLocationClient.setLocationOption(aMapLocationClientOption)
        aMapLocationClient.setLocationListener(this)
        // Route search results come back to this activity's onWalkRouteSearched.
        mRouteSearch = RouteSearch(this)
        mRouteSearch.setRouteSearchListener(this)
        startLocation()
    }

    /**
     * 设置自定义样式文件
     */
    private fun setMapCustomStyleFile(mContext: Context) {
        // Reads the whole asset into one array sized by available(). On IOException the options
        // are applied without style data, and the stream is closed in either case.
        var inputStream: InputStream? = null
        val styleOptions = CustomMapStyleOptions()
        try {
            inputStream = mContext.getAssets().open("style.data")

            val b = ByteArray(inputStream!!.available())
            inputStream.read(b)

            styleOptions.setStyleData(b)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        mAMap.setCustomMapStyle(styleOptions)
    }

    /**
     * Queries nearby items at the current coordinates, which are 0.0 before any fix. Old markers
     * are removed when the response arrives, and each new one is added only once its image loads
     * at 73 dp, so an item whose image fails gets no marker.
     */
    private fun getData() {
        API.walkDog().walkdogNearby(mCurLongitude.toString(), mCurLatitude.toString())
                .lifecycle(this)
                .subscribe {
                    removeMarker()
                    for (info in it.data) {
                        val options = RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                        options.override(dp2px(73f), dp2px(73f))
                        Glide.with(this)
                                .asBitmap()
                                .load(info.image)
                                .apply(options)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        val markerOptions = MarkerOptions()
                                        markerOptions.position(LatLng(info.latitude, info.longitude))
                                        val marker = mAMap.addMarker(markerOptions)
                                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
                                        // Lets the marker click listener recover the item.
                                        marker.`object` = info
                                        mMarkerList.add(marker)
                                    }
                                })

                    }
                }
    }

    /**
     * Sends the points as one JSON string in the route form field, only when a user is logged in;
     * the response is not used.
     */
    private fun uploadWalkdogInfo(list: List<RoutesInfo>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val route = Gson().toJson(list)
        builder.addFormDataPart("route", route)
        XLog.d("aaaaaaaaaaaaa==$route")
        if (Session.isLoggedIn)
            API.walkDog().walkdogUpload(builder.build())
                    .filter(MyFilter.filter)
                    .lifecycle(this)
                    .subscribe {
                    }
    }

    fun removeMarker() {
        for (marker in mMarkerList) {
            marker.remove()
        }
    }

    /**
     * Marks the walk start with the start icon.
     */
    fun setStartMarker() {
        val markerOptions = MarkerOptions()
        mAMap.addMarker(markerOptions.position(AMapUtil.convertToLatLng(LatLonPoint(mStartLatLnt.latitude, mStartLatLnt.longitude)))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start)))
    }

    /**
     * Only fixes with errorCode 0 change any state.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                // && binds tighter than ||, so the camera moves on the very first fix or when
                // isLocation was set, to zoom 15 with a 30 degree tilt.
                if (mFirstLatitude == 0.0 && mFirstLongitude == 0.0 || isLocation) {
                    val mCurrentPosition = LatLng(amapLocation.latitude, amapLocation.longitude)
                    mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(mCurrentPosition, 15f, 30f, 0f)))
                    isLocation = false
                }

                mCurLatitude = amapLocation.latitude
                mCurLongitude = amapLocation.longitude
                // First fix: the previous point is set to the same spot, so the first segment
                // measures 0 and adds nothing, and nearby items load for the first time.
                if (mFirstLatitude == 0.0 && mFirstLongitude == 0.0) {
                    mFirstLatitude = amapLocation.latitude
                    mFirstLongitude = amapLocation.longitude
                    mPreLatitude = mFirstLatitude
                    mPreLongitude = mFirstLongitude
                    mStartLatLnt = LatLng(mFirstLatitude, mFirstLongitude)
                    mStartPoint = LatLonPoint(mFirstLatitude, mFirstLongitude)
                    getData()
                }
                mMoveDistance = AMapUtils.calculateLineDistance(LatLng(mPreLatitude, mPreLongitude), LatLng(mCurLatitude, mCurLongitude))
                // Once the end upload has succeeded, later fixes no longer extend the track.
                if (!isWalkdogEnd) mLocationList.add(LatLng(mCurLatitude, mCurLongitude))
                XLog.d("aaaaaaaaaaaaaaaaaaa==$mCurLatitude//$mCurLongitude//===$mMoveDistance//${amapLocation.speed}")
                mPreLatitude = mCurLatitude
                mPreLongitude = mCurLongitude
                preLocation = amapLocation

                // A segment counts only while the reported speed is above zero, which keeps drift
                // while standing still out of the total; at two decimals, 1234.5 m plus 12.34 m
                // gives 1246.84.
                if (amapLocation.speed > 0 && mMoveDistance > 0) {
                    mTotalDistance = FormatUtil.formatDecimalAddUp(mTotalDistance, mMoveDistance, 2).toDouble()
                }
                setCoinAndPower(mTotalDistance.toFloat())
                // Shown in kilometres: 1246.84 m is passed on as 1.24684.
                mBinding.distance = FormatUtil.formatDecimal(mTotalDistance / 1000)
                var list = ArrayList<RoutesInfo>()
                list.add(RoutesInfo(amapLocation.accuracy, amapLocation.speed, amapLocation.bearing, amapLocation.latitude, amapLocation.longitude,
                        amapLocation.altitude, TimeUtil.formatDate(amapLocation.time)))

                // While Launcher.myReplaceWalkdogIsStart is set, this screen neither marks itself
                // started nor uploads. Otherwise a single point is uploaded only for a moving
                // segment longer than 0 and shorter than 30 m.
                if (!Launcher.myReplaceWalkdogIsStart) {
                    Launcher.myWalkdogIsStart = true
                    if (amapLocation.speed > 0 && mMoveDistance > 0 && mMoveDistance < 30)// <30m 收集上传
                        uploadWalkdogInfo(list)
                }


            }
        }
    }

    /**
     * Power is distance / 20 and coin distance / 100, each plus the box amounts: 1500 m with a box
     * of 3 power and 2 coin shows 78 power and 17 coin. Each call also saves a started snapshot
     * with the elapsed time, which enter_type 2 restores.
     */
    private fun setCoinAndPower(totalDistance: Float) {
        mBinding.power = FormatUtil.formatDecimalAddUp(FormatUtil.formatDecimalDivideUp(totalDistance.toDouble(), 20, 2).toDouble(), mOpenPower, 2)
        mBinding.coin = FormatUtil.formatDecimalAddUp(FormatUtil.formatDecimalDivideUp(totalDistance.toDouble(), 100, 2).toDouble(), mOpenCoin, 2)
        LocalSettings.setWalkdogInfo(LocalWalkdogInfo(true,mTotalDistance,mOpenPower,mOpenCoin,
                mStartLatLnt.latitude,mStartLatLnt.longitude,mTime,System.currentTimeMillis()))
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    /**
     * Stopping first makes every call a fresh request, so the next fix comes soon even
     * mid-interval.
     */
    private fun startLocation() {
        aMapLocationClient.stopLocation()
        aMapLocationClient.startLocation()
    }

    /**
     * Draws the points in order as one 20-pixel geodesic line.
     */
    private fun drawLines(latLng: List<LatLng>) {
        val polylineOptions = PolylineOptions()
        polylineOptions.addAll(latLng)
        polylineOptions.width(20f)
                .geodesic(true)
                .color(resources.getColor(R.color.color_00d29d))


        mAMap.addPolyline(polylineOptions)

    }

    /**
     * Clears every overlay, the nearby and start markers included, before drawing. For rCode 1000
     * the first path is drawn without node icons, the camera fits it and nearby markers are
     * reloaded; any other code is shown as a toast.
     */
    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult?, rCode: Int) {
        mAMap.clear()// 清理地图上的所有覆盖物
        if (rCode == 1000) {
            if (walkRouteResult != null && walkRouteResult.paths != null) {
                if (walkRouteResult.paths.size > 0) {
                    mWalkRouteResult = walkRouteResult
                    val walkPath = mWalkRouteResult!!.paths[0] ?: return
                    val walkRouteOverlay = WalkRouteOverlay(this,
                            mAMap, walkPath, mWalkRouteResult!!.startPos,
                            mWalkRouteResult!!.targetPos)
                    walkRouteOverlay.addToMap()
                    walkRouteOverlay.setNodeIconVisibility(false)
                    walkRouteOverlay.zoomToSpan()
                } else if (walkRouteResult.paths == null) {
                    toast("对不起，没有搜索到相关数据！")
                }

            } else {
                toast("对不起，没有搜索到相关数据！")
            }
            getData()
        } else {
            toast(rCode.toString())
        }
    }

    /**
     * Only walking routes are requested, so these callbacks stay empty.
     */
    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, i: Int) {}

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult?, i: Int) {}

    override fun onBusRouteSearched(busRouteResult: BusRouteResult?, i: Int) {}

    /**
     * Releases the location client and clears the shared started flag, so a destroyed screen no
     * longer counts as walking.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        aMapLocationClient.stopLocation()
        aMapLocationClient.onDestroy()
        Launcher.myWalkdogIsStart = false
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()

    }

    /**
     * Lets the map view restore its state in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }
}
