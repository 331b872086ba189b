package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 赠送的礼物bean
 */
data class GiftGoodsBean(
    @SerializedName("merchIconUrl")
    @Expose
    var merchIconUrl: String? = null,

    @SerializedName("merchName")
    @Expose
    var merchName: String? = null,

    @Expose
    @SerializedName("giftReceived")
    var giftReceived: Boolean = false
) : Serializable
