/*
 * Drives a wallet withdrawal screen: it loads the cash-out configuration, lists the payout
 * channels, keeps the typed amount and its fee in sync, and submits the withdrawal. onCreate sets
 * up the channel list and then calls initEditText, initListener and getData in that order. getData
 * fills mBinding.info and the channel list and preselects the first channel id into mPayType. The
 * amount, fee, balance and cash-out rule all read mBinding.info, so they do nothing until that
 * data arrives. The extract button checks channel "2" for a bound Alipay account, then toPay
 * validates the amount, and cash submits it and finishes with RESULT_OK.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.OnItemClickListener
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.common.module.dog.data.PayConfig
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.event.AliBindSuccessEvent
import com.obnotra.youchong.common.util.AliPayBindUtil
import com.obnotra.youchong.common.util.DialogTool
import com.obnotra.youchong.common.util.FormatUtil
import com.obnotra.youchong.common.util.InputUtil
import com.obnotra.youchong.common.util.RndTextUtil
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityCashOutBinding
import com.obnotra.youchong.databinding.ItemCashChannelBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.widget.RxTextView

import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.app.rx.RxBus
import ezy.handy.extension.click
import ezy.handy.extension.dp2px
import ezy.handy.extension.toast
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class CashOutActivity:BaseBindingActivity<ActivityCashOutBinding>(){
    private lateinit var mAdapter:EndlessAdapter
    /**
     * Parsed from the amount field; reset to 0.0 when the field is empty or holds only ".".
     */
    private var mAmount:Double=0.0
    private val mEmpty=ListEmptyData()

    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingInfo = BindingType.create(PayConfig::class.java, R.layout.item_cash_channel)
        // When the channel list is empty, the EMPTY item type is shown using mEmpty.
        mAdapter = EndlessAdapter(bindingInfo, ItemTypes.EMPTY)
        mImmersionBar.keyboardEnable(true)!!.init()

        ImmersionBar.setTitleBar(this, mBinding!!.toolbar)
        mBinding!!.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding!!.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider)
                .margin(dp2px(17f)).build())
        mBinding!!.list.adapter = mAdapter

        // Starting fee text, shown until an amount is typed and the config has loaded.
        mBinding!!.chargeRate = "0.00"
        bindingInfo.setOnItemClick(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int, id: Long) {
                val binding = DataBindingUtil.findBinding<ItemCashChannelBinding>(view)
                val list = mAdapter.getItems() as MutableList<PayConfig>
                if (binding != null) {
                    val item = binding.item as PayConfig

                    // Only channels with status true can be picked; taps on other channels change
                    // nothing. Every item is deselected before the tapped one is marked, so one
                    // channel stays selected, and its id becomes the method sent to walletCash.
                    if (item.status) {
                        list.forEach {
                            binding.lytMethod.isEnabled = item.status
                            it.selected = false
                        }
                        item.selected = true
                        mPayType = item.id
                        mAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        })
        initEditText()
        initListener()
        getData()
    }

    private fun initEditText() {

        RxTextView.textChanges(mBinding!!.editAmount)
                .subscribe({ sequence ->
                    val length = sequence.toString().length
                    if (length == 0) {
                        mAmount = 0.0
                        mBinding!!.chargeRate = "0.00"
                    } else if ("." == sequence.toString()) {
                        mAmount = 0.0
                        mBinding!!.chargeRate = "0.00"
                        mBinding!!.editAmount.setText("")
                    } else {
                        mAmount = sequence.toString().toDouble()
                        // The fee is recomputed only once mBinding.info exists. Before that,
                        // chargeRate keeps its previous text.
                        mBinding?.info?.let {
                            mBinding!!.chargeRate = FormatUtil.formatDecimalUpStr(
                                    mAmount,
                                    it.chargeRate,
                                    2)
                        }

                    }
                    InputUtil.limitDecimal(mBinding!!.editAmount)

                    // The button is enabled for any non-empty text, even below the minimum; toPay
                    // enforces the limits.
                    RndTextUtil.setEnable(mBinding!!.btnExtract, sequence.isNotEmpty())
                })
    }

    private fun getData() {
        API.mine()
                .walletCashConfig()
                .doOnComplete {  }
                .filter(MyFilter.filter)
                .lifecycle(this)
                .subscribe {
                    // This data backs toPay, the rule dialog and the "withdraw all" action.
                    mBinding.info=it.data
                    Utils.setDataList(mAdapter,it.data.methods,mEmpty)
                    mAdapter!!.setLoadMoreVisible(false)
                    if (!it.data.methods.isNullOrEmpty()){
                        // Preselects the first channel's id, so the button works without a tap on
                        // a channel.
                        mPayType=it.data.methods[0].id
                    }
                }
    }

    var mPayType:String?=null


    fun bindingAlipay(){
        AliPayBindUtil.aliAuth(this, "")
    }

    private fun initListener() {
        RxBus.of(AliBindSuccessEvent::class.java)
                .lifecycle(this)
                .subscribe {
                    // The user is refreshed after a successful Alipay binding, so the next check
                    // in the extract handler sees the bound account.
                    UserModel.refresh()
                   }
        mBinding!!.btnExtract.click {
            mPayType?.let {payType->
                // pay type "2" requires a bound Alipay account before cashing out
                if ("2"== mPayType){
                    // Continues only when the current user is non-null. With no Alipay account it
                    // starts binding instead of paying.
                    UserModel.user.value.let {
                        it?.let {userInfo->
                            if (userInfo.alipay==null){
                                bindingAlipay()
                            }else{
                                toPay(payType)
                            }
                        }
                    }

                }else{
                    toPay(payType)
                }
            }


        }


        mBinding!!.btnRemind.click {
            mBinding?.info?.let {
                DialogTool.showConfirmNoNegative(this,
                        "提现须知", it.cashRule, "知道了",
                        { _, _ -> }
                ).setCancelable(false)
            }

        }

        mBinding.txtCashOutAll.click {
            // Puts the whole available balance in the field and moves the cursor to its end. The
            // text watcher then updates mAmount and the fee.
            mBinding?.info?.let {
                mBinding.editAmount.setText(it.amount.toString())
                mBinding.editAmount.setSelection(it.amount.toString().length)
            }
        }
    }

    /**
     * Returns null without acting while the config is not loaded. For example, with a balance of
     * 100, an amount of 0.5 gets the minimum-amount toast, 120 gets the over-limit toast, and 50
     * is submitted.
     */
    fun toPay(payType:String)=mBinding?.info?.let {
        if(mAmount<1){
            toast("提现金额最低为1元")
        }else if (mAmount>it.amount){
            toast("超出可提现金额")
        }else{
            cash(mAmount.toString(), payType)
        }
    }

    private fun cash(money: String, method: String){
        API.mine()
                .walletCash(money, method)
                .filter(MyFilter.filter)
                .lifecycle(this)
                .subscribe {
                    // This runs only for responses that pass MyFilter.filter. RESULT_OK lets the
                    // opening screen know that a withdrawal was made.
                    toast(it.message)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_cash_out
    }
}
