/*
 * Reply to a follow or unfollow call, where status and follower count arrive as strings and
 * followStatusInt re-parses followStatus on each read.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.com_utils.utils.StringUtil

/**
 * 关注/取消关注用户 服务端返回的类
 *
 */
class FollowUserResp : CommunityBaseResp() {
    var followStatus: String? = null
    var followers: String? = null
    val followStatusInt: Int
        get() = StringUtil.parseInt(followStatus)
}
