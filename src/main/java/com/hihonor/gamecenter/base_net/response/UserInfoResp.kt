/*
 * Wraps the user profile payload, read from the response's "data" key, together with the shared
 * fields of BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.UserInfoBean

/**
 * userInfo stays null when no data object is present.
 */
data class UserInfoResp(

    @Expose
    @SerializedName("data")
    var userInfo: UserInfoBean? = null
) : BaseResponseInfo()
