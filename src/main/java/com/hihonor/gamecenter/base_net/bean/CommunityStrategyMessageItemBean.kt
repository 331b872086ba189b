/*
 * Holds one item of a strategy or message list: an optional post plus flags and tag names and ids,
 * none carrying Gson annotations, so callers fill them in.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean

class CommunityStrategyMessageItemBean : BaseCommunityAssBean() {

    /**
     * Stays null until a post is attached, so readers must check it.
     */
    var postBean: PostBean? = null

    // 是否为英雄
    var isSingleHero: Boolean = false

    // 是否有更多攻略/视频
    var isMore = 0

    // 是否为视频
    var isVideo = 0

    // 三级标签的名称
    var threeTagName: String? = ""

    var assName: String? = null

    // 标签id
    var assId: String? = null

    // 三级标签的id
    var threeTagId: String? = null
}
