/*
 * Query word for an AI search, with its sort order and source type, serialized by Gson.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so absent keys leave queryWord empty, sort at 0 and
 * queryWordSourceType at 1.
 */
data class AiQueryWordBean(
    @SerializedName(value = "queryWord")
    @Expose
    var queryWord: String? = "",

    @SerializedName(value = "sort")
    @Expose
    var sort: Int = 0,

    @SerializedName(value = "queryWordSourceType")
    @Expose
    var queryWordSourceType: Int = 1 //默认
) : Serializable
