package com.obnotra.youchong.module.dog.ui

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.common.module.mine.ui.MessageActivity
import com.obnotra.youchong.databinding.MineBinding

/**
 * The "mine" tab: the account's header (avatar, nickname, certified-walker badge) and the entries
 * to its other screens, which open through the routes the layout binds to them.
 */
class MineFragment : BaseBindingFragment<MineBinding>() {

    override fun getLayoutId() = R.layout.fragment_mine

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A main tab: nothing to go back to, so its title bar shows no back arrow.
        mBinding.titleBar.navigationIcon = null
        // The walk-for-me orders entry shows only where the launch config offers that service.
        mBinding.setShowOrder(Setting.launchConfig.isReplaceWalkdog)
        UserModel.user.observe(this, Observer { user ->
            mBinding.setAccountInfo(user)
            mBinding.setVip(user?.isAuthDoger == true)
            mBinding.refreshLayout.finishRefresh()
        })
        mBinding.refreshLayout.setOnRefreshListener { UserModel.refresh() }
        mBinding.headerContainer.setOnClickListener { startActivity(Intent(context, MessageActivity::class.java)) }
    }

    // Each time the home screen comes back (from the profile, for one), the header is fetched again.
    override fun onResume() {
        super.onResume()
        UserModel.refresh()
    }
}
