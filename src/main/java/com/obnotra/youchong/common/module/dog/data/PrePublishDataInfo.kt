/*
 * Single-field immutable wrapper that carries a price as a Float.
 */
package com.obnotra.youchong.common.module.dog.data

data class PrePublishDataInfo (
    val price: Float,
)
