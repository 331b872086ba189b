/*
 * String helpers for masking, whitespace and HTML handling, numeric parsing and regex-based
 * replacement. parseInt and parseLong first require isNumeric, which rejects null, empty and blank
 * input through isNullEmptyOrSpace. They then convert the value and fall back to the default on
 * failure, logging the unwrapped error. Several methods return an empty string, null or a default
 * for null or empty input instead of throwing.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.text.Html
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import java.util.regex.Matcher
import java.util.regex.Pattern
import unnamed.MiscHelperUtils

object StringUtil {
    fun getMaskString(str: String): String {
        var s = str
        if (str.length > 0) {
            // Keeps only the first character followed by a fixed seven asterisks, so the original
            // length is hidden; for example "abc" gives "a*******".
            s = str[0].toString() + "*******"
        }
        return s
    }

    fun Int?.safeToString(default: String = "0"): String {
        this ?: return default
        return this.toString()
    }

    @JvmStatic
    fun isNullEmptyOrSpace(data: String?): Boolean {
        return if (data == null || data.isEmpty()) {
            true
        } else TextUtils.isEmpty(data.trim { it <= ' ' })
    }

    /**
     * 删除字符串中的空格。目前仅用于中文，英文中每个单词的空格不能删除
     * 此方法切勿用于超过一个单词的整个句子，如果这样的话，整个单词将被分开
     *
     * @param str string
     * @return 中文字符串
     */
    fun deleteSpaceInCN(str: String): String {
        // The choice follows the system's preferred locale language, not the content of the
        // string.
        return if (LanguageHelper.getSysPreferredLocale().language == "zh") {
            str.replace(" ", "")
        } else str
    }

    fun fromHtml(data: String?): String {
        if (data == null || data.isEmpty()) {
            return ""
        }
        // The spans are dropped by toString, so only the plain text remains.
        return Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY).toString()
    }

    /**
     * 获取原字符串末尾指定长度的子串
     * @param originStr String?
     * @param numOfCharsToKeep Int 要保留的字符串的长度
     * @return String
     */
    fun getLastChars(originStr: String?, numOfCharsToKeep: Int): String {
        if (originStr == null || originStr.isEmpty()) {
            return ""
        }
        // Example: "abcdef" keeping 4 gives start 2 and returns "cdef"; keeping 10 clamps the
        // start to 0 and returns the whole string.
        var len = originStr.length - numOfCharsToKeep
        if (len < 0) {
            len = 0
        }
        return originStr.substring(len)
    }

    fun getRunningActivityName(contextStr: String): String {
        // Takes the text between the last dot and the first '@', so "com.app.MainActivity@1a2b"
        // gives "MainActivity"; the input needs an '@' after its last dot.
        val activityNameStr = contextStr.substring(contextStr.lastIndexOf(".") + 1, contextStr.indexOf("@", 0))
        return activityNameStr
    }

    fun getUrlParameter(temp: String, name: String): String? {
        // The appended & lets the pattern's closing & also match a parameter at the end. Example:
        // "a?id=12" with "id" matches "?id=12&" and returns "12". Only letters and digits are
        // captured, so a value containing other characters finds no match and gives null.
        val url = "$temp&"
        val pattern = "(\\?|&){1}#{0,1}$name=[a-zA-Z0-9]*(&{1})"
        val r: Pattern = Pattern.compile(pattern)
        val m: Matcher = r.matcher(url)
        if (m.find()) {
            val matched = m.group(0)
            return matched.split("=")[1].replace("&", "")
        }
        return null
    }

    /**
     * 如果字符串长度不超过阈值(showCount)，则不进行隐藏操作
     * @param [str] 原始字符串
     * @param [showCount] 加密的有效保留位数
     * @param [showStarWithNum]  是否以"隐藏位数*保留部分"的形式显示
     * @return [String] 隐藏字符串
     */
    fun getMaskString(
            str: String,
            showCount: Int,
            showStarWithNum: Boolean = false,
    ): String {
        val strLen: Int = str.length
        // A string whose length is at or below showCount is returned untouched.
        if (strLen <= showCount) {
            return str
        }

        val sb: StringBuilder = StringBuilder("")
        if (showStarWithNum) {
            // Example: "13812345678" with showCount 4 gives maskSize 7 and returns "7*5678"; the
            // other branch returns "*******5678".
            val maskSize: Int = strLen - showCount
            sb.append(maskSize.toString() + "*" + str.substring(maskSize))
        } else {
            for (i in 0 until strLen) {
                if (i < strLen - showCount) {
                    sb.append("*")
                } else {
                    sb.append(str[i])
                }
            }
        }
        return sb.toString()
    }

    @JvmOverloads
    fun parseLong(data: String?, defaultLong:Long = 0): Long {
        // Input that is not all digits, including signs and blanks, skips parsing; an all-digit
        // value too large for Long throws inside the try and yields the default.
        if (isNumeric(data)) {
            try {
                return data?.toLong() ?: defaultLong
            } catch (e: Throwable) {
                MiscHelperUtils.unwrapResultException(e)?.let { GCLog.e(it.message) }
            }
        }
        return defaultLong
    }

    fun Long?.safeToString(default: String = "0"): String {
        this ?: return default
        return this.toString()
    }

    @JvmOverloads
    fun parseInt(data: String?, defaultInt: Int = 0): Int {
        if (isNumeric(data)) {
            try {
                return data?.toInt() ?: defaultInt
            } catch (e: Throwable) {
                MiscHelperUtils.unwrapResultException(e)?.let { GCLog.e(it.message) }
            }
        }
        return defaultInt
    }

    fun isNumeric(data: String?): Boolean {
        if (isNullEmptyOrSpace(data)) {
            return false
        }
        // With matches(), every character has to be an ASCII digit, so a leading minus sign fails.
        val pattern: Pattern = Pattern.compile("[0-9]*")
        return pattern.matcher(data).matches()
    }

    /**
     * 用指定字符串替换除字母和括号以外的字符
     */
    fun replaceNumeric(originalString: String?, replaceString: String): String? {
        var resString: String? = null
        originalString?.let {
            // Parentheses inside the class are literal, so letters, '(' and ')' survive, and each
            // other character, digits and spaces included, becomes replaceString.
            resString = it.replace(Regex("[^(A-Za-z)]"), replaceString)
        }
        return resString
    }

    /**
     * 替换字符串中的特殊字符
     * @param originalString String? 原始字符串
     * @param newString String 新的字符串
     * @return String? 新的字符串
     */
    fun replaceSpacialChar(originalString: String?, newString: String): String? {
        var resString: String? = null
        originalString?.let {
            // Each listed ASCII or full-width punctuation mark, the newline and the space is
            // replaced one character at a time with newString.
            resString = it.replace(Regex("[\n" +
                    "`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*()——+＋|{}【】‘；：”“’。， 、？]"), newString)
        }
        return resString
    }

    fun str2Int(num:String):Int {
        return if (TextUtils.isEmpty(num)) {
            return 0
        } else {
            try {
                // Unlike parseInt, the value is trimmed and signed numbers such as " -5 " parse; a
                // failure is logged and returns 0.
                num.trim().toInt()
            } catch (e: Throwable) {
                MiscHelperUtils.unwrapResultException(e)?.let { GCLog.e(it.message) }
                0
            }
        }
    }
}
