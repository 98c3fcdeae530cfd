/*
 * Carries a single Boolean result flag for a payment outcome.
 */
package com.obnotra.youchong.common.module.mine.data

data class PayResultInfo(
    val result:Boolean
)
