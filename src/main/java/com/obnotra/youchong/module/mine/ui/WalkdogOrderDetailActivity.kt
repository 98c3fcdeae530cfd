/*
 * Shows one dog-walking order and lets the user act on it. The order id comes from the launching
 * intent, and the order's details and up to three dogs are bound into the layout. The bound
 * orderDetail is shared state: every button handler reads it and does nothing until
 * loadOrderDetail has filled it. Cancel, complete and accept call the server and then close or
 * leave the screen. Payment runs showPayConfigDialog, then payOrder, then either a balance success
 * or launchPaySdk, and ends in queryOrderResult or a retry that reuses the stored method id.
 */
package com.obnotra.youchong.module.mine.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.DialogUtil
import com.obnotra.youchong.common.widget.PermissionRationale
import com.obnotra.youchong.common.widget.PermissionSettingDialog
import com.obnotra.youchong.databinding.MineWalkDogOrderDetailBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.dog.dialog.PayMethodDialog
import com.obnotra.youchong.module.dog.dialog.PayResultDialog
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.module.mine.data.PaymentData
import com.obnotra.youchong.module.mine.dialog.PayingDialog
import com.obnotra.youchong.module.mine.support.OrderChangedEvent
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.netease.nim.uikit.api.NimUIKit
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import ezy.app.rx.EventBus
import ezy.app.rx.autoDisposeDefault
import ezy.app.net.API
import ezy.assist.call.CallIntents
import ezy.handy.extension.click
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.sdk3rd.social.PaySdk
import ezy.sdk3rd.social.sdk.PayCallback

/**
 * 代遛狗订单详情页
 */
class WalkdogOrderDetailActivity : BaseBindingActivity<MineWalkDogOrderDetailBinding>() {
    override fun getLayoutId() = R.layout.activity_walkdog_order_detail

    // Buttons the layout holds but the binding class does not name.
    private val btnRecipientTakePhone by lazy { findViewById<View>(R.id.btn_recipient_take_phone)!! }
    private val btnRecipientSendMessage by lazy { findViewById<View>(R.id.btn_recipient_send_message)!! }
    private val btnInitiatorTakePhone by lazy { findViewById<View>(R.id.btn_initiator_take_phone)!! }
    private val btnInitiatorSendMessage by lazy { findViewById<View>(R.id.btn_initiator_send_message)!! }
    private val btnReceiveOrder by lazy { findViewById<View>(R.id.btn_receive_order)!! }
    private val btnSendCancel by lazy { findViewById<View>(R.id.btn_send_cancel)!! }
    private val btnSendLookDetail by lazy { findViewById<View>(R.id.btn_send_look_detail)!! }
    private val btnReceiveEvaluate by lazy { findViewById<View>(R.id.btn_receive_evaluate)!! }
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Falls back to an empty string when the intent has no "orderId" extra. Loading, accepting and
     * paying use this value, while cancel, complete, evaluate and map use orderDetail.orderId from
     * the server response.
     */
    private val mOrderId by lazy {
        intent.getStringExtra("orderId") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        // Listeners are attached before the detail request returns, so each handler guards with
        // orderDetail?. A tap made before the data arrives is ignored.
        setupButtons()
        loadOrderDetail()
    }


    /**
     * 加载订单详情
     */
    private fun loadOrderDetail() {
        // Only responses that pass MyFilter's predicate reach subscribe. autoDisposeDefault ties
        // the subscription to this activity, so a late response is not delivered once it is
        // disposed.
        API.mine()
                .orderReplaceDetail(mOrderId)
                .filter(MyFilter.filter)
                .autoDisposeDefault(this)
                .subscribe {
                    // dogCount is set before orderDetail so the layout has the count ready when
                    // the detail binds.
                    mBinding.setDogCount(it.data.dogs.size)
                    mBinding.setOrderDetail(it.data)
                    // Only counts 1 to 3 fill dog slots, in order latest, dogInfo, partner. For
                    // example, two dogs set latestDogInfo = dogs[0] and dogInfo = dogs[1] and
                    // leave partnerDogInfo unset. Zero dogs, or more than three, set no slot.
                    when (it.data.dogs.size) {
                        1 -> mBinding.setLatestDogInfo(it.data.dogs[0])
                        2 -> {
                            mBinding.setLatestDogInfo(it.data.dogs[0])
                            mBinding.setDogInfo(it.data.dogs[1])
                        }
                        3 -> {
                            mBinding.setLatestDogInfo(it.data.dogs[0])
                            mBinding.setDogInfo(it.data.dogs[1])
                            mBinding.setPartnerDogInfo(it.data.dogs[2])
                        }
                    }
                    // The binding shows one of the two chat buttons, by the order's type; each
                    // button's word shows and hides with it.
                    mBinding.executePendingBindings()
                    findViewById<View>(R.id.txt_initiator_send_message)!!.visibility = btnInitiatorSendMessage.visibility
                    findViewById<View>(R.id.txt_recipient_send_message)!!.visibility = btnRecipientSendMessage.visibility
                }
    }

    private fun setupButtons() {
        btnRecipientTakePhone.click {
            callRecipient()
        }
        btnRecipientSendMessage.click {
            // Opens a chat with the recipient's IM account from the loaded detail. It is a no-op
            // while the detail is null.
            mBinding.orderDetail?.apply {
                NimUIKit.startP2PSession(this@WalkdogOrderDetailActivity, recipientIM)
            }
        }
        btnInitiatorTakePhone.click {
            callInitiator()
        }
        btnInitiatorSendMessage.click {
            mBinding.orderDetail?.apply {
                NimUIKit.startP2PSession(this@WalkdogOrderDetailActivity, initiatorIM)
            }
        }
        btnReceiveOrder.click {
            // User info is fetched fresh on each tap to pick the flow. If canAuthDoger is false,
            // only a notice is shown. If it is true and isAuthDoger is true, the user confirms and
            // then the order is accepted. Otherwise the user is routed to walker certification.
            API.user()
                    .info()
                    .filter(MyFilter.filter)
                    .autoDisposeDefault(this)
                    .subscribe {
                        if (it.data.canAuthDoger) {
                            if (it.data.isAuthDoger) {
                                DialogUtil.showAgencyDialog(this, true,
                                        "是否承接代遛?",
                                        "取消", "承接",
                                        View.OnClickListener {
                                            // Accepting uses mOrderId from the intent. On success
                                            // it shows the server message and starts MainActivity;
                                            // this screen is not finished here.
                                            API.walkDog()
                                                    .walkdogReceiveOrder(mOrderId)
                                                    .filter(MyFilter.filter)
                                                    .autoDisposeDefault(this)
                                                    .subscribe {
                                                        toast(it.message)
                                                        // MainActivity.start(this), written out while MainActivity is not yet in the build
                                                        startActivity(Intent().setClassName(this@WalkdogOrderDetailActivity, "com.obnotra.youchong.MainActivity")
                                                                .putExtra("sub", "dog").putExtra("IS_PETCOIN_COME", 0))
                                                    }
                                        })
                            } else {
                                DialogUtil.showAgencyDialog(this, true,
                                        "接单需进行遛狗人认证,是否前往?",
                                        "取消", "前往认证",
                                        View.OnClickListener {
                                            Router.of("become/walkdog/person").go(this)
                                        })
                            }
                        } else {
                            DialogUtil.showCenterButtonDialog(this, "您无法进行代遛。", "我知道了", View.OnClickListener { })
                        }
                    }
        }
        btnSendCancel.click {
            mBinding.orderDetail?.apply {
                // This button cancels immediately, with no confirmation dialog.
                cancelOrder(this.orderId)
            }
        }
        mBinding.btnSendCancelTwo.click {
            DialogUtil.showAgencyDialog(this, false,
                    "是否确定取消代遛订单？?",
                    "取消订单",
                    "暂不取消",
                    View.OnClickListener {
                        mBinding.orderDetail?.apply {
                            // The threshold is 5 * 60 = 300, so receiveTimestamp is compared as a
                            // seconds count. A value of 301 shows a second fee warning before
                            // cancelling, while 300 or less cancels straight after the first
                            // dialog.
                            if (receiveTimestamp > 5 * 60) {
                                DialogUtil.showAgencyDialog(this@WalkdogOrderDetailActivity, false,
                                        "您的订单已接单超过5分钟，现在取消将会收取一定费用，是否确认取消代遛订单？",
                                        "取消订单",
                                        "暂不取消",
                                        View.OnClickListener {
                                            cancelOrder(this.orderId)
                                        })
                            } else {
                                cancelOrder(this.orderId)
                            }
                        }

                    })
        }
        // This button and btnSendLookDetailTwo do the same thing: open the order map with this
        // order's id.
        btnSendLookDetail.click {
            mBinding.orderDetail?.apply {
                Router.of("my/order/map")
                        .extras {
                            put("orderId", orderId)
                        }
                        .go(this@WalkdogOrderDetailActivity)
            }
        }

        mBinding.btnSendLookDetailTwo.click {
            mBinding.orderDetail?.apply {
                Router.of("my/order/map")
                        .extras {
                            put("orderId", orderId)
                        }
                        .go(this@WalkdogOrderDetailActivity)
            }
        }
        mBinding.btnSendConfirm.click {
            mBinding.orderDetail?.apply {
                completeOrder(this.orderId)
            }
        }
        mBinding.btnSendPay.click {
            mBinding.orderDetail?.apply {
                // The order's amount string is passed on as the price shown in the payment method
                // dialog.
                showPayConfigDialog(this.amount)
            }
        }
        mBinding.btnReceiveCancel.click {
            mBinding.orderDetail?.apply {
                DialogUtil.showAgencyDialog(this@WalkdogOrderDetailActivity, false,
                        "取消订单将会影响您的信誉值，是否确认取消订单？",
                        "取消订单",
                        "暂不取消",
                        View.OnClickListener {
                            cancelOrder(this.orderId)
                        })
            }
        }

        btnReceiveEvaluate.click {
            mBinding.orderDetail?.apply {
                Router.of("order/evaluate")
                        .extras {
                            put("orderId", orderId)
                        }
                        .go(this@WalkdogOrderDetailActivity)
            }
        }
        mBinding.btnReceiveLookDetail.click {
            mBinding.orderDetail?.apply {
                // Opens the walk map route with no extras, so no order id is passed.
                Router.of("replace/walkdog/map")
                        .go(this@WalkdogOrderDetailActivity)
            }
        }
    }

    // 选择的支付方式
    private var backOrderId: String? = null

    /**
     * Payment options are fetched from the wallet endpoint on every tap. A null id from the dialog
     * is ignored, and a non-null id is stored before payOrder runs.
     */
    private fun showPayConfigDialog(price: String) {
        API.mine()
                .walletPaymentList()
                .filter(MyFilter.filter)
                .autoDisposeDefault(this)
                .subscribe {
                    PayMethodDialog(this, price, it.data, object : PayMethodDialog.PayMethodListener {
                        override fun onSelected(id: String?) {
                            id?.run {
                                backOrderId = id
                                // Payment uses mOrderId from the intent rather than the bound
                                // detail's orderId.
                                payOrder(mOrderId, id)
                            }
                        }
                    }).show()
                }
    }

    /**
     * On success it shows the server message and posts OrderChangedEvent so subscribers can
     * refresh. The screen then closes. A failed request passes nothing to subscribe, so the screen
     * stays open.
     */
    private fun cancelOrder(orderId: String) {
        API.mine()
                .orderCancel(orderId)
                .filter(MyFilter.filter)
                .autoDisposeDefault(this)
                .subscribe {
                    toast(it.message)
                    EventBus.post(OrderChangedEvent())
                    finish()
                }
    }

    /**
     * Follows the same success path as cancelOrder: show the message, post OrderChangedEvent,
     * finish.
     */
    private fun completeOrder(orderId: String) {
        API.mine()
                .orderCompletion(orderId)
                .filter(MyFilter.filter)
                .autoDisposeDefault(this)
                .subscribe {
                    toast(it.message)
                    EventBus.post(OrderChangedEvent())
                    finish()
                }
    }

    private fun callRecipient() {
        mBinding.orderDetail?.apply {
            // An empty phone number returns silently, without showing a dialog.
            if (recipientPhone.isEmpty()) return
            DialogUtil.showTwoLineDialog(this@WalkdogOrderDetailActivity, "确定拨打电话?",
                    recipientPhone, "",
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        // The CALL_PHONE permission is requested only after the user confirms the
                        // number. If it is granted, the call intent starts. If it is denied
                        // permanently, a dialog pointing to settings is shown; any other denial
                        // only logs.
                        AndPermission.with(this@WalkdogOrderDetailActivity).runtime().permission(Manifest.permission.CALL_PHONE)
                                .rationale(PermissionRationale())
                                .onGranted(Action<List<String>> {
                                    startActivity(CallIntents.makeCallIntent(recipientPhone))
                                }).onDenied(Action<List<String>> {
                                    XLog.d("onDenied")
                                    if (AndPermission.hasAlwaysDeniedPermission(this@WalkdogOrderDetailActivity, it)) {
                                        PermissionSettingDialog(this@WalkdogOrderDetailActivity)
                                                .showSettingDialog(it)
                                    }
                                }).start()
                    })
        }
    }

    /**
     * Mirrors callRecipient, using the initiator's phone number instead.
     */
    private fun callInitiator() {

        mBinding.orderDetail?.apply {
            if (initiatorPhone.isEmpty()) return
            DialogUtil.showTwoLineDialog(this@WalkdogOrderDetailActivity, "确定拨打电话?",
                    initiatorPhone, "",
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        AndPermission.with(this@WalkdogOrderDetailActivity).runtime().permission(Manifest.permission.CALL_PHONE)
                                .rationale(PermissionRationale())
                                .onGranted(Action<List<String>> {
                                    startActivity(CallIntents.makeCallIntent(initiatorPhone))
                                }).onDenied(Action<List<String>> {
                                    XLog.d("onDenied")
                                    if (AndPermission.hasAlwaysDeniedPermission(this@WalkdogOrderDetailActivity, it)) {
                                        PermissionSettingDialog(this@WalkdogOrderDetailActivity)
                                                .showSettingDialog(it)
                                    }
                                }).start()
                    })
        }
    }


    /**
     * 去支付
     */
    private fun payOrder(orderId: String, method: String) {
        API.mine()
                .orderPay(orderId, method)
                .filter(MyFilter.filter)
                .autoDisposeDefault(this)
                .subscribe {

                    // Branches on the method the server echoes back. "balance" is already paid, so
                    // the screen closes. "alipay" and "wxpay" hand the returned credential to the
                    // SDK. Any other value only shows a toast.
                    when (it.data.method) {
                        "balance" -> {
                            toast("付款成功")
                            finish()
                        }
                        "alipay", "wxpay" -> launchPaySdk(it.data)
                        else -> toast("method有误")
                    }
                }
    }

    private fun launchPaySdk(paymentData: PaymentData) {
        // This is a local var captured by the callback, so each SDK launch tracks its own
        // PayingDialog. onFinish clears it.
        var mPayingDialog: PayingDialog? = null
        PaySdk.pay(this, paymentData.method, paymentData.credential, object : PayCallback<String> {
            override fun onStart(activity: Activity) {
                // Skips the dialog when the SDK reports an already destroyed activity, since
                // showing a dialog there would fail.
                if (!activity.isDestroyed) {
                    mPayingDialog = PayingDialog(this@WalkdogOrderDetailActivity)
                    mBinding.orderDetail?.run {
                        // The Runnable given to showPayment runs queryOrderResult with the order
                        // id from the payment data, which lets the dialog trigger a server-side
                        // check.
                        mPayingDialog!!.showPayment(amount, "", Runnable {
                            queryOrderResult(paymentData.orderId)
                        })
                    }

                }
            }

            // Dismisses the paying dialog if one was shown and drops the reference. If onStart
            // skipped it, nothing happens.
            override fun onFinish(activity: Activity) {
                if (mPayingDialog != null) {
                    mPayingDialog!!.dismiss()
                    mPayingDialog = null
                }
            }

            // An SDK success closes the screen directly, without querying the server.
            override fun onSuccess(activity: Activity, pr: String) {
                finish()
            }

            override fun onFailure(activity: Activity, code: Int, pr: String) {
                // The failure dialog's Runnable retries payOrder with mOrderId and the remembered
                // method id. If no method was stored, the retry does nothing. The SDK's code and
                // message are logged.
                PayResultDialog(this@WalkdogOrderDetailActivity).showResult(0, Runnable {
                    backOrderId?.run {
                        payOrder(mOrderId, this)
                    }
                })
                Log.e("pyq-onFailed-", "$code-$pr")
            }
        })
    }

    /**
     * 查询支付结果
     */
    private fun queryOrderResult(orderId: String) {
        // The screen closes only when the server reports result as true; a false result leaves the
        // user on the page.
        API.mine()
                .orderResult(orderId)
                .filter(MyFilter.filter)
                .autoDisposeDefault(this)
                .subscribe { orderBase ->
                    if (orderBase.data.result) {
                        finish()
                    }
                }
    }
}
