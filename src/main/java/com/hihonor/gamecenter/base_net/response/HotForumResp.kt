/*
 * Community response that adds a nullable, mutable list of forums to CommunityBaseResp.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.Forum

class HotForumResp : CommunityBaseResp() {
    var forumList: MutableList<Forum>? = null
}
