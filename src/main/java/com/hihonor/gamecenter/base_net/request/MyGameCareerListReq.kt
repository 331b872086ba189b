/*
 * Holds the paging values Gson serializes for a career-list request.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * index has no default, so every caller must pass it, though null is allowed.
 */
data class MyGameCareerListReq(
    @SerializedName("index")
    @Expose
    var index: Int?,

    @SerializedName("pageSize")
    @Expose
    var pageSize: Int? = null,
) : BaseRequestInfo()
