/*
 * Gson request body sending marketId and a richAppSearchEnum string list.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Gson skips null fields unless null serialization is enabled.
 */
data class StaticSearchAppReq(
    @SerializedName("marketId")
    @Expose
    var marketId: String? = null,
    @SerializedName("richAppSearchEnum")
    @Expose
    var richAppSearchEnum: MutableList<String>? = null
) : BaseRequestInfo()
