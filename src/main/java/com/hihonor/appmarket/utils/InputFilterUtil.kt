/*
 * Detects and blocks emoji-like text. hasExistEmoji checks each UTF-16 char against the character
 * ranges that are valid in XML. inputFilter is an Android InputFilter that drops inserted text
 * containing emoji-range code units.
 */
package com.hihonor.appmarket.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

object InputFilterUtil {

    /**
     * Returns true at the first char outside the allowed ranges. Because a Char is a single UTF-16
     * unit, every surrogate half (0xD800 to 0xDFFF) fails the check. Any supplementary character
     * therefore counts: "a😀" returns true at its high surrogate 0xD83D.
     */
    fun hasExistEmoji(source: String): Boolean {
        source.forEach { codePoint ->
            if (!nonExistEmojiCharacter(codePoint)) {
                return true
            }
        }
        return false
    }

    private fun nonExistEmojiCharacter(codePoint: Char): Boolean =
        codePoint.code == 0x0 || codePoint.code == 0x9 || codePoint.code == 0xA ||
                codePoint.code == 0xD || codePoint.code in 0x20..0xD7FF || codePoint.code in 0xE000..0xFFFD ||
                codePoint.code in 0x10000..0x10FFFF

    /**
     * The pattern matches surrogate pairs led by 0xD83C or 0xD83D, or any char in 0x2600 to
     * 0x27FF. filter scans the whole source, not just the range from start to end, and any match
     * replaces all inserted text with "". Returning null keeps the input unchanged.
     */
    var inputFilter: InputFilter = object : InputFilter {
        var emoji: Pattern = Pattern.compile(
            "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
        )

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val emojiMatcher = emoji.matcher(source)
            if (emojiMatcher.find()) {
                return ""
            }
            return null
        }
    }
}
