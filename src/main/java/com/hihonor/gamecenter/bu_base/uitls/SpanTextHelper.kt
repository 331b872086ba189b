/*
 * Highlights a range of a SpannableString. getMarkPosition turns a start index and a title into a
 * start and end pair, which setMark and setMarkAndSize then cover with the medium typeface and the
 * textColorPrimaryDark color; setMarkAndSize also sets an absolute size. Both mutate the span
 * passed in and return that same instance, so a caller can build the position first and chain the
 * styling.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

import androidx.core.content.ContextCompat

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil

object SpanTextHelper {
    /**
     * Example: startIndex 4 and title "Game" give [4, 8]; the end is exclusive for setSpan, so
     * exactly the title is covered.
     */
    fun getMarkPosition(startIndex: Int, title: String): IntArray {
        // 使用 IntArray 初始化 lableTitlePosition
        val lableTitlePosition = intArrayOf(startIndex, 0)
        lableTitlePosition[1] = lableTitlePosition[0] + title.length
        return lableTitlePosition
    }

    /**
     * position must hold at least two indices with start not after end and both within the span's
     * length, otherwise setSpan throws IndexOutOfBoundsException.
     */
    fun setMark(
        span: SpannableString,
        position: IntArray
    ): SpannableString {
        // 设置字体
        span.setSpan(
            TypeFaceUtil.getTextFontFamilyMedium()?.let { TypefaceSpan(it) },
            position[0],
            position[1],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // 设置颜色
        val color = ContextCompat.getColor(
            AppContext.appContext,
            R.color.textColorPrimaryDark,
        )
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the range outside
        // the styling.
        span.setSpan(
            ForegroundColorSpan(color),
            position[0],
            position[1],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return span
    }

    fun setMarkAndSize(
        span: SpannableString,
        position: IntArray, size: Float
    ): SpannableString {
        // 设置字体
        span.setSpan(
            TypeFaceUtil.getTextFontFamilyMedium()?.let { TypefaceSpan(it) },
            position[0],
            position[1],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // 设置颜色
        val color = ContextCompat.getColor(
            AppContext.appContext,
            R.color.textColorPrimaryDark,
        )
        span.setSpan(
            ForegroundColorSpan(color),
            position[0],
            position[1],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // size is taken in dp and converted by SizeHelper.dp2px, since AbsoluteSizeSpan with an
        // int treats the value as pixels.
        span.setSpan(
            AbsoluteSizeSpan(SizeHelper.dp2px(size)),
            position[0],
            position[1],
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return span
    }
}
