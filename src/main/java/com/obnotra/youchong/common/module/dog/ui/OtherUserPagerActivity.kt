/*
 * Shows another user's profile: onCreate sets up the status bar and toolbar, then builds a
 * horizontal list backed by an EndlessAdapter, and finally makes one request for the user whose id
 * came in the intent. The response fills the binding's info variable and the list's dog items. The
 * load-more footer is hidden after the data is set, so the list never offers paging.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityOtherUserPagerBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

class OtherUserPagerActivity : BaseBindingActivity<ActivityOtherUserPagerBinding>() {

    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * A missing "userId" extra becomes an empty string, which is still passed to userOtherInfo.
     */
    private val mUserId by lazy { intent.getStringExtra("userId") ?: "" }

    private lateinit var mAdapter: EndlessAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(false).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        // The adapter must be assigned before getData runs, because the subscriber writes into
        // mAdapter.
        mAdapter = EndlessAdapter(ItemTypes.ITEM_OTHER_USER_PAGER, ItemTypes.EMPTY)
        // Items scroll horizontally, so the divider below is a vertical line between neighbouring
        // items.
        mBinding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.list.addItemDecoration(
                VerticalDividerItemDecoration.Builder(this).drawable(R.drawable.divider_vertical_10dp)
                        .build()
        )
        mBinding.list.adapter = mAdapter
        getData()
        initListener()
    }

    private fun getData() {
        // The request runs once for each onCreate, and only results that pass MyFilter.filter
        // reach the subscriber.
        API.walkDog().userOtherInfo(mUserId).filter(MyFilter.filter).lifecycle(this)
                .subscribe { result ->
                    mBinding.info = result.data
                    // The whole dog list from this one response replaces the adapter's contents.
                    Utils.setDataList(mAdapter, result.data.dogs, null)
                    // Hidden after setDataList so that no load-more row follows the single page.
                    mAdapter.setLoadMoreVisible(false)
                }
    }

    private fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_other_user_pager
    }

}
