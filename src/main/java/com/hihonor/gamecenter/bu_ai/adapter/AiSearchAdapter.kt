/*
 * Drives the AI search chat list: four item providers draw the rows, and each bean's type picks
 * which one. The adapter also owns a Markwon renderer that those providers share. The renderer is
 * built only when the adapter is attached to a RecyclerView, so markdown passed in before then is
 * stored but not drawn. The last markdown given to setParsedMarkdown is kept, so that
 * getMarkWonCleanString can turn it into plain text by stripping HTML tags, markdown symbols,
 * image links and web addresses.
 */
package com.hihonor.gamecenter.bu_ai.adapter

import android.text.Html
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.hihonor.gamecenter.base_net.bean.AiSearchItemBean
import com.hihonor.gamecenter.bu_ai.R
import com.hihonor.gamecenter.bu_ai.provider.SearchAiBottomProvider
import com.hihonor.gamecenter.bu_ai.provider.SearchAiGenerateProvider
import com.hihonor.gamecenter.bu_ai.provider.SearchAiProvider
import com.hihonor.gamecenter.bu_ai.provider.SearchContentProvider
import com.hihonor.gamecenter.bu_ai.utils.AiSearchMarkdownHelper

import io.noties.markwon.Markwon

open class AiSearchAdapter : BaseProviderMultiAdapter<AiSearchItemBean>() {

    companion object {
        /**
         * SearchAiProvider writes this value into the voice button's tag just before it clicks
         * that button from code.
         */
        const val REFRESH_VOICE_ANIMATE = "refresh"
    }

    init {
        addItemProvider(SearchContentProvider())
        addItemProvider(SearchAiProvider())
        addItemProvider(SearchAiGenerateProvider())
        addItemProvider(SearchAiBottomProvider())
        // Clicks on these like, unlike, refresh, copy and voice views are reported through the
        // adapter's child-click callback.
        addChildClickViewIds(
            R.id.fl_like, R.id.fl_unlike,
            R.id.fl_fresh, R.id.fl_copy, R.id.fl_voice
        )
    }

    override fun getItemType(data: List<AiSearchItemBean>, position: Int): Int {
        // The bean type must equal one provider's itemViewType, 20000 to 20003, for the row to
        // find its layout.
        return data[position].type
    }

    private var mMarkWon: Markwon? = null
    /**
     * Only the most recent markdown is kept, whichever row set it last.
     */
    private var mMarkdownText: String? = null

    private fun initMarkWon() {
        mMarkWon = AiSearchMarkdownHelper.markwonBuilder().build()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        initMarkWon()
    }

    // 判断字符串是否为 HTML 格式
    private fun isHtml(input: String?): Boolean {
        if (input == null) return false
        val text = input.replace("\n", "")
        // 正则表达式匹配完整的 HTML 标签结构
        return Regex(".*\\<[^>]+>.*").matches(text)
    }

    fun setParsedMarkdown(textView: TextView, markdownText: String) {
        // While the renderer is still null, the view is left unchanged, but the text below is
        // still stored.
        mMarkWon?.setMarkdown(
            textView,
            markdownText
        )
        this.mMarkdownText = markdownText
    }

    fun getMarkWonCleanString(): String? {
        return removeSpecialChars(mMarkdownText)
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    fun removeSpecialChars(str: String?): String {
        if (str == null) {
            return ""
        }
        // 首先处理 HTML 内容
        val htmlStr = if (isHtml(str)) {
            // 使用 HTML 解析器处理 HTML 内容，并去除标签
            Html.fromHtml(str).toString()
        } else {
            str
        }
        // 去除所有 *, #, $, >, - 符号
        val cleanedStr = htmlStr.replace("[*#$>-]".toRegex(), "")
        // 去除 Markdown 中的图片链接
        val strWithoutImageLinks = cleanedStr.replace("!\\[.*?\\]\\(.*?\\)".toRegex(), "")
        // 正则表达式匹配网址
        val urlPattern = Regex("(https?://[\\w\\-.]+(:\\d+)?(/[\\w\\-./?%&=]*)?)|([a-zA-Z0-9]+(\\.[a-zA-Z]+)+)")
        // 去除网址
        return strWithoutImageLinks.replace(urlPattern, "")
    }
}
