/*
 * Checks under Robolectric that assigning Setting.token writes it as JSON under the auth-token key
 * of the app's default preference file. It also checks that reading the property back returns the
 * same fields. PreferenceModel.init runs before Setting is first read.
 */
package com.obnotra.youchong.common

import android.app.Application
import android.content.Context
import ezy.app.data.Token
import ezy.handy.preference.PreferenceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @Test
    fun tokenIsStoredInSharedPreferencesAndReadBack() {
        val app: Application = RuntimeEnvironment.getApplication()
        PreferenceModel.init(app)
        // With an empty preference file the token itself is not null; only its accessToken is.
        assertNull(Setting.token.accessToken)

        Setting.token = Token().apply { accessToken = "abc"; expiresIn = 7200 }

        // Reads the raw string from the file named after the package with the _preferences suffix.
        val stored = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
                .getString("auth-token", null)
        assertTrue(stored!!.contains("\"accessToken\":\"abc\""))
        assertEquals("abc", Setting.token.accessToken)
        assertEquals(7200, Setting.token.expiresIn)
    }
}
