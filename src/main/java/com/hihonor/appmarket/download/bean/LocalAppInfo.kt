/*
 * Extends the local package record with mutable extra fields for install source, APEX, reboot
 * wait, signature and file hash, while the constructor values pass straight to LocalPackageInfo.
 */
package com.hihonor.appmarket.download.bean

import androidx.annotation.Keep

@Keep
class LocalAppInfo(
    packageName: String,
    versionCode: Int,
    versionName: String,
    sha256Sign: List<String>,
    sourceDir: String?,
    firstInstallTime: Long?,
    enable: Boolean,
) : LocalPackageInfo(packageName, versionCode, versionName, sha256Sign, sourceDir, firstInstallTime, enable) {
    var installSourcePkg: String? = null
    var isApex: Boolean = false
    var waitReboot: Boolean = false
    var sign: String? = null
    var fileSha256: String? = null
}
