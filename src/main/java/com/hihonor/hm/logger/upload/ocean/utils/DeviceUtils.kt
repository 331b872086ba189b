/*
 * Derives device identifiers by hashing. ANDROID_ID, or a run of Build fields, is turned into a
 * lowercase SHA-256 hex string, and the bytes of that string are Base64-encoded without line
 * wraps.
 */
package com.hihonor.hm.logger.upload.ocean.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DeviceUtils {
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )?.let { sha256(it) }?.let { base64NoWrap(it) }
    }

    /**
     * Encodes the input as UTF-8 and formats each digest byte with %02x, giving 64 lowercase
     * characters; a byte of -1 formats as "ff". Returns null only if SHA-256 is unavailable.
     */
    private fun sha256(str: String): String? {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(str.toByteArray())
            val hex = StringBuilder()
            for (b in hash) {
                val h = String.format("%02x", b)
                hex.append(h)
            }
            return hex.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    private fun base64NoWrap(str: String): String? {
        return sha256(str)?.toByteArray()?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
    }

    /**
     * Joins twelve Build fields in a fixed order with no separators and hashes them once, unlike
     * getDeviceId.
     */
    fun getDeviceUniqueId(): String? {
        return Base64.encodeToString(
            (sha256(
                Build.BOARD +
                        Build.BRAND +
                        Build.DEVICE +
                        Build.DISPLAY +
                        Build.HOST +
                        Build.ID +
                        Build.MANUFACTURER +
                        Build.MODEL +
                        Build.PRODUCT +
                        Build.TAGS +
                        Build.TYPE +
                        Build.USER
            )?.toByteArray()), Base64.NO_WRAP
        )
    }

    /**
     * SHA-256 gives a 64-character hex string, and its 64 bytes encode to 88 Base64 characters.
     */
    fun getSha256(str: String): String{
        return Base64.encodeToString(sha256(str)?.toByteArray(), Base64.NO_WRAP)
    }
}
