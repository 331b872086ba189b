/*
 * Reads system properties through SystemPropertiesEx and replaces read failures with default
 * values. getUserType and isDemoVersion store their first result in object fields and return it
 * for the rest of the process, including any fallback value stored after a failure. isTabletDevice
 * reads its property again on every call.
 */
package com.hihonor.gamecenter.compat

import com.hihonor.android.os.SystemPropertiesEx
import com.hihonor.base_logger.GCLog

/**
 * 系统属性相关封装
 */
object SystemPropertyManager {
    private const val TAG = "SystemPropertyManager"
    private const val KEY_USERTYPE = "ro.logsystem.usertype"
    private const val KEY_VENDOR = "msc.sys.vendor"
    private const val KEY_COUNTRY = "msc.sys.country"
    private const val KEY_CHARACTERISTICS = "ro.build.characteristics"

    private var mUserType: String? = null
    private var mIsDemoVersion: Boolean? = null

    fun getUserType(): String {
        if (null != mUserType) {
            return mUserType!!
        }
        // An unset property yields "0". A thrown read stores an empty string instead, and because
        // the cache is then non-null, later calls never retry.
        kotlin.runCatching {
            mUserType = SystemPropertiesEx.get(KEY_USERTYPE, "0")
        }.onFailure {
            mUserType = ""
            GCLog.e(TAG, "getUserType error message is:${it.message}")
        }
        return mUserType!!
    }

    fun isDemoVersion() : Boolean {
        mIsDemoVersion?.let {
            return it
        }
        var vendor: String? = ""
        var country: String? = ""
        var error: Throwable? = null
        try {
            vendor = SystemPropertiesEx.get(KEY_VENDOR)
            country = SystemPropertiesEx.get(KEY_COUNTRY)
        } catch (e: Throwable) {
            error = e
        }

        error?.let {
            GCLog.e(TAG, "isDemoVersion error message is:${it.message}")
        }

        // Demo means vendor equals "demo" ignoring case, or country equals exactly "demo". A value
        // read before a failure still counts, and if nothing was read the result is false, which
        // is also cached.
        mIsDemoVersion = "demo".equals(vendor, true) || "demo" == country
        return mIsDemoVersion!!
    }

    fun isTabletDevice(): Boolean {
        return try {
            val characteristics = SystemPropertiesEx.get(KEY_CHARACTERISTICS)
            // A substring match, so any characteristics value containing "tablet" counts. A failed
            // read yields false.
            characteristics.contains("tablet")
        } catch (e: Throwable) {
            GCLog.e(TAG, "isTabletDevice error message is:${e.message}")
            false
        }
    }
}
