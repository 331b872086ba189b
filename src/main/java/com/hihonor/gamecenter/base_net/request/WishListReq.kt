package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 心愿单列表请求参数类
 */
data class WishListReq(
    @Expose
    @SerializedName("start")
    var start: Int = 0,
    
    @Expose
    @SerializedName("fixed")
    var fixed: Int = 20,

) : BaseRequestInfo()
