package com.obnotra.youchong.common.widget.indexbar

/**
 * An entry of a list that the index bar sorts and groups by the pinyin of its [target].
 */
abstract class BaseIndexPinyinBean {

    /** The text the entry is sorted and grouped by. */
    abstract val target: String
}
