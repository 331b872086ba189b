/*
 * Decides whether a diff package can be used for an upgrade: its fields must be complete, and the
 * new APK hash must differ from the given signature.
 */
package com.hihonor.gamecenter.base_net.utils

import android.text.TextUtils

import com.hihonor.gamecenter.base_net.data.DiffApkBean

/**
 * 判断差分包信息是否有效，且新包sha256与apkSign不同。
 */
object DiffApkUpgradeUtil {
    private const val SHA256_LEN = 64
    fun isDiff(
        diffApkInfo: DiffApkBean?,
        newApkSha256: String?,
        apkSign: String? = null,
    ) : Boolean {
        diffApkInfo ?: return false
        return isDiff(diffApkInfo.downUrl, diffApkInfo.fileSha256, diffApkInfo.fileSize, newApkSha256, apkSign)
    }

    private fun isDiff(
        diffDownUrl: String?,
        diffFileSha256: String?,
        diffFileSize: Long,
        newApkSha256: String?,
        apkSign: String? = null,
    ): Boolean {
        // Both hashes must be exactly 64 characters long, the hex length of a SHA-256 digest; a
        // null hash fails this check.
        if (TextUtils.isEmpty(diffDownUrl) ||
            diffFileSha256?.length != SHA256_LEN ||
            diffFileSize <= 0 ||
            newApkSha256?.length != SHA256_LEN
        ) {
            return false
        }
        // The comparison ignores case; a null apkSign never matches, so the result is true.
        return !newApkSha256.equals(apkSign, true)
    }

}
