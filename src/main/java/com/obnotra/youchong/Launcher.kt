/*
 * Sets up app-wide services once, only in the main process: logging, a default user agent, social
 * config, a dependency container, the router with its interceptors, album image loading and the
 * session. initFirst must run before the other steps because it assigns context and initializes
 * preferences and PhoneUtil, which initBugly later reads through PhoneUtil.uuid. Crash reporting,
 * upgrade checks and statistics start on a background thread after a one-second pause. The session
 * stores its token in Setting, and a refresh after expiry goes through the user API.
 */
package com.obnotra.youchong

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process.THREAD_PRIORITY_BACKGROUND
import android.os.Process.setThreadPriority
import android.widget.ImageView

import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.model.AccountInfo
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.formatter.border.DefaultBorderFormatter
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter
import com.meituan.android.walle.WalleChannelReader
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.stat.StatConfig
import com.tencent.stat.StatService
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.AlbumLoader
import com.bumptech.glide.Glide
import com.evdavo.hive.common.net.RetrofitFactory

import ezy.app.data.Token
import ezy.app.net.API
import ezy.app.net.Session
import ezy.assist.device.PhoneUtil
import ezy.container.Container
import ezy.handy.extension.isInMainProcess
import ezy.handy.preference.PreferenceModel
import ezy.router.Interceptor
import ezy.router.Request
import ezy.router.Router
import ezy.sdk3rd.social.PlatformConfig

import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins

import retrofit2.Retrofit

import java.util.Locale

@SuppressLint("StaticFieldLeak")
object Launcher {

    /**
     * Assigned only in initFirst, so it is unset in secondary processes and reading it before
     * initialize throws.
     */
    lateinit var context: Context
    var myReplaceWalkdogIsStart = false
    var myWalkdogIsStart = false
    val handler = Handler(Looper.getMainLooper())

    fun initialize(app: Application) {

        // Other processes skip everything here, so none of these services exist there.
        if (app.isInMainProcess()) {

            initFirst(app)

            initContainer(app)

            initRouter(app)

            initAlbum(app)

            initSession(app)

            // Observes for the whole app lifetime; a null user sets the id to the text "null".
            UserModel.user.observeForever { user -> CrashReport.setUserId("${user?.uid}") }

            // Errors RxJava cannot deliver are logged instead of reaching the default handler,
            // which would crash the app.
            RxJavaPlugins.setErrorHandler {
                XLog.e(it.message)
            }

            // Crash reporting and statistics are set up later on a low-priority thread
            Thread {
                setThreadPriority(THREAD_PRIORITY_BACKGROUND)
                // Delays the third-party SDK setup so it does not compete with startup work.
                Thread.sleep(1000)

                initBugly(app)

                initMta(app)

            }.start()

        }

    }

    internal fun initMta(app: Application) {
        StatConfig.setDebugEnable(true)
        StatService.registerActivityLifecycleCallbacks(app)
    }

    private fun initFirst(app: Application) {

        context = app

        // Sets the default User-Agent for HttpURLConnection requests.
        System.setProperty("http.agent", app.makeUserAgent())

        PlatformConfig.useWeixin("YOUR_WECHAT_APP_ID")

        PlatformConfig.usePayments()

        XLog.init(LogConfiguration.Builder()
                .tag("pyq.youchong")
                .borderFormatter(DefaultBorderFormatter())
                .jsonFormatter(DefaultJsonFormatter())
                .build())

        PreferenceModel.init(app)

        PhoneUtil.init(app)

    }

    private fun initContainer(app: Application) {

        Container.register(Context::class.java, true) { app }

        Container.register(Retrofit::class.java, true) { RetrofitFactory(app).create() }

    }

    private fun initRouter(app: Application) {

        Router.init("app")

        Router.addScheme("youchong")

        // Returning true consumes the request, so a logged-out user reaches the login route
        // instead of the target; NEW_TASK is needed when request.context is not an activity.
        Router.addNamedInterceptor("login", object : Interceptor {
            override fun intercept(request: Request): Boolean {
                return if (Session.isLoggedIn().not()) {
                    Router.of("user/login")
                            .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .go(request.context)
                    true
                } else false
            }
        })

        // Added after the named login interceptor; it handles plain http and https URIs.
        Router.addInterceptor(WebInterceptor(app))

    }

    private fun initSession(app: Application) {

        // Persists the token through Setting, so a session survives restarts.
        Session.init(object : Session.TokenStore {

            override fun read(): Token {

                return Setting.token

            }

            override fun save(token: Token) {

                Setting.token = token

            }

        }, object : Session.Callback {

            override fun onExpired() {
                // Errors become an empty stream, so subscribe gets no item and the session is not
                // resumed; on success only the access token from the response is carried into the
                // new Token.
                API.user().info().onErrorResumeNext(Observable.empty<Result<AccountInfo>>()).subscribe {
                    val token = Token().also { token ->
                        token.accessToken = it.data.token
                    }
                    Session.resume(token)
                }
            }

            override fun onUnauthorised() {
            }

            override fun onAuthorised(type: Int) {
                // Only types 1 and 2 refresh the user; `or` evaluates both sides, with the same
                // result here.
                if ((type == 1) or (type == 2)) {
                    UserModel.refresh()

                }
            }

        })

        // Runs after init so the store and callbacks are already registered.
        Session.resume()

    }

    private fun initAlbum(context: Context) {

        val albumLoader = object : AlbumLoader {
            override fun load(imageView: ImageView?, albumFile: AlbumFile?) {
                // A null file passes a null path on to the URL overload.
                load(imageView, albumFile?.path)
            }

            override fun load(imageView: ImageView?, url: String?) {
                // Glide.with needs a view, so a null target is ignored.
                if (imageView != null) {
                    Glide.with(imageView).load(url).into(imageView)
                }
            }
        }

        Album.initialize(AlbumConfig.newBuilder(context)
                .setAlbumLoader(albumLoader)
                .build())
    }

    internal fun initBugly(app: Application) {
        // The same channel goes to both Beta and the crash report strategy.
        val channel = app.resolveChannel()
        // These flags are set before Bugly.init, which reads them.
        Beta.autoInit = true
        Beta.autoCheckUpgrade = true
        Beta.autoDownloadOnWifi = true
        Beta.enableHotfix = false
        Beta.appChannel = channel
        Bugly.init(app, "YOUR_BUGLY_APP_ID", false)
        val strategy = CrashReport.UserStrategy(app)
        strategy.appChannel = channel
        strategy.appVersion = "1.0.1"
        // PhoneUtil was initialized in initFirst, which runs before this background thread starts.
        strategy.setDeviceID(PhoneUtil.uuid)
        CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false, strategy)
    }

}

/**
 * Returns the Walle channel or s when none is found; the template turns a null into the text
 * "null".
 */
fun Context.resolveChannel(s: String = "default") = "${WalleChannelReader.getChannel(this, s)}"

/**
 * Example result: com.obnotra.youchong/1.0.1 (Linux; U; Android 13; en-us) (default; 1000100).
 */
fun Context.makeUserAgent(): String = String.format("%s/%s (Linux; U; Android %s; %s-%s) (%s; %s)", "com.obnotra.youchong",
        "1.0.1",
        Build.VERSION.RELEASE,
        Locale.getDefault().language, Locale.getDefault().country.lowercase(),
        resolveChannel(),
        1000100)
