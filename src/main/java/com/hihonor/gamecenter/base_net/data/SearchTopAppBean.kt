/*
 * Pairs a search name with app details, which Gson reads from the JSON key "appInfoBto". Both
 * default to null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SearchTopAppBean(
    @Expose @SerializedName("searchName") var searchName: String? = null,
    @Expose @SerializedName("appInfoBto") var appInfoBto: AppInfoBean? = null
) : Serializable
