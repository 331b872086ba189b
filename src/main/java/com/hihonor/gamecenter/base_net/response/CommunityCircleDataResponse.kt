/*
 * Serializable response carrying a string "code", a "message" and a nullable Boolean "data"
 * alongside the inherited status fields, plus a forumIds list of strings that has no JSON
 * annotations.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import java.io.Serializable

class CommunityCircleDataResponse : BaseResponseInfo(), Serializable {

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: Boolean? = null

    var forumIds: ArrayList<String>? = null
}
