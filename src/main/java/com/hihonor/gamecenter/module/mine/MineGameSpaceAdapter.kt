/*
 * Fills each game-space row from a SpaceGameAppBean: it sets the app name, shows the action button
 * in the installed state, and loads a rounded icon. Clicks on that button reach the owner through
 * the base adapter's child-click listener.
 */
package com.hihonor.gamecenter.module.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView

class MineGameSpaceAdapter :
    BaseQuickAdapter<SpaceGameAppBean, BaseViewHolder>(R.layout.mine_game_space_item, null) {
    init {
        // Registering this id in init makes taps on the button go to the child-click listener
        // instead of the whole-row item click.
        addChildClickViewIds(R.id.me_game_space_item_app_open)
    }
    override fun convert(
        holder: BaseViewHolder,
        item: SpaceGameAppBean
    ) {
        holder.setText(R.id.tv_app_name, item.appName)
        // The null-safe lookup skips button setup when the inflated layout has no view with this
        // id.
        holder.getViewOrNull<XProgressButton>(R.id.me_game_space_item_app_open)?.let {
            it.setBackgroundType(6)
            // The status is always INSTALLED with progress 0, whatever the bean holds, so every
            // row's button looks the same.
            it.setText(
                status = DownloadStatus.INSTALLED.status,
                progress = 0
            )
        }
        // The icon comes from the bean's drawable, not from a URL
        GlideHelper.loadRoundImage(
            context, holder.getView<HwImageView>(com.hihonor.gamecenter.bu_base.R.id.iv_app_icon),
            item.iconDrawable, 8,
                com.hihonor.gamecenter.bu_game_space.R.drawable.shape_icon_stroke_small
        )
    }
}
