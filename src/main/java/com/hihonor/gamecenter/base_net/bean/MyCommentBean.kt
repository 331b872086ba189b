/*
 * Wraps a comment and its post info as one row of a multi-type list.
 */
package com.hihonor.gamecenter.base_net.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class MyCommentBean : MultiItemEntity, Serializable {
    /**
     * groupPosition 为在group列表中的索引位置
     * commentPosition 为子评论所在的索引位置
     */
    var itemViewType: Int = -1
    var groupPosition:Int = 0
    /**
     * Defaults to -1 until the row is tied to a child comment.
     */
    var commentPosition: Int = -1
    var topicId : String = ""
    var commentIds : String? = null
    var commentSize: Int = 0

    var comment: PostCommentBean? = null
    var postInfo: NewCommentBean? = null

    /**
     * The adapter reads itemType, which returns itemViewType and is -1 until a type is set.
     */
    override val itemType: Int get() {
        return itemViewType
    }
}
