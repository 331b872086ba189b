/*
 * Bundles the forum detail, banner, post list and tag category responses, plus an optional pinned
 * post list, into one Serializable object.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_net.response.BannerResp
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_net.response.PostListResp
import java.io.Serializable

class ForumDetailBean(
    var forumDetail: ForumDetailResp,
    var forumBanner: BannerResp,
    var forumPostList: PostListResp,
    var forumTagCategory: AllForumResp,
    var pinnedList: List<PostBean>? = null,
) : Serializable
