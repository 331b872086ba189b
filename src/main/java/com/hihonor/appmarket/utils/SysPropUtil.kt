/*
 * Reads a system property through SystemPropUtils, returning defaultVal when that lookup yields
 * null.
 */
package com.hihonor.appmarket.utils

object SysPropUtil {
    fun getProperty(key: String, defaultVal: String = ""): String {
        val value = SystemPropUtils.getProperty("get", key, "android.os.SystemProperties", defaultVal)
        return value ?: defaultVal
    }
}
