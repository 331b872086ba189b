/*
 * Holds a follower count, kept as a string, and a nullable list of followers.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.FollowingBean

class FanListResp : CommunityBaseResp() {
    var totalFollowers: String? = null
    var followers: List<FollowingBean>? = null
}
