/*
 * Masks log text character by character for Printer when desensitizing is on; convert scans
 * SPECIAL_CHARS linearly for each odd position.
 */
package com.hihonor.hm.logger.printer.desensitize

/**
 * 数据脱敏处理
 */
class DesensitizedConverter internal constructor() : IDesensitizedConverter {

    /**
     * 奇数位置上的非特殊字符替换为*，最后一个字符保留
     */
    fun convert(content: String): String {
        // Text of two or fewer characters is returned without any masking.
        if (content.length <= 2) {
            return content
        }
        val sb = StringBuilder()
        for (i in content.indices) {
            var ch = content[i]
            // Indexes count from 0, so "abcdef" masks indexes 1 and 3 and keeps 5 as the last
            // character, giving "a*c*ef".
            if (i % 2 != 0) {
                var special = false
                for (c in SPECIAL_CHARS) {
                    if (c == ch) {
                        special = true
                        break
                    }
                }
                if (!special && i != content.length - 1) {
                    ch = '*'
                }
            }
            sb.append(ch)
        }
        return sb.toString()
    }

    companion object {
        private const val SPECIAL_CHARS = "`-=[]\\.',/~!@#$%^&*()_+{}|:\"<>? "
    }
}
