/*
 * Holds a breed code and name; target returns name for the pinyin index base.
 */
package com.obnotra.youchong.module.dog.data

import com.obnotra.youchong.common.widget.indexbar.BaseIndexPinyinBean

/**
 * 狗品种
 */
data class BreedBean(val code: String, val name: String) : BaseIndexPinyinBean() {
    override val target: String
        get() = name
}
