/*
 * Lets the user choose a dog breed, either from a row of popular breeds or from a full list
 * indexed by pinyin. The choice goes back to the caller through setResult, with the name under
 * "dog_breed_name" and the code under "dog_breed_type". onCreate builds the adapter, the
 * sticky-title decoration and the side index bar, then calls getData. The decoration and the index
 * bar share the list mSourceDatas, which stays empty until getData fills it after the breed
 * request returns. Both tap paths end the activity as soon as the result is set.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.OnItemClickListener
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.BreedBean
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.common.widget.PyqFlexBoxLayout
import com.obnotra.youchong.common.widget.indexbar.BaseIndexPinyinBean
import com.obnotra.youchong.common.widget.indexbar.SuspensionDecoration
import com.obnotra.youchong.databinding.ActivitySelectBreedBinding
import com.obnotra.youchong.databinding.ItemBreedPinyinBinding
import com.gyf.barlibrary.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

class SelectBreedActivity : BaseBindingActivity<ActivitySelectBreedBinding>() {

    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    private lateinit var mAdapter: EndlessAdapter
    /**
     * This one list instance goes to the decoration at construction and later to the index bar, so
     * filling it updates what both read.
     */
    private var mSourceDatas: ArrayList<BaseIndexPinyinBean> = ArrayList()

    private lateinit var mDecoration: SuspensionDecoration

    private lateinit var mItem: BindingType


    override fun getLayoutId(): Int = R.layout.activity_select_breed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化沉浸式
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this@SelectBreedActivity, mBinding.toolbar)
        mItem = BindingType.create(BreedBean::class.java, R.layout.item_breed_pinyin);
        mAdapter = EndlessAdapter(mItem, ItemTypes.EMPTY)
        mDecoration = SuspensionDecoration(this, mSourceDatas)
        // The title strip is 27dp high and its text is 14sp, converted to whole pixels for the
        // current screen density.
        mDecoration.setmTitleHeight((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27f, resources.displayMetrics)).toInt())
        mDecoration.setColorTitleBg(resources.getColor(R.color.grey_f5f5f9))
        mDecoration.setTitleFontSize((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)).toInt())
        mDecoration.setColorTitleFont(resources.getColor(R.color.textPrimary))
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.list.layoutManager = manager
        mBinding.list.addItemDecoration(mDecoration)

        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).drawable(R.drawable.divider)
                .margin(dp2px(17f)).build())
        mBinding.list.adapter = mAdapter
        mBinding.indexBar.setNeedRealIndex(true)
        mBinding.indexBar.setmLayoutManager(manager)
        mBinding.indexBar.setmPressedShowTextView(mBinding.txtPinyin)
        // This reads the adapter's count at this point, before the breed list has been loaded.
        mBinding.indexBar.headerViewCount = mAdapter.itemCount

        mItem.setOnItemClick(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int, id: Long) {
                // A view with no data binding yields null, and the tap is then ignored without
                // setting a result.
                val binding = DataBindingUtil.findBinding<ItemBreedPinyinBinding>(view)
                if (binding != null) {
                    val item = binding.item as BreedBean
                    with(Intent()) {
                        putExtra("dog_breed_name", item.name);
                        putExtra("dog_breed_type", item.code)
                        setResult(Activity.RESULT_OK, this)
                    }
                    finish()
                }
            }

        })
        mBinding.fldHotCity.setOnChooseChangeListener(object : PyqFlexBoxLayout.OnChooseChangeListener {
            override fun onChange(chooseString: MutableList<String>?, chooseObject: Any?) {
                with(Intent()) {
                    // The cast assumes the hot-breed layout holds the BreedBean items set in
                    // getData.
                    val item = chooseObject as BreedBean
                    putExtra("dog_breed_name", item.name);
                    putExtra("dog_breed_type", item.code);
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            }

        })
        this.getData()
        this.initListener()
    }

    private fun getData() {
        walkDog(API).dogBreedList().lifecycle(this@SelectBreedActivity).subscribe { result ->
            mBinding.fldHotCity.setData(result.data.hot)
            with(mBinding.indexBar) {
                // The dogs list goes through the index bar's helper before it is copied or shown,
                // so the shared list, the adapter and the index bar all receive it in the same
                // order.
                dataHelper.sortSourceDatas(result.data.dogs)
            }
            // This appends to the shared list rather than replacing it; getData runs once, from
            // onCreate.
            mSourceDatas.addAll(result.data.dogs);

            // The adapter receives the same dogs list that was just copied into mSourceDatas.
            Utils.setDataList(mAdapter, result.data.dogs, null);

            // The index bar gets the now-filled shared list and is redrawn so its letters match
            // the loaded data.
            mBinding.indexBar.setmSourceDatas(mSourceDatas)//设置数据
                    .invalidate()

            // The decoration is handed the filled list again so its titles line up with the
            // adapter's rows.
            mDecoration.setmDatas(mSourceDatas)
        }

    }

    private fun initListener() {
    }

}
