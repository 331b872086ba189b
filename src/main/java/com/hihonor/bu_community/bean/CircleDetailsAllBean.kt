/*
 * Bundles the detail, banner, post list and tag category responses of one forum page with reqId,
 * so they can be passed around as one value.
 */
package com.hihonor.bu_community.bean

import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_net.response.BannerResp
import com.hihonor.gamecenter.base_net.response.GameCircleDetailResp
import com.hihonor.gamecenter.base_net.response.PostListResp

class CircleDetailsAllBean(
    var forumDetail: GameCircleDetailResp,
    var forumBanner: BannerResp,
    var forumPostList: PostListResp,
    var forumTagCategory: AllForumResp,
    var reqId: String
)
