/*
 * Request body holding one uid string under the JSON key uid.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * uid has no default, so it must be given when the object is built.
 */
data class UserAchievementOtherReq(
    @SerializedName("uid")
    @Expose var uid: String
): BaseRequestInfo()
