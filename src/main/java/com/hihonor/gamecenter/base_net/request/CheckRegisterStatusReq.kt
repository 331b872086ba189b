package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 查询用户是否有注册权限接口请求bean对象
 */
data class CheckRegisterStatusReq(
    @Expose
    @SerializedName("activityPageId")
    var activityPageId: Long? = 0
) : BaseRequestInfo()
