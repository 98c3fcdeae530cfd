/*
 * Shows a pinyin-indexed list of dog breeds with a row of hot breeds above it, and returns the
 * chosen breed's name and code to the calling activity. onCreate connects the list, its
 * sticky-title decoration and the side index bar to one LinearLayoutManager and to the shared
 * breeds list, then starts loadBreeds. When the response arrives, the same dogs data is ordered,
 * stored in breeds and pushed to the adapter, the index bar and the decoration, so section titles
 * and index jumps line up with adapter positions. A tap on a list row or a pick in the hot row
 * ends the screen with RESULT_OK.
 */
package com.obnotra.youchong.module.dog.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.ItemClickListener
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.common.widget.PyqFlexBoxLayout
import com.obnotra.youchong.common.widget.indexbar.BaseIndexPinyinBean
import com.obnotra.youchong.common.widget.indexbar.SuspensionDecoration
import com.obnotra.youchong.databinding.BreedItemBinding
import com.obnotra.youchong.databinding.CityListBinding
import com.obnotra.youchong.module.dog.api.provideApi
import com.obnotra.youchong.module.dog.data.BreedBean
import com.obnotra.youchong.module.dog.data.SelectBreedInfo
import com.gyf.barlibrary.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import ezy.app.rx.autoDispose
import ezy.app.session.ApiFactory
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import io.reactivex.functions.Consumer

class SelectBreedActivity: BaseBindingActivity<CityListBinding>(){

    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    private lateinit var mDecoration: SuspensionDecoration

    private lateinit var mItem: BindingType

    private lateinit var mAdapter: EndlessAdapter

    /**
     * Handed to the decoration when it is built and to the index bar after loading; it stays empty
     * until loadBreeds adds the response's dogs.
     */
    private var breeds = ArrayList<BaseIndexPinyinBean>()

    /** The hot breeds shown as chips above the list. */
    private var hotBreeds: List<BreedBean> = emptyList()

    override fun getLayoutId(): Int {
        return R.layout.activity_select_breed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        mItem = BindingType.create(BreedBean::class.java, R.layout.item_breed_pinyin)
        mAdapter = EndlessAdapter(
                mItem,
                BindingTypes.emptyListBinding)
        mDecoration = SuspensionDecoration(this, breeds)
        // The title strip height is converted from 27dp to pixels and truncated by toInt, so a
        // density of 2.75 gives 74.25 and then 74 px.
        mDecoration.setTitleHeight(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        27f,
                        this.resources.displayMetrics).toInt())
        mDecoration.setTitleBackgroundColor(resources.getColor(R.color.grey_f5f5f9))
        // Same conversion for a 14sp font, using the scaled density, so 3.0 gives 42 px.
        mDecoration.setTitleFontSize(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        14f,
                        this.resources.displayMetrics).toInt())
        mDecoration.setTitleFontColor(resources.getColor(R.color.textPrimary))

        // The same manager instance goes to the list here and to the index bar below.
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.addItemDecoration(mDecoration)
        mBinding.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this)
                        .drawable(R.drawable.divider)
                        .margin(dp2px(17f))
                        .build())
        mBinding.recyclerView.adapter = mAdapter

        mBinding.indexBar.setRealIndexEnabled(true)
        mBinding.indexBar.setLayoutManager(manager)
        mBinding.indexBar.setHintTextView(mBinding.pinyinText)
        // This is read before any data is loaded, so it passes whatever count the adapter reports
        // at this moment, not the number of breeds.
        mBinding.indexBar.setHeaderViewCount(mAdapter.itemCount)

        // Returns the picked breed to the caller
        mItem.setOnItemClick(object : ItemClickListener {
            override fun onItemClick(v: View?, pos: Int, id: Long) {
                // getBinding returns null for a view with no data binding, and in that case the
                // tap is ignored.
                val bind : BreedItemBinding? = DataBindingUtil.getBinding(v!!)
                bind?.let {
                    // The row's bound breed is assumed to be a BreedBean, and its name and code
                    // become the result extras under the same keys the hot-row path uses.
                    val breedBean = it.breed as BreedBean
                    val intent = Intent()
                    intent.putExtra("dog_breed_name", breedBean.name)
                    intent.putExtra("dog_breed_type", breedBean.code)
                    // The caller reads RESULT_OK and the two extras back, and finish closes the
                    // picker right away.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })

        mBinding.flexLayout.setOnChooseChangeListener(object : PyqFlexBoxLayout.OnChooseChangeListener{
            // Fires when a hot chip is chosen. selectedText is ignored, and targetBean, expected
            // to be one of the BreedBean items set from hot data, supplies the result.
            override fun onChooseChanged(selectedText: List<String>?, targetBean: Any?) {
                val intent = Intent()
                // The chips carry the breed's name as their tag, so the bean is found by name.
                val breedBean = hotBreeds.first { it.name == targetBean }
                intent.putExtra("dog_breed_name", breedBean.name)
                intent.putExtra("dog_breed_type", breedBean.code)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        // Loading starts only after both pick listeners are attached.
        loadBreeds()
        onPostInit()
    }

    private fun onPostInit() {}

    @SuppressLint("CheckResult")
    private fun loadBreeds() {
        // The single fetch of breeds is tied to this activity's lifecycle through autoDispose.
        ApiFactory.provideApi
                .getClassifyBreedList()
                .autoDispose(this)
                .subscribe(Consumer<Result<SelectBreedInfo>> {
                    // hot feeds the chip row and dogs feeds the indexed list.
                    hotBreeds = it.data.hot
                    mBinding.flexLayout.setData(ArrayList<Any>(it.data.hot))
                    // This runs before dogs is copied anywhere, so breeds, the adapter and the
                    // decoration all receive the list in the order the index bar's data helper
                    // leaves it.
                    mBinding.indexBar.dataHelper.sortSourceDatas(it.data.dogs)
                    breeds.addAll(it.data.dogs)
                    ViewHelper.setItemsData(mAdapter, it.data.dogs, null)
                    // The chained invalidate asks for a redraw once the index bar holds the filled
                    // list.
                    mBinding.indexBar.setSourceData(breeds).invalidate()
                    // The decoration already holds this same list from construction, and setData
                    // passes it again now that it is filled.
                    mDecoration.setData(breeds)
                })
    }
}
