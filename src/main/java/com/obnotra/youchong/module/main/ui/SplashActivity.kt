/*
 * Shows the launch screen while the launch config is requested. Arriving config, or a three-second
 * fallback tick if none has arrived, leads to initToolbar. That method counts launches: on the
 * first launch it shows swipeable guide images, and later launches go straight to MainActivity.
 * The enter button also opens MainActivity, and back/home presses are swallowed so this screen
 * can't be left by those keys.
 */
package com.obnotra.youchong.module.main.ui

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.SplashBinding
import com.obnotra.youchong.common.module.main.api.user
import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.handy.extension.click
import ezy.ui.view.BannerView
import io.reactivex.Observable
import java.util.Arrays
import java.util.concurrent.TimeUnit

class SplashActivity : BaseBindingActivity<SplashBinding>() {

    /**
     * Set when the config response carries data or when the fallback tick moves on. Each path reads
     * it first, so the screen moves on only once.
     */
    private var configLoaded = false

    private object BannerImageFactory : BannerView.ViewFactory<Any> {
        override fun create(item: Any?, position: Int, container: ViewGroup): View {
            return ImageView(container.context).apply {
                adjustViewBounds = true
                setImageResource(item as Int)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        API.user()
            .config()
            .autoDispose(this)
            .subscribe { result ->
                if (result.data != null) {
                    val alreadyMovedOn = configLoaded
                    configLoaded = true
                    // Stored globally so later screens can read the launch config after this
                    // activity finishes.
                    Setting.launchConfig = result.data
                    if (!alreadyMovedOn) {
                        initToolbar()
                    }
                }
            }
        startCountdown()
        binding.skipButton.click {
            enterMainActivity()
        }
    }

    private fun initToolbar() {
        // Guide pages are shown only on the first launch
        val launchCount = AppPrefs.getLaunchCount()
        // The count is stored already incremented, but the check uses the value from before this
        // launch. On the first run it reads 0, so the guide is shown, and on every later run the
        // check sees 1 or more.
        AppPrefs.setLaunchCount(launchCount + 1)
        if (launchCount < 1) {
            binding.setSplashVisible(true)
            showGuidePages()
        } else {
            binding.setSplashVisible(false)
            enterMainActivity()
        }
    }

    private fun showGuidePages() {
        binding.banner.viewFactory = BannerImageFactory
        val data = Arrays.asList(R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three)
        binding.banner.setDataList(data)
        binding.banner.start()
        binding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The skip control appears only on the last page: with three images that is
                // position 2, and swiping back hides it again.
                binding.setSkipVisible(position == data.size - 1)
            }
        })
    }

    private fun startCountdown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .autoDispose(this)
            .subscribe {
                // The interval has no initial delay, so it emits 0 at once and 3 about three
                // seconds later. That tick is the fallback when no config has arrived.
                if (it != null && it == 3L) {
                    if (!configLoaded) {
                        configLoaded = true
                        initToolbar()
                    }
                }
            }
    }

    private fun enterMainActivity() {
        MainActivity.start(this)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back and home keys are ignored on the splash screen
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true marks these keys as handled, so the default back handling never runs
            // here.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
