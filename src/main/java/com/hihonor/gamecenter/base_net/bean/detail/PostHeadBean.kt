/*
 * Header node for a post detail list, carrying the detail response and its counts.
 */
package com.hihonor.gamecenter.base_net.bean.detail

import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.gamecenter.base_net.response.PostDetailResp

/**
 * Description: Kotlin类作用描述:帖子详情头部
 */
class PostHeadBean(var topicDetail: PostDetailResp) : BaseNode() {
    var headCount = 0
    /**
     * Null makes this a leaf with no children.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }

    // 点评数量
    var commentCount = 0

    // 主评论数量
    var mainCommentCount = 0
}
