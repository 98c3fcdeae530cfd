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

    /**
     * Points the app at the test server. The app's OkHttp client carries Chuck's interceptor,
     * which needs cupboard (nl.qbusict:cupboard), absent from the build: every call would die on
     * the I/O thread and never answer. Until the build has it, the app's own Retrofit is used
     * with that one interceptor taken out.
     */
    fun setUp() {
        AppTest.server
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val retrofit = com.evdavo.hive.common.net.RetrofitFactory(app).create()
        val client = (retrofit.callFactory() as okhttp3.OkHttpClient).newBuilder()
                .apply { networkInterceptors().removeAll { it is com.readystatesoftware.chuck.ChuckInterceptor } }.build()
        val fixed = retrofit.newBuilder().client(client).build()
        ezy.container.Container.register(retrofit2.Retrofit::class.java, true) { fixed }
        val cache = ezy.app.session.ApiFactory::class.java.getDeclaredField("serviceCache")
        cache.isAccessible = true
        (cache.get(ezy.app.session.ApiFactory) as MutableMap<*, *>).clear()
    }

    /**
     * AppTest.waitUntil, letting through the VerifyError Bugly's jar raises under Robolectric when
     * the app's session observer calls CrashReport.setUserId on the main looper.
     */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            try {
                AppTest.waitUntil(10000, done)
                return
            } catch (e: VerifyError) {
                if (System.currentTimeMillis() > end) throw e
            }
        }
    }

    /** Robolectric.buildActivity(..).setup(), stepping past that same VerifyError. */
    fun <T : android.app.Activity> launch(type: Class<T>, intent: android.content.Intent? = null): T {
        val c = org.robolectric.Robolectric.buildActivity(type, intent)
        for (step in listOf({ c.create() }, { c.start() }, { c.postCreate(null) }, { c.resume() }, { c.visible() })) {
            try {
                step()
            } catch (e: VerifyError) {
            }
        }
        waitUntil { true }
        // Bound row clicks drop a click within 500 ms of the last one, counted from uptime 0;
        // Robolectric's clock starts near 0, so it is moved on past that window.
        tick()
        return c.get()
    }

    /** Lets 600 ms of the main looper's clock pass, so the next bound click is not dropped as a double click. */
    fun tick() {
        try {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        } catch (e: VerifyError) {
        }
    }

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

    /** Clears the stored session token, which this build's preferences keep from test to test. */
    fun tearDown() {
        com.obnotra.youchong.common.Setting.token = ezy.app.data.Token()
    }

    private val phones = java.util.concurrent.atomic.AtomicInteger(0)

    /** As AppTest.logInNewUser, with an 11-digit phone the server accepts; returns the phone. */
    fun logIn(): String {
        val phone = "1371" + String.format("%07d", phones.incrementAndGet())
        API.user().userSendLoginSmsCode(phone).blockingFirst()
        val account = API.user().phoneLogin(phone, AppTest.server.lastSmsCode(phone)).blockingFirst().data
        ezy.app.net.Session.login(ezy.app.data.Token().apply { accessToken = account.token })
        waitUntil { true }
        return phone
    }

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
