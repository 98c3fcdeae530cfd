package com.obnotra.youchong.common.module.dog.event

/**
 * 地址选择
 */
class SelectCityAreaBeanEvent(val cityName: String, val areaName: String, val cityCode: String, val areaCode: String, val fromType: Int)
