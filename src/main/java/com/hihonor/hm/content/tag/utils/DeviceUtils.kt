package com.hihonor.hm.content.tag.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DeviceUtils {
    val TAG = "DeviceUtils"

    /**
     * sha 256 encode
     */
    fun sha256(input: String): String? {
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            val bytes = messageDigest.digest(input.toByteArray())
            val stringBuilder = StringBuilder()
            for (b in bytes) {
                stringBuilder.append(String.format("%02x", b))
            }

            return stringBuilder.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * get Device Id
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val deviceId: String = if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ""
        } else {
            try { tm.deviceId ?: "" } catch (e: SecurityException) { "" }
        }

        return deviceId
    }

    /**
     * get Language Code Country
     */
    fun getLanguageCodeCountry(context: Context): String {
        val locale = context.resources.configuration.locales[0]
        val language = locale.language
        val country = locale.country
        return language + (if (country.isNotEmpty()) "_" + locale.country else "")
    }
}
