/*
 * Holds a chosen city and area, each by name and code, plus fromType.
 */
package com.obnotra.youchong.module.dog.event

class RegionSelection(val cityName: String, val areaName: String, val cityCode: String, val areaCode: String, val fromType: Int)
