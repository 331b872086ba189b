/*
 * Wraps a token link result: a single link string and a nested per-platform link object. Either
 * may be null when absent from the JSON.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TokenLinkAcquireVO(
    @SerializedName("tokenLink")
    @Expose
    var tokenLink: String? = null,
    @SerializedName("tokenLinkArr")
    @Expose
    var tokenLinkArr: TokenLinkArrVO? = null
) : Serializable
