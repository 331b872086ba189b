/*
 * Request body for replying to a comment: commentId defaults to 0, content to an empty string and
 * pName to null.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class PostCommentReplyReq(
    @Expose
    @SerializedName("commentId")
    var commentId: Int = 0,
    @Expose
    @SerializedName("content")
    var content: String? = "",
    @Expose
    @SerializedName("pName")
    var pName: String? = null
) : BaseRequestInfo()
