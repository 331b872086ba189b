package com.hihonor.gamecenter.bu_ai.view

import android.text.Spannable
import android.text.Spanned
import android.text.style.ReplacementSpan
import com.hihonor.gamecenter.com_utils.markdown.SpannedInfo
import com.hihonor.gamecenter.com_utils.markdown.code.CodeBlockSpan
import com.hihonor.gamecenter.com_utils.markdown.code.CodeSpan
import java.util.regex.Pattern

/**
 * 清除透明度渐变的Span
 *
 */
private fun Spannable.clearAlphaSpans(start: Int = 0, end: Int = this.length) {
    // Removes every AlphaSpan overlapping the range; the whole text by default.
    getSpans(start, end, AlphaSpan::class.java).forEach {
        removeSpan(it)
    }
}

/**
 * 获取当前内容的SpannedInfo信息
 *
 */
fun Spanned.getSpannedInfo(): SpannedInfo {
    // 匹配所有emoji表情
    val emojiPattern = Pattern.compile("[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]+")
    return try {
        // 初始化已处理好的所有ImageSpan、EmojiSpan、CodeBlockSpan、InlineCodeSpan
        val indexList = mutableListOf<SpannedInfo.IndexInfo>()

        var i = 0
        // 按位置生成SpannedInfo
        while (i < this.length) {
            val spans = ArrayList<Any>()
                .apply {
                    addAll(getSpans(i, i + 1, ReplacementSpan::class.java))
                    addAll(getSpans(i, i + 1, CodeBlockSpan::class.java))
                    addAll(getSpans(i, i + 1, CodeSpan::class.java))
                }

            // 找到当前位置的Span
            if (spans.isNotEmpty()) {
                // Only the first span is used, so ReplacementSpan wins over code spans because of
                // the order in which they were added above.
                val span = spans[0]
                val start = getSpanStart(span)
                val end = getSpanEnd(span)
                indexList.add(SpannedInfo.IndexInfo(start, end))

                // 跳过整个Span
                i = end
            } else {
                // 检查是否是Emoji
                val emojiMatcher = emojiPattern.matcher(this.subSequence(i, length))
                // lookingAt anchors the match at i without requiring it to reach the end, so
                // consecutive surrogate units form one entry. For example, two adjacent two-unit
                // emoji give end = i + 4.
                if (emojiMatcher.lookingAt()) {
                    // 当前位置是Emoji字符，匹配整个Emoji序列
                    val emoji = emojiMatcher.group()
                    val end = i + emoji.length

                    indexList.add(SpannedInfo.IndexInfo(i, end))

                    // 跳过整个Emoji字符序列
                    i = end
                } else {
                    // 普通字符，直接添加索引
                    indexList.add(SpannedInfo.IndexInfo(i, i + 1))

                    i++
                }
            }
        }

        SpannedInfo(indexList)
    } catch (throwable: Throwable) {
        // On any failure, fall back to one entry per UTF-16 char.
        SpannedInfo(mutableListOf<SpannedInfo.IndexInfo>().apply {
            for (i in 0..<this@getSpannedInfo.length) {
                add(SpannedInfo.IndexInfo(i, i + 1))
            }
        })
    }
}
