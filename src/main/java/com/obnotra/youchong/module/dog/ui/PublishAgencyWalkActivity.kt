/*
 * Lets the user publish a paid dog-walking request and then pay for it. Owned dogs load into a
 * horizontal list where taps toggle their selection. Two time dialogs set the start and end, the
 * map screen returns the address, and the cost shown is the walk length in minutes times the
 * number of selected dogs, multiplied by the server price. Submitting posts a multipart form, and
 * the chosen payment method leads either to a balance payment or to the payment SDK. Both `dogIds`
 * and the stored `replaceId`/`payMethod` pair are shared between the listeners, the form and the
 * payment retry.
 */
package com.obnotra.youchong.module.dog.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.databinding.DataBindingUtil
import android.util.Log

import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.common.util.DateUtil
import com.obnotra.youchong.common.util.DecimalMath
import com.obnotra.youchong.common.util.setItemsData
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.DogEditBinding
import com.obnotra.youchong.databinding.MineDogListItemBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.dog.data.MineDogListInfo
import com.obnotra.youchong.module.dog.data.PrePublishDataInfo
import com.obnotra.youchong.module.dog.data.PublishInfo
import com.obnotra.youchong.module.dog.dialog.PayMethodDialog
import com.obnotra.youchong.module.dog.dialog.PayResultDialog
import com.obnotra.youchong.module.dog.dialog.SelectTimeDialog
import com.obnotra.youchong.module.dog.event.WalkOrderPublishedEvent
import com.obnotra.youchong.module.dog.event.DogChangedEvent
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.module.mine.data.PayResultInfo
import com.obnotra.youchong.module.mine.data.PaymentData
import com.obnotra.youchong.module.mine.dialog.PayingDialog
import com.gyf.barlibrary.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.sdk3rd.social.Payment
import ezy.sdk3rd.social.sdk.ResultCallback
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

import okhttp3.MultipartBody

class PublishAgencyWalkActivity : BaseBindingActivity<DogEditBinding>() {

    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    private lateinit var mItem: BindingType
    private lateinit var mAdapter: EndlessAdapter


    /**
     * Unit price from the pre-publish call; it stays 0 until that response arrives, so any cost
     * computed before then shows zero.
     */
    private var price = 0f
    /**
     * Epoch milliseconds parsed from the chosen times; 0 means not chosen yet, which the start
     * dialog tests before working out a duration.
     */
    private var startTimeMillis: Long = 0
    private var endTimeMillis: Long = 0
    private var selectedCount = 0
    private var durationMinutes = 0

    private var payMethod: String? = null
    /**
     * Comma-joined ids of selected dogs, built with a leading comma (for example ",7,9"); it is
     * stripped once at submit.
     */
    private var dogIds: String = ""
    private var startDateTime: String = ""
    private var endDateTime: String = ""
    private var startDate: String = ""
    private var endDate: String = ""
    private var address: String = ""
    private var adCode: String = ""
    private var latitude: String = ""
    private var longitude: String = ""
    /**
     * 1,800,000 ms, used both as the lead time before the start and as the shortest allowed walk.
     */
    private val MIN_INTERVAL_MILLIS = 30 * 60 * 1000 // 30 分钟
    /**
     * Kept together with `payMethod` so a failed SDK payment can be retried without publishing
     * again.
     */
    private var replaceId: String = ""

    override fun getLayoutId() = R.layout.activity_publish_agency_walk


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        mItem = BindingType.create(MineDogListInfo::class.java, R.layout.item_publish_mine_dog_list)
        mAdapter = EndlessAdapter(mItem, BindingTypes.emptyListBinding)
        // `prefix` displays the duration in minutes and `suffix` displays the cost; both start at
        // "0".
        mBinding.setPrefix("0")
        mBinding.setSuffix("0")

        mBinding.dogList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.dogList.addItemDecoration(
                VerticalDividerItemDecoration
                        .Builder(this)
                        .drawable(R.drawable.divider_vertical_24dp)
                        .build())
        mBinding.dogList.adapter = mAdapter

        mItem.setOnItemClick { view, _, _ ->
            DataBindingUtil.findBinding<MineDogListItemBinding>(view)?.let {
                // Selection state lives on the list item itself, so `notifyDataSetChanged` below
                // redraws every row to show the toggle.
                val item = it.dogInfo as MineDogListInfo
                item.isSelector = !item.isSelector
                if (item.isSelector) {
                    selectedCount++
                    dogIds = "$dogIds,${item.id}"
                } else {
                    if (selectedCount > 0) {
                        selectedCount--
                    }
                    // remove only the exact id, not ids that merely start with it
                    dogIds = dogIds.split(",").filter { id -> id != "${item.id}" }.joinToString(",")
                }
                mAdapter.notifyDataSetChanged()
            }

            // Runs after every tap, so the cost follows the count: a 60-minute walk with 2 dogs
            // passes 120 with the price.
            mBinding.setSuffix(DecimalMath.multiply((durationMinutes * selectedCount).toDouble(), price.toString().toDouble(), 2))

        }
        // "请选择" is placeholder text; the end-time button tests `dogName` for it to know whether a
        // start has been picked.
        mBinding.setDogName("请选择")
        mBinding.setAddressValue("请选择")
        initClickListeners()
        loadData()
    }

    private fun loadData() {
        // Reloading the dog list also clears `dogIds`, so ids picked before a reload are dropped.
        API.walkDog()
                .walkdogMydogs()
                .filter(MyFilter.filter)
                .autoDispose(this)
                .subscribe { result: Result<List<MineDogListInfo>> ->
                    mAdapter.setItemsData(result.data, null)
                    mAdapter.setLoadMoreVisible(false)
                    dogIds = ""
                    selectedCount = 0
                    mBinding.setSuffix(DecimalMath.multiply((durationMinutes * selectedCount).toDouble(), price.toString().toDouble(), 2))
                }

        API.walkDog()
                .walkdogPrePublish()
                .autoDispose(this)
                .subscribe { result: Result<PrePublishDataInfo> ->
                    price = result.data.price
                }
    }

    private fun initClickListeners() {
        EventBus.eventsOf(DogChangedEvent::class.java)
                .autoDispose(this)
                .subscribe {
                    // Posting a `DogChangedEvent` on the bus triggers a reload of the dog list and
                    // the price.
                    loadData()
                }
        mBinding.addDogButton.click {
            Router.of("add/dog/info").go(this)
        }
        mBinding.selectAddressButton.click {
            Router.of("select/map/address").requestCode(176).go(this)
        }
        mBinding.dogNameView.click {
            val dialog = SelectTimeDialog(this, object : SelectTimeDialog.TimeConfirmListener {
                override fun onConfirm(date: String?, startTime: String?, endTime: String?) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // The time parsed is built from the second and third callback arguments, while
                    // the displayed text uses the first and the third.
                    val pickedDate = "$startTime $endTime"
                    val pickedMillis = DateUtil.parseMinuteTime(pickedDate)
                    // 检查时间间隔是否至少为 30 分钟
                    if ((pickedMillis - currentTimeMillis) < MIN_INTERVAL_MILLIS) {
                        toast("发布时间要求至少提前30分钟")
                    } else if (endTimeMillis > 0 && (endTimeMillis - pickedMillis) < MIN_INTERVAL_MILLIS) {
                        toast("单次服务时间不能小于30分钟")
                    } else {
                        startDate = pickedDate
                        startTimeMillis = pickedMillis
                        startDateTime = "$date $endTime"
                        mBinding.setDogName(startDateTime)
                        // Only when an end was already picked is the duration worked out again, so
                        // changing the start keeps the cost current.
                        if (startTimeMillis > 0 && endTimeMillis > 0) {
                            // Milliseconds go to minutes: 5,400,000 / 1000 / 60 = 90.
                            durationMinutes = ((endTimeMillis - startTimeMillis) / 1000 / 60).toInt()
                            mBinding.setPrefix(durationMinutes.toString())
                            mBinding.setSuffix(DecimalMath.multiply((durationMinutes * selectedCount).toDouble(), price.toString().toDouble(), 2))
                        }
                    }
                }
            })
            dialog.show()

        }

        mBinding.addressView.click {
            com.elvishew.xlog.XLog.d("aaaaaaaaaaaaaa==btnEndTime")
            if (!mBinding.dogName!!.contains("请选择")) {
                val dialog = SelectTimeDialog(this, object : SelectTimeDialog.TimeConfirmListener {
                    override fun onConfirm(date: String?, startTime: String?, endTime: String?) {
                        com.elvishew.xlog.XLog.d("aaaaaaaaaaaaaa==$endTime")
                        val pickedDate = "$startTime $endTime"
                        val pickedMillis = DateUtil.parseMinuteTime(pickedDate)
                        // The walk must last at least 30 minutes; an end earlier than the start
                        // gives a negative gap and is rejected too.
                        if ((pickedMillis - startTimeMillis) < MIN_INTERVAL_MILLIS) {
                            toast("单次服务时间不能小于30分钟")
                        } else {
                            endDate = pickedDate
                            endTimeMillis = pickedMillis
                            endDateTime = "$date $endTime"
                            // `addressValue` holds the end-time display text, not the address,
                            // which goes into `addressHint`.
                            mBinding.setAddressValue(endDateTime)

                            durationMinutes = ((endTimeMillis - startTimeMillis) / 1000 / 60).toInt()
                            mBinding.setPrefix(durationMinutes.toString())
                            mBinding.setSuffix(DecimalMath.multiply((durationMinutes * selectedCount).toDouble(), price.toString().toDouble(), 2))
                        }
                    }

                })
                dialog.show()
            } else {
                toast("请先选择开始时间")
            }
        }
        mBinding.commitButton.click { submitPublish() }
    }

    private fun submitPublish() {
        // Checks run in this order and stop at the first failure, so only one toast is shown at a
        // time.
        if (dogIds.isEmpty()) {
            toast("请选择要代遛的狗狗")
            return
        }

        if (mBinding.titleEdit.text.toString().trim().isEmpty()) {
            toast("标题不能为空")
            return
        }

        if (mBinding.descEdit.text.toString().trim().isEmpty()) {
            toast("代遛需求不能为空")
            return
        }

        if (address.isEmpty()) {
            toast("请选择地址信息")
            return
        }

        if (startDate.isEmpty()) {
            toast("请选择开始时间")
            return
        }

        if (endDate.isEmpty()) {
            toast("请选择结束时间")
            return
        }


        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("dogIds", if (dogIds.startsWith(",")) dogIds.substring(1) else dogIds)
                .addFormDataPart("title", mBinding.titleEdit.text.toString().trim())
                .addFormDataPart("desc", mBinding.descEdit.text.toString().trim())
                .addFormDataPart("address", address)
                .addFormDataPart("latitude", latitude)
                .addFormDataPart("longitude", longitude)
                .addFormDataPart("startTime", startDate)
                .addFormDataPart("endTime", endDate)
                .addFormDataPart("adCode", adCode)
                .build()
        API.walkDog()
                .walkdogPublish(body)
                .filter(MyFilter.filter)
                .autoDispose(this)
                .subscribe { result: Result<PublishInfo> ->
                    PayMethodDialog(this, result.data.amount, result.data.methods, object : PayMethodDialog.PayMethodListener {
                        override fun onSelected(method: String?) {
                            if (method != null) {
                                payMethod = method
                                // Stored before paying so that `onFailed` in `startPay` can call
                                // `payOrder` again with the same order.
                                replaceId = result.data.replaceId
                                payOrder(result.data.replaceId, method)
                            }
                        }
                    }).show()
                }
    }

    /**
     * The method in the response, not the one requested, decides the flow; an unknown value only
     * shows a toast.
     */
    private fun payOrder(replaceId: String, method: String) {
        API.mine()
                .orderPay(replaceId, method)
                .filter(MyFilter.filter)
                .autoDispose(this)
                .subscribe { result: Result<PaymentData> ->
                    when (result.data.method) {
                        "alipay", "wxpay" -> startPay(result.data)
                        "balance" -> {
                            // A balance payment completes on the server, so the activity posts the
                            // event, opens the finish page and closes without the SDK.
                            EventBus.post(WalkOrderPublishedEvent())
                            Router.of("publish/agency/finish").go(this)
                            finish()
                        }
                        else -> {
                            toast("method有误")
                        }
                    }
                }
    }

    private fun startPay(data: PaymentData) {
        Payment.pay(this, data.method, data.credential, object : ResultCallback<String> {
            // Lives only inside this callback; it is created in `onStart` and cleared in
            // `onFinish` so the dialog is dismissed once.
            private var payingDialog: PayingDialog? = null

            override fun onStart(activity: Activity) {
                // Skips the dialog if the host activity has already been destroyed.
                if (!activity.isDestroyed) {
                    payingDialog = PayingDialog(this@PublishAgencyWalkActivity)
                    // Shows the cost text in `suffix` as the amount; its runnable asks the server
                    // for the order result.
                    mBinding.suffix?.let { money ->
                        payingDialog!!.showPayment(money, "", Runnable {
                            this@PublishAgencyWalkActivity.queryOrderResult(data.orderId)
                        })
                    }
                }
            }

            override fun onFinish(activity: Activity) {
                if (payingDialog != null) {
                    payingDialog!!.dismiss()
                    payingDialog = null
                }
            }

            override fun onSuccess(activity: Activity, pr: String) {
                Router.of("publish/agency/finish").go(this@PublishAgencyWalkActivity)
                EventBus.post(WalkOrderPublishedEvent())
                finish()
            }

            override fun onFailed(activity: Activity, i: Int, pr: String) {
                // The retry runnable reuses the stored `replaceId` and `payMethod`; if no method
                // was stored, it does nothing.
                PayResultDialog(this@PublishAgencyWalkActivity).showResult(0, Runnable {
                    payMethod?.let {
                        payOrder(replaceId, it)
                    }
                })
                Log.e("pyq-onFailed-", i.toString() + "-" + pr)
            }
        })
    }

    private fun queryOrderResult(orderId: String) {
        API.mine().orderResult(orderId)
                .filter(MyFilter.filter)
                .autoDispose(this)
                .subscribe { result: Result<PayResultInfo> ->
                    if (result.data.result) {
                        finish()
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request 176 that carries data is accepted; the result code is not
        // checked.
        if (requestCode == 176 && data != null) {
            val stringExtra = data.getStringExtra("selector_address") ?: ""
            adCode = data.getStringExtra("selector_adCode") ?: ""
            latitude = data.getStringExtra("selector_latitude") ?: ""
            longitude = data.getStringExtra("selector_longitude") ?: ""

            // Setting `address` is what lets the address check in `submitPublish` pass.
            address = stringExtra
            mBinding.setAddressHint(address)

            com.elvishew.xlog.XLog.d("aaaaaaaaaaaaaaaaaonActivityResult==$requestCode//$adCode//$latitude//$longitude//$address")
        }
    }
}
