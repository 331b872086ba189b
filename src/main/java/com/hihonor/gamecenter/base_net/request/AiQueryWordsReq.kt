/*
 * Gson request body carrying a request source and a package name. The companion constants name the
 * two source values.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class AiQueryWordsReq(
    /**
     * 来源 1 助手 2 社区
     */
    @Expose
    @SerializedName("requestSource")
    var requestSource: Int? = 2,
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null
) : BaseRequestInfo() {

    companion object {
        const val AI_QUERY_SOURCE_ASSISTANT = 1
        const val AI_QUERY_SOURCE_COMMUNITY = 2
    }
}
