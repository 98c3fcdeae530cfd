/*
 * Turns each entry's target into uppercase toneless pinyin with pinyin4j, takes a one-letter tag
 * from it, and orders entries and tags alike with "#" after every letter. sortSourceDatas runs the
 * steps in the order they need: convert before fillInexTag, since the tag reads the pinyin. It
 * sorts only when the list is mutable.
 */
package com.obnotra.youchong.common.widget.indexbar

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

/**
 * Fills in each entry's pinyin and tag, sorts entries by pinyin ("#" last) and lists the tags.
 */
class IndexBarDataHelper : IIndexBarDataHelper {

    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    override fun convert(data: List<BaseIndexPinyinBean>): IIndexBarDataHelper {
        for (bean in data) {
            // A character pinyin4j returns no reading for stays itself, uppercased, so "a" still
            // tags as A while a digit tags as "#". A character with several readings takes the
            // first.
            bean.baseIndexPinyin = bean.target.map { c ->
                PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c.uppercaseChar().toString()
            }.joinToString("")
        }
        return this
    }

    override fun fillInexTag(sourceDatas: List<BaseIndexPinyinBean>): IIndexBarDataHelper {
        for (bean in sourceDatas) {
            val first = bean.baseIndexPinyin.firstOrNull()
            bean.baseIndexTag = if (first != null && first in 'A'..'Z') first.toString() else "#"
        }
        return this
    }

    override fun getSortedIndexDatas(sourceDatas: List<BaseIndexPinyinBean>, indexDatas: MutableList<String>): IIndexBarDataHelper {
        indexDatas.clear()
        sourceDatas.map { it.baseIndexTag }.distinct().sortedWith(tagOrder).forEach { indexDatas.add(it) }
        return this
    }

    override fun sortSourceDatas(sourceDatas: List<BaseIndexPinyinBean>): IIndexBarDataHelper {
        convert(sourceDatas)
        fillInexTag(sourceDatas)
        if (sourceDatas is MutableList) {
            // Ties on the tag fall back to the whole pinyin, so entries under A are in
            // alphabetical order of their readings.
            sourceDatas.sortWith(compareBy<BaseIndexPinyinBean, String>(tagOrder) { it.baseIndexTag }.thenBy { it.baseIndexPinyin })
        }
        return this
    }

    /**
     * "#" compares greater than any letter and otherwise plain string order applies, so A, #, C
     * sorts to A, C, #.
     */
    private val tagOrder = Comparator<String> { a, b -> if (a == b) 0 else if (a == "#") 1 else if (b == "#") -1 else a.compareTo(b) }
}
