package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * 福利中心请求参数类
 */
data class WelfareCenterReq(

    @Expose
    @SerializedName("appLst")
    var appList: List<GameUpdateBean>? = null
) : BaseRequestInfo()
