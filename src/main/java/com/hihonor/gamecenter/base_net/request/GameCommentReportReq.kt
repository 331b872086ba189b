/*
 * Request body reporting a game comment: the comment id, a package name under key "pName", free
 * text in extra, and reportIds serialized as a JSON array of strings.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class GameCommentReportReq(
    @Expose
    @SerializedName("commentId")
    var commentId: Int? = null,
    @Expose
    @SerializedName("pName")
    var pName: String? = null,
    @Expose
    @SerializedName("extra")
    var extra: String? = null,
    @Expose
    @SerializedName("reportIds")
    var reportIds: List<String>? = null

) : BaseRequestInfo()
