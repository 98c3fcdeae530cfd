package com.obnotra.youchong.module.dog.data

import com.obnotra.youchong.common.widget.indexbar.IndexBarItem

data class CityBean(val code: String, val name: String) : IndexBarItem() {

    /**
     * The index bar groups and sorts cities by name.
     */
    override val target: String
        get() = name
}
