/*
 * Holds a city code and name; target returns the name for BaseIndexPinyinBean indexing.
 */
package com.obnotra.youchong.module.dog.data

import com.obnotra.youchong.common.widget.indexbar.BaseIndexPinyinBean

data class CityBean(val code: String, val name: String) : BaseIndexPinyinBean() {

    override val target: String
        get() = name
}
