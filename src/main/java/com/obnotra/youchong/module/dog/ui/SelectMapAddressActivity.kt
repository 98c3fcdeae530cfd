/*
 * Lets the user pick an address on an AMap map and returns it to the caller. A location fix, a
 * search tip, or a tapped list item moves the camera. Every time the camera stops, a reverse
 * geocode at the map centre refreshes the city, adCode, area name and formatted address held in
 * the fields and the binding. Typed text and region selections from the EventBus both go through
 * Inputtips: results either fill the list or, after a region pick, only move the camera to the
 * first tip. The save button hands address, adCode and coordinates back. The MapView receives
 * every lifecycle call, and initMap must follow mapView.onCreate.
 */
package com.obnotra.youchong.module.dog.ui

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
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
import com.obnotra.youchong.common.util.setItemsData
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.MapSearchBinding
import com.obnotra.youchong.databinding.SelectAoinameBinding
import com.obnotra.youchong.module.dog.data.SelectAoinameInfo
import com.obnotra.youchong.module.dog.event.RegionSelection
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.widget.textChanges
import ezy.app.rx.EventBus
import ezy.app.rx.autoDisposeDefault
import ezy.assist.device.SoftInputUtil
import ezy.handy.extension.dp2px
import ezy.handy.extension.click
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration
import java.io.IOException
import java.io.InputStream

/**
 * The activity is its own listener for location fixes, reverse geocoding and input tips, so all
 * three asynchronous results land in its callbacks and write the same shared fields.
 */
class SelectMapAddressActivity : BaseBindingActivity<MapSearchBinding>(),
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener {

    private lateinit var aMap: AMap
    private lateinit var aMapLocationClient: AMapLocationClient
    /**
     * Written by onLocationChanged and by each successful reverse geocode of the map centre, so
     * save sends the coordinates of the address it sends.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var locationPending = false
    private lateinit var adapter: EndlessAdapter
    private lateinit var itemType: BindingType
    private var centerMarker: Marker? = null
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * Set only by a region selection and cleared by typed text. While true, tip results move the
     * camera instead of filling the list.
     */
    private var moveCameraToTip = false
    private val immersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Reused for every tip result and cleared before it is refilled.
     */
    private var aoiList: ArrayList<SelectAoinameInfo> = ArrayList()
    /**
     * Both stay empty until a location fix or a successful reverse geocode arrives, and a failed
     * one empties the address. Until then the save button does nothing.
     */
    private var adCode = ""
    private var address = ""
    private var emptyData = ListEmptyData()
    /**
     * Limits Inputtips queries to this city and is passed to the city picker. Filled by a location
     * fix, a reverse geocode or a region selection.
     */
    private var city = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        immersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)

        // The MapView has to be created before initMap reads mBinding.mapView.map below.
        mBinding.mapView.onCreate(savedInstanceState)

        itemType = BindingType.create(SelectAoinameInfo::class.java, R.layout.item_select_aoiname)
        adapter = EndlessAdapter(itemType, BindingTypes.emptyListBinding)
        mBinding.listView.layoutManager = LinearLayoutManager(this)
        mBinding.listView.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider)
                .margin(dp2px(17f))
                .build())
        mBinding.listView.adapter = adapter

        // The click does not write address fields itself. It moves the camera to the item, and the
        // camera-stop callback then reverse-geocodes that point and fills the fields.
        itemType.setOnItemClick { view, _, _ ->
            val selectedBinding = DataBindingUtil.getBinding<SelectAoinameBinding>(view!!)
            selectedBinding?.let {
                val selectedItem = it.info as SelectAoinameInfo
                aoiList.forEach { info -> info.isSelect = false }
                selectedItem.isSelect = true
                adapter.notifyDataSetChanged()
                mBinding.setShowClear(false)
                SoftInputUtil.hide(this)
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(selectedItem.lat, selectedItem.lont), 15f))
            }

        }
        initMap()
        //最上方定位按钮
        mBinding.locationButton.click {
            startLocationClient()
        }

        mBinding.saveText.click {
            // Saving needs both an address and an adCode, so taps before the first fix or geocode
            // are ignored.
            if (address.isNotEmpty() && adCode.isNotEmpty()) {
                val intent = Intent()
                intent.putExtra("selector_address", address)
                intent.putExtra("selector_adCode", adCode)
                // String concatenation turns the Double into text, so a latitude of 31.5 is sent
                // as "31.5".
                intent.putExtra("selector_latitude", "" + latitude)
                intent.putExtra("selector_longitude", "" + longitude)
                setResult(2, intent)
                finish()
            }
        }
        //最上方选择域
        mBinding.searchButton.click {
            // The picker is opened with fromType 2. That value comes back in RegionSelection and
            // is the one filtered for below.
            if (city.isNotEmpty()) {
                Router.of("select/city").extras {
                    put("city", city).put("fromType", 2)
                }.go(this)
            } else {
                toast("没获取到city信息")
            }
        }

        // Every text change starts a new Inputtips request. rxbinding also emits the current text
        // on subscribe, so an empty field just hides the clear control at start.
        mBinding.keywordEdit.textChanges().subscribe {
            searchTips(it.toString())
        }
        EventBus.eventsOf(RegionSelection::class.java).autoDisposeDefault(this).subscribe {
            // After a region pick, the area name is searched within the new city, and the first
            // tip only pans the map. The camera-stop geocode then sets the address fields.
            if (it.fromType == 2) {
                city = it.cityName
                moveCameraToTip = true
                val query = InputtipsQuery(it.areaName, city)
                val inputTips = Inputtips(this, query)
                inputTips.setInputtipsListener(this)
                inputTips.requestInputtipsAsyn()
            }
        }
    }

    /**
     * Empty text sends no request and only hides the clear control. Other text is queried within
     * the current city, and the answer arrives in onGetInputtips.
     */
    private fun searchTips(s: String) {
        if (s.isNotEmpty()) {
            moveCameraToTip = false
            val query = InputtipsQuery(s, city)
            val inputTips = Inputtips(this, query)
            inputTips.setInputtipsListener(this)
            inputTips.requestInputtipsAsyn()
        } else
            mBinding.setShowClear(false)
    }

    /**
     * Sets up the map, the location style, the location client and the listeners, then requests
     * the first fix. It has to run before any click can call startLocationClient, because that
     * uses aMapLocationClient.
     */
    private fun initMap() {
        mBinding.mapView.map.run {
            aMap = this
            this.isTrafficEnabled = true
            uiSettings.isCompassEnabled = false //关闭指南针
            uiSettings.logoPosition = 0
            uiSettings.isZoomControlsEnabled = false//隐藏zoomControl
            //设置定位
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.strokeColor(ContextCompat.getColor(this@SelectMapAddressActivity, R.color.transparent))
            myLocationStyle.radiusFillColor(ContextCompat.getColor(this@SelectMapAddressActivity, R.color.transparent))
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_arrow))
            aMap.myLocationStyle = myLocationStyle
            aMap.isMyLocationEnabled = true//显示我的位置
            // The style is assigned a second time with a location type set. showMyLocation is
            // changed afterwards on the same object.
            aMap.myLocationStyle = myLocationStyle.myLocationType(5)
            myLocationStyle.showMyLocation(true)
            setMapStyle(this@SelectMapAddressActivity)

            aMapLocationClient = AMapLocationClient(this@SelectMapAddressActivity)
            aMapLocationClient.setLocationListener(this@SelectMapAddressActivity)
            //声明AMapLocationClientOption对象
            val mLocationOption = AMapLocationClientOption()
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // Each startLocation call gives a single fix. isOnceLocationLatest asks for the most
            // recent one, and isNeedAddress makes city, adCode, aoiName and address available in
            // the result.
            mLocationOption.isOnceLocation = true
            mLocationOption.isOnceLocationLatest = true
            //设置定位间隔
            mLocationOption.interval = 3000L
            //设置网络请求超时时间
            mLocationOption.httpTimeOut = 20000
            //设置是否返回地址信息
            mLocationOption.isNeedAddress = true
            //给定位客户端对象设置定位参数
            aMapLocationClient.setLocationOption(mLocationOption)
            //添加中心点覆盖物
            aMap.setOnMapLoadedListener { addCenterMarker() }

            geocodeSearch = GeocodeSearch(this@SelectMapAddressActivity)
            geocodeSearch!!.setOnGeocodeSearchListener(this@SelectMapAddressActivity)
            //中心点坐标改变
            aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                // Fires after every finished camera move: drags, tip jumps, item clicks and the
                // location animation. So the displayed address always follows the map centre.
                override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                    cameraPosition?.let {
                    val target = it.target
                    regeocodeAt(target.latitude, target.longitude)
                }
                }

                override fun onCameraChange(p0: CameraPosition?) {

                }

            })

        }
        startLocationClient()
    }

    /**
     * Reads the whole asset into a byte array and applies it as custom style data. If opening or
     * reading fails, the options stay without style data but are still applied.
     */
    private fun setMapStyle(context: Context) {
        val options = CustomMapStyleOptions()
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open("style.data")
            val b = ByteArray(inputStream!!.available())
            inputStream.read(b)

            options.styleData = b
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        aMap.setCustomMapStyle(options)
    }

    /**
     * Uses a 500-metre search radius around the point. The result arrives asynchronously in
     * onRegeocodeSearched.
     */
    private fun regeocodeAt(lat: Double, lon: Double) {
        val latLonPoint = LatLonPoint(lat, lon)
        val query = RegeocodeQuery(latLonPoint, 500f, "autonavi")
        geocodeSearch?.getFromLocationAsyn(query)
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            // Only fixes with errorCode 0 are used. Failed fixes change nothing.
            if (aMapLocation.errorCode == 0) {
                // Zoom 15, tilt 30, bearing 0. When the animation ends, onCameraChangeFinish
                // geocodes the same point, and its result may overwrite the fields set here.
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(aMapLocation.latitude, aMapLocation.longitude), 15f, 30f, 0f)))
                locationPending = false
                //更新一下经纬度
                latitude = aMapLocation.latitude
                longitude = aMapLocation.longitude
                city = aMapLocation.city
                adCode = aMapLocation.adCode
                mBinding.setAddress(city)
                mBinding.setSubtitle(aMapLocation.aoiName)
                address = aMapLocation.address
                mBinding.setCity(address)
            }
        }
    }

    /**
     * Stopping first means a repeated tap begins a fresh request even if an earlier one is still
     * running.
     */
    private fun startLocationClient() {
        aMapLocationClient.stopLocation()
        aMapLocationClient.startLocation()
    }

    /**
     * The marker is pinned to the centre's pixel coordinates, not to a LatLng, so it stays at
     * screen centre while the map moves under it and marks the point that gets geocoded.
     */
    private fun addCenterMarker() {
        val position = aMap.cameraPosition.target
        val point = aMap.projection.toScreenLocation(position)
        val options = MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_drag))

        centerMarker = aMap.addMarker(options)
        centerMarker?.setPositionByPixels(point.x, point.y)
    }

    override fun onGetInputtips(tipList: MutableList<Tip>?, rCode: Int) {
        // Only success is handled as a result. Any other code hides the clear control and
        // leaves the list unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (tipList != null) {
                aoiList.clear()
                if (moveCameraToTip) {
                    // An empty tip list, or a first tip without a point, leaves the camera where it is.
                    if (tipList.size > 0 && tipList[0].point != null) {//移动地图到第一个提示的位置
                        val point = tipList[0].point
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(point.latitude, point.longitude), 15f))
                    }
                } else {
                    mBinding.setShowClear(true)
                    (0..tipList.size - 1)
                            .filter { tipList[it].point != null }
                            .mapTo(aoiList) {
                                SelectAoinameInfo(tipList[it].adcode, tipList[it].name, tipList[it].district + tipList[it].address, tipList[it].point.latitude, tipList[it].point.longitude, false)
                            }

                    // The shared emptyData is passed along with the rebuilt list.
                    setItemsData(adapter, aoiList, emptyData)
                }
            }
        } else {
            mBinding.setShowClear(false)
        }
    }

    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

    }

    /**
     * A failed search clears the address, so save does not return the previous place. Otherwise
     * city, adCode, address and the coordinates all follow the geocoded point, and the first AOI,
     * if any, gives the area name.
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        if (regeocodeResult == null || rCode != 1000) {
            address = ""
            mBinding.setCity(address)
            return
        }
        regeocodeResult.let {
            val regeocodeAddress = it.regeocodeAddress
            city = regeocodeAddress.city ?: ""
            mBinding.setAddress(city)
            adCode = regeocodeAddress.adCode ?: ""
            address = regeocodeAddress.formatAddress ?: ""
            mBinding.setCity(address)
            latitude = it.regeocodeQuery.point.latitude
            longitude = it.regeocodeQuery.point.longitude
            if (regeocodeAddress.aois != null && !regeocodeAddress.aois.isEmpty()) {
                val selectedAois = regeocodeAddress.aois[0]
                mBinding.setSubtitle(selectedAois.aoiName)
                com.elvishew.xlog.XLog.d("aaaaaaaaaaaaaaaaaaaaa==${city}//${address}//${regeocodeAddress.aois[0].aoiName}//${selectedAois.adCode}")
            }
        }
    }

    /**
     * The MapView does not follow the activity lifecycle on its own, so every lifecycle step is
     * passed to it by hand.
     */
    override fun onResume() {
        super.onResume()
        //在activity执行onResume时执行mapView.onResume (), 重新绘制加载地图
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView store its own state in the same bundle that onCreate later passes back
        // to mapView.onCreate.
        mBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Besides destroying the map, the location client is stopped and released.
        mBinding.mapView.onDestroy()
        aMapLocationClient.stopLocation()
        aMapLocationClient.onDestroy()
        geocodeSearch?.let { geocodeSearch = null }
    }

    override fun getLayoutId() = R.layout.activity_select_map_address
}
