/*
 * Carries the user record from the JSON key "data" as userInfo, on top of the fields inherited
 * from BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.UserInfoBean

data class GetUserInfoResp(
    @Expose
    @SerializedName("data")
    var userInfo: UserInfoBean? = null
) : BaseResponseInfo()
