/*
 * Handles a successful bind reply by casting it to Response, showing a short toast and posting
 * AccountBindEvent to EventBus subscribers; the response contents are not read.
 */
package com.obnotra.youchong.common.util

import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.module.mine.support.AccountBindEvent
import ezy.app.rx.EventBus
import ezy.app.ui.ArchActivity
import io.reactivex.functions.Consumer

internal class BindCallback(private val activity: ArchActivity) : Consumer<Any> {

    override fun accept(any: Any) {
        onBindSuccess(any as Response)
    }

    fun onBindSuccess(response: Response) {
        ToastUtil.showToast(activity, "绑定成功")
        EventBus.post(AccountBindEvent())
    }

}
