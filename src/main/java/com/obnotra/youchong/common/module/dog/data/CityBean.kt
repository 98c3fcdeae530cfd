/*
 * City record holding a code and a name, usable as a BaseIndexPinyinBean.
 */
package com.obnotra.youchong.common.module.dog.data

import com.obnotra.youchong.common.widget.indexbar.BaseIndexPinyinBean

data class CityBean(
    val code: String,
    val name: String
) : BaseIndexPinyinBean() {
    /**
     * Gives name as the target string.
     */
    override fun getTarget(): String {
        return name
    }
}
