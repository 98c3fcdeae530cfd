package com.obnotra.youchong.common.util

import ezy.app.data.DataPage
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.adapter.MultiTypeAdapter

/** Replaces the adapter's items; an empty list shows [emptyData] alone (nothing when it is null). */
fun MultiTypeAdapter.setItemsData(items: List<*>?, emptyData: Any?) {
    setItems(items ?: emptyList<Any>())
    if (getItems().isEmpty() && emptyData != null) getItems().add(emptyData)
    notifyDataSetChanged()
}

@JvmName("setItemsDataOf")
fun setItemsData(adapter: MultiTypeAdapter, items: List<*>?, emptyData: Any?) = adapter.setItemsData(items, emptyData)

/** A refresh replaces the items, a later page appends; see ViewHelper.setPageData. */
fun EndlessAdapter.setPageData(page: DataPage<*>, refresh: Boolean, emptyData: Any?) =
        ViewHelper.setListData(this, page.items, refresh, page.hasMore, emptyData)

@JvmName("setPageDataOf")
fun setPageData(adapter: EndlessAdapter, page: DataPage<*>, refresh: Boolean, emptyData: Any?) = adapter.setPageData(page, refresh, emptyData)
