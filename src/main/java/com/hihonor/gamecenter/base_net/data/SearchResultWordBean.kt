/*
 * Carries a strategy id and a list of text strings read from JSON. Both stay null when their keys
 * are absent.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class SearchResultWordBean(
    @Expose @SerializedName("strategyId") var strategyId: String? = null,
    @Expose @SerializedName("text") var text: ArrayList<String>? = null
) : Serializable
