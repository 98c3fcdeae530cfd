/*
 * Singleton ViewModel holding the current user: refresh requests user info through
 * observeOnMainSafely and posts the response data into user.
 */
package com.obnotra.youchong.common.model

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.obnotra.youchong.module.main.api.provideAccountService
import ezy.app.rx.observeOnMainSafely
import ezy.app.session.ApiFactory

object UserModel : ViewModel() {
    val user = MutableLiveData<AccountInfo>()

    fun refresh() {
        ApiFactory.provideAccountService().getUserInfo().observeOnMainSafely()
                .filter {
                    com.elvishew.xlog.XLog.i("aaaaaaaaaaago UserModel" + it.code)
                    // Responses with code 401 are dropped, so user keeps its previous value.
                    it.code != 401
                }
                .subscribe {
                    user.postValue(it.data)
                }
    }
}
