/*
 * Null-tolerant String parsing, substring and URL-prefix checks that return a default instead of
 * throwing.
 */
package com.hihonor.appmarket.ktext

fun String?.toLongSafely(defValue: Long = 0L): Long {
    return this?.run {
        try {
            // return exits the whole function with the parsed value; a malformed number like "12a"
            // yields defValue instead.
            return toLong()
        } catch (e: Throwable) {
            defValue
        }
    } ?: defValue
}

fun String?.toLongOrNullSafely(): Long? {
    return this?.run {
        try {
            return toLongOrNull()
        } catch (e: Throwable) {
            null
        }
    }
}

fun String?.toIntSafely(defValue: Int = -1): Int {
    return this?.run {
        try {
            // Null or non-numeric input gives defValue, which defaults to -1 here, unlike
            // toLongSafely's 0.
            toInt()
        } catch (e: Throwable) {
            defValue
        }
    } ?: defValue
}

/**
 * An out-of-range index returns the original string, e.g. "abc" with 5 gives "abc"; a null
 * receiver gives null.
 */
fun String?.substringSafely(startIndex: Int): String? = runCatching { this?.substring(startIndex) }.getOrDefault(this)

fun String?.isNotNullAndEmpty() = this != null && length > 0

/**
 * 验证是否是web链接，前缀是http:，https://
 */
fun String?.isValidHttpUrl(): Boolean {
    if (this == null) return false
    // Prefixes are matched ignoring case, as in every check below.
    return startsWith("http:", true) ||
        startsWith("https://", true)
}

/**
 * 验证是否是市场链接，前缀是market://
 */
fun String?.isValidMarketUrl(): Boolean {
    if (this == null) return false
    return startsWith("market://", true)
}

/**
 * 验证是否清理app 链接，前缀是market://page?id=19
 */
fun String?.isValidCleanActivityUrl(): Boolean {
    if (this == null) return false
    return startsWith("market://page?id=19", true)
}

/**
 * 验证是否的服务中心链接，前缀servicecardcenter://
 */
fun String?.isValidServiceCardCenterUrl(): Boolean {
    if (this == null) return false
    return startsWith("servicecardcenter://", true)
}

/**
 * 验证是否客户服务界面链接，前缀market://page?id=34
 */
fun String?.isValidHelpAndCustomer(): Boolean {
    if (this == null) return false
    return startsWith("market://page?id=34", true)
}
