/*
 * Pairs an amount and a replaceId String with a list of PayConfig options.
 */
package com.obnotra.youchong.common.module.dog.data

data class PublishInfo (
    val amount: String,
    val replaceId: String,
    val methods: List<PayConfig>,
)
