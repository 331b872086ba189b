/*
 * Computes SHA-256 hex digests of APK signing certificates and compares them with expected hashes.
 * checkApkSign collects the digests of a PackageInfo's signers and succeeds if any equals the
 * expected hash, ignoring case. When the PackageInfo has no signingInfo, it parses the APK file at
 * the given path instead. getAppSha256Str reads an installed package and returns the digest of its
 * first signature. Failures are logged and turned into false, an empty list, null or an empty
 * string instead of being thrown.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils

import com.hihonor.base_logger.GCLog

import java.security.MessageDigest

object ApkSignHelper {
    private const val TAG = "ApkSignHelper"

    /**
     * 校验APK 签名方式
     *
     * @param signHash 待比较的签名
     * @return true验证成功, 其他验证失败
     * @throws 无
     */
    fun checkApkSign(signHash: String?, packageInfo: PackageInfo?, apkFilePath: String): Boolean {
        // An empty or null expected hash, or a null PackageInfo, fails before any hashing.
        return if (TextUtils.isEmpty(signHash) || packageInfo == null) {
            GCLog.e(TAG,"checkApkSign signHash null")
            false
        } else {
            checkApkInfo(signHash, packageInfo, apkFilePath)
        }
    }

    /**
     * 校验APK文件信息
     *
     * @param signHash 待比较的签名
     * @return true验证成功, 其他验证失败
     */
    private fun checkApkInfo(signHash: String?, packageInfo: PackageInfo, apkFilePath: String): Boolean {
        return try {
            if (TextUtils.isEmpty(signHash)) {
                false
            } else {
                // An empty list means no signer could be read, which counts as a failure.
                val signList: List<String> = getAppSignInfo(packageInfo, apkFilePath)
                if (signList.isEmpty()) {
                    GCLog.e(TAG,"checkApkInfo signList null")
                    false
                } else {
                    // Succeeds on the first digest equal to signHash ignoring case, so an
                    // uppercase expected hash still matches.
                    for (sign in signList) {

                        if (!signHash.equals(sign, ignoreCase = true)) {
                            continue
                        }
                        return true
                    }
                    false
                }
            }
        } catch (ex: Exception) {
            GCLog.e("${TAG}checkApkInfo : ${ex.message}")
            false
        }
    }

    @Suppress("SdkSuppressLint")
    private fun getAppSignInfo(packageInfo: PackageInfo, apkFilePath: String): List<String> {
        // 构造签名信息
        return try {
            val packageInfoInfo = packageInfo.signingInfo
            // A null signingInfo sends the lookup to parsing the APK file itself.
            if (packageInfoInfo == null) {
                return getAppSignInfoMagic4_X(apkFilePath)
            }
            // With several signers, all current signers are hashed. With one, the whole
            // certificate history is hashed, so the hash of an earlier, rotated-out certificate
            // also matches.
            if (packageInfoInfo.hasMultipleSigners()) {
                packageInfoInfo.apkContentsSigners
                    .map { signature -> getSHA256HexStr(signature.toByteArray()) }
            } else {
                packageInfoInfo.signingCertificateHistory
                    .map { signature -> getSHA256HexStr(signature.toByteArray()) }
            }
        } catch (ex: Exception) {
            GCLog.e(TAG,"getAppSignInfo Exception:$ex")
            listOf()
        }
    }

    private fun getAppSignInfoMagic4_X(apkFilePath: String): List<String> {
        //TODO 这块是同步方法，需要另开线程
        if (apkFilePath.isNotEmpty()) {
            runCatching {
                // Parses the archive with GET_SIGNATURES. The returns inside leave the method
                // directly, so reaching the final line means an empty path, an unparsable file or
                // a caught exception.
                AppContext.appContext.packageManager.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES)?.let {
                    if (it.signatures == null) {
                        return emptyList()
                    }
                    return it.signatures?.map { signature -> getSHA256HexStr(signature.toByteArray()) } ?: run {
                        GCLog.e(TAG,"getAppSignInfoMagic4_X sig is null")
                        emptyList()
                    }
                }
            }.onFailure { exception ->
                GCLog.e(TAG, "getAppSignInfoMagic4_X onFailure:$exception")
            }
        }
        return emptyList()
    }

    /**
     * Returns the hex of the SHA-256 digest. On failure, the error is logged and an empty string
     * is returned in place of that signer's hash.
     */
    private fun getSHA256HexStr(src: ByteArray): String {
        return try {
            val shaDigest = MessageDigest.getInstance("SHA256")
            shaDigest.update(src)
            BinaryConvertHelper.bytesToHexString(shaDigest.digest())
        } catch (e: Exception) {
            GCLog.e("${TAG}getHashBytes: ${e.message}")
            ""
        }
    }

    /**
     * 计算 SHA-256 摘要
     */
    private fun getSha256Bytes(src: ByteArray): ByteArray? {
        // Computes the same digest as getSHA256HexStr but returns the raw bytes, or null on
        // failure, and getAppSha256Str converts them to hex itself.
        try {
            val shaDigest = MessageDigest.getInstance("SHA256")
            shaDigest.update(src)
            return shaDigest.digest()
        } catch (e: Exception) {
            GCLog.e(TAG, "checkApkInfoBytes: ${e.message}")
        }
        return null
    }

    @SuppressLint("PackageManagerGetSignatures")
    fun getAppSha256Str(context: Context = AppContext.appContext, packageName: String): String? {
        // A missing package throws inside getPackageInfo and is caught below, so every path
        // returns a string, which is empty whenever anything fails.
        return try {
            val pInfo: PackageInfo =
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                ) ?: kotlin.run {
                    GCLog.e(TAG,"getAppStr：pInfo==null")
                    return ""
                }
            // Only the first signature is used. A package with no signatures leaves bytes null and
            // makes the result empty.
            val sign = pInfo.signatures?.getOrNull(0)
            val bytes = sign?.toByteArray()?.let { getSha256Bytes(it) }

            val shaDigest = bytes?.let { BinaryConvertHelper.bytesToHexString(it) }
            if (shaDigest.isNullOrEmpty()) "" else shaDigest
        } catch (ex: Exception) {
            GCLog.e(TAG, "checkApkInfo: ${ex.message}")
            ""
        }
    }
}
