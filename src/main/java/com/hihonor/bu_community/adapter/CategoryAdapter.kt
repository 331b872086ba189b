/*
 * Binds each SubForums item to a text row. The selected item is set apart from the rest by text
 * color and font family.
 */
package com.hihonor.bu_community.adapter

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class CategoryAdapter : BaseQuickAdapter<SubForums, BaseViewHolder>(R.layout.itemview_pop_text) {
    override fun convert(holder: BaseViewHolder, item: SubForums) {
        val tvCategory = holder.getView<HwTextView>(R.id.textView_spinner_content)
        tvCategory.text = item.name
        tvCategory.setTextColor(
            if (item.isSelected) {
                context.resources.getColor(R.color.color_sub_tab_text)
            } else {
                context.resources.getColor(R.color.textColorPrimary)
            }
        )
        tvCategory.isSelected = item.isSelected
        if (tvCategory.isSelected) {
            // Typeface.create looks up the family by the name read from string resources: medium
            // when selected, regular otherwise, both in normal style.
            val string =
                context.resources.getString(R.string.magic_text_font_family_medium)
            tvCategory.typeface = Typeface.create(string, Typeface.NORMAL)
        } else {
            val string =
                context.resources.getString(R.string.magic_text_font_family_regular)
            tvCategory.typeface = Typeface.create(string, Typeface.NORMAL)
        }
    }
}
