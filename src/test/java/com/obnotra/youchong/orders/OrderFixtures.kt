package com.obnotra.youchong.orders

import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.support.AppTest
import ezy.app.net.API
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.text.SimpleDateFormat
import java.util.Date

/** Sets up walk-for-me orders through the app's own API for the screens under test. */
object OrderFixtures {

    /** The binding of type [T] bound to [root] or one of the views under it. */
    inline fun <reified T : android.databinding.ViewDataBinding> bindingIn(root: android.view.View): T? =
            bindingsIn(root).filterIsInstance<T>().firstOrNull()

    fun bindingsIn(root: android.view.View): List<android.databinding.ViewDataBinding> {
        val own = listOfNotNull(android.databinding.DataBindingUtil.getBinding<android.databinding.ViewDataBinding>(root))
        if (root !is android.view.ViewGroup) return own
        return own + (0 until root.childCount).flatMap { bindingsIn(root.getChildAt(it)) }
    }

    /** The dialog shown last, seen from its window. */
    fun latestDialogView(): android.view.View? = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView

    /** Puts money on the logged-in account's balance. */
    fun fund(amount: Double) = AppTest.server.credit(ezy.app.net.Session.token!!.accessToken, amount, "充值")

    /** Adds a dog for the logged-in account; returns its id. */
    fun addDog(name: String = "Lucky"): String {
        API.walkDog().userAddDog(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("nickname", name).build()).blockingFirst()
        return API.walkDog().walkdogMydogs().blockingFirst().data.last().id
    }

    /** Publishes a one-hour walk of one dog tomorrow in Beijing Chaoyang (110105); returns the order id. */
    fun publish(title: String = "Walk Lucky"): String {
        val dogId = addDog()
        val day = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + 86400000L))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("dogIds", dogId).addFormDataPart("title", title).addFormDataPart("desc", "one hour")
                .addFormDataPart("address", "Chaoyang Park").addFormDataPart("latitude", "39.94")
                .addFormDataPart("longitude", "116.47").addFormDataPart("startTime", "$day 10:00")
                .addFormDataPart("endTime", "$day 11:00").addFormDataPart("adCode", "110105").build()
        return API.walkDog().walkdogPublish(body).blockingFirst().data.replaceId
    }

    /** Publishes and pays from the balance (funded first), so the order waits for a walker. */
    fun publishPaid(phone: String): String {
        fund(100.0)
        val id = publish()
        API.mine().orderPay(id, "balance").blockingFirst()
        return id
    }

    /** Certifies the logged-in account as a dog walker. */
    fun certify() {
        val image = RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(1, 2, 3))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("truename", "Zhang San").addFormDataPart("idcard", "11010519900101123X")
                .addFormDataPart("frontImage", "f.jpg", image).addFormDataPart("reverseImage", "r.jpg", image)
                .addFormDataPart("peopleImage", "p.jpg", image).build()
        check(API.user().userAuthdoger(body).blockingFirst().code == 200)
    }

    /** The logged-in account's walk orders: type 0 published, 1 taken. */
    fun myOrders(type: Int) = API.mine().orderReplaceList("", type, 0).blockingFirst().data.items

    /** Status of the order in the logged-in account's list (type 0 published, 1 taken). */
    fun statusOf(orderId: String, type: Int): Int? = myOrders(type).firstOrNull { it.orderId == orderId }?.status
}
