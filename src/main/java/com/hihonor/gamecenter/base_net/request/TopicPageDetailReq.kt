package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * @property pageSize Int
 * @property pageNum Int
 * @property appList List<GameUpdateBean>?
 * @property topicPageId String
 * @constructor
 */
data class TopicPageDetailReq(

    @Expose
    @SerializedName("appLst")
    var appList: List<GameUpdateBean>? = null,

    @Expose
    @SerializedName("topicPageId")
    var topicPageId: String = "",

    @Expose
    @SerializedName("pageNum")
    var pageNum: Int = 0,

    @Expose
    @SerializedName("pageSize")
    var pageSize: Int = 6,
):BaseRequestInfo()
