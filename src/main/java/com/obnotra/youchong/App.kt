package com.obnotra.youchong

import android.app.Application
import com.obnotra.youchong.common.AppPrefs

/**
 * The application: sets up what screens read before the first one opens.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
        AppPrefs.init(this)
        Launcher.initialize(this)
    }
}
