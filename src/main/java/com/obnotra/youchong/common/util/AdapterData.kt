@file:JvmName("AdapterData")

package com.obnotra.youchong.common.util

import ezy.app.data.DataPage
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.adapter.MultiTypeAdapter

/** Puts one page of a reply into the adapter (see [ViewHelper.setPageData]). */
fun EndlessAdapter.set(data: DataPage<*>, refresh: Boolean, empty: Any?) = ViewHelper.setPageData(this, data, refresh, empty)

/** Replaces the adapter's items (see [ViewHelper.setItemsData]). */
fun setItemsData(adapter: MultiTypeAdapter, items: List<*>?, empty: Any?) = ViewHelper.setItemsData(adapter, items, empty)

/** Replaces the adapter's items; an empty list shows [empty] alone (nothing when it is null). */
@JvmName("setItemsDataOn")
fun MultiTypeAdapter.setItemsData(items: List<*>?, empty: Any?) {
    setItems(items ?: emptyList<Any>())
    if (getItems().isEmpty() && empty != null) getItems().add(empty)
    notifyDataSetChanged()
}
