/*
 * Custom comment header row, a list node that never has children.
 */
package com.hihonor.gamecenter.base_net.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * 自定义评论头
 */
class PostCommentHeadBean : BaseNode(), Serializable {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
