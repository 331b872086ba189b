/*
 * Binds the level-up row of the game career list, using a MyGameCareerInfo payload for its title
 * and VIP level. The level sets a star count that cycles through 1 to 3. Through setVipInfo, the
 * level also picks one of five tiers, and each tier sets the card background, logo, badge and tier
 * name together. Each tier spans three levels, so within a tier the stars climb 1, 2, 3; for
 * example, levels 7, 8 and 9 give gold with one, two and three stars.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.MyGameCareerInfo
import com.hihonor.gamecenter.base_ui.view.GCRatingBar
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * 等级提高时的ItemProvider
 */
class MyGameCareerLevelUpItemProvider : BaseItemProvider<MyGameCareerItemBase>() {
    /**
     * View type key that routes list items to this provider; each provider shown here returns a
     * different value.
     */
    override val itemViewType: Int get() {
        return 6
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_level_up
    }

    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
        // Any other payload returns early without touching the views, so a recycled holder keeps
        // whatever it last showed.
        val certaportBase = item.data as? MyGameCareerInfo ?: return
        helper.setText(R.id.tv_title, certaportBase.title)
        LayoutHelper.rotationLayoutFromIsRtl(helper.getView<HwImageView>(R.id.iv_vip_bg_logo))
        // A missing level is treated as 1, which gives one star and the copper tier.
        val vipLevel = certaportBase.vipLevel ?: 1
        helper.getView<GCRatingBar>(R.id.rating_bar)?.run {
            // Stars are the remainder by 3, with 0 mapped to 3: level 5 gives 2 stars, and level 6
            // gives 0 and so 3 stars.
            val level = vipLevel.toFloat().rem(3)
            this.setStar((if (level == 0f) 3 else level).toFloat())
        }
        setVipInfo(helper, vipLevel)
    }

    private fun setVipInfo(helper: BaseViewHolder, vipLevel: Int) {
        // Every branch sets the same four views, so a recycled row never keeps a previous tier's
        // look; any new tier must set all four as well.
        when (vipLevel) {
            in 4..6 -> {
                helper.setBackgroundResource(
                    R.id.layout_end_container,
                    R.drawable.shape_gradient_mine_vip_card_silver_bg)
                helper.setImageResource(
                    R.id.iv_vip_bg_logo,
                    R.drawable.mine_vip_card_silver_logo)
                helper.setImageResource(R.id.iv_vip, R.drawable.vip_silver)
                helper.setText(R.id.tv_vip_gradle, R.string.vip_silver)
            }

            in 7..9 -> {
                helper.setBackgroundResource(
                    R.id.layout_end_container,
                    R.drawable.shape_gradient_mine_vip_card_gold_bg)
                helper.setImageResource(R.id.iv_vip_bg_logo, R.drawable.mine_vip_card_gold_logo)
                helper.setImageResource(R.id.iv_vip, R.drawable.vip_gold)
                helper.setText(R.id.tv_vip_gradle, R.string.vip_gold)
            }

            in 10..12 -> {
                helper.setBackgroundResource(
                    R.id.layout_end_container,
                    R.drawable.shape_gradient_mine_vip_card_platinum_bg)
                helper.setImageResource(
                    R.id.iv_vip_bg_logo,
                    R.drawable.mine_vip_card_platinum_logo)
                helper.setImageResource(R.id.iv_vip, R.drawable.vip_platinum)
                helper.setText(R.id.tv_vip_gradle, R.string.vip_platinum)
            }

            in 13..15 -> {
                helper.setBackgroundResource(
                    R.id.layout_end_container,
                    R.drawable.shape_gradient_mine_vip_card_drill_bg)
                helper.setImageResource(R.id.iv_vip_bg_logo, R.drawable.mine_vip_card_drill_logo)
                helper.setImageResource(R.id.iv_vip, R.drawable.vip_drill)
                helper.setText(R.id.tv_vip_gradle, R.string.vip_black_diamond)
            }

            else -> {
                // Covers levels 1 to 3 and anything outside 4 to 15, such as 0 or 16.
                helper.setBackgroundResource(
                    R.id.layout_end_container,
                    R.drawable.shape_gradient_mine_vip_card_copper_bg)
                helper.setImageResource(R.id.iv_vip_bg_logo, R.drawable.mine_vip_card_copper_logo)
                helper.setImageResource(R.id.iv_vip, R.drawable.vip_copper)
                helper.setText(R.id.tv_vip_gradle, R.string.vip_copper)
            }
        }
    }
}
