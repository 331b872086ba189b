/*
 * Request body for a game's comment list; Gson writes the package name under the key pName and
 * every other field under its own name.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Unset fields send defaults: 0 for hot, star and start, and 10 for fixed.
 */
data class GetGameCommentListReq(
    @Expose @SerializedName(value = "pName") var packageName: String? = null,
    @Expose @SerializedName(value = "hot") var hot: Int = 0,
    @Expose @SerializedName(value = "star") var star: Int = 0,
    @Expose @SerializedName(value = "start") var start: Int = 0,
    @Expose @SerializedName(value = "fixed") var fixed: Int = 10
) : BaseRequestInfo()
