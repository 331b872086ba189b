/*
 * Reads the device's disallowed-uninstall package list and turns any failure into an empty list,
 * so callers get a list instead of an exception.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.app.admin

import com.hihonor.android.app.admin.DevicePackageManager
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog

/**
 *
 * DevicePackageManager 返回结果兼容类
 *
 */
object DevicePackageManagerCompat {
    private const val TAG = "DevicePackageManagerCompat"

    fun getDisallowPackageList(): List<String> {
        var disallowedUninstallPackageList : List<String>
        try {
            // The null argument is passed as is. A Throwable here or in the log line below leaves
            // the result as a new empty ArrayList.
            disallowedUninstallPackageList = DevicePackageManager().getDisallowedUninstallPackageList(null)
            SystemCompatLog.d(TAG,"getDisallowPackageList is:$disallowedUninstallPackageList")
        } catch (t: Throwable) {
            SystemCompatLog.i(TAG, "getDisallowPackageList try.. catch error $t")
            disallowedUninstallPackageList = ArrayList()
        }
        return disallowedUninstallPackageList
    }
}
