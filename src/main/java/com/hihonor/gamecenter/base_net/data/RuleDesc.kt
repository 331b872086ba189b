/*
 * Rule text with its language, link and VIP id; Gson maps each field to the JSON key named in
 * @SerializedName.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only vipLevelUpCouponDesc is nullable; the other four strings are declared non-null.
 */
data class RuleDesc(
    @Expose
    @SerializedName("content")
    var content: String,
    @Expose
    @SerializedName("vipLevelUpCouponDesc")
    var vipLevelUpCouponDesc: String?,
    @Expose
    @SerializedName("language")
    var language: String,
    @Expose
    @SerializedName("url")
    var url: String,
    @Expose
    @SerializedName("vipId")
    var vipId: String,
) : Serializable
