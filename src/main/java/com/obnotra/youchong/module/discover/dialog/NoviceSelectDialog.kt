/*
 * Shows a dropdown dialog that lists the user's dogs beneath an anchor view. Picking a row posts a
 * SelectDogEvent with that dog's id on EventBus and closes the dialog. The constructor inflates
 * the layout, sizes the window against the anchor and attaches an EndlessAdapter to the list.
 * updateDogs fills that adapter and calls show, so the dialog appears empty at construction and
 * each later call refreshes it. The add button routes to the add-dog screen.
 */
package com.obnotra.youchong.module.discover.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.obnotra.youchong.R
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.DogListBinding
import com.obnotra.youchong.databinding.MineDogItemBinding
import com.obnotra.youchong.module.dog.data.MineDogListInfo
import com.obnotra.youchong.module.discover.event.SelectDogEvent

import ezy.app.rx.EventBus
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class NoviceSelectDialog(context: Context, view: View): CustomDialog(context) {

    private val binding = DataBindingUtil.inflate<DogListBinding>(layoutInflater, R.layout.dialog_novice_select_dog, null, false)
    private lateinit var adapter : EndlessAdapter
    init {
        setContent(binding.root)
        window!!.decorView.layoutParams = WindowManager.LayoutParams(-1, -1)
        setCanceledOnTouchOutside(true)

        // Place the dialog right below the anchor view, filling the rest of the visible frame
        val loc = intArrayOf(0, 0)
        val rect = android.graphics.Rect()
        view.getWindowVisibleDisplayFrame(rect)
        view.getLocationOnScreen(loc)
        val param = window!!.attributes
        param.gravity = Gravity.TOP or Gravity.LEFT
        param.x = loc[0]
        // y is the anchor's bottom edge measured from the top of the visible frame, minus one
        // pixel. For example, an anchor at screen y 300 with height 100 and a frame top of 50
        // gives y = 349.
        param.y = loc[1] - rect.top + view.height - 1
        param.width = -1
        // The height fills from y to the bottom of the visible frame, so a frame 1800 high with y
        // 349 gives a height of 1451.
        param.height = rect.height() - param.y
        window!!.attributes = param

        val type = BindingType.create(MineDogListInfo::class.java, R.layout.item_novice_select_dog)
        adapter = EndlessAdapter(type, BindingTypes.emptyListBinding)
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).drawable(R.drawable.divider).build())
        binding.list.adapter = adapter
        // Hides the load-more footer, because updateDogs hands over the whole list in one call.
        adapter.setLoadMoreVisible(false)

        type.setOnItemClick { view, _, _ ->
            val bind = DataBindingUtil.getBinding<MineDogItemBinding>(view)
            // Rows without a data binding are ignored; otherwise the dog id comes from the row's
            // bound mineDogInfo.
            if (bind != null) {
                val data = bind.mineDogInfo as MineDogListInfo
                val dogId = data.id
                EventBus.post(SelectDogEvent(dogId))
                dismiss()
            }
        }
        binding.closeButton.click { dismiss() }
        binding.addDogButton.click {
            Router.of("add/dog/info").go(context)
            dismiss()
        }
        // Shows the dialog straight away with an empty list, before any dogs are supplied.
        updateDogs(emptyList())
    }

    /**
     * Replaces the adapter's items through ViewHelper and then calls show each time, so it also
     * reopens a dismissed dialog.
     */
    fun updateDogs(data: List<MineDogListInfo>) {
        ViewHelper.setItemsData(adapter, data, null)
        show()
    }
}
