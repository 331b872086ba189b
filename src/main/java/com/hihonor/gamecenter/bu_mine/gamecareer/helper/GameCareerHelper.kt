/*
 * Builds styled text for the game career screen by scanning a string one character at a time and
 * attaching one-character spans. getDetailStyledString tints digits, percent signs and dots with
 * the accent color. getTimeStyledString enlarges digits and tints them.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.helper

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

object GameCareerHelper {

    fun getDetailStyledString(string: String): SpannableString? {
        val result = SpannableString(string)
        val length = string.length
        for (i in 0 until length) {
            val charAt = string[i]
            // Each match gets its own span over [i, i+1). For "12.5%" all five characters are
            // tinted, but for "Lv 3" only the 3 is.
            if (Character.isDigit(charAt) || charAt == '%' || charAt == '.') {
                result.setSpan(
                    ForegroundColorSpan(
                               AppContext.getColor(R.color.game_accent)),
                    i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return result
    }

    fun getTimeStyledString(string: String): SpannableString {
        val result: SpannableString = SpannableString(string)
        for (i in 0 until string.length) {
            // Each digit gets two spans, double size and primary text color. For "3h20m" the 3, 2
            // and 0 are styled and the h and m stay plain.
            if (Character.isDigit(string[i])) {
                result.setSpan(RelativeSizeSpan(2.0f), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                result.setSpan(
                    ForegroundColorSpan(
                        AppContext.getColor(R.color.magic_text_primary)
                    ), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return result
    }
}
