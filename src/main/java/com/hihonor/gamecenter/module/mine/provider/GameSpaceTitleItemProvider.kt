/*
 * Renders the header row (view type 4) of the game-space section. convert chooses the title text
 * from the item's game count and shows or hides the "more" entrance from a flag. Each choice sets
 * the view in both branches, which matters because bound views are recycled and would otherwise
 * keep an earlier item's state.
 */
package com.hihonor.gamecenter.module.mine.provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseDataBindingItemProvider
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.databinding.ItemProviderGameSpaceTitleBinding
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase

class GameSpaceTitleItemProvider : BaseDataBindingItemProvider<MinePageItemBase,
        ItemProviderGameSpaceTitleBinding>() {
    override val itemViewType: Int get() {
        return 4
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_game_space_title
    }

    override fun convert(
        holder: BaseViewHolder,
        binding: ItemProviderGameSpaceTitleBinding,
        item: MinePageItemBase,
    ) {
        GCLog.d(TAG, "convert")
        // A count of 3 yields the formatted string containing the number. Zero or a negative count
        // falls back to the plain title with no number.
        if (item.spaceGameNum > 0) {
            binding.mineGameSpaceTitle.text =
                AppContext.appContext.resources.getString(
                    R.string.game_space_game_number,
                    item.spaceGameNum
                )
        } else {
            binding.mineGameSpaceTitle.text =
                AppContext.appContext.resources.getString(R.string.game_space)
        }
        if (item.isShowSpaceGameEntrance) {
            binding.mineGameSpaceTitleMoreLayout.visibility = View.VISIBLE
        } else {
            binding.mineGameSpaceTitleMoreLayout.visibility = View.GONE
        }
    }


    companion object {
        const val TAG = "GameSpaceTitleItemProvider"
    }
}
