package com.hihonor.hm.content.tag.utils

import com.hihonor.hm.plugin.service.log.CTLogger
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HMACSHAEncryptUtils {

    private val TAG = "HMACSHAEncrypt"
    private val algorithm = "HmacSHA256" // HMAC-SHA256加密关键字

    /**
     * encrypt
     */
    fun encrypt(
        paramString: String,
        paramKeyByteArray: ByteArray
    ): String {
        var result = ""
        try {
            // 生成一个指定 Mac 算法 的 Mac 对象
            val mac: Mac = Mac.getInstance(algorithm)
            // 用给定密钥初始化 Mac 对象
            val secretKeySpec = SecretKeySpec(paramKeyByteArray, algorithm)
            mac.init(secretKeySpec)
            // 完成 Mac 操作
            result = bytesToHexStr(mac.doFinal(paramString.toByteArray(StandardCharsets.UTF_8)))
        } catch (e: NoSuchAlgorithmException) {
            CTLogger.e(TAG, "encrypt: " + e.message)
        } catch (e: InvalidKeyException) {
            CTLogger.e(TAG, "encrypt: " + e.message)
        }
        return result
    }

    /**
     * @param paramArrayOfbyte Byte数组
     * @return 16进制字符串
     * 将字节数组转换为16进制字符串
     */
    fun bytesToHexStr(paramArrayOfbyte: ByteArray?): String {
        if ((paramArrayOfbyte == null) || (paramArrayOfbyte.isEmpty())) {
            return ""
        }
        val stringBuilder = StringBuilder()
        for (b in paramArrayOfbyte) {
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                stringBuilder.append('0')
            }
            stringBuilder.append(hex)
        }
        return "$stringBuilder"
    }
}
