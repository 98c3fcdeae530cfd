/*
 * Shows one dog-walking order on a map screen with a draggable bottom sheet of order details.
 * onCreate sets up the map view, the two lists and the click handlers, then starts a one-second
 * countdown and fetches the order. Each fetch binds the order, fills the lists, sizes the sheet
 * and sends the route points to the trace client for correction. The trace client reports back
 * through this activity's TraceListener methods, which draw the corrected segments as polylines
 * and put the track distance into the hint text. The countdown and the fetch share remainingMillis
 * and the bound orderDetail, and the map view is passed each lifecycle call in step with the
 * activity.
 */
package com.obnotra.youchong.module.dog.ui

import android.Manifest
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
import com.amap.api.maps.AMapOptions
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
import com.obnotra.youchong.AppContextHolder
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.DateUtil
import com.obnotra.youchong.common.util.DecimalMath
import com.obnotra.youchong.common.util.DialogUtil
import com.obnotra.youchong.common.util.LatLngConverter
import com.obnotra.youchong.common.util.setItemsData
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.common.widget.GridItemDecoration
import com.obnotra.youchong.common.widget.PermissionRationale
import com.obnotra.youchong.common.widget.PermissionSettingDialog
import com.obnotra.youchong.databinding.HostOrderDetailBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.dog.data.HostOrderDetailInfo
import com.obnotra.youchong.module.dog.view.ScrollLayout
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.evdavo.hive.common.net.MyFilter
import com.netease.nim.uikit.api.NimUIKit
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import ezy.app.net.API
import ezy.app.rx.autoDispose
import ezy.assist.call.CallIntents
import ezy.handy.extension.dp2px
import ezy.handy.extension.click
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Implements TraceListener so that the results of queryProcessedTrace come back to
 * onTraceProcessing, onFinished and onRequestFailed on this activity.
 */
class MyOrderMapActivty : BaseBindingActivity<HostOrderDetailBinding>(), com.amap.api.trace.TraceListener {

    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * The order id comes lazily from the launching intent's "orderId" extra; a missing extra
     * becomes an empty string, which is still sent to the detail request.
     */
    private val mOrderId by lazy { intent.getStringExtra("orderId") ?: "" }

    private lateinit var mAMap: AMap
    private lateinit var mDosAdapter: EndlessAdapter
    private lateinit var mEvaluateAdapter: EndlessAdapter
    /**
     * One empty placeholder shared by both adapters whenever their item lists are set.
     */
    private val emptyData = ListEmptyData()

    /**
     * Milliseconds left on an in-service order, written by each countdown tick and read by
     * fetchOrder; until a tick computes it, fetchOrder formats zero.
     */
    private var remainingMillis = 0L
    /**
     * Serves as the key for the overlay in traceOverlays and as the line id passed to
     * queryProcessedTrace, so trace callbacks can be matched back to that overlay.
     */
    private var traceLineId = 1000
    private var traceClient: LBSTraceClient? = null

    /**
     * Trace callbacks draw or report distance only for a lineID that is a key here.
     */
    private val traceOverlays = ConcurrentHashMap<Int, TraceOverlay>()
    //常见一个list来存储轨迹经纬度数据的坐标点
    private val tracePoints = ArrayList<TraceLocation>()

    override fun getLayoutId(): Int = R.layout.activity_my_order_map

    /**
     * The map view gets onCreate with the saved state before initMap reads its map, and the lists
     * get their adapters before fetchOrder can fill them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)

        mBinding.mapView.onCreate(savedInstanceState)
        mDosAdapter = EndlessAdapter(BindingTypes.hostDogsImageBinding, BindingTypes.emptyListBinding)
        mBinding.dogList.layoutManager = LinearLayoutManager(AppContextHolder.context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.dogList.addItemDecoration(VerticalDividerItemDecoration.Builder(this).drawable(R.drawable.divider_vertical_10dp).build())
        mBinding.dogList.adapter = mDosAdapter

        mEvaluateAdapter = EndlessAdapter(BindingTypes.hostEvaluateImageBinding, BindingTypes.emptyListBinding)
        // Evaluation photos are laid out four per row, with a 3dp gap between cells.
        mBinding.progressList.layoutManager = GridLayoutManager(AppContextHolder.context, 4)
        mBinding.progressList.addItemDecoration(
            GridItemDecoration(dp2px(3f), 4)
        )
        mBinding.progressList.adapter = mEvaluateAdapter
        mBinding.scrollLayout.setMinOffset(0)

        initMap()
        initClickListeners()
        startCountdown()
        fetchOrder()
    }

    /**
     * The message button opens a chat with recipientIM only once an order has been bound; the
     * phone button goes through showCallDialog.
     */
    private fun initClickListeners() {
        mBinding.backButton.click { finish() }
        mBinding.refreshButton.click { fetchOrder() }
        mBinding.phoneButton.click {
            showCallDialog()
        }
        mBinding.messageButton.click {
            mBinding.orderDetail?.let { NimUIKit.startP2PSession(this, it.recipientIM) }
        }
        mBinding.scrollLayout.setOnScrollChangedListener(object : ScrollLayout.OnScrollChangedListener {
            override fun onOffsetChanged(offset: Int) {

            }

            override fun onStatusChanged(status: ScrollLayout.Status?) {
                // Keeps scrollUp true only while the sheet is fully open, matching the value
                // fetchOrder sets after it opens the sheet.
                mBinding.setScrollUp(status == ScrollLayout.Status.OPENED)
            }

            override fun onProgress(progress: Float) {
            }

        })
    }

    /**
     * Gives the location dot a custom arrow icon and a transparent accuracy circle, turns location
     * display on, applies the custom style, then sets the style on the map again with its location
     * type set.
     */
    private fun initMap() {
        mAMap = mBinding.mapView.map
        mAMap.uiSettings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.transparent)) // 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.transparent))//设置圆形的填充颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_arrow))
        mAMap.myLocationStyle = myLocationStyle
        mAMap.isMyLocationEnabled = true
        setMapStyle(this)

        mAMap.setMyLocationStyle(myLocationStyle.myLocationType(5))
        myLocationStyle.showMyLocation(true) // 是否显示定位蓝点
    }

    /**
     * The whole asset is read into a buffer sized by available(). If opening or reading throws
     * IOException, the trace is printed and the options are still applied to the map without style
     * data.
     */
    private fun setMapStyle(context: Context) {
        //设置amap加载自定义样式，样式文件style.data放在assets文件夹下
        val customMapStyleOptions = CustomMapStyleOptions()
        //直接读取样式文件数据
        try {
            context.assets
                    .open("style.data")
                    .use { input ->
                        val b = ByteArray(input.available())
                        input.read(b)
                        customMapStyleOptions.setStyleData(b)
                    }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        mAMap.setCustomMapStyle(customMapStyleOptions)
    }

    /**
     * The request passes through MyFilter before the subscriber, and autoDispose ties the
     * subscription to this activity. Each result rebinds the order, draws its route and refreshes
     * the status text from remainingMillis, clamped at zero.
     */
    private fun fetchOrder() {
        API.walkDog().walkdogHostOrderDetail(mOrderId).filter(MyFilter.filter).autoDispose(this)
            .subscribe(Consumer { result ->
                mBinding.setOrderDetail(result.data)
                drawRoutes(result.data)
                mBinding.setStatusText(DateUtil.formatDuration(if (remainingMillis > 0) remainingMillis else 0))
                // Posted so that framelayout has been laid out and has a real height. The maximum
                // offset is that height minus 167dp for status 3, else minus 130dp; for example, a
                // height of 1000px at density 2 with status 3 gives 1000 − 334 = 666px.
                mBinding.frameLayout.post {
                    mBinding.scrollLayout.setMaxOffset(mBinding.frameLayout.height - dp2px(if (result.data.status == 3) 167f else 130f))
                    mBinding.scrollLayout.setIsSupportExit(true)
                    mBinding.scrollLayout.scrollToOpen()
                    mBinding.setScrollUp(true)
                }
                // The sheet can be dragged only when the order status is 3.
                mBinding.scrollLayout.setEnable(result.data.status == 3)
                mDosAdapter.setItemsData(result.data.dogs, emptyData)
                mDosAdapter.setLoadMoreVisible(false)
                // The photo list is only replaced when the order has images, so an empty result
                // leaves the earlier images in place.
                if (result.data.evaluateImages.isNotEmpty()) {
                    mEvaluateAdapter.setItemsData(result.data.evaluateImages, emptyData)
                    mEvaluateAdapter.setLoadMoreVisible(false)
                }
            })
    }

    /**
     * Turns each route entry into a TraceLocation, with its time parsed by DateUtil.parseTime.
     * With no points it returns before drawing anything. Otherwise it registers the overlay before
     * starting the query, so the callbacks find their lineID. It then adds a start marker at the
     * first point and, when the order has dogs, a dog marker at the last point using the first
     * dog's role as the image URL. Finally it animates the camera to the first point at zoom 15,
     * tilt 30 and bearing 0.
     */
    private fun drawRoutes(info: HostOrderDetailInfo) {
        //加入轨迹坐标点
        if (info.routes != null && !info.routes.isEmpty()) {
            tracePoints.clear()
            for (trackInfo in info.routes) {
                val location = TraceLocation()
                location.bearing = trackInfo.horizontalAccuracy
                location.speed = trackInfo.speed
                location.latitude = trackInfo.latitude
                location.longitude = trackInfo.longitude
                location.time = DateUtil.parseSecondTime(trackInfo.timestamp)
                //将轨迹定位点类TraceLocation加入到集合中
                tracePoints.add(location)
            }

        }
        val list = tracePoints
        if (list.isEmpty()) {
            return
        }
        // 画轨迹
        val overlay = TraceOverlay(mAMap)
        traceOverlays[traceLineId] = overlay
        // The camera fit uses the raw, uncorrected points.
        overlay.setProperCamera(toLatLngList(list))
        traceClient = LBSTraceClient.getInstance(this)
        traceClient?.let { client ->
            //将轨迹List 传入开始纠偏 traceLineId 为轨迹线的唯一标识
            client.queryProcessedTrace(traceLineId, list, LBSTraceClient.TYPE_AMAP, this)

            addStartMarker(list[0].latitude, list[0].longitude)
            if (info.dogs != null && !info.dogs.isEmpty()) {
                addDogMarker(list[list.size - 1].latitude,
                    list[list.size - 1].longitude,
                    info.status, info.dogs[0].role)
            }

            mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(
                        list[0].latitude,
                        list[0].longitude
                    ), 15f, 30f, 0f
                )
            ))
        }
    }

    /**
     * 把轨迹的定位坐标List<TraceLocation> 转化成地图的坐标List<LatLng>
     */
    fun toLatLngList(traceLocationList: List<TraceLocation>): List<LatLng> {
        val list = ArrayList<LatLng>()
        for (traceLocation in traceLocationList) {
            list.add(LatLng(traceLocation.latitude, traceLocation.longitude))
        }
        return list
    }

    /**
     * The start point is passed through LatLngConverter as a LatLonPoint before it becomes the
     * marker position.
     */
    private fun addStartMarker(lat: Double, lng: Double) {
        val startPoint = LatLonPoint(lat, lng)
        mAMap.addMarker(MarkerOptions().position(LatLngConverter.toLatLng(startPoint))
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start)))
    }

    /**
     * Inflates a small marker view and loads imageUrl as a bitmap. Only when the bitmap is ready
     * does it fill the status label, size the view and turn it into the marker icon; a failed load
     * adds no marker. Status 0 shows a not-started label in the primary text color, 1 shows an
     * in-service label in green, and any other value shows a service-ended label in the tertiary
     * color.
     */
    private fun addDogMarker(lat: Double, lng: Double, status: Int, imageUrl: String) {
        val view = View.inflate(this, R.layout.view_map_dog, null)
        val imageView = view.findViewById<ImageView>(R.id.image_dog)!!
        val txtStatus = view.findViewById<TextView>(R.id.txt_status)!!
        val options = RequestOptions().skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .apply(options)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                    if (status == 0) {
                        txtStatus.setText("未开始")
                        txtStatus.setTextColor(resources.getColor(R.color.textPrimary))
                    } else if (status == 1) {
                        txtStatus.setText("服务中")
                        txtStatus.setTextColor(resources.getColor(R.color.color_00d29d))
                    } else {
                        txtStatus.setText("服务结束")
                        txtStatus.setTextColor(resources.getColor(R.color.textTertiary))
                    }
                    // The view is never attached to a window, so it is measured with UNSPECIFIED
                    // specs to get its natural size and laid out here before being converted to an
                    // icon.
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED
                        ),
                        View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                    view.buildDrawingCache()
                    val dogMarker = mAMap.addMarker(MarkerOptions().position(LatLng(lat, lng)))
                    dogMarker.setIcon(BitmapDescriptorFactory.fromView(view))
                }
            })
    }

    // 每秒刷新一次服务剩余时间
    private fun startCountdown() {
        // The first tick fires at once and later ones each second, all on the main thread, and
        // nothing happens until an order is bound. For status 1, the remaining time is the end
        // time (startTimestamp + duration) in seconds, converted to milliseconds, minus the
        // current time. For example, a start of 1000 with a duration of 1800 ends at 2,800,000 ms;
        // at 2,700,000 ms, 100,000 ms remain. A negative result is shown as zero.
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).autoDispose(this)
            .subscribe(Consumer<Long> {
                mBinding.orderDetail?.let {
                    if (it.status == 1) {
                        val previousMillis = remainingMillis
                        remainingMillis = (it.startTimestamp + it.duration) * 1000 - System.currentTimeMillis()
                        mBinding.setStatusText(DateUtil.formatDuration(if (remainingMillis > 0) remainingMillis else 0))
                        if (previousMillis > 0L && remainingMillis <= 0L) {
                            fetchOrder()
                        }
                    } else if (it.status == 0) {
                        // An order that has not started shows its full duration.
                        mBinding.setStatusText(DateUtil.formatDuration(it.duration * 1000))
                    } else {
                        mBinding.setStatusText(DateUtil.formatDuration(0))
                    }
                    XLog.d("aaaaaaaaaaaaintervalTime${remainingMillis}//${(it.startTimestamp + it.duration) * 1000}//${System.currentTimeMillis()}")
                }
            })
    }

    /**
     * A failed correction is only logged, so no corrected line is drawn for that track.
     */
    override fun onRequestFailed(lineID: Int, errorInfo: String?) {
        XLog.d("aaaaaaaaaaaaaaa==onRequestFailed==$errorInfo")
    }

    /**
     * Each corrected segment becomes its own polyline. Null segments are skipped, as are lineIDs
     * that were never registered in traceOverlays.
     */
    override fun onTraceProcessing(lineID: Int, index: Int, segments: List<LatLng>?) {
        XLog.d("aaaaaaaaaaaaaaa==onTraceProcessing")
        if (segments == null) {
            return
        }
        if (traceOverlays.containsKey(lineID)) {
            drawPolyline(segments)
        }
    }

    /**
     * The line is 20 pixels wide and drawn in the same green as the in-service label.
     */
    private fun drawPolyline(list: List<LatLng>) {
        // 绘制纠偏后的轨迹线
        val polygonOptions = PolylineOptions()
        polygonOptions.addAll(list)
        polygonOptions.width(20f)
        .geodesic(true)
        .color( getResources().getColor( R.color.color_00d29d ) )
        mAMap.addPolyline(polygonOptions)
    }

    /**
     * Only a registered line updates the hint text, using the distance the trace client reports
     * for the whole corrected track.
     */
    override fun onFinished(lineID: Int, linepoints: List<LatLng>?, distance: Int, watingtime: Int) {

        if(traceOverlays.containsKey(lineID)) {
            mBinding.setHintText(DecimalMath.divide(distance.toDouble(), 1000.0, 2))
        }

    }

    /**
     * The dialog opens only when an order is bound and its recipient phone is non-empty.
     */
    private fun showCallDialog() {
        val orderDetail = mBinding.orderDetail
        if(orderDetail != null && orderDetail.recipientPhone.length > 0) {
            DialogUtil.showTwoLineDialog(this, "确定拨打电话?", orderDetail.recipientPhone, "",
                CallPhoneClickListener(
                    orderDetail,
                    this
                )
            )
        }
    }

    /**
     * A nested, non-inner class, so it holds the order and the activity through explicit fields.
     * On click it closes the dialog, then asks for CALL_PHONE at runtime. If granted, it starts a
     * call to recipientPhone. If denied, it opens the settings dialog only when the permission is
     * always denied; a one-time denial is just logged.
     */
    class CallPhoneClickListener(private val info: HostOrderDetailInfo, private val activity: MyOrderMapActivty) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            AndPermission.with(activity).runtime().permission(Manifest.permission.CALL_PHONE).rationale(PermissionRationale())
                .onGranted(object : Action<List<String>> {
                override fun onAction(data: List<String>) {
                    activity.startActivity(CallIntents.makeCallIntent(info.recipientPhone))
                }
            }).onDenied(object : Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    XLog.d("onDenied")
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        val settingDialog = PermissionSettingDialog(activity)
                        settingDialog.showSettingDialog(permissions)
                    }
                }
            }).start()
        }
    }

    /**
     * The map view receives resume, pause, destroy and save-state right after the activity's own
     * handling of each.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }
}
