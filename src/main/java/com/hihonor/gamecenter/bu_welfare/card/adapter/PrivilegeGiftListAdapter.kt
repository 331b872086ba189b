/*
 * Lists privilege gifts, collapsed to the first three by default. setWatchAll switches between
 * that cap and the full list and redraws every row.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.response.GiftListInfo
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.view.ItemGiftView

class PrivilegeGiftListAdapter: BaseQuickAdapter<GiftListInfo, BaseViewHolder>(R.layout.item_privilege_gift) {

    private var isWatchAll = false
    val defaultShowItemCount = 3

    override fun convert(holder: BaseViewHolder, item: GiftListInfo) {
        val itemGiftView = holder.getViewOrNull<ItemGiftView>(R.id.itemGiftView)
        // itemCount here is the overridden, capped count, so when the list is collapsed the third
        // visible row is passed as the last one.
        itemGiftView?.setData(item, holder.absoluteAdapterPosition == itemCount - 1)
    }

    /**
     * When collapsed, the count is the smaller of the data size and the cap: 5 gifts give 3 rows
     * and 2 gifts give 2. When expanded, it is the full data size.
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
