/*
 * Pairs an amount string and replaceId with a list of PayConfig entries.
 */
package com.obnotra.youchong.module.dog.data

import com.obnotra.youchong.common.module.dog.data.PayConfig

data class PublishInfo(
    val amount:String,
    val replaceId:String,
    val methods: List<PayConfig>
)
