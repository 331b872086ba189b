/*
 * Computes a file's SHA-256 digest as a hex string, including for the base APK of an installed
 * package. getFileSHA256 checks that the file exists, getFileHash streams the file through the
 * digest, and toHex turns each byte into two hex characters before the requested case is applied.
 * Failures end as null, or as an empty string for the package entry point.
 */
package com.hihonor.gamecenter.download.utils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.Locale
import unnamed.DetailLogger
import unnamed.MessageLogger

object DownloadFileHelper {
    private const val TAG = "DownloadFileHelper"
    private fun getFileHash(file: File): ByteArray? {
        return try {
            FileInputStream(file).use { s ->
                BufferedInputStream(s).use { bufferedInputStream ->
                    val md = MessageDigest.getInstance("SHA-256")
                    // Reads in 16 KiB chunks so large files are never held whole in memory, and
                    // feeds only the first len bytes of each read to the digest.
                    val buf = ByteArray(16 * 1024)
                    var len: Int
                    while (bufferedInputStream.read(buf).also { len = it } != -1) {
                        md.update(buf, 0, len)
                    }
                    md.digest()
                }
            }
        } catch (t: Throwable) {
            // Any failure, such as an unreadable file, yields null instead of throwing.
            null
        }
    }

    private fun toHex(data: ByteArray?): String? {
        try {
            if (data == null || data.isEmpty()) {
                return null
            }
            val builder = StringBuilder(data.size * 2)
            for (b in data) {
                // toHexString sign-extends negative bytes, so -1 gives ffffffff and is cut to ff.
                // A value of 10 gives a and is padded to 0a, so every byte becomes exactly two
                // characters.
                var hex = Integer.toHexString(b.toInt())
                if (hex.length == 1) {
                    builder.append("0")
                } else if (hex.length == 8) {
                    hex = hex.substring(6)
                }
                builder.append(hex)
            }
            return builder.toString()
        } catch (t: Throwable) {
            return null
        }
    }

    fun calculateApkFileSha256(pkg: String): String {
        try {
            val app = XAppContext.appContext
            val ai = app.packageManager.getApplicationInfo(pkg, 0)
            // A package installed as split APKs has no single file to hash, so it yields an empty
            // string.
            if (!ai.splitSourceDirs.isNullOrEmpty()) {
                // 检查是否为split apk
                return ""
            }
            val apkFile = File(ai.sourceDir)
            return getFileSHA256(apkFile) ?: ""
        } catch (t: Throwable) {
            DetailLogger.logDetail(
                "calculateApkHash: pkg=", pkg, ", ", t.message, "XDownload"
            )
        }
        return ""
    }

    /**
     * 获取文件SHA256值
     * @param file File
     * @param useLowerCase Boolean
     * @return String?
     */
    fun getFileSHA256(file: File, useLowerCase: Boolean = true): String? {
        return if (!file.exists()) {
            null
        } else try {
            val sha = getFileHash(file)
            // toHex already emits lowercase digits, so only the uppercase branch changes the text,
            // and a null hash stays null.
            if (useLowerCase) toHex(sha)?.lowercase(Locale.ENGLISH) else toHex(sha)?.uppercase(
                Locale.ENGLISH
            )
        } catch (ex: Exception) {
            MessageLogger.logMessage("getFileHash: ", ex.message, TAG)
            null
        }
    }
}
