package com.obnotra.youchong.common.util

import ezy.app.data.DataPage
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.adapter.MultiTypeAdapter

/**
 * Puts list replies into adapters; an empty list shows the empty row (when one is given) instead.
 */
object Utils {

    /** Replaces all items; null counts as an empty list. */
    @JvmStatic
    @JvmOverloads
    fun setDataList(adapter: MultiTypeAdapter, items: List<*>?, empty: Any? = null) {
        adapter.setItems(items.orEmpty())
        if (adapter.items.isEmpty() && empty != null) adapter.items.add(empty)
        adapter.notifyDataSetChanged()
    }

    /** A refresh replaces the items, a later page appends; the footer ends on the last page. */
    @JvmStatic
    fun setDataPage(adapter: EndlessAdapter, data: DataPage<*>, refresh: Boolean, empty: Any?) {
        if (refresh) adapter.setItems(data.items) else adapter.items.addAll(data.items)
        val none = adapter.items.isEmpty()
        if (none && empty != null) adapter.items.add(empty)
        adapter.isLoadMoreVisible = !none
        if (data.hasMore) adapter.setLoadMoreStatus(EndlessAdapter.STATUS_NORMAL) else adapter.showEnded()
        adapter.notifyDataSetChanged()
    }
}
