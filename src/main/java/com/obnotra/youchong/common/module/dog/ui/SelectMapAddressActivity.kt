/*
 * Lets the user pick an address by panning an AMap map under a fixed center marker, searching by
 * keyword, or choosing a city area, and returns the chosen address to the caller. On start, a
 * one-shot location fix centers the camera and fills city, area name, address and adCode. Every
 * finished camera move reverse-geocodes the screen center and refreshes city, area name and
 * address. Keyword input and city-area events both query input tips, which either fill the list or
 * jump the camera. mCity scopes those queries, and mAddress plus mAdCode must both be non-empty
 * before Save returns result code 2.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.AoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.dog.data.SelectAoinameInfo
import com.obnotra.youchong.common.module.dog.event.SelectCityAreaBeanEvent
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivitySelectMapAddressBinding
import com.obnotra.youchong.databinding.ItemSelectAoinameBinding
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.widget.RxTextView
import ezy.app.rx.RxBus
import ezy.app.rx.lifecycle
import ezy.assist.device.SoftInputUtil
import ezy.handy.extension.click
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration
import java.io.IOException
import java.io.InputStream

/**
 * Receives its own location fixes, input-tip results and geocoding results, so all three async
 * flows funnel into the callbacks below.
 */
class SelectMapAddressActivity : BaseBindingActivity<ActivitySelectMapAddressBinding>(), AMapLocationListener, Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {

    override fun getLayoutId(): Int = R.layout.activity_select_map_address

    private lateinit var mAMap: AMap
    private lateinit var aMapLocationClient: AMapLocationClient
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    /**
     * Reused buffer for tip rows; onGetInputtips clears it before each refill.
     */
    private var mList = arrayListOf<SelectAoinameInfo>()
    private lateinit var mAdapter: EndlessAdapter
    private lateinit var mItem: BindingType
    /**
     * Chooses how tip results are used: camera jump when true, list display when false.
     */
    private var isSelect: Boolean = false
    private var isLocation: Boolean = false
    /**
     * Location fixes and reverse geocoding both write mLatitude, mLongitude, mAdCode, mCity and
     * mAddress.
     */
    private var mLatitude: Double = 0.0
    private var mLongitude: Double = 0.0
    private var mAdCode = ""
    private var mAddress = ""
    private var mGeocodeSearch: GeocodeSearch? = null
    private var mEmpty = ListEmptyData()
    /**
     * Filled from location fixes, reverse geocoding or city events. It is needed both to open the
     * city picker and to scope tip queries.
     */
    var mCity = ""
    private var screenMarker: Marker? = null


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        // MapView must receive the activity lifecycle calls. This one and the overrides at the end
        // forward them.
        mBinding.mapView.onCreate(savedInstanceState)
        mItem = BindingType.create(SelectAoinameInfo::class.java, R.layout.item_select_aoiname)
        mAdapter = EndlessAdapter(mItem, ItemTypes.EMPTY)
        mBinding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider).margin(dp2px(17f)).build())
        mBinding.list.adapter = mAdapter
        mItem.apply {
            // Marks the tapped tip, hides the list and keyboard, and centers the map on the tip at
            // zoom 15. When that move finishes, onCameraChangeFinish reverse-geocodes the new
            // center, which updates the displayed address.
            this.setOnItemClick { view: View, i: Int, l: Long ->
                val bindingcele = DataBindingUtil.findBinding<ItemSelectAoinameBinding>(view)
                bindingcele?.apply {
                    mList.forEach { it.select = false }
                    item.select = true
                    mAdapter.notifyDataSetChanged()
                    mBinding.showList = false
                    SoftInputUtil.hide(this@SelectMapAddressActivity)
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(item.lat, item.lont), 15f))
                }
            }
        }
        initMap()
        initListener()
    }

    private fun initListener() {
        mBinding.btnLocation.click {
            startLocation()
        }
        mBinding.btnSave.click {
            // Both the address and the adCode must be present. Latitude and longitude are sent as
            // strings, so the caller must parse them.
            if (mAddress.isNotEmpty() && mAdCode.isNotEmpty()) {
                val intent = Intent()
                intent.putExtra("selector_address", mAddress)
                intent.putExtra("selector_adCode", mAdCode)
                intent.putExtra("selector_latitude", mLatitude.toString())
                intent.putExtra("selector_longitude", mLongitude.toString())
                setResult(2, intent)
                finish()
            }
        }
        mBinding.btnSelectCity.click {
            if (mCity.isNotEmpty()) {
                // fromType 2 tags the request so the RxBus handler below accepts only events
                // coming back from this route.
                Router.of("select/city").extras {
                    put("city", mCity)
                    put("fromType", 2)
                }.go(this)
            } else {
                toast("没获取到city信息")
            }
        }
        // RxBinding emits the current text on subscribe, so an initially empty field immediately
        // runs matchResult and hides the list.
        RxTextView.textChanges(mBinding.keyword).subscribe {
            matchResult(it.toString())
        }
        // lifecycle(this) ends the subscription with the activity. Events with any other fromType
        // are ignored.
        RxBus.of(SelectCityAreaBeanEvent::class.java)
                .lifecycle(this)
                .subscribe {
                    if (it.fromType == 2) {
                        mCity = it.cityName
                        // Keyword input sets isSelect back to false, so the list is shown again
                        // once the user types.
                        isSelect = true
                        val inputQuery = InputtipsQuery(it.areaName, mCity)
                        val inputTips = Inputtips(this@SelectMapAddressActivity, inputQuery)
                        inputTips.setInputtipsListener(this)
                        inputTips.requestInputtipsAsyn()
                    }
                }
    }


    private fun matchResult(keyWord: String) {
        // An empty keyword sends no query and just hides the list.
        if (keyWord.isNotEmpty()) {
            isSelect = false
            val inputQuery = InputtipsQuery(keyWord, mCity)
            //参数表示提示关键字，第二个参数默认代表全国，也可以为城市区号
            val inputTips = Inputtips(this@SelectMapAddressActivity, inputQuery)
            inputTips.setInputtipsListener(this)//输入关键字监听
            inputTips.requestInputtipsAsyn()
        } else {
            mBinding.showList = false
        }
    }

    /**
     * 初始化
     */
    private fun initMap() {
        mAMap = mBinding.mapView.map
        mAMap.isTrafficEnabled = true //开启交通路况
        mAMap.uiSettings.isCompassEnabled = false    //指南针
        mAMap.uiSettings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT     //amap logo 位置
        mAMap.uiSettings.isZoomControlsEnabled = false //缩放按钮是否开启
        //初始化定位蓝点样式类
        val myLocationStyle = MyLocationStyle()
        //设置定位蓝点的Style
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.transparent))//设置定位蓝点精度圆圈的边框颜色的方法
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.transparent))//设置定位蓝点精度圆圈的填充颜色的方法
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_arrow)) //设置定位蓝点的图标
        //设置定位蓝点的Style
        mAMap.myLocationStyle = myLocationStyle
        //设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAMap.isMyLocationEnabled = true
        //设置定位的类型为定位模式：连续定位、蓝点会跟着设备移动。
        mAMap.myLocationStyle = myLocationStyle.myLocationType(5)
        //是否将定位点显示在地图上
        myLocationStyle.showMyLocation(true)
        // Must run after mAMap is assigned at the top of initMap, because it applies the style to
        // mAMap.
        setMapCustomStyleFile(this)

        //初始化定位client
        aMapLocationClient = AMapLocationClient(this)
        aMapLocationClient.setLocationListener(this)
        val locationOption = AMapLocationClientOption()
        //设置定位模式
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//高精度
        //获取一次定位结果
        locationOption.isOnceLocation = true
        //单次定位时返回最近的精确结果
        locationOption.isOnceLocationLatest = true
        //设置定位间隔，单位毫秒
        locationOption.interval = 3000
        //设置联网超时时间，单位毫秒
        locationOption.httpTimeOut = 20000
        //设置是否返回地址信息
        locationOption.isNeedAddress = true
        //给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(locationOption)

        // The marker is added only after the map has loaded, because setDragMarker converts the
        // camera target to screen pixels through the map projection.
        mAMap.setOnMapLoadedListener(object : AMap.OnMapLoadedListener {//地图加载成功回调
            override fun onMapLoaded() {
                setDragMarker()
            }
        })

        /**
         * 逆地理编码
         */
        mGeocodeSearch = GeocodeSearch(this)
        mGeocodeSearch?.setOnGeocodeSearchListener(this)

        mAMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
            }

            // Each time panning, zooming or a programmatic move ends, the new center is
            // reverse-geocoded. This keeps the labels in step with what the center marker points
            // at.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                //地图状态改变结束
                cameraPosition?.let {
                    getAddress(it.target.latitude, it.target.longitude)
                }
            }
        })

        // Triggers the first fix. Its camera animation then also fires onCameraChangeFinish.
        startLocation()

    }

    private fun setMapCustomStyleFile(context: Context) {
        //设置SDK 自定义样式
        var inputsteam: InputStream? = null
        val customMapStyleOptions = CustomMapStyleOptions()
        try {
            // The buffer is sized from available() and filled by one read. On IOException,
            // styleData stays unset, yet the options are still applied at the end.
            inputsteam = context.assets.open("style.data")
            val b = ByteArray(inputsteam.available())
            inputsteam.read(b)
            customMapStyleOptions.styleData = b
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputsteam?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        mAMap.setCustomMapStyle(customMapStyleOptions)  //应用自定义样式
    }

    /**
     * 响应逆地理编码
     * 屏幕中心的经纬度坐标转化为地址
     */
    private fun getAddress(latitude: Double, longitude: Double) {
        //latLonPoint 参数表示一个Latlng，第二参数表示范围多少米，第三个 GeocodeSearch.AMAP表示是国测局坐标系还是GPS原生坐标系
        val query = RegeocodeQuery(LatLonPoint(latitude, longitude), 500f, GeocodeSearch.AMAP)
        // Results arrive asynchronously in onRegeocodeSearched. A 500 m radius and AMap
        // coordinates are used.
        mGeocodeSearch?.getFromLocationAsyn(query)
    }


    /**
     * 定位之后的回调函数
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // Fixes with a non-zero errorCode are ignored, and the previous labels and save values
        // stay.
        if (null != amapLocation && amapLocation.errorCode == 0) {
            // Zoom 15, tilt 30, bearing 0. When the animation finishes, reverse geocoding may
            // overwrite the city and address taken from this fix.
            mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(amapLocation.latitude, amapLocation.longitude), 15f, 30f, 0f)))
            isLocation = false
            mLatitude = amapLocation.latitude
            mLongitude = amapLocation.longitude
            mCity = amapLocation.city
            mAdCode = amapLocation.adCode
            mBinding.city = mCity
            mBinding.aoiName = amapLocation.aoiName
            mAddress = amapLocation.address
            mBinding.address = mAddress
        }
    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        // Stopping first restarts a request already in progress, so repeated taps on the location
        // button each start a fresh fix.
        aMapLocationClient.stopLocation()
        // 启动定位
        aMapLocationClient.startLocation()
    }

    /**
     * 添加 中心点图片
     */
    private fun setDragMarker() {
        val CurrentTargetLatlng = mAMap.cameraPosition.target
        val p = mAMap.projection.toScreenLocation(CurrentTargetLatlng)
        // The anchor of 0.5,0.5 centers the icon on the point. Positioning by pixels pins the
        // marker to the screen center while the map moves beneath it.
        screenMarker = mAMap.addMarker(MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_drag)))
        screenMarker?.setPositionByPixels(p.x, p.y)
    }

    /**
     * 输入提示回调
     */
    override fun onGetInputtips(p0: MutableList<Tip>?, p1: Int) {
        // Only code 1000 is handled. Any other code hides the list and leaves mList unchanged.
        if (p1 == 1000) {
            p0?.let {
                mList.clear()
                // In city-event mode only the first tip is used: the camera jumps there, and
                // reverse geocoding then fills in the labels.
                if (isSelect) {
                    if (it.size > 0 && null != it[0].point) {
                        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it[0].point.latitude, it[0].point.longitude), 15f))
                    }
                } else {
                    mBinding.showList = true
                    for (index in 0 until it.size) {
                        if (null == it[index].point) continue
                        // The second text joins district and address, e.g. district "A区" and
                        // address "B路" become "A区B路". Rows start unselected.
                        mList.add(SelectAoinameInfo(it[index].adcode, it[index].name,
                                it[index].district + it[index].address,
                                it[index].point.latitude,
                                it[index].point.longitude,
                                false
                        ))
                    }
                    Utils.setDataList(mAdapter, mList, mEmpty)
                }
            }
        } else {
            mBinding.showList = false
        }
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rcode: Int) {
        // A failed search clears the address so Save does not return the previous place. A result
        // without AOIs still refreshes city, address, adCode and coordinates.
        if (null == result || rcode != 1000 || null == result.regeocodeAddress) {
            mAddress = ""
            mBinding.address = mAddress
            return
        }
        result?.let {
            val address = it.regeocodeAddress
            val aoisList = address.aois
            mCity = it.regeocodeAddress.city
            mBinding.city = mCity
            mAddress = it.regeocodeAddress.formatAddress
            mBinding.address = mAddress
            mAdCode = address.adCode ?: ""
            mLatitude = it.regeocodeQuery.point.latitude
            mLongitude = it.regeocodeQuery.point.longitude
            if (null != aoisList && !aoisList.isEmpty()) {
                // Only the first AOI supplies the area name. City and formatted address come from
                // the whole regeocode address.
                val aoiItem = aoisList[0] as AoiItem
                mBinding.aoiName = aoiItem.aoiName
                XLog.d("aaaaaaaaaaaaaaaaaaaaa==$mCity//$mAddress//${aoisList[0].aoiName}")
            }
        }
    }

    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    /**
     * Stops and releases the location client so no fix callback reaches the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        aMapLocationClient.stopLocation()
        aMapLocationClient.onDestroy()
        if (null != mGeocodeSearch) {
            mGeocodeSearch = null
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }
}
