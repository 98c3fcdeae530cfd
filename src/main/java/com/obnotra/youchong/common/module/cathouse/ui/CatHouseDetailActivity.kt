/*
 * Shows the detail of one cat house listing and lets the user call its phone number. onCreate
 * styles the status bar, wires the call button, then fetches the record by the id passed in the
 * intent. The fetched record is stored in the binding's info variable, and the call button reads
 * its number from there. A call goes through a confirm dialog, then the CALL_PHONE runtime
 * permission; if that permission is always denied, the settings page is opened instead.
 */
package com.obnotra.youchong.common.module.cathouse.ui

import android.content.DialogInterface
import android.os.Bundle

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.cathouse.api.catHouse
import com.obnotra.youchong.common.util.DialogTool
import com.obnotra.youchong.common.widget.DefaultPermissionSetting
import com.obnotra.youchong.common.widget.DefaultRationale
import com.obnotra.youchong.databinding.ActivityCathouseDetailBinding
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.yanzhenjie.permission.AndPermission

import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.assist.app.Intents
import ezy.handy.extension.click

class CatHouseDetailActivity : BaseBindingActivity<ActivityCathouseDetailBinding>() {

    private val mCatId: String by lazy {
        // A missing extra becomes an empty id, which is still passed to the detail request.
        intent.getStringExtra("catId") ?: ""
    }
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cathouse_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // titleBar uses mBinding.toolbar, so the binding has to exist before this call.
        mImmersionBar
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBar(mBinding.toolbar).init()

        initListener()
        getData()
    }

    private fun initListener() {
        mBinding.btnTel.click {
            // Info stays null until getData delivers a result, so taps made before then do
            // nothing.
            val info = mBinding.info ?: return@click
            // An empty number shows no dialog at all.
            if (info.telNum.isNotEmpty()) {
                DialogTool.showConfirm(this, "确定拨打电话?", info.telNum, "",
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        AndPermission.with(this)
                            .runtime()
                            .permission("android.permission.CALL_PHONE")
                            .rationale(DefaultRationale())
                            .onGranted {
                                // Reached only after the user confirmed the dialog and the
                                // permission was granted.
                                startActivity(Intents.call(info.telNum))
                            }
                            .onDenied {
                                XLog.d("onDenied")
                                // 用户否勾选了不再提示并且拒绝了权限。
                                if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                                    // 打开权限设置页。
                                    val defaultPermissionSetting = DefaultPermissionSetting(this)
                                    defaultPermissionSetting.showSetting(it)
                                }
                            }
                            .start()
                })
            }
        }
    }

    private fun getData() {
        // lifecycle ties the request to this activity, and each result replaces the whole info
        // record.
        API.catHouse().cathouseCatDetail(mCatId)
            .lifecycle(this)
            .subscribe { result ->
                mBinding.info = result.data
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bar was created lazily in onCreate, so this call releases that same instance.
        mImmersionBar.destroy()
    }
}
