/*
 * Renders an item's HTML description into a single TextView. It renames span and strong tags to
 * custom names so that Html.fromHtml sends them to CustomTagHandler, which receives the view's
 * current text colours. It also strips paragraph markers before parsing.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_utils.utils.replaceLast
import unnamed.CustomTagHandler

class HtmlTextItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    override val layoutId: Int
        get() = R.layout.topic_item_provider_text

    override val itemViewType: Int get() {
        return 9941
    }

    override var topicItem: Boolean
        get() = true
        set(value) {}

    override fun isNeedPressing(): Boolean = true

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        val textView: TextView? = helper.getViewOrNull(R.id.tv_topic_item_text)
        textView?.let {
            // A null desc yields an empty string, so the text view is cleared rather than keeping
            // a recycled row's text. Html.fromHtml handles span and strong itself, so renaming
            // them, for example <span> to <gcSpan>, makes it pass them to the custom tag handler
            // instead.
            it.text = Html.fromHtml(
                item.desc?.replace("<span", "<gcSpan")
                    ?.replace("</span", "</gcSpan")
                    ?.replace("<strong", "<gcStrong")
                    ?.replace("</strong", "</gcStrong")
                    ?.replaceLast("</p>", "")
                    ?.replaceLast("<p>", "") ?: "",
                Html.FROM_HTML_MODE_COMPACT,
                null,
                CustomTagHandler(context, it.textColors)
            )
        }
        // Looks the same view up again, so region compatibility is applied only when
        // tv_topic_item_text exists in the layout.
        helper.getViewOrNull<TextView>(R.id.tv_topic_item_text)?.let { tv ->
            DeviceCompatUtils.regionCompat(tv)
        }
    }
}
