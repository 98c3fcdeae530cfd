/*
 * Lets the user withdraw wallet balance. It loads the cash configuration (fee rate, withdrawable
 * amount, rule text and payout methods), shows the methods as a selectable list, and recalculates
 * the fee as the amount is typed. The typed value is kept in amount and the chosen method id in
 * selectedPayId; both are read when the extract button is pressed. A press validates the amount
 * and posts the withdrawal, which closes the screen with RESULT_OK. For method id "2" the user's
 * account info is checked first. Nothing is submitted until loadWalletConfig has filled
 * cashConfig, because validateAmount does nothing while it is null.
 */
package com.obnotra.youchong.module.mine.ui

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.ItemClickListener
import com.obnotra.youchong.common.model.AccountInfo
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.common.util.AccountBinder
import com.obnotra.youchong.common.util.DecimalMath
import com.obnotra.youchong.common.util.DialogUtil
import com.obnotra.youchong.common.util.EditTextHelper
import com.obnotra.youchong.common.util.RoundTextHelper
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.CashOutBinding
import com.obnotra.youchong.databinding.PayConfigItemBinding
import com.obnotra.youchong.common.module.dog.data.PayConfig
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.module.mine.event.UserRefreshEvent
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.widget.RxTextView
import ezy.app.net.API
import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose
import ezy.handy.extension.dp2px
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class CashOutActivity : BaseBindingActivity<CashOutBinding>() {

    private lateinit var mAdapter: EndlessAdapter
    /**
     * Last parsed value of the amount field. It is 0.0 when the field is empty or holds only a
     * dot.
     */
    private var amount = 0.0

    private val emptyData = ListEmptyData()
    /**
     * Id of the payout method to submit. It is preset to the first method when the configuration
     * loads and replaced on each click of an enabled item. While it is null, the extract button
     * does nothing.
     */
    private var selectedPayId: String? = null
    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this@CashOutActivity) }

    override fun getLayoutId(): Int = R.layout.activity_cash_out

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This same type object gets the click listener below, which is how clicks on rows of this
        // layout reach it.
        val type = BindingType.create(PayConfig::class.java, R.layout.item_cash_channel)
        mAdapter = EndlessAdapter(
            type,
            BindingTypes.emptyListBinding
        )

        mImmersionBar
            .keyboardEnable(true)
            .init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)

        mBinding.withdrawList.layoutManager = LinearLayoutManager(this)
        mBinding.withdrawList.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider)
                .margin(dp2px(17f))
                .build()
        )
        mBinding.withdrawList.adapter = mAdapter
        mBinding.setFeeText("0.00")

        type.setOnItemClick(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int, itemId: Long) {
                // 更新选中条目
                val itemBinding = DataBindingUtil.getBinding<PayConfigItemBinding>(view)
                // The list is cast to a mutable one so each item's isSelected can be rewritten in
                // place before the list is redrawn.
                val items = mAdapter.items as MutableList<PayConfig>
                if (itemBinding == null) return
                val payConfig = itemBinding.payConfig as PayConfig

                // Clicks on items whose status is false change nothing, so a disabled method can
                // never become selected.
                if (payConfig.status) {
                    // Every selection is cleared first, so exactly one item is marked once the
                    // clicked one is set.
                    items.forEach {
                        itemBinding.rootLayout.isEnabled = payConfig.status
                        it.isSelected = false
                    }
                    payConfig.isSelected = true
                    selectedPayId = payConfig.id
                    mAdapter.notifyDataSetChanged()
                }
            }
        })

        bindInputWatcher()
        bindClicks()
        loadWalletConfig()
    }

    private fun bindInputWatcher() {
        // Runs on every text change. RxTextView also emits the current text on subscribe, so the
        // fee and button state start out matching the field.
        RxTextView.textChanges(mBinding.amountInput)
            .subscribe {
                if (it.toString().isEmpty()) {
                    amount = 0.0
                    mBinding.setFeeText("0.00")
                } else if (".".equals(it.toString())) {
                    amount = 0.0
                    mBinding.setFeeText("0.00")
                    mBinding.amountInput.setText("")
                } else {
                    amount = it.toString().toDouble()
                    mBinding.cashConfig?.run {
                        // The fee is amount times chargeRate at scale 2, e.g. 50 × 0.006 = 0.30.
                        // Anything below 0.1, such as 10 × 0.006 = 0.06, is shown as 0.1. Until
                        // the configuration loads, the fee text stays unchanged.
                        val amountDouble = DecimalMath.multiply(this@CashOutActivity.amount, chargeRate, 2).toDouble()
                        if (amountDouble < 0.1) {
                            mBinding.setFeeText("0.1")
                        } else {
                            mBinding.setFeeText("${amountDouble}")
                        }
                    }
                }
                EditTextHelper.limitDecimalPlaces(mBinding.amountInput)
                // The button looks enabled whenever the field has any text. Range checks are left
                // to validateAmount.
                RoundTextHelper.setEnabledStyle(mBinding.withdrawButton, it.isNotEmpty())
            }
    }

    private fun loadWalletConfig() {
        API.mine()
            .walletCashConfig()
            .doFinally { }
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe { response ->
                mBinding.cashConfig = response.data
                ViewHelper.setItemsData(mAdapter, response.data.methods, emptyData)
                // The load-more row is hidden because the whole method list arrives in one
                // response.
                mAdapter.isLoadMoreVisible = false
                // The first method is preselected regardless of its status. An empty or null list
                // leaves selectedPayId as it was.
                response.data.methods?.let {
                    if (it.isNotEmpty()) {
                        selectedPayId = it[0].id
                    }
                }
            }
    }

    private fun showNoticeDialog() {
        AccountBinder.authAlipay(this, "")
    }

    private fun bindClicks() {
        // For as long as the activity is not disposed, each UserRefreshEvent asks UserModel to
        // refresh.
        EventBus.eventsOf(UserRefreshEvent::class.java)
            .autoDispose(this)
            .subscribe {
                UserModel.refresh()
            }

        mBinding.withdrawButton.click {
            selectedPayId?.let { payId ->
                if ("2" == selectedPayId) {
                    // 渠道 "2" 需先确认已绑定支付宝
                    UserModel.user.observeForever(object : Observer<AccountInfo> {
                        override fun onChanged(t: AccountInfo?) {
                            t?.let {
                                // 拿到账户信息后只检查一次，之后的用户数据更新不再触发提现
                                UserModel.user.removeObserver(this)
                                if (t.alipay == null) {
                                    // Without a bound Alipay account, no withdrawal is posted; the
                                    // user is sent to authorise instead.
                                    showNoticeDialog()
                                } else {
                                    validateAmount(payId)
                                }
                            }
                        }
                    })
                } else {
                    validateAmount(payId)
                }
            }
        }

        findViewById<View>(R.id.btn_remind)!!.click {
            // Does nothing until the configuration has loaded.
            val cashConfig = mBinding.cashConfig ?: return@click

            DialogUtil.showSingleButtonDialog(
                this@CashOutActivity,
                "提现须知",
                cashConfig.cashRule,
                "知道了",
                DialogInterface.OnClickListener { _, _ -> }
            ).setCancelable(false)
        }

        mBinding.cashAllView.click {
            val cashConfig = mBinding.cashConfig ?: return@click
            // Fills the field with the whole withdrawable amount, which runs the watcher and
            // recalculates the fee. The cursor is then placed at the end.
            mBinding.amountInput.setText("${cashConfig.amount}")
            mBinding.amountInput.setSelection(cashConfig.amount.toString().length)
        }
    }

    /**
     * The allowed range is 1 up to cashConfig.amount, both inclusive. For example, with 20.5
     * available, 0.5 and 21 only show a toast, while 1 and 20.5 are posted.
     */
    private fun validateAmount(payId: String) = mBinding.cashConfig?.let {
        when {
            amount < 1 -> toast("提现金额最低为1元")
            amount > it.amount -> toast("超出可提现金额")
            else -> postWithdraw("$amount".toString(), payId)
        }
    }

    /**
     * When the response passes MyFilter, the server message is shown and the screen closes with
     * RESULT_OK.
     */
    private fun postWithdraw(amount: String, payId: String) {
        API.mine()
            .walletCash(amount, payId)
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe { response ->
                toast(response.message)
                setResult(Activity.RESULT_OK)
                finish()
            }
    }
}
