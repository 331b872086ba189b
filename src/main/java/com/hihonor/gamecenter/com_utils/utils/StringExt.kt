/*
 * String extensions for pulling the digits out of text, replacing the last occurrence of a
 * substring, and parsing an Int with a fallback value.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.text.TextUtils

fun String.getNumber(): Int {
    return if (this.isEmpty()) {
        0
    } else {
        val getValue: StringBuilder = StringBuilder()
        withIndex().forEach {
            if (!TextUtils.equals(".", it.toString())) {
                try {
                    // Each character that parses as a digit is appended and every other character
                    // is dropped, so "v1.2.3" gives 123; text with no digits, or with too many
                    // digits for an Int, ends in 0.
                    getValue.append(it.value.toString().toInt())
                } catch (throwable: Throwable) {
                    // 非数字字符直接跳过
                }
            }
        }
        try {
            println("getNumber:$getValue")
            getValue.toString().toInt()
        } catch (_: Throwable) {
            0
        }

    }
}

fun String.replaceLast(needle: String, replacement: String): String {
    val lastIndex: Int = lastIndexOf(needle)
    if (lastIndex == -1) {
        return this
    }
    val start: String = substring(0, lastIndex)
    val end: String = substring(lastIndex + needle.length)
    return "$start$replacement$end"
}

fun String?.toIntSafely(defValue: Int = -1): Int =
    this?.runCatching { toInt() }?.getOrDefault(defValue) ?: defValue
