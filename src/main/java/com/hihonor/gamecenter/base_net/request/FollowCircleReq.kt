/*
 * Request body for a circle follow operation with five optional fields, each serialized by Gson
 * under a matching key and settable only through the constructor because every one is a private
 * val.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class FollowCircleReq(
    @Expose
    @SerializedName(value = "forumId")
    private val forumId: String? = null,
    @Expose
    @SerializedName("optType")
    private val optType: Int? = null,
    @Expose
    @SerializedName("loginUserId")
    private val loginUserId: String? = null,
    @Expose
    @SerializedName("apkId")
    private val apkId: Int? = null,
    @Expose
    @SerializedName("followStatus")
    private val followStatus: Int? = null
) : BaseRequestInfo()
