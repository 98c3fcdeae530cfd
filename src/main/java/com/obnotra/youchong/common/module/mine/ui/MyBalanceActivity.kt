/*
 * Shows the user's wallet balance by fetching it and binding the response's data to the layout's
 * info variable. The single fetch in getData runs when the screen is created, on every
 * pull-to-refresh, and again when the cash-out screen opened from the extract button comes back
 * with RESULT_OK. Each fetch stops the refresh animation once the request completes.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.content.Intent
import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.databinding.ActivityMyBalanceBinding
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.click
import ezy.router.Router

class MyBalanceActivity : BaseBindingActivity<ActivityMyBalanceBinding>(), OnRefreshListener {

    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .init()
        // Adjusts the toolbar for the status bar once the immersive setup above has been applied.
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        mBinding.refresh.setOnRefreshListener(this)
        initListener()

        getData()
    }

    private fun initListener() {
        mBinding.btnExtract.click {
            // Request code 169 must match the branch in onActivityResult, or the balance will not
            // reload after cash-out.
            Router.of("cash/out").requestCode(169).go(this)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    private fun getData() {
        // finishRefresh goes through runOnUiThread so the refresh view is touched on the main
        // thread, whatever thread completes the stream. doOnComplete fires only on normal
        // completion.
        API.mine().walletBalance()
                .doOnComplete { runOnUiThread { mBinding.refresh.finishRefresh() } }
                .lifecycle(this)
                .subscribe { result ->
                    mBinding.info = result.data
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or non-OK result leaves the shown balance unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            169 -> getData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_balance
    }

}
