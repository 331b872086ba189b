/*
 * Binds one space-game entry of the mine page into its data-binding layout and decides from the
 * item's data which optional sections appear.
 */
package com.hihonor.gamecenter.module.mine.provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseDataBindingItemProvider
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.databinding.ItemProviderGameSpaceBinding
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase

/**
 * 我的页游戏空间游戏项：应用图标、名称、最近游玩时间，福利/社区/活动入口，打开或下载按钮
 */
class GameSpaceItemProvider : BaseDataBindingItemProvider<MinePageItemBase,
        ItemProviderGameSpaceBinding>() {
    /**
     * The adapter routes items whose type is 5 to this provider.
     */
    override val itemViewType: Int get() {
        return 5
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_game_space
    }

    override fun convert(
        holder: BaseViewHolder,
        binding: ItemProviderGameSpaceBinding,
        item: MinePageItemBase,
    ) {
        // Items without a spaceGameAppBean return here and leave the views as they are.
        val spaceGame = item.spaceGameAppBean ?: return
        binding.gameSpaceItemAppIcon.setImageDrawable(spaceGame.iconDrawable)
        binding.gameSpaceItemAppName.text = spaceGame.appName
        binding.spaceGamePlayTime.text = spaceGame.latestStartupTimeUsageStr
        // 福利取第一条
        val benefit = spaceGame.benefitInfoList?.firstOrNull()
        // A null or empty benefit list hides the welfare group, but its text and image are still
        // assigned, with null.
        binding.groupWelfare.visibility = if (benefit == null) View.GONE else View.VISIBLE
        binding.gameSpaceItemWelfareTv.text = benefit?.name
        GlideHelper.loadImage(context, binding.gameSpaceItemWelfareImg, benefit?.icon)
        val detail = spaceGame.gameRelationalDetail
        // A missing detail counts as empty, so the community and activity groups are then both
        // hidden. Each group checks its own field, so a forumId with no url shows only community.
        binding.groupCommunity.visibility = if (detail?.forumId.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.groupActivity.visibility = if (detail?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.gameSpaceItemActivityTv.text = detail?.title
        GlideHelper.loadImage(context, binding.ivBg, detail?.bgImage)
        // 有应用信息（可下载/更新）时显示下载按钮，否则显示打开
        val appInfo = spaceGame.appInfoBean
        // The download and open buttons are exclusive: download shows when appInfo is present and
        // open shows when it is absent. setText still receives the possibly null appInfo.
        binding.btnDownload.visibility = if (appInfo == null) View.GONE else View.VISIBLE
        binding.gameSpaceItemAppOpen.visibility = if (appInfo == null) View.VISIBLE else View.GONE
        binding.btnDownload.setText(appInfo)
    }
}
