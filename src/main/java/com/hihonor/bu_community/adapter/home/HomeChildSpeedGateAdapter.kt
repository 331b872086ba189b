/*
 * Binds Banner items into the same tile layout as the forum list, showing each banner's image and
 * title; unlike the forum tiles, no content description or touch listener is set.
 */
package com.hihonor.bu_community.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.Banner
import com.hihonor.gamecenter.com_utils.image.GlideHelper

class HomeChildSpeedGateAdapter :
        BaseQuickAdapter<Banner, BaseViewHolder>(R.layout.item_forum_page_part_list) {
    override fun convert(holder: BaseViewHolder, item: Banner) {
        GlideHelper.loadImage(context, holder.getView(R.id.iv_forum_part_img), item.bannerImg, 12, 0)
        holder.setText(R.id.tv_forum_part_name, item.bannerTitle)
    }
}
