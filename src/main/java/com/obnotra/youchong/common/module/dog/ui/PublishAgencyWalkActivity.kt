/*
 * Lets a user publish a paid dog-walking request: pick some of their own dogs from a horizontal
 * list, enter a title and requirements, choose an address on a map screen, and pick start and end
 * times, then submit and pay. getData loads the dog list and the unit price, and runs again
 * whenever an EditDogEvent arrives on RxBus. Item clicks and the two time dialogs share the fields
 * mDogIds, mDogsNum, mMinute and mPrice, and after each change they push the duration and money
 * back through the binding. publishDog validates these fields and posts a multipart form; the
 * response opens a payment-method dialog, which leads to createPay and then either an SDK payment
 * in pay or an immediate finish for balance payments.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.OnItemClickListener
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.MineDogListInfo
import com.obnotra.youchong.common.module.dog.dialog.PayMothodDialog
import com.obnotra.youchong.common.module.dog.dialog.PayResultDialog
import com.obnotra.youchong.common.module.dog.dialog.SelectTimeDialog
import com.obnotra.youchong.common.module.dog.event.EditDogEvent
import com.obnotra.youchong.common.module.dog.event.PublishSuccessEvent
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.data.PaymentData
import com.obnotra.youchong.common.module.mine.dialog.PayingDialog
import com.obnotra.youchong.common.util.FormatUtil
import com.obnotra.youchong.common.util.TimeUtil
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityPublishAgencyWalkBinding
import com.obnotra.youchong.databinding.ItemPublishMineDogListBinding
import com.elvishew.xlog.XLog
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.lifecycle
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.sdk3rd.social.PaymentSDK
import ezy.sdk3rd.social.sdk.OnCallback
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import okhttp3.MultipartBody

class PublishAgencyWalkActivity : BaseBindingActivity<ActivityPublishAgencyWalkBinding>() {
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    private lateinit var mAdapter: EndlessAdapter
    /**
     * Selected dog ids, each prefixed by a comma, e.g. selecting dogs 3 then 7 gives ",3,7"; the
     * leading comma is stripped only when the form is built.
     */
    private var mDogIds = ""
    var mDogsNum = 0
    /**
     * Epoch milliseconds parsed by TimeUtil; 0 means that time has not been chosen yet.
     */
    var mStartTimeMill = 0L
    var mEndTimeMill = 0L
    /**
     * Price from the pre-publish request; stays 0 until that response arrives.
     */
    var mPrice = 0f
    /**
     * The display strings use the dialog's first date value, while the Parame strings use its
     * second date value and are the ones sent to the server.
     */
    var mStartTime = ""
    var mEndTime = ""
    var mStartParameTime = ""
    var mEndParameTime = ""
    /**
     * Address, area code and coordinates are filled only from the map screen result in
     * onActivityResult and stay empty until then.
     */
    private var mAddress = ""
    private var mAdCode = ""
    private var mLatitude = ""
    private var mLongitude = ""
    /**
     * Walk length in whole minutes, derived from the two chosen times.
     */
    var mMinute = 0
    /**
     * 1,800,000 ms, used both as the minimum lead time before the start and as the minimum walk
     * length.
     */
    val mDefaultTime = 30 * 60 * 1000 // 半个小时 毫秒

    /**
     * Kept so a failed SDK payment can retry createPay with the same order and method.
     */
    var mPayType: String? = null
    var mReplaceId = ""

    private lateinit var mItem: BindingType

    override fun getLayoutId() = R.layout.activity_publish_agency_walk

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        mItem = BindingType.create(MineDogListInfo::class.java, R.layout.item_publish_mine_dog_list)
        mAdapter = EndlessAdapter(mItem, ItemTypes.EMPTY)

        mBinding.walkdogTime = "0"
        mBinding.walkdogMoney = "0"


        mBinding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.list.addItemDecoration(
            VerticalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider_vertical_24dp)
                .build()
        )
        mBinding.list.adapter = mAdapter

        // Only the dog items are clickable; each click toggles one dog in or out of the selection.
        mItem.setOnItemClick(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int, id: Long) {
                // If the view has no binding, the selection is unchanged and only the money is
                // recomputed below.
                val binding = DataBindingUtil.findBinding<ItemPublishMineDogListBinding>(view)
                if (binding != null) {
                    val item = binding.item
                    item!!.isSelector = !item.isSelector
                    if (item.isSelector) {
                        mDogsNum += 1
                        mDogIds = mDogIds + "," + item.id
                    } else {
                        if (mDogsNum > 0) {
                            mDogsNum -= 1
                        }
                        mDogIds = (mDogIds + ",").replace("," + item.id + ",", ",").dropLast(1)
                    }
                    // Redraws every row so the toggled selection state shows.
                    mAdapter.notifyDataSetChanged()
                }
                // The money is recomputed from dog-minutes and mPrice, e.g. 90 minutes × 2 dogs
                // passes 180; before any times are chosen mMinute is 0.
                mBinding.walkdogMoney = FormatUtil.formatDecimalUpStr(mMinute * mDogsNum, mPrice, 2)
            }
        })

        // The end-time button compares against this placeholder to tell whether a start time has
        // been picked.
        mBinding.startTime = "请选择"
        mBinding.endTime = "请选择"

        initListener()
        getData()
    }

    /**
     * Sends two independent requests with no ordering between them; the dog list and the price can
     * arrive in either order.
     */
    private fun getData() {
        API.walkDog().walkdogMydogs()
            .filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe {
                Utils.setDataList(mAdapter, it.data, null)
                mAdapter.setLoadMoreVisible(false)
                // Clears the selected ids and count each time the list is loaded.
                mDogIds = ""
                mDogsNum = 0
                mBinding.walkdogMoney = FormatUtil.formatDecimalUpStr(mMinute * mDogsNum, mPrice, 2)
            }

        API.walkDog().walkdogPrePublish()
            .lifecycle(this)
            .subscribe {
                mPrice = it.data.price
            }
    }

    private fun initListener() {
        // Editing or adding a dog elsewhere posts EditDogEvent, which reloads the list here while
        // this screen is alive.
        RxBus.of(EditDogEvent::class.java)
            .lifecycle(this)
            .subscribe {
                getData()
            }

        mBinding.btnAddDog.click {
            Router.of("add/dog/info").go(this)
        }

        mBinding.btnSelectAddress.click {
            // Request code 176 is the one onActivityResult checks to read the chosen address.
            Router.of("select/map/address")
                .requestCode(176)
                .go(this)
        }
        // 选择开始时间
        mBinding.btnStartTime.click {
            SelectTimeDialog(
                this,
                object : SelectTimeDialog.OnConfirmListener {
                    override fun onConfirm(dateOne: String?, dateTwo: String?, time: String?) {
                        val curTime = System.currentTimeMillis()
                        val startParameTime = "$dateTwo $time"
                        val startTimeMill = TimeUtil.formatTime(startParameTime)

                        // The start must be at least 30 minutes after now, e.g. now 10:00 and
                        // chosen 10:20 gives 1,200,000 ms < 1,800,000, so it is rejected and
                        // nothing is stored for display.
                        if ((startTimeMill - curTime) >= mDefaultTime) {
                            if (mEndTimeMill > 0 && (mEndTimeMill - startTimeMill) < mDefaultTime) {
                                toast("单次服务时间不能小于30分钟")
                                return
                            }
                            mStartParameTime = startParameTime
                            mStartTimeMill = startTimeMill
                            mStartTime = "$dateOne $time"
                            mBinding.startTime = mStartTime

                            // The duration and money are recomputed only when an end time already
                            // exists.
                            if (mStartTimeMill > 0 && mEndTimeMill > 0) {
                                // Whole minutes by integer division, e.g. 10:00 to 11:30 is
                                // 5,400,000 ms, which gives 90.
                                mMinute = ((mEndTimeMill - mStartTimeMill) / 1000 / 60).toInt()
                                mBinding.walkdogTime = mMinute.toString()
                                mBinding.walkdogMoney = FormatUtil.formatDecimalUpStr(mMinute * mDogsNum, mPrice, 2)
                            }
                        } else {
                            toast("发布时间要求至少提前30分钟")
                        }
                    }
                }
            ).show()
        }

        // 选择结束时间
        mBinding.btnEndTime.click {
            XLog.d("aaaaaaaaaaaaaa==btnEndTime")
            // An end time can only be chosen after a start time, because its check is measured
            // from mStartTimeMill.
            if (mBinding.startTime != "请选择") {
                SelectTimeDialog(
                    this,
                    object : SelectTimeDialog.OnConfirmListener {
                        override fun onConfirm(dateOne: String?, dateTwo: String?, time: String?) {
                            XLog.d("aaaaaaaaaaaaaa==" + time)
                            val endParameTime = "$dateTwo $time"
                            val endTimeMill = TimeUtil.formatTime(endParameTime)

                            // The walk must last at least 30 minutes; a shorter span shows a toast
                            // and leaves the shown end time unchanged.
                            if ((endTimeMill - mStartTimeMill) >= mDefaultTime) {
                                mEndParameTime = endParameTime
                                mEndTimeMill = endTimeMill
                                mEndTime = "$dateOne $time"
                                mBinding.endTime = mEndTime

                                mMinute = ((mEndTimeMill - mStartTimeMill) / 1000 / 60).toInt()
                                mBinding.walkdogTime = mMinute.toString()
                                mBinding.walkdogMoney = FormatUtil.formatDecimalUpStr(mMinute * mDogsNum, mPrice, 2)
                            } else {
                                toast("单次服务时间不能小于30分钟")
                            }
                        }
                    }
                ).show()
            } else {
                toast("请先选择开始时间")
            }
        }
        mBinding.btnCommit.click {
            publishDog()
        }
    }

    /**
     * Checks run in a fixed order and stop at the first missing value, so only one toast shows per
     * tap.
     */
    private fun publishDog() {
        if (mDogIds.isEmpty()) {
            toast("请选择要代遛的狗狗")
            return
        }

        if (mBinding.fldTitle.text.toString().trim().isEmpty()) {
            toast("标题不能为空")
            return
        }

        if (mBinding.fldDesc.text.toString().trim().isEmpty()) {
            toast("代遛需求不能为空")
            return
        }

        if (mAddress.isEmpty()) {
            toast("请选择地址信息")
            return
        }

        if (mStartParameTime.isEmpty()) {
            toast("请选择开始时间")
            return
        }

        if (mEndParameTime.isEmpty()) {
            toast("请选择结束时间")
            return
        }

        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // Removes the single leading comma, e.g. ",3,7" becomes "3,7".
        var dogids = mDogIds
        if (mDogIds.startsWith(",")) {
            dogids = mDogIds.substring(1)
        }
        builder.addFormDataPart("dogIds", dogids)
        builder.addFormDataPart("title", mBinding.fldTitle.text.toString().trim())
        builder.addFormDataPart("desc", mBinding.fldDesc.text.toString().trim())
        builder.addFormDataPart("address", mAddress)
        builder.addFormDataPart("latitude", mLatitude)
        builder.addFormDataPart("longitude", mLongitude)
        builder.addFormDataPart("startTime", mStartParameTime)
        builder.addFormDataPart("endTime", mEndParameTime)
        builder.addFormDataPart("adCode", mAdCode)

        // A successful publish returns the amount, the allowed methods and the replaceId needed to
        // pay.
        API.walkDog().walkdogPublish(builder.build())
            .filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe { result ->
                PayMothodDialog(this,
                    result.data.amount,
                    result.data.methods,
                    object : PayMothodDialog.OnSubmitListener {
                        override fun onSubmit(payType: String?) {
                            // A null choice from the dialog does nothing, so no order is created.
                            if (payType != null) {
                                mPayType = payType
                                mReplaceId = result.data.replaceId
                                createPay(result.data.replaceId, payType)
                            }
                        }
                    }).show()
            }
    }

    /**
     * Asks the server to start payment for the published request and branches on the method it
     * returns.
     */
    fun createPay(replaceId: String, payType: String) {
        API.mine().orderPay(replaceId, payType)
            .filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe {
                when (it.data.method) {
                    "alipay" -> {
                        // Both third-party methods go through the payment SDK with the returned
                        // credential.
                        pay(it.data)
                    }
                    "wxpay" -> {
                        pay(it.data)
                    }
                    "balance" -> {
                        // A balance payment is complete at this point, so the screen announces
                        // success, opens the finish page and closes without the SDK.
                        RxBus.post(PublishSuccessEvent())
                        Router.of("publish/agency/finish").go(this)
                        finish()
                    }
                    else -> {
                        toast("method有误")
                    }
                }
            }
    }

    /**
     * Hands the credential to the payment SDK and reacts to its callbacks on this activity.
     */
    private fun pay(data: PaymentData) {
        PaymentSDK.pay(
            this,
            data.method,
            data.credential,
            object : OnCallback<String> {
                // Held by this callback object so onCompleted can dismiss the dialog that
                // onStarted opened.
                private var dialog: PayingDialog? = null
                override fun onStarted(activity: Activity) {
                    // Skips the dialog if the activity passed in is already destroyed.
                    if (!activity.isDestroyed) {
                        dialog = PayingDialog(this@PublishAgencyWalkActivity)
                        // Shows the displayed money; the dialog's action asks the server for the
                        // order's result.
                        mBinding.walkdogMoney?.let {
                            dialog!!.show(
                                it,
                                ""
                            ) { checkPaymentResult(data.orderId) }
                        }
                    }
                }

                override fun onCompleted(activity: Activity) {
                    dialog?.dismiss()
                    dialog = null
                }

                // Success opens the finish page, posts PublishSuccessEvent so other screens can
                // react, and closes this one.
                override fun onSucceed(activity: Activity, pr: String) {
                    Router.of("publish/agency/finish").go(this@PublishAgencyWalkActivity)
                    RxBus.post(PublishSuccessEvent())
                    finish()
                }

                override fun onFailed(activity: Activity, code: Int, pr: String) {
                    // The result dialog's action retries createPay with the stored replaceId and
                    // method; nothing happens if no method was stored.
                    PayResultDialog(this@PublishAgencyWalkActivity).show(0) {
                        mPayType?.let { it1 -> createPay(mReplaceId, it1) }
                    }
                    Log.e("pyq-onFailed-", "$code-$pr")
                }
            }
        )
    }

    /**
     * Closes the screen only when the server reports the order as paid; otherwise the screen stays
     * open.
     */
    fun checkPaymentResult(orderId: String) {
        API.mine().orderResult(orderId)
            .filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe {
                if (it.data.result) {
                    finish()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the map screen's reply for request 176 when an Intent is returned; all four extras
        // must be present, since each is force-unwrapped.
        if (requestCode == 176 && data != null) {
            val address = data.getStringExtra("selector_address")
            mAdCode = data.getStringExtra("selector_adCode")!!
            mLatitude = data.getStringExtra("selector_latitude")!!
            mLongitude = data.getStringExtra("selector_longitude")!!
            mAddress = address!!
            mBinding.address = mAddress
            XLog.d("aaaaaaaaaaaaaaaaaonActivityResult==" + requestCode + "//" + mAdCode + "//" + mLatitude + "//" + mLongitude + "//" + mAddress)
        }
    }
}
