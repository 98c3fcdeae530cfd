package com.obnotra.youchong

import android.content.Context

/**
 * Holds the application context for code that has no Context of its own; the Application sets
 * it before any screen opens.
 */
object AppContextHolder {

    lateinit var context: Context

    private var uploading = false

    /** Whether a walk record upload is under way. */
    fun isUploading(): Boolean = uploading

    fun setUploading(uploading: Boolean) {
        this.uploading = uploading
    }
}
