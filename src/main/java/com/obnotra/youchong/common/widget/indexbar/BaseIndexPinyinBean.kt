package com.obnotra.youchong.common.widget.indexbar

/**
 * An entry of a list that the index bar sorts and groups by the pinyin of its [target].
 */
abstract class BaseIndexPinyinBean : ISuspensionInterface {

    /** The text the entry is sorted and grouped by. */
    abstract val target: String

    /** Pinyin of [target], filled by the index bar's data helper. */
    var baseIndexPinyin: String = ""

    /** Upper-case initial of the pinyin, or "#" when it is no letter. */
    var baseIndexTag: String = ""

    override fun getSuspensionTag(): String = baseIndexTag

    override fun isShowSuspension(): Boolean = true
}
