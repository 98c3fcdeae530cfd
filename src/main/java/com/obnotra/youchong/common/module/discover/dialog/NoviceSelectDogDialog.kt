/*
 * Shows a full-width dialog anchored just below a given view. It lists the user's dogs and reports
 * the chosen one through RxBus. The constructor sizes the window from the anchor's position, wires
 * the data-bound list and the close and add buttons, and then sets the content view. show(list)
 * fills the list and opens the dialog, and picking a row posts SelectDogEvent with that dog's id.
 */
package com.obnotra.youchong.common.module.discover.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.module.discover.event.SelectDogEvent
import com.obnotra.youchong.common.module.dog.data.MineDogListInfo
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.DialogNoviceSelectDogBinding
import com.obnotra.youchong.databinding.ItemNoviceSelectDogBinding
import ezy.app.rx.RxBus
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class NoviceSelectDogDialog(context: Context, view: View) : CustomDialog(context) {

    private val mBinding: DialogNoviceSelectDogBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_novice_select_dog, null, false)
    private lateinit var mAdapter : EndlessAdapter

    init {
        window.decorView
            .apply {
                layoutParams = WindowManager.LayoutParams(-1, -1)
            }

        // configuration
        setCanceledOnTouchOutside(true)
        val location = IntArray(2)
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        view.getLocationOnScreen(location)
        // place the dialog right below the anchor view, filling the rest of the visible area
        val layoutParam = window.attributes
        layoutParam.gravity = Gravity.LEFT or Gravity.TOP
        layoutParam.x = location[0]
        // Turns the anchor's screen y into a y inside the visible frame and steps just past the
        // anchor's bottom edge. For example, an anchor at 300 with a frame top of 60 and a height
        // of 100 gives 300 - 60 + 100 - 1 = 339.
        layoutParam.y = location[1] - rect.top + view.height -1
        layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height takes the rest of the visible frame below that offset, so a frame 1800 pixels
        // tall leaves 1800 - 339 = 1461.
        layoutParam.height = rect.height() - layoutParam.y
        window.attributes = layoutParam

        val binding = BindingType.create(MineDogListInfo::class.java, R.layout.item_novice_select_dog)
        mAdapter = EndlessAdapter(binding, ItemTypes.EMPTY)

        mBinding.list.layoutManager = LinearLayoutManager(context)
        mBinding.list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context).drawable(R.drawable.divider).build()
        )

        mBinding.list.adapter = mAdapter

        mAdapter.setLoadMoreVisible(false)
        // A clicked view with no item binding is ignored. Otherwise the row's item is cast to
        // MineDogListInfo, and its id is posted before the dialog closes.
        binding.setOnItemClick { view, position, itemId ->
            val binding = DataBindingUtil.findBinding<ItemNoviceSelectDogBinding>(view)
            binding?.apply {
                val dog = binding.item as MineDogListInfo
                RxBus.post(SelectDogEvent(dog.id))
                dismiss()
            }
        }


        mBinding.btnClose.click { dismiss() }

        // Opens the add-dog route and then closes the dialog, so the list is not left showing
        // behind the new screen.
        mBinding.btnAddDog.click {
            Router.of("add/dog/info").go(context)
            dismiss()
        }
        setView(mBinding.root)
    }


    /**
     * Passes the list and the adapter to Utils.setDataList before opening, so the rows are set
     * before the dialog becomes visible.
     */
    fun show(list: List<MineDogListInfo>) {
        Utils.setDataList(mAdapter, list, null)
        super.show()

    }


}
