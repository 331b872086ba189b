/*
 * Binds the played-game-count card from a PlayGameCountItem payload. Its first entry supplies up
 * to three game icons and a description, and its style picks the number and unit shown through
 * Constants. Each holder gets a pressed-state touch listener once, when it is created, and convert
 * then fills text and images on every bind.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel.GameCareerViewModel
import com.hihonor.gamecenter.bu_mine.utils.Constants
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import unnamed.LogRegistryHelper

class MyGameCareerPlayGameCountProvider : BaseItemProvider<MyGameCareerItemBase>() {
    companion object {
        const val TAG = "MyGameCareerPlayGameCountProvider"
        /**
         * Private and never reassigned in this class, so every created holder gets the pressed
         * listener.
         */
        private var isNeedPressing = true
    }

    override val itemViewType: Int get() {
        return 13
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_play_game_count
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Runs once per holder at creation rather than on each bind, so the listener is not added
        // again when rows are recycled.
        if (isNeedPressing) {
            LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
        val itemData = item.data as? GameCareerViewModel.PlayGameCountItem ?: return

        helper.getView<HwImageView>(R.id.img_game_1).apply {
            // Icons 1 to 3 are indices 0 to 2 of the first entry's icon list; a shorter list, or
            // no entries, gives a null URL for the remaining slots.
            val url1 = itemData.items?.getOrNull(0)?.iconUrlList?.getOrNull(0)?.iconUrl
            GlideHelper.loadImage(context, this, url1, 13, 0)
        }

        helper.getView<HwImageView>(R.id.img_game_2).apply {
            val url2 = itemData.items?.getOrNull(0)?.iconUrlList?.getOrNull(1)?.iconUrl
            GlideHelper.loadImage(context, this, url2, 18, 0)
        }

        helper.getView<HwImageView>(R.id.img_game_3).apply {
            val url3 = itemData.items?.getOrNull(0)?.iconUrlList?.getOrNull(2)?.iconUrl
            GlideHelper.loadImage(context, this, url3, 12, 0)
        }

        helper.setText(R.id.tv_play_game_count_title, itemData.typeTitle)

        // With no style, both number and unit stay null and are set as null text.
        val num = itemData.style?.let { Constants.getContentNum(it) }
        val unit = itemData.style?.let { Constants.getContentUnit(it) }

        val hwImg1 = helper.getView<HwImageView>(R.id.hw_img1)
        // The icon is handed to the RTL rotation helper only when the layout is right-to-left.
        if (LayoutHelper.isRtl()) {
            LayoutHelper.rotationLayoutFromIsRtl(hwImg1)
        }

        helper.setText(R.id.tv_play_game_count_num, num)
        helper.setText(R.id.tv_play_game_num_unit, unit)
        helper.setText(
            R.id.tv_play_game_count_content,
            itemData.items?.getOrNull(0)?.describe)
    }
}
