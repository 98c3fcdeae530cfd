/*
 * Shows a bottom sheet that lists strings and reports the position the user taps. The list is
 * built in init, but this class attaches its click handler only in showWithListener, so callers
 * must open the dialog through that method to receive selections. Each call replaces the earlier
 * listener on the shared item type.
 */
package com.obnotra.youchong.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.ItemClickListener
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.ListDialogBinding
import ezy.assist.dialog.BottomDialog
import ezy.handy.extension.click
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class StringListDialog(context: Context, list: List<String>) : BottomDialog(context) {

    private val binding = DataBindingUtil.inflate<ListDialogBinding>(layoutInflater, R.layout.dialog_top_bottom, null, false)
    /**
     * Shared by the adapter and by showWithListener, which sets the click listener on it after the
     * adapter is built.
     */
    private var itemType = BindingType.create(String::class.java, R.layout.item_dialog_top_bottom)

    init {
        setBackgroundDim(0.7f)
        setContent(binding.root)
        setupList(context, list)
        binding.cancelText.click { dismiss() }
    }

    private fun setupList(context: Context, list: List<String>) {
        val adapter = EndlessAdapter(itemType, BindingTypes.emptyListBinding)
        binding.list.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        binding.list.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                        .drawable(R.drawable.divider).build())
        binding.list.setAdapter(adapter)
        ViewHelper.setItemsData(adapter, list, null)
        // Hides the adapter's load-more footer, because the whole list is supplied at once.
        adapter.setLoadMoreVisible(false)
    }

    fun showWithListener(listener: ItemSelectListener) {
        itemType.setOnItemClick(object : ItemClickListener {
            override fun onItemClick(itemView: View?, position: Int, id: Long) {
                // Reports the tapped position, then closes the dialog.
                listener.onItemSelected(position)
                dismiss()
            }
        })
        show()
    }

    interface ItemSelectListener {
        fun onItemSelected(position: Int)
    }
}
