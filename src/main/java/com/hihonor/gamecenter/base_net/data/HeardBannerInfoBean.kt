/*
 * Pairs a banner string with a banner video string for the HeardBanner header, mapped from JSON by
 * Gson.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields are nullable and default to null, so either one or both may be missing.
 */
data class HeardBannerInfoBean(
    @SerializedName("banner")
    @Expose
    var banner: String? = null,

    @SerializedName("bannerVideo")
    @Expose
    var bannerVideo: String? = null
) : Serializable
