package com.hihonor.appmarket.utils

/**
 * String parsing that never throws: text that is not a number gives the default.
 */
object StringUtil {

    @JvmStatic
    fun parseIntSafely(data: String?, defaultValue: Int): Int = data?.trim()?.toIntOrNull() ?: defaultValue

    @JvmStatic
    fun parseLongSafely(data: String?, defaultValue: Long): Long = data?.trim()?.toLongOrNull() ?: defaultValue

    @JvmStatic
    fun isNullEmptyOrSpace(data: String?): Boolean = data.isNullOrBlank()
}
