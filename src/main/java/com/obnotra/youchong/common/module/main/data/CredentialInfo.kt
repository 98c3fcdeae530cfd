/*
 * Wraps one non-null credential string, and data-class equality compares only that value.
 */
package com.obnotra.youchong.common.module.main.data

data class CredentialInfo(val credential: String)
