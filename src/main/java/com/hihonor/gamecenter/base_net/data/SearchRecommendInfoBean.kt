/*
 * Holds one search recommendation entry that Gson reads from JSON. The JSON key "desc" fills
 * description, and any missing key keeps its constructor default.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SearchRecommendInfoBean(
    @Expose @SerializedName("apkId") var apkId: Int = 0,
    @Expose @SerializedName("openId") var openId: String? = null,
    @Expose @SerializedName("appInfo") var appInfo: AppInfoBean? = null,
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("desc") var description: String? = null,
    @Expose @SerializedName("type") var type: Int = 0
) : Serializable
