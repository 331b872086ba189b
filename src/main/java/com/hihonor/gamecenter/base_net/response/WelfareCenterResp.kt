/*
 * Wraps a WelfareCenterDataBean from "data"; isFirstResp carries no annotations, defaults to
 * false, and joins data in equality.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.WelfareCenterDataBean

data class WelfareCenterResp(
    @Expose
    @SerializedName("data")
    var data: WelfareCenterDataBean? = null,
    var isFirstResp: Boolean = false
) : BaseResponseInfo()
