/*
 * Holds city choices as two mutable lists: a hot list and a full list.
 */
package com.obnotra.youchong.module.dog.data

data class SelectCityInfo(
    val hot: MutableList<CityBean>,
    val city: MutableList<CityBean>
)
