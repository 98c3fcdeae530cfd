/*
 * Process-wide singleton ViewModel exposing the launch configuration as LiveData; fetchData posts
 * nothing, so observers receive no value.
 */
package com.obnotra.youchong.common.model

import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

object LauncherModel : ViewModel() {
    val launchConfig: MutableLiveData<LaunchConfig> = MutableLiveData()

    // Currently loads nothing.
    @SuppressLint("CheckResult")
    fun fetchData() {
    }
}
