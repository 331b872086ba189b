/*
 * Shows privilege entries as icon-and-text rows, at most four until setWatchAll(true) expands the
 * list. Each row's background, icon, text colour and description come straight from its bean.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyPrivilegeCardBean
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx

class PrivilegeListAdapter :
    BaseQuickAdapter<WelfareEnjoyPrivilegeCardBean, BaseViewHolder>(R.layout.item_compare_child_info) {

    private var isWatchAll = false
    private val defaultShowItemCount = 4

    override fun convert(
        helper: BaseViewHolder,
        item: WelfareEnjoyPrivilegeCardBean
    ) {
        helper.setBackgroundResource(R.id.iv_compare_child_icon_view, item.privilegeBg)
        helper.setImageResource(R.id.iv_compare_child_icon_view, item.privilegeIcon)
        // textColor is an id that WelfareEnjoyCardEx.getColorById resolves to a colour value
        // before it is applied.
        helper.setTextColor(
            R.id.tv_compare_child_display_view,
            WelfareEnjoyCardEx.getColorById(item.textColor)
        )
        helper.setText(R.id.tv_compare_child_display_view, item.description)
    }

    /**
     * When collapsed, 6 entries give 4 rows and 3 entries give 3. When expanded, every entry is
     * shown. The notifyDataSetChanged call in setWatchAll is what makes the list read the new
     * count.
     */
    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        return if (isWatchAll){
            itemCount
        } else {
            if (defaultShowItemCount > itemCount){
                itemCount
            } else {
                defaultShowItemCount
            }
        }
    }

    fun setWatchAll(watchAll: Boolean){
        isWatchAll = watchAll
        notifyDataSetChanged()
    }

}
