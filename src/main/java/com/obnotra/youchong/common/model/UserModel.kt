package com.obnotra.youchong.common.model

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.obnotra.youchong.module.main.api.provideAccountService
import ezy.app.rx.a

object UserModel : ViewModel() {
    val user = MutableLiveData<AccountInfo>()

    fun refresh() {
        a.a(provideAccountService(ezy.app.a.a.a).getAccountInfo())
                .filter {
                    com.elvishew.xlog.XLog.i("aaaaaaaaaaago UserModel" + it.code)
                    it.code != 401
                }
                .subscribe {
                    // postValue allows delivery from a background thread.
                    user.postValue(it.data)
                }
    }
}
