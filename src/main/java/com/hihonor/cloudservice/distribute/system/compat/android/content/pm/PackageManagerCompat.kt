/*
 * Builds a map of preinstalled APKs keyed by package name. The list of APK paths comes from the
 * platform extension or, when the flag is false, from HwReflection. getPackageInfo parses each
 * path into a SystemAppInfo with optional signer digests, label and icon. Digests come from modern
 * signing certificates, or from the legacy signature array if those yield nothing, and each is
 * hex-encoded. recoveryInstallApk separately asks the platform to scan-install one path.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.content.pm

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.hihonor.android.app.PackageManagerEx
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import java.io.File
import java.security.MessageDigest

object PackageManagerCompat {
    private const val TAG = "PackageManagerCompatTAG"

    /**
     * Returns null when the context, its PackageManager or the parsed archive is missing. The
     * SystemAppInfo keeps the path as passed, while parsing and signing use targetApk.
     */
    private fun getPackageInfo(context: Context?, path: String, sign: Boolean = true, appInfo: Boolean = false): SystemAppInfo? {
        context ?: run {
            SystemCompatLog.w(TAG, "getAppPackageName: context is null")
            return null
        }
        val pm: PackageManager = context.packageManager ?: run {
            SystemCompatLog.w(TAG, "getAppPackageName: pm is null")
            return null
        }
        // Below Android 11 (R), a directory path is mapped to the APK inside it. From R onward,
        // the path is parsed as given.
        val targetApk: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getPreInstallApkPath(path)
        } else {
            path
        }

        val pi = pm.getPackageArchiveInfo(targetApk, PackageManager.GET_ACTIVITIES) ?: run {
            SystemCompatLog.w(TAG, "getAppPackageName: pi is null")
            return null
        }
        // An ApplicationInfo parsed from an archive has no source paths set. Filling them with
        // targetApk lets loadLabel and loadIcon below read the archive's resources.
        pi.applicationInfo?.let { applicationInfo ->
            if (applicationInfo.sourceDir.isNullOrEmpty()) {
                applicationInfo.sourceDir = targetApk
            }
            if (applicationInfo.publicSourceDir.isNullOrEmpty()) {
                applicationInfo.publicSourceDir = targetApk
            }
        }
        // Signatures are computed only when sign is true, and label and icon only when appInfo is
        // true; otherwise those arguments are null.
        return SystemAppInfo(pi.packageName,
        if (sign) getAppSignInfo(context, targetApk) else null,
        if (appInfo) {
            pi.applicationInfo?.loadLabel(pm)?.toString()
        } else {
            null
        }, if (appInfo) {
            pi.applicationInfo?.loadIcon(pm)
        } else {
            null
        }, path)
    }

    /**
     * For a directory, appends its last path segment plus .apk, so /system/app/Foo becomes
     * /system/app/Foo/Foo.apk. A file or a path that does not exist is returned unchanged.
     */
    private fun getPreInstallApkPath(filePath: String): String {
        val file = File(filePath)
        if (file.isDirectory) {
            val dirName = filePath.substring(filePath.lastIndexOf("/"))
            return filePath + dirName + ".apk"
        }
        return filePath
    }

    /**
     * Prefers GET_SIGNING_CERTIFICATES digests and falls back to GET_SIGNATURES only when the
     * first pass yields nothing. A null context or an empty path returns an empty list without
     * parsing.
     */
    private fun getAppSignInfo(context: Context?, path: String): List<String> {
        context ?: return emptyList()
        if (path.isEmpty()) {
            return emptyList()
        }
        val pm = context.packageManager ?: run {
            SystemCompatLog.w(TAG, "getAppPackageName: pm is null")
            return emptyList()
        }

        val packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNING_CERTIFICATES)
        var appSignInfo = getAppSignInfo(packageInfo)

        if (appSignInfo.isEmpty()) {
            val packageInfoCompat = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES)
            appSignInfo = getAppSignInfoRom4(packageInfoCompat)
        }

        return appSignInfo
    }

    /**
     * With several signers, the current apkContentsSigners are hashed. Otherwise the whole
     * signingCertificateHistory is hashed, giving one digest per certificate in that history. Any
     * exception gives an empty list.
     */
    private fun getAppSignInfo(packageInfo: PackageInfo?): List<String> {
        packageInfo ?: return emptyList()
        try {
            val signingInfo = packageInfo.signingInfo ?: return emptyList()
            val signers = if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners.map { getSHA256HexStr(it.toByteArray()) }
            } else {
                signingInfo.signingCertificateHistory.map { getSHA256HexStr(it.toByteArray()) }
            }
            return signers
        } catch (e: Exception) {
            SystemCompatLog.e(TAG, "getAppSignInfo: e is ${e.message}")
        }
        return emptyList<String>()
    }

    private fun getAppSignInfoRom4(packageInfo: PackageInfo?): List<String> {
        if (packageInfo?.signatures == null) {
            return emptyList()
        }
        try {
            return packageInfo?.signatures?.map { getSHA256HexStr(it.toByteArray()) } ?: emptyList()
        } catch (e: Exception) {
            SystemCompatLog.e(TAG, "getAppSignInfo: e is ${e.message}")
        }
        return emptyList<String>()
    }

    /**
     * Returns an empty string when the digest cannot be created or fails, so the signer list can
     * hold an empty entry for that certificate.
     */
    private fun getSHA256HexStr(src: ByteArray): String {
        var sha256Hex = ""
        try {
            val messageDigest = MessageDigest.getInstance("SHA256")
            messageDigest.update(src)
            val byteBuffer = messageDigest.digest()
            sha256Hex = bytesToHexString(byteBuffer)
        } catch (e: Exception) {
            SystemCompatLog.e(TAG, "getHashBytes: e is ${e.message}")
        }
        return sha256Hex
    }

    private fun bytesToHexString(digest: ByteArray): String {
        var hex: String = ""
        try {
            val shaHex = StringBuilder(digest.size)
            for (byteData in digest) {
                // Byte.MAX_VALUE * 2 + 1 is 255 and is evaluated before the infix and, so each
                // byte is masked to 0..255. For example, byte -1 becomes ff, and byte 10 becomes a
                // and is padded to 0a.
                val hexStr = Integer.toHexString(byteData.toInt() and Byte.MAX_VALUE.toInt() * 2 + 1)
                if (hexStr.length < 2) {
                    shaHex.append(0)
                }
                shaHex.append(hexStr)
            }

            hex = shaHex.toString()
        } catch (special: Exception) {
        }
        return hex
    }

    /**
     * Paths that fail to parse or give no package name are skipped, and a later path with the same
     * package name replaces the earlier entry. A Throwable from either source or from any path
     * stops the loop, and the entries collected so far are returned.
     */
    fun getScanInstallList(context: Context?, isMagicUI6AndAbove: Boolean, sign: Boolean = true, appInfo: Boolean = false): Map<String, SystemAppInfo> {
        val map = HashMap<String, SystemAppInfo>();
        try {
            SystemCompatLog.i(TAG, "getScanInstallList: isMagicUI6AndAbove is $isMagicUI6AndAbove")
            val apkPathList : List<String>? = if (isMagicUI6AndAbove) {
                PackageManagerEx.getScanInstallList()
            } else {
                HwReflection.getScanInstallList()
            }
            SystemCompatLog.i(TAG, "getScanInstallList: list is ${apkPathList?.size?.toString()}")
            apkPathList?.takeIf { it.isNotEmpty() }?.forEach { apkPath ->
                val systemAppInfo = this.getPackageInfo(context, apkPath, sign, appInfo)
                if (systemAppInfo != null && !TextUtils.isEmpty(systemAppInfo.packageName)) {
                    map[systemAppInfo.packageName!!] = systemAppInfo
                }
            }
        } catch (t: Throwable) {
            SystemCompatLog.e(TAG, "getScanInstallList: errMsg:${t.message}")
        }
        return map
    }

    /**
     * Returns false for a null or empty path or when the platform call throws; otherwise it
     * returns what scanInstallApk reports.
     */
    fun recoveryInstallApk(installPath: String?): Boolean {
        try {
            if (installPath == null || installPath.isEmpty()) {
                SystemCompatLog.i(TAG, "recoveryInstallApk fail, preload path is null")
                return false
            }
            return PackageManagerEx.scanInstallApk(installPath)
        } catch (t: Throwable) {
            SystemCompatLog.e(TAG, "recoveryInstallApk: errMsg:${t.message}")
        }
        return false
    }
}
