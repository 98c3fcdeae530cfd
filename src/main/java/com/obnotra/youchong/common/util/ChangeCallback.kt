/*
 * Mirrors BindCallback for a changed account: it casts the reply to Response, shows a short toast
 * and posts the same AccountBindEvent, so subscribers handle bind and change alike.
 */
package com.obnotra.youchong.common.util

import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.module.mine.support.AccountBindEvent
import ezy.app.rx.EventBus
import ezy.app.ui.ArchActivity
import io.reactivex.functions.Consumer

internal class ChangeCallback(private val activity: ArchActivity) : Consumer<Any> {

    override fun accept(any: Any) {
        onChangeSuccess(any as Response)
    }

    fun onChangeSuccess(response: Response) {
        ToastUtil.showToast(activity, "更换成功")
        EventBus.post(AccountBindEvent())
    }

}
