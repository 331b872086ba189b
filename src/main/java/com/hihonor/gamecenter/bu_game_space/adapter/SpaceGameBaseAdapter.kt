/*
 * Fills each game-space row from a SpaceGameAppBean. The full convert sets the icon, name and last
 * play time. It shows the welfare, community and activity entries only when their data is present,
 * and shows either the download button or the open button depending on appInfoBean. The payload
 * convert refreshes the download button alone. The child views registered in init are the ones
 * whose clicks reach the adapter's child click listener.
 */
package com.hihonor.gamecenter.bu_game_space.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_game_space.R
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import com.hihonor.gamecenter.bu_game_space.databinding.ItemSpaceGameListLayoutBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper

/**
 * 游戏空间游戏列表：应用图标、名称、最近游玩时间，福利/社区/活动入口，打开或下载按钮
 */
class SpaceGameBaseAdapter :
    BaseQuickAdapter<SpaceGameAppBean, BaseViewHolder>(R.layout.item_space_game_list_layout) {

    // 是否提示休闲时间同步
    private var showLeisureTimeUpdate = false

    init {
        addChildClickViewIds(
            R.id.group_community,
            R.id.group_welfare,
            R.id.group_activity,
            R.id.game_space_item_app_open,
            R.id.btn_download,
            R.id.game_space_item_app_name
        )
    }

    /**
     * Only read in convert, so rows that are already bound keep their old marker until they are
     * bound again.
     */
    fun setShowLeisureTimeUpdate(show: Boolean) {
        showLeisureTimeUpdate = show
    }

    override fun convert(holder: BaseViewHolder, item: SpaceGameAppBean) {
        val binding = ItemSpaceGameListLayoutBinding.bind(holder.itemView)
        binding.gameSpaceItemAppIcon.setImageDrawable(item.iconDrawable)
        binding.gameSpaceItemAppName.text = item.appName
        binding.spaceGamePlayTime.text = item.latestStartupTimeUsageStr
        // Comparing with true treats a null switch as off; the marker needs both this flag and the
        // item's switch.
        binding.viewBlue.visibility =
            if (showLeisureTimeUpdate && item.leisureTimeUpdateSwitch == true) View.VISIBLE else View.GONE
        // 福利取第一条
        val benefit = item.benefitInfoList?.firstOrNull()
        binding.groupWelfare.visibility = if (benefit == null) View.GONE else View.VISIBLE
        // With no benefit the text is set to null, clearing whatever a recycled row showed.
        binding.gameSpaceItemWelfareTv.text = benefit?.name
        GlideHelper.loadImage(context, binding.gameSpaceItemWelfareImg, benefit?.icon)
        val detail = item.gameRelationalDetail
        // A null detail counts as empty, which hides both the community and the activity entries.
        binding.groupCommunity.visibility = if (detail?.forumId.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.groupActivity.visibility = if (detail?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The title and background are set even when the activity entry is hidden.
        binding.gameSpaceItemActivityTv.text = detail?.title
        GlideHelper.loadImage(context, binding.ivBg, detail?.bgImage)
        // 有应用信息（可下载/更新）时显示下载按钮，否则显示打开
        val appInfo = item.appInfoBean
        // Exactly one of the two buttons is visible.
        binding.btnDownload.visibility = if (appInfo == null) View.GONE else View.VISIBLE
        binding.gameSpaceItemAppOpen.visibility = if (appInfo == null) View.VISIBLE else View.GONE
        binding.btnDownload.setText(appInfo)
    }

    /**
     * 局部刷新（下载进度、安装状态）只更新下载按钮
     */
    override fun convert(holder: BaseViewHolder, item: SpaceGameAppBean, payloads: List<Any>) {
        // The payload's content is never read: any partial update refreshes only the download
        // button from the item's current appInfoBean.
        ItemSpaceGameListLayoutBinding.bind(holder.itemView).btnDownload.setText(item.appInfoBean)
    }
}
