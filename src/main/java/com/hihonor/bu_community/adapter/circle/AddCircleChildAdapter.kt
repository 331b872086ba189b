/*
 * Binds each CommunityCircleBean to an item_add_circle_list row, loading its icon through
 * GlideHelper with a default placeholder and showing the forum name.
 */
package com.hihonor.bu_community.adapter.circle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean
import com.hihonor.gamecenter.com_utils.image.GlideHelper

class AddCircleChildAdapter :
    BaseQuickAdapter<CommunityCircleBean, BaseViewHolder>(R.layout.item_add_circle_list) {
    override fun convert(holder: BaseViewHolder, item: CommunityCircleBean) {

        GlideHelper.loadImage(context, holder.getView(R.id.iv_forum_part_img), item.iconUrl, 12,  R.drawable.place_holder_default)
        holder.setText(R.id.tv_forum_part_name, item.forumName)
        // Screen readers announce the forum name for the whole row.
        holder.itemView.contentDescription =item.forumName
    }
}
