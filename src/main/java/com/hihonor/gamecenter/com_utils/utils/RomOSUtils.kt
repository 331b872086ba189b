/*
 * Reports the ROM's version string and caches it, together with an OS name, in two object fields.
 * For a brand that normalises to HONOR, it reads the magic version system property by reflection
 * and pads it to three dot-separated parts. For any other brand it records Android and
 * Build.VERSION.RELEASE. The isMagicOS checks test the cached version's prefix.
 */
package com.hihonor.gamecenter.com_utils.utils

import com.hihonor.base_logger.GCLog
import android.os.Build
import android.text.TextUtils
import java.util.Locale

object RomOSUtils {

    private const val KEY_MAGICUI_VERSION = "ro.build.version.magic"
    private const val MAGIC_ROM_VERSION_10 = "10."
    private const val MAGIC_ROM_VERSION_4 = "4."
    private const val MAGIC_ROM_VERSION_5 = "5."

    /**
     * An empty customOS means the values are not resolved yet. On an HONOR device whose property
     * read yields nothing, customOS stays empty and the lookup repeats on every call.
     */
    private var customOSVersion: String? = ""
    private var customOS: String = ""
    private fun getSystemPropertyValue(): String? {
        var result: String? = null
        try {
            // SystemProperties is reached by reflection. A missing class or method, or a null
            // result failing the String cast, is caught and logged, and the method returns null.
            val clazz = Class.forName("android.os.SystemProperties")
            val get = clazz.getDeclaredMethod("get", String::class.java)
            result = convertString(get.invoke(clazz, KEY_MAGICUI_VERSION) as String)
        } catch (e: Exception) {
            GCLog.e("getSystemPropertyValue Exception: " + e.message)
        }
        return result
    }

    private fun convertString(magicVersion: String): String {
        val list = magicVersion.split("_").first().split(".")
        val versionParts = ArrayList<String>(3).apply {
            add("0")
            add("0")
            add("0")
        }

        for (i in list.indices) {
            list.getOrNull(i)?.let {
                if (i < versionParts.size) {
                    versionParts[i] = it
                }
            }
        }
        return versionParts.joinToString(".") {
            it
        }
    }

    private fun deleteSpaceAndToUpperCase(str: String): String {
        return if (TextUtils.isEmpty(str)) {
            ""
        } else {
            // Removes spaces before uppercasing, so "Hon or" compares equal to "HONOR".
            Regex(" ").replace(str, "").uppercase(Locale.getDefault())
        }
    }

    private fun setCustomOSInfo(phoneBrand: String) {
        try {
            if ("HONOR" == deleteSpaceAndToUpperCase(phoneBrand)) {
                val version = getSystemPropertyValue()
                if (!TextUtils.isEmpty(version)) {
                    customOS = "MagicUI"
                    customOSVersion = getSystemPropertyValue()
                }
            } else {
                customOS = "Android"
                customOSVersion = Build.VERSION.RELEASE
            }
        } catch (e: Exception) {
            GCLog.e("setCustomOSInfo Exception: " + e.message)
        }
    }

    fun getROMOSVersion(phoneBrand: String?): String? {
        if (TextUtils.isEmpty(customOS)) {
            setCustomOSInfo(phoneBrand!!)
        }
        return customOSVersion
    }

    fun isMagicOS10(): Boolean {
        // A version read as "10" is padded to "10.0.0", so the "10." prefix still matches.
        return getROMOSVersion(Build.BRAND)?.startsWith(MAGIC_ROM_VERSION_10) == true
    }

    fun isMagicOS4XOr5X(): Boolean {
        val phoneBrand = Build.BRAND
        return (getROMOSVersion(phoneBrand)?.startsWith(MAGIC_ROM_VERSION_4) == true) ||
                (getROMOSVersion(phoneBrand)?.startsWith(MAGIC_ROM_VERSION_5) == true)
    }

}
