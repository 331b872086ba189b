/*
 * Shows placeholder rows from a fixed layout; the Int items carry nothing to bind, so convert
 * leaves each row as inflated.
 */
package com.hihonor.gamecenter.module.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.R

class MineGameSpacePlaceholderAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.mine_game_space_item_placeholder, null) {
    override fun convert(
        holder: BaseViewHolder,
        item: Int
    ) {
    }
}
