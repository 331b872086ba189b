package com.hihonor.membercard.internal

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CookieSingleTest {

    /** With no session cookie to clear, the user's cookies are still written and the page load goes on. */
    @Test
    fun userInfoIsWrittenWhenNoSessionCookieWasThere() {
        var called = false
        CookieSingle.asyncUserInfo("https://www.hihonor.com/cn/", false, "euid=old; a=1", "e1", "t1") {
            called = true
        }
        assertTrue(called)
        assertEquals("e1", CookieSingle.getEuid("https://www.hihonor.com/cn/"))
    }
}
