/*
 * Binds a third-party app row in search results. It hides the divider on the first row, then sets
 * the background, app name, introduction and icon from the item's intervened app bean. It ends
 * with a declaration line whose prefix is bold.
 */
package com.hihonor.gamecenter.bu_search.provider

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper

class ThirdAppItemProvider : SearchItemProvider() {
    override val itemViewType: Int get() {
        return 40
    }

    override val layoutId: Int get() {
        return R.layout.item_third_app
    }

    override fun isNeedPressing(): Boolean = true

    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        // The divider is hidden only for the row at position 0.
        viewHolder.setGone(R.id.line_view,viewHolder.layoutPosition==0)
        setItemViewDrawable(viewHolder, getItemViewBg(item))
        viewHolder.setText(R.id.htv_title, item.interveneAppBean?.appName)
            .setText(R.id.htv_tips, item.interveneAppBean?.introduction)
        GlideHelper.loadImage(
            context,
            viewHolder.getView<ImageView>(R.id.hiv_logo),
            item.interveneAppBean?.iconUrl, 12, 0
        )
        viewHolder.setText(R.id.htv_declare, getDeclareText())
    }

    /**
     * Keeps the text before the first "%s" of the title string, or the whole string if there is
     * none, and appends the tips text. Only that prefix is bold. For example, "Note: %s" becomes a
     * bold "Note: " followed by the tips. The text is rebuilt on every bind.
     */
    private fun getDeclareText():SpannableString{
        val originStr = context.resources.getString(R.string.search_note_title_colon)
        val boldStr = originStr.split("%s")[0]
        val noteStr = context.resources.getString(R.string.search_note_tips)
        val text = SpannableString(boldStr + noteStr)
        text.setSpan(StyleSpan(Typeface.BOLD), 0, boldStr.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return text
    }

}
