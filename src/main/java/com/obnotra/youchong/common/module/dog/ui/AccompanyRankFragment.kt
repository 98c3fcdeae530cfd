/*
 * Shows a paged ranking list with a header for one dog and one tab type, both read back from the
 * arguments that newInstance stores. Pull-to-refresh and end-of-list loading both go through
 * getData, which keeps a page cursor in mNext. A refresh clears the cursor and starts again from
 * the first page. A load-more sends the cursor from the last response. Each response updates the
 * header, saves the next cursor and passes the items to Utils.setDataList along with whether this
 * was a refresh and whether more pages exist.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.FragmentAccompanyRankBinding
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.argument.ArgumentInt
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class AccompanyRankFragment : BaseBindingFragment<FragmentAccompanyRankBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mAdapter: EndlessAdapter
    private val mEmpty = ListEmptyData()
    private var mType by ArgumentInt(1, TAB_TYPE)
    private var mNext = ""
    /**
     * Read lazily on first use. The arguments must already be set, as newInstance does, or the !!
     * throws. A missing key gives "".
     */
    private val mDogId: String by lazy {
        arguments!!.getString(DOGID, "") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.fragment_accompany_rank

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.refresh.setOnRefreshListener(this)
        mAdapter = EndlessAdapter(ItemTypes.ACCOMPANY_RANK)
        mBinding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).drawable(R.drawable.divider).margin(view.context.dp2px(17f)).build())
        mBinding.list.adapter = mAdapter;
        mAdapter.setOnLoadMoreListener(object : EndlessAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                getData(false)
            }
        })
        // The first load reuses the refresh path, so it starts from an empty cursor.
        onRefresh()
    }

    override fun onRefresh() {
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {
        // For example, a refresh sends "", while a load-more after a response whose next was "abc"
        // sends "abc".
        mNext = if (isRefresh) "" else mNext
        // The dog id is passed along with the cursor and the tab type, so each tab of each dog is
        // ranked separately.
        API.walkDog().walkdogRank(mNext, mType, mDogId).doOnTerminate {
            // Completion or failure may arrive off the main thread, so the refresh indicator is cleared on
            // the UI thread.
            activity!!.runOnUiThread {
                mBinding.refresh.isRefreshing = false
            }
        }.lifecycle(this).subscribe {
            // The header is rebound from every page, load-more pages included.
            mBinding.setInfo(it.data.info)
            // The cursor is updated only after a successful response, so a failed load-more
            // retries with the same cursor.
            mNext = it.data.next
            Utils.setDataList(mAdapter, it.data.items, isRefresh, it.data.hasMore, mEmpty)
        }
    }

    companion object {
        private const val TAB_TYPE = "tab_type"
        private const val DOGID = "dogId"

        /**
         * The type and dog id are stored under the same keys that mType and mDogId read from.
         */
        internal fun newInstance(type: Int, dogId: String): AccompanyRankFragment {
            val fragment = AccompanyRankFragment()
            val bundle = Bundle()
            bundle.putInt(TAB_TYPE, type)
            bundle.putString(DOGID, dogId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
