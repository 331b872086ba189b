/*
 * Request body for a paged preview query, annotated for Gson, which writes appList under the JSON
 * key "appLst" beside scene, pageId and paging values.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * Every field has a default, so callers set only what they need; pageSize starts at 6, pageNum at
 * 0, and appList stays null unless given.
 */
data class ImitatePreViewReq(
    @SerializedName("scene")
    @Expose
    var scene: Int = 0,
    @SerializedName("appLst")
    @Expose
    var appList: List<GameUpdateBean>? = null,
    @SerializedName("pageId")
    @Expose
    var pageId: String = "",
    @SerializedName("pageNum")
    @Expose
    var pageNum: Int = 0,
    @SerializedName("pageSize")
    @Expose
    var pageSize: Int = 6
) : BaseRequestInfo()
