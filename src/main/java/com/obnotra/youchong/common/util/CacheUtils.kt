package com.obnotra.youchong.common.util

import android.content.Context
import java.io.File

/**
 * Clears what the app keeps in its cache directories.
 */
object CacheUtils {

    /** Deletes everything under the internal and external cache directories (not the folders). */
    fun clearCache(context: Context) {
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach(File::deleteRecursively)
        }
    }
}
