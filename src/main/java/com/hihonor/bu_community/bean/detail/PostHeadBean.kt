/*
 * Wraps a post detail response as a leaf node for a node-based adapter, with mutable forum,
 * placeholder flag and count fields.
 */
package com.hihonor.bu_community.bean.detail

import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.response.PostDetailResp

class PostHeadBean(
    var topicDetail: PostDetailResp
): BaseNode() {
    var circleForum: Forum? = null

    /**
     * 用于判断是否是加载骨架屏的数据
     */
    var isPlaceholderData: Boolean = false
    var headCount: Int = 0
    var commentCount: Int = 0
    /** 一级评论数*/
    var mainCommentCount: Int = 0

    /**
     * Returning null marks this head node as having no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
