/*
 * Checks whether a package has an active device admin for the user that owns the calling process,
 * using ApplicationInfoCompat.userIdEx. Any Throwable, including one raised while reading that
 * user id, gives false.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.content.pm

import android.app.admin.DevicePolicyManager
import com.hihonor.android.app.admin.DevicePolicyManagerEx
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog

object ApplicationInfoNoCompat {
    private const val TAG = "ApplicationInfoNoCompat"

    fun packageHasActiveAdmins(devicePolicyManager: DevicePolicyManager, packageName: String): Boolean {
        return try {
            DevicePolicyManagerEx.packageHasActiveAdmins(devicePolicyManager, packageName, ApplicationInfoCompat.userIdEx)
        } catch (t: Throwable) {
            SystemCompatLog.e(TAG, "packageHasActiveAdmins catch return false")
            false
        }
    }
}
