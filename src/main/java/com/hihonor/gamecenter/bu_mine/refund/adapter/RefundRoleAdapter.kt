/*
 * Single-choice list of refundable games, labelled by gameName. A tap on a row's checkbox resets
 * every isChecked flag, sets it on that game and refreshes all rows. getCheckedItem returns the
 * selected game.
 */
package com.hihonor.gamecenter.bu_mine.refund.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.RefundGameInfo
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox

class RefundRoleAdapter : BaseQuickAdapter<RefundGameInfo, BaseViewHolder>(R.layout.dialog_game_name_list_item) {

    override fun convert(holder: BaseViewHolder, item: RefundGameInfo) {
        holder.getViewOrNull<TextView>(R.id.tv_game_name_item)?.text = item.gameName
        holder.getViewOrNull<HwCheckBox>(R.id.cb_game_name)?.isChecked = item.isChecked
        holder.getViewOrNull<HwCheckBox>(R.id.cb_game_name)?.setOnClickListener{
            // Without this reset, a second tap would leave two games flagged, and getCheckedItem
            // would return whichever comes first in data.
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

    fun getCheckedItem(): RefundGameInfo {
        for (index in data) {
            if (index.isChecked)
                return index
        }
        // The first game is the default when none is checked. An empty data list throws
        // IndexOutOfBoundsException.
        return data[0]
    }
}
