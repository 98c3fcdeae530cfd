/*
 * Wraps a single Float price in an immutable data class.
 */
package com.obnotra.youchong.module.dog.data

data class PrePublishDataInfo(
    val price:Float
)
