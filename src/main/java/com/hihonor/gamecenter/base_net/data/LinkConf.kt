/*
 * Gson-mapped link record with an integer enable flag and a Long expiry; every field defaults to
 * null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LinkConf(
    @Expose @SerializedName("link") var link: String? = null,
    @Expose @SerializedName("enable") var enable: Int? = null,
    @Expose @SerializedName("expireTime") var expireTime: Long? = null,
)
