/*
 * Holds a user's follow state and counts, plus optional user info for a followed user and for a
 * fan.
 */
package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable

class FollowingBean : Serializable {
    //是否关注
    var isFollow: String?=null

    var followStatus: String?=null

    // 关注
    var followings: String? = null

    // 粉丝
    var followers: Int? = null

    //获赞
    var likes: String?=null

    var topics: String?=null

    /**
     * Nullable, unlike the getters inside CommunityUserInfoBean, so callers must handle a missing
     * user.
     */
    var attentionUsers: CommunityUserInfoBean? = null
    var fansUsers: CommunityUserInfoBean? = null
    /**
     * Starts true, so the follow button is enabled unless code turns it off.
     */
    var followBtnEnabled: Boolean = true
}
