package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 举报
 */
data class ReportReq(
    @Expose
    @SerializedName("reportUserId")
    var reportUserId: String? = "",
    @Expose
    @SerializedName("reportReasonId")
    var reportReasonId: Long? = null,
    @Expose
    @SerializedName("reportReasonName")
    var reportReasonName: String? = null, // 可选 默认空
    @Expose
    @SerializedName("reason")
    var reason: String? = null, // 可选 默认空
    @Expose
    @SerializedName("forumId")
    var forumId: String? = null,
    @Expose
    @SerializedName("topicId")
    var topicId: String? = null,
    @Expose
    @SerializedName("postId")
    var postId: String? = null // 帖子ID
) : CommunityBaseReq()
