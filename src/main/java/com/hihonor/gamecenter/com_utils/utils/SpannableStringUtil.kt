/*
 * Builds SpannableStrings that color occurrences of a keyword. The overloads differ in how they
 * match: case-insensitive first match, case-sensitive first match, or every case-insensitive
 * match. They also differ in how the color is given: a parsable color string, a color int or a
 * color resource. Failures while styling are swallowed, and the text comes back unstyled.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.text.RegexOption

object SpannableStringUtil {

    /**
     * 忽略大小写匹配（这样不用担心keyword的大小写）
     */
    fun setTextColor(sText: String, keyword: String, color: String?): SpannableString {
        // Spans go on sp while matching runs on an identical copy, so match indices line up with
        // sp.
        val sp = SpannableString(sText)
        val highlightString = SpannableString(sText)
        val keywordHighlightString = keyword
        // Quoting makes regex characters in the keyword match literally.
        val matcher = Pattern.compile(
            Pattern.quote(keywordHighlightString),
            Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        ).matcher(highlightString)
        try {
            // Parsing the color happens inside the try block, so a color string that cannot be parsed
            // leaves the text unstyled.
            val highlightColor: Int = Color.parseColor(color)
            val span = ForegroundColorSpan(highlightColor)
            // Only the first match is colored.
            if (matcher.find()) {
                sp.setSpan(
                    span,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Throwable) {

        }
        return sp
    }

    /**
     * Matching is case-sensitive and covers only the first occurrence.
     */
    fun setTextColor(sText: String?, keyword: String, color: Int): SpannableString {
        val sp = SpannableString(sText)
        val stmp = sp.toString()
        // A missing keyword gives start -1, which setSpan rejects. The catch below then returns
        // the text unstyled.
        val start = stmp.indexOf(keyword)
        val end = start + keyword.length

        try {
            sp.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {

        }
        return sp
    }

    /**
     * A null text gives an empty string, and an empty keyword returns the text unstyled.
     */
    fun highlightText(text: String?, keyword: String, @ColorRes colorRes: Int): SpannableString {
        if (text == null) return SpannableString("")

        val spannableString = SpannableString(text)
        if (keyword.isEmpty()) return spannableString

        val pattern = Pattern.quote(keyword)
        val regex = pattern.toRegex(RegexOption.IGNORE_CASE)
        // Colors every case-insensitive match, resolving the color resource through AppContext for
        // each match.
        regex.findAll(text).forEach { matchResult ->
            val context = AppContext.appContext
            val colorI: Int = ContextCompat.getColor(context, colorRes)
            // range.last is inclusive, hence the + 1. For example, "Game game" with "game" gets
            // spans [0,4) and [5,9).
            spannableString.setSpan(
                ForegroundColorSpan(colorI),
                matchResult.range.first,
                matchResult.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
