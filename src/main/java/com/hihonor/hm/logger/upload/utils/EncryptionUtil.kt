/*
 * Turns Base64 text back into a UTF-8 string.
 */
package com.hihonor.hm.logger.upload.utils

import java.util.Base64

import kotlin.text.Charsets

/**
 * 加密工具类，用于处理Base64解码操作
 */
object EncryptionUtil {
    /**
     * 将Base64编码的字符串解码为原始字符串
     *
     * @param base64String 需要解码的Base64编码字符串
     * @return 解码后的原始字符串
     */
    fun decodeBase64ToString(base64String: String): String {
        // The basic decoder rejects invalid Base64 or embedded line breaks by throwing
        // IllegalArgumentException.
        return String(Base64.getDecoder().decode(base64String), Charsets.UTF_8)
    }
}
