package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * 搜索联想词请求参数
 */
data class AssociativeWordReq(

    @Expose
    @SerializedName("chId")
    var chId: String? = null,

    @Expose
    @SerializedName("key")
    var keyWords: String? = null,

    @Expose
    @SerializedName("appLst")
    var appList: List<GameUpdateBean?>? = null,

    @Expose
    @SerializedName("marketId")
    var marketId: String? = null,

    @Expose
    @SerializedName("pageId")
    var pageId: String? = null
) : BaseRequestInfo()
