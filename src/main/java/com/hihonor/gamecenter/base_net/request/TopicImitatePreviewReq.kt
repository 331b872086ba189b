package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * @property scene Int
 * @property appList List<GameUpdateBean>?
 * @property pageId String
 * @property pageNum Int
 * @property pageSize Int
 * @constructor
 */
data class TopicImitatePreviewReq(
    @Expose
    @SerializedName("scene")
    var scene: Int = 0,

    @Expose
    @SerializedName("appLst")
    var appList: List<GameUpdateBean>? = null,

    @Expose
    @SerializedName("pageId")
    var pageId: String = "",

    @Expose
    @SerializedName("pageNum")
    var pageNum: Int = 0,

    @Expose
    @SerializedName("pageSize")
    var pageSize: Int = 6,
):BaseRequestInfo()
