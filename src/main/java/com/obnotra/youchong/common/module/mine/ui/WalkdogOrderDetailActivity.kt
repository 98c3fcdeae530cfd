/*
 * Shows one dog-walking order, lets either party act on it, and runs its payment flow. onCreate
 * binds the toolbar and listeners, then getData loads the order into the binding; every button
 * handler reads that bound info, so buttons do nothing until the load succeeds. Payment goes from
 * getPayMethods through the chooser dialog to createPay, then to pay for third-party methods or
 * straight to finish for balance. mPayType keeps the chosen method so a failed payment can be
 * retried. Cancel and completion post RefreshOrderListEvent before closing so order lists
 * elsewhere reload.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.dialog.PayMothodDialog
import com.obnotra.youchong.common.module.dog.dialog.PayResultDialog
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.data.PaymentData
import com.obnotra.youchong.common.module.mine.dialog.PayingDialog
import com.obnotra.youchong.common.module.mine.event.RefreshOrderListEvent
import com.obnotra.youchong.common.util.DialogTool
import com.obnotra.youchong.common.widget.DefaultPermissionSetting
import com.obnotra.youchong.common.widget.DefaultRationale
import com.obnotra.youchong.databinding.ActivityWalkdogOrderDetailBinding
import com.elvishew.xlog.XLog
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.netease.nim.uikit.api.NimUIKit
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.lifecycle
import ezy.assist.app.Intents
import ezy.handy.extension.click
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.sdk3rd.social.PaymentSDK
import ezy.sdk3rd.social.sdk.OnCallback

/**
 * Detail screen keyed by the "orderId" intent extra; all network calls are bound to this activity
 * through lifecycle(this).
 */
class WalkdogOrderDetailActivity : BaseBindingActivity<ActivityWalkdogOrderDetailBinding>() {

    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    /**
     * Falls back to an empty string when the extra is absent, so requests still run with an empty
     * id rather than throwing.
     */
    private val mOrderId by lazy { intent.getStringExtra("orderId") ?: "" }

    /**
     * Stays null until the user picks a method in PayMothodDialog; onFailed reads it to retry with
     * the same method.
     */
    private var mPayType: String? = null

    override fun getLayoutId() = R.layout.activity_walkdog_order_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up immersion with keyboard handling before setTitleBar pads the toolbar under the
        // status bar.
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initListener()
        // Listeners are attached before the data arrives; each one guards on mBinding.info being
        // non-null.
        getData()
    }

    /**
     * Every response that passes MyFilter rebinds the whole screen, so calling this again
     * refreshes it in place.
     */
    private fun getData() {
        API.mine().orderReplaceDetail(mOrderId)
            .filter(MyFilter.getFilter())
            .lifecycle(this)
            .subscribe {
                // size is bound before the items so the layout can choose how many dog slots to
                // show.
                mBinding.size = it.data.dogs.size
                mBinding.info = it.data
                // Only counts 1 to 3 fill slots; with 2 dogs, itemOne and itemTwo are set and
                // itemThree keeps its previous value. Zero or more than three dogs leaves all
                // slots unset while size still shows the real count.
                when (it.data.dogs.size) {
                    1 -> {
                        mBinding.itemOne = it.data.dogs[0]
                    }
                    2 -> {
                        mBinding.itemOne = it.data.dogs[0]
                        mBinding.itemTwo = it.data.dogs[1]
                    }
                    3 -> {
                        mBinding.itemOne = it.data.dogs[0]
                        mBinding.itemTwo = it.data.dogs[1]
                        mBinding.itemThree = it.data.dogs[2]
                    }
                }
            }
    }

    private fun initListener() {
        mBinding.btnRecipientTakePhone.click { takePhoneRecei() }
        mBinding.btnRecipientSendMessage.click {
            mBinding.info?.let { info -> NimUIKit.startP2PSession(this, info.recipientIM) }
        }
        mBinding.btnInitiatorTakePhone.click { takePhoneInv() }
        mBinding.btnInitiatorSendMessage.click {
            mBinding.info?.let { info -> NimUIKit.startP2PSession(this, info.initiatorIM) }
        }
        // Fetches the current user first, because accepting depends on whether they are an
        // authenticated walker.
        mBinding.btnReceiveOrder.click {
            API.user().info()
                .filter(MyFilter.getFilter())
                .lifecycle(this)
                .subscribe {
                    if (it.data.isAuthDoger) {
                        DialogTool.noTitle(this, true, "是否承接代遛?", "取消", "承接", View.OnClickListener {
                            // After the user confirms, the accept request is sent; on success the
                            // message is shown and MainActivity is launched rather than the detail
                            // being reloaded.
                            API.walkDog().walkdogReceiveOrder(mOrderId)
                                .filter(MyFilter.getFilter())
                                .lifecycle(this)
                                .subscribe {
                                    toast(it.message)
                                    MainActivity.launchActivity(this)
                                }
                        })
                    } else {
                        // Users who are not authenticated walkers are offered the route to the
                        // walker authentication page instead of accepting.
                        DialogTool.noTitle(
                            this,
                            true,
                            "接单需进行遛狗人认证,是否前往?",
                            "取消",
                            "前往认证",
                            View.OnClickListener { Router.of("become/walkdog/person").go(this) })
                    }
                }
        }
        // This sender-side cancel button calls cancelOrder directly, with no confirmation dialog.
        mBinding.btnSendCancel.click { mBinding.info?.let { info -> cancelOrder(info.orderId) } }
        mBinding.btnSendCancelTwo.click {
            // Opens a first confirmation; the order is then checked for a second, fee warning
            // step.
            DialogTool.noTitle(this, false, "是否确定取消代遛订单？?", "取消订单", "暂不取消", View.OnClickListener {
                // When receiveTimestamp is above 300, a second dialog warns about a fee before
                // cancelling; at 300 or below the order is cancelled immediately.
                mBinding.info?.let { info ->
                    if (info.receiveTimestamp > 300) {
                        DialogTool.noTitle(
                            this,
                            false,
                            "您的订单已接单超过5分钟，现在取消将会收取一定费用，是否确认取消代遛订单？",
                            "取消订单",
                            "暂不取消",
                            View.OnClickListener { cancelOrder(info.orderId) })
                    } else {
                        cancelOrder(info.orderId)
                    }
                }
            })
        }
        // Both look-detail buttons open the same order map route with the bound orderId.
        mBinding.btnSendLookDetail.click {
            mBinding.info?.let { info ->
                Router.of("my/order/map")
                    .extras { put("orderId", info.orderId) }
                    .go(this)
            }
        }
        mBinding.btnSendLookDetailTwo.click {
            mBinding.info?.let { info ->
                Router.of("my/order/map")
                    .extras { put("orderId", info.orderId) }
                    .go(this)
            }
        }
        // Completion is sent without a confirmation dialog.
        mBinding.btnSendConfirm.click { mBinding.info?.let { info -> completionOrder(info.orderId) } }
        mBinding.btnSendPay.click {
            // Payment uses the bound amount for display, but createPay later sends mOrderId, not
            // info.orderId.
            mBinding.info?.let { info ->
                // 支付
                getPayMethods(info.amount)
            }
        }

        // The receiver's cancel warns about an effect on their reputation and cancels only from
        // the dialog listener.
        mBinding.btnReceiveCancel.click {
            mBinding.info?.let { info ->
                // 取消订单
                DialogTool.noTitle(
                    this,
                    false,
                    "取消订单将会影响您的信誉值，是否确认取消订单？",
                    "取消订单",
                    "暂不取消",
                    View.OnClickListener {
                        cancelOrder(info.orderId)
                    }
                )
            }
        }

        mBinding.btnReceiveEvaluate.click {
            mBinding.info?.let { info ->
                // 评价
                Router.of("dog/status/evaluate")
                    .extras { put("orderId", info.orderId) }
                    .go(this)
            }
        }

        // Unlike the sender's detail buttons, this route is opened without an orderId extra.
        mBinding.btnReceiveLookDetail.click {
            mBinding.info?.let {
                // 查看详情
                Router.of("replace/walkdog/map").go(this)
            }
        }
    }


    //获取支付方式并选择
    private fun getPayMethods(amout: String) {
        // Loads the wallet's payment list and shows it in the chooser together with the amount
        // string.
        API.mine().walletPaymentList()
            .filter(MyFilter.getFilter())
            .lifecycle(this)
            .subscribe {
                val dialog = PayMothodDialog(
                    this,
                    amout,
                    it.data,
                    object : PayMothodDialog.OnSubmitListener {
                        override fun onSubmit(payType: String?) {
                            // A null choice is ignored, so mPayType keeps any earlier value and no
                            // request is made.
                            if (payType != null) {
                                mPayType = payType
                                createPay(mOrderId, payType)
                            }
                        }

                    })
                dialog.show()
            }
    }

    //取消订单
    private fun cancelOrder(orderId: String) {
        // On success the list refresh event is posted before finish, so listeners receive it even
        // though this screen closes.
        API.mine().orderCancel(orderId)
            .filter(MyFilter.getFilter())
            .lifecycle(this)
            .subscribe {
                toast(it.message)
                RxBus.post(RefreshOrderListEvent())
                finish()
            }
    }

    //完成订单
    private fun completionOrder(orderId: String) {
        API.mine().orderCompletion(orderId)
            .filter(MyFilter.getFilter())
            .lifecycle(this)
            .subscribe {
                toast(it.message)
                RxBus.post(RefreshOrderListEvent())
                finish()
            }
    }

    //联系托管人打电话
    private fun takePhoneRecei() {
        // Does nothing when the info has not loaded or the recipient phone is empty.
        mBinding.info?.let { info ->
            if (info.recipientPhone.isNotEmpty()) {

                DialogTool.showConfirm(
                    this,
                    "确定拨打电话?",
                    info.recipientPhone,
                    "",
                    DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        // The CALL_PHONE runtime permission is requested only after the user
                        // confirms the number.
                        AndPermission.with(this)
                            .runtime()
                            .permission(Permission.CALL_PHONE)
                            .rationale(DefaultRationale())
                            .onGranted(Action<MutableList<String>> {
                                startActivity(Intents.call(info.recipientPhone))
                            })
                            .onDenied {
                                XLog.d("onDenied")
                                // Only when the permission is permanently denied does the user get
                                // sent to the settings prompt; a one-time denial just logs.
                                if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                                    val setting = DefaultPermissionSetting(this)
                                    setting.showSetting(it)
                                }
                            }
                            .start()
                    })
            }
        }
    }

    //联系发起人打电话
    private fun takePhoneInv() {
        // Same flow as takePhoneRecei, but for the initiator's phone.
        mBinding.info?.let { info ->
            if (info.initiatorPhone.isNotEmpty()) {

                DialogTool.showConfirm(
                    this,
                    "确定拨打电话?",
                    info.initiatorPhone,
                    "",
                    DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        AndPermission.with(this)
                            .runtime()
                            .permission(Permission.CALL_PHONE)
                            .rationale(DefaultRationale())
                            .onGranted(Action<MutableList<String>> {
                                startActivity(Intents.call(info.initiatorPhone))
                            })
                            .onDenied {
                                XLog.d("onDenied")
                                if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                                    val setting = DefaultPermissionSetting(this)
                                    setting.showSetting(it)
                                }
                            }
                            .start()
                    })
            }
        }
    }

    //请求支付接口
    //replaceId 代遛订单ID
    internal fun createPay(replaceId: String, payType: String) {
        // The server decides the method: alipay and wxpay go to the payment SDK, balance is
        // already settled, and any other value only shows a toast.
        API.mine().orderPay(replaceId, payType)
            .filter(MyFilter.getFilter())
            .lifecycle(this)
            .subscribe { result ->
                when (result.data.method) {
                    "alipay", "wxpay" -> pay(result.data)
                    "balance" -> {
                        toast("付款成功")
                        // Balance payments close without posting RefreshOrderListEvent, unlike
                        // cancel and completion.
                        finish()
                    }
                    else -> toast("method有误")
                }
            }
    }

    //支付sdk
    private fun pay(data: PaymentData) {
        // The callback object owns the paying dialog between onStarted and onCompleted.
        PaymentSDK.pay(this, data.method, data.credential, object : OnCallback<String> {
            var dialog: PayingDialog? = null
            override fun onStarted(activity: Activity) {
                // Skips the dialog if the SDK's activity is already destroyed, because showing a
                // window there would fail.
                if (!activity.isDestroyed) {
                    dialog = PayingDialog(this@WalkdogOrderDetailActivity)
                    mBinding.info?.let {
                        // The dialog is shown only when info is loaded; its action asks the server
                        // for the result rather than trusting the SDK.
                        dialog!!.show(it.amount, "") {
                            checkPaymentResult(data.orderId)
                        }
                    }
                }
            }

            override fun onCompleted(activity: Activity) {
                // Clears the reference after dismissing so a second onCompleted call does nothing.
                if (dialog != null) {
                    dialog!!.dismiss()
                    dialog = null
                }
            }

            override fun onSucceed(activity: Activity, message: String) {
                // Closes on SDK success without calling checkPaymentResult.
                finish()
            }

            override fun onFailed(activity: Activity, code: Int, message: String) {
                // The retry action in the result dialog reruns createPay with the stored method;
                // if mPayType is null the retry does nothing.
                PayResultDialog(this@WalkdogOrderDetailActivity)
                    .show(0) { mPayType?.let { createPay(mOrderId, it) } }
                Log.e("pyq-onFailed-", "$code-$message")
            }
        })
    }

    //查询支付结果
    internal fun checkPaymentResult(orderId: String) {
        // Closes the screen only when the server reports the payment done; otherwise it stays open
        // so the user can check again.
        API.mine().orderResult(orderId)
            .filter(MyFilter.getFilter())
            .lifecycle(this)
            .subscribe {
                if (it.data.result) {
                    finish()
                }
            }
    }

}
