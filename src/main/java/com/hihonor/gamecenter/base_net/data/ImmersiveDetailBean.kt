/*
 * Serializable Gson model that holds an optional image configuration and an optional H5
 * configuration, and both default to null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImmersiveDetailBean(
    @SerializedName("hImgConfig")
    @Expose
    var hImgConfig: HImgConfigBean? = null,

    @SerializedName("h5Config")
    @Expose
    var h5Config: H5ConfigBean? = null

) : Serializable
