/*
 * Request body for a page of replies to one comment, with optional package name pName.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Defaults are commentId 0, sort 0, start 0 and fixed 10.
 */
data class GetCommentReplyListReq(
    @Expose @SerializedName("commentId") var commentId: Int = 0,
    @Expose @SerializedName("sort") var sort: Int = 0,
    @Expose@SerializedName("start")  var start: Int = 0,
    @Expose@SerializedName("fixed")  var fixed: Int = 10,
    @Expose@SerializedName("pName")  var pName: String? = null
    ): BaseRequestInfo()
