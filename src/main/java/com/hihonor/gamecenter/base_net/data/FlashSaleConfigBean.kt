package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * FlashSaleConfigBean
 *
 */
data class FlashSaleConfigBean(
    @Expose
    @SerializedName("entryOpen")
    var entryOpen: Boolean = false,
    @Expose
    @SerializedName("entrySlogan")
    var entrySlogan: String? = null
) : Serializable
