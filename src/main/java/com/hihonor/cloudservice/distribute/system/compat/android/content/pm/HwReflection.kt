/*
 * Loads a class by a name built at runtime, then calls its static no-argument getScanInstallList
 * through reflection and returns the list. It returns null when any step throws. Errors are logged
 * with the masked class name, not the built one.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.content.pm

import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import kotlin.jvm.JvmStatic
import unnamed.MiscHelperUtils

object HwReflection {
    private const val TAG = "HwReflection"

    // Package segment assembled from fragments; log output uses MASK in its place
    private val KEY_TAG: String = MiscHelperUtils.concatThree(FRAGMENT_1, FRAGMENT_2, FRAGMENT_3)

    private val CLASS_PACKAGE_MANAGER_EX: String = "com.${KEY_TAG}.android.app.PackageManagerEx"

    /**
     * The fragments and MASK are const, so they are inlined at compile time. That is why KEY_TAG
     * and the log name above can read them even though those properties are initialized first; as
     * plain vals they would still be null at that point.
     */
    private const val FRAGMENT_1 = "hu"

    private const val FRAGMENT_2 = "aw"

    private const val FRAGMENT_3 = "ei"

    private val LOG_CLASS_PACKAGE_MANAGER_EX = "com.${MASK}.android.app.PackageManagerEx"

    private const val MASK = "{h*}"

    private const val METHOD_GET_SCAN_INSTALL_LIST = "getScanInstallList"

    @JvmStatic
    fun getScanInstallList(): List<String>? {
        var result: List<String>? = null
        try {
            val getScanInstallListMethod =
                Class.forName(CLASS_PACKAGE_MANAGER_EX)
                    .getDeclaredMethod("getScanInstallList")
            // A null return fails the cast and ends in the catch, as does a missing class or
            // method, leaving result null.
            result = getScanInstallListMethod?.invoke(null) as List<String>
        } catch (t: Throwable) {
            SystemCompatLog.e(
                TAG,
                "reflect ${LOG_CLASS_PACKAGE_MANAGER_EX}.getScanInstallList() exception: ${t.message}"
            )
        }
        return result
    }
}
