package com.obnotra.youchong.common.util

import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.adapter.MultiTypeAdapter

/**
 * List-filling helpers the screens call by this name; the work is done by ViewHelper.
 */
object Utils {

    /** One page of items: a refresh replaces the list, otherwise they are appended. */
    @JvmStatic
    fun setDataList(adapter: EndlessAdapter, items: List<*>, isRefresh: Boolean, hasMore: Boolean, emptyData: Any?) =
            ViewHelper.setListData(adapter, items, isRefresh, hasMore, emptyData)

    /** The whole list at once, or the empty placeholder when there are no items. */
    @JvmStatic
    fun setDataList(adapter: MultiTypeAdapter, items: List<*>, emptyData: Any?) =
            ViewHelper.setItemsData(adapter, items, emptyData)
}

/** Replaces the adapter's items; an empty list shows [emptyData] instead. */
fun setItemsData(adapter: MultiTypeAdapter, items: List<*>, emptyData: Any?) = ViewHelper.setItemsData(adapter, items, emptyData)
