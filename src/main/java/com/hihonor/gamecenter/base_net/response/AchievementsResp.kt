/*
 * Response wrapper whose JSON "data" object is parsed into one AchievementsBean, beside the fields
 * inherited from BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class AchievementsResp(
    @SerializedName("data")
    @Expose
    var data: AchievementsBean? = null
) : BaseResponseInfo()
