/*
 * Wraps one shared Gson instance, configured with a date pattern, for turning objects into JSON
 * and parsing JSON back.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.hihonor.gamecenter.gamesdk.common.framework.utils.logger.GcIpcLogger

/**
 **
 * Json工具类
 **
 */
object JsonUtils {
    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    /**
     **
     * 转成json字符串
     */
    fun toJson(`object`: Any?): String = gson.toJson(`object`)

    /**
     **
     * 解析json字符串
     */
    fun <T> fromJson(gsonString: String?, cls: Class<T>?): T? {
        // Returns null for null or empty input and for JSON that fails to parse. Parse errors are
        // logged, not thrown.
        if (TextUtils.isEmpty(gsonString)) return null
        var result: T? = null
        try {
            result = gson.fromJson(gsonString, cls)
        } catch (e: Exception) {
            e.localizedMessage?.let { GcIpcLogger.error(it) }
        }
        return result
    }
}
