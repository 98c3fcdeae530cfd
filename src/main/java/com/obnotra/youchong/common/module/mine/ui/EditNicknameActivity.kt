/*
 * Lets the user change their nickname. Tapping save trims and checks the input, sends it through
 * the user API, and on a response hides the keyboard, shows the server's message, returns
 * RESULT_OK and closes. The caller only learns that the change succeeded, not the new name.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.databinding.ActivitySetNicknameBinding
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.assist.device.SoftInputUtil
import ezy.handy.extension.click
import ezy.handy.extension.toast

class EditNicknameActivity : BaseBindingActivity<ActivitySetNicknameBinding>() {

    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    override fun getLayoutId() = R.layout.activity_set_nickname

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        mBinding.btnSave.click {
            // Trimming makes input that is only whitespace count as empty.
            val tempName = mBinding.fldNickname.text.toString().trim();
            // If the name is empty, a toast is shown and the handler returns without making a
            // network call.
            if (tempName.isEmpty()){
                toast("昵称不能为空")
                return@click
            }
            API.user().userEditNickname(tempName)
                    .lifecycle(this)
                    .subscribe { info ->
                        SoftInputUtil.hide(this)
                        toast(info.message)
                        // The result intent is empty, so a caller that needs the new nickname must
                        // reload it itself.
                        val i = Intent()
                        setResult(Activity.RESULT_OK, i)
                        finish()
                    }
        }
    }
}
