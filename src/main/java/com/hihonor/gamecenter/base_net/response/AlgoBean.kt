package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Four identifiers are non-null with no defaults and algoType alone is optional; the wire key
 * "algoSenceId" must stay spelled as is to fill algoSceneId.
 */
data class AlgoBean(
    @SerializedName("algoId")
    @Expose
    val algoId: String,

    @SerializedName("algoRequestId")
    @Expose
    val algoRequestId: String,

    @SerializedName("algoSenceId")
    @Expose
    val algoSceneId: String,

    @SerializedName("algoTraceId")
    @Expose
    val algoTraceId: String,

    @SerializedName("algoType")
    @Expose
    val algoType: Int? = null
) : Serializable
