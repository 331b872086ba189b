/*
 * Deletes the task through GcDownInstallProxy unless pkgName is null or empty. A null versionCode
 * becomes 0.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy

suspend fun deleteBody(pkgName: String?, versionCode: Int?) {
    if (!pkgName.isNullOrEmpty()) {
        GcDownInstallProxy.delete(pkgName, versionCode ?: 0)
    }
}
