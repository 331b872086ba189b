package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 评论点赞/取消点赞请求
 * */
data class LikeOrDislikeCommentReq(
    @SerializedName("commentId") @Expose
    var commentId: Int = 0,
    @SerializedName("pName") @Expose
    var packageName: String? = "",
    @SerializedName(value = "like") @Expose
    var like: Int = 0,

) : BaseRequestInfo()
