/*
 * Answers whether either of two packages is installed. Their names are built when the object is
 * created, by shifting each character of two string resources back by a fixed offset. hasXmsCore
 * asks the package manager once and caches the answer, and update refreshes that cache when a
 * package event names one of the two packages.
 */
package com.hihonor.appmarket.download.cache

import com.hihonor.appmarket.cache.IInstalledQuery
import com.hihonor.appmarket.download.R
import com.hihonor.appmarket.download.applicationContext
import com.hihonor.appmarket.utils.AMTraceUtil
import com.hihonor.appmarket.utils.MarketLog

object XmsCoreInstalled: IInstalledQuery {
    private const val TAG = "XmsCoreInstalled"
    private const val DECRYPT_OFFSET = 3
    private var XMS_CORE_PKG = ""
    private var XMS_CORE_PKG2 = ""
    /**
     * Null means not yet checked; otherwise it holds the last computed answer.
     */
    private var hasXmsCoreInstalled: Boolean? = null

    init {
        applicationContext.run {
            val hwPkg = getString(R.string.encrypt_hw_id_pkg_name)
            XMS_CORE_PKG = decrypt(hwPkg, DECRYPT_OFFSET)
            val hmsPkg = getString(R.string.encrypt_h_ms_pkg_name)
            XMS_CORE_PKG2 = decrypt(hmsPkg, DECRYPT_OFFSET)
        }
    }

    /**
     * Subtracts offset from each character code, so with offset 3 the character 'd' becomes 'a'.
     */
    private fun decrypt(str: String, offset: Int): String {
        val builder = StringBuilder()
        for (each in str.toCharArray()) {
            builder.append((each - offset))
        }
        return builder.toString()
    }

    /**
     * Any exception, including the package manager's not-found error for an absent package, is
     * logged and counted as not installed.
     */
    private fun isInstalled(packName: String): Boolean {
        return try {
            val info = applicationContext.packageManager.getPackageInfo(
                packName, 16384
            )
            val installed = info != null
            MarketLog.e(TAG, "XmsCoreInstalled:$installed,pkg:$packName")
            installed
        } catch (e: Exception) {
            MarketLog.e(TAG, "isInstalled exception:${e.message}")
            AMTraceUtil.endSection()
            false
        }
    }

    override fun hasXmsCore(): Boolean {
        val has = hasXmsCoreInstalled
        if (has != null) {
            return has
        }
        // Short-circuits: the second package is queried only when the first is absent.
        val hasInstalled = isInstalled(XMS_CORE_PKG) || isInstalled(XMS_CORE_PKG2)
        hasXmsCoreInstalled = hasInstalled
        return hasInstalled
    }

    fun update(pkgName: String?) {
        // Re-checks only the named package and stores that single result in place of the combined
        // one; any other name leaves the cache as it is.
        hasXmsCoreInstalled = if (pkgName == XMS_CORE_PKG) {
            isInstalled(XMS_CORE_PKG)
        } else if (pkgName == XMS_CORE_PKG2) {
            isInstalled(XMS_CORE_PKG2)
        } else {
            hasXmsCoreInstalled
        }
    }
}
