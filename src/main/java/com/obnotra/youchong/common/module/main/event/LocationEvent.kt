/*
 * Holds one location result: ad code, city, area, longitude, latitude.
 */
package com.obnotra.youchong.common.module.main.event

class LocationEvent(
    var mAdCode: String,
    var city: String,
    var area: String,
    var mLongitude: Double,
    var mLatitude: Double
)
