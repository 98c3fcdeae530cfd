package com.obnotra.youchong.trace

/**
 * Process-wide flag: set once the running walk has begun uploading its route, cleared when the walk
 * ends, so the next walk uploads its first moving fix again.
 */
object TraceUploadState {

    private var tracing = false

    @JvmStatic
    fun isTracing(): Boolean = tracing

    @JvmStatic
    fun setTracing(tracing: Boolean) {
        this.tracing = tracing
    }
}
