/*
 * Placeholder row in the post detail list; a leaf node with no children.
 */
package com.hihonor.gamecenter.base_net.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

class PostDetailPlaceHolderBean : BaseNode(), Serializable {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
