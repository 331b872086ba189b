/*
 * Describes a small card read from JSON. Every parameter has a default, so Kotlin adds a
 * no-argument constructor, and an absent cardType or cardName key stays 0 or an empty string
 * rather than null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SmallCardBean(
    @SerializedName("cardType") @Expose var cardType: Int? = 0,
    @SerializedName("cardName") @Expose var cardName: String? = "",
    @SerializedName("filterOthers") @Expose var filterOthers: Int? = null,
    @SerializedName("style") @Expose var style: Int? = null,
    @SerializedName("nodeInfo") @Expose var nodeInfo: NodeInfoBean? = null
): Serializable
