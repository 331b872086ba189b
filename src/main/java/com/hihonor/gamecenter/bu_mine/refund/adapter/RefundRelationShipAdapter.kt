/*
 * Single-choice list of guardian relationships. Tapping a checkbox unchecks every
 * RelationShipInfo, checks the tapped one and redraws the list. getCheckedItem reports the choice.
 */
package com.hihonor.gamecenter.bu_mine.refund.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.RelationShipInfo
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox

class RefundRelationShipAdapter :
    BaseQuickAdapter<RelationShipInfo, BaseViewHolder>(R.layout.dialog_game_name_list_item) {

    override fun convert(holder: BaseViewHolder, item: RelationShipInfo) {
        holder.getViewOrNull<TextView>(R.id.tv_game_name_item)?.text = item.relationName
        holder.getViewOrNull<HwCheckBox>(R.id.cb_game_name)?.isChecked = item.isChecked
        holder.getViewOrNull<HwCheckBox>(R.id.cb_game_name)?.setOnClickListener {
            // The item flags, not the checkbox views, are the source of truth. Clearing them and
            // calling notifyDataSetChanged keeps exactly one row checked.
            initCheck()
            item.isChecked = true
            notifyDataSetChanged()
        }
    }

    private fun initCheck() {
        for (info in data) {
            info.isChecked = false
        }
    }

    fun getCheckedItem(): RelationShipInfo {
        for (index in data) {
            if (index.isChecked) return index
        }
        // Falls back to the first relationship when nothing was picked. It fails with
        // IndexOutOfBoundsException on an empty list.
        return data[0]
    }
}
