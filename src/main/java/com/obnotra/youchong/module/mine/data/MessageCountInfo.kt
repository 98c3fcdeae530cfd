/*
 * Wraps one integer count as the data class's only property.
 */
package com.obnotra.youchong.module.mine.data

data class MessageCountInfo(val count: Int)
