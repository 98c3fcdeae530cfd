/*
 * Lets the user pick up to three personality labels, shared between a hot-label list and a
 * custom-label list, and returns the joined choice to the calling screen. loadDispositionLabels
 * fetches both lists from the dog-walking API, clears both selections, resets both limits to 3 and
 * fills both flex layouts. It runs again after a label is deleted or a new one is added through
 * the dialog. Each layout's choose listener stores its own selection string and sets the other
 * layout's limit to 3 minus its own count, so the two together never exceed three.
 */
package com.obnotra.youchong.module.dog.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.common.util.DialogUtil
import com.obnotra.youchong.databinding.DispositionBinding
import com.obnotra.youchong.module.dog.data.DispositionBean
import com.obnotra.youchong.module.dog.data.NewDogLabels
import com.obnotra.youchong.module.dog.dialog.AddLabelsDialog
import com.obnotra.youchong.module.dog.view.DogCustomDispositionFlexBoxLayout
import com.obnotra.youchong.module.dog.view.DogDispositionFlexBoxLayout
import com.gyf.barlibrary.ImmersionBar
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.module.dog.api.provideApi
import ezy.app.session.ApiFactory
import ezy.app.rx.autoDispose
import ezy.handy.extension.click
import ezy.handy.extension.toast
import io.reactivex.functions.Consumer

class SelectDispositionActivity : BaseBindingActivity<DispositionBinding>() {

    /**
     * Built on first use and bound to this activity; onCreate configures it once, with keyboard
     * handling and dark status-bar text.
     */
    private val initToolbar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    /**
     * Selection strings exactly as each layout reports them; an empty string means nothing is
     * chosen in that layout. Every reload resets both.
     */
    private var hotDisposition = ""
    private var customDisposition = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)

        setupButtons()

        loadDispositionLabels()

        mBinding.dispositionLayout.setOnChooseChangeListener(object : DogDispositionFlexBoxLayout.OnChooseChangeListener {
            override fun onChooseChanged(flex: String, showInvite: Int) {
                hotDisposition = flex
                // The custom layout may hold only what the hot layout leaves free. Example: with
                // two hot labels chosen, showInvite is 2, so the custom limit becomes 1; with none
                // chosen, the limit is 3.
                mBinding.customDispositionLayout.setMaxCheck(3 - showInvite)
            }
        })

        mBinding.customDispositionLayout.setOnChooseChangeListener(object : DogCustomDispositionFlexBoxLayout.OnChooseChangeListener {
            override fun onChooseChanged(flex: String, showInvite: Int) {
                customDisposition = flex
                // Mirror of the hot listener. Example: with three custom labels chosen, the hot
                // layout's limit drops to 0.
                mBinding.dispositionLayout.setMaxCheck(3 - showInvite)
            }

            override fun onDeleteLabel(label: String) {
                // The confirmation dialog comes first; only its confirm button's listener sends
                // the delete request.
                DialogUtil.showAgencyDialog(this@SelectDispositionActivity, true, "确定要删除吗？", "取消", "删除", View.OnClickListener {
                    // The response passes through MyFilter before the consumer runs. The consumer
                    // toasts the server message and reloads, so the deleted label disappears and
                    // all current selections are dropped.
                    ApiFactory.provideApi.getDeleteLabels(label)
                            .filter(MyFilter.filter)
                            .autoDispose(this@SelectDispositionActivity)
                            .subscribe(Consumer {
                                this@SelectDispositionActivity.toast(it.message)
                                loadDispositionLabels()
                            })
                })
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_disposition
    }

    /**
     * Rebuilds both lists from the server response, keeping the server's order. Each reload gives
     * new, all-unchecked beans, so the old counts and limits no longer match the data and are
     * reset below.
     */
    private fun loadDispositionLabels() {
        ApiFactory.provideApi.getNewDogLabels().autoDispose(this)
                .subscribe(Consumer { result: Result<NewDogLabels> ->
                    val hotLabels = result.data.hot
                    val customLabels = result.data.custom

                    val hotData = ArrayList<DispositionBean>()
                    val customData = ArrayList<DispositionBean>()
                    // Without this reset, the finish button could return labels that are no longer
                    // checked on screen.
                    hotDisposition = ""
                    customDisposition = ""
                    hotData.clear()
                    customData.clear()
                    mBinding.customDispositionLayout.setMaxCheck(3)
                    mBinding.dispositionLayout.setMaxCheck(3)

                    // Each label name becomes an unchecked DispositionBean.
                    for (label in hotLabels) {
                        val bean = DispositionBean()
                        bean.name = label
                        bean.isCheck = false

                        hotData.add(bean)
                    }

                    for (label in customLabels) {
                        val bean = DispositionBean()
                        bean.name = label
                        bean.isCheck = false

                        customData.add(bean)
                    }

                    mBinding.dispositionLayout.setData(hotData)
                    mBinding.customDispositionLayout.setData(customData)
                })
    }

    private fun setupButtons() {
        // 关闭
        mBinding.finishText.click {
            // Finishing requires at least one label from either layout.
            if (this.hotDisposition.isNotEmpty() || this.customDisposition.isNotEmpty()) {
                val intent = Intent()

                var result = ""

                // Example: hot "a" and custom "b" give "a-b". If only one side is non-empty, its
                // string is returned unchanged.
                if (this.hotDisposition.isNotEmpty() && this.customDisposition.isNotEmpty()) {
                    result = "${this.hotDisposition}-${this.customDisposition}"
                } else if (this.hotDisposition.isNotEmpty() && this.customDisposition.isEmpty()) {
                    result = this.hotDisposition
                } else if (this.hotDisposition.isEmpty() && this.customDisposition.isNotEmpty()) {
                    result = this.customDisposition
                }

                // The caller reads the combined labels from the "disposition" extra of an OK
                // result.
                intent.putExtra("disposition", result)
                setResult(Activity.RESULT_OK, intent)

                finish()
            } else {
                // With nothing chosen, the screen stays open and only shows a toast.
                this@SelectDispositionActivity.toast("您还没有选择性格标签哦")
            }
        }

        mBinding.addImage.click {
            // The dialog's confirm callback reloads the lists so the new label shows up; this also
            // clears any selections made so far.
            val addLabelsDialog = AddLabelsDialog(this)
            addLabelsDialog.showWithListener(object : AddLabelsDialog.ActionListener {
                override fun onConfirm() {
                    loadDispositionLabels()
                }
            })
        }
    }
}
