/*
 * Binds the forum row of a post detail list by showing the forum's name and loading its image
 * through GlideHelper.
 */
package com.hihonor.bu_community.adapter.postdetail

import android.widget.ImageView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.com_utils.image.GlideHelper

/**
 * 帖子详情版块的provider
 */
class PostForumProvider : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes that are not a Forum are left unbound.
        val data = item as? Forum ?: return
        helper.setText(R.id.forum_name_text, data.forumName)
        GlideHelper.loadImage(
            context, helper.getView<ImageView>(R.id.forum_image), data.imageUrl
        )
    }

    override val itemViewType: Int get() {
        // Item type 0 selects this provider for forum nodes.
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.item_post_detail_forum
    }
}
