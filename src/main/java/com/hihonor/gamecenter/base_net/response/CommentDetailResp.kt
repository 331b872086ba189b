/*
 * Community response adding a mutable list of PostCommentBean posts plus paging and id strings,
 * all nullable; success comes from the inherited CommunityBaseResp result code.
 */
package com.hihonor.gamecenter.base_net.response

import com.hihonor.gamecenter.base_net.bean.PostCommentBean

class CommentDetailResp : CommunityBaseResp() {
    var posts: MutableList<PostCommentBean>? = null
    var pageIndex: String? = null
    var totalPosts: String? = null
    var postNumber: String? = null
    var publishIp: String? = null
    var topicId: String? = null
    var postId: String? = null
}
