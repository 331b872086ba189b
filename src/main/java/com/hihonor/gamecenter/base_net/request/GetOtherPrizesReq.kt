/*
 * Paged request body for prizes, filtered by a list of integer prize types.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Paging starts at pageNum 1 with pageSize 6; a null prizeTypes is omitted under Gson's default
 * settings.
 */
class GetOtherPrizesReq(
    @Expose @SerializedName("prizeTypes") var prizeTypes: List<Int>? = null,
    @Expose @SerializedName("pageNum") var pageNum: Int = 1,
    @Expose @SerializedName("pageSize") var pageSize: Int = 6,
) : BaseRequestInfo()
