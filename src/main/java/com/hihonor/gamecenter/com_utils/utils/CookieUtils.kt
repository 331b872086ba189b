/*
 * Wraps the WebView CookieManager for getting the instance, writing cookies and probing whether it
 * can be created. getCookieManager and setCookie serialize on mCookieLock. isWebViewDisabled
 * caches its probe result in mWebViewDisabled without taking that lock.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.webkit.CookieManager

import com.hihonor.base_logger.GCLog

object CookieUtils {

    private const val TAG = "CookieUtils"

    /**
     * Null until isWebViewDisabled has probed once with isRecheck set.
     */
    private var mWebViewDisabled: Boolean? = null

    fun getCookieManager(): CookieManager? {
        synchronized(mCookieLock) {
            return runCatching {
                CookieManager.getInstance()
            }.onFailure {
                GCLog.e(TAG, "getCookieManager: error=${it.message}")
            }.getOrNull()
        }
    }

    private val mCookieLock = Any()

    /**
     * 非重新检测时返回上次检测的结果，未检测过时返回 true
     */
    fun isWebViewDisabled(isRecheck: Boolean = false): Boolean {
        if (isRecheck.not()) {
            return mWebViewDisabled ?: true
        }

        val start = System.currentTimeMillis()
        val isDisabled = runCatching {
            CookieManager.getInstance()
            true
        }.onFailure {
            GCLog.e(TAG, "isWebViewDisabled: error=${it.message}")
        }.getOrElse { false }
        GCLog.e(TAG, "isWebViewDisabled: loadTime:${System.currentTimeMillis() - start}")
        mWebViewDisabled = isDisabled
        return isDisabled
    }

    fun setCookie(url: String, value: String) {
        synchronized(mCookieLock) {
            runCatching {
                // Because runCatching is inline, this return leaves setCookie when no manager is
                // available. The nested synchronized block in getCookieManager uses the same lock
                // and is reentrant.
                val cm = getCookieManager() ?: return
                cm.setAcceptCookie(true)
                cm.setCookie(url, value)
                // flush writes the cookie store to persistent storage right away.
                cm.flush()
            }.onFailure {
                GCLog.e(TAG, "setCookie: error=${it.message}")
            }
        }
    }

}
