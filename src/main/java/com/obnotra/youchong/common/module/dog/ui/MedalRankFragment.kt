/*
 * Shows one medal rank list in a three-column grid and reloads it on pull to refresh.
 * onViewCreated builds the adapter and the list, and then getData requests the list for this
 * page's type. It hands the items to Utils.setDataList, with mEmptyData for the empty case. Pull
 * to refresh calls getData again, and the refresh indicator is stopped when the request completes.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.GridItemDecoration
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.FragmentMedalRankBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.argument.ArgumentInt
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.holder.ItemHolderProvider

class MedalRankFragment : BaseBindingFragment<FragmentMedalRankBinding>(), OnRefreshListener {
    private lateinit var mAdapter: EndlessAdapter
    /**
     * Read from the fragment arguments under TAB_TYPE, the same key that newInstance writes.
     */
    private var mType by ArgumentInt(1, TAB_TYPE)
    private var mEmptyData = ListEmptyData()
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val providers = arrayOf<ItemHolderProvider>(ItemTypes.ITEM_MEDAL_RANK, ItemTypes.EMPTY)
        mAdapter = EndlessAdapter(*providers)
        mBinding.refresh.setOnRefreshListener(this)
        mBinding.list.run {
            layoutManager = GridLayoutManager(this@MedalRankFragment.context, 3)
            // The 16dp spacing is converted to pixels for the current density, and the column
            // count matches the layout manager's three columns.
            addItemDecoration(GridItemDecoration(view.context.dp2px(16f), 3))
            adapter = mAdapter
        }
        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    private fun getData() {
        API.walkDog().walkdogHonour(mType, "")
            .lifecycle()
            .doOnTerminate { mBinding.refresh.finishRefresh() }
            .subscribe({
                Utils.setDataList(mAdapter, it.data.items, mEmptyData)
                // No further pages are requested, so the load-more footer is hidden after each
                // load.
                mAdapter.isLoadMoreVisible = false
            }, { it.printStackTrace() })
    }

    override val layoutId: Int
        get() = R.layout.fragment_medal_rank

    companion object {
        private const val TAB_TYPE = "tab_type"

        /**
         * The type is stored in the arguments Bundle rather than a field, so it survives when the
         * system recreates the fragment.
         */
        internal fun newInstance(type: Int): MedalRankFragment {
            val fragment = MedalRankFragment()
            val bundle = Bundle()
            bundle.putInt(TAB_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
