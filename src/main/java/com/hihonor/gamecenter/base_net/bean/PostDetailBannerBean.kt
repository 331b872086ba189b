/*
 * Leaf list node for a post detail banner. It carries the full post detail response, plus a banner
 * id and image list that start null and are set separately.
 */
package com.hihonor.gamecenter.base_net.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.gamecenter.base_net.response.PostDetailResp
import java.io.Serializable

/**
 * 帖子详情banner
 */
class PostDetailBannerBean(var topicDetail: PostDetailResp) : BaseNode(), Serializable {


    override val childNode: MutableList<BaseNode>?
        get() = null

    var id: String? = null
    var bannerImgList: List<ImageBean>? = null
}
