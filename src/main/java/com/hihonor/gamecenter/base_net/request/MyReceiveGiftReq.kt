/*
 * Holds the filter and paging values Gson serializes for a received-gift request.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Every field is non-null with a default, so a bare instance still asks for page 1 of size 20,
 * type 0, with an empty marketId.
 */
data class MyReceiveGiftReq(
    @SerializedName("isPrePublishRequest")
    @Expose
    var isPrePublishRequest: Boolean = false,

    @SerializedName("marketId")
    @Expose
    var marketId: String = "",

    @SerializedName("type")
    @Expose
    var type: Int = 0,

    @SerializedName("page")
    @Expose
    var page: Int = 1,

    @SerializedName("size")
    @Expose
    var size: Int = 20
) : BaseRequestInfo()
