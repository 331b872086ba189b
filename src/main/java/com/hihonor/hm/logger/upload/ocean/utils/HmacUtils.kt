/*
 * Computes HMAC digests of UTF-8 strings and returns them as lowercase hex or as unwrapped Base64.
 * The overloads that take a String key always use HmacSHA256, while the overloads that take a
 * ByteArray key take the algorithm name from HmacAlg. The encodeHex overloads narrow step by step:
 * a lowercase flag picks a digit table, and a loop then writes two characters for each byte.
 */
package com.hihonor.hm.logger.upload.ocean.utils

import android.util.Base64
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.upload.ocean.enums.HmacAlg
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacUtils {
    private const val C_UTF_8 = "UTF-8"
    private const val HMAC_SHA256 = "HmacSHA256"
    /**
     * A table index equals a nibble value, so index 11 gives 'b'.
     */
    private val DIGITS_LOWER =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    private val DIGITS_UPPER =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

    // bytes to lowercase hex chars
    private fun encodeHex(data: ByteArray): CharArray {
        return encodeHex(data, true)
    }

    private fun encodeHex(data: ByteArray, toLowerCase: Boolean): CharArray {
        return encodeHex(data, if (toLowerCase) DIGITS_LOWER else DIGITS_UPPER)
    }

    private fun encodeHex(data: ByteArray, toDigits: CharArray): CharArray {
        val l = data.size
        // Shifting left by one doubles the length because each byte becomes two characters; a
        // 32-byte HmacSHA256 result gives 64.
        val out = CharArray(l shl 0b1)
        encodeHex(data, 0, l, toDigits, out, 0)
        return out
    }

    private fun encodeHex(
        data: ByteArray,
        dataOffset: Int,
        dataLen: Int,
        toDigits: CharArray,
        out: CharArray,
        outOffset: Int,
    ) {
        var outIndex = outOffset
        for (i in dataOffset until dataOffset + dataLen) {
            // Kotlin infix functions are left-associative, so this is (0xF0 and b) ushr 4, and
            // masking first drops sign-extended bits. Example: byte -76 becomes 0xFFFFFFB4, masks
            // to 0xB0 and shifts to 11 ('b'), and the next line gives 4, so the output is "b4".
            out[outIndex++] = toDigits[0xF0 and data[i].toInt() ushr 0x04]
            out[outIndex++] = toDigits[0xF and data[i].toInt()]
        }
    }

    /**
     * A null input gives an empty string instead of throwing.
     */
    private fun encodeHexString(data: ByteArray?): String {
        return if (data == null) {
            ""
        } else encodeHex(data).concatToString()
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, UnsupportedEncodingException::class)
    fun sha256(strSrc: String, secret: String): String {
        var bytes = strSrc.toByteArray(Charset.forName(C_UTF_8))
        val secretKey = SecretKeySpec(secret.toByteArray(Charset.forName(C_UTF_8)), HMAC_SHA256)
        val mac = Mac.getInstance(secretKey.algorithm)
        mac.init(secretKey)
        bytes = mac.doFinal(bytes)
        return encodeHexString(bytes).lowercase(Locale.US)
    }

    fun digest2Base64(data: String, secretKey: String): String? {
        return Base64.encodeToString(digest2Byte(data, secretKey), Base64.NO_WRAP)
    }

    /**
     * Logs NoSuchAlgorithmException and InvalidKeyException and returns an empty array instead of
     * throwing. An empty secretKey makes SecretKeySpec throw IllegalArgumentException, and that
     * spec is built before the try, so the exception propagates.
     */
    fun digest2Byte(data: String, secretKey: String): ByteArray {
        val dataBytes = data.toByteArray(Charset.forName(C_UTF_8))
        val spec = SecretKeySpec(secretKey.toByteArray(Charset.forName(C_UTF_8)), HMAC_SHA256)
        try {
            val mac = Mac.getInstance(spec.algorithm)
            mac.init(spec)
            return mac.doFinal(dataBytes)
        } catch (e: NoSuchAlgorithmException) {
            LogPrinter.w("OceanLogUploader", "NoSuchAlgorithmException", e)
        } catch (e: InvalidKeyException) {
            LogPrinter.w("OceanLogUploader", "InvalidKeyException", e)
        }
        return byteArrayOf()
    }

    @JvmOverloads
    @Throws(GeneralSecurityException::class)
    fun digest2Base64(data: String, secretKey: ByteArray?, hmacAlg: HmacAlg = HmacAlg.DEFAULT_ALG): String? {
        return Base64.encodeToString(digest2Byte(data, secretKey, hmacAlg), Base64.NO_WRAP)
    }

    @Throws(GeneralSecurityException::class)
    fun digest2Byte(data: String, secretKey: ByteArray?, hmacAlg: HmacAlg ): ByteArray {
        val dataBytes = data.toByteArray(Charset.forName("UTF-8"))
        val spec = SecretKeySpec(secretKey, hmacAlg.algorithmName)
        val mac = Mac.getInstance(spec.algorithm)
        mac.init(spec)
        return mac.doFinal(dataBytes)
    }
}
