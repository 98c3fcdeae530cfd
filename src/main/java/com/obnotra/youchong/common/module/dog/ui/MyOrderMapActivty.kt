/*
 * Shows one walk-dog order on an AMap map for the order id passed in the launching intent. It
 * fetches the order detail, binds it into the layout, fills the dog list and the evaluation photo
 * grid, and draws the recorded walking route. Route points become TraceLocation objects and are
 * sent to LBSTraceClient for correction. The corrected segments come back through the
 * TraceListener callbacks, which draw polylines and set the distance; they only act on line ids
 * that have an entry in mOverlayList. A one-second timer recomputes the service time from the
 * bound info, and the MapView is driven through the activity lifecycle methods.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.trace.LBSTraceClient
import com.amap.api.trace.TraceListener
import com.amap.api.trace.TraceLocation
import com.amap.api.trace.TraceOverlay
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnotra.youchong.Launcher
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.HostOrderDetailInfo
import com.obnotra.youchong.common.module.dog.view.ScrollLayout
import com.obnotra.youchong.common.util.AMapUtil
import com.obnotra.youchong.common.util.DialogTool
import com.obnotra.youchong.common.util.FormatUtil
import com.obnotra.youchong.common.util.TimeUtil
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.DefaultPermissionSetting
import com.obnotra.youchong.common.widget.DefaultRationale
import com.obnotra.youchong.common.widget.GridItemDecoration
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityMyOrderMapBinding
import com.elvishew.xlog.XLog
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.netease.nim.uikit.api.NimUIKit
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.assist.app.Intents
import ezy.handy.extension.click
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class MyOrderMapActivty : BaseBindingActivity<ActivityMyOrderMapBinding>(), TraceListener {

    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    /**
     * Read lazily on the first getData call; falls back to an empty string when the extra is
     * missing, so it is never null.
     */
    private val mOrderId: String by lazy { intent.getStringExtra("orderId") ?: "" }


    /**
     * Assigned in setWalkDogLine each time a route is drawn.
     */
    private var mTraceClient: LBSTraceClient? = null
    /**
     * Remaining service time in milliseconds, written by the timer only while status is 1; getData
     * reuses it so the time shows as soon as data arrives.
     */
    var mCountdwon: Long = 0
    /**
     * Shared empty placeholder handed to Utils.setDataList for both lists.
     */
    var mEmptyData = ListEmptyData()
    lateinit var mDosAdapter: EndlessAdapter
    lateinit var mEvaluateAdapter: EndlessAdapter

    private lateinit var mAMap: AMap
    /**
     * Keyed by the line id passed to queryProcessedTrace; the trace callbacks ignore any id
     * without an entry here.
     */
    private val mOverlayList = ConcurrentHashMap<Int, TraceOverlay>()
    /**
     * Cleared only when a response carries routes, so a response without routes redraws the
     * previously loaded points.
     */
    private val mTraceList = ArrayList<TraceLocation>()
    /**
     * Never changes, so every refresh overwrites the same overlay entry and reuses the same trace
     * request id.
     */
    private var mSequenceLineID = 1000


    override fun getLayoutId(): Int {
        return R.layout.activity_my_order_map
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true)
                .statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.title)

        // The MapView must receive onCreate with the saved state before initMap reads mapView.map.
        mBinding.mapView.onCreate(savedInstanceState)

        // Dogs go in a horizontal row separated by a vertical divider drawable.
        mDosAdapter = EndlessAdapter(ItemTypes.ITEM_HOST_DOGS_IMAGE, ItemTypes.EMPTY)
        mBinding.listDogs.layoutManager = LinearLayoutManager(Launcher.context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.listDogs.addItemDecoration(VerticalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider_vertical_10dp)
                .build())
        mBinding.listDogs.adapter = mDosAdapter

        // Evaluation photos go in a four-column grid with 3dp spacing between cells.
        mEvaluateAdapter = EndlessAdapter(ItemTypes.ITEM_HOST_EVALUATE_IMAGE, ItemTypes.EMPTY)
        mBinding.listDogsPhoto.layoutManager = GridLayoutManager(Launcher.context, 4)
        mBinding.listDogsPhoto.addItemDecoration(GridItemDecoration(dp2px(3f), 4))
        mBinding.listDogsPhoto.adapter = mEvaluateAdapter

        //ScrollLayout初始化
        mBinding.scrollDownLayout.setMinOffset(0)
        initMap();
        initListener()
        // Started before any data exists; ticks do nothing until getData sets mBinding.info.
        intervalTime()
        getData()

    }

    private fun initListener() {
        mBinding.btnBack.click {
            finish()
        }

        mBinding.btnRefresh.click {
            getData()
        }
        /**
         * 打电话
         */
        mBinding.btnContactPhone.click {
            takePhone()
        }
        /**
         * 私聊
         */
        mBinding.btnContactMessage.click {
            // Chat opens only after the order detail has been bound, using the recipient's IM
            // account.
            val info = mBinding.info
            if (info != null) {
                NimUIKit.startP2PSession(this, info.recipientIM)
            }
        }
        //ScrollLayout滑动监听
        mBinding.scrollDownLayout.setOnScrollChangedListener(object : ScrollLayout.OnScrollChangedListener {
            override fun onChildScroll(top: Int) {

            }

            override fun onScrollFinished(currentStatus: ScrollLayout.Status?) {
                // isOpen is true only when the panel settles fully opened.
                mBinding.isOpen = currentStatus == ScrollLayout.Status.OPENED
            }

            override fun onScrollProgressChanged(currentProgress: Float) {

            }

        })
    }

    /**
     * 初始化Amap对象
     */
    private fun initMap() {
        // Caches the map instance; every later marker, polyline and camera call goes through
        // mAMap.
        mAMap = mBinding.mapView.map
        val settings = mAMap.uiSettings
        settings.logoPosition = 0//调整高德地图logo显示位置
        //构造 MyLocationStyle 对象
        val myLocationStyle = MyLocationStyle()
        //自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.transparent))
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.transparent))
        //自定义系统定位蓝点
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location_arrow))
        // 将自定义的 myLocationStyle 对象添加到地图上
        mAMap.setMyLocationStyle(myLocationStyle)
        // Turns on the location layer with the style above, whose accuracy circle border and fill
        // are both transparent.
        mAMap.isMyLocationEnabled = true
        //地图样式
        setMapCustomStyleFile(this)
        mAMap.setMyLocationStyle(myLocationStyle.myLocationType(5))
        //设置是否显示定位小蓝点
        myLocationStyle.showMyLocation(true)

    }

    /**
     * 从assets文件夹读取地图样式文件并设置到地图上
     */
    private fun setMapCustomStyleFile(context: Context) {
        // Reads the whole style asset into a byte array sized by available() with a single read;
        // on IOException the options are still applied, just without style data.
        val styleOptions = CustomMapStyleOptions()
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open("style.data")
            val bytes = ByteArray(inputStream!!.available())
            inputStream!!.read(bytes)
            styleOptions.setStyleData(bytes)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The stream is closed in finally so it is released whether or not the read succeeded.
            try {
                if (inputStream != null) {
                    inputStream!!.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        mAMap.setCustomMapStyle(styleOptions)

    }

    @SuppressLint("CheckResult")
    private fun getData() {
        // Fetches the order detail; results pass through MyFilter and the subscription is tied to
        // this activity's lifecycle.
        API.walkDog().walkdogHostOrderDetail(
                mOrderId
        )
                .filter(MyFilter.getFilter())
                .lifecycle(this)
                .subscribe {
                    mBinding.info = it.data
                    setWalkDogLine(it.data)
                    // Uses the last countdown, clamped to zero, so the time is filled immediately
                    // instead of on the next tick.
                    mBinding.time = TimeUtil.formatHMS(if (mCountdwon > 0) mCountdwon else 0)
                    // Posted so the frame has been laid out and getHeight is real; e.g. a 1200px
                    // frame at density 3 with status 3 gives 1200 − 501 = 699px max offset,
                    // otherwise 1200 − 390 = 810px.
                    mBinding.framelayout.post {
                        mBinding.scrollDownLayout.setMaxOffset(mBinding.framelayout.getHeight() - dp2px(if (it.data.status == 3) 167f else 130f))
                        mBinding.scrollDownLayout.setIsSupportExit(true);
                        mBinding.scrollDownLayout.setToOpen();
                        mBinding.isOpen = true
                    }
                    // Dragging the panel is enabled only when status is 3.
                    mBinding.scrollDownLayout.setEnable(it.data.status == 3)
                    Utils.setDataList(mDosAdapter, it.data.dogs, mEmptyData)
                    mDosAdapter.setLoadMoreVisible(false)
                    // The photo grid is only updated when images exist, so an empty response
                    // leaves earlier content in place.
                    if (!it.data.evaluateImages.isNullOrEmpty()) {
                        Utils.setDataList(mEvaluateAdapter, it.data.evaluateImages, mEmptyData)
                        mEvaluateAdapter.setLoadMoreVisible(false)
                    }

                }
    }

    /**
     * Converts the response's route points into mTraceList, draws start and end markers, requests
     * route correction and moves the camera to the start.
     */
    fun setWalkDogLine(data: HostOrderDetailInfo) {
        if (!data.routes.isNullOrEmpty()) {
            mTraceList.clear()
            for (lo in data.routes) {
                val traceLocation = TraceLocation();
                traceLocation.bearing = lo.horizontalAccuracy
                traceLocation.speed = lo.speed
                traceLocation.latitude = lo.latitude
                traceLocation.longitude = lo.longitude
                // Timestamp is converted with TimeUtil.formatHMSTime before being stored as the
                // trace time.
                traceLocation.time = TimeUtil.formatHMSTime(lo.timestamp)
                mTraceList.add(traceLocation)
            }
        }
        if (mTraceList.isNotEmpty()) {
            // The overlay is registered under mSequenceLineID before the query so the callbacks
            // find that key.
            val overlay = TraceOverlay(mAMap)
            mOverlayList[mSequenceLineID] = overlay
            val mTracedPolyline: List<TraceLocation> = mTraceList
            //将经纬度集合数据转换为高德地图可用的LatLng类型
            overlay.setProperCamera(traceLocationToMap(mTracedPolyline));

            /**
             * 进行路径纠偏
             */
            mTraceClient = LBSTraceClient.getInstance(this)
            // Local copy lets the nullable property be smart-cast for the calls below.
            val traceClient = mTraceClient
            if (traceClient != null) {
                // Correction runs asynchronously; results arrive later in onTraceProcessing and
                // onFinished with this line id.
                traceClient.queryProcessedTrace(mSequenceLineID, mTracedPolyline, LBSTraceClient.TYPE_AMAP, this)

                //起点
                setStartMarker(mTraceList[0].latitude, mTraceList[0].longitude);

                /**
                 * 终点
                 */
                if (!data.dogs.isNullOrEmpty()) {
                    // The end marker is only added when dogs is non-empty, and the first dog's
                    // role is passed as the image to load.
                    setEndMarker(mTraceList[mTraceList.size - 1].latitude, mTraceList[mTraceList.size - 1].longitude, data.status, data.dogs[0].role)
                }

                //镜头移动到起点
                val latLng1 = LatLng(mTraceList[0].latitude, mTraceList[0].longitude)
                // Runs after setProperCamera, so the final view is centred on the first point at
                // zoom 15 with a 30 degree tilt.
                mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latLng1, 15f, 30f, 0f)))
            }
        }
    }


    /**
     * Keeps order and takes only latitude and longitude; an empty input gives an empty list.
     */
    fun traceLocationToMap(traceLocationList: List<TraceLocation>): List<LatLng> {
        val mapList: MutableList<LatLng> = mutableListOf()
        for (traceLocation in traceLocationList) {
            mapList.add(LatLng(traceLocation.latitude, traceLocation.longitude))
        }
        return mapList
    }

    /**
     * Converts the point through AMapUtil before placing the start icon.
     */
    private fun setStartMarker(lat: Double, lont: Double) {
        mAMap.addMarker(MarkerOptions()
                .position(AMapUtil.convertToLatLng(LatLonPoint(lat, lont)))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start)))
    }

    /**
     * Builds the end marker from an inflated view; the marker is only added after Glide delivers
     * the bitmap, so a failed load leaves no end marker.
     */
    private fun setEndMarker(lat: Double, lont: Double, status: Int, image: String) {
        val inflate: View = View.inflate(this, R.layout.view_map_dog, null)
        val imageDog: ImageView = inflate.findViewById(R.id.image_dog)
        val txtStatus: TextView = inflate.findViewById(R.id.txt_status)
        // Skips the memory cache and keeps the source data on disk.
        val options: RequestOptions = RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(this)
                .asBitmap()
                .load(image)
                .apply(options)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imageDog.setImageBitmap(resource)
                        // Status 0 and 1 get their own labels and colours; every other status uses
                        // the finished label.
                        if (status == 0) {
                            txtStatus.setText("未开始")
                            txtStatus.setTextColor(getResources().getColor(R.color.textPrimary))
                        } else if (status == 1) {
                            txtStatus.setText("服务中")
                            txtStatus.setTextColor(getResources().getColor(R.color.color_00d29d))
                        } else {
                            txtStatus.setText("服务结束")
                            txtStatus.setTextColor(getResources().getColor(R.color.textTertiary))
                        }
                        // Measured with UNSPECIFIED so the view takes its natural size, then laid
                        // out, because fromView needs a sized view to render.
                        inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                        val measuredWidth = inflate.measuredWidth
                        inflate.layout(0, 0, measuredWidth, inflate.measuredHeight)
                        inflate.buildDrawingCache()

                        mAMap.addMarker(MarkerOptions()
                                .position(LatLng(lat, lont)))
                                .setIcon(BitmapDescriptorFactory.fromView(inflate))

                    }
                })

    }

    /**
     * Emits at once and then every second on the main thread until the lifecycle ends it.
     */
    private fun intervalTime() {
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).lifecycle(this)
                .subscribe {
                    if (mBinding.info != null) {
                        if (mBinding.info!!.status == 1) {
                            // Timestamps are treated as seconds: start 1,600,000,000 and duration
                            // 3600 give an end of 1,600,003,600,000 ms; at now 1,600,003,000,000
                            // this is 600,000 ms.
                            val previousCountdown = mCountdwon
                            mCountdwon = (mBinding.info!!.startTimestamp + mBinding.info!!.duration) * 1000 - System.currentTimeMillis()
                            mBinding.time = TimeUtil.formatHMS(if (mCountdwon > 0) mCountdwon else 0)
                            if (previousCountdown > 0L && mCountdwon <= 0L) {
                                getData()
                            }
                        } else if (mBinding.info!!.status == 0) {
                            // An order that has not started shows its full duration, e.g. 3600
                            // gives 3,600,000 ms.
                            mBinding.time = TimeUtil.formatHMS(mBinding.info!!.duration * 1000)
                        } else {
                            mBinding.time = TimeUtil.formatHMS(0)
                        }
                        XLog.d("aaaaaaaaaaaaintervalTime" + mCountdwon + "//" + (mBinding.info!!.startTimestamp + mBinding.info!!.duration) * 1000 + "//" + System.currentTimeMillis())
                    }

                }
    }


    override fun onRequestFailed(p0: Int, p1: String?) {
        XLog.d("aaaaaaaaaaaaaaa==onRequestFailed==$p1")
    }

    /**
     * Each corrected segment for a known line id is drawn as its own polyline; a null segment list
     * is ignored.
     */
    override fun onTraceProcessing(lineID: Int, index: Int, segments: List<LatLng>?) {
        XLog.d("aaaaaaaaaaaaaaa==onTraceProcessing")
        if (segments == null) {
            return
        }
        if (mOverlayList.containsKey(lineID)) {
            val overlay: TraceOverlay? = mOverlayList[lineID]
            drawLines(segments)
        }
    }

    /**
     * The corrected total distance is formatted with 1000 and 2 and bound for display only for
     * known line ids.
     */
    override fun onFinished(lineID: Int, linepoints: List<LatLng>?, distance: Int, watingtime: Int) {
        if (mOverlayList.containsKey(lineID)) {
            //本次矫正行程的总距离
            mBinding.distance = FormatUtil.formatDecimalDivideUp(distance, 1000, 2)
        }
    }


    /**
     * Each call adds a separate 20px geodesic polyline; earlier ones stay on the map.
     */
    private fun drawLines(points: List<LatLng>) {
        val polylineOptions = PolylineOptions()
        polylineOptions.addAll(points)
        polylineOptions.width(20f).geodesic(true).color(resources.getColor((R.color.color_00d29d)))
        mAMap.addPolyline(polylineOptions)
    }

    /**
     * Does nothing when no info is bound or the phone is empty; otherwise asks for confirmation,
     * then requests CALL_PHONE before dialling.
     */
    private fun takePhone() {
        val info = mBinding.info
        if (info != null && info.recipientPhone.length > 0) {
            DialogTool.showConfirm(this, "确定拨打电话?", info.recipientPhone, "", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.CALL_PHONE)
                        .rationale(DefaultRationale())
                        .onGranted(Action<List<String>> {
                            startActivity(Intents.call(info.recipientPhone))
                        })
                        .onDenied(Action<List<String>> { permissions ->
                            XLog.d("onDenied")
                            // Only a permanent denial leads to the settings guide; an ordinary
                            // denial just logs.
                            if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                                //权限被永久拒绝时引导用户去设置
                                val defaultPermissionSetting = DefaultPermissionSetting(this)
                                defaultPermissionSetting.showSetting(permissions)
                            }
                        }).start()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mBinding.mapView.onResume()
    }

    /**
     * Forwarding lifecycle calls to the MapView is required; destroying it here releases the map's
     * resources with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Lets the MapView store its own state in the same bundle it later receives in onCreate.
        mBinding.mapView.onSaveInstanceState(outState)
    }
}
