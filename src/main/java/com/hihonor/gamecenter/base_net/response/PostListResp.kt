/*
 * Page of community posts: the topics list plus a totalTopics count kept as a string.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.PostBean

class PostListResp : CommunityBaseResp() {
    var totalTopics: String? = null
    var topics: List<PostBean>? = null
}
