/*
 * Encrypts and decrypts strings with AES, plus a SHA-256 hex digest helper. The key is built
 * directly from the UTF-8 bytes of an alias that SkitAppUtil.decrypt returns for a fixed name per
 * purpose. The current CBC format stores a random 16-byte IV followed by the ciphertext,
 * Base64-encoded. The older GCM format stores a 4-byte IV length, the IV, then the ciphertext. The
 * public wrappers pick the alias and format, and all four cipher routines return an empty string
 * on any exception, so an empty result may mean failure.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import unnamed.MiscHelpers

object KeyStoreUtils {

    private const val TAG = "KeyStoreUtils"
    private const val TRANSFORMATION_OLD = "AES/GCM/NoPadding"
    private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
    /**
     * Length of the random IV prefix in the CBC format; it matches the 16-byte AES block that CBC
     * requires from IvParameterSpec.
     */
    private const val GCM_IV_LENGTH = 16

    /**
     * oceanLogDecrypt and customerServiceDecrypt resolve the same alias name, so both use the same
     * key.
     */
    fun oceanLogDecrypt(data: String): String = decrypt(data, getOceanLogAlias())
    fun customerServiceDecrypt(data: String): String = decrypt(data, getCusServerAlias())
    fun gcTokenEncrypt(data: String): String = encrypt(data, getGcTokenAlias())
    fun gcTokenDecrypt(data: String): String = decrypt(data, getGcTokenAlias())

    fun gcJointEncrypt(data: String): String {
        // Empty input returns empty without touching the cipher. gcJointDecrypt has no such guard,
        // but for empty input the length read in decryptOld fails, so it also returns empty.
        if (data.isEmpty()) {
            return ""
        }
        return encryptOld(data, getGcJiontAlias())
    }

    fun gcJointDecrypt(data: String): String = decryptOld(data, getGcJiontAlias())
    fun gcSHA256Encrypt(data: String): String {
        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
        // data.toByteArray() defaults to UTF-8 in Kotlin.
        val hash: ByteArray = digest.digest(data.toByteArray())
        var hashHex: String = ""
        // Convert the hash bytes to a hexadecimal string
        for (hashbyte in hash) {
            // Each byte becomes exactly two lowercase hex digits, since Formatter treats a
            // negative Byte as unsigned (-1 gives ff), so the result is always 64 characters.
            val hex: String = String.format("%02x", hashbyte)
            hashHex = hashHex + hex
        }
        return hashHex


    }



    /**
     * The alias's UTF-8 byte length must be a valid AES key size (16, 24 or 32 bytes); otherwise
     * Cipher.init throws and the caller gets an empty string.
     */
    private fun getKey(alias: String): SecretKey {
       return SecretKeySpec(alias.toByteArray(StandardCharsets.UTF_8), "AES")
    }

    private fun getOceanLogAlias() = SkitAppUtil.decrypt(AppContext.appContext, "honorcloudcustomer.png")

    private fun getCusServerAlias() = SkitAppUtil.decrypt(AppContext.appContext, "honorcloudcustomer.png")

    private fun getGcTokenAlias() = SkitAppUtil.decrypt(AppContext.appContext, "honorcloudinf.png")

    private fun getGcJiontAlias() = SkitAppUtil.decrypt(AppContext.appContext, "honorcloudnts.png")

    fun encrypt(data: String, alias: String): String {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val secretKey = getKey(alias)

            // 生成 16 字节的 IV
            val iv = generateIV()

            // 使用指定的 IV 初始化加密器
            val ivParameterSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)

            // 加密数据
            val encryptedData = cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))

            // 将 IV 与加密数据合并
            val combinedData = ByteArray(iv.size + encryptedData.size)
            // Output layout: bytes 0 to 15 are the IV and the rest is ciphertext; decrypt reads
            // the IV back from exactly this position.
            System.arraycopy(iv, 0, combinedData, 0, iv.size)
            // For example, a 5-byte input pads to one 16-byte block, giving 16 + 16 = 32 combined
            // bytes.
            System.arraycopy(encryptedData, 0, combinedData, iv.size, encryptedData.size)

            // Base64.DEFAULT inserts line breaks in long output; decrypt also decodes with
            // DEFAULT, which accepts them.
            Base64.encodeToString(combinedData, Base64.DEFAULT)
        } catch (e: Exception) {
            MiscHelpers.logErrorConcat("encrypt Exception: ", e.message)
            ""
        }
    }

    fun decrypt(data: String, alias: String): String {
        return try {
            val secretKey = getKey(alias)

            // 解码 Base64 字符串为字节数组
            val decodedData = Base64.decode(data, Base64.DEFAULT)

            // 提取前 16 字节作为 IV
            val iv = decodedData.copyOfRange(0, GCM_IV_LENGTH)

            // 初始化 Cipher 对象
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The first 16 decoded bytes are the IV written by encrypt; input shorter than 16
            // bytes makes copyOfRange throw, and the method then returns empty.
            val ivParameterSpec = IvParameterSpec(iv)

            // 使用提取的 IV 初始化解密器
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)

            // 解密数据
            val decryptedData = cipher.doFinal(decodedData, GCM_IV_LENGTH, decodedData.size - GCM_IV_LENGTH)

            String(decryptedData, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            MiscHelpers.logErrorConcat("decrypt Exception: ", e.message)
            ""
        }
    }

    private fun generateIV(): ByteArray {
        val iv = ByteArray(GCM_IV_LENGTH) // 创建一个 16 字节的数组
        // A fresh random IV on every call means the same plaintext encrypts to different output
        // each time.
        val secureRandom = SecureRandom.getInstanceStrong() // 获取强随机数生成器
        secureRandom.nextBytes(iv) // 填充 IV 数组
        return iv
    }

    private fun encryptOld(data: String, alias: String): String {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION_OLD)
            // No IV is passed, so the provider generates one for GCM, which is then read back from
            // cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, getKey(alias))
            val iv = cipher.iv
            val encryptedData = cipher.doFinal(data.toByteArray(Charset.forName("UTF-8")))
            // 将 IV 和 encryptedData 组合在一起
            val buffer = ByteBuffer.allocate(4 + iv.size + encryptedData.size).apply {
                // Layout: 4-byte big-endian IV length, IV, then ciphertext with tag. For example,
                // a 12-byte IV and a 5-byte input give 4 + 12 + 5 + 16 = 37 bytes.
                putInt(iv.size)
                put(iv)
                put(encryptedData)
            }
            bytesToBase64(buffer.array())
        } catch (e: Exception) {
            MiscHelpers.logErrorConcat("encrypt Exception: ", e.message)
            ""
        }
    }

    private fun decryptOld(data: String, alias: String): String {
        try {
            val cipher = Cipher.getInstance(TRANSFORMATION_OLD)
            val key = getKey(alias)
            val buffer = ByteBuffer.wrap(base64ToBytes(data))
            // Reads the length prefix written by encryptOld. A corrupt prefix makes the allocation
            // or the following get throw, so the result is empty.
            val ivLength = buffer.getInt()
            val iv = ByteArray(ivLength)
            buffer.get(iv)
            val encryptedData = ByteArray(buffer.remaining())
            buffer.get(encryptedData)
            // The 128-bit tag length must match the one used at encryption; doFinal checks the
            // tag, so altered data throws and yields an empty string.
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
            val decryptedData = cipher.doFinal(encryptedData)
            return String(decryptedData, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            MiscHelpers.logErrorConcat("decrypt Exception: ", e.message)
        }
        return ""
    }

    private fun bytesToBase64(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    private fun base64ToBytes(base64: String): ByteArray {
        return Base64.decode(base64, Base64.DEFAULT)
    }
}
