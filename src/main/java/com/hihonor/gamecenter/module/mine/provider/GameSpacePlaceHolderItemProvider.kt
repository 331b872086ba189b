/*
 * Supplies the row for item view type 6 as a static placeholder layout through the data-binding
 * provider base. convert only logs, so neither the item nor the binding changes what is shown.
 */
package com.hihonor.gamecenter.module.mine.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseDataBindingItemProvider
import com.hihonor.gamecenter.bu_game_space.databinding.ItemPlaceholderSpaceGameListLayoutBinding
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase

class GameSpacePlaceHolderItemProvider : BaseDataBindingItemProvider<MinePageItemBase,
        ItemPlaceholderSpaceGameListLayoutBinding>() {
    /**
     * Type 6 must differ from the types of the other providers here (1, 4, 7 and -1) so the
     * adapter picks this layout for it.
     */
    override val itemViewType: Int get() {
        return 6
    }

    override val layoutId: Int get() {
        return R.layout.item_placeholder_space_game_list_layout
    }

    override fun convert(
        holder: BaseViewHolder,
        binding: ItemPlaceholderSpaceGameListLayoutBinding,
        item: MinePageItemBase,
    ) {
        GCLog.d(TAG, "convert")
    }

    companion object {
        const val TAG = "GameSpacePlaceHolderItemProvider"
    }
}
