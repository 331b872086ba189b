/*
 * Reserve child card for a new-game-zone horizontal list. Its extra tip text comes from
 * HListChildItemTipsHelper using the item's exterPosition, and the tip is hidden when there is
 * none.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.HListChildItemTipsHelper

class NewGameZoneHListChildItemProvider : ReserveChildItemProvider() {
    override val itemViewType: Int
        get() = 54

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // A null exterPosition means no tip, so the tip view is hidden after the base bind.
        if (!isShowAdditionalInfo(item)) {
            viewHolder.setVisible(R.id.tv_app_tips, false)
        }
    }

    override fun getExternalElements(item: AssemblyInfoBean): String? {
        return HListChildItemTipsHelper.getTipText(item.exterPosition, item)
    }

    override fun isShowAdditionalInfo(item: AssemblyInfoBean): Boolean {
        return item.exterPosition != null
    }
}
