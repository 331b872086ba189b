/*
 * Shortens a count string into a label, using "w" for units of ten thousand.
 */
package com.hihonor.bu_community.util

import android.text.TextUtils

object FormatUtil {
    fun convertData(data: String): String {
        var number = 0
        number = try {
            if (TextUtils.isEmpty(data)) 0 else data.toInt()
        } catch (e: Exception) {
            // Unparseable input returns "0", while empty input or 0 yields "".
            return "0"
        }
        val r = number % 10000
        val result = number / 10000
        var content: String = if (number < 10000) {
            if (number == 0) "" else "$number"
        } else if (number < 100000) {
            // 十万以下
            if (r > 5000) {
                // 四舍五入
                result.toString() + ".5w+"
            } else result.toString() + "w+"
        } else if (number < 200000) {
            // 十万到二十万
            "" + result + "w+"
        } else if (number < 1000000) {
            // 二十万到一百万
            "" + number / 100000 + "0w+"
        } else {
            // 后续都显示 百万+
            "100w+"
        }
        return content
    }
}
