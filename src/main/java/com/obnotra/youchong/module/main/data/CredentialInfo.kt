/*
 * Wraps a single credential string, with equality and copy by value.
 */
package com.obnotra.youchong.module.main.data

data class CredentialInfo(
    val credential: String
)
