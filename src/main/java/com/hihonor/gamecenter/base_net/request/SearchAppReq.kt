package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * 搜索和联想的request
 * @property keyword String?
 * @property start Int
 * @property pageSize Int
 * @property entrance Int
 * @property isDefault String
 * @property pageId String?
 * @property marketId String?
 * @property appList List<GameUpdateBean>?
 * @constructor
 */
data class SearchAppReq(
    @Expose
    @SerializedName(value = "key")
    var keyword: String? = null,

    @Expose
    @SerializedName(value = "start")
    var start: Int = 0,

    @Expose
    @SerializedName(value = "pSize")
    var pageSize: Int = 0,

    @Expose
    @SerializedName(value = "entrance")
    var entrance:Int =0,

    @Expose
    @SerializedName(value = "isDefault")
    var isDefault: String = "0",

    @Expose
    @SerializedName(value = "pageId")
    var pageId: String? = null,

    @Expose
    @SerializedName(value = "marketId")
    var marketId: String? = null,

    @Expose
    @SerializedName(value = "appLst")
    var appList: List<GameUpdateBean>? = null,
):BaseRequestInfo()
