package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 目录数据
 *
 */
data class CatalogBean(
    @SerializedName(value = "content")
    @Expose
    var content: String? = null,
    @SerializedName(value = "title")
    @Expose
    var title: String? = null
) : Serializable
