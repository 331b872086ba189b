/*
 * Decides whether a differential download applies to a package. The result is true only when the
 * package name is non-empty, has no recorded diff install failure and is installed, the diff URL
 * is non-empty, both SHA-256 strings are 64 characters, the diff size is positive, and the new APK
 * hash differs from apkSign ignoring case.
 */
package com.hihonor.appmarket.utils

import android.text.TextUtils
import com.hihonor.appmarket.bean.DiffApkInfo
import com.hihonor.appmarket.installResultProvider

object DiffUtil {
    private const val SHA256_LEN = 64

    fun isDiff(
        pkgName: String?,
        diffApkInfo: DiffApkInfo?,
        newApkSha256: String?,
        apkSign: String? = null
    ): Boolean {
        // A null DiffApkInfo returns false before the install provider is consulted.
        diffApkInfo ?: return false

        return isDiff(
            pkgName = pkgName,
            diffDownUrl = diffApkInfo.downUrl,
            diffFileSha256 = diffApkInfo.fileSha256,
            diffFileSize = diffApkInfo.fileSize,
            newApkSha256 = newApkSha256,
            apkSign = apkSign
        )
    }

    fun isDiff(
        pkgName: String?,
        diffDownUrl: String?,
        diffFileSha256: String?,
        diffFileSize: Long,
        newApkSha256: String?,
        apkSign: String? = null
    ): Boolean {
        if (pkgName.isNullOrEmpty()) return false

        if (installResultProvider.isDiffInstallFail(pkgName)) return false

        if (!installResultProvider.isInstalled(pkgName)) return false

        if (!TextUtils.isEmpty(diffDownUrl) &&
            diffFileSha256?.length == SHA256_LEN &&
            diffFileSize > 0 &&
            newApkSha256?.length == SHA256_LEN
        ) {
            return !newApkSha256.equals(apkSign, true)
        }
        return false
    }
}
