/*
 * Checks whether this app's own process, by its pid and uid, holds the INSTALL_PACKAGES
 * permission.
 */
package com.hihonor.gamecenter.base_installer.utils

import android.content.pm.PackageManager
import android.os.Process
import androidx.core.content.PermissionChecker
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 是否有静默安装权限
 */
fun haveSilentInstallPermission(): Boolean {
    val permission = "android.permission.INSTALL_PACKAGES"
    val result = PermissionChecker.checkPermission(
        AppContext.appContext,
        permission,
        Process.myPid(),
        Process.myUid(),
        AppContext.appContext.packageName
    )
    // Any other PermissionChecker result, including a denial through app ops, yields false.
    return result == PackageManager.PERMISSION_GRANTED
}
