/*
 * Single-line provider for view type 54. It runs the base binding first, then adds the fire mark
 * to the same holder.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider

/**
 *游戏专区横版小卡
 */
class NewGameZoneVListChildItemProvider : SingleLineItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int get() {
        return 54
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        setFireMark(viewHolder, item)
    }
}
