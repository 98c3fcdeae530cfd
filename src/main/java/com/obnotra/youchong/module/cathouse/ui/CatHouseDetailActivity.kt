/*
 * Shows one cat's details and lets the user phone the listed number. onCreate styles the status
 * bar, wires the call button and then requests the detail for the id from the launching intent.
 * The response is stored on the binding, which fills the layout, and the call button reads the
 * number from it later. A call goes through a confirm dialog and then a runtime CALL_PHONE
 * permission request.
 */
package com.obnotra.youchong.module.cathouse.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.DialogUtil
import com.obnotra.youchong.common.widget.PermissionRationale
import com.obnotra.youchong.common.widget.PermissionSettingDialog
import com.obnotra.youchong.databinding.CatHouseDetailBinding
import com.obnotra.youchong.module.cathouse.api.createCatHouseApi
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import ezy.app.rx.autoDispose
import ezy.app.session.ApiFactory
import ezy.assist.call.CallIntents
import ezy.handy.extension.click

class CatHouseDetailActivity() : BaseBindingActivity<CatHouseDetailBinding>() {
    override fun getLayoutId() = R.layout.activity_cathouse_detail

    /**
     * A missing extra becomes an empty id, and that empty id is still sent to the detail request.
     */
    private val mCatId: String by lazy{
        intent.getStringExtra("catId")?:""
    }

    private val mImmersionBar:ImmersionBar by lazy{
        ImmersionBar.with(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dark icons stay readable over the transparent bar, and titleBar keeps the toolbar from
        // sitting under the status bar.
        mImmersionBar.transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBar(mBinding.toolbar).init()

        initTelButton()
        loadDetail()
    }

    private fun initTelButton() {
        findViewById<View>(R.id.btn_tel)!!.click click@{
            val info = mBinding.info
            // Taps before the detail has loaded, or when there is no number, do nothing.
            if (null == info || info.telNum.isEmpty()){
                return@click
            }

            DialogUtil.showTwoLineDialog(this, "确定拨打电话?", info.telNum, "", object :
                DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    // The permission request starts only after the user confirms the dialog; once
                    // it is granted, the app dials the telNum captured at tap time.
                    AndPermission.with(this@CatHouseDetailActivity).runtime().permission("android.permission.CALL_PHONE")
                        .rationale(PermissionRationale())
                        .onGranted(object : Action<List<String>> {
                            override fun onAction(permissions: List<String>) {
                                startActivity(CallIntents.makeCallIntent(info.telNum))
                            }
                        }).onDenied(object : Action<List<String>> {
                            override fun onAction(permissions: List<String>) {
                                XLog.d("onDenied")
                                // If the user chose never to be asked again, the system prompt
                                // cannot reappear, so a dialog pointing to the app settings is
                                // shown instead.
                                if (AndPermission.hasAlwaysDeniedPermission(this@CatHouseDetailActivity, permissions)) {
                                    PermissionSettingDialog (this@CatHouseDetailActivity).showSettingDialog(permissions)
                                }
                            }
                        }).start()
                }
            })
        }
    }

    private fun loadDetail() {
        // autoDispose ties the request to this activity, so a response that arrives after the
        // screen is gone is not delivered.
        ApiFactory.createCatHouseApi().getCatDetail(mCatId)
            .autoDispose(this)
            .subscribe { result ->
                mBinding.info = result.data
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the status bar helper that was created lazily in onCreate.
        mImmersionBar.destroy()
    }
}
