/*
 * Reads and writes login cookies through the WebView CookieManager. Each write goes to both fixed
 * cookie domains, while a read picks one of them from the url. asyncUserInfo rewrites a raw cookie
 * string with a new euid, clears session cookies, and then writes the pieces and user info back.
 */
package com.hihonor.membercard.internal

import android.webkit.CookieManager
import com.hihonor.membercard.utils.BaseWebActivityUtil
import com.hihonor.membercard.utils.McLogUtils
import com.hihonor.membercard.utils.StringUtil

/**
 * Cookie设置
 */
object CookieSingle {

    const val FROM_MYHONOR = "fromSource=MYHONOR"
    const val EUID = "euid"
    private val cookie = CookieManager.getInstance()

    /**
     * Returns "" when the chosen domain has no euid cookie.
     */
    fun getEuid(url: String?): String {
        val honorCookie = cookie.getCookie(getDomain(url))
        return BaseWebActivityUtil.getSpecifiedCookie(honorCookie, EUID) ?: ""
    }

    fun getHonorDomain(url: String?): String {
        return cookie.getCookie(getDomain(url)) ?: ""
    }

    fun asyncUserInfo(
        url: String?,
        isMall: Boolean,
        content: String,
        euid: String,
        csrfToken: String,
        block: () -> Unit
    ) {
        var userCookie = content
        // Only an existing, non-empty euid value is replaced; for example "a=1;euid=old" becomes
        // "a=1;euid=new", and a string without euid is kept as is.
        BaseWebActivityUtil.getSpecifiedCookie(content, EUID)
            .takeIf {
                !StringUtil.isEmpty(it)
            }?.let {
                userCookie = userCookie.replace("$EUID=$it", "$EUID=$euid")
            }
        // Splitting "a=1; b=2;" gives "a=1", " b=2" and a trailing empty piece, which is dropped;
        // the trim in the callback removes the leading space.
        val removeEmptySplit = userCookie.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Session cookies are cleared first. Writing the cookies back, setting user info and
        // calling block happen once the removal completes, whether or not any cookie was removed.
        cookie.removeSessionCookies {
            removeEmptySplit.forEach { setCookie(it.trim { it <= ' ' }) }
            setUserInfo(url, isMall, euid, csrfToken)
            block()
        }
    }

    fun setFromSource(url: String?) {
        setCookie(FROM_MYHONOR)
        flush()
    }

    fun setUserInfo(url: String?, isMall: Boolean, euid: String, csrfToken: String) {
        // The same euid is written under two cookie names.
        setCookie("$EUID=$euid")
        setCookie("myhonor_euid=$euid")
        setCookie("CSRF-TOKEN=$csrfToken")
        setCookie("uid=${CacheSingle.cache.userId}")
        // A mall login stamps hasLogin with the current time in milliseconds; otherwise cpsId is
        // written with an empty value.
        if (isMall) {
            setCookie("hasLogin=${System.currentTimeMillis()}")
        } else {
            setCookie("cpsId=")
        }
        flush()
    }

    private fun flush() {
        // Errors from flush and setCookie are logged and swallowed, so cookie trouble never
        // reaches the caller.
        try {
            cookie.flush()
        } catch (e: Throwable) {
            McLogUtils.e(e)
        }
    }

    private fun getDomain(url: String?): String {
        return if (BaseWebActivityUtil.isHonorDomain(url)) {
            ".dorbebex.com"
        } else {
            ".hihonor.com"
        }
    }

    private fun setCookie(content: String) {
        try {
            cookie.setCookie(".dorbebex.com", content)
            cookie.setCookie(".hihonor.com", content)
        } catch (e: Throwable) {
            McLogUtils.e(e)
        }
    }
}
