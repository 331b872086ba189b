/*
 * Feedback request body whose six fields Gson writes under the keys named in their annotations,
 * next to whatever BaseRequestInfo adds.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Every field is nullable and defaults to null, so callers set only what they have.
 */
data class UserFeedbackReq(
    @SerializedName("openId")
    @Expose
    var openId: String? = null,

    @SerializedName("content")
    @Expose
    var content: String? = null,

    @SerializedName("category")
    @Expose
    var category: String? = null,

    @SerializedName("packageName")
    @Expose
    var packageName: String? = null,

    @SerializedName("apkName")
    @Expose
    var apkName: String? = null,

    @SerializedName("picsUrl")
    @Expose
    var picsUrl: List<String>? = null
) : BaseRequestInfo()
