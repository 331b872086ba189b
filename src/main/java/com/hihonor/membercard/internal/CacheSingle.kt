/*
 * Exposes the member card settings and login state as static accessors. Each getter reads
 * McSingle.config() again on every call, so it returns whatever config is current. The login
 * methods write into the single shared McCache.
 */
package com.hihonor.membercard.internal

import android.text.TextUtils
import com.hihonor.membercard.McSingle
import com.hihonor.membercard.datasource.cache.McCache
import com.hihonor.membercard.utils.McLogUtils

object CacheSingle {
    private const val TAG = "CacheSingle"

    @JvmStatic
    var isWebViewReload = false

    @JvmStatic
    fun getSmallNum(): Int {
        return McSingle.config().smallEquityNum
    }

    @JvmStatic
    fun getMediumNum(): Int {
        return McSingle.config().mediumEquityNum
    }

    @JvmStatic
    fun getLargeNum(): Int {
        return McSingle.config().largeEquityNum
    }

    @JvmStatic
    fun isMedal(): Boolean {
        // Only cardType 2 counts as medal and only 1 as card; any other value makes both isMedal
        // and isCard false.
        return McSingle.config().cardType == 2
    }

    @JvmStatic
    fun isCard(): Boolean {
        return McSingle.config().cardType == 1
    }

    @JvmStatic
    fun isMyHonor(): Boolean {
        return TextUtils.equals(McSingle.config().serviceUnit, "MYHONOR")
    }

    @JvmStatic
    fun isSmallShowLogin(): Boolean {
        return McSingle.config().smallShowLogin
    }

    @JvmStatic
    fun isMediumShowLogin(): Boolean {
        return McSingle.config().mediumShowLogin
    }

    @JvmStatic
    fun isLargeShowLogin(): Boolean {
        return McSingle.config().largeShowLogin
    }

    @JvmOverloads
    fun setLoginInfo(status: Int, userId: String? = "", at: String? = "") {
        // Statuses other than the four listed are ignored, leaving the cache untouched.
        when (status) {
            37002,
            37003 -> cache.clearCache()
            37001,
            37004 -> {
                // A success status with a missing userId or token is treated like a logout, so the
                // cache never holds half a login.
                if (userId.isNullOrEmpty() || at.isNullOrEmpty()) {
                    cache.clearCache()
                } else {
                    cache.setLoginInfo(userId, at)
                    McLogUtils.sInfo(TAG, "login success")
                }
            }
        }
    }

    @JvmStatic
    val cache = McCache()
}
