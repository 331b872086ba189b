/*
 * Placeholder row for the head of the comment section, view type 7. It only inflates
 * item_post_detail_comment_head and binds no data, so convert is empty.
 */
package com.hihonor.bu_community.adapter.postdetail

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R

/**
 *  评论区头部	占位
 */
class PostCommentHeadProvider : BaseNodeProvider() {


    override val itemViewType: Int
        get() = 7

    override val layoutId: Int
        get() = R.layout.item_post_detail_comment_head

    override fun convert(helper: BaseViewHolder, item: BaseNode) {

    }


}
