/*
 * Binds and lays out exactly like ReserveItemProvider, calling through to it unchanged, and
 * differs only by reporting view type 54.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

/**
 * 游戏专区-预约卡片
 */
class NewGameZoneHListScrollItemProvider : ReserveItemProvider() {

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
    }

    override val itemViewType: Int get() {
        return 54
    }
}
