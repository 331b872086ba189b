/*
 * Groups MyGameCareerInfo records under one type code and its text labels, each field bound to the
 * JSON key named in its @SerializedName.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so keys missing from the JSON leave null or 0.
 */
data class MyGameCareerGroupListBean(
    @Expose
    @SerializedName("items")
    var items: ArrayList<MyGameCareerInfo>? = null,
    @Expose
    @SerializedName("type")
    var type: Int = 0,
    @Expose
    @SerializedName("typeTitle")
    var typeTitle: String? = null,
    @Expose
    @SerializedName("hour")
    var hour: String? = null,
    @Expose
    @SerializedName("style")
    var style: String? = null,
    @Expose
    @SerializedName("titleName")
    var titleName:String? = null
)
