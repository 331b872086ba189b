/*
 * Writes WebView cookies through the shared CookieManager. Errors are logged and not thrown to the
 * caller.
 */
package com.hihonor.appmarket.utils

import android.webkit.CookieManager
import unnamed.MessageLogger

/**
 *  cookie 操作工具类
 */
object CookieUtils {

    private const val TAG = "CookieUtils"

    /**
     * When getInstance throws, the error message is logged and null is returned.
     */
    fun getCookieManager() = runCatching {
        CookieManager.getInstance()
    }.onFailure {
        MessageLogger.logMessage("getCookieManager: error=", it.message, TAG)
    }.getOrNull()

    /**
     * set cookie
     *
     * @param url
     * @param value
     */
    fun setCookie(url: String, value: String) {
        runCatching {
            // When no manager is available, setCookie returns at once and does nothing.
            val cookieManager = getCookieManager()?: return
            cookieManager.setAcceptCookie(true)
            cookieManager
                .setCookie(url, value)
            // flush writes the cookie to persistent storage.
            cookieManager.flush()
        }.onFailure {
            MessageLogger.logMessage("setCookie: error=", it.message, TAG)
        }
    }
}
