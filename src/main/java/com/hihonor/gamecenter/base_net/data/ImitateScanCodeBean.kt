/*
 * Carries a scene, page, capsule and market identifiers plus a page-id list, mapped by Gson key
 * and Serializable, with non-null defaults for Kotlin construction.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImitateScanCodeBean(
    @Expose
    @SerializedName("scene")
    val scene: Int = 0,
    @Expose
    @SerializedName("pageId")
    var pageId: String = "",
    @Expose
    @SerializedName("capsuleId")
    var capsuleId: String = "",
    @Expose
    @SerializedName("marketId")
    var marketId: String = "",
    @Expose
    @SerializedName("pageIdList")
    var pageIdList: ArrayList<Int> = arrayListOf(),
) : Serializable
