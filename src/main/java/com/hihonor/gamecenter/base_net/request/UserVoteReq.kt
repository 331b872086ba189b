/*
 * Vote request for one ballot, serialized by Gson under the annotated keys.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * No field has a default or accepts null, so all five must be given at construction.
 */
data class UserVoteReq(
    @SerializedName("ballotItemIdList")
    @Expose
    var ballotItemIdList: ArrayList<String>,

    @SerializedName("ballotId")
    @Expose
    var ballotId: String,

    @SerializedName("needResult")
    @Expose
    var needResult: Int,

    @SerializedName("nickname")
    @Expose
    var nickname: String,

    @SerializedName("uid")
    @Expose
    var uid: String
) : BaseRequestInfo()
