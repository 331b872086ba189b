/*
 * Holds a title and its explanation, both read from JSON and both nullable.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Detail(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("explain") @Expose val explain: String? = null
) : Serializable
