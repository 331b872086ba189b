/*
 * Converts post text between spans and plain records, so mentions can be saved and rebuilt.
 * getPostSpanInfos reads each MyTextSpan range and its data into SpanInfoBean records.
 * toPostSpannableString turns those records back into blue, deletable spans over the same ranges.
 * The record indexes are only valid for the exact text they were taken from.
 */
package com.hihonor.bu_community.util

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.SpanInfoBean
import com.hihonor.bu_community.widget.MultiPostEditText.MyTextSpan
import com.hihonor.bu_community.widget.MultiPostEditText.UnSpanText

object SpanUtil {

    /**
     * 创建可删除设置span
     *
     * @param spannable Spannable
     * @param unSpanText UnSpanText
     * @param id Int
     */
    private fun makeDeleteSpan(spannable: Spannable, unSpanText: UnSpanText, id: Int) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span, so new
        // characters next to a mention do not become part of it.
        spannable.setSpan(
            MyTextSpan(unSpanText.returnText, id),
            unSpanText.start,
            unSpanText.end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 深拷贝
     *
     * @param editable Editable?
     * @return Editable?
     */
    fun deepCopyEditable(editable: Editable?): Editable? {
        if (editable == null) return null
        // Builds a new builder from the editable's text and spans, so later edits to the copy do
        // not change the caller's text.
        return SpannableStringBuilder(editable)
    }

    /**
     * 获取span 位置,信息
     *
     * @return MutableList<SpanInfoBean>
     */
    fun getPostSpanInfos(editable: Editable): MutableList<SpanInfoBean> {
        val spanInfoBeans = mutableListOf<SpanInfoBean>()
        val copyEditable = Editable.Factory.getInstance().newEditable(editable)
        val myTextSpans = copyEditable.getSpans(
            0,
            copyEditable.length,
            MyTextSpan::class.java
        )
        // The spans are found on a copy, but their positions are read from the original editable.
        // A span that is not attached to the original gives -1 for both positions.
        for (myTextSpan in myTextSpans) {
            spanInfoBeans.add(
                SpanInfoBean(
                    editable.getSpanStart(myTextSpan),
                    editable.getSpanEnd(myTextSpan),
                    myTextSpan.userId,
                    myTextSpan.showText,
                    myTextSpan.javaClass.simpleName
                )
            )
        }
        return spanInfoBeans
    }

    /**
     * 根据span信息重新生成带span的文本
     *
     * @param context Context
     * @param editContent String
     * @return SpannableString
     */
    fun toPostSpannableString(
        context: Context,
        editContent: String,
        spanInfos: List<SpanInfoBean>
    ): SpannableString {
        val ss = SpannableString(editContent)
        // Each record gets two spans over the same range: a blue colour, plus a MyTextSpan that
        // holds the user id and text. A range outside editContent makes setSpan throw.
        for (spanInfoBean in spanInfos) {
            ss.setSpan(
                ForegroundColorSpan(
                    context.getColor(R.color.color_blue_00b)
                ),
                spanInfoBean.startIndex,
                spanInfoBean.endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            makeDeleteSpan(
                ss,
                UnSpanText(
                    spanInfoBean.startIndex,
                    spanInfoBean.endIndex,
                    spanInfoBean.showText
                ),
                spanInfoBean.userId
            )
        }
        return ss
    }
}
