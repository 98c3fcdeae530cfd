/*
 * Holds app-wide persisted values as delegated properties on one Preferences singleton, so reading
 * or assigning a property goes through its delegate rather than a plain field. The token and the
 * launch config are stored as Gson-serialized objects under explicit keys.
 */
package com.obnotra.youchong.common

import com.obnotra.youchong.common.model.LaunchConfig
import ezy.app.data.Token
import ezy.app.preference.GsonPreference
import ezy.handy.preference.BooleanPreference
import ezy.handy.preference.IntPreference
import ezy.handy.preference.LongPreference
import ezy.handy.preference.Preferences
import ezy.handy.preference.StringPreference

/**
 * Application Preference
 *
 * @see Preferences
 */
object Setting : Preferences() {

    /**
     * Kept under the explicit key "auth-token" and serialized with Gson, so Token must stay
     * Gson-compatible when its fields change.
     */
    var token: Token by GsonPreference(Token::class.java, Token(), "auth-token", true)

    var versionCode: Int by IntPreference()

    /**
     * 记录是否已启动过app
     */
    var isLaunched: Boolean by BooleanPreference()

    /**
     * app启动次数
     */
    var launchCount: Int by IntPreference()


    var isShowedGuideLine: Boolean by BooleanPreference()

    var lastFetchActivity: Long by LongPreference()


    var isShowedRule: Boolean by BooleanPreference()
    var userAgreementUrl: String by StringPreference("", "userAgreementUrl")

    var launchConfig: LaunchConfig by GsonPreference(LaunchConfig::class.java, LaunchConfig(), "launchConfig", true)
}
