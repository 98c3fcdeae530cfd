/*
 * Shows another user's profile with a horizontal list of their dogs. onCreate sets up the status
 * bar, builds the EndlessAdapter and attaches it to the RecyclerView, then loadUserInfo fetches
 * the user by the "userId" extra. One response fills both the binding's userInfo and the dog list.
 * The adapter must exist before the request is subscribed, because the callback writes into it.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.UserInfoBinding
import com.obnotra.youchong.module.dog.api.provideApi
import com.gyf.barlibrary.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import ezy.app.rx.autoDisposeDefault
import ezy.app.session.ApiFactory
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

class OtherUserPagerActivity : BaseBindingActivity<UserInfoBinding>() {

    private val immersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Falls back to an empty string when the extra is missing, and that value is sent to
     * userOtherInfo as it is.
     */
    private val userId: String by lazy { intent.getStringExtra("userId") ?: "" }

    private lateinit var adapter: EndlessAdapter

    override fun getLayoutId(): Int = R.layout.activity_other_user_pager
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        immersionBar.keyboardEnable(true).statusBarDarkFont(false).init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)

        adapter = EndlessAdapter(BindingTypes.otherUserPagerBinding, BindingTypes.emptyListBinding)
        with(mBinding.list) {
            layoutManager = LinearLayoutManager(this@OtherUserPagerActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(VerticalDividerItemDecoration.Builder(this@OtherUserPagerActivity).drawable(R.drawable.divider_vertical_10dp).build())
            // Qualified with the activity because inside with() a bare adapter names the
            // RecyclerView's own property.
            adapter = this@OtherUserPagerActivity.adapter
        }

        loadUserInfo()
        placeholder()
    }

    private fun loadUserInfo() {

        val request = ApiFactory.provideApi.getUserOtherInfo(userId)
                .filter(MyFilter.filter)

        request.autoDisposeDefault(this).subscribe { result ->
            mBinding.setUserInfo(result.data)
            ViewHelper.setItemsData(adapter, result.data.dogs, null)
            // Hidden because this screen never requests a further page.
            adapter.setLoadMoreVisible(false)
        }
    }

    private fun placeholder() {
    }
}
