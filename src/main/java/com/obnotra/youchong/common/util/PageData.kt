package com.obnotra.youchong.common.util

import ezy.app.data.DataPage
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

/**
 * Fills [adapter] with one page of [data]: replaces its items when [reset], else appends; an empty
 * list shows [emptyData] instead, and the load-more row follows the page's hasMore.
 */
fun setPageData(adapter: EndlessAdapter, data: DataPage<*>, reset: Boolean, emptyData: Any) =
        ViewHelper.setPageData(adapter, data, reset, emptyData)
