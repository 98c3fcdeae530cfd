package com.obnotra.youchong.module.main.location

/**
 * 基础区域定位信息
 */
class AreaLocation(
    val mAdCode: String,//区域ID
    val city: String,
    val area: String,
    val mLongitude: Double,
    val mLatitude: Double,
)
