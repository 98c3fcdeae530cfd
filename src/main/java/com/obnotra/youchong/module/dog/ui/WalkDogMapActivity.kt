/*
 * Runs a dog-walking session on an AMap map: location fixes every 3 seconds extend a track, add to
 * the walked distance and drive the on-screen distance, energy and coin figures. onCreate can
 * restore a session saved in AppPrefs (enter type 2), then sets up the map, location client and
 * route search, starts a once-per-second duration timer and loads the walk target. Every accepted
 * fix writes the running totals back to AppPrefs, which is what a later launch restores. Marker
 * taps show a nearby dog, open a reward dialog within 100 m, or plot a walking route from farther
 * away. Ending the walk can screenshot the drawn track and post it with the final position and
 * distance, then opens the share screen and finishes.
 */
package com.obnotra.youchong.module.dog.ui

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
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.amap.api.trace.TraceLocation
import com.evdavo.hive.common.net.MyFilter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnotra.youchong.R
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.map.WalkRouteOverlay
import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.common.util.DateUtil
import com.obnotra.youchong.common.util.DecimalMath
import com.obnotra.youchong.common.util.DialogUtil
import com.obnotra.youchong.common.util.LatLngConverter
import com.obnotra.youchong.databinding.DogLocationBinding
import com.obnotra.youchong.module.dog.api.provideApi
import com.obnotra.youchong.common.module.dog.data.NearInfo
import com.obnotra.youchong.module.dog.data.RoutesInfo
import com.obnotra.youchong.module.dog.data.WalkdogTargetInfo
import com.obnotra.youchong.module.dog.dialog.LocalWalkdogInfo
import com.obnotra.youchong.module.dog.dialog.MapDogDetailDialog
import com.obnotra.youchong.module.dog.dialog.TreasureBoxDialog
import com.obnotra.youchong.module.dog.dialog.WalkdogEndDialog
import com.obnotra.youchong.module.dog.dialog.WalkdogTargetDialog
import com.obnotra.youchong.module.dog.event.WalkEndedEvent
import com.obnotra.youchong.module.dog.view.LongPressView
import com.obnotra.youchong.trace.TraceUploadState
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.gyf.barlibrary.ImmersionBar
import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose
import ezy.app.session.ApiFactory
import ezy.app.session.TokenManager
import ezy.assist.util.FileUtils
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class WalkDogMapActivity : BaseBindingActivity<DogLocationBinding>(),
        AMapLocationListener,
        RouteSearch.OnRouteSearchListener {

    private val immersionBarLazy by lazy {
        ImmersionBar.with(this)
    }

    /**
     * Read once from the launching intent and cached by lazy, so a later setIntent in onNewIntent
     * does not change it; defaults to 1, and only 2 restores the saved session and offsets the
     * timer.
     */
    private val enterType by lazy {
        intent.getIntExtra("enter_type", 1)
    }


    /**
     * Coin base added to the distance-derived coins in updateWalkStats; comes from a restored
     * session or a box reward.
     */
    private var coinRate = 0.0
    /**
     * Elapsed seconds, rewritten on every timer tick and saved with each fix and at the end of the
     * walk.
     */
    private var walkDuration: Long = 0
    /**
     * Seconds restored from a saved session; the timer adds them to its own count.
     */
    private var initialDuration: Long = 0

    private var targetInfo: WalkdogTargetInfo? = null

    private val aMap: AMap by lazy {
        mBinding.mapView.map
    }

    private lateinit var locationClient: AMapLocationClient

    /**
     * Set together with startLatLng on the first fix.
     */
    private lateinit var startPoint: LatLonPoint

    /**
     * Assigned either on restore or on the first fix; updateWalkStats runs only after a fix, so it
     * is set by then.
     */
    private lateinit var startLatLng: LatLng

    private lateinit var routeSearch: RouteSearch

    private lateinit var walkRouteResult: WalkRouteResult

    /**
     * Both init coordinates at 0.0 means no fix has arrived yet; the first fix sets them and they
     * are not changed again.
     */
    private var initLatitude = 0.0

    private var initLongitude = 0.0

    /**
     * Set by the location button and by ending the walk; the next fix recentres the camera and
     * clears it.
     */
    private var needCenter: Boolean = false

    /**
     * True for a fresh start and false on re-entry, so the target dialog appears only when the
     * activity is first created.
     */
    private var showTargetDialog: Boolean = false

    /**
     * Total walked distance in meters, built from per-fix segments.
     */
    private var walkDistance = 0.0

    /**
     * Straight-line meters between the previous and the current fix.
     */
    private var segmentDistance = 0.0f

    private var lastLatitude = 0.0

    private var lastLongitude = 0.0

    private var currentLatitude = 0.0

    private var currentLongitude = 0.0

    private var lastLocation: AMapLocation? = null

    /**
     * Becomes true once the end request succeeds, which stops new points being added to the track.
     */
    private var traceDisabled: Boolean = false

    /**
     * Energy base added to the distance-derived energy in updateWalkStats.
     */
    private var energyValue = 0.0


    /**
     * Nearby-item markers, kept so clearMarkers can remove them before a reload.
     */
    private var markers: ArrayList<Marker> = ArrayList()

    /**
     * One point per accepted fix, drawn as the track line before the end-of-walk screenshot.
     */
    private val trackPoints = ArrayList<LatLng>()

    private var traceLocations = ArrayList<TraceLocation>()

    /**
     * Played as a GIF while the end button is held down.
     */
    private val longClickGifUrl = "file:///android_asset/btn_long_click_gif.gif"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarLazy
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.frameContainer)
        // The MapView must get onCreate before the map is used; aMap is first touched in initMap.
        mBinding.mapView.onCreate(savedInstanceState)
        showTargetDialog = true

        if (enterType == 2) {
            val localWalkdogInfo = AppPrefs.getLocalWalkdogInfo()
            localWalkdogInfo?.let { info ->
                XLog.d("aaaaaaaaaaaaaaaaaonCreate" + info.toString())
                // Only a session saved with isStart true is resumed; submitWalkEnd saves false, so
                // a finished walk starts from zero.
                if (info.isStart) {
                    startLatLng = LatLng(info.latitude, info.longitude)
                    initialDuration = info.time
                    walkDistance = info.totalDistance
                    energyValue = info.power
                    coinRate = info.coin
                }
            }
        }

        // initMap must run first: it creates locationClient and routeSearch, which the listeners
        // and restartLocation use.
        initMap()
        setupListeners()
        startElapsedTimer()
        loadTargetInfo()
    }

    /**
     * Binds the stored target to the header; when none is stored nothing is bound. The header is
     * highlighted and the target dialog may show only when the target distance is above 0.
     */
    private fun loadTargetInfo() {

        targetInfo = AppPrefs.getWalkdogTargetInfo()


        targetInfo?.let { info ->
            mBinding.setHighlighted(info.targetDistance > 0.0f)
            mBinding.setPrefix("${info.targetDistance}")
            mBinding.setExtra(info.targetPetCoin)
            mBinding.setSuffix(info.targetEnergy)

            if (showTargetDialog) {
                if (info.targetDistance > 0.0f) {
                    WalkdogTargetDialog(this, info).show()
                }
            }
        }
    }

    /**
     * Re-entry into the running activity refreshes the target without showing its dialog and
     * reloads the nearby markers.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showTargetDialog = false
        setIntent(intent)
        loadTargetInfo()
        loadNearbyDogs()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // The back key sends the task to the background (with false, only when this activity is
        // the task root); once it has moved, the default back handling no longer runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //收起到后台
            if (moveTaskToBack(false)) return true
        }
        return super.onKeyDown(keyCode, event)

    }

    private fun setupListeners() {
        mBinding.btnBack.click(500) {
            moveTaskToBack(false)
        }

        // Marks the camera to recentre on the next fix; the nearby query runs straight away with
        // the coordinates of the previous fix.
        mBinding.btnLocation.click(500) {
            needCenter = true;
            restartLocation()
            loadNearbyDogs()
        }

        // The GIF overlay shows while pressed and hides on release, cancel or long press; only a
        // completed long press ends the walk.
        mBinding.btnEnd.setOnPressListener(object : LongPressView.OnPressListener {
            override fun onPressStart() {

                val requestOptions = RequestOptions().skipMemoryCache(true)

                Glide.with(this@WalkDogMapActivity)
                        .asGif()
                        .load(longClickGifUrl)
                        .apply(requestOptions)
                        .into(mBinding.longClickGifView)

                mBinding.setVisible(true)

            }

            override fun onPressEnd() {
                mBinding.setVisible(false)
            }

            override fun onLongPress() {
                mBinding.setVisible(false)
                confirmEndWalk()
            }

            override fun onPressCancel() {
                mBinding.setVisible(false)
            }

        })

        // Each nearby marker carries its NearInfo as its object; type 1 opens the dog detail and
        // any other type is treated as a box. Markers without one (start, route) are not handled.
        aMap.setOnMarkerClickListener { marker ->

            val nearInfo = marker.`object` as? NearInfo ?: return@setOnMarkerClickListener false

            if (nearInfo.type == 1) { // dog
                MapDogDetailDialog(this, nearInfo.id).show()
            } else {
                // Straight-line meters from the latest fix to the item, e.g. 80 m opens the reward
                // dialog and 150 m requests a route.
                val result = AMapUtils.calculateLineDistance(LatLng(currentLatitude, currentLongitude), LatLng(nearInfo.latitude, nearInfo.longitude))
                if (result <= 100) { // can open
                    TreasureBoxDialog(this, currentLatitude.toString(), currentLongitude.toString()).showWithListener(object : TreasureBoxDialog.TreasureBoxListener {
                        // The reward replaces, not adds to, the energy and coin bases used by the
                        // next updateWalkStats.
                        override fun onBoxReward(energy: Double, coin: Double) {
                            energyValue = energy
                            coinRate = coin
                        }
                    })

                } else {
                    toast("您距离宝箱太远啦")
                    addStartMarker()
                    // Asks for a walking route from the current position to the item; the answer
                    // arrives in onWalkRouteSearched.
                    val fromAndTo = RouteSearch.FromAndTo(LatLonPoint(currentLatitude, currentLongitude),
                            LatLonPoint(nearInfo.latitude, nearInfo.longitude))
                    val rquery = RouteSearch.WalkRouteQuery(fromAndTo)
                    routeSearch.calculateWalkRouteAsyn(rquery)
                }
            }
            // Returning true consumes the click.
            true
        }

    }

    /**
     * Recentres on a fresh fix, then picks an ending. If a positive target is not yet reached,
     * WalkdogEndDialog shows the remaining distance. Otherwise 1000 m or more saves a track image,
     * and shorter walks ask for confirmation and submit without an image.
     */
    private fun confirmEndWalk() {
        needCenter = true
        restartLocation()


        if (targetInfo != null) {
            if (targetInfo!!.targetDistance > 0 && walkDistance < targetInfo!!.targetDistance) {
                // Remaining meters, target minus walked, e.g. 3000 − 1250.5 = 1749.5.
                val string = DecimalMath.subtract(targetInfo!!.targetDistance.toString(), walkDistance.toString(), 2)

                // a walk shorter than 1000 m is ended without a track image
                if (walkDistance >= 1000) {
                    WalkdogEndDialog(this, string).setCancelClickListener(View.OnClickListener {
                        // Clearing first removes routes and nearby markers, so the screenshot
                        // shows only the track line.
                        aMap.clear()
                        drawTrackLine(trackPoints)
                        takeMapScreenshot()
                    })
                } else {
                    WalkdogEndDialog(this, string).setCancelClickListener(View.OnClickListener {
                        submitWalkEnd("")
                    })
                }
            } else {


                if (walkDistance >= 1000) {
                    aMap.clear()
                    drawTrackLine(trackPoints)
                    takeMapScreenshot()
                } else {
                    DialogUtil.showAgencyDialog(this, false, "遛狗距离太短了，无法保存 继续遛狗吗？", "确认结束", "继续遛狗", View.OnClickListener {
                        submitWalkEnd("")
                    })
                }

            }
        } else {

            if (walkDistance >= 1000) {
                aMap.clear()
                drawTrackLine(trackPoints)
                takeMapScreenshot()

            } else {
                DialogUtil.showAgencyDialog(this, false, "遛狗距离太短了，无法保存 继续遛狗吗？", "确认结束", "继续遛狗", View.OnClickListener {
                    submitWalkEnd("")
                })
            }
        }
    }


    /**
     * The map delivers the bitmap asynchronously; only the two-argument callback acts, and a null
     * bitmap submits nothing. A bitmap that can't be saved ends the walk without the picture.
     */
    private fun takeMapScreenshot() {
        aMap.getMapScreenShot(object : AMap.OnMapScreenShotListener {
            override fun onMapScreenShot(bitmap: Bitmap?) {
            }

            override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                if (bitmap != null) {
                    val savePng = FileUtils.savePng(this@WalkDogMapActivity, bitmap)
                    submitWalkEnd(savePng ?: "")
                }
            }
        })
    }

    /**
     * Sends a multipart form: traceImage holds the PNG file when a path is given, or is empty text
     * otherwise, followed by the last position and the distance in meters. After MyFilter passes
     * the response, the success branch ends the session.
     */
    private fun submitWalkEnd(path: String) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (path.isNotEmpty()) {
            val file = File(path)
            val requestFile = RequestBody.create(MediaType.parse("image/png"), file)
            builder.addFormDataPart("traceImage", "walkdog_record.png", requestFile)
        } else {
            builder.addFormDataPart("traceImage", "")
        }
        builder.addFormDataPart("longitude", currentLongitude.toString())
        builder.addFormDataPart("latitude", currentLatitude.toString())
        builder.addFormDataPart("distance", walkDistance.toString())
        ApiFactory.provideApi
                .end(builder.build())
                .filter(MyFilter.filter)
                .autoDispose(this)
                .subscribe(Consumer { responseInfo ->
                    traceDisabled = true
                    if (responseInfo.data != null) {
                        Router.of("share/walkdog").extras {
                            put("walkdogEndInfo", responseInfo.data)
                        }.go(this)
                    }
                    AppPrefs.setStartDogRole("")
                    // Saving with isStart false keeps onCreate from resuming this finished walk.
                    val hasStart = ::startLatLng.isInitialized
                    AppPrefs.setLocalWalkdogInfo(LocalWalkdogInfo(false, walkDistance, energyValue, coinRate,
                            if (hasStart) startLatLng.latitude else 0.0, if (hasStart) startLatLng.longitude else 0.0,
                            walkDuration, System.currentTimeMillis()))

                    EventBus.post(WalkEndedEvent())
                    // Resets the shared flag so the next session can upload its first route.
                    TraceUploadState.setTracing(false)
                    finish()
                })
    }


    /**
     * Clears the map, then draws the first path with its node icons hidden. Clearing also removes
     * the nearby markers, so they are reloaded after any successful search. A failure shows only
     * the numeric error code.
     */
    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {
        aMap.clear()
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    this.walkRouteResult = result
                    val walkPath = walkRouteResult.paths[0] ?: return

                    val walkRouteOverlay = WalkRouteOverlay(this, aMap, walkPath,
                            walkRouteResult.startPos,
                            walkRouteResult.targetPos)
                    walkRouteOverlay.drawRoute()
                    walkRouteOverlay.setMarkersVisible(false)
                    walkRouteOverlay.zoomToFit()
                } else if (result.paths == null) {
                    toast("对不起，没有搜索到相关数据！")
                }

            } else {
                toast("对不起，没有搜索到相关数据！")
            }
            loadNearbyDogs()
        } else {
            toast(errorCode.toString())
        }
    }

    /**
     * Emits 0, 1, 2… on the main thread, starting at once, and autoDispose ties it to this
     * activity. For example, a restored 600 s at tick 5 gives 605 s, formatted from 605000 ms.
     */
    private fun startElapsedTimer() {
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .autoDispose(this)
                .subscribe(Consumer<Long> { sec ->
                    if (enterType == 2 && initialDuration > 0) {
                        walkDuration = sec + initialDuration
                    } else {
                        walkDuration = sec
                    }
                    mBinding.setValue(DateUtil.formatDuration(walkDuration * 1000))
                })


    }

    /**
     * Hides the compass and zoom controls and gives the location arrow a transparent accuracy
     * circle. The rotate-no-center type leaves the camera alone, so recentring is done by hand in
     * onLocationChanged.
     */
    private fun initMap() {
        aMap.uiSettings.isCompassEnabled = false
        aMap.uiSettings.logoPosition = 0
        aMap.uiSettings.isZoomControlsEnabled = false

        val myLocationStyle = MyLocationStyle()
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.transparent))
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.transparent))
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_arrow))
        aMap.myLocationStyle = myLocationStyle
        aMap.isMyLocationEnabled = true
        aMap.myLocationStyle = myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        // 显示定位层
        myLocationStyle.showMyLocation(true)

        loadMapStyle(this)


        // The client asks for high-accuracy fixes every 3000 ms with a 20000 ms HTTP timeout and
        // address data; this activity receives them.
        locationClient = AMapLocationClient(this)
        locationClient.setLocationListener(this)

        val aMapOption = AMapLocationClientOption()
        aMapOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        aMapOption.isOnceLocationLatest = true
        aMapOption.interval = 3000
        aMapOption.httpTimeOut = 20000
        aMapOption.isNeedAddress = true
        locationClient.setLocationOption(aMapOption)

        // Route results come back to this activity's OnRouteSearchListener methods.
        routeSearch = RouteSearch(this)
        routeSearch.setRouteSearchListener(this)


        // Starts the fixes that drive the whole walk.
        restartLocation()
    }

    /**
     * Reads the whole asset into one byte array sized by available() and applies it as the custom
     * style. On an IOException the options are applied without style data, and the stream is
     * closed in either case.
     */
    private fun loadMapStyle(context: Context) {
        val options = CustomMapStyleOptions()
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets
                    .open("style.data")
            val b = ByteArray(inputStream.available())
            inputStream.read(b)
            options.setStyleData(b)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (null != inputStream) {
                    inputStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        aMap.setCustomMapStyle(options)
    }

    /**
     * Removes the old markers, then loads each item's image as a 73 dp bitmap. A marker is added
     * only once its image arrives, so markers appear one by one and an item whose image never
     * loads gets none.
     */
    private fun loadNearbyDogs() {
        ApiFactory.provideApi
                .getNearby(currentLongitude.toString(), currentLatitude.toString())
                .autoDispose(this)
                .subscribe(Consumer { responseInfo ->
                    clearMarkers()

                    responseInfo.data.forEach { item ->

                        val requestOptions = RequestOptions().skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                        requestOptions.override(dp2px(73f), dp2px(73f))
                        Glide.with(this)
                                .asBitmap()
                                .load(item.image)
                                .apply(requestOptions)
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        val markerOption = MarkerOptions()
                                        markerOption.position(LatLng(item.latitude, item.longitude))
                                        val marker = aMap.addMarker(markerOption)
                                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
                                        // The click listener reads this object back as NearInfo.
                                        marker.`object` = item
                                        markers.add(marker)
                                    }
                                })
                    }
                })
    }

    /**
     * Handles only fixes whose errorCode is 0. The camera moves to zoom 15 and tilt 30 on the
     * first fix or when needCenter is set.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {

        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                if ((initLatitude == 0.0 && initLongitude == 0.0) || needCenter) {
                    val update = CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(amapLocation.latitude, amapLocation.longitude), 15f, 30f, 0f))
                    aMap.animateCamera(update)
                    needCenter = false
                }
                currentLatitude = amapLocation.latitude
                currentLongitude = amapLocation.longitude

                // the first fix becomes the start point of the walk
                if (initLatitude == 0.0 && initLongitude == 0.0) {
                    initLatitude = amapLocation.latitude
                    initLongitude = amapLocation.longitude
                    lastLatitude = initLatitude
                    lastLongitude = initLongitude
                    startLatLng = LatLng(initLatitude, initLongitude)
                    startPoint = LatLonPoint(initLatitude, initLongitude)
                    loadNearbyDogs()
                }

                // On the first fix the last and current points are equal, so the segment is 0 and
                // adds no distance.
                val lastLatLng = LatLng(lastLatitude, lastLongitude)
                segmentDistance = AMapUtils.calculateLineDistance(lastLatLng, LatLng(currentLatitude, currentLongitude))
                // A point is added on every fix, whether moving or not, until the end request has
                // succeeded.
                if (!traceDisabled) {
                    trackPoints.add(LatLng(currentLatitude, currentLongitude))
                }
                lastLatitude = currentLatitude
                lastLongitude = currentLongitude
                lastLocation = amapLocation

                // Distance grows only while moving, e.g. 1250.5 m plus a 12.34 m segment gives
                // 1262.84 m.
                if (amapLocation.speed > 0.0f && segmentDistance > 0.0f) {
                    walkDistance = DecimalMath.add(walkDistance, segmentDistance.toDouble(), 2).toDouble()
                }

                updateWalkStats(walkDistance.toFloat())

                // Shown in kilometres, e.g. 1262.84 m becomes 1.26284 before formatting.
                mBinding.setAmount(DecimalMath.formatNumber(walkDistance / 1000))

                val list = ArrayList<RoutesInfo>()
                list.add(RoutesInfo(amapLocation.accuracy, amapLocation.speed, amapLocation.bearing, amapLocation.latitude, amapLocation.longitude, amapLocation.altitude, DateUtil.formatDateTime(amapLocation.time)))


                // only the first fix after the tracing flag was reset may upload the route
                val isTracing = TraceUploadState.isTracing()
                // The flag is set before the movement check, so a stationary first fix still sets
                // it without uploading; in this class it is reset only when the walk ends and in
                // onDestroy.
                if (!isTracing) {
                    TraceUploadState.setTracing(true)

                    if (amapLocation.speed > 0.0f && segmentDistance > 0.0f) {
                        uploadRoute(list)
                    }
                }


            }
        }

    }

    /**
     * Energy is meters/20 plus energyValue and coins are meters/100 plus coinRate, each summed
     * with a last argument of 0. For example, 1262.84 m gives about 63.14 and 12.63 before the
     * bases are added. With a positive target distance, the target coin replaces the coin figure.
     */
    private fun updateWalkStats(distanceMeters: Float) {

        val i = DecimalMath.divide(distanceMeters.toDouble(), 20.0, 2)
        val d = DecimalMath.divide(distanceMeters.toDouble(), 100.0, 2)
        mBinding.setNote(DecimalMath.add(i.toDouble(), energyValue, 0))

        if (targetInfo != null) {
            targetInfo?.let { info ->
                if (info.targetDistance > 0) {
                    mBinding.setDistance(info.targetPetCoin)
                } else {
                    mBinding.setDistance(DecimalMath.add(d.toDouble(), coinRate, 0))
                }

            }

        } else {
            mBinding.setDistance(DecimalMath.add(d.toDouble(), coinRate, 0))

        }

        // Marks the target reached once walked ≥ target distance, which always holds when the
        // target distance is 0.
        targetInfo?.let { info ->
            mBinding.setOnline(walkDistance >= info.targetDistance)
        }

        // Saves the running totals on every fix with isStart true, which onCreate restores for
        // enter type 2.
        AppPrefs.setLocalWalkdogInfo(LocalWalkdogInfo(true, walkDistance, energyValue, coinRate,
                startLatLng.latitude, startLatLng.longitude, walkDuration, System.currentTimeMillis()))


    }

    /**
     * Serialises the single-entry list to JSON in the route field; it is sent only when logged in,
     * and the response is ignored.
     */
    private fun uploadRoute(routesInfo: List<RoutesInfo>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val toJson = Gson().toJson(routesInfo)
        builder.addFormDataPart("route", toJson)
        XLog.d("aaaaaaaaaaaaa==" + toJson)
        if (TokenManager.isLoggedIn()) {

            ApiFactory.provideApi
                    .uploadRecord(builder.build())
                    .filter(MyFilter.filter)
                    .autoDispose(this)
                    .subscribe(Consumer<Response> { })
        }
    }

    /**
     * Removes every stored marker from the map.
     */
    private fun clearMarkers() {
        markers.forEach { it.remove() }
    }

    /**
     * Places the start icon at the walk's start point, converted through LatLonPoint.
     */
    private fun addStartMarker() {
        aMap.addMarker(MarkerOptions()
                .position(LatLngConverter.toLatLng(LatLonPoint(startLatLng.latitude, startLatLng.longitude)))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start)))
    }


    /**
     * The MapView needs each lifecycle callback forwarded to it.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }


    /**
     * Stopping before starting requests a new fix, which the needCenter flag then uses to
     * recentre.
     */
    private fun restartLocation() {
        locationClient.stopLocation()
        locationClient.startLocation()
    }


    /**
     * Draws one 20-pixel geodesic line through the points in order.
     */
    private fun drawTrackLine(list: List<LatLng>) {
        val options = PolylineOptions()
        options.addAll(list)
        options.width(20f).geodesic(true).color(resources.getColor(R.color.color_00d29d))
        aMap.addPolyline(options)
    }

    /**
     * Releases the location client and resets the shared tracing flag so the next session can
     * upload.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        locationClient.stopLocation()
        locationClient.onDestroy()
        TraceUploadState.setTracing(false);
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Only walking routes are requested, so the other route callbacks are empty.
     */
    override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {

    }



    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {

    }

    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_walkdog_map
    }

}
