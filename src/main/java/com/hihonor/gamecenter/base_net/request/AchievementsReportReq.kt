/*
 * Gson request body naming a badge and a user id.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class AchievementsReportReq(
    /**
     * badgeId
     */
    @Expose
    @SerializedName("badgeId")
    var badgeId: String = "",

    /**
     * uid
     */
    @Expose
    @SerializedName("uid")
    var uid: String = ""
) : BaseRequestInfo()
