/*
 * Response wrapping one OtherAchievementBean under JSON key data; it stays null when the server
 * omits it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.bean.OtherAchievementBean

class UserAchievementOtherResp : BaseResponseInfo() {

    @SerializedName("data")
    @Expose
    var data: OtherAchievementBean? = null
}
