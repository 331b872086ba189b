/*
 * Groups the corner-mark, icon-corner and text-icon details attached to one sale point, keyed by
 * saleId, as read from JSON by Gson.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so any part may be absent.
 */
data class SalePointFeatureInfo(
    @Expose
    @SerializedName("saleId")
    var saleId: Long?,
    @Expose
    @SerializedName("iconCorner")
    var iconCorner: IconCorner?,
    @Expose
    @SerializedName("cornerMarkInfo")
    var cornerMarkInfo: CornerIconInfoBean?,
    @Expose
    @SerializedName("subTextIconInfo")
    var subTextIconInfo: SubTextIconInfo?,
    @Expose
    @SerializedName("briefTextIconInfo")
    var briefTextIconInfo: BriefTextIconInfo?,
) : Serializable
