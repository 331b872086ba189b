/*
 * Holds two cloud-game display flags read from JSON keys of the same names; both default to true
 * in the constructor.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CloudGameConfigBean(
    @SerializedName("isShowCloudGameAllScene")
    @Expose
    var isShowCloudGameAllScene: Boolean = true,

    @SerializedName("isShowCloudGameScrollLightning")
    @Expose
    var isShowCloudGameScrollLightning: Boolean = true
)
