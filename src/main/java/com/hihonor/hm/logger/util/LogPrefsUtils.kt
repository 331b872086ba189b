/*
 * Wraps one private SharedPreferences file for string values; both methods open it by the same
 * fixed name, so they share one store.
 */
package com.hihonor.hm.logger.util

import android.content.Context

/**
 * 日志组件的字符串配置项（如最近的日志目录），存于 SharedPreferences
 */
object LogPrefsUtils {
    private const val PREFS_NAME = "hm_logger_prefs"

    @JvmStatic
    fun getString(context: Context, key: String): String {
        // A key that was never written reads back as an empty string.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "") ?: ""
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String) {
        // apply() updates memory at once and writes to disk in the background.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
