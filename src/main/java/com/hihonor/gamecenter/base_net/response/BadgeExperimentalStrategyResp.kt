package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *
 * \* Description: 团队实验室分组
 * \*
 */
data class BadgeExperimentalStrategyResp(
    @Expose
    @SerializedName("id")
    var id: Long? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("start")
    var start: Int? = null,
    @Expose
    @SerializedName("end")
    var end: Int? = null,
    @Expose
    @SerializedName("desktopStatus")
    var desktopStatus: Int? = null,
    @Expose
    @SerializedName("removeMode")
    var removeMode: Int? = null,
    @Expose
    @SerializedName("limitCount")
    var limitCount: Int? = null
)
