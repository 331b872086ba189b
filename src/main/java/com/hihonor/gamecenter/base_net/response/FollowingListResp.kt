/*
 * Community reply listing followed users, with the total count kept as a string.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.FollowingBean

class FollowingListResp : CommunityBaseResp() {
    var totalFollowings: String? = null
    var followings: List<FollowingBean>? = null
}
