/*
 * Maps view type -1 to the item_provider_none layout. Its convert is empty, so the row's look
 * comes only from that layout and ignores the item.
 */
package com.hihonor.gamecenter.module.mine.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase

class MinePageNoItemProvider : BaseItemProvider<MinePageItemBase>() {
    override val itemViewType: Int get() {
        return -1
    }
    override val layoutId: Int get() {
        return R.layout.item_provider_none
    }

    override fun convert(helper: BaseViewHolder, item: MinePageItemBase) {
    }
}
