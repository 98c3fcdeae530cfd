package com.obnotra.youchong.common.util

import android.content.Context
import ezy.ui.widget.recyclerview.adapter.MultiTypeAdapter
import java.io.File

/**
 * List filling and file helpers shared by the screens.
 */
object Utils {

    /** Shows [items] in [adapter]; an empty list shows [emptyData] instead (when given). */
    @JvmStatic
    fun setDataList(adapter: MultiTypeAdapter, items: List<Any>?, emptyData: Any?) {
        adapter.setItems(items)
        if (adapter.items.isEmpty() && emptyData != null) adapter.items.add(emptyData)
        adapter.notifyDataSetChanged()
    }

    /** A folder for temporary files (cropped photos, shared images), created when missing. */
    @JvmStatic
    fun getTempDir(context: Context): File = File(context.externalCacheDir ?: context.cacheDir, "temp").apply { mkdirs() }
}
