package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 胶囊配置预览信息获取req
 */
class HomePageCapsulePreviewReq(
    @Expose
    @SerializedName("scene")
    var scene: Int = 0,
    @Expose
    @SerializedName("pageId")
    var pageId: String = "",
    @Expose
    @SerializedName("capsuleId")
    var capsuleId: String = "",
    @Expose
    @SerializedName("marketId")
    var marketId: String = ""
) : BaseRequestInfo()
