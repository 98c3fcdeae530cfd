/*
 * Hosts the app's bottom-tab home screen. Each tab tag is paired with a fragment in a
 * FragmentSwitcher and a custom tab view in the TabLayout, and subTag decides which tab is shown,
 * whether it comes from an intent, a tab tap or saved state. onCreate also sets the push
 * notification style, prepares a one-shot location client, logs in to instant messaging whenever
 * the shared user data changes, and shows a medal dialog for each posted WalkdogMedalInfo event.
 * Each resume checks login and mobile number, asks for permissions until granted, and loads
 * welfare and clock-in dialogs at most once per activity instance. Location results are saved to
 * AppPrefs and posted as AreaLocation events.
 */
package com.obnotra.youchong

import android.app.Notification
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.BadgeManager
import com.obnotra.youchong.common.FragmentSwitcher
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.AccountInfo
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.common.util.DateUtil
import com.obnotra.youchong.common.widget.PermissionRationale
import com.obnotra.youchong.common.widget.PermissionSettingDialog
import com.obnotra.youchong.databinding.BadgeButtonBinding
import com.obnotra.youchong.databinding.HomeTabBinding
import com.obnotra.youchong.module.dog.data.WalkdogMedalInfo
import com.obnotra.youchong.module.dog.dialog.HonourDialog
import com.obnotra.youchong.module.dog.ui.DiscoverFragment
import com.obnotra.youchong.common.module.dog.ui.DogFragment
import com.obnotra.youchong.module.dog.ui.MineFragment
import com.obnotra.youchong.module.dog.ui.ReplaceWalkDogListFragment
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.module.main.dialog.ClockCardAnnDialog
import com.obnotra.youchong.module.main.dialog.JoinClockCardAnnDialog
import com.obnotra.youchong.module.main.dialog.NewGiftBagDialog
import com.obnotra.youchong.module.main.dialog.ReWelfareDialog
import com.obnotra.youchong.module.main.location.AreaLocation
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.app.session.ApiFactory
import com.obnotra.youchong.module.main.api.provideAccountService
import ezy.app.session.TokenManager
import ezy.handy.extension.dp2px
import ezy.handy.extension.toast
import ezy.router.Router

class MainActivity : BaseBindingActivity<HomeTabBinding>(), AMapLocationListener {

    companion object {
        /**
         * Puts the tab tag in "sub" and the entry flag in "IS_PETCOIN_COME". The defaults select
         * the dog tab with flag 0. When the intent reaches an existing instance, onNewIntent reads
         * the same two keys.
         */
        fun start(context: Context, sub: String = "dog", i: Int = 0) {
            context.startActivity(
                Intent(context, MainActivity::class.java).putExtra("sub", sub)
                    .putExtra("IS_PETCOIN_COME", i)
            )
        }
    }

    /**
     * Tag of the tab to show. A null or empty value means the first tab, which updateSelectedTab
     * substitutes.
     */
    private var subTag: String? = null

    //入口来源标记
    private var petCoinFlag = 0;

    /**
     * Created in initTabs, so updateSelectedTab must not run before initTabs.
     */
    private lateinit var fragmentSwitcher: FragmentSwitcher

    /**
     * Time in ms of the last back press that did not exit. Starting at 0 makes the first press
     * always warn, because now minus 0 is far above 4000.
     */
    private var lastBackPressTime = 0L

    /**
     * Set in initLocation during onCreate, before onResume can call restartLocation.
     */
    private lateinit var aMapLocationClient: AMapLocationClient

    /**
     * Tab tags in display order. Index i matches TabLayout position i only because initTabs adds
     * tags and tabs in the same order.
     */
    private val tabTags: ArrayList<String> = ArrayList()

    //Tab标签
    private val dogTag = "dog"
    private val discoverTag = "discover"
    private val replaceTag = "replace"
    private val mineTag = "mine"

    /**
     * Each flag lets its resume-time action run once per activity instance. Only permissionPending
     * is set back to true, on denial, so the next resume asks again.
     */
    private var permissionPending = true
    private var welfareNotShown = true
    private var reWelfareNotShown = true
    private var clockOutNotShown = true

    /** 沉浸式状态栏 */
    private val mImmersionBar:ImmersionBar by lazy { ImmersionBar.with(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Replaces the held intent so later reads see the new extras, then reselects the tab. A
     * missing "sub" extra gives null, which becomes the first tab.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.intent = intent
        subTag = intent?.getStringExtra("sub")

        petCoinFlag = intent?.getIntExtra("IS_PETCOIN_COME", 0) ?: 0;
        XLog.i("main onNewIntent" + subTag)
        updateSelectedTab()
    }

    /**
     * Single observer kept on UserModel.user for good from onCreate. Each non-null account starts
     * an instant-messaging login with its im_account and im_token. Success, failure and exceptions
     * change no state.
     */
    private object AccountObserver : Observer<AccountInfo> {

        override fun onChanged(account: AccountInfo?) {
            onAccountInfo(account)
        }

        private fun onAccountInfo(account: AccountInfo?) {

            if (account != null) {
                XLog.d("Launcher---mainIM开始登录：" + account.im_account + ", " + NIMClient.getStatus())
                NimUIKit.login(
                    LoginInfo(account.im_account, account.im_token),
                    object : RequestCallback<LoginInfo> {
                        override fun onSuccess(li: LoginInfo) {
                            XLog.d("Launcher---mainIM登录成功：" + li.account)
                        }

                        override fun onFailed(code: Int) {
                            XLog.d("Launcher---mainIM登录失败：" + code)
                        }

                        override fun onException(exception: Throwable) {
                            exception.printStackTrace()
                            XLog.d("Launcher---mainIM登录异常：" + exception.message)
                        }
                    }
                )
            }
        }
    }

    /**
     * Registers builder id 1 with the launcher icon and sound as the only default. Notifications
     * that ask for builder id 1 get this style.
     */
    private fun setupPushNotification() {

        val builder = BasicPushNotificationBuilder(this)

        builder.statusBarDrawable = R.mipmap.ic_launcher

        builder.notificationDefaults = Notification.DEFAULT_SOUND  //设置为铃声

        JPushInterface.setPushNotificationBuilder(1, builder)

    }

    /**
     * initTabs must come first because it creates fragmentSwitcher. initLocation must run before
     * onResume, because a permission grant there calls restartLocation. The medal subscription is
     * disposed along with the activity through autoDispose.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar().keyboardEnable(true).init()
        subTag = intent.getStringExtra("sub")
        petCoinFlag = intent.getIntExtra("IS_PETCOIN_COME", 0)
        initTabs(savedInstanceState)
        setupPushNotification()

        initLocation()
        UserModel.user.observeForever(AccountObserver)
        EventBus.eventsOf(WalkdogMedalInfo::class.java).autoDispose(this).subscribe {

            toast("aa" + it.title)
            HonourDialog(this, it).show()
        }

    }

    /**
     * Only configures the client: high accuracy, address lookup, a 20000 ms HTTP timeout and one
     * fix per start. Locating begins in restartLocation once permissions are granted.
     */
    private fun initLocation() {

        aMapLocationClient = AMapLocationClient(this)

        aMapLocationClient.setLocationListener(this)

        val aMapLocationClientOption = AMapLocationClientOption()

        aMapLocationClientOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

        aMapLocationClientOption.isOnceLocation = true

        aMapLocationClientOption.httpTimeOut = 20000

        aMapLocationClientOption.isNeedAddress = true

        aMapLocationClient.setLocationOption(aMapLocationClientOption)
        XLog.d("aaaaaaaaaaaaaaaaaaaaaaaainitLocation1==" + DateUtil.formatDateTime(System.currentTimeMillis()));

    }

    /**
     * Fragments are first looked up by tag, so instances the fragment manager restored after
     * recreation are reused rather than duplicated. New ones are built only when missing. The
     * method ends by showing the tab for the current subTag.
     */
    private fun initTabs(savedInstanceState: Bundle?) {

        tabTags.clear()
        tabTags.add(dogTag)
        //开启代遛时，tab上显示代遛
        if (Setting.launchConfig.isReplaceWalkdog) {
            tabTags.add(replaceTag)
        }
        tabTags.add(discoverTag)
        tabTags.add(mineTag)

        fragmentSwitcher = FragmentSwitcher(this, R.id.container)

        addTab(
            dogTag, "遛狗", R.drawable.ic_tab_dog,
            supportFragmentManager.findFragmentByTag(dogTag) ?: DogFragment.newInstance(petCoinFlag)
        )
        // Must test the same config as the tag list above, or tab positions and tabTags indexes
        // would disagree.
        if (Setting.launchConfig.isReplaceWalkdog) {
            addTab(
                replaceTag, "代遛", R.drawable.ic_tab_replace,
                supportFragmentManager.findFragmentByTag(replaceTag) ?: ReplaceWalkDogListFragment()
            )
        }
        addTab(
            discoverTag, "发现", R.drawable.ic_tab_discover,
            supportFragmentManager.findFragmentByTag(discoverTag) ?: DiscoverFragment()
        )
        addTab(
            mineTag, "我的", R.drawable.ic_tab_mine,
            supportFragmentManager.findFragmentByTag(mineTag) ?: MineFragment()
        )
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Maps the tapped position to its tag through tabTags and stores the index in the
            // binding for the layout. Selecting the same tab again later counts as a reselect,
            // which does nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return

                subTag = tabTags[tab.position]

                binding.setTabIndex(tab.position)

                updateSelectedTab()
            }
        })

        updateSelectedTab()
    }

    /**
     * Registers the fragment with the switcher under its tag, then builds a badge-capable custom
     * tab view. BadgeManager binds badges to the view by the same tag.
     */
    private fun addTab(tag: String, name: String, icon: Int, fragment: Fragment) {
        fragmentSwitcher.addFragment(tag, fragment)

        val button = DataBindingUtil.inflate<BadgeButtonBinding>(
            layoutInflater,
            R.layout.main_layout_badge,
            null,
            false
        )

        // TabLayout looks for a TextView with android.R.id.text1 inside a custom view and writes
        // the tab text there, so setText(name) below reaches this button.
        button.badgeButton.id = android.R.id.text1
        button.badgeButton.gravity = Gravity.CENTER
        // Lets the button follow the tab's selected state, so the main_tab_txt color state list
        // switches color with selection.
        button.badgeButton.isDuplicateParentStateEnabled = true

        // badge button
        button.badgeButton.setIcon(ResourcesCompat.getDrawable(resources, icon, theme))
        button.badgeButton.textSize = 10f
        button.badgeButton.setTextColor(
            ResourcesCompat.getColorStateList(
                resources,
                R.color.main_tab_txt,
                theme
            )
        )
        button.badgeButton.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        button.badgeButton.setPadding(0, dp2px(6f), 0, 0)

        BadgeManager.bindBadge(button.badgeButton, tag, BadgeManager.defaultHandler)

        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setTag(tag).setCustomView(button.badgeButton).setText(name)
        )
    }

    /**
     * For example, with tabs dog, replace, discover and mine, subTag "discover" gives index 2. An
     * unknown tag such as "replace", when that tab is off, gives index 0.
     */
    private fun updateSelectedTab() {
        subTag = if (TextUtils.isEmpty(subTag)) tabTags[0] else subTag

        fragmentSwitcher.switchTo(subTag!!)

        val index = if (tabTags.indexOf(subTag) != -1) tabTags.indexOf(subTag) else 0

        // Selecting a tab other than the current one fires onTabSelected, which calls this method
        // again with that tab's tag. The second pass selects an already current tab, so the calls
        // stop.
        binding.tabLayout.getTabAt(index)?.select()

        initToolbar().statusBarDarkFont(false).init()

    }

    /**
     * Stores the shown tab under "sub", the same key the launch intent uses.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sub", subTag)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        subTag = savedInstanceState.getString("sub")
        updateSelectedTab()
    }

    /**
     * Exits only on a second press within 4000 ms. It then finishes every activity in the task
     * affinity and ends the process.
     */
    override fun onBackPressed() {
        if (isDoubleBackPressed()) {
            super.onBackPressed()
            finishAffinity()
            System.exit(0)
        } else {
            toast("再按一次退出程序！")
        }
    }

    /**
     * Example: a press at t=10000 stores 10000 and returns false. A press at 12500 gives 2500 <
     * 4000 and returns true. A press at 15000 instead gives 5000, stores 15000 and returns false.
     */
    private fun isDoubleBackPressed(): Boolean {
        val now = System.currentTimeMillis()
        return if (now - lastBackPressTime < 4000) {
            true
        } else {
            lastBackPressTime = now
            false
        }
    }

    /**
     * Only a non-null result with error code 0 counts. Anything else is dropped with no retry,
     * since the client is one-shot. Note that AreaLocation takes longitude before latitude.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null && amapLocation.errorCode == 0) {

            XLog.d("aaaaaaaaaaaaaaaaaaaaaaaainitLocation2==" + DateUtil.formatDateTime(System.currentTimeMillis()));

            AppPrefs.setCurAreaCode(amapLocation.adCode)

            AppPrefs.setCurAreaName(amapLocation.district)

            AppPrefs.setCurCityName(amapLocation.city)

            XLog.d("aaaaaaaaaaaonLocationChanged=" + amapLocation.city + "//" + amapLocation.district + "//" + amapLocation.latitude + "//" + amapLocation.longitude)

            EventBus.post(AreaLocation(amapLocation.adCode, amapLocation.city, amapLocation.district, amapLocation.longitude, amapLocation.latitude))

        }
    }

    /**
     * Login and mobile checks redirect and return early, so permissions and dialogs run only for a
     * logged-in user with a known mobile number.
     */
    override fun onResume() {
        super.onResume()

        //判断是否登陆
        if (!TokenManager.isLoggedIn()) {
            Router.of("user/login").go(this)
            return
        }

        //判断是否绑定手机号
        var mobileNo: String? = null

        // observeForever hands a LiveData's current value to a new observer at once. So mobileNo
        // is non-null here only if UserModel.user already holds an account with a mobile number.
        val mobileObserver = object : Observer<AccountInfo> {
            override fun onChanged(account: AccountInfo?) {
                if (account != null) {
                    mobileNo = account.mobile
                }
            }
        }
        UserModel.user.observeForever(mobileObserver)
        UserModel.user.removeObserver(mobileObserver)

        if (mobileNo == null) {
            XLog.i("aaaaaaaaaaaago mobile==null")
            Router.of("user/login").go(this)
            return
        }

        //判断是否开启定位权限
        if (permissionPending) {
            // Cleared before the request so that resumes caused by the permission dialog itself
            // don't start a second request.
            permissionPending = false

            AndPermission.with(this)
                .runtime()
                .permission(
                    Permission.Group.STORAGE,
                    arrayOf(
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION,
                        Permission.READ_PHONE_STATE,
                        Permission.RECORD_AUDIO
                    )
                )
                .rationale(PermissionRationale())
                .onDenied {
                    // Denial re-arms the request for the next resume. Permissions denied for good
                    // lead the user to the settings dialog.
                    permissionPending = true
                    if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                        // 这些权限被用户总是拒绝。
                        val dialog = PermissionSettingDialog(this)
                        dialog.showSettingDialog(it)
                    }

                }
                .onGranted {

                    // Each grant starts a fresh single location fix.
                    restartLocation()

                }
                .start()
        }

        // Each flag is cleared before its request, so an empty or failed response is not retried
        // in this instance.
        if (TokenManager.isLoggedIn() && welfareNotShown) {
            welfareNotShown = false
            loadUserWelfare(0)
        }

        if (TokenManager.isLoggedIn() && reWelfareNotShown) {
            reWelfareNotShown = false
            loadReWelfare(0)
        }

        if (TokenManager.isLoggedIn() && clockOutNotShown) {
            clockOutNotShown = false
            loadClockOutAction()
        }
    }

    //领取新人礼包
    private fun loadUserWelfare(type: Int) {
        // Type 0 asks for the gift. If data comes back, the dialog's confirm calls again with type
        // 1 to claim it. A type 1 reply shows its message, and shows the dialog again if it
        // carries data. Replies must pass MyFilter first.
        API.user().userWelfare(type)
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe {
                if (it.data != null) {
                    NewGiftBagDialog(this, it.data).showWithConfirm(View.OnClickListener {
                        loadUserWelfare(1)
                    })
                }
                if (type == 1) {
                    toast(it.message)
                }
            }
    }

    //召回领取新人礼包
    private fun loadReWelfare(type: Int) {
        // Works the same way as loadUserWelfare for the recall gift: type 0 asks and type 1 claims
        // through ReWelfareDialog's confirm.
        ApiFactory.provideAccountService().getReWelfare(type)
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe {
                if (it.data != null) {
                    ReWelfareDialog(this, it.data).showWithConfirm(View.OnClickListener {
                        loadReWelfare(1)
                    })
                }
                if (type == 1) {
                    toast(it.message)
                }
            }
    }

    //打卡活动弹窗
    private fun loadClockOutAction() {
        ApiFactory.provideAccountService().getClockOutAction()
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe {
                // Status 3 or more shows the clock-card dialog, 1 or 2 the join dialog. Any other
                // status, such as 0, shows nothing.
                if (it.data != null) {
                    if (it.data.status >= 3) {
                        ClockCardAnnDialog(this, it.data).show()
                    } else if (it.data.status == 1 || it.data.status == 2) {
                        JoinClockCardAnnDialog(this, it.data).show()
                    }
                }
            }
    }

    /**
     * Stopping first makes start begin a new one-shot fix even if one is already running.
     */
    private fun restartLocation() {
        aMapLocationClient?.stopLocation()
        aMapLocationClient?.startLocation()
    }

    /**
     * Stops and releases the location client created in initLocation.
     */
    override fun onDestroy() {
        super.onDestroy()
        aMapLocationClient?.stopLocation()
        aMapLocationClient?.onDestroy()
    }

    /**
     * Returns the lazily created bar. Each caller chains its own settings before init: onCreate
     * enables keyboard handling, and each tab switch sets a light status-bar font.
     */
    private fun initToolbar(): ImmersionBar {
        return mImmersionBar
    }
}
