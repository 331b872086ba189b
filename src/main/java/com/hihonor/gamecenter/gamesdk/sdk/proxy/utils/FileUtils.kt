/*
 * Streams the file through MD5 in 8 KB chunks and compares the digest with an expected hex string.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.utils

import java.io.File
import java.security.MessageDigest

object FileUtils {
    /**
     * 文件存在且其MD5（十六进制，不区分大小写）与[md5]相同时返回true
     */
    fun checkFileMd5(file: File, md5: String): Boolean {
        if (!file.isFile || md5.isEmpty()) {
            return false
        }
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // Each of the 16 digest bytes becomes two lowercase hex digits, giving 32 characters that
        // are compared case-insensitively.
        return digest.digest().joinToString("") { "%02x".format(it) }.equals(md5, ignoreCase = true)
    }
}
