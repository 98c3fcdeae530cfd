/*
 * Bottom-sheet list of strings where tapping a row reports its position and closes the sheet,
 * while cancel closes it without reporting. Rows are built once at construction; show(listener)
 * attaches the tap handler to the shared binding type, then displays the sheet.
 */
package com.obnotra.youchong.common.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.OnItemClickListener
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.DialogTopBottomBinding
import ezy.assist.dialog.BottomDialog
import ezy.handy.extension.click
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class TopBottomDialog(context: Context, list: List<String>) : BottomDialog(context) {
    private val mBinding: DialogTopBottomBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_top_bottom, null, false)
    /**
     * This same instance is handed to the adapter in initView, which is why show can attach the
     * click handler after the list is built.
     */
    private var mBindingType: BindingType = BindingType.create(String::class.java,
        R.layout.item_dialog_top_bottom
    )

    init {
        setDimAmount(0.7f)
        setView(mBinding.root)
        initView(context, list)
        mBinding.btnCancel.click {
            dismiss()
        }
    }

    private fun initView(context: Context, list: List<String>) {
        val adapter = EndlessAdapter(mBindingType, ItemTypes.EMPTY)
        // 1 is the vertical orientation, not reversed.
        mBinding.list.layoutManager = LinearLayoutManager(context, 1, false)
        mBinding.list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context).drawable(R.drawable.divider).build()
        )
        mBinding.list.adapter = adapter

        Utils.setDataList(adapter, list)
        // The load-more footer is hidden because the whole list is supplied up front.
        adapter.setLoadMoreVisible(false)
    }


    fun show(listener: OnSelectPositionListener) {
        // Each call replaces any earlier handler; after reporting the position the sheet dismisses
        // itself.
        mBindingType.onItemClick = object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int, id: Long) {
                listener.onSelect(position)
                this@TopBottomDialog.dismiss()
            }
        }
        super.show()
    }

    interface OnSelectPositionListener {
        fun onSelect(position: Int)
    }
}
