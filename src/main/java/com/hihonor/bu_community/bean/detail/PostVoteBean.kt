/*
 * Wraps vote data as a leaf adapter node; childNode always returns null.
 */
package com.hihonor.bu_community.bean.detail

import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.gamecenter.base_net.data.VoteBean

class PostVoteBean(
    var voteBean: VoteBean
): BaseNode() {
    val itemTheme = 0
    override val childNode: MutableList<BaseNode>?
        get() = null
}
