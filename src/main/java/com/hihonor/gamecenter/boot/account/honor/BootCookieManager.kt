/*
 * Keeps three cookies on the cloud host domain read from string resources: the app id, an account
 * token and a game center token. setCookie reads the existing cookie string once and writes only
 * the entries that look missing or blank, giving the tokens a 30-minute expiry. cleanCookie blanks
 * all three. Every write goes through CookieUtils.
 */
package com.hihonor.gamecenter.boot.account.honor

import android.webkit.CookieManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.R
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.CookieUtils
import java.util.Date

internal object BootCookieManager {
    private const val TAG = "BootCookieManager"
    /**
     * 30 * 60 * 1000 = 1,800,000 ms.
     */
    private const val EXPIRES_TIMES = 30 * 60 * 1000 //30分钟

    private const val COOKIE_TOKEN = "hshop_accessToken"
    private const val COOKIE_APPID = "hshop_appid"
    private const val COOKIE_KEY_GAME_CENTER_ACCESS_TOKEN = "gamecenter_accessToken"


    /**
     * Read once, on first use of the object, and used both as the cookie URL and as the Domain
     * attribute.
     */
    private val COOKIE_DOMAIN: String =
        AppContext.appContext.getString(R.string.honor_cloud_host)

    fun cleanCookie() {
        // Sets each value to empty with no expires attribute, rather than removing the cookie.
        CookieUtils.setCookie(
            COOKIE_DOMAIN,
            "$COOKIE_APPID=;Domain=$COOKIE_DOMAIN;Path = /;"
        )
        CookieUtils.setCookie(
            COOKIE_DOMAIN,
            "$COOKIE_TOKEN=;Domain=$COOKIE_DOMAIN;Path = /;"
        )
        CookieUtils.setCookie(
            COOKIE_DOMAIN,
            "$COOKIE_KEY_GAME_CENTER_ACCESS_TOKEN=;Domain=$COOKIE_DOMAIN;Path = /;"
        )
    }

    fun setCookie(accountAT: String?, accessToken: String?) {
        if (accountAT.isNullOrEmpty() && accessToken.isNullOrEmpty()) {
            GCLog.i(TAG, "setCookie accountAT and accessToken is null")
            return
        }
        val appId = AppBuildConfig.CLIENT_ID
        val cookieManager = CookieUtils.getCookieManager() ?: return
        cookieManager.setAcceptCookie(true)
        val url = COOKIE_DOMAIN
        // Snapshot taken before any writes; all three checks below compare against it.
        val cookies = cookieManager.getCookie(url)
        // Also rewrites the app id when it holds the blank value that cleanCookie leaves behind.
        if (cookies.isNullOrEmpty() || !cookies.contains(COOKIE_APPID) || cookies.contains(
                "$COOKIE_APPID=;"
            )
        ) {
            CookieUtils.setCookie(
                url,
                "$COOKIE_APPID=$appId;Domain=$COOKIE_DOMAIN;Path = /;"
            )
        }

        // Substring match: a token already present anywhere in the string is skipped, and its
        // expiry is not extended.
        if (!accountAT.isNullOrEmpty() && (cookies.isNullOrEmpty() || !cookies.contains(
                accountAT
            ))
        ) {
            val expiresDate = Date()
            expiresDate.time = expiresDate.time + EXPIRES_TIMES
            val expires = expiresDate.toGMTString()
            CookieUtils.setCookie(
                url,
                "$COOKIE_TOKEN=$accountAT;Domain=$COOKIE_DOMAIN;Path = /;" + "expires=" + expires + ";"
            )
        }

        if (!accessToken.isNullOrEmpty() && (cookies.isNullOrEmpty() || !cookies.contains(
                accessToken
            ))
        ) {
            val expiresDate = Date()
            expiresDate.time = expiresDate.time + EXPIRES_TIMES
            val expires = expiresDate.toGMTString()
            CookieUtils.setCookie(
                url,
                "$COOKIE_KEY_GAME_CENTER_ACCESS_TOKEN=$accessToken;Domain=$COOKIE_DOMAIN;Path = /;" + "expires=" + expires + ";"
            )
        }
    }
}
