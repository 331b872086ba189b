/*
 * Hashes the UTF-8 bytes of a string with SHA-256 and writes the 32-byte digest as 64 lowercase
 * hex characters. Any failure is logged and turned into null.
 */
package com.hihonor.appmarket.utils

import java.security.MessageDigest

object MessageDigestUtil {
    private const val TAG = "MessageDigestUtil"

    /**
     * 通过SHA-256算法生成摘要字符串
     *
     * @param value 输入的待生成摘要的字符串。
     * @return 生成的字符串摘要，如果发生异常或错误则返回null。
     */
    fun sha256(value: String): String? {
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(value.toByteArray(Charsets.UTF_8))
            return bytesToHexString(messageDigest.digest())
        } catch (throwable: Throwable) {
            MarketLog.e(TAG, "digest: throwable", throwable)
        }
        return null
    }

    private fun bytesToHexString(digestBytes: ByteArray): String {
        var digestString = ""
        try {
            // The capacity is only a starting size. The builder grows to two characters per byte.
            val builder = StringBuilder(digestBytes.size)
            for (digestByte in digestBytes) {
                // Masking with 0xff turns a signed byte such as -1 into 255, so it prints as "ff"
                // and not as a sign-extended value. A value like 0x0a prints as "a" and gets a
                // leading zero.
                val hexString: String = Integer.toHexString(0xff and digestByte.toInt())
                if (hexString.length < 2) {
                    builder.append(0)
                }
                builder.append(hexString)
            }
            digestString = builder.toString()
        } catch (ignored: Exception) {
        }
        return digestString
    }
}
