/*
 * Comment-send response whose three string IDs stay null when absent.
 */
package com.hihonor.gamecenter.base_net.response

/**
 *发送评论返回
 */
class SendCommentResp : CommunityBaseResp() {
    var postId: String? = null // 帖子ID
    var storey: String? = null // 顶层评论ID
    var subStorey: String? = null // 楼中楼ID
}
